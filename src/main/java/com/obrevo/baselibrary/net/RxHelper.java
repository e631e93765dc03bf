/*
 * Supplies a reusable transformer, applied with compose, that runs the upstream work on the io
 * scheduler and delivers results on the Android main thread.
 */
package com.obrevo.baselibrary.net;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RxHelper {

    /**
     * 在io线程请求，主线程回调
     */
    public static <T> Observable.Transformer<T, T> switchSchedulers() {
        return new Observable.Transformer<T, T>() {
            @Override
            public Observable<T> call(Observable<T> observable) {
                // subscribeOn moves where the source starts, so a request runs off the main
                // thread. observeOn affects only the operators and subscriber after it.
                return observable.subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread());
            }
        };
    }
}
