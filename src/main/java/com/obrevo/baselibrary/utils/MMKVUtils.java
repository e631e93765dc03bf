package com.obrevo.baselibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.obrevo.baselibrary.global.ContextUtils;

/**
 * 键值存储。MMKV只带Android原生库，这里用SharedPreferences保存；值的类型由默认值(get)或值(put)决定。
 * isMultiProcess保留MMKV的调用方式，SharedPreferences不区分。
 */
public class MMKVUtils {

    private static final String NAME = "mmkv";

    private static SharedPreferences sp() {
        return ContextUtils.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value, boolean isMultiProcess) {
        SharedPreferences.Editor editor = sp().edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            editor.putLong(key, Double.doubleToRawLongBits((Double) value));
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static Object get(String key, Object defaultValue, boolean isMultiProcess) {
        SharedPreferences sp = sp();
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Double) {
            return Double.longBitsToDouble(sp.getLong(key, Double.doubleToRawLongBits((Double) defaultValue)));
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void remove(String key, boolean isMultiProcess) {
        sp().edit().remove(key).apply();
    }
}
