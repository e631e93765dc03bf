/*
 * Holds two string fields, gt and challenge, with plain getters and setters and no checks on
 * either value.
 */
package com.telnolio.caofangge.goods.bean;

public class VerifyBean {

    private String gt;
    private String challenge;

    public String getGt() {
        return gt;
    }

    public void setGt(String gt) {
        this.gt = gt;
    }

    public String getChallenge() {
        return challenge;
    }

    public void setChallenge(String challenge) {
        this.challenge = challenge;
    }
}
