/*
 * Parses "yyyy-MM-dd HH:mm:ss" strings into epoch milliseconds and reads the current time.
 */
package com.obrevo.baselibrary.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TimeUtils {

    private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒，解析失败返回 -1
     */
    public static long string2Millis(String time) {
        try {
            // A new SimpleDateFormat on each call means no formatter is shared between threads. It
            // uses the device's default time zone, so "1970-01-01 00:00:00" gives 0 only where
            // that zone is UTC.
            return new SimpleDateFormat(PATTERN, Locale.getDefault()).parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }
        // Reached when parsing fails or the input is null.
        return -1;
    }

    public static long getNowTimeMills() {
        return System.currentTimeMillis();
    }
}
