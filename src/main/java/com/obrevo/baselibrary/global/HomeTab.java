/*
 * Keeps one static, process-wide list of the tabs enabled for the home screen, filled by add and
 * reset by clear. isContainTab checks that list, while the key lookups check every enum constant.
 */
package com.obrevo.baselibrary.global;

import java.util.ArrayList;
import java.util.List;

public class HomeTab {

    /**
     * add does not skip duplicates, so the same tab can appear more than once until clear is
     * called.
     */
    private static List<HomeTabEnum> mList = new ArrayList<>();

    public static void add(HomeTabEnum homeTabEnum) {
        mList.add(homeTabEnum);
    }

    public static void clear() {
        mList.clear();
    }

    public static boolean isContainTab(HomeTabEnum homeTabEnum) {
        return mList.contains(homeTabEnum);
    }

    public static boolean isInclude(String homeTabKey) {
        HomeTabEnum[] values = HomeTabEnum.values();
        boolean include = false;
        for (HomeTabEnum homeTabEnum : values) {
            if (homeTabEnum.getKey().equals(homeTabKey)) {
                include = true;
                break;
            }
        }
        return include;
    }

    /**
     * Falls back to NULL for an unknown or null key, so getHomeTabByKey("member") gives MEMBER and
     * getHomeTabByKey("shop") gives NULL.
     */
    public static HomeTabEnum getHomeTabByKey(String key) {
        HomeTabEnum[] values = HomeTabEnum.values();
        HomeTabEnum homeTab = HomeTabEnum.NULL;
        for (HomeTabEnum homeTabEnum : values) {
            if (homeTabEnum.getKey().equals(key)) {
                homeTab = homeTabEnum;
                break;
            }
        }
        return homeTab;
    }

}
