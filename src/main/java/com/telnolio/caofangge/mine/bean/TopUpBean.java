/*
 * Result of ManagerNet.deposit, holding one result string.
 */
package com.telnolio.caofangge.mine.bean;

public class TopUpBean {

    private String result;

    public String getResult() {
        return result;
    }
}
