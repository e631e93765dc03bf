/*
 * Throttles a View click listener: a click within minDelayTime ms of the last accepted one is
 * dropped.
 */
package com.obrevo.baselibrary.utils.hook;

import android.view.View;

/**
 * 防止多次点击
 */
public class HookOnClickListener implements View.OnClickListener {
    private View.OnClickListener listener;
    private long lastTime;
    private long minDelayTime = 500;

    public HookOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    public HookOnClickListener(View.OnClickListener listener, long minDelayTime) {
        this.listener = listener;
        this.minDelayTime = minDelayTime;
    }

    @Override
    public void onClick(View v) {
        // Strict comparison: with 500 ms, an accepted click at 1000 drops clicks at 1400 and 1500
        // but passes one at 1501, and dropped clicks leave lastTime alone.
        if (System.currentTimeMillis() - lastTime > minDelayTime) {
            if (listener != null) {
                listener.onClick(v);
            }

            lastTime = System.currentTimeMillis();
        }
    }

}
