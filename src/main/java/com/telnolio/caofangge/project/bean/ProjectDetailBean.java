/*
 * Holds the detail of one project as read-only fields: id, name, description, detail photo, the
 * status code documented above, start and end time strings and an invite flag.
 */
package com.telnolio.caofangge.project.bean;

/**
 * status: 1 not started, 2 running, 3 ended.
 */
public class ProjectDetailBean {

    private int id;
    private String name;
    private String activityDesc;
    private String appDetailPhotoUrl;
    private int status;
    private String startTime;
    private String endTime;
    /**
     * The getter keeps the whole field name after its own is prefix, which gives isIsInvited.
     */
    private boolean isInvited;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getActivityDesc() {
        return activityDesc;
    }

    public String getAppDetailPhotoUrl() {
        return appDetailPhotoUrl;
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
}
