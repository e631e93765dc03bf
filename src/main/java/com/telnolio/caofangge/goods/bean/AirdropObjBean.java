/*
 * One page of entries: a list of per-account records plus a hasNextPage marker.
 */
package com.telnolio.caofangge.goods.bean;

import java.util.List;

public class AirdropObjBean {

    /**
     * hasNextPage is an int, not a boolean, so callers compare it against numbers.
     */
    private int hasNextPage;
    /**
     * Stays null until set, so readers must handle a null list as well as an empty one.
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
     * One entry: an address string, an int quantity and an int status code, all read and written
     * directly.
     */
    public static class DataBean {

        private String accountAddress;
        private int quantity;
        private int airDropStatus;

        public String getAccountAddress() {
            return accountAddress;
        }

        public void setAccountAddress(String accountAddress) {
            this.accountAddress = accountAddress;
        }

        public int getQuantity() {
            return quantity;
        }

        public void setQuantity(int quantity) {
            this.quantity = quantity;
        }

        public int getAirDropStatus() {
            return airDropStatus;
        }

        public void setAirDropStatus(int airDropStatus) {
            this.airDropStatus = airDropStatus;
        }
    }
}
