/*
 * Plain mutable holder for three int values, an expend amount and two product ids, with a getter
 * and setter for each; every field reads 0 until its setter is called.
 */
package com.telnolio.caofangge.home.bean;

public class SyntheticAddItemBean {

    private int expend;
    private int metaProductId;
    private int userMetaProductId;

    public int getExpend() {
        return expend;
    }

    public void setExpend(int expend) {
        this.expend = expend;
    }

    public int getMetaProductId() {
        return metaProductId;
    }

    public void setMetaProductId(int metaProductId) {
        this.metaProductId = metaProductId;
    }

    public int getUserMetaProductId() {
        return userMetaProductId;
    }

    public void setUserMetaProductId(int userMetaProductId) {
        this.userMetaProductId = userMetaProductId;
    }
}
