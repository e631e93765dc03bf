/*
 * Resolves the base URL for API calls. Any non-empty value saved under the change-env key wins
 * over the built-in address.
 */
package com.obrevo.baselibrary;

import android.text.TextUtils;

import com.obrevo.baselibrary.global.BaseConstants;
import com.obrevo.baselibrary.utils.MMKVUtils;

/**
 * 接口环境：切换后的地址保存在MMKV的change_env下，未切换时用正式环境
 */
public class Env {

    //正式环境
    private static final String DOMAIN_FORMAL = "https://www.app.example/api/rest/";

    public static String getDomain() {
        String domain = (String) MMKVUtils.get(BaseConstants.CHANGE_ENV, "", false);
        // A missing or empty saved value falls back to the formal address, so saving an empty
        // string switches back to it.
        return TextUtils.isEmpty(domain) ? DOMAIN_FORMAL : domain;
    }

    public static void setDomain(String url) {
        MMKVUtils.put(BaseConstants.CHANGE_ENV, url, false);
    }
}
