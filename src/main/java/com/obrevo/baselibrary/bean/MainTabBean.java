/*
 * Mutable holder for one tab entry: a string id, a checked and an unchecked icon, a name, a URL
 * and a style string. No constructor is declared, so instances come from the implicit no-argument
 * one with every field null.
 */
package com.obrevo.baselibrary.bean;

public class MainTabBean {
    /**
     * This id is a String, unlike the int id in BannerBean.
     */
    private String id;
    private String vcCheckIcon;
    private String vcUncheckIcon;
    private String vcName;
    private String vcBlankUrl;
    private String vcStyle;

    public String getVcStyle() {
        return vcStyle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVcStyle(String vcStyle) {
        this.vcStyle = vcStyle;
    }


    public String getVcName() {
        return vcName;
    }

    public void setVcName(String vcName) {
        this.vcName = vcName;
    }

    public String getVcCheckIcon() {
        return vcCheckIcon;
    }

    public void setVcCheckIcon(String vcCheckIcon) {
        this.vcCheckIcon = vcCheckIcon;
    }

    public String getVcUncheckIcon() {
        return vcUncheckIcon;
    }

    public void setVcUncheckIcon(String vcUncheckIcon) {
        this.vcUncheckIcon = vcUncheckIcon;
    }

    public String getVcBlankUrl() {
        return vcBlankUrl;
    }

    public void setVcBlankUrl(String vcBlankUrl) {
        this.vcBlankUrl = vcBlankUrl;
    }

}
