/*
 * Requests one page of the user's synthesis records by sending pageNum and pageSize as a map to
 * ManagerNet.getUserMetaProductCompoundList, then hands the payload to an IMineSyntheticView. The
 * request runs on the IO scheduler, results arrive on the Android main thread, and the
 * subscription is added to mSubscriptionList. Every failure path ends in the view's onNetError, so
 * the view handles server and network errors the same way.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.MineSyntheticRecordBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 合成记录
 */
public class MineSyntheticPresenter extends TBasePresenter<IMineSyntheticView> {

    @Override
    protected void start() {

    }

    public void getUserMetaProductCompoundList(int pageNum, int pageSize) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        mSubscriptionList.add(ManagerNet.getUserMetaProductCompoundList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<MineSyntheticRecordBean>>() {

                    @Override
                    protected void onSuccess(BaseResponseBean<MineSyntheticRecordBean> mineSyntheticRecordBeanBaseResponseBean) {
                        // The unwrapped record bean, null included, goes straight to the view; all
                        // paging state stays with the view.
                        getView().getUserMetaProductCompoundList(mineSyntheticRecordBeanBaseResponseBean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // Server failures show a toast and reach the view, as network errors do.
                        ToastUtils.showShortToast(message);
                        getView().onNetError(message);
                    }

                    @Override
                    protected void onNetError(String message) {
                        getView().onNetError(message);
                    }
                })
        );
    }
}
