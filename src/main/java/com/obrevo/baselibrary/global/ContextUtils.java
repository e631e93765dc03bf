/*
 * Holds the application context for code that has none of its own. getContext returns null until
 * init has run.
 */
package com.obrevo.baselibrary.global;

import android.content.Context;

/**
 * 全局Context，由BaseLibarayUtils.init设置
 */
public class ContextUtils {

    private static Context context;

    public static void init(Context context) {
        // Keeping the application context, not the argument, stops an activity from being held for
        // the life of the process.
        ContextUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
