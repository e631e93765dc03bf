/*
 * Base subscriber for envelope responses whose failure callback takes only a message. Code 111111
 * goes to onSuccess, and any other code passes getMsg to onFail. Network loss and HTTP errors go
 * to onNetError, while timeouts and other errors go to onFail. Every branch except the last also
 * shows a toast.
 */
package com.obrevo.baselibrary.net;

import android.content.Context;

import com.obrevo.baselibrary.R;
import com.obrevo.baselibrary.dialog.DialogLogin;
import com.obrevo.baselibrary.utils.LogUtils;
import com.obrevo.baselibrary.utils.NetworkUtils;
import com.obrevo.baselibrary.utils.ResUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.net.SocketTimeoutException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class RxSubscribeError<T> extends Subscriber<T> {

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onNext(T t) {
        // The cast sits outside the try, so a value that is not a BaseResponseBean throws out of
        // onNext.
        BaseResponseBean incomeResult = (BaseResponseBean) t;
        try {
            //业务处理错误
            if ("111111".equals(incomeResult.getCode())) {
                onSuccess(t);
            } else {
                // The server code is dropped, so subclasses see only the message.
                onFail(incomeResult.getMsg());
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.e(e.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        try {
            e.printStackTrace();
            LogUtils.e("请求失败:" + e.getMessage());
            // Being offline is tested first, so it wins over the timeout and HTTP error checks.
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
                onFail(ResUtils.getString(R.string.base_request_failed));
            }

        } catch (Exception e2) {
            // Errors thrown during this handling are only logged, with no callback, unlike
            // RxSubscribe.
            e2.printStackTrace();
            LogUtils.e(e2.getMessage());
        }

    }

    @Override
    public void onCompleted() {
    }

    protected abstract void onSuccess(T t);

    protected abstract void onFail(String error);

    protected abstract void onNetError(String error);

    private void showLogin(Context context) {
        // With a null context nothing is shown; otherwise the shared DialogLogin instance is
        // displayed.
        if (context == null) {
            return;
        }
        DialogLogin.getInstance().show(context);

    }


}
