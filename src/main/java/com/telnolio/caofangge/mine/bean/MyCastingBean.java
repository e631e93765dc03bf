/*
 * Holds one page from ManagerNet.myMintList: hasNextPage and DataBean rows with id, auditState,
 * creation time, image, name, price, quantity and reason, read through getters only.
 */
package com.telnolio.caofangge.mine.bean;

import java.util.List;

/**
 * One page of the list; hasNextPage is 1 while more pages follow.
 */
public class MyCastingBean {

    private int hasNextPage;
    private List<DataBean> data;

    public int getHasNextPage() {
        return hasNextPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int auditState;
        private String createTime;
        private String image;
        private String name;
        /**
         * price is a double, so decimal amounts are binary approximations; format the value before
         * showing it rather than printing it raw.
         */
        private double price;
        private int quantity;
        private String reason;

        public int getId() {
            return id;
        }

        public int getAuditState() {
            return auditState;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }

        public String getReason() {
            return reason;
        }
    }
}
