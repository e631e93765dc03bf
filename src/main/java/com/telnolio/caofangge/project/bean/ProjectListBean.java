/*
 * Holds one page of project summaries: the hasNextPage flag and a DataBean list that stays null
 * until set. Each entry repeats most detail fields, with a cover photo in place of the detail
 * photo and description, plus an int focus flag.
 */
package com.telnolio.caofangge.project.bean;

import java.util.List;

/**
 * One page of the list; hasNextPage is 1 while more pages follow.
 */
public class ProjectListBean {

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
        private String name;
        private String appCoverPhotoUrl;
        /**
         * Same int status field as the detail bean; nothing here enforces its range.
         */
        private int status;
        private String startTime;
        private String endTime;
        /**
         * Invited is a boolean while focus is an int, so the two flags are tested differently: one
         * directly, the other by comparing against a number.
         */
        private boolean isInvited;
        private int isFocus;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getAppCoverPhotoUrl() {
            return appCoverPhotoUrl;
        }

        public int getStatus() {
            return status;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public boolean isIsInvited() {
            return isInvited;
        }

        public int getIsFocus() {
            return isFocus;
        }
    }
}
