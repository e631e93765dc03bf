/*
 * Builds and sends the two requests of the shelving flow for EnterShelvesActivity, each with a
 * string-keyed parameter map. Each request runs on the IO scheduler and is observed on the main
 * thread, and its subscription is added to mSubscriptionList. The view sets the order: it calls
 * putAwayToShop only from its checkTxPassword success callback.
 */
package com.telnolio.caofangge.mine;

import android.app.Activity;

import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class EnterShelvesPresenter extends TBasePresenter<IEnterShelvesView> {

    @Override
    protected void start() {

    }
    /**
     * Sends a map with the single key "txPassword". On failure only the server message is toasted
     * and the view receives no callback.
     */
    public void checkTxPassword(String txPassword){
        Map<String, Object> map = new HashMap<>();
        map.put("txPassword", txPassword);
        mSubscriptionList.add(ManagerNet.checkTxPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> t) {
                        getView().checkTxPassword(t.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String message) {

                    }
                }));
    }

    /**
     * The price goes into the map as the raw Intent string, not as a number, while count, id and
     * userId are ints.
     */
    public void putAwayToShop(int count,int id,String price,int userId,Activity activity){
        Map<String, Object> map = new HashMap<>();
        map.put("count", count);
        map.put("id", id);
        map.put("price", price);
        map.put("userId", userId);
        mSubscriptionList.add(ManagerNet.putAwayToShop(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> t) {
                        getView().putAwayToShop(t.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                        // A failed shelving request shows the message and then finishes the
                        // supplied activity, which closes the shelving screen.
                        activity.finish();
                    }

                    @Override
                    protected void onNetError(String message) {
                        // Network errors reach the view here, unlike in checkTxPassword;
                        // EnterShelvesActivity's onNetError is empty.
                        getView().onNetError(message);

                    }
                }));

    }
}
