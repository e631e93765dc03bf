/*
 * Sends the phone-code request and the login request on behalf of an ILoginView. Each call builds
 * a parameter map, runs the request on the io scheduler, delivers the result on the Android main
 * thread and adds the Subscription to mSubscriptionList. On success the data goes to the matching
 * view method. A server failure shows its message in a short toast, and a network error goes to
 * the view's onNetError.
 */
package com.telnolio.caofangge.login;

import com.telnolio.caofangge.login.bean.LoginSuccessBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs the network calls for LoginActivity, in the same way as BindPhonePresenter.
 */
public class LoginPresenter extends TBasePresenter<ILoginView> {
    public void sendPhoneCode(String phone, int type) {
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("phone", phone);
        // subscribeOn moves the request off the calling thread, and observeOn brings the callbacks
        // back to the main thread, where the view can be updated.
        Subscription subscribe = ManagerNet.sendPhoneCode(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<String>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<String> data) {
                        // Passes only the inner data of the response to the view, not the wrapper.
                        getView().sendPhoneCode(data.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // Failures go to a toast rather than to the view, so the view gets no
                        // callback for a server-side failure such as a rejected code.
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String error) {
                        getView().onNetError(error);
                    }
                });
        // Keeps the Subscription in the list inherited from TBasePresenter; this is the only
        // reference through which the request can later be cancelled.
        mSubscriptionList.add(subscribe);
    }

    /**
     * loginType 1: 账号 + 密码; 2: 手机号 + 验证码 (未注册的手机号自动注册)
     */
    public void login(String account, String pwdOrCode, int loginType) {
        // A capacity of 3 matches the three keys that each branch puts: loginType plus two
        // credential keys.
        HashMap<String, Object> params = new HashMap<>(3);
        params.put("loginType", loginType);
        // Any loginType other than 1 takes the mobile branch. For example, 2 sends account as
        // mobile and pwdOrCode as mobileToken.
        if (loginType == 1) {
            params.put("account", account);
            params.put("password", pwdOrCode);
        } else {
            params.put("mobile", account);
            params.put("mobileToken", pwdOrCode);
        }
        Subscription subscribe = ManagerNet.login(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<LoginSuccessBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<LoginSuccessBean> data) {
                        getView().login(data.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String error) {
                        getView().onNetError(error);
                    }
                });
        mSubscriptionList.add(subscribe);
    }

    /**
     * Left empty; the presenter starts no work until sendPhoneCode or login is called.
     */
    @Override
    protected void start() {

    }
}
