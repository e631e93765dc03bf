/*
 * Turns a short key or a web address into a screen change through ARouter. Exact keys open fixed
 * routes or call member and chat services. The member entries choose between switching the main
 * screen's member tab and opening a standalone page, depending on HomeTab's registered tabs. Any
 * http or https address opens the in-app web page with the given title. Any other key only shows
 * an upgrade toast.
 */
package com.obrevo.baselibrary.global;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.bean.MemberUtils;
import com.obrevo.baselibrary.bean.StartMainBean;
import com.obrevo.baselibrary.net.RxBus;
import com.obrevo.baselibrary.service.ICallBack;
import com.obrevo.baselibrary.service.IHuanxinService;
import com.obrevo.baselibrary.service.IMemberEventService;
import com.obrevo.baselibrary.service.IMemberStatusService;
import com.obrevo.baselibrary.utils.ToastUtils;

public class JumpHelper {

    /**
     * Uses flag 0, so the member entries skip the extra openMemberPage call.
     */
    public static void jumpNext(Context context, String url, String title) {
        jumpNext(context, url, title, 0);
    }

    public static void jumpNext(Context context, String url, String title, int flag) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Keys are compared exactly and case-sensitively; only values that match no key reach the
        // final branch.
        if ("message".equals(url)) {
            ARouter.getInstance().build("/users/MessageActivity").navigation();
        } else if ("browseHistory2".equals(url)) {
            ARouter.getInstance().build("/loan/BrowseHistoryActivity").navigation();
        } else if ("account".equals(url)) {
            ARouter.getInstance().build("/users/MyAccountActivity").navigation();
        } else if ("myOrder".equals(url)) {
            ARouter.getInstance().build("/loan/MyOrderActivity").navigation();
        } else if ("question".equals(url)) {//常见问题，不做跳转
        } else if ("RNYJJP".equals(url)) {
            ARouter.getInstance().build("/loan/IndemnifyActivity").navigation();
        } else if ("quotaEvaluation".equals(url)) {//额度评估
            // Members go to the member tab when MEMBER is registered, posting a StartMainBean so
            // the main screen can select that tab. Otherwise they get the standalone member
            // centre. Non-members get the quota page.
            if (MemberUtils.isMember()) {
                if (HomeTab.isContainTab(HomeTabEnum.MEMBER)) {
                    RxBus.postEvent(new StartMainBean(HomeTabEnum.MEMBER), StartMainBean.class);
                    ARouter.getInstance().build("/main/MainActivity").navigation();
                } else {
                    ARouter.getInstance().build("/member/MemberCenterActivity").navigation();
                }
            } else {
                ARouter.getInstance().build("/member/QuotaActivity").navigation();
            }
            if (flag == 1) {
                IMemberEventService service = (IMemberEventService) ARouter.getInstance().build("/member/MemberEventServiceImpl").navigation();
                service.openMemberPage(2);
            }
        } else if ("member".equals(url)) {//会员服务

            // Unlike quotaEvaluation, this branch calls openMemberPage before navigating.
            if (flag == 1) {
                IMemberEventService service = (IMemberEventService) ARouter.getInstance().build("/member/MemberEventServiceImpl").navigation();
                service.openMemberPage(2);
            }

            if (HomeTab.isContainTab(HomeTabEnum.MEMBER)) {
                RxBus.postEvent(new StartMainBean(HomeTabEnum.MEMBER), StartMainBean.class);
                ARouter.getInstance().build("/main/MainActivity").navigation();
            } else {
                ARouter.getInstance().build("/member/MemberCenterActivity").navigation();
            }
        } else if ("complaintAdvice".equals(url)) {//投诉建议
            ARouter.getInstance().build("/users/ComplainActivity").navigation();

        } else if ("customerService".equals(url)) {//在线客服
            IHuanxinService service = (IHuanxinService) ARouter.getInstance().build("/main/HuanxinServiceImpl").navigation();
            service.startHuanxin();
        } else if ("HYTF".equals(url)) {//会员退费
            if (!MemberUtils.isMember()) {
                ToastUtils.showShortToast("您还不是会员");
                return;
            }
            IMemberStatusService service = (IMemberStatusService) ARouter.getInstance().build("/member/MemberStatusServiceImpl").navigation();
            // The context must be an AbsBaseActivity here. A result of 3 opens the refund result
            // page with status 3, any other value opens the refund form, and onFail gives no
            // feedback.
            service.getMemberRefundStatus((AbsBaseActivity) context, new ICallBack() {
                @Override
                public void onSuccess(Object result) {
                    Integer res = (Integer) result;
                    if (3 == res) {
                        ARouter.getInstance().build("/member/MemberRefundResultActivity").withInt("status", 3).navigation();
                    } else {
                        ARouter.getInstance().build("/member/MemberRefundActivity").navigation();
                    }

                }

                @Override
                public void onFail(Object error) {


                }
            });


        } else {
            if (!TextUtils.isEmpty(url) && (url.startsWith("http://") || url.startsWith("https://"))) {
                ARouter.getInstance().build("/loan/LoanWebActivity").withString("pageUrl", url).withString("title", title).navigation();
            } else {
                ToastUtils.showShortToast("请升级到最新版本体验该功能");
            }
        }
    }

}
