/*
 * Shows short or long toasts from any thread. The toast runs on the main thread, directly when the
 * caller is already there and otherwise by posting.
 */
package com.obrevo.baselibrary.utils;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.obrevo.baselibrary.global.ContextUtils;

public class ToastUtils {

    /**
     * Bound to the main looper, so anything posted here runs on the UI thread.
     */
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    public static void showShortToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    /**
     * 可在任意线程调用，提示总在主线程弹出
     */
    private static void show(final String msg, final int duration) {
        Runnable r = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(ContextUtils.getContext(), msg, duration).show();
            }
        };
        // On the main thread the toast is shown at once, without a trip through the message queue.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            HANDLER.post(r);
        }
    }
}
