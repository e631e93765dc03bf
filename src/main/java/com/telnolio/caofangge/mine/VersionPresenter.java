/*
 * Fetches version information through ManagerNet for VersionActivity. The request runs on the io
 * scheduler and results are observed on the Android main thread, so view updates happen there. Its
 * subscription is added to the inherited mSubscriptionList. On success the response's data goes to
 * the view's getAppVersion; failures show a toast, and network errors are ignored.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.VersionBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VersionPresenter extends TBasePresenter<IVersionView> {
    public void getAppVersion(int type,String version) {
        mSubscriptionList.add(
                ManagerNet.getAppVersion(type,version)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<VersionBean>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<VersionBean> data) {
                                // getData may be null; the view's getAppVersion handles that case.
                                getView().getAppVersion(data.getData());
                            }

                            @Override
                            protected void onFail(String msg, String code) {
                                // Only the message is shown; the failure code is not used.
                                ToastUtils.showShortToast(msg);
                            }

                            @Override
                            protected void onNetError(String msg) {

                            }
                        })
        );
    }

    /**
     * Nothing runs at start; the request happens only when the activity calls getAppVersion.
     */
    @Override
    protected void start() {

    }
}
