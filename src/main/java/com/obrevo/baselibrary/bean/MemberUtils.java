/*
 * Keeps one process-wide UserMemberInfoBean in a static field. Replacing it posts
 * "member_status_change" on RxBus only when both the old and new beans are non-null and their
 * imember values differ, so the first set or a clear to null posts nothing.
 */
package com.obrevo.baselibrary.bean;

import com.obrevo.baselibrary.net.RxBus;

public class MemberUtils {

    private static UserMemberInfoBean userMemberInfoBean;

    /**
     * Lazily creates an empty bean with imember 0, so this never returns null.
     */
    public static UserMemberInfoBean getUserMemberInfoBean() {
        if (userMemberInfoBean == null) {
            userMemberInfoBean = new UserMemberInfoBean();
        }
        return userMemberInfoBean;
    }

    public static synchronized void setUserMemberInfoBean(UserMemberInfoBean user) {
        boolean isChange = false;
        if (userMemberInfoBean != null && user != null && userMemberInfoBean.getImember() != user.getImember()) {
            isChange = true;
        }
        MemberUtils.userMemberInfoBean = user;
        if (isChange) {
            RxBus.postEvent("member_status_change", String.class);
        }
    }

    /**
     * 是否是会员
     *
     * @return true：是会员  false:不是会员
     */
    public static boolean isMember() {
        return userMemberInfoBean != null && userMemberInfoBean.getImember() == 1;
    }

}
