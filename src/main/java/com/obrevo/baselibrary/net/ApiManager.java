/*
 * Builds Retrofit service proxies over one shared OkHttp client and caches them in a ten-entry LRU
 * cache keyed by interface name plus base URL, so repeated lookups reuse the same proxy. Every
 * proxy uses Gson conversion and RxJava call adaptation. clearApiServiceMap drops all cached
 * proxies, so the next lookup rebuilds them.
 */
package com.obrevo.baselibrary.net;

import com.obrevo.baselibrary.global.AppData;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiManager {

    /**
     * Holds at most 10 proxies; an eleventh distinct class/URL pair evicts the least recently
     * accessed one.
     */
    private static LRUCache lruCache = new LRUCache(10);

    private static final int CONNECT_TIME_OUT_SECONDS = 45;
    private static final int READ_TIME_OUT_SECONDS = 60;
    /**
     * Shared by every proxy: 45 s connect timeout, 60 s read timeout, and each request passes the
     * logging interceptor before the parameter interceptor.
     */
    private static OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(CONNECT_TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(READ_TIME_OUT_SECONDS, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)//错误重连
            .addInterceptor(new LoggingInterceptor())//log拦截器
            .addInterceptor(new ParamsInterceptor())//自定义参数拦截器
            .build();
    public static <T> T getServiceWithBaseUrl(final Class<T> clazz, String baseUrl) {
        String name = clazz.getName() + baseUrl;
        // contains is tested first because get returns -1 rather than null on a miss.
        if (lruCache.contains(name)) {
            return (T) lruCache.get(name);
        }
        T service = createServiceWithBaseUrl(clazz, baseUrl);
        lruCache.put(name, service);
        return (T) service;
    }

    public static void clearApiServiceMap() {
        lruCache.clear();
    }

    /**
     * 创建服务
     *
     * @param clazz
     * @param baseUrl
     * @return
     */
    private static <T> T createServiceWithBaseUrl(final Class<T> clazz, String baseUrl) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(AppData.getDebugStatue() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .client(client)
                .build()
                .create(clazz);
    }

}
