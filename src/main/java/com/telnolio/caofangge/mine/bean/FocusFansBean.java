/*
 * Holds one page of the follow list from ManagerNet.focusList: hasNextPage, then rows that pair a
 * buser id, image and name with a user id, image and name, plus two booleans.
 */
package com.telnolio.caofangge.mine.bean;

import java.util.List;

/**
 * One page of the list; hasNextPage is 1 while more pages follow.
 */
public class FocusFansBean {

    private int hasNextPage;
    private List<DataBean> data;

    public int getHasNextPage() {
        return hasNextPage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int buserId;
        private String buserImage;
        private String buserName;
        private int userId;
        private String userImage;
        private String userName;
        /**
         * focus and isEachFollow are the only fields with setters, so a screen can change them in
         * place without reloading the page.
         */
        private boolean focus;
        private boolean isEachFollow;

        public int getBuserId() {
            return buserId;
        }

        public String getBuserImage() {
            return buserImage;
        }

        public String getBuserName() {
            return buserName;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserImage() {
            return userImage;
        }

        public String getUserName() {
            return userName;
        }

        public boolean isFocus() {
            return focus;
        }

        public void setFocus(boolean focus) {
            this.focus = focus;
        }

        /**
         * The getter repeats the is prefix because the field itself is already named isEachFollow.
         */
        public boolean isIsEachFollow() {
            return isEachFollow;
        }

        public void setIsEachFollow(boolean isEachFollow) {
            this.isEachFollow = isEachFollow;
        }
    }
}
