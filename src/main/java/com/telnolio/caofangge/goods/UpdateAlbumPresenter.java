/*
 * Sends the album screen's network requests: an upload, creating an album and updating one. Each
 * call builds an Observable through ManagerNet, subscribes on the IO scheduler, delivers on the
 * main thread, and passes the response's data string to the matching view callback. Every
 * subscription is added to mSubscriptionList, which it shares with the base presenter. A server
 * failure shows its message as a short toast and ignores the code, and a network error goes to the
 * view's onNetError. start does nothing.
 */
package com.telnolio.caofangge.goods;

import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UpdateAlbumPresenter extends TBasePresenter<IUpdateAlbumView> {
    @Override
    protected void start() {

    }


    /**
     * Uploads the given string through ManagerNet.video and returns the server's data string
     * through the view's uploader callback.
     */
    public void uploader(String video) {
        mSubscriptionList.add(ManagerNet.video(video).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<String>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<String> resultBean) {
                        // Only the data field of the response reaches the view; the rest of the
                        // bean is dropped here.
                        getView().uploader(resultBean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // The failure code is not used; the user sees only the message.
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String error) {
                        getView().onNetError(error);
                    }
                }));
    }

    public void addAlbum(String logo, String name, String description) {
        // Sized for the three request fields logo, name and description.
        HashMap<String, Object> paramsMap = new HashMap<String, Object>(3);
        paramsMap.put("logo", logo);
        paramsMap.put("name", name);
        paramsMap.put("description", description);
        // The subscription is kept in the shared list instead of being discarded.
        mSubscriptionList.add(ManagerNet.addAlbum(paramsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<String>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<String> resultBean) {
                        getView().addAlbum(resultBean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String error) {
                        getView().onNetError(error);
                    }
                }));
    }

    /**
     * Sends the same fields as addAlbum plus the album id, so the server knows which album to
     * change.
     */
    public void updateAlbum(int id, String logo, String name, String description) {
        HashMap<String, Object> paramsMap = new HashMap<String, Object>(3);
        // The int id is boxed to an Integer in the map, next to the three string fields.
        paramsMap.put("id", id);
        paramsMap.put("logo", logo);
        paramsMap.put("name", name);
        paramsMap.put("description", description);
        mSubscriptionList.add(ManagerNet.updateAlbum(paramsMap).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<String>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<String> resultBean) {
                        getView().updateAlbum(resultBean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String error) {
                        getView().onNetError(error);
                    }
                }));
    }
}
