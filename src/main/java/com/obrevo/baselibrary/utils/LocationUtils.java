/*
 * Returns the first cached position found among enabled location providers as "latitude,longitude"
 * text, without starting a new location request.
 */
package com.obrevo.baselibrary.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.obrevo.baselibrary.global.ContextUtils;

public class LocationUtils {

    /**
     * 最近一次已知位置 "纬度,经度"；无权限或无位置时返回 "0,0"
     */
    public static String getLocation() {
        // Needs ContextUtils.init to have run, because getContext is null before that.
        LocationManager lm = (LocationManager) ContextUtils.getContext().getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            return "0,0";
        }
        try {
            // Providers are tried in the order returned, and the first one with a cached fix wins
            // even if another provider's fix is newer.
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null) {
                    return location.getLatitude() + "," + location.getLongitude();
                }
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        }
        return "0,0";
    }
}
