package com.telnolio.caofangge.goods;

import com.google.gson.Gson;
import com.telnolio.caofangge.goods.bean.AirdropObjBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AirdropObjPresenter extends TBasePresenter<IAirdropObjView> {
    @Override
    protected void start() {
    }

    /**
     * Sends the rows as one JSON string plus the two ids through ManagerNet. The request runs on
     * the io scheduler and its result is delivered on the Android main thread, so the view
     * callbacks can touch widgets. The subscription goes into mSubscriptionList held by the base
     * presenter.
     */
    public void postAirdrop(List<AirdropObjBean.DataBean> data, int airdropId, int metaProductId) {
        Gson gson = new Gson();
        // Gson writes the list as a JSON array, so an empty list is sent as "[]".
        String json = gson.toJson(data);
        mSubscriptionList.add(ManagerNet.postAirdrop(json, airdropId, metaProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> data) {
                        getView().onLoadData(data);
                    }

                    @Override
                    protected void onFail(String msg, String code) {
                        // Only the message reaches the view; the failure code is dropped.
                        getView().onLoadError(msg);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));
    }
}
