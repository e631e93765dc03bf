/*
 * Runs the order screen's three network calls and reports their results to the attached view. Each
 * call builds a parameter map, subscribes on the IO scheduler, delivers on the Android main
 * thread, and adds its Subscription to the base presenter's mSubscriptionList. Only the data part
 * of a successful response is passed to the view.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.goods.bean.OrderPayBean;
import com.telnolio.caofangge.mine.bean.OrderListBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class OderListPresenter extends TBasePresenter<IOderListView> {
    @Override
    protected void start() {
    }

    /**
     * When orderStatus is 100, it is left out of the request; any other value is sent. Example:
     * orderList(2, 10, 1, id, 100) sends only pageNum 2, pageSize 10 and type 1.
     */
    public void orderList(int pageNum, int pageSize, int type, int userId, int orderStatus) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("type", type);
        if (orderStatus != 100) {
            map.put("orderStatus", orderStatus);
        }
        mSubscriptionList.add(ManagerNet.orderList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<OrderListBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<OrderListBean> result) {
                        getView().orderList(result.getData());
                    }

                    @Override
                    protected void onFail(String reason, String code) {
                        // On failure a toast is shown and the view is told, so its list stops loading.
                        ToastUtils.showShortToast(reason);
                        getView().onNetError(reason);
                    }

                    @Override
                    protected void onNetError(String className) {
                        // A network error goes to onNetError without a toast, so the fragment can
                        // roll back pageNum and end its spinners.
                        getView().onNetError(className);
                    }
                }));
    }

    /**
     * Requests payment parameters using the map built by the fragment, which holds orderId. A
     * server rejection only shows a toast, while a network error goes to the view's onNetError.
     */
    public void pay(HashMap<String, Object> map) {
        mSubscriptionList.add(ManagerNet.pay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<OrderPayBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<OrderPayBean> result) {
                        getView().pay(result.getData());
                    }

                    @Override
                    protected void onFail(String reason, String code) {
                        ToastUtils.showShortToast(reason);
                    }

                    @Override
                    protected void onNetError(String className) {
                        getView().onNetError(className);
                    }
                }));
    }

    /**
     * Sends the entered password as txPassword. Only a success reaches the view, which then starts
     * the payment; a rejection only shows the toast.
     */
    public void checkTxPassword(String passContent) {
        HashMap<String, Object> map = new HashMap<String, Object>();
        map.put("txPassword", passContent);
        mSubscriptionList.add(ManagerNet.checkTxPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> result) {
                        getView().checkTxPassword(result.getData());
                    }

                    @Override
                    protected void onFail(String reason, String code) {
                        ToastUtils.showShortToast(reason);
                    }

                    @Override
                    protected void onNetError(String className) {

                    }
                }));
    }
}
