/*
 * Wraps the item list of an album response. Only the client-side fields have setters, so the id,
 * name and image stay as parsed.
 */
package com.obrevo.baselibrary.bean;

import java.util.List;

/**
 * 专辑下的藏品；selected、show和FZprice是选择打包商品时本地用的
 */
public class MyProductBean {

    /**
     * Null unless the response provides a list.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private String mainImage;
        private double FZprice;
        /**
         * selected and show start as false for each parsed item unless the response carries them.
         * The client flips them while the user picks items.
         */
        private boolean selected;
        private boolean show;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getMainImage() {
            return mainImage;
        }

        public double getFZprice() {
            return FZprice;
        }

        public void setFZprice(double FZprice) {
            this.FZprice = FZprice;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }
}
