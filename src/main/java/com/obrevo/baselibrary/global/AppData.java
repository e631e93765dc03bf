/*
 * Holds fixed strings for the update APK name and folder, a query suffix and two web route
 * fragments; the debug flag is hard-wired to false.
 */
package com.obrevo.baselibrary.global;

public class AppData {

    public static final String apkName = "demoapp.apk";
    public static final String saveFileName = "/updateVersion/";

    public static final String apiOrderWebUrl = "&isVerify=";

    public static boolean getDebugStatue() {
        return false;
    }

    //借款列表页
    public static final String BORROW_URL = "/#/lend/list";
    //账单页
    public static final String REPAY_URL = "#/bill/index";

}
