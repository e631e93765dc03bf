/*
 * Sends an enterprise-certification request built from a caller-supplied parameter string and
 * routes the outcome back to the screen. The network call runs on the IO scheduler and its result
 * is observed on the Android main thread, with the subscription kept in the inherited
 * mSubscriptionList. On success the response data goes to the view's orgAuth, a business failure
 * shows the server message as a short toast, and a network error is forwarded to the view's
 * onNetError.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.EnterpriseBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 企业认证页
 */
public class EnterpriseCertificationPresenter extends TBasePresenter<IEnterpriseCertificationView> {

    /**
     * start() is empty, so nothing is requested when the presenter starts; certification runs only
     * when orgAuth is called.
     */
    @Override
    protected void start() {

    }

    //企业认证
    public void orgAuth(String params) {
        mSubscriptionList.add(ManagerNet.orgAuth(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<EnterpriseBean>>() {

                    @Override
                    protected void onSuccess(BaseResponseBean<EnterpriseBean> baseResponseBean) {
                        getView().orgAuth(baseResponseBean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        //错误返回
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        //网络错误
                        getView().onNetError(msg);
                    }

                }));
    }
}
