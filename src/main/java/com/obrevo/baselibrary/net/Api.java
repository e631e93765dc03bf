/*
 * Thin static facade that hands service lookup to ApiManager's cache.
 */
package com.obrevo.baselibrary.net;

public class Api {
    public static <T> T getInstanceWithBaseUrl(Class<T> cls, String baseUrl) {
        return ApiManager.getServiceWithBaseUrl(cls, baseUrl);
    }
}
