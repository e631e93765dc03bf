/*
 * A single private url field with a getter and no setter.
 */
package com.telnolio.caofangge.mine.bean;

public class EnterpriseBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
