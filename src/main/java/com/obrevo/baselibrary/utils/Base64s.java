/*
 * Base64-encodes a string's UTF-8 bytes without line breaks. For example, "abc" gives "YWJj".
 */
package com.obrevo.baselibrary.utils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class Base64s {

    public static String base64_encode(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
