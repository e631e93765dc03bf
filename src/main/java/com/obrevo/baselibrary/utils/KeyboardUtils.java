/*
 * Hides the soft keyboard by asking the input method manager to close it for the window of each
 * given view.
 */
package com.obrevo.baselibrary.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.List;

public class KeyboardUtils {

    /**
     * 隐藏软键盘，views 为可能持有焦点的输入框
     */
    public static void hideSoftKeyboard(Context context, List<View> views) {
        // A null context or list does nothing, and null entries in the list are skipped.
        if (context == null || views == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        for (View view : views) {
            if (view != null) {
                // Flag 0 hides the keyboard whether it was shown explicitly or implicitly.
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
}
