/*
 * Resolves the device position to a province, city, district and formatted address, and caches
 * them in MMKV under fixed keys ("city", "province", "address_district", "address_formt", plus
 * "address_lat" and "address_lng"). loadBaiduCity sends a location string from LocationUtils
 * straight to the Baidu geocoder. loadBaduCity2 instead registers an address callback on
 * LocationUtils2 and falls back to the geocoder only when the platform Address is null.
 * getBaiduAddress needs an AbsBaseActivity on top of ActivityStack, because its request
 * subscription is added to that activity's mSubscriptionList. The values are written
 * asynchronously, so readers of these keys can see older values until a callback runs.
 */
package com.obrevo.baselibrary.service;

import android.location.Address;
import android.text.TextUtils;

import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.base.ActivityStack;
import com.obrevo.baselibrary.global.AppData;
import com.obrevo.baselibrary.global.ContextUtils;
import com.obrevo.baselibrary.model.BaiduCityBean;
import com.obrevo.baselibrary.model.CommonNet;
import com.obrevo.baselibrary.net.RxHelper;
import com.obrevo.baselibrary.net.RxSubScribeThird;
import com.obrevo.baselibrary.utils.LocationUtils;
import com.obrevo.baselibrary.utils.LocationUtils2;
import com.obrevo.baselibrary.utils.LogUtils;
import com.obrevo.baselibrary.utils.MMKVUtils;

public class LocationService {

    /**
     * The string is passed unchanged as the geocoder's location parameter, so an empty value or
     * "0,0" clears the cached text keys instead of making a request.
     */
    public static void loadBaiduCity() {
        String location = LocationUtils.getLocation();
        getBaiduAddress(location);
    }

    public static void loadBaduCity2() {
        LocationUtils2.getInstance(ContextUtils.getContext()).setAddressCallback(new LocationUtils2.AddressCallback() {
            @Override
            public void onGetAddress(Address address, double latitude, double longtitude) {
                LogUtils.e("经纬度： " + latitude + "," + longtitude);

                // Address getters can each return null, so every field is guarded separately;
                // these values are used only in the non-null branch below.
                String province = address != null ? address.getAdminArea() : null;
                String city = address != null ? address.getLocality() : null;
                String district = address != null ? address.getSubLocality() : null;
                String street = address != null ? address.getFeatureName() : null;

                // The coordinates are stored even when no address was resolved, so the lat/lng
                // keys stay current while the text keys may lag behind.
                MMKVUtils.put("address_lat", latitude, false);
                MMKVUtils.put("address_lng", longtitude, false);
                if (address != null) {
                    MMKVUtils.put("city", city, false);
                    // Null parts become empty strings before joining, e.g. province "Guangdong",
                    // city null, district "Tianhe", street null gives "GuangdongTianhe".
                    MMKVUtils.put("address_formt", (province == null ? "" : province) + (city == null ? "" : city)
                            + (district == null ? "" : district) + (street == null ? "" : street), false);
                    MMKVUtils.put("province", province, false);
                    MMKVUtils.put("address_district", district, false);
                } else {
                    // With no platform Address, the coordinates are joined as "lat,lng" (latitude
                    // 23.1 and longitude 113.3 give "23.1,113.3") and geocoded remotely instead.
                    getBaiduAddress(latitude + "," + longtitude);
                }
                // The callback is cleared after the first address, so each call handles one result
                // and a later lookup must register again.
                LocationUtils2.getInstance(ContextUtils.getContext()).cleareAddressCallback();

            }

            // Raw location updates are ignored; only the address callback writes to MMKV.
            @Override
            public void onGetLocation(double latitude, double longtitude) {

            }
        });
    }

    private static void getBaiduAddress(String location) {
        // The top activity owns the request's subscription; with no activity on the stack the
        // lookup is skipped and the cache is left as it was.
        AbsBaseActivity baseActivity = (AbsBaseActivity) ActivityStack.getTopActivityNoRemove();
        if (baseActivity == null) {
            return;
        }
        // An empty location or "0,0" counts as no fix, so the text keys are reset to empty rather
        // than left stale; the lat/lng keys are not touched here.
        if (TextUtils.isEmpty(location) || "0,0".equals(location)) {
            MMKVUtils.put("city", "", false);
            MMKVUtils.put("address_formt", "", false);
            MMKVUtils.put("province", "", false);
            MMKVUtils.put("address_district", "", false);
            return;
        }
        String url = "http://api.map.baidu.com/geocoder?output=json&location=" + location + "&ak=YOUR_BAIDU_AK";
        // Adding the subscription to the activity's list ties the request to that activity, and
        // RxHelper.switchSchedulers sets the threads for the network call and its callback.
        baseActivity.mSubscriptionList.add(CommonNet.loadBaiduCity(url, "http://api.map.baidu.com")
                .compose(RxHelper.switchSchedulers())
                .subscribe(new RxSubScribeThird<BaiduCityBean>() {
                    @Override
                    protected void onSuccess(BaiduCityBean data) {
                        // Values are written only when the result and its addressComponent are
                        // both present; otherwise, and on onFail or onNetError, the previously
                        // cached values remain.
                        if (data != null && data.getResult() != null && data.getResult().getAddressComponent() != null) {
                            MMKVUtils.put("city", data.getResult().getAddressComponent().getCity(), false);
                            MMKVUtils.put("address_formt", data.getResult().getFormatted_address(), false);
                            MMKVUtils.put("province", data.getResult().getAddressComponent().getProvince(), false);
                            MMKVUtils.put("address_district", data.getResult().getAddressComponent().getDistrict(), false);
                            // The formatted address is logged only when AppData reports debug
                            // mode.
                            if (AppData.getDebugStatue()) {
                                LogUtils.e(data.getResult().getFormatted_address());
                            }
                        }
                    }

                    @Override
                    protected void onFail(String msg) {

                    }

                    @Override
                    protected void onNetError(String message) {

                    }
                }));

    }
}
