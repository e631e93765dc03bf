/*
 * Retrofit interface whose two GET calls each take their request URL per call; loadFile streams
 * its body instead of buffering it.
 */
package com.obrevo.baselibrary.model;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface CommonService {
    @Streaming //大文件加这个
    @GET
    Observable<ResponseBody> loadFile(@Url String url);

    @GET
    Observable<BaiduCityBean> loadBaiduCity(@Url String code);
}
