/*
 * Result of ManagerNet.personAuth, holding a single url string.
 */
package com.telnolio.caofangge.mine.bean;

public class PersonAuthBean {

    private String url;

    public String getUrl() {
        return url;
    }
}
