/*
 * Drives the registration screen's two network calls: sending a phone verification code and
 * submitting a new account. Each method builds a parameter map, runs the request on the IO
 * scheduler and delivers the result on the Android main thread. The subscription is kept in
 * mSubscriptionList from TBasePresenter. Success goes to the view's matching callback, a business
 * failure shows a short toast, and a network error goes to the view's onNetError.
 */
package com.telnolio.caofangge.login;

import com.telnolio.caofangge.login.bean.RegisterSuccessBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.dialog.LoadDialog;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RegisterPresenter extends TBasePresenter<IRegisterView> {


    /**
     * 发送验证码
     *
     * @param phone 手机号
     */
    public void sendPhoneCode(String phone, int type) {
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("phone", phone);
        // The request runs on an IO thread, but the callbacks below touch the view and toasts, so
        // observeOn moves delivery to the main thread.
        mSubscriptionList.add(ManagerNet.sendPhoneCode(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<String>>(){
                    @Override
                    protected void onSuccess(BaseResponseBean<String> t) {
                        // The response data string is handed to the view unchanged; this presenter
                        // does not inspect it.
                        getView().sendPhoneCode(t.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));
    }
    /**
     * 账号注册
     */
    public void register(String nationCode, String mobile, String mobileToken, String password, String inviteCode, LoadDialog dialog) {
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("mobile", mobile);
        map.put("mobileToken", mobileToken);
        map.put("password", password);
        // The loading dialog is dismissed only in onFail and onNetError; on success it is left
        // open here, and the view's register callback receives the RegisterSuccessBean.
        mSubscriptionList.add(ManagerNet.register(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<RegisterSuccessBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<RegisterSuccessBean> t) {
                        getView().register(t.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                        // The toast comes before the dismiss, so the user sees the server's
                        // failure message as the loading dialog closes.
                        dialog.dismiss();
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                        dialog.dismiss();
                    }
                }));
    }


    @Override
    protected void start() {

    }


}
