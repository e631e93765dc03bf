/*
 * Requests a paged list chosen by state, and an action for a single user chosen by followUserId,
 * for an IMineFocusView. Both calls follow the same pattern: io scheduler for the work, main
 * thread for delivery, and the subscription kept in mSubscriptionList. focusList toasts server
 * errors and sends both server and network failures to onNetError. focuseUser only toasts server
 * errors and ignores network errors.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.FocusFansBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineFocusFansPresenter extends TBasePresenter<IMineFocusView> {

    @Override
    protected void start() {

    }

    public void focusList(int pageNum,int pageSize,int state) {
        // The page, size and state values are passed straight to ManagerNet.focusList, without
        // building a parameter map as the casting list does.
        mSubscriptionList.add(ManagerNet.focusList(pageNum, pageSize, state).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<FocusFansBean>>() {
            @Override
            protected void onSuccess(BaseResponseBean<FocusFansBean> result) {
                getView().focusList(result.getData());
            }

            @Override
            protected void onFail(String errorText, String errorCode) {
                ToastUtils.showShortToast(errorText);
                getView().onNetError(errorText);
            }

            @Override
            protected void onNetError(String netErrorText) {
                getView().onNetError(netErrorText);
            }
        }));
    }

    public void focuseUser(int followUserId) {
        mSubscriptionList.add(ManagerNet.focuseUser(followUserId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
            @Override
            protected void onSuccess(BaseResponseBean<Object> result) {
                // The response data is passed on as it is, and the view decides how to react.
                getView().focuseUser(result.getData());
            }

            @Override
            protected void onFail(String errorText, String errorCode) {
                ToastUtils.showShortToast(errorText);
            }

            @Override
            protected void onNetError(String netErrorText) {

            }
        }));
    }
}
