/*
 * Fetches an album's details, the paged goods list tied to that album and a person's profile, and
 * hands each result to the attached IAlbumView. Each method builds a request through ManagerNet,
 * runs it on the IO scheduler, delivers its callbacks on the Android main thread and adds the
 * subscription to mSubscriptionList from TBasePresenter. Only the goods-list request reports
 * failures back to the view; the other two show a toast on a server failure and ignore network
 * errors. A view must be attached when a request succeeds, because every success callback calls
 * getView().
 */
package com.telnolio.caofangge.goods;

import android.content.Context;
import android.content.Intent;

import com.telnolio.caofangge.goods.bean.AlbumDeatailBean;
import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AlbumPresenter extends TBasePresenter<IAlbumView>{
    @Override
    protected void start() {

    }

    /**
     * 作品详情
     * @param id
     */
    public void albumDetail(int id){
        // Because the callbacks are observed on the main thread, they can update the view
        // directly.
        mSubscriptionList.add(ManagerNet.albumDetail(id)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<AlbumDeatailBean>>() {
                        @Override
                        protected void onSuccess(BaseResponseBean<AlbumDeatailBean> albumDeatailBeanBaseResponseBean) {
                        // Unwraps the response envelope and hands only its data to the view.
                        getView().albumDetail(albumDeatailBeanBaseResponseBean.getData());
                        }

                        @Override
                        protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                        }

                        // Connection errors end here, so the view gets no callback and no chance
                        // to clear a loading state.
                        @Override
                        protected void onNetError(String msg) {

                        }
                        }));
    }

    /**
     * 作品的商品列表
     * @param id
     */
    public void getShopList(int id, int pageNum, int pageSize, Context context){
        // The request is a map of parameters in which type is always 1. For example,
        // getShopList(7, 2, 10, ctx) sends albumId 7, pageNum 2, pageSize 10 and type 1.
        Map<String,Object> map=new HashMap<>();
        map.put("albumId",id);
        map.put("pageNum",pageNum);
        map.put("type",1);
        map.put("pageSize",pageSize);
        mSubscriptionList.add(ManagerNet.getShopList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<ShopBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<ShopBean> shopBeanBaseResponseBean) {
                        getView().getShopList(shopBeanBaseResponseBean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // A failure whose message equals the server's not-logged-in text ("用户未登录",
                        // user not logged in) clears the stored token and userId and opens
                        // LoginActivity with the caller's context. Any other failure message is
                        // shown as a toast.
                        if ("用户未登录".equals(message)){
                            MMKVUtils.remove("token",false);
                            MMKVUtils.remove("userId",false);
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else {
                            ToastUtils.showShortToast(message);
                        }
                        // The view is told of the error in both branches, so it can stop its
                        // refresh or paging indicators.
                        getView().onNetError(message);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));
    }

    /**
     * 个人信息
     * @param id
     */
    public void main(int id){
        // Requests a person's profile by id. Unlike getShopList, it reports neither failures nor
        // network errors to the view.
        mSubscriptionList.add(ManagerNet.main(id)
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
                }));
    }

}
