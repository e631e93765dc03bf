/*
 * Holds one page of activity entries plus an int hasNextPage flag. Each entry has an id, a name, a
 * cover image string, integer type and status codes, and start and end times as strings. These
 * match the id, name, type, status and time fields at the head of SyntheticDetailBean.
 */
package com.telnolio.caofangge.home.bean;

import java.util.List;

public class SyntheticHomeBean {

    /**
     * Reads 0 when never set.
     */
    private int hasNextPage;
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

    public static class DataBean {

        private int id;
        private String name;
        /**
         * A cover image; SyntheticDetailBean carries appDetailImg in its place, and the two are
         * separate fields.
         */
        private String appCoverImg;
        private int compoundActivityType;
        /**
         * No constants for its values exist here; an unset status reads 0.
         */
        private int compoundActivityStatus;
        /**
         * Start and end times are kept as unparsed strings, like the times in SyntheticDetailBean.
         */
        private String startTime;
        private String endTime;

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

        public String getAppCoverImg() {
            return appCoverImg;
        }

        public void setAppCoverImg(String appCoverImg) {
            this.appCoverImg = appCoverImg;
        }

        public int getCompoundActivityType() {
            return compoundActivityType;
        }

        public void setCompoundActivityType(int compoundActivityType) {
            this.compoundActivityType = compoundActivityType;
        }

        public int getCompoundActivityStatus() {
            return compoundActivityStatus;
        }

        public void setCompoundActivityStatus(int compoundActivityStatus) {
            this.compoundActivityStatus = compoundActivityStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
