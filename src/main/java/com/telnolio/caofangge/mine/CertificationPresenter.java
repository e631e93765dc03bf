/*
 * Runs five certification-related network requests through ManagerNet and passes each response's
 * data payload to the matching method of the attached ICertificationView. Each request is
 * subscribed on the IO scheduler and observed on the Android main thread, so view callbacks and
 * toasts happen on the UI thread. Every subscription is added to mSubscriptionList, which is
 * inherited from TBasePresenter and shared by all the methods. A failure reported by the server
 * shows its message as a short toast. Network errors are dropped, so the view gets no callback for
 * them. No call order is enforced, and each method stands alone.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CertificationPresenter extends TBasePresenter<ICertificationView> {

    /**
     * Does nothing, so a request only runs when the view calls one of the public methods.
     */
    @Override
    protected void start() {

    }


    public void main(int type){
        // The type value is passed unchanged to ManagerNet.main, and a successful result reaches
        // the view as a PersonInfoBean through main.
        mSubscriptionList.add(ManagerNet.main(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<PersonInfoBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<PersonInfoBean> t) {
                        // Only the data payload is forwarded; the response wrapper and its code
                        // stay in this subscriber.
                        getView().main(t.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // The server's message is shown as is, and the view is not told that the
                        // request failed.
                        ToastUtils.showShortToast(message);
                    }

                    // Left empty, so a lost connection produces neither a toast nor a view
                    // callback.
                    @Override
                    protected void onNetError(String message) {

                    }
                }));
    }

    /**
     * Sends the given openId to ManagerNet.appBindOpenId, and the untyped Object payload goes to
     * view.appBindOpenId on success.
     */
    public void appBindOpenId(String openId){
        mSubscriptionList.add(ManagerNet.appBindOpenId(openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> t) {
                        getView().appBindOpenId(t.getData());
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
     * Takes no input, and hands the server's String payload to view.getAliAuthCode.
     */
    public void getAliAuthCode(){
        mSubscriptionList.add(ManagerNet.getAliAuthCode()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<String>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<String> t) {
                        getView().getAliAuthCode(t.getData());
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
     * Passes the authCode through to ManagerNet.appCallBackAuthCode, and the Object payload goes
     * to view.appCallBackAuthCode on success.
     */
    public void appCallBackAuthCode(String authCode){
        mSubscriptionList.add(ManagerNet.appCallBackAuthCode(authCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> t) {
                        getView().appCallBackAuthCode(t.getData());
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
     * Fetches a RealAuthAndBindBean and delivers it to view.getRealAuthAndBindAccount; failures
     * follow the same toast-only path as the other methods.
     */
    public void getRealAuthAndBindAccount(){
        mSubscriptionList.add(ManagerNet.getRealAuthAndBindAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<RealAuthAndBindBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<RealAuthAndBindBean> t) {
                        getView().getRealAuthAndBindAccount(t.getData());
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

}
