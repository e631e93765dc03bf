/*
 * Throttles an adapter's item-child click listener the same way: a callback within minDelayTime ms
 * of the last accepted one is dropped, and HookViewHelper installs it with the 500 ms default.
 */
package com.obrevo.baselibrary.utils.hook;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;

/**
 * 防止Adapter重复点击
 */
public class HookOnItemChildClickListener implements OnItemChildClickListener {
    private OnItemChildClickListener listener;
    private long lastTime;
    private long minDelayTime = 500;

    public HookOnItemChildClickListener(OnItemChildClickListener listener) {
        this.listener = listener;
    }

    public HookOnItemChildClickListener(OnItemChildClickListener listener, long minDelayTime) {
        this.listener = listener;
        this.minDelayTime = minDelayTime;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // lastTime starts at 0, so the first click passes; it is updated after the listener
        // returns, even when listener is null.
        if (System.currentTimeMillis() - lastTime > minDelayTime) {
            if (listener != null) {
                listener.onItemChildClick(adapter, view, position);
            }
            lastTime = System.currentTimeMillis();
        }
    }
}
