/*
 * Delivers position fixes and reverse-geocoded addresses to one registered callback.
 * setAddressCallback picks the best enabled provider, reports its last known fix at once and
 * subscribes for updates. Each fix calls onGetLocation directly, then looks up an address on a new
 * thread and posts onGetAddress to the main thread. cleareAddressCallback drops the callback and
 * unsubscribes. The singleton holds a single callback, so setting a new one replaces the old.
 */
package com.obrevo.baselibrary.utils;

import android.content.Context;
import android.location.Address;
import android.location.Criteria;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Locale;

/**
 * 系统定位 + Geocoder 反查地址，结果在主线程回调
 */
public class LocationUtils2 {

    private static LocationUtils2 instance;
    private final Context context;
    private final LocationManager locationManager;
    /**
     * Main-looper handler that brings geocoding results back to the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AddressCallback addressCallback;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onLocation(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    private LocationUtils2(Context context) {
        // The application context is kept because the singleton outlives any activity that asks
        // for it.
        this.context = context.getApplicationContext();
        locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /**
     * Synchronized so two threads cannot each create an instance. The context argument matters
     * only on the first call.
     */
    public static synchronized LocationUtils2 getInstance(Context context) {
        if (instance == null) {
            instance = new LocationUtils2(context);
        }
        return instance;
    }

    public void setAddressCallback(AddressCallback addressCallback) {
        this.addressCallback = addressCallback;
        if (locationManager == null) {
            return;
        }
        // Empty Criteria with enabledOnly set to true returns any enabled provider, or null when
        // none is enabled, in which case nothing is requested.
        String provider = locationManager.getBestProvider(new Criteria(), true);
        if (provider == null) {
            return;
        }
        try {
            Location last = locationManager.getLastKnownLocation(provider);
            if (last != null) {
                onLocation(last);
            }
            // Updates arrive at most every 2000 ms and after 10 m of movement, on the main looper.
            // Registering the same listener again replaces the earlier request.
            locationManager.requestLocationUpdates(provider, 2000, 10, listener, Looper.getMainLooper());
        } catch (SecurityException e) {
            e.printStackTrace();
        }
    }

    public void cleareAddressCallback() {
        addressCallback = null;
        if (locationManager != null) {
            // The shared listener is removed, so no further fixes arrive until setAddressCallback
            // is called again.
            locationManager.removeUpdates(listener);
        }
    }

    private void onLocation(Location location) {
        final double latitude = location.getLatitude();
        final double longtitude = location.getLongitude();
        if (addressCallback != null) {
            // Runs on the caller's thread: the main looper for updates, or the thread that called
            // setAddressCallback for the cached fix.
            addressCallback.onGetLocation(latitude, longtitude);
        }
        // Each fix starts its own thread, because Geocoder blocks on I/O.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Address address = null;
                try {
                    // Asks for at most one match. address stays null when the lookup fails or
                    // finds nothing.
                    List<Address> list = new Geocoder(context, Locale.getDefault()).getFromLocation(latitude, longtitude, 1);
                    if (list != null && !list.isEmpty()) {
                        address = list.get(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                final Address result = address;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again when the post runs, so a callback cleared in the meantime
                        // gets no address.
                        if (addressCallback != null) {
                            addressCallback.onGetAddress(result, latitude, longtitude);
                        }
                    }
                });
            }
        }).start();
    }

    public interface AddressCallback {
        void onGetAddress(Address address, double latitude, double longtitude);

        void onGetLocation(double latitude, double longtitude);
    }
}
