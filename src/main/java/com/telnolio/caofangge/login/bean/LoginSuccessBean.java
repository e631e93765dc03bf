/*
 * Holds a login result from ManagerNet.login: a token, an int userId and the haveTelPhone flag,
 * each with a getter and a setter.
 */
package com.telnolio.caofangge.login.bean;

public class LoginSuccessBean {

    private String token;
    private int userId;
    private boolean haveTelPhone;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public boolean isHaveTelPhone() {
        return haveTelPhone;
    }

    public void setHaveTelPhone(boolean haveTelPhone) {
        this.haveTelPhone = haveTelPhone;
    }
}
