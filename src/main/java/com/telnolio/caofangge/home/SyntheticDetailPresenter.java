/*
 * Fetches data for the compound detail screen: Syntheticdetail loads one activity and
 * listPageMaterial loads its materials. Both requests run on the IO scheduler, deliver results on
 * the main thread to the matching ISyntheticDetailView method, and add their Subscription to
 * mSubscriptionList from the base presenter. A server failure only shows its message as a toast,
 * while a network error goes to the view's onNetError, which is empty in SyntheticDetailActivity.
 * start has no work to do.
 */
package com.telnolio.caofangge.home;

import android.content.Context;

import com.telnolio.caofangge.home.bean.SyntheticDetailBean;
import com.telnolio.caofangge.home.bean.SyntheticNeedBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyntheticDetailPresenter extends TBasePresenter<ISyntheticDetailView> {
    @Override
    protected void start() {

    }
    public void Syntheticdetail(int id, Context mContext) {
        Subscription subscribe = ManagerNet.Syntheticdetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<SyntheticDetailBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<SyntheticDetailBean> data) {
                        // Only the inner data of the response reaches the view, not the wrapper.
                        getView().Syntheticdetail(data.getData());
                    }

                    @Override
                    protected void onFail(String msg, String code) {
                        // A failure only shows a toast and the view keeps its earlier data.
                        // Network errors are passed to the view, as in listPageMaterial.
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                });
        mSubscriptionList.add(subscribe);
    }

    public void listPageMaterial(int id, Context mContext) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("id", id);
        // One request for page 1 with a page size of 1000 fetches the whole material list, and the
        // activity treats that single page as complete.
        param.put("pageNum", 1);
        param.put("pageSize", 1000);
        Subscription subscribe = ManagerNet.listPageMaterial(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<SyntheticNeedBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<SyntheticNeedBean> data) {
                        getView().listPageMaterial(data.getData());
                    }

                    @Override
                    protected void onFail(String msg, String code) {
                        // The view is not called here, so the list keeps whatever rows it showed
                        // before.
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                });
        mSubscriptionList.add(subscribe);
    }
}
