/*
 * Issues the two airdrop list requests for an IMyAirDropView, each passing pageSize and then
 * pageNum to ManagerNet. Each chain runs the request on the IO scheduler, delivers callbacks on
 * the Android main thread, and stores its subscription in mSubscriptionList. Both methods route
 * results the same way: data to onLoadData, server failures to onLoadError, and network failures
 * to onNetError. The view therefore cannot tell which request answered and relies on its own type
 * field.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.AirDropRecordBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyAirDropPresenter extends TBasePresenter<IMyAirDropView> {
    @Override
    protected void start() {

    }

    /**
     * Called by the fragment for any type other than 0. The parameter order is pageSize before
     * pageNum, and swapping them at a call site still compiles because both are int.
     */
    public void getAirDropList( int pageSize,  int pageNum) {
        mSubscriptionList.add(ManagerNet.getAirDropRecordList(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<AirDropRecordBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<AirDropRecordBean> bean) {
                        getView().onLoadData(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        getView().onLoadError(message);
                    }

                    @Override
                    protected void onNetError(String message) {
                        getView().onNetError(message);
                    }
                })
        );
    }

    /**
     * Called for type 0; it differs from getAirDropList only in the ManagerNet endpoint it calls.
     */
    public void getAirDropGetList( int pageSize,  int pageNum) {
        mSubscriptionList.add(ManagerNet.getAirDropGetList(pageSize, pageNum)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<AirDropRecordBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<AirDropRecordBean> bean) {
                        getView().onLoadData(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        getView().onLoadError(message);
                    }

                    @Override
                    protected void onNetError(String message) {
                        getView().onNetError(message);
                    }
                })
        );
    }
}
