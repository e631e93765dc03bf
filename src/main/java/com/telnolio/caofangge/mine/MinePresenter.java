/*
 * Issues two network requests for the mine screen and passes their payloads to an IMineView. Each
 * call builds an RxJava chain. The chain runs the request on the IO scheduler and delivers
 * callbacks on the Android main thread. Its subscription is kept in mSubscriptionList, which comes
 * from the base presenter. A success hands the response's data to the view method of the same
 * name, and a server failure shows its message in a short toast. The two methods differ only in
 * how a network error is handled.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.CreateLoginBean;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MinePresenter extends TBasePresenter<IMineView> {

    @Override
    protected void start() {

    }

    /**
     * Fetches the record for the given id through ManagerNet.main and passes the unwrapped data to
     * the view's main method exactly as returned.
     */
    public void main(int id) {
        mSubscriptionList.add(ManagerNet.main(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<PersonInfoBean>>() {

                    @Override
                    protected void onSuccess(BaseResponseBean<PersonInfoBean> personInfoBeanBaseResponseBean) {
                        getView().main(personInfoBeanBaseResponseBean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String message) {

                    }
                })
        );
    }

    /**
     * Sends an empty parameter map to ManagerNet.createLogin. Unlike main, a network error here is
     * forwarded to the view's onNetError.
     */
    public void createLogin() {
        Map<String, Object> params = new HashMap<String, Object>();
        mSubscriptionList.add(ManagerNet.createLogin(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<CreateLoginBean>>() {

                    @Override
                    protected void onSuccess(BaseResponseBean<CreateLoginBean> createLoginBeanBaseResponseBean) {
                        getView().createLogin(createLoginBeanBaseResponseBean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String message) {
                        getView().onNetError(message);
                    }
                })
        );
    }
}
