/*
 * Wraps a list of product summaries, each with an id, name, main image and price.
 */
package com.telnolio.caofangge.goods.bean;

import java.util.List;

public class AlbumProductListBean {

    /**
     * Null until setData is called. Unlike AirdropObjBean, no paging field sits beside the list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so entries can be created without an outer instance.
     */
    public static class DataBean {

        private int id;
        private String name;
        private String mainImage;
        /**
         * Price is a double, so decimal amounts are held in binary floating point.
         */
        private double price;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getMainImage() {
            return mainImage;
        }

        public void setMainImage(String mainImage) {
            this.mainImage = mainImage;
        }

        public double getPrice() {
            return price;
        }

        public void setPrice(double price) {
            this.price = price;
        }
    }
}
