/*
 * Holds one page of list results: an int hasNextPage flag and a list of entries, each with an
 * integer id, a name and a logo string. Every accessor reads or writes its field directly, with no
 * checks.
 */
package com.telnolio.caofangge.goods.bean;

import java.util.List;

public class MyAlbumListBean {

    private int hasNextPage;
    /**
     * Null until set; getData returns the stored list itself, so changes made through it show up
     * here.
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

    public static class DataBean {

        private int id;
        private String name;
        private String logo;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getLogo() {
            return logo;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
