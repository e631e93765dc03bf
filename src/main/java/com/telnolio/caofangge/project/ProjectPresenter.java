/*
 * Fetches paged lists for three kinds of activity and sends focus changes, passing each result to
 * the attached list view. Each method puts its query into a HashMap, runs the call on the IO
 * scheduler and delivers callbacks on the main thread. The subscription is recorded in the shared
 * subscription list. Failure handling differs between methods: list also handles the not-logged-in
 * case, and three of the four also report failures to the view's onNetError.
 */
package com.telnolio.caofangge.project;

import android.content.Context;
import android.content.Intent;

import com.telnolio.caofangge.home.bean.SyntheticHomeBean;
import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.model.ManagerNet;
import com.telnolio.caofangge.project.bean.BlindBoxListBean;
import com.telnolio.caofangge.project.bean.ProjectListBean;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Presenter for an IProjectView; start is empty, so nothing loads until the fragment calls a
 * request method.
 */
public class ProjectPresenter extends TBasePresenter<IProjectView> {

    @Override
    protected void start() {

    }

    /**
     * A status of 0 is left out of the query. For example, list(0, 1, 10) sends pageNum 1 and
     * pageSize 10 only, while list(2, 1, 10) adds status 2.
     */
    public void list(int status, int pageNum, int pageSize, Context context){
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        if (status!=0){
            map.put("status",status);
        }
        mSubscriptionList.add(
                ManagerNet.list(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<ProjectListBean>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<ProjectListBean> bean) {
                                getView().list(bean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                // Same handling as the detail presenter: a "not logged in" message
                                // removes token and userId and opens the login screen. Any other
                                // message is shown as a toast.
                                if("用户未登录".equals(message)){
                                    MMKVUtils.remove("token",false);
                                    MMKVUtils.remove("userId",false);
                                    context.startActivity(new Intent(context, LoginActivity.class));
                                }else {
                                    ToastUtils.showShortToast(message);
                                }
                                // On every failure the view's onNetError is also called, in
                                // addition to the login redirect or the toast, including the
                                // not-logged-in case.
                                getView().onNetError(message);
                            }

                            @Override
                            protected void onNetError(String message) {
                                getView().onNetError(message);
                            }
                        })
        );
    }

    /**
     * Sends a focus change for one activity; isFocus is passed through to the server exactly as
     * given.
     */
    public void focus(int activityId, int isFocus){
        HashMap<String, Object> map = new HashMap<>();
        map.put("activityId",activityId);
        map.put("isFocus",isFocus);
        mSubscriptionList.add(
                ManagerNet.focus(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<Object> bean) {
                                // The response data is handed to the view's focus callback without
                                // inspection; its type is plain Object.
                                getView().focus(bean.getData());

                            }

                            @Override
                            protected void onFail(String message, String code) {
                                // Failures here only toast; unlike the list requests, the view is
                                // not told through onNetError.
                                ToastUtils.showShortToast(message);
                            }

                            @Override
                            protected void onNetError(String message) {
                                getView().onNetError(message);
                            }
                        })
        );
    }

    /**
     * Same zero rule as list: a compoundActivityStatus of 0 is left out, so the query carries only
     * the paging values.
     */
    public void listPage(int compoundActivityStatus, int pageNum, int pageSize, Context context) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        if (compoundActivityStatus!=0){
            map.put("compoundActivityStatus",compoundActivityStatus);
        }
        mSubscriptionList.add(
                ManagerNet.listPage(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<SyntheticHomeBean>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<SyntheticHomeBean> bean) {
                                getView().listPage(bean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                // The toast and the view's onNetError both fire, so the view
                                // learns of failures as well as network errors.
                                ToastUtils.showShortToast(message);
                                getView().onNetError(message);
                            }

                            @Override
                            protected void onNetError(String message) {
                                getView().onNetError(message);
                            }
                        })
        );
    }

    /**
     * Unlike list and listPage, blindBoxActivityStatus is always sent, even when it is 0. For
     * example, blindBox(0, 1, 20) sends pageNum 1, pageSize 20 and blindBoxActivityStatus 0.
     */
    public void blindBox(int blindBoxActivityStatus, int pageNum, int pageSize){
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        map.put("blindBoxActivityStatus",blindBoxActivityStatus);
        mSubscriptionList.add(
                ManagerNet. pageQuery(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<BlindBoxListBean>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<BlindBoxListBean> bean) {
                                // The result goes to the view's pageQuery callback, named after
                                // the network call rather than after this method.
                                getView().pageQuery(bean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                // Failure handling matches listPage: a toast, then onNetError on
                                // the view.
                                ToastUtils.showShortToast(message);
                                getView().onNetError(message);
                            }

                            @Override
                            protected void onNetError(String message) {
                                getView().onNetError(message);
                            }
                        })
        );
    }

}
