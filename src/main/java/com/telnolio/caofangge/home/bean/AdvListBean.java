/*
 * Holds one page of list entries plus an int hasNextPage flag. Each entry has an integer id, a
 * title and a creation time. Every field is read and written directly through getters and setters,
 * with no checks.
 */
package com.telnolio.caofangge.home.bean;

import java.util.List;

public class AdvListBean {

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
        private String title;
        /**
         * Kept as an unparsed string, so any sorting or formatting by time has to parse it first.
         */
        private String createTime;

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
    }
}
