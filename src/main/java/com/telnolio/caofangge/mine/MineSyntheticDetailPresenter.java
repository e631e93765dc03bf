/*
 * Fetches the detail entries of one synthesis record by id and passes the list to an
 * ISyntheticRecordDetailView. The request runs on the IO scheduler, callbacks arrive on the
 * Android main thread, and the subscription is kept in mSubscriptionList. A server failure only
 * shows a short toast with no view callback, while a network error is forwarded to the view's
 * onNetError.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.SyntheticRecordDetailBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 合成记录
 */
public class MineSyntheticDetailPresenter extends TBasePresenter<ISyntheticRecordDetailView> {

    @Override
    protected void start() {

    }

    public void getCompoundDetailList(int id) {
        mSubscriptionList.add(ManagerNet.getCompoundDetailList(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<List<SyntheticRecordDetailBean>>>() {

                    @Override
                    protected void onSuccess(BaseResponseBean<List<SyntheticRecordDetailBean>> listBaseResponseBean) {
                        // The list is handed over as returned; nothing here checks it for null or
                        // emptiness.
                        getView().getCompoundDetailList(listBaseResponseBean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String message) {
                        getView().onNetError(message);
                    }
                })
        );
    }
}
