/*
 * Returns a service object for any interface class from ApiManager, with Env.getDomain() read on
 * every call as its base URL.
 */
package com.telnolio.caofangge.model;

import com.obrevo.baselibrary.Env;
import com.obrevo.baselibrary.net.ApiManager;

class ManagerApi {

    public static <T> T getInstance(Class<T> cls) {
        return ApiManager.getServiceWithBaseUrl(cls, Env.getDomain());
    }

}
