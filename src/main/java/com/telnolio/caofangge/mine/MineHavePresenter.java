/*
 * Issues the list, listing, account-state and box-open requests for the owned-items screen and
 * returns each result to the view. Each call builds its parameters, runs the request on the IO
 * scheduler, delivers callbacks on the Android main thread and adds the subscription to the
 * presenter's subscription list. Success hands the response's data to the matching view method.
 * Failures are handled per request: some show a toast, some go through the view's onNetError, and
 * one is ignored.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.BlindBoxBean;
import com.telnolio.caofangge.mine.bean.MyGoodsBean;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineHavePresenter extends TBasePresenter<IMineHaveView> {
    @Override
    protected void start() {
    }

    /**
     * type goes out as showType, with normal or blindBox coming from the activity's tabs; pageNum
     * is 1-based as the activity counts it.
     */
    public void getMetaProductList(int pageNum, int pageSize, String type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("showType", type);
        mSubscriptionList.add(ManagerNet.getMetaProductList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<MyGoodsBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<MyGoodsBean> network) {
                        // The data may be null, and the view handles a null page itself.
                        getView().getMetaProductList(network.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // A server failure shows a toast and is passed on to the view.
                        ToastUtils.showShortToast(message);
                        getView().onNetError(message);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));
    }

    /**
     * Parameter names match the sale dialog's extras. A server failure only shows a toast and does
     * not reach the view.
     */
    public void putAwayToShop(int count, int id, String price, int userId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", count);
        map.put("id", id);
        map.put("price", price);
        map.put("userId", userId);
        mSubscriptionList.add(ManagerNet.putAwayToShop(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> network) {
                        getView().putAwayToShop(network.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));
    }

    /**
     * Takes no parameters; on success the view replaces its stored bind state. A network error is
     * ignored, which leaves the view's earlier value in place.
     */
    public void getRealAuthAndBindAccount() {
        mSubscriptionList.add(ManagerNet.getRealAuthAndBindAccount().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<RealAuthAndBindBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<RealAuthAndBindBean> network) {
                        getView().getRealAuthAndBindAccount(network.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String msg) {

                    }
                }));
    }

    /**
     * The result goes to the view's openBlindBox, which ignores null data. A network error reaches
     * onNetError, which on the owned-items screen resets the refresh and load-more indicators and
     * lowers pageNum only when a load-more is running.
     */
    public void openBlindBox(int id) {
        mSubscriptionList.add(ManagerNet.openBox(id).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<BlindBoxBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<BlindBoxBean> network) {
                        getView().openBlindBox(network.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));
    }
}
