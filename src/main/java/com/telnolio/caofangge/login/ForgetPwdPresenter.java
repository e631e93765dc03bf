/*
 * Runs the two network requests of the forgot-password flow: sending a verification code to a
 * phone, then submitting the code with the new password. Each method builds a parameter map, runs
 * the call on the IO scheduler and handles the result on the Android main thread. The Boolean
 * payload of a success goes to the IForgetPwdView, a network error goes to the view's onNetError,
 * and a server-reported failure is shown only as a short toast. Each subscription is added to the
 * inherited mSubscriptionList.
 */
package com.telnolio.caofangge.login;

import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ForgetPwdPresenter extends TBasePresenter<IForgetPwdView> {
    /**
     * Left empty: neither request runs until the view calls one of the methods below.
     */
    @Override
    protected void start() {

    }

    /**
     * description 修改密码获取验证码
     *
     * @methodName modifyPassWordSendCode
     */
    public void modifyPassWordSendCode(String phone) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        // Callbacks arrive on the main thread, so they can touch the view directly.
        Subscription sd = ManagerNet.modifyPassWordSendCode(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Boolean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Boolean> bean) {
                        getView().modifyPassWordSendCode(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String message) {
                        getView().onNetError(message);
                    }
                });
        // Kept in the base presenter's list so the request stays reachable from the presenter.
        mSubscriptionList.add(sd);
    }

    /**
     * description 忘记密码
     *
     * @methodName modifyPassWord
     */
    public void modifyPassWord(String phone, String code, String newPassword, String confirmNewPassword) {
        HashMap<String, Object> map = new HashMap<>();
        // This request names the phone key "telPhone", unlike the "phone" key used when asking for
        // the code.
        map.put("telPhone", phone);
        map.put("code", code);
        map.put("newPassword", newPassword);
        // The two passwords are sent as given; no check that they match happens here.
        map.put("confirmNewPassword", confirmNewPassword);
        Subscription sd = ManagerNet.modifyPassWord(map)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Boolean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Boolean> bean) {
                        getView().modifyPassWord(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String message) {
                        getView().onNetError(message);
                    }
                });
        mSubscriptionList.add(sd);
    }

}
