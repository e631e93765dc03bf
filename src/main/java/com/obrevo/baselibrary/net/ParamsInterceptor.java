/*
 * Adds stored tokens to every outgoing request as headers. The header names are the same constants
 * as the storage keys.
 */
package com.obrevo.baselibrary.net;

import android.text.TextUtils;

import com.obrevo.baselibrary.global.BaseConstants;
import com.obrevo.baselibrary.utils.MMKVUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 公共参数：登录后的token和服务端下发的randomtoken放在请求头里
 */
public class ParamsInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder builder = chain.request().newBuilder();
        String token = (String) MMKVUtils.get(BaseConstants.TOKEN, "", false);
        // A missing or empty token adds no header, so logged-out calls go without one. header()
        // replaces any existing value with that name.
        if (!TextUtils.isEmpty(token)) {
            builder.header(BaseConstants.TOKEN, token);
        }
        // Both values are read on each request, so a newly saved token applies from the next call
        // on.
        String randomToken = (String) MMKVUtils.get(BaseConstants.RANDOMTOKEN, "", false);
        if (!TextUtils.isEmpty(randomToken)) {
            builder.header(BaseConstants.RANDOMTOKEN, randomToken);
        }
        return chain.proceed(builder.build());
    }
}
