/*
 * Requests one page of market product covers and hands the result to the view. getShopCoverList
 * builds the query map and subscribes on the io scheduler, with callbacks delivered on the main
 * thread. The subscription is added to mSubscriptionList, which the base presenter holds. A
 * successful page goes to the view's getShopCoverList. A failure either sends the user to login or
 * shows a toast, and then reaches the view's onNetError.
 */
package com.telnolio.caofangge.market;

import android.content.Context;
import android.content.Intent;

import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.market.bean.MarketBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MarketPresenter extends TBasePresenter<IMarketView> {
    @Override
    protected void start() {

    }
    public void getShopCoverList(int sortType,String showType,int pageNum,int pageSize,Context context){
        HashMap<String,Object>map = new HashMap<>();
        // A sortType of 0 leaves the key out of the map entirely; any other value, e.g. 2, is sent
        // as sortType=2.
        if (sortType != 0){
            map.put("sortType",sortType);
        }
        map.put("showType",showType);
        map.put("pageNum",pageNum);
        map.put("pageSize",pageSize);
        // The current time in milliseconds is sent with every call, so two otherwise identical
        // page requests never carry the same parameters.
        map.put("time",System.currentTimeMillis());
        mSubscriptionList.add(ManagerNet.getShopCoverList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<MarketBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<MarketBean> bean) {
                        getView().getShopCoverList(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // On this message the stored token and userId are removed before the login
                        // screen opens, so the next request goes out without the old session.
                        if ("用户未登录".equals(message)) {
                            MMKVUtils.remove("token", false);
                            MMKVUtils.remove("userId", false);
                            context.startActivity(new Intent(context, LoginActivity.class));

                        } else {
                            ToastUtils.showShortToast(message);

                        }
                        // This call runs in both branches, so the view learns of the failure even
                        // while the login screen is being opened.
                        getView().onNetError(message);
                    }

                    @Override
                    protected void onNetError(String errorMsg) {
                        getView().onNetError(errorMsg);
                    }
                }));
    }
}
