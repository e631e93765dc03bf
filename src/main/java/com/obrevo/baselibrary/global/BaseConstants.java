/*
 * Collects shared string constants: key names for login, user, member status and location values,
 * and three full web addresses for the user agreement, the privacy policy and the rules page.
 */
package com.obrevo.baselibrary.global;

public class BaseConstants {


    public static final String TOKEN = "token";
    public static final String RANDOMTOKEN = "randomtoken";
    public static final String USER_ID = "userId";
    public static final String PHONE = "phone";
    public static final String IS_SET_PWD = "is_set_pwd";
    public static final String SHOW_MARKET = "show_market";
    public static final String CHANGE_ENV = "change_env";
    public static final String WX_TYPE = "wx_type";
    public static final String MEMBER_STATUS_CHANGE = "member_status_change";
    // 是否已实名认证
    public static final String IS_REALINFO = "is_realinfo";

    public static final String CITY = "city";
    public static final String DISTRICT = "address_district";//地区
    public static final String PROVINCE = "province";
    public static final String ADDRESS_FORMT = "address_formt";//详细地址
    /**
     * The latitude and longitude keys name their values only; the code shown sets no unit or
     * format.
     */
    public static final String ADDRESS_lAT = "address_lat";//纬度
    public static final String ADDRESS_lng = "address_lng";//经度

    /**
     * Unlike the other constants, these three are complete https addresses rather than key names.
     */
    public static final String USER_AGREEMENT = "https://m.demoapp.example/useragreement";
    public static final String PRIVATE_AGREEMENT = "https://m.demoapp.example/privacypolicy";
    public static final String USER_RULE = "https://m.demoapp.example/foundrycode";


    /**
     * 现金钱包账号
     */
    public static final String WALLET_ACCOUNT_B = "wallet_account_b";

}
