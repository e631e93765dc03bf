/*
 * Turns RxJava subscriber callbacks into three abstract hooks for subclasses. onSuccess receives
 * each emitted value after it has been logged, and onFail or onNetError receives a localized
 * message when the request errors. onError checks connectivity first, then timeout, then HTTP
 * status, and treats anything else as a generic failure. The first three cases also show a toast.
 */
package com.telnolio.caofangge.model;

import com.telnolio.caofangge.R;
import com.obrevo.baselibrary.utils.LogUtils;
import com.obrevo.baselibrary.utils.NetworkUtils;
import com.obrevo.baselibrary.utils.ResUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract  class RxSubscribeString<T> extends Subscriber<T> {
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onNext(T t) {
        // Each emitted value must be a String, because the cast runs before the try block. Only
        // failures in logging or in onSuccess are caught, logged and then dropped, and they never
        // reach onError.
        String s = (String) t;
        try{
            LogUtils.e("guige", s);
            onSuccess(t);
        }catch (Exception e){
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }

    }



    @Override
    public void onError(Throwable e) {
        try {

            e.printStackTrace();
            LogUtils.e("请求失败:" + e.getMessage());
            // Connectivity is checked first, so a timeout or HTTP error that happens while offline
            // is still reported as a network error. The remaining branches run only when a
            // connection is up.
            if (!NetworkUtils.isConnected()) {
                ToastUtils.showShortToast(ResUtils.getString(R.string.base_netError));
                onNetError(ResUtils.getString(R.string.base_netError));
            } else if (e instanceof SocketTimeoutException) {
                ToastUtils.showShortToast("连接超时");
                onFail(ResUtils.getString(R.string.connect_time_out));
            } else if (e instanceof HttpException) {
                ToastUtils.showShortToast(ResUtils.getString(R.string.server_error));
                onNetError(ResUtils.getString(R.string.server_error));
            } else {
                // Any other throwable, such as a parse error, calls onFail without a toast.
                onFail(ResUtils.getString(R.string.base_request_failed));

            }
        }catch (Exception e2) {
            e2.printStackTrace();
            LogUtils.e(e2.getMessage());
        }
    }

    /**
     * 请求成功
     */
    protected abstract void onSuccess(T t);

    /**
     * 请求失败
     */
    protected abstract void onFail(String reason);

    /**
     * 网络未连接或服务器错误
     */
    protected abstract void onNetError(String reason);


}
