/*
 * Process-wide singleton map for handing objects between screens by key. Its methods are
 * synchronized, so a value saved on one thread is visible to another.
 */
package com.obrevo.baselibrary.utils;

import java.util.HashMap;
import java.util.Map;

/**
 * 页面间传递较大对象：先 save，目标页面再 retrieve
 */
public class DataHolder {

    private static final DataHolder INSTANCE = new DataHolder();
    private final Map<String, Object> data = new HashMap<>();

    public static DataHolder getInstance() {
        return INSTANCE;
    }

    public synchronized void save(String key, Object value) {
        // A later save under the same key replaces the value. retrieve leaves the entry in place.
        data.put(key, value);
    }

    public synchronized Object retrieve(String key) {
        return data.get(key);
    }
}
