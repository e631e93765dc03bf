/*
 * Home-screen presenter that fetches a random token, banners, a featured product list, a
 * newest-product list and home advertisements, and hands each result to an IHomeView. Every
 * request follows one pattern: a ManagerNet observable runs on the io scheduler, its callbacks run
 * on the Android main thread, and the subscription is stored in the inherited mSubscriptionList. A
 * success unwraps the response's data and passes it to the matching view method. Most failures are
 * shown as a toast, but the two product lists treat a not-logged-in message as a lost session and
 * send the user to login.
 */
package com.telnolio.caofangge.home;

import android.content.Context;
import android.content.Intent;

import com.telnolio.caofangge.home.bean.BannerListBean;
import com.telnolio.caofangge.home.bean.HomeAdvBean;
import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.model.ManagerNet;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class    HomePresenter extends TBasePresenter<IHomeView> {

    /**
     * Does nothing at start; each request begins only when the view calls one of the public
     * methods.
     */
    @Override
    protected void start() {
    }

    public void getRandomToken() {
        // Subscribing on io keeps the network call off the main thread, and observing on the main
        // thread lets onSuccess update views directly.
        mSubscriptionList.add(ManagerNet.getRandomToken().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<String>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<String> baseResponse) {
                        // Only the data field is forwarded; the response's code and message are
                        // not passed on.
                        getView().getRandomToken(baseResponse.getData());
                    }

                    @Override
                    protected void onFail(String msg, String code) {
                        ToastUtils.showShortToast(msg);
                    }

                    // Network errors are dropped here, so the view gets neither a callback nor a
                    // toast.
                    @Override //网络错误
                    protected void onNetError(String message) {

                    }
                }));
    }

    /**
     * The type argument goes straight to ManagerNet.bannerList, so the caller chooses which banner
     * set is loaded.
     */
    public void getBannerList(int type) {
        mSubscriptionList.add(ManagerNet.bannerList(type).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<List<BannerListBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<List<BannerListBean>> baseResponse) {
                        getView().getbannerList(baseResponse.getData());
                    }

                    @Override
                    protected void onFail(String msg, String code) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override //网络错误
                    protected void onNetError(String message) {

                    }
                }));
    }

    //精选商品列表
    public void getShopList(Context context) {
        // Asks for the first page of six items with top and type both set to 1; unlike
        // appProductList, no sort keys are sent.
        HashMap<String, Object> map = new HashMap<>();
        map.put("top", 1);
        map.put("type", 1);
        map.put("pageNum", 1);
        map.put("pageSize", 6);

        mSubscriptionList.add(ManagerNet.getShopList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<ShopBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<ShopBean> baseResponse) {
                        getView().getShopList(baseResponse.getData());
                    }

                    @Override
                    protected void onFail(String msg, String code) {
                        // A failure whose message is exactly 用户未登录 (user not logged in) is treated
                        // as a lost session. The stored token and userId are removed before
                        // LoginActivity is started from the caller's context. Any other failure
                        // only shows a toast.
                        if ("用户未登录".equals(msg)) {
                            MMKVUtils.remove("token", false);
                            MMKVUtils.remove("userId", false);
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            ToastUtils.showShortToast(msg);

                        }
                    }

                    @Override //网络错误
                    protected void onNetError(String message) {
                        // Unlike getRandomToken and getBannerList, network errors here are passed
                        // on to the view's onNetError.
                        getView().onNetError(message);
                    }
                }));
    }

    //首页上新
    public void appProductList(Context context) {
        // Uses the same endpoint as getShopList with a different map: sortType 3 and sort 2
        // replace top, it is still page 1 with six items, and the result goes to appProductList
        // instead.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sortType", 3);
        map.put("sort", 2);
        map.put("type", 1);
        map.put("pageNum", 1);
        map.put("pageSize", 6);

        mSubscriptionList.add(ManagerNet.getShopList(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<ShopBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<ShopBean> baseResponse) {
                        getView().appProductList(baseResponse.getData());
                    }

                    @Override
                    protected void onFail(String msg, String code) {
                        // Same lost-session handling as in getShopList: clear token and userId,
                        // then open login.
                        if ("用户未登录".equals(msg)) {
                            MMKVUtils.remove("token", false);
                            MMKVUtils.remove("userId", false);
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            ToastUtils.showShortToast(msg);

                        }
                    }

                    @Override //网络错误
                    protected void onNetError(String message) {
                        getView().onNetError(message);
                    }
                }));
    }

    //首页广告
    public void getHomeAdvlist() {
        // An empty map is sent, so the request carries no filter or paging parameters.
        HashMap<String, Object> map = new HashMap<>();
        mSubscriptionList.add(ManagerNet.getHomeAdvlist(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<List<HomeAdvBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<List<HomeAdvBean>> baseResponse) {
                        getView().getHomeAdvlist(baseResponse.getData());
                    }

                    @Override
                    protected void onFail(String msg, String code) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override //网络错误
                    protected void onNetError(String message) {
                        getView().onNetError(message);
                    }
                }));
    }
}
