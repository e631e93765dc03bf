/*
 * Resolves color and string resource ids against the context from ContextUtils, so callers need no
 * Context of their own.
 */
package com.obrevo.baselibrary.utils;

import androidx.core.content.ContextCompat;

import com.obrevo.baselibrary.global.ContextUtils;

public class ResUtils {

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(ContextUtils.getContext(), colorRes);
    }

    public static String getString(int strRes) {
        return ContextUtils.getContext().getString(strRes);
    }
}
