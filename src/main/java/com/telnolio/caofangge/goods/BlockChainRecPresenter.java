/*
 * Loads one page of blockchain records for a product and reports the outcome to
 * IBlockChainRecView. The response data goes to listChainRecord, and both server failures and
 * network errors go to onNetError. The request runs on the IO scheduler, its callbacks run on the
 * main thread, and its subscription is added to mSubscriptionList.
 */
package com.telnolio.caofangge.goods;

import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.bean.ChainRecordBean;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BlockChainRecPresenter extends TBasePresenter<IBlockChainRecView> {

    @Override
    protected void start() {
    }

    public void listChainRecord(boolean onlySelf, int pageNum, int pageSize, int metaProductId){
        // For example, the arguments (false, 1, 10, 42) send onlySelf false, pageNum 1 and
        // pageSize 10 for metaProductId 42.
        Map<String,Object> map=new HashMap<>();
        map.put("onlySelf",onlySelf);
        map.put("metaProductId",metaProductId);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        mSubscriptionList.add(ManagerNet.listChainRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<ChainRecordBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<ChainRecordBean> bean) {
                        // The data is passed on even when null; the activity's listChainRecord
                        // checks for that case.
                        getView().listChainRecord(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // A failure is passed to the view like a network error, so its refresh and
                        // load-more indicators are closed and the message is shown there.
                        getView().onNetError(message);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);

                    }
                }));

    }
}
