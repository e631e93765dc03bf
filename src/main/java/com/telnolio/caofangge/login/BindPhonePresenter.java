/*
 * Issues the bind-phone network calls for IBindPhoneView: sendPhoneCode requests a verification
 * code and login submits the bind. Each call goes through ManagerNet on an io thread, with results
 * delivered on the Android main thread. On success the response data goes to the matching view
 * callback; a server failure is shown as a toast, and a network error goes to the view's
 * onNetError. Each subscription is added to mSubscriptionList, inherited from TBasePresenter.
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

public class BindPhonePresenter extends TBasePresenter<IBindPhoneView> {
    public void sendPhoneCode(String phone, int type) {
        // Only the phone is placed in this request; the capacity of 2 is just a starting size.
        HashMap<String, Object> params = new HashMap<>(2);
        params.put("phone", phone);
        // Work runs on Schedulers.io and callbacks run on the main thread, so the view callbacks
        // below can update widgets directly.
        Subscription subscribe = ManagerNet.sendPhoneCode(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<String>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<String> data) {
                        // The activity shows this string as a toast and then starts its countdown.
                        getView().sendPhoneCode(data.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // Only the failure message is toasted; the view's onLoadError is not
                        // called.
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String error) {
                        getView().onNetError(error);
                    }
                });
        mSubscriptionList.add(subscribe);

    }

    public void login(String mobile, String mobileToken, int userId) {
        // Five entries go into a map with an initial capacity of 2; HashMap grows to fit them.
        HashMap<String, Object> params = new HashMap<>(2);
        // loginType 2 and isFillTelPhone true are the same for every bind request, and the typed
        // code is sent as mobileToken.
        params.put("loginType", 2);
        params.put("isFillTelPhone",true);
        params.put("mobile", mobile);
        params.put("mobileToken", mobileToken);
        params.put("userId", userId);
        Subscription subscribe = ManagerNet.login(params).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<LoginSuccessBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<LoginSuccessBean> data) {
                        // Passes on the LoginSuccessBean, whose token and userId the activity
                        // saves.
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
        // Added to the same inherited list as the code request's subscription.
        mSubscriptionList.add(subscribe);
    }

    @Override
    protected void start() {

    }
}
