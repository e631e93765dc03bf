/*
 * Holds one page of compound records: top-level paging fields plus a list of DataBean rows, each
 * describing one compound result. It is only fields with getters and setters and has no logic, so
 * missing values stay 0, 0.0 or null.
 */
package com.telnolio.caofangge.mine.bean;

import java.util.List;

public class MineSyntheticRecordBean {

    private int pageNum;
    private int pageSize;
    private int count;
    /**
     * hasNextPage is an int rather than a boolean, so callers test it by comparing with a number.
     */
    private int hasNextPage;
    /**
     * Null until setData runs. getData hands back the stored list itself, not a copy.
     */
    private List<DataBean> data;

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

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
     * One compound record row. The accessor order differs from the field order:
     * compoundActivityType, productLevelIcon and productLevelId come first and levelName comes
     * last, so look members up by name, not by position.
     */
    public static class DataBean {

        /**
         * levelName is a display string carried next to productLevelId and productLevelIcon.
         * Nothing here keeps the three consistent with one another.
         */
        private String levelName;
        private int id;
        private String compoundNo;
        private String createTime;
        /**
         * createNickName and createUserId arrive as separate fields, and nothing here checks that
         * they refer to the same user.
         */
        private String createNickName;
        private int createUserId;
        private int compoundActivityId;
        private int userMetaProductId;
        private int metaProductId;
        private String metaProductName;
        private String metaProductImage;
        /**
         * tokenId is a String, unlike the int ids around it, so compare it with equals and expect
         * null when it is absent.
         */
        private String tokenId;
        /**
         * totalCost is a double, while totalExpend and compoundQuantity are ints. Neither total is
         * derived from the other here.
         */
        private double totalCost;
        private int compoundQuantity;
        private int totalExpend;
        /**
         * compoundActivityType and productLevelId are raw ints, and no meaning is tied to
         * particular values in this class.
         */
        private int compoundActivityType;
        private String productLevelIcon;
        private int productLevelId;
        public int getCompoundActivityType() {
            return compoundActivityType;
        }

        public void setCompoundActivityType(int compoundActivityType) {
            this.compoundActivityType = compoundActivityType;
        }


        public String getProductLevelIcon() {
            return productLevelIcon;
        }

        public void setProductLevelIcon(String productLevelIcon) {
            this.productLevelIcon = productLevelIcon;
        }

        public int getProductLevelId() {
            return productLevelId;
        }

        public void setProductLevelId(int productLevelId) {
            this.productLevelId = productLevelId;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getCompoundNo() {
            return compoundNo;
        }

        public void setCompoundNo(String compoundNo) {
            this.compoundNo = compoundNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateNickName() {
            return createNickName;
        }

        public void setCreateNickName(String createNickName) {
            this.createNickName = createNickName;
        }

        public int getCreateUserId() {
            return createUserId;
        }

        public void setCreateUserId(int createUserId) {
            this.createUserId = createUserId;
        }

        public int getCompoundActivityId() {
            return compoundActivityId;
        }

        public void setCompoundActivityId(int compoundActivityId) {
            this.compoundActivityId = compoundActivityId;
        }

        public int getUserMetaProductId() {
            return userMetaProductId;
        }

        public void setUserMetaProductId(int userMetaProductId) {
            this.userMetaProductId = userMetaProductId;
        }

        public int getMetaProductId() {
            return metaProductId;
        }

        public void setMetaProductId(int metaProductId) {
            this.metaProductId = metaProductId;
        }

        public String getMetaProductName() {
            return metaProductName;
        }

        public void setMetaProductName(String metaProductName) {
            this.metaProductName = metaProductName;
        }

        public String getMetaProductImage() {
            return metaProductImage;
        }

        public void setMetaProductImage(String metaProductImage) {
            this.metaProductImage = metaProductImage;
        }

        public String getTokenId() {
            return tokenId;
        }

        public void setTokenId(String tokenId) {
            this.tokenId = tokenId;
        }

        public double getTotalCost() {
            return totalCost;
        }

        public void setTotalCost(double totalCost) {
            this.totalCost = totalCost;
        }

        public int getCompoundQuantity() {
            return compoundQuantity;
        }

        public void setCompoundQuantity(int compoundQuantity) {
            this.compoundQuantity = compoundQuantity;
        }

        public int getTotalExpend() {
            return totalExpend;
        }

        public void setTotalExpend(int totalExpend) {
            this.totalExpend = totalExpend;
        }

        public String getLevelName() {
            return levelName;
        }

        public void setLevelName(String levelName) {
            this.levelName = levelName;
        }
    }


}
