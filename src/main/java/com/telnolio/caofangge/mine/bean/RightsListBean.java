/*
 * Holds one page from ManagerNet.getBuyWhitelist: hasNextPage and DataBean rows with a product
 * name, buyType, buyNum and useNum counts, and start and end times kept as strings.
 */
package com.telnolio.caofangge.mine.bean;

import java.util.List;

/**
 * One page of the list; hasNextPage is 1 while more pages follow.
 */
public class RightsListBean {

    private int hasNextPage;
    private List<DataBean> data;

    public int getHasNextPage() {
        return hasNextPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String metaProductName;
        private int buyType;
        /**
         * buyNum and useNum are separate ints; nothing here checks that useNum stays at or below
         * buyNum.
         */
        private int buyNum;
        private int useNum;
        private String startTime;
        private String endTime;

        public String getMetaProductName() {
            return metaProductName;
        }

        public int getBuyType() {
            return buyType;
        }

        public int getBuyNum() {
            return buyNum;
        }

        public int getUseNum() {
            return useNum;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
