/*
 * Holds one order from ManagerNet.detail: ids and the order number, a status code, the amount,
 * quantity, product name and image, buyer and seller nicknames, timestamps and the pay channel.
 * All fields are read-only. ProductListBean is a nested, read-only row type holding a product
 * name, a creator name and a main image.
 */
package com.telnolio.caofangge.mine.bean;

/**
 * payCountDown is in seconds.
 */
public class OrderDetailBean {

    private int orderId;
    private String orderNo;
    private int status;
    /**
     * amount stays a String, unlike the double price in OrderListBean, so the text is shown
     * exactly as received.
     */
    private String amount;
    private int quantity;
    private String productName;
    private String productImage;
    private int thematicActivityId;
    private String buyerNickName;
    private String sellerNickName;
    private String createTime;
    private String payTime;
    /**
     * Held as a long; e.g. a value of 900 is 15 minutes.
     */
    private long payCountDown;
    private String payChannelCode;
    private String payChannelName;

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductImage() {
        return productImage;
    }

    public int getThematicActivityId() {
        return thematicActivityId;
    }

    public String getBuyerNickName() {
        return buyerNickName;
    }

    public String getSellerNickName() {
        return sellerNickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public long getPayCountDown() {
        return payCountDown;
    }

    public String getPayChannelCode() {
        return payChannelCode;
    }

    public String getPayChannelName() {
        return payChannelName;
    }

    /**
     * Static nested and read-only, so it can be built on its own without an OrderDetailBean.
     */
    public static class ProductListBean {

        private String productName;
        private String creatorName;
        private String mainImage;

        public String getProductName() {
            return productName;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public String getMainImage() {
            return mainImage;
        }
    }
}
