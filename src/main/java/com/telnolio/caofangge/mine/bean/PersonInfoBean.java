/*
 * Carries one user profile: identity strings, counters, boolean flags and four type statuses, all
 * as plain fields with getters and setters. It implements Serializable, so an instance can go
 * through Java object serialization. That only succeeds if homepageUrl, typed Object, holds null
 * or a serializable value. No method validates or derives anything.
 */
package com.telnolio.caofangge.mine.bean;

import java.io.Serializable;

public class PersonInfoBean implements Serializable {

    private int businessId;
    private String accountAddress;
    private boolean attention;
    private String description;
    private String phone;
    private boolean self;
    private String nickName;
    /**
     * Boolean fields that already start with "is" get accessors named two ways. setHaveAliUserId
     * drops the prefix, while isIsRealInfo, setIsRealInfo, isIsOpenId and isIsCompanyAuth keep it,
     * so code that finds accessors by name must use these exact names.
     */
    private boolean isHaveAliUserId;
    /**
     * haveTxPassWord and self have no prefix on the field, so their getters follow the usual
     * isHaveTxPassWord and isSelf form.
     */
    private boolean haveTxPassWord;
    private String avatar;
    private boolean isRealInfo;
    private int id;
    /**
     * The counters are ints with no bounds checks, and they read as 0 when never set.
     */
    private int focusUserNum;
    private boolean isOpenId;
    private int fansNum;
    private int likeNum;
    private int favoriteNum;
    private boolean isCompanyAuth;
    private int albumNum;
    private int publishProductNum;
    private int productNum;
    /**
     * type1Status to type4Status are raw ints with no meaning fixed in this class. Unset values
     * read as 0.
     */
    private int type1Status;
    private int type2Status;
    private int type3Status;
    private int type4Status;
    /**
     * homepageUrl is typed Object, so callers must cast it or call toString to use it, and a null
     * value stays null.
     */
    private Object homepageUrl;

    public boolean isHaveTxPassWord() {
        return haveTxPassWord;
    }

    public void setHaveTxPassWord(boolean haveTxPassWord) {
        this.haveTxPassWord = haveTxPassWord;
    }

    public String getAccountAddress() {
        return accountAddress;
    }

    public void setAccountAddress(String accountAddress) {
        this.accountAddress = accountAddress;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public boolean isHaveAliUserId() {
        return isHaveAliUserId;
    }

    public void setHaveAliUserId(boolean haveAliUserId) {
        isHaveAliUserId = haveAliUserId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Object getHomepageUrl() {
        return homepageUrl;
    }

    public void setHomepageUrl(Object homepageUrl) {
        this.homepageUrl = homepageUrl;
    }

    public int getFocusUserNum() {
        return focusUserNum;
    }

    public void setFocusUserNum(int focusUserNum) {
        this.focusUserNum = focusUserNum;
    }

    public int getFansNum() {
        return fansNum;
    }

    public void setFansNum(int fansNum) {
        this.fansNum = fansNum;
    }

    public int getAlbumNum() {
        return albumNum;
    }

    public void setAlbumNum(int albumNum) {
        this.albumNum = albumNum;
    }

    public int getPublishProductNum() {
        return publishProductNum;
    }

    public void setPublishProductNum(int publishProductNum) {
        this.publishProductNum = publishProductNum;
    }

    public int getProductNum() {
        return productNum;
    }

    public void setProductNum(int productNum) {
        this.productNum = productNum;
    }

    public int getFavoriteNum() {
        return favoriteNum;
    }

    public void setFavoriteNum(int favoriteNum) {
        this.favoriteNum = favoriteNum;
    }

    public int getLikeNum() {
        return likeNum;
    }

    public void setLikeNum(int likeNum) {
        this.likeNum = likeNum;
    }

    public boolean isIsRealInfo() {
        return isRealInfo;
    }

    public void setIsRealInfo(boolean isRealInfo) {
        this.isRealInfo = isRealInfo;
    }

    public boolean isIsOpenId() {
        return isOpenId;
    }

    public void setIsOpenId(boolean isOpenId) {
        this.isOpenId = isOpenId;
    }

    public boolean isIsCompanyAuth() {
        return isCompanyAuth;
    }

    public void setIsCompanyAuth(boolean isCompanyAuth) {
        this.isCompanyAuth = isCompanyAuth;
    }

    public int getType1Status() {
        return type1Status;
    }

    public void setType1Status(int type1Status) {
        this.type1Status = type1Status;
    }

    public int getType2Status() {
        return type2Status;
    }

    public void setType2Status(int type2Status) {
        this.type2Status = type2Status;
    }

    public int getType3Status() {
        return type3Status;
    }

    public void setType3Status(int type3Status) {
        this.type3Status = type3Status;
    }

    public int getType4Status() {
        return type4Status;
    }

    public void setType4Status(int type4Status) {
        this.type4Status = type4Status;
    }

    public boolean isSelf() {
        return self;
    }

    public void setSelf(boolean self) {
        this.self = self;
    }

    public boolean isAttention() {
        return attention;
    }

    public void setAttention(boolean attention) {
        this.attention = attention;
    }

    public int getBusinessId() {
        return businessId;
    }

    public void setBusinessId(int businessId) {
        this.businessId = businessId;
    }

}
