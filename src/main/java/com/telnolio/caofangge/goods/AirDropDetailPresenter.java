/*
 * Fetches one page of objects for an airdrop record and reports the outcome to an
 * IAirDropDetailView. The id and paging values are packed into a map, serialized to JSON with
 * Gson, and sent through ManagerNet.getAirDropDetail on the io scheduler, with results delivered
 * on the main thread. Success goes to onLoadData, a server failure to onLoadError and a network
 * error to onNetError; this presenter shows no toast itself.
 */
package com.telnolio.caofangge.goods;

import com.google.gson.Gson;
import com.telnolio.caofangge.goods.bean.AirdropObjBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AirDropDetailPresenter extends TBasePresenter<IAirDropDetailView> {
    @Override
    protected void start() {

    }

    /**
     * 获取空投详情
     * @param airDropId 空投id
     * @param pageNum 页码
     * @param pageSize 每页数量
     */
    public void getAirdropDetail(int airDropId, int pageNum, int pageSize) {
        Map<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("airDropId", airDropId);
        stringObjectMap.put("pageNum", pageNum);
        stringObjectMap.put("pageSize", pageSize);

        // For airDropId 7, pageNum 1 and pageSize 10 the body is a JSON object with those three
        // keys; their order follows HashMap iteration, not insertion.
        String strEntity = new Gson().toJson(stringObjectMap);
        mSubscriptionList.add(ManagerNet.getAirDropDetail(strEntity)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<AirdropObjBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<AirdropObjBean> t) {
                        // The data is handed over as Object; the activity casts it back to
                        // AirdropObjBean.
                        getView().onLoadData(t.getData());
                    }

                    @Override
                    protected void onFail(String msg, String code) {
                        getView().onLoadError(msg);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));

    }
}
