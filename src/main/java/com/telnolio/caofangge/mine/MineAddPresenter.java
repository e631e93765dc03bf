/*
 * Sends network requests for the user's shop list and for ManagerNet.soldOut, and reports the
 * results to an IMineAddView. Each request runs on the io scheduler, is delivered on the Android
 * main thread and is added to mSubscriptionList, which the base presenter holds. The view is
 * fetched with getView() when a result arrives, not when the call starts.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.MineAddBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineAddPresenter extends TBasePresenter<IMineAddView> {

    /**
     * Sends pageNum, pageSize and state as a map. On success the MineAddBean data goes to
     * view.getMyShopList, and either kind of failure reaches view.onNetError.
     */
    public void getMyShopList(int state, int pageNum, int pageSize) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("pageNum", pageNum);  //当前页
        data.put("pageSize", pageSize);  //行数
        data.put("state", state);
        mSubscriptionList.add(ManagerNet
                .getMyShopList(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<MineAddBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<MineAddBean> bean) {
                        getView().getMyShopList(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // Server failures show a toast and are passed on to the view.
                        ToastUtils.showShortToast(message);
                        getView().onNetError(message);
                    }

                    @Override
                    protected void onNetError(String e) {
                        getView().onNetError(e);
                    }
                }));
    }

    /**
     * Sends shopId to ManagerNet.soldOut. A server failure here only shows a toast and is not
     * forwarded to the view, while a network error is.
     */
    public void soldOut(int shopId) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("shopId", shopId);  //商品ID
        mSubscriptionList.add(ManagerNet
                .soldOut(data)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> bean) {
                        getView().soldOut(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String e) {
                        getView().onNetError(e);
                    }
                }));
    }

    /**
     * There is no start-up work; requests begin only when getMyShopList or soldOut is called.
     */
    @Override
    protected void start() {

    }
}
