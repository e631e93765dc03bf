/*
 * Groups a list of products with one highPrice value. Each product entry holds an integer product
 * id, a product name, a creator name and a main image string. highPrice is not computed from the
 * list; the two are set independently.
 */
package com.telnolio.caofangge.home.bean;

import java.util.List;

public class HomeNewBean {

    /**
     * A double set from outside; nothing here keeps it equal to any value in productList.
     */
    private double highPrice;
    /**
     * Null until set; the getter returns the stored list itself, not a copy.
     */
    private List<ProductListBean> productList;

    public double getHighPrice() {
        return highPrice;
    }

    public void setHighPrice(double highPrice) {
        this.highPrice = highPrice;
    }

    public List<ProductListBean> getProductList() {
        return productList;
    }

    public void setProductList(List<ProductListBean> productList) {
        this.productList = productList;
    }

    public static class ProductListBean {

        private int productId;
        private String productName;
        private String creatorName;
        private String mainImage;

        public int getProductId() {
            return productId;
        }

        public void setProductId(int productId) {
            this.productId = productId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getCreatorName() {
            return creatorName;
        }

        public void setCreatorName(String creatorName) {
            this.creatorName = creatorName;
        }

        public String getMainImage() {
            return mainImage;
        }

        public void setMainImage(String mainImage) {
            this.mainImage = mainImage;
        }
    }
}
