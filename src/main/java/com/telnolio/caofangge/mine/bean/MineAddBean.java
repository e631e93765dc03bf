/*
 * Holds one page of shop rows from ManagerNet.getMyShopList: hasNextPage and a list of read-only
 * DataBean rows. Each row has an id, a creation time, an image, a price, a product name, two
 * quantities, an activity id and a type code.
 */
package com.telnolio.caofangge.mine.bean;

import java.util.List;

/**
 * One page of the list; hasNextPage is 1 while more pages follow.
 */
public class MineAddBean {

    private int hasNextPage;
    private List<DataBean> data;

    public int getHasNextPage() {
        return hasNextPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String createTime;
        private String image;
        /**
         * price is a String here, unlike MyCastingBean's double price, so it keeps the exact text
         * received.
         */
        private String price;
        private String productName;
        private int quantity;
        private int quantityRemain;
        private int thematicActivityId;
        private int type;

        public int getId() {
            return id;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImage() {
            return image;
        }

        public String getPrice() {
            return price;
        }

        public String getProductName() {
            return productName;
        }

        public int getQuantity() {
            return quantity;
        }

        public int getQuantityRemain() {
            return quantityRemain;
        }

        public int getThematicActivityId() {
            return thematicActivityId;
        }

        public int getType() {
            return type;
        }
    }
}
