/*
 * Loads one page of the rights list for an IMineRightsView. The request runs on the IO scheduler,
 * callbacks arrive on the Android main thread, and the subscription is kept in mSubscriptionList.
 * On success the payload, which may be null, goes to the view's getMineRightsList, and a network
 * error goes to onNetError.
 */
package com.telnolio.caofangge.mine;

import android.app.Activity;

import com.telnolio.caofangge.mine.bean.RightsListBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineRightsPresenter extends TBasePresenter<IMineRightsView> {

    @Override
    protected void start() {

    }

    /**
     * The request map carries only pageNum and pageSize before it is sent to
     * ManagerNet.getBuyWhitelist. For example, the second page of ten is sent as {pageNum=2,
     * pageSize=10}.
     */
    public void getMineRightsList(int pageNum, int pageSize, String content, int type, Activity context) {
        Map<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        mSubscriptionList.add(ManagerNet.getBuyWhitelist(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<RightsListBean>>() {

                    @Override
                    protected void onSuccess(BaseResponseBean<RightsListBean> rightsBeanBaseResponseBean) {
                        getView().getMineRightsList(rightsBeanBaseResponseBean.getData());
                    }

                    // Server failures are shown in a toast; both kinds of failure reach the view.
                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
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
