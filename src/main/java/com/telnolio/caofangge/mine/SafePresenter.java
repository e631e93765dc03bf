/*
 * Runs the logout request for the safety screen. ManagerNet.logout is subscribed on the IO
 * scheduler and observed on the main thread. Success hands the response data to ISafeView.logout,
 * and both failure paths show the server or network message as a short toast.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SafePresenter extends TBasePresenter<ISafeView> {
    @Override
    protected void start() {
    }

    public void logout() {
        this.mSubscriptionList.add(ManagerNet.logout().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
            @Override
            protected void onSuccess(BaseResponseBean<Object> baseResponseBean) {
                SafePresenter.this.getView().logout(baseResponseBean.getData());
            }

            @Override
            protected void onFail(String message, String code) {
                // The error code is not read; only the message is shown.
                ToastUtils.showShortToast(message);
            }

            // Network errors are shown to the user as a toast.
            @Override
            protected void onNetError(String message) {
                ToastUtils.showShortToast(message);
            }
        }));
    }
}
