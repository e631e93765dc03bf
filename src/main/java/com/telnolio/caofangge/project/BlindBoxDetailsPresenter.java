/*
 * Runs the network requests for the blind box detail screen and hands each decoded result to the
 * attached view. Every method builds a ManagerNet observable, subscribes on the IO scheduler,
 * delivers on the Android main thread and adds the subscription to mSubscriptionList inherited
 * from the base presenter. Most failures only show a toast. One failure message on the product
 * detail request instead clears the stored login and opens the login screen. Only pageQuerySeries
 * passes failures on to the view, so that screen can end its refresh state.
 */
package com.telnolio.caofangge.project;

import android.content.Context;
import android.content.Intent;

import com.telnolio.caofangge.goods.bean.GoodsDetailBean;
import com.telnolio.caofangge.goods.bean.VerifyBean;
import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.telnolio.caofangge.project.bean.BlindBoxDeatailsListBean;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BlindBoxDetailsPresenter extends TBasePresenter<IBlindBoxDetailsView> {
    /**
     * Does nothing, so no request runs until the screen calls one of the methods below.
     */
    @Override
    protected void start() {

    }
    /**
     * The context is used only to start the login screen when the server reports the user is not
     * logged in.
     */
    public void getShopProductDetail(int productId, Context context) {
        mSubscriptionList.add(
                ManagerNet.getShopProductDetail(productId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<GoodsDetailBean>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<GoodsDetailBean> responseBean) {
                                getView().getShopProductDetail(responseBean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                // Only the exact not-logged-in message triggers the logout path; any
                                // other failure shows the message as a toast.
                                if (!"用户未登录".equals(message)) {
                                    ToastUtils.showShortToast(message);
                                } else {
                                    // Both stored keys are removed before the login screen starts,
                                    // so later reads find no stale token or userId.
                                    MMKVUtils.remove("token", false);
                                    MMKVUtils.remove("userId", false);
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                }
                            }

                            // Network errors are swallowed, and the view gets no callback for
                            // them.
                            @Override
                            protected void onNetError(String msg) {

                            }
                        }));
    }

    /**
     * Fetches person info for packetId and passes its data unchanged to the view's main callback.
     */
    public void main(int packetId) {
        mSubscriptionList.add(
                ManagerNet.main(packetId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<PersonInfoBean>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<PersonInfoBean> bean) {
                                getView().main(bean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                ToastUtils.showShortToast(message);
                            }

                            @Override
                            protected void onNetError(String msg) {

                            }


                        })
        );
    }

    /**
     * Sends the current time in milliseconds, the literal "native" and the caller's data, and
     * gives the VerifyBean back through codeReg.
     */
    public void codeReg(String data) {
        mSubscriptionList.add(
                ManagerNet.codeReg(System.currentTimeMillis(), "native", data)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<VerifyBean>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<VerifyBean> bean) {
                                getView().codeReg(bean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                ToastUtils.showShortToast(message);
                            }

                            @Override
                            protected void onNetError(String msg) {

                            }


                        })
        );
    }

    /**
     * Builds the query as a map. For example pageNum 1, pageSize 10 and metaProductId 7 give the
     * keys pageNum, pageSize and metaProductId with those values. HashMap keeps no key order.
     */
    public void pageQuerySeries(int pageNum, int pageSize, int metaProductId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("metaProductId", metaProductId);

        mSubscriptionList.add(
                ManagerNet.pageQuerySeries(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<BlindBoxDeatailsListBean>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<BlindBoxDeatailsListBean> bean) {
                                getView().pageQuerySeries(bean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                // Both a toast and onNetError, so a server-side failure also
                                // reaches the view's error handling, not only a network error.
                                ToastUtils.showShortToast(message);
                                getView().onNetError(message);
                            }

                            @Override
                            protected void onNetError(String msg) {
                                getView().onNetError(msg);
                            }
                        }));
    }

    /**
     * Sends an empty parameter map.
     */
    public void getCanWithdrawAmount() {
        // Same call and key as the goods detail: the order screen reads "wallet_account_b".
        mSubscriptionList.add(ManagerNet.getCanWithdrawAmount(new HashMap<>())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<String>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<String> bean) {
                        // Success writes nothing to storage here, and the amount string goes only
                        // to the view.
                        getView().getCanWithdrawAmount(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // A failed request resets the stored balance to "0.00".
                        MMKVUtils.put("wallet_account_b", "0.00", false);
                    }

                    // A network error leaves the stored balance as it was.
                    @Override
                    protected void onNetError(String e) {

                    }
                }));
    }
}
