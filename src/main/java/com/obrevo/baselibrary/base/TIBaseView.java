/*
 * Callback contract a presenter uses to deliver a loaded bean of type B or to report a load or
 * network error message.
 */
package com.obrevo.baselibrary.base;

public interface TIBaseView<B> {
    /**
     * 加载数据成功的时候回调该方法，用以更新到UI上
     */
    void onLoadData(B bean);

    /**
     * 加载数据失败时，回调该方法以提示用户，有多种原因如无数据、网络错误等各种原因
     */
    void onLoadError(String msg);

    /**
     * 网络错误
     */
    void onNetError(String msg);
}
