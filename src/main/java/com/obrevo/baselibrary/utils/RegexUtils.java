/*
 * Checks that text is a '1' followed by exactly ten more digits.
 */
package com.obrevo.baselibrary.utils;

import java.util.regex.Pattern;

public class RegexUtils {

    /**
     * 简单手机号：1开头的11位数字
     */
    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";

    public static boolean isMobileSimple(CharSequence input) {
        // Null or empty input returns false before any matching. For example, "12345678901"
        // passes, while the ten-digit "1234567890" fails.
        return input != null && input.length() > 0 && Pattern.matches(REGEX_MOBILE_SIMPLE, input);
    }
}
