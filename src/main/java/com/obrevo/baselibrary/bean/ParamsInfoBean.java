/*
 * Mutable name/value pair of strings. Both stay null until set, and no equality is defined beyond
 * Object's.
 */
package com.obrevo.baselibrary.bean;

public class ParamsInfoBean {
    private String vcParamName;
    private String vcParamValue;

    public String getVcParamName() {
        return vcParamName;
    }

    public void setVcParamName(String vcParamName) {
        this.vcParamName = vcParamName;
    }

    public String getVcParamValue() {
        return vcParamValue;
    }

    public void setVcParamValue(String vcParamValue) {
        this.vcParamValue = vcParamValue;
    }
}
