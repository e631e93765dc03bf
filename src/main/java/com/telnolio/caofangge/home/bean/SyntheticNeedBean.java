/*
 * Holds a list of entries. Each entry gives a product name, a creator nick name, a product image,
 * a level icon, an integer required quantity and a unit value kept as a string. Entries carry no
 * id, so they can only be told apart by these other fields. Every accessor reads or writes its
 * field directly, with no checks.
 */
package com.telnolio.caofangge.home.bean;

import java.util.List;

public class SyntheticNeedBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String metaProductName;
        private String mintUserNickName;
        private String productImage;
        private String productLevelIcon;
        /**
         * A plain int with no bounds check; zero or negative values are stored as given.
         */
        private int requiredQuantity;
        /**
         * A string, as unitCost is in SyntheticDetailBean, so any arithmetic on it needs parsing
         * first.
         */
        private String unitValue;

        public String getMetaProductName() {
            return metaProductName;
        }

        public void setMetaProductName(String metaProductName) {
            this.metaProductName = metaProductName;
        }

        public String getMintUserNickName() {
            return mintUserNickName;
        }

        public void setMintUserNickName(String mintUserNickName) {
            this.mintUserNickName = mintUserNickName;
        }

        public String getProductImage() {
            return productImage;
        }

        public void setProductImage(String productImage) {
            this.productImage = productImage;
        }

        public String getProductLevelIcon() {
            return productLevelIcon;
        }

        public void setProductLevelIcon(String productLevelIcon) {
            this.productLevelIcon = productLevelIcon;
        }

        public int getRequiredQuantity() {
            return requiredQuantity;
        }

        public void setRequiredQuantity(int requiredQuantity) {
            this.requiredQuantity = requiredQuantity;
        }

        public String getUnitValue() {
            return unitValue;
        }

        public void setUnitValue(String unitValue) {
            this.unitValue = unitValue;
        }
    }
}
