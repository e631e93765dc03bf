/*
 * Initializes the base library: it stores the application context, turns on router logging and
 * debug mode only when the debug flag is set, and then initializes the router.
 */
package com.obrevo.baselibrary;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obrevo.baselibrary.global.AppData;
import com.obrevo.baselibrary.global.ContextUtils;

/**
 * 基础库初始化，在Application.onCreate中调用
 */
public class BaseLibarayUtils {

    public static void init(Application application) {
        ContextUtils.init(application);
        // The router's log and debug switches have to be set before its init call below, or they
        // have no effect.
        if (AppData.getDebugStatue()) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(application);
    }
}
