/*
 * Makes the three network calls behind SetPwdActivity: regCode fetches captcha parameters,
 * commonSendValidateCode submits the solved captcha to request a verification code, and
 * modifyTxPassword submits the new transaction password. Each call subscribes on the IO scheduler,
 * delivers on the main thread, adds its subscription to mSubscriptionList and passes the response
 * data to the matching ISetPwdView method. Server failures are toasted here, while network errors
 * go to the view's onNetError.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.goods.bean.VerifyBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SetPwdPresenter extends TBasePresenter<ISetPwdView> {
    @Override
    protected void start() {
    }

    /**
     * The response data is passed on unchecked; the view's regCode ignores a null bean.
     */
    public void regCode() {
        this.mSubscriptionList.add(ManagerNet.regCode().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<VerifyBean>>() {
            @Override
            protected void onSuccess(BaseResponseBean<VerifyBean> baseResponseBean) {
                SetPwdPresenter.this.getView().regCode(baseResponseBean.getData());
            }

            @Override
            protected void onFail(String message, String code) {
                ToastUtils.showShortToast(message);
            }

            @Override
            protected void onNetError(String message) {
                SetPwdPresenter.this.getView().onNetError(message);
            }
        }));
    }

    /**
     * The three captcha strings are sent under their own names, with clientType fixed to native. A
     * failure leaves the get-code button enabled, because the countdown starts only on success.
     */
    public void commonSendValidateCode(String challenge, String seccode, String validate) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("challenge", challenge);
        hashMap.put("seccode", seccode);
        hashMap.put("validate", validate);
        hashMap.put("clientType", "native");
        this.mSubscriptionList.add(ManagerNet.commonSendValidateCode(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<Boolean>>() {
            @Override
            protected void onSuccess(BaseResponseBean<Boolean> baseResponseBean) {
                SetPwdPresenter.this.getView().commonSendValidateCode(baseResponseBean.getData());
            }

            @Override
            protected void onFail(String message, String code) {
                ToastUtils.showShortToast(message);
            }

            @Override
            protected void onNetError(String message) {
                SetPwdPresenter.this.getView().onNetError(message);
            }
        }));
    }

    /**
     * Both password entries go to the server as typed; the activity has already checked that they
     * match and are at least 6 characters long. A failure leaves the activity open so the user can
     * retry.
     */
    public void modifyTxPassword(String validateCode, String txPassword, String confirmTxPassword) {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("validateCode", validateCode);
        hashMap.put("txPassword", txPassword);
        hashMap.put("confirmTxPassword", confirmTxPassword);
        this.mSubscriptionList.add(ManagerNet.modifyTxPassword(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<Boolean>>() {
            @Override
            protected void onSuccess(BaseResponseBean<Boolean> baseResponseBean) {
                SetPwdPresenter.this.getView().modifyTxPassword(baseResponseBean.getData());
            }

            @Override
            protected void onFail(String message, String code) {
                ToastUtils.showShortToast(message);
            }

            @Override
            protected void onNetError(String message) {
                SetPwdPresenter.this.getView().onNetError(message);
            }
        }));
    }
}
