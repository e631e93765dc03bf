/*
 * Tracks opened activities in one static list so they can all be finished together, pruning
 * finishing or destroyed entries on each add.
 */
package com.telnolio.caofangge.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 记录打开的页面, 退出登录时一次关闭
 */
public class ActivityCollector {
    /**
     * Static, so entries live as long as the process; nothing synchronizes access to it.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void addActivity(Activity activity) {
        // Walks backwards so that removing index i does not shift entries that are still to be
        // checked.
        for (int i = activities.size() - 1; i >= 0; i--) {
            if (activities.get(i).isFinishing() || activities.get(i).isDestroyed()) {
                activities.remove(i);
            }
        }
        activities.add(activity);
    }

    public static void finishAll() {
        for (Activity activity : activities) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop, because removing entries inside the for-each would throw
        // ConcurrentModificationException.
        activities.clear();
    }
}
