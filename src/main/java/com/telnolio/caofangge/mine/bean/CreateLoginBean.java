/*
 * Carries one url string, exposed by a getter with no setter.
 */
package com.telnolio.caofangge.mine.bean;

public class CreateLoginBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
