/*
 * Runs the two network calls of the synthesis-with-materials screen for its view. One fetches the
 * material list for an activity id, and the other posts a synthesis request given as JSON. Each
 * call runs on the io scheduler, delivers on the main thread, and is added to mSubscriptionList.
 * Success hands the response data to the matching view method. A failure reply shows its message
 * as a toast, and a network error goes to the view's onNetError.
 */
package com.telnolio.caofangge.home;

import android.content.Context;

import com.telnolio.caofangge.home.bean.SyntheticAppointListBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyntheticProductAppointPresenter extends TBasePresenter<ISyntheticProductlAppointView> {
    @Override
    protected void start() {
    }

    public void getCompoundProductList(int i, Context context) {
        this.mSubscriptionList.add(ManagerNet.getCompoundProductList(i).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<List<SyntheticAppointListBean>>>() {
            @Override
            protected void onSuccess(BaseResponseBean<List<SyntheticAppointListBean>> baseResponseBean) {
                // Whatever list the response holds replaces the activity's dataBeans and adapter.
                SyntheticProductAppointPresenter.this.getView().getCompoundProductList(baseResponseBean.getData());
            }

            // Failures are reported to the user. The activity keeps its previous list, which starts empty.
            @Override
            protected void onFail(String message, String code) {
                ToastUtils.showShortToast(message);
            }

            @Override
            protected void onNetError(String message) {
                // The activity shown here leaves onNetError empty, so a network error on this call
                // shows nothing.
                SyntheticProductAppointPresenter.this.getView().onNetError(message);
            }
        }));
    }

    public void userCompoundMetaProduct(String json) {
        this.mSubscriptionList.add(ManagerNet.userCompoundMetaProduct(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
            @Override
            protected void onSuccess(BaseResponseBean<Object> baseResponseBean) {
                // On success, the view opens the result screen and finishes.
                SyntheticProductAppointPresenter.this.getView().userCompoundMetaProduct(baseResponseBean.getData());
            }

            @Override
            protected void onFail(String message, String code) {
                // Only the failure message is shown, as a short toast; the view is not
                // told.
                ToastUtils.showShortToast(message);
            }

            @Override
            protected void onNetError(String message) {
                // As with the list call, a network error is passed only to the view.
                SyntheticProductAppointPresenter.this.getView().onNetError(message);
            }
        }));
    }
}
