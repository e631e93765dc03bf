/*
 * One node of a nested region tree. children has the same type, so every level shares one shape
 * and can be walked recursively.
 */
package com.obrevo.baselibrary.bean;

import java.util.List;

/**
 * cities.json中的省/市：text为名称，value为编码，children为下级
 */
public class CityBean {

    private String text;
    private String value;
    /**
     * Null at leaf nodes unless the data gives an empty list.
     */
    private List<CityBean> children;

    public String getText() {
        return text;
    }

    public String getValue() {
        return value;
    }

    public List<CityBean> getChildren() {
        return children;
    }
}
