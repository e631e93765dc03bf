/*
 * Installs the throttling wrappers: for a View it pulls the click listener out through reflection
 * and swaps in a HookOnClickListener, and for an adapter it reads the current item or child
 * listener and sets a wrapped one back. Each call wraps only the listener set at that moment, so
 * it must run after that listener is assigned.
 */
package com.obrevo.baselibrary.utils.hook;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * View防止重复点击
 */
public class HookViewHelper {
    /**
     * View防重复点击，间隔1秒
     */
    public static void hookView(View... views) {
        for (View view : views) {
            // Each view gets its own wrapper and timer, with a 1000 ms window.
            hookView(view, 1000);
        }
    }

    /**
     * View防重复点击
     */
    public static void hookView(long delayTime, View... views) {
        for (View view : views) {
            hookView(view, delayTime);
        }
    }

    /**
     * The listener lives in View's non-public ListenerInfo, so the getListenerInfo method and
     * mOnClickListener field are opened with setAccessible; any exception is printed and, if it
     * comes before the set, leaves the view untouched.
     */
    public static void hookView(View view, long delayTime) {
        try {
            Class viewClazz = Class.forName("android.view.View");
            final Method m = viewClazz.getDeclaredMethod("getListenerInfo");
            m.setAccessible(true);
            final Object listenerInfo = m.invoke(view);
            //get the listener field of the listener info
            final Class listenerInfoClazz = Class.forName("android.view.View$ListenerInfo");
            final Field f = listenerInfoClazz.getDeclaredField("mOnClickListener");
            f.setAccessible(true);
            // With no listener set, origin is null and the wrapper calls nothing.
            final View.OnClickListener origin = (View.OnClickListener) f.get(listenerInfo);
            //replace the listener with our throttling wrapper
            final HookOnClickListener hookedListener = new HookOnClickListener(origin, delayTime);
            f.set(listenerInfo, hookedListener);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 防止快速点击 item事件
     */
    public static void hookItemClickListener(BaseQuickAdapter adapter, long delayTime) {
        if (adapter == null) {
            return;
        }
        OnItemClickListener listener = adapter.getOnItemClickListener();
        // A null adapter or unset listener leaves the adapter unchanged; calling again nests a
        // second wrapper with its own timer.
        if (listener == null) {
            return;
        }
        HookOnItemClickListener hookOnItemClickListener = new HookOnItemClickListener(listener, delayTime);
        adapter.setOnItemClickListener(hookOnItemClickListener);
    }

    /**
     * 防止快速点击childView事件,间隔0.5秒
     */
    public static void hookOnItemChildClickListener(BaseQuickAdapter adapter) {
        if (adapter == null) {
            return;
        }
        OnItemChildClickListener onItemChildClickListener = adapter.getOnItemChildClickListener();
        if (onItemChildClickListener == null) {
            return;
        }
        HookOnItemChildClickListener hookOnItemClickListener = new HookOnItemChildClickListener(onItemChildClickListener);
        adapter.setOnItemChildClickListener(hookOnItemClickListener);
    }
}
