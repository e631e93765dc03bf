/*
 * Converts dp values to pixels and works out the width of equal items that fill the screen width.
 */
package com.obrevo.baselibrary.utils;

import android.content.Context;

public class ScreenUtils {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating: 10dp
        // at density 2.75 is 27.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 一行排 count 个、间距 spacing(px) 铺满屏宽时每个的宽度(px)
     */
    public static int setFullScreenWith(Context context, int count, int spacing) {
        int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        // There are count + 1 gaps, one at each edge and one between each pair. For example, width
        // 1080, count 3 and spacing 30 give (1080 - 120) / 3 = 320. Integer division drops any
        // remainder, and a count of 0 throws ArithmeticException.
        return (screenWidth - spacing * (count + 1)) / count;
    }
}
