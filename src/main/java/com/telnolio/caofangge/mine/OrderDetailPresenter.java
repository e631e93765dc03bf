/*
 * Sends the order-detail screen's four server requests (load detail, cancel, pay and
 * transaction-password check) and hands each payload back to the attached IOrderDetailView. Every
 * call runs its ManagerNet observable on the io scheduler, delivers results on the Android main
 * thread, and adds its subscription to the base presenter's mSubscriptionList. Server failures
 * show the error text as a short toast. Only pay forwards network errors to the view.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.goods.bean.OrderPayBean;
import com.telnolio.caofangge.mine.bean.OrderDetailBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Holds no state of its own; the view it reports to comes from getView() of the base class.
 */
public class OrderDetailPresenter extends TBasePresenter<IOrderDetailView> {

    /**
     * Loads nothing on start, so data arrives only when the view calls one of the request methods.
     */
    @Override
    protected void start() {

    }

    /**
     * Passes orderId straight to ManagerNet.detail, unlike cancelOrder, which wraps it in a
     * parameter map.
     */
    public void detail(int orderId) {
        // Network work runs on the io scheduler and callbacks run on the main thread, so the view
        // can update widgets directly.
        mSubscriptionList.add(
                ManagerNet.detail(orderId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<OrderDetailBean>>() {

                            @Override
                            protected void onSuccess(BaseResponseBean<OrderDetailBean> baseResponseBean) {
                                // Only the getData payload reaches the view; the rest of the
                                // response envelope stays here.
                                getView().detail(baseResponseBean.getData());
                            }

                            @Override
                            protected void onFail(String error, String code) {
                                // The code argument is not used; the user sees only the server's
                                // message text.
                                ToastUtils.showShortToast(error);
                            }

                            @Override
                            protected void onNetError(String message) {

                            }
                        })
        );
    }

    /**
     * Sends the id under the key "orderId" in the request parameter map.
     */
    public void cancelOrder(int orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        mSubscriptionList.add(
                ManagerNet.cancelOrder(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {

                            @Override
                            protected void onSuccess(BaseResponseBean<Object> baseResponseBean) {
                                // The view receives an untyped payload and decides how to use it.
                                getView().cancelOrder(baseResponseBean.getData());
                            }

                            @Override
                            protected void onFail(String error, String code) {
                                ToastUtils.showShortToast(error);
                            }

                            @Override
                            protected void onNetError(String message) {

                            }
                        })
        );
    }

    /**
     * The caller builds the parameter map, so which keys are sent is up to the view.
     */
    public void pay(HashMap<String, Object> paramsMap) {
        mSubscriptionList.add(
                ManagerNet.pay(paramsMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<OrderPayBean>>() {

                            @Override
                            protected void onSuccess(BaseResponseBean<OrderPayBean> baseResponseBean) {
                                getView().pay(baseResponseBean.getData());
                            }

                            @Override
                            protected void onFail(String error, String code) {
                                ToastUtils.showShortToast(error);
                            }

                            @Override
                            protected void onNetError(String message) {
                                // This is the only request in this presenter whose network error
                                // reaches the view, through its onNetError.
                                getView().onNetError(message);
                            }
                        })
        );
    }

    /**
     * Puts the entered password under "txPassword" for the server to check; the view's
     * checkTxPassword is called only from onSuccess.
     */
    public void checkTxPassword(String txPassword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("txPassword", txPassword);
        mSubscriptionList.add(
                ManagerNet.checkTxPassword(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {

                            @Override
                            protected void onSuccess(BaseResponseBean<Object> baseResponseBean) {
                                getView().checkTxPassword(baseResponseBean.getData());
                            }

                            @Override
                            protected void onFail(String error, String code) {
                                ToastUtils.showShortToast(error);
                            }

                            @Override
                            protected void onNetError(String message) {

                            }
                        })
        );
    }
}
