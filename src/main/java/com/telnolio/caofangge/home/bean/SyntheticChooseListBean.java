/*
 * Holds a list of entries. Each entry has an id, a meta product id and name, a creator nick name,
 * an image, a level icon, a remaining quantity, a double cost, an expend count and a checked flag.
 * expend and isCheck are not plain copies of fetched values: expend starts at 1 instead of 0 and
 * isCheck starts false, and both can be changed through their setters.
 */
package com.telnolio.caofangge.home.bean;

import java.util.List;

public class SyntheticChooseListBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private int id;
        private int metaProductId;
        private String mateProductName;
        private String createNickName;
        private String image;
        private String productLevelIcon;
        private int quantityRemain;
        private double cost;
        /**
         * The initializer runs when an entry is constructed, so a new entry starts at 1. A later
         * setter call, or a mapper that writes the field afterwards, replaces that value.
         */
        private int expend = 1;
        /**
         * The field is named isCheck, but the accessors are isCheck() and setCheck(boolean), which
         * tools following JavaBeans naming map to a property called check.
         */
        private boolean isCheck;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getMetaProductId() {
            return metaProductId;
        }

        public void setMetaProductId(int metaProductId) {
            this.metaProductId = metaProductId;
        }

        public String getMateProductName() {
            return mateProductName;
        }

        public void setMateProductName(String mateProductName) {
            this.mateProductName = mateProductName;
        }

        public String getCreateNickName() {
            return createNickName;
        }

        public void setCreateNickName(String createNickName) {
            this.createNickName = createNickName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getProductLevelIcon() {
            return productLevelIcon;
        }

        public void setProductLevelIcon(String productLevelIcon) {
            this.productLevelIcon = productLevelIcon;
        }

        public int getQuantityRemain() {
            return quantityRemain;
        }

        public void setQuantityRemain(int quantityRemain) {
            this.quantityRemain = quantityRemain;
        }

        public double getCost() {
            return cost;
        }

        public void setCost(double cost) {
            this.cost = cost;
        }

        public int getExpend() {
            return expend;
        }

        public void setExpend(int expend) {
            this.expend = expend;
        }

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * Assigns the field directly, because the parameter is named check and does not shadow
         * isCheck.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }
    }
}
