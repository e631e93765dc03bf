/*
 * Requests one page of compound activities for the list screen and hands the resulting
 * SyntheticHomeBean to ISyntheticView.listPage on the main thread. Paging values come straight
 * from the caller; a status of 0 sends no status filter. The request runs on the IO scheduler, and
 * its Subscription is added to the base presenter's mSubscriptionList.
 */
package com.telnolio.caofangge.home;

import android.content.Context;

import com.telnolio.caofangge.home.bean.SyntheticHomeBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SyntheticPresenter extends TBasePresenter<ISyntheticView> {
    @Override
    protected void start() {

    }

    public void listPage(int activityStatus, int pageNum, int pageSize, Context mContext) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("pageNum", pageNum);
        param.put("pageSize", pageSize);
        //合成状态：0=全部 1-筹备中，2-进行中，3-已结束
        if (activityStatus != 0)
            param.put("compoundActivityStatus", activityStatus);
        Subscription subscribe = ManagerNet.listPage(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<SyntheticHomeBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<SyntheticHomeBean> data) {
                        getView().listPage(data.getData());
                    }

                    @Override
                    protected void onFail(String msg, String code) {
                        // A server failure shows its message as a toast and reaches the view.
                        ToastUtils.showShortToast(msg);
                        getView().onNetError(msg);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        // Network errors reach the view without a toast, unlike server failures
                        // above.
                        getView().onNetError(msg);
                    }
                });
        mSubscriptionList.add(subscribe);
    }
}
