/*
 * Sends the name and ID number to ManagerNet.personAuth off the main thread and hands the returned
 * PersonAuthBean to the view, whose callback opens the H5 authentication page.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.PersonAuthBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonCertificationPresenter extends TBasePresenter<IPersonCertificationView> {
    @Override
    protected void start() {

    }

    /**
     * The subscription goes into mSubscriptionList. Server errors become a toast, and network
     * errors go to the view's onNetError.
     */
    public void personAuth(String name, String idCard) {
        mSubscriptionList.add(
                ManagerNet.personAuth(name, idCard)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<PersonAuthBean>>() {

                            @Override
                            protected void onSuccess(BaseResponseBean<PersonAuthBean> personAuthBaseResponseBean) {
                                getView().personAuth(personAuthBaseResponseBean.getData());
                            }

                            @Override
                            protected void onFail(String error, String code) {
                                ToastUtils.showShortToast(error);
                            }

                            @Override
                            protected void onNetError(String message) {
                                getView().onNetError(message);
                            }
                        })
        );
    }
}
