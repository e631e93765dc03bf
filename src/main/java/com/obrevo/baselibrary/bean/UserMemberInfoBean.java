/*
 * Mutable holder for membership state. MemberUtils compares imember across replacements to decide
 * whether to post a change event, and it treats only the value 1 as a member.
 */
package com.obrevo.baselibrary.bean;

public class UserMemberInfoBean {
    private int imember;// 是否开通会员 0 否 1是
    private int iQuota;//是否开通额度 0 否 1是
    /**
     * Dates are kept as raw strings, with no parsing or validation here.
     */
    private String dtMemberStart;
    private String dtMemberEnd;

    /**
     * Sets only imember, so iQuota stays 0 and both date strings stay null.
     */
    public UserMemberInfoBean(int imember) {
        this.imember = imember;
    }

    public UserMemberInfoBean() {
    }

    public int getImember() {
        return imember;
    }

    public void setImember(int imember) {
        this.imember = imember;
    }

    public int getiQuota() {
        return iQuota;
    }

    public void setiQuota(int iQuota) {
        this.iQuota = iQuota;
    }

    public String getDtMemberStart() {
        return dtMemberStart;
    }

    public void setDtMemberStart(String dtMemberStart) {
        this.dtMemberStart = dtMemberStart;
    }

    public String getDtMemberEnd() {
        return dtMemberEnd;
    }

    public void setDtMemberEnd(String dtMemberEnd) {
        this.dtMemberEnd = dtMemberEnd;
    }
}
