/*
 * Rebuilds a json-lib object with its keys added in TreeSet (natural String) order at every depth,
 * recursing into nested objects and into objects held in arrays, so equal content gives the same
 * key order.
 */
package com.obrevo.baselibrary.utils;

import net.sf.json.JSONArray;
import net.sf.json.JSONObject;

import java.util.TreeSet;

public class JsonStringUtils {

    /**
     * 按 key 字典序（含嵌套对象）重排 json，用于签名
     */
    public static JSONObject sortJsonObject(String json) {
        return sort(JSONObject.fromObject(json));
    }

    private static JSONObject sort(JSONObject object) {
        JSONObject sorted = new JSONObject();
        for (Object key : new TreeSet<Object>(object.keySet())) {
            sorted.put(key, sortValue(object.get(key)));
        }
        return sorted;
    }

    private static Object sortValue(Object value) {
        // A json-lib null object is returned as is, since rebuilding it would give an empty object
        // instead.
        if (value instanceof JSONObject && !((JSONObject) value).isNullObject()) {
            return sort((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = new JSONArray();
            for (Object item : (JSONArray) value) {
                array.add(sortValue(item));
            }
            return array;
        }
        return value;
    }
}
