/*
 * Holds one page of blind-box opening records, with paging fields at the top level and a list of
 * DataBean rows. Every member is a plain field with a getter and setter. Nothing is validated or
 * derived, so fields the source never sets stay 0, 0.0 or null.
 */
package com.telnolio.caofangge.mine.bean;

import java.util.List;

public class MineBlindBoxRecordBean {

    private int pageNum;
    private int pageSize;
    private int count;
    /**
     * hasNextPage is an int, not a boolean, so callers compare it with a number rather than test
     * it as a flag.
     */
    private int hasNextPage;
    /**
     * data stays null until setData runs. getData returns the stored list itself, so callers must
     * null-check it, and any change they make to the list is seen through this bean.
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
     * One opening record with two parallel sets of product fields, metaProduct* and
     * seriesMetaProduct*, each with its own id, image and name. createTime and openNo are kept as
     * raw strings and are never parsed here.
     */
    public static class DataBean {

        private String createTime;
        private String metaProductImg;
        private String metaProductName;
        private String seriesMetaProductImg;
        private String seriesMetaProductName;
        private String seriesProductLevelName;
        /**
         * seriesProductLevelId is a String while every other id in this class is an int, so
         * compare it with equals and expect null when it is unset.
         */
        private String seriesProductLevelId;
        private double seriesProductPrice;
        private int seriesMetaProductId;
        private int metaProductId;
        private int userId;
        private int blindBoxActivityId;
        private String openNo;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getMetaProductImg() {
            return metaProductImg;
        }

        public void setMetaProductImg(String metaProductImg) {
            this.metaProductImg = metaProductImg;
        }

        public String getMetaProductName() {
            return metaProductName;
        }

        public void setMetaProductName(String metaProductName) {
            this.metaProductName = metaProductName;
        }

        public String getSeriesMetaProductImg() {
            return seriesMetaProductImg;
        }

        public void setSeriesMetaProductImg(String seriesMetaProductImg) {
            this.seriesMetaProductImg = seriesMetaProductImg;
        }

        public String getSeriesMetaProductName() {
            return seriesMetaProductName;
        }

        public void setSeriesMetaProductName(String seriesMetaProductName) {
            this.seriesMetaProductName = seriesMetaProductName;
        }

        public String getSeriesProductLevelName() {
            return seriesProductLevelName;
        }

        public void setSeriesProductLevelName(String seriesProductLevelName) {
            this.seriesProductLevelName = seriesProductLevelName;
        }

        public String getSeriesProductLevelId() {
            return seriesProductLevelId;
        }

        public void setSeriesProductLevelId(String seriesProductLevelId) {
            this.seriesProductLevelId = seriesProductLevelId;
        }

        public double getSeriesProductPrice() {
            return seriesProductPrice;
        }

        public void setSeriesProductPrice(double seriesProductPrice) {
            this.seriesProductPrice = seriesProductPrice;
        }
        /**
         * Second setter for the same double field. A long argument widens to double and stays
         * exact only up to 2^53. An int argument also picks this overload, because long is more
         * specific than double.
         */
        public void setSeriesProductPrice(long seriesProductPrice) {
            this.seriesProductPrice = seriesProductPrice;
        }

        public int getSeriesMetaProductId() {
            return seriesMetaProductId;
        }

        public void setSeriesMetaProductId(int seriesMetaProductId) {
            this.seriesMetaProductId = seriesMetaProductId;
        }

        public int getMetaProductId() {
            return metaProductId;
        }

        public void setMetaProductId(int metaProductId) {
            this.metaProductId = metaProductId;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public int getBlindBoxActivityId() {
            return blindBoxActivityId;
        }

        public void setBlindBoxActivityId(int blindBoxActivityId) {
            this.blindBoxActivityId = blindBoxActivityId;
        }

        public String getOpenNo() {
            return openNo;
        }

        public void setOpenNo(String openNo) {
            this.openNo = openNo;
        }
    }
}
