/*
 * Carries the fields of a payment request: an open id, a partner id, a prepay id, a package value,
 * a nonce string, a numeric timestamp, a signature and a result string. Gson reads and writes the
 * package value under the JSON key "package", because package is a reserved word in Java and
 * cannot be a field name.
 */
package com.telnolio.caofangge.goods.bean;

import com.google.gson.annotations.SerializedName;

public class OrderPayBean {

    private String openId;
    private String partnerId;
    private String prepayId;
    /**
     * Without this annotation Gson would match the key packageX, and the field would stay null
     * when the JSON uses package.
     */
    @SerializedName("package")
    private String packageX;
    private String nonceStr;
    /**
     * Held as a long, so a numeric timestamp beyond the int range still fits.
     */
    private long timeStamp;
    private String sign;
    private String result;

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageX() {
        return packageX;
    }

    public void setPackageX(String packageX) {
        this.packageX = packageX;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
