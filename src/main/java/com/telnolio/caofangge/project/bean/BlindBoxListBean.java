/*
 * Holds one page of blind-box entries, with the same hasNextPage flag and nullable data list as
 * the other paged beans. Each DataBean carries an int product id, a name, a cover image, an int
 * activity status and start and end time strings.
 */
package com.telnolio.caofangge.project.bean;

import java.util.List;

/**
 * One page of the list; hasNextPage is 1 while more pages follow.
 */
public class BlindBoxListBean {

    private int hasNextPage;
    private List<DataBean> data;

    public int getHasNextPage() {
        return hasNextPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int shopProductId;
        private String name;
        private String appCoverImg;
        /**
         * Status is a raw int whose codes are not defined in this class, and it stays 0 until set.
         */
        private int blindBoxActivityStatus;
        /**
         * Start and end times are kept as plain strings, not parsed dates.
         */
        private String startTime;
        private String endTime;

        public int getShopProductId() {
            return shopProductId;
        }

        public String getName() {
            return name;
        }

        public String getAppCoverImg() {
            return appCoverImg;
        }

        public int getBlindBoxActivityStatus() {
            return blindBoxActivityStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
