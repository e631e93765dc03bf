/*
 * Loads one project's detail and its shop list from the network, and hands each result to the
 * attached view. Each method builds its request, runs it on the IO scheduler and delivers
 * callbacks on the Android main thread. The subscription is added to the presenter's shared
 * subscription list. Results, failures and network errors go to one of three callbacks. A "not
 * logged in" failure clears the stored credentials and opens the login screen; any other failure
 * is shown as a toast.
 */
package com.telnolio.caofangge.project;

import android.content.Context;
import android.content.Intent;

import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.model.ManagerNet;
import com.telnolio.caofangge.project.bean.ProjectDetailBean;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter bound to an IProjectView-style detail view; start does nothing, so requests only go
 * out when a caller invokes one of the public methods.
 */
public class ProjectDetailPresenter extends TBasePresenter<IProjectDetailView> {

    @Override
    protected void start() {

    }

    /**
     * Fetches the detail for the given project id; context is used only on the not-logged-in
     * failure path, to launch the login screen.
     */
    public void Projectdetail(int id, Context context){
        // Adding to mSubscriptionList keeps the request tied to the presenter, so the base class
        // can track it alongside the other requests it owns.
        mSubscriptionList.add(
                ManagerNet.Projectdetail(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<ProjectDetailBean>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<ProjectDetailBean> bean) {
                                // The payload is passed through unchanged; the view receives
                                // whatever getData returns, including null if the response carried
                                // no data.
                                getView().Projectdetail(bean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                // The failure message is compared with the "not
                                // logged in" text. On a match, the stored token and userId are
                                // removed before the login screen opens, so the next request goes
                                // out without stale credentials.
                                if("用户未登录".equals(message)){
                                    MMKVUtils.remove("token",false);
                                    MMKVUtils.remove("userId",false);
                                    // The login screen is started from the caller's context, so
                                    // that context must still be able to start activities when the
                                    // failure arrives.
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                }else {
                                    // For every other failure the server message is shown briefly
                                    // and the view is not notified.
                                    ToastUtils.showShortToast(message);
                                }
                            }

                            @Override
                            protected void onNetError(String message) {
                                // Transport-level errors go to the view rather than a toast, so
                                // the view decides how to show them.
                                getView().onNetError(message);
                            }
                        })
        );
    }

    /**
     * Requests shops for one thematic activity in a single large page: pageNum 1 with pageSize
     * 1000 returns up to 1000 entries at once, so no paging follows.
     */
    public void getShopList(int thematicActivityId, Context context){
        HashMap<String, Object> map = new HashMap<>();
        map.put("thematicActivityId",thematicActivityId);
        // type is always sent as 1 with this request.
        map.put("type",1);
        map.put("pageNum",1);
        map.put("pageSize",1000);
        mSubscriptionList.add(
                ManagerNet.getShopList(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<ShopBean>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<ShopBean> bean) {
                                // The whole ShopBean payload goes to the view's getShopList in one
                                // call.
                                getView().getShopList(bean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                // Same not-logged-in handling as the detail request: credentials
                                // are removed before the login screen opens, and other messages
                                // become a toast.
                                if("用户未登录".equals(message)){
                                    MMKVUtils.remove("token",false);
                                    MMKVUtils.remove("userId",false);
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                }else {
                                    ToastUtils.showShortToast(message);
                                }
                            }

                            @Override
                            protected void onNetError(String message) {
                                getView().onNetError(message);
                            }
                        })
        );
    }

}
