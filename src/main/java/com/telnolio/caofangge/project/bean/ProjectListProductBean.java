/*
 * Wraps a nested DataBean for one product row; the outer class has no fields or methods of its
 * own, so callers work with the nested type directly.
 */
package com.telnolio.caofangge.project.bean;

public class ProjectListProductBean {

    public static class DataBean {

        private int productId;
        private String productName;
        private String mainImage;
        /**
         * Price is a double here, unlike the string prices of the blind-box beans.
         */
        private double price;

        public int getProductId() {
            return productId;
        }

        public String getProductName() {
            return productName;
        }

        public String getMainImage() {
            return mainImage;
        }

        public double getPrice() {
            return price;
        }
    }
}
