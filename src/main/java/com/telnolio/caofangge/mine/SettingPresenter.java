/*
 * Sends the account logoff and logout requests for the settings screen and reports each result to
 * the attached ISettingView. Both methods run the call on the IO scheduler and deliver the result
 * on the main thread. They add the subscription to the base class's mSubscriptionList. On success
 * the response's data goes to the view's method of the same name; a server failure or a network
 * error only shows the message as a short toast.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SettingPresenter extends TBasePresenter<ISettingView> {

  @Override
  protected void start() {

  }

  public void logoff() {
    mSubscriptionList.add(
        ManagerNet.logoff()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
              @Override
              protected void onSuccess(BaseResponseBean<Object> objectBaseResponseBean) {
                getView().logoff(objectBaseResponseBean.getData());
              }

              @Override
              protected void onFail(String msg, String code) {
                // The failure code is ignored; only the message reaches the user.
                ToastUtils.showShortToast(msg);
              }

              // Network errors show the error message.
              @Override
              protected void onNetError(String msg) {
                ToastUtils.showShortToast(msg);
              }
            })
    );
  }

  public void logout() {
    mSubscriptionList.add(
        ManagerNet.logout()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
              @Override
              protected void onSuccess(BaseResponseBean<Object> objectBaseResponseBean) {
                getView().logout(objectBaseResponseBean.getData());
              }

              @Override
              protected void onFail(String msg, String code) {
                ToastUtils.showShortToast(msg);
              }

              @Override
              protected void onNetError(String msg) {
                ToastUtils.showShortToast(msg);
              }
            })
    );
  }
}
