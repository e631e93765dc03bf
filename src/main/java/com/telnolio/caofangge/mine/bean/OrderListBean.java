/*
 * Holds one page of orders from ManagerNet.orderList: hasNextPage and DataBean rows. Each row has
 * an order id, status, amount, price, quantity, product and buyer names, two image fields, an
 * activity id, a pay countdown and a pay channel code.
 */
package com.telnolio.caofangge.mine.bean;

import java.util.List;

/**
 * One page of the list; hasNextPage is 1 while more pages follow.
 */
public class OrderListBean {

    private int hasNextPage;
    private List<DataBean> data;

    public int getHasNextPage() {
        return hasNextPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int orderId;
        private int status;
        /**
         * Both amount (String) and price (double) are carried; nothing here derives one from the
         * other.
         */
        private String amount;
        private double price;
        private int quantity;
        private String productName;
        /**
         * productImage and img are two distinct image strings; either one may be null on its own.
         */
        private String productImage;
        private String img;
        private String buyName;
        private int thematicActivityId;
        private long payCountDown;
        private String payChannelCode;

        public int getOrderId() {
            return orderId;
        }

        public int getStatus() {
            return status;
        }

        public String getAmount() {
            return amount;
        }

        public double getPrice() {
            return price;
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

        public String getImg() {
            return img;
        }

        public String getBuyName() {
            return buyName;
        }

        public int getThematicActivityId() {
            return thematicActivityId;
        }

        public long getPayCountDown() {
            return payCountDown;
        }

        public String getPayChannelCode() {
            return payChannelCode;
        }
    }
}
