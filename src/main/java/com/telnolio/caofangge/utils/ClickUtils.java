/*
 * Throttles clicks with one shared timestamp: a call is let through only when at least 1000 ms
 * have passed since the last call that was let through.
 */
package com.telnolio.caofangge.utils;

/**
 * 防止重复点击: 距上次放行不足 MIN_DELAY_TIME 时返回 false
 */
public class ClickUtils {
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long currentClickTime = System.currentTimeMillis();
        // Rejected calls leave lastClickTime unchanged, so with clicks at t, t+600 and t+1100 ms
        // the first and third pass.
        if (currentClickTime - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastClickTime = currentClickTime;
        return true;
    }
}
