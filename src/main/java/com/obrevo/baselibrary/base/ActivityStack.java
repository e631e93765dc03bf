/*
 * Keeps a process-wide record of live activities in creation order, so code with no activity
 * reference can reach the newest one.
 */
package com.obrevo.baselibrary.base;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity栈：BaseActivity在onCreate时入栈，onDestroy时出栈
 */
public class ActivityStack {

    private static final Stack<Activity> activities = new Stack<>();

    public static void push(Activity activity) {
        activities.push(activity);
    }

    public static void pop(Activity activity) {
        // remove is used instead of pop, so an activity destroyed out of order is removed wherever
        // it sits, and one that was never pushed is ignored.
        activities.remove(activity);
    }

    /**
     * 栈顶Activity，不出栈；栈为空时返回null
     */
    public static Activity getTopActivityNoRemove() {
        return activities.isEmpty() ? null : activities.peek();
    }
}
