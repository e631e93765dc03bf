/*
 * Static helpers that get the cached service proxy for the environment's domain and return its
 * request as an Observable that sends nothing until subscribed; loadBaiduCity sends key as the
 * request URL.
 */
package com.obrevo.baselibrary.model;

import com.obrevo.baselibrary.Env;
import com.obrevo.baselibrary.net.Api;

import okhttp3.ResponseBody;

import rx.Observable;

public class CommonNet {

    public static Observable<BaiduCityBean> loadBaiduCity(String key, String code) {
        return Api.getInstanceWithBaseUrl(CommonService.class, Env.getDomain())
                .loadBaiduCity(key);
    }

    public static Observable<ResponseBody> loadFile(String url) {
        return Api.getInstanceWithBaseUrl(CommonService.class, Env.getDomain())
                .loadFile(url);
    }

}
