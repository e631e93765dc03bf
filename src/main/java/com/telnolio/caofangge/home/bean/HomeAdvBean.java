/*
 * Holds a single entry with an integer id, a title, a creation time as a string and content text.
 * It has the id, title and createTime fields of AdvListBean.DataBean, plus content.
 */
package com.telnolio.caofangge.home.bean;

public class HomeAdvBean {

    private int id;
    private String title;
    private String createTime;
    private String content;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
