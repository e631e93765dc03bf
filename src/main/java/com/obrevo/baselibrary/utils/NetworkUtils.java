/*
 * Reports whether the device currently has a connected active network, using the
 * ConnectivityManager system service.
 */
package com.obrevo.baselibrary.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.obrevo.baselibrary.global.ContextUtils;

public class NetworkUtils {

    /**
     * 当前是否有可用网络
     */
    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) ContextUtils.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing service and no active network both end as null here, and the next line turns
        // null into false.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
