/*
 * Sends the certification request JSON built by the activity and reports the result on the main
 * thread. A success passes the response data to the view's add, a failure message is shown as a
 * toast, and a network error goes to the view's onNetError. The subscription is held in
 * mSubscriptionList from the base presenter.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ArtistCertificationPresenter extends TBasePresenter<IArtistView> {
    @Override
    protected void start() {

    }
    //提交用户认证申请
    public void add(String params){
        mSubscriptionList.add(ManagerNet.add(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> bean) {
                        getView().add(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String errorMsg) {
                        getView().onNetError(errorMsg);
                    }
                }));
    }
}
