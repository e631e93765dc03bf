/*
 * Groups the values of one login result: identity and token strings, an integer flag, several
 * URL-like strings, and nested menu and banner data built from MainTabBean and BannerBean. It only
 * stores and returns what is set, so unset strings, objects and lists stay null and homeFlag stays
 * 0.
 */
package com.obrevo.baselibrary.bean;

import java.util.List;

public class LoginResultBean {
    private String uid;
    private String token;
    private int homeFlag;
    private String loginName;
    private String apiOrderWebUrl;
    private String download;
    private String appId;
    /**
     * This is a single BannerBean, unlike the two BannerBean lists below, so callers must
     * null-check it separately.
     */
    private BannerBean popDefinitionConfig;
    /**
     * Each entry is a MainTabBean carrying checked and unchecked icons, a name, a URL and a style.
     */
    private List<MainTabBean> footMenuList;
    private List<BannerBean> inletList;
    private List<BannerBean> bannerList;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public BannerBean getPopDefinitionConfig() {
        return popDefinitionConfig;
    }

    public void setPopDefinitionConfig(BannerBean popDefinitionConfig) {
        this.popDefinitionConfig = popDefinitionConfig;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getApiOrderWebUrl() {
        return apiOrderWebUrl;
    }

    public void setApiOrderWebUrl(String apiOrderWebUrl) {
        this.apiOrderWebUrl = apiOrderWebUrl;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public int getHomeFlag() {
        return homeFlag;
    }

    public void setHomeFlag(int homeFlag) {
        this.homeFlag = homeFlag;
    }

    /**
     * Returns the stored list reference, not a copy, so changes made through it are seen by every
     * holder of this result.
     */
    public List<MainTabBean> getFootMenuList() {
        return footMenuList;
    }

    public void setFootMenuList(List<MainTabBean> footMenuList) {
        this.footMenuList = footMenuList;
    }

    public List<BannerBean> getInletList() {
        return inletList;
    }

    public void setInletList(List<BannerBean> inletList) {
        this.inletList = inletList;
    }

    public List<BannerBean> getBannerList() {
        return bannerList;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
