/*
 * Throttles an adapter's item click listener: a call within minDelayTime ms of the last accepted
 * one is dropped, and HookViewHelper.hookItemClickListener installs it with a caller-given delay.
 */
package com.obrevo.baselibrary.utils.hook;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

/**
 * 防止Adapter重复点击
 */
public class HookOnItemClickListener implements OnItemClickListener {
    private OnItemClickListener listener;
    private long lastTime;
    private long minDelayTime = 500;

    public HookOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public HookOnItemClickListener(OnItemClickListener listener, long minDelayTime) {
        this.listener = listener;
        this.minDelayTime = minDelayTime;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (System.currentTimeMillis() - lastTime > minDelayTime) {
            if (listener != null) {
                listener.onItemClick(adapter, view, position);
            }
            // The timestamp is taken after the callback, so the window runs from the end of a slow
            // handler, not from the tap.
            lastTime = System.currentTimeMillis();
        }
    }
}
