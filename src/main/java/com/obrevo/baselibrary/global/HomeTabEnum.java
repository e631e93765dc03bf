/*
 * Pairs each home tab with a lookup key and a display label. NULL is the fallback returned for
 * unknown keys, and its key is the literal text "null".
 */
package com.obrevo.baselibrary.global;

public enum HomeTabEnum {
    //客户主页
    HOME("home", "首页"),
    //客户会员中心
    MEMBER("member", "会员中心"),
    //客户贷款中心
    LOAN("loan", "贷款中心"),
    //客户我的
    MINE("mine", "我的"),

    GUISE_HOME("guise_home", "审核首页"),

    GUISE_MINE("guise_mine", "审核我的"),

    NULL("null", "空");

    private String key;
    private String value;

    HomeTabEnum(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
