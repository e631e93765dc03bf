/*
 * Result of ManagerNet.getAppVersion: a version string, a url and the update text, all read-only.
 */
package com.telnolio.caofangge.mine.bean;

public class VersionBean {

    private String version;
    private String url;
    private String updateContent;

    public String getVersion() {
        return version;
    }

    public String getUrl() {
        return url;
    }

    public String getUpdateContent() {
        return updateContent;
    }
}
