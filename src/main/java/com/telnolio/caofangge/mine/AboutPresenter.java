/*
 * Fetches the contact-us entries in the background and passes them to the view on the main thread.
 * The subscription is added to mSubscriptionList from the base presenter. Only a successful
 * response reaches the view, through getAboutUsList.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.MyAboutBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AboutPresenter extends TBasePresenter<IAboutView> {
    @Override
    protected void start() {

    }

    public void getContactUsList(){
        mSubscriptionList.add(ManagerNet.getAboutUsList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<List<MyAboutBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<List<MyAboutBean>> bean) {
                        // The view uses this list directly as its adapter's data and as the source
                        // for click lookups by position.
                        getView().getAboutUsList(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // Failures show the message in a toast; network errors are ignored and leave
                        // the list as it was.
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String errorMsg) {

                    }
                }));
    }
}
