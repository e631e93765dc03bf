/*
 * One entry of the list from ManagerNet.getAboutUsList: a title, its content text and an int type,
 * all read-only.
 */
package com.telnolio.caofangge.mine.bean;

public class MyAboutBean {

    private String title;
    private String content;
    private int type;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getType() {
        return type;
    }
}
