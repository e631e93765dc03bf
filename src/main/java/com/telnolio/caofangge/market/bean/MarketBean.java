/*
 * Holds one page of items from ManagerNet.getShopCoverList: hasNextPage plus a list of DataBean
 * rows. Each row is a flat record with a product id, a name, an image, a nickname, a level icon
 * and several int codes. Every field has both a getter and a setter.
 */
package com.telnolio.caofangge.market.bean;

import java.util.List;

public class MarketBean {

    /**
     * Kept as the raw int from the response, so code reading it compares numbers, not a boolean.
     */
    private int hasNextPage;
    /**
     * Stays null until set, because nothing here initializes it; check for null before iterating.
     */
    private List<DataBean> data;

    public int getHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(int hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so a row can exist without an outer MarketBean instance.
     */
    public static class DataBean {

        private int metaProductId;
        private String productName;
        /**
         * String fields read as null when the value is absent, while the int fields read as 0.
         */
        private String image;
        private String nickName;
        private String productLevelIcon;
        /**
         * productTag, sourceFileType, thematicActivityId and top are plain ints with no range
         * check.
         */
        private int productTag;
        private int sourceFileType;
        private int thematicActivityId;
        private int top;

        public int getMetaProductId() {
            return metaProductId;
        }

        public void setMetaProductId(int metaProductId) {
            this.metaProductId = metaProductId;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getProductLevelIcon() {
            return productLevelIcon;
        }

        public void setProductLevelIcon(String productLevelIcon) {
            this.productLevelIcon = productLevelIcon;
        }

        public int getProductTag() {
            return productTag;
        }

        public void setProductTag(int productTag) {
            this.productTag = productTag;
        }

        public int getSourceFileType() {
            return sourceFileType;
        }

        public void setSourceFileType(int sourceFileType) {
            this.sourceFileType = sourceFileType;
        }

        public int getThematicActivityId() {
            return thematicActivityId;
        }

        public void setThematicActivityId(int thematicActivityId) {
            this.thematicActivityId = thematicActivityId;
        }

        public int getTop() {
            return top;
        }

        public void setTop(int top) {
            this.top = top;
        }
    }
}
