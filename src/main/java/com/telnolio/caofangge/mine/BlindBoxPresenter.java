/*
 * Asks the network layer to open a blind box by id and hands the returned box data to the attached
 * view. The request runs on the IO scheduler and its result is delivered on the Android main
 * thread, so the view is called on the UI thread. The subscription is added to the presenter's
 * subscription list.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.BlindBoxBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BlindBoxPresenter extends TBasePresenter<IBlindBoxView> {

    @Override
    protected void start() {

    }
    public void openBlindBox(int box_id) {
        mSubscriptionList.add(ManagerNet.openBox(box_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<BlindBoxBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<BlindBoxBean> bean) {
                        getView().openBlindBox(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));
    }
}
