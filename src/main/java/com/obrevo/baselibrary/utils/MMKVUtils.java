/*
 * Stores and reads string values in one private SharedPreferences file named "mmkv", turning any
 * value into text with toString when it is saved.
 */
package com.obrevo.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrevo.baselibrary.global.ContextUtils;

/**
 * 键值存储。MMKV只带Android原生库，这里用SharedPreferences保存；调用方存取的都是文本(纬度、经度等数字按文本保存)。
 * isMultiProcess保留MMKV的调用方式，SharedPreferences不区分。
 */
public class MMKVUtils {

    private static final String NAME = "mmkv";

    /**
     * The preferences file is looked up again on every call through the context that ContextUtils
     * supplies, so no handle is cached here.
     */
    private static SharedPreferences sp() {
        return ContextUtils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value, boolean isMultiProcess) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // get right after put already sees the new value.
        sp().edit().putString(key, value == null ? null : value.toString()).apply();
    }

    public static Object get(String key, Object defaultValue, boolean isMultiProcess) {
        // The default is turned into text as well, so get("lat", 0, false) on a missing key
        // returns the String "0", not an Integer.
        return sp().getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void remove(String key, boolean isMultiProcess) {
        sp().edit().remove(key).apply();
    }
}
