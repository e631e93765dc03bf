/*
 * Mutable data holder for one item with a name, a picture URL, a link URL, a label, an id and a
 * count. LoginResultBean reuses it for its single pop-up config and for its two lists.
 */
package com.obrevo.baselibrary.bean;

public class BannerBean {
    private int id;
    private String vcName;
    private String vcPicUrl;
    private String vcLinkUrl;
    private String vcLable;
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getVcLable() {
        return vcLable;
    }

    public void setVcLable(String vcLable) {
        this.vcLable = vcLable;
    }

    public BannerBean() {
    }

    /**
     * Sets only the picture URL. Every other field keeps its default, which is null for strings
     * and 0 for id and count.
     */
    public BannerBean(String vcPicUrl) {
        this.vcPicUrl = vcPicUrl;
    }

    public String getVcName() {
        return vcName;
    }

    public void setVcName(String vcName) {
        this.vcName = vcName;
    }

    public String getVcPicUrl() {
        return vcPicUrl;
    }

    public void setVcPicUrl(String vcPicUrl) {
        this.vcPicUrl = vcPicUrl;
    }

    public String getVcLinkUrl() {
        return vcLinkUrl;
    }

    public void setVcLinkUrl(String vcLinkUrl) {
        this.vcLinkUrl = vcLinkUrl;
    }
}
