/*
 * Runs the network calls of the synthesis screen for its view. One posts a synthesis request given
 * as JSON, and the other fetches the list of items to choose from for a synthesis activity. Both
 * calls run on the io scheduler, deliver on the main thread, and are added to mSubscriptionList.
 * Success passes the response data to the view, a failure reply is shown as a short toast, and a
 * network error goes to the view's onNetError.
 */
package com.telnolio.caofangge.home;

import android.content.Context;

import com.telnolio.caofangge.home.bean.SyntheticChooseListBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyntheticProductPresenter extends TBasePresenter<ISyntheticProductlView> {
    @Override
    protected void start() {
    }

    /**
     * Sends the same request as the material-screen presenter, and the caller builds the JSON
     * body.
     */
    public void userCompoundMetaProduct(String json) {
        this.mSubscriptionList.add(ManagerNet.userCompoundMetaProduct(json).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
            @Override
            protected void onSuccess(BaseResponseBean<Object> baseResponseBean) {
                SyntheticProductPresenter.this.getView().userCompoundMetaProduct(baseResponseBean.getData());
            }

            @Override
            protected void onFail(String message, String code) {
                ToastUtils.showShortToast(message);
            }

            @Override
            protected void onNetError(String message) {
                SyntheticProductPresenter.this.getView().onNetError(message);
            }
        }));
    }

    public void getCompoundList(int i, Context context) {
        // The query asks for page 1 with a page size of 1000. One request therefore returns up to
        // 1000 entries, and no further pages are fetched.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("compoundActivityId", i);
        hashMap.put("pageNum", 1);
        hashMap.put("pageSize", 1000);
        this.mSubscriptionList.add(ManagerNet.getCompoundList(hashMap).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<SyntheticChooseListBean>>() {
            @Override
            protected void onSuccess(BaseResponseBean<SyntheticChooseListBean> baseResponseBean) {
                // The view gets the whole SyntheticChooseListBean for that single page.
                SyntheticProductPresenter.this.getView().getCompoundList(baseResponseBean.getData());
            }

            @Override
            protected void onFail(String message, String code) {
                // Only the failure message reaches the user, as a short toast.
                ToastUtils.showShortToast(message);
            }

            @Override
            protected void onNetError(String message) {
                // Network errors are left to the view to report.
                SyntheticProductPresenter.this.getView().onNetError(message);
            }
        }));
    }
}
