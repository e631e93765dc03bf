/*
 * Holds one page of air-drop rows. ManagerNet.getAirDropGetList and getAirDropRecordList both
 * return this same type. Each read-only DataBean row carries ids, a number string, cost and time
 * strings, the product image and name, and several counts.
 */
package com.telnolio.caofangge.mine.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the list; hasNextPage is 1 while more pages follow.
 * A row travels to AirDropDetailActivity as the "Detail" extra, hence Serializable.
 */
public class AirDropRecordBean {

    /**
     * Reads as 0 when absent, which is not 1, so no further page is requested.
     */
    private int hasNextPage;
    private List<DataBean> data;

    public int getHasNextPage() {
        return hasNextPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only the row is Serializable, not the outer page class, so a single row fits in an Intent
     * but a whole page does not. All of its fields are Strings or ints, so serialization needs
     * nothing more.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String airDropNo;
        private int auditStatus;
        /**
         * cost, createTime and receiveTime stay as the text received; no number or date parsing
         * happens here.
         */
        private String cost;
        private String createTime;
        private String metaProductImg;
        private String metaProductName;
        private int quantity;
        private String receiveTime;
        private String remark;
        private int totalNum;
        private int totalQuantity;

        public int getId() {
            return id;
        }

        public String getAirDropNo() {
            return airDropNo;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public String getCost() {
            return cost;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMetaProductImg() {
            return metaProductImg;
        }

        public String getMetaProductName() {
            return metaProductName;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getReceiveTime() {
            return receiveTime;
        }

        public String getRemark() {
            return remark;
        }

        public int getTotalNum() {
            return totalNum;
        }

        public int getTotalQuantity() {
            return totalQuantity;
        }
    }
}
