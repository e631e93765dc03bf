/*
 * Holds one page of search results with an int hasNextPage flag. Each entry carries an integer id,
 * a nick name and an avatar string. Every accessor reads or writes its field directly.
 */
package com.telnolio.caofangge.home.bean;

import java.util.List;

public class SearchArtistBean {

    /**
     * Reads 0 until set.
     */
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
        private String nickName;
        /**
         * Kept as a plain string; nothing here checks its form.
         */
        private String avatar;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }
}
