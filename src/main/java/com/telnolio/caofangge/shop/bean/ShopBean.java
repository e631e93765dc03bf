/*
 * Holds one page of shop products: the hasNextPage flag and a DataBean list that stays null until
 * set. Each entry keeps a product's id, name, image, a nick name, a double price, a level icon and
 * several int codes.
 */
package com.telnolio.caofangge.shop.bean;

import java.util.List;

/**
 * One page of the list; hasNextPage is 1 while more pages follow.
 */
public class ShopBean {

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
        private String productName;
        private String image;
        private String nickName;
        /**
         * A double price can show floating-point rounding when summed or compared; for example,
         * 0.1 + 0.2 is not exactly 0.3.
         */
        private double price;
        private String productLevelIcon;
        /**
         * These int codes have no values defined here, and each stays 0 until written, so a 0
         * cannot be told apart from a value that was never set.
         */
        private int productTag;
        private int productType;
        /**
         * The remaining quantity is a plain int, and nothing here keeps it non-negative.
         */
        private int quantityRemain;
        private int sourceFileType;
        private int thematicActivityId;
        private int timeState;
        private int top;

        public int getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getImage() {
            return image;
        }

        public String getNickName() {
            return nickName;
        }

        public double getPrice() {
            return price;
        }

        public String getProductLevelIcon() {
            return productLevelIcon;
        }

        public int getProductTag() {
            return productTag;
        }

        public int getProductType() {
            return productType;
        }

        public int getQuantityRemain() {
            return quantityRemain;
        }

        public int getSourceFileType() {
            return sourceFileType;
        }

        public int getThematicActivityId() {
            return thematicActivityId;
        }

        public int getTimeState() {
            return timeState;
        }

        public int getTop() {
            return top;
        }
    }
}
