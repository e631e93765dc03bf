/*
 * Mutable holder for one check result: an integer iauth plus three strings. Unset strings stay
 * null and iauth stays 0.
 */
package com.obrevo.baselibrary.bean;

public class UserIdCardCheckResultBean {
    /**
     * Plain int, so an unset value cannot be told apart from an explicit 0.
     */
    private int iauth;
    private String vcUserName;
    private String vcPhone;
    private String vcIdCard;

    public int getIauth() {
        return iauth;
    }

    public void setIauth(int iauth) {
        this.iauth = iauth;
    }

    public String getVcUserName() {
        return vcUserName;
    }

    public void setVcUserName(String vcUserName) {
        this.vcUserName = vcUserName;
    }

    public String getVcPhone() {
        return vcPhone;
    }

    public void setVcPhone(String vcPhone) {
        this.vcPhone = vcPhone;
    }

    public String getVcIdCard() {
        return vcIdCard;
    }

    public void setVcIdCard(String vcIdCard) {
        this.vcIdCard = vcIdCard;
    }
}
