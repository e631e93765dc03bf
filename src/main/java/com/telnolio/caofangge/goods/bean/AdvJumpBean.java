/*
 * Pairs a page string with an int id, read and written through plain accessors.
 */
package com.telnolio.caofangge.goods.bean;

public class AdvJumpBean {

    private String page;
    private int id;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
