/*
 * Holds one banner's title, image string, integer redirect type, URL and content text through
 * plain getters and setters. Nothing here interprets redirectType or links it to url or content.
 */
package com.telnolio.caofangge.home.bean;

public class BannerListBean {

    private String title;
    private String image;
    /**
     * An int code for which this class defines no values; it reads 0 when never set.
     */
    private int redirectType;
    private String url;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getRedirectType() {
        return redirectType;
    }

    public void setRedirectType(int redirectType) {
        this.redirectType = redirectType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
