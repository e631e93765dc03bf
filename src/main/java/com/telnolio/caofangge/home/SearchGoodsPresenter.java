/*
 * Builds the query for one page of products and forwards either the result or the failure to the
 * ISearchGoodsView. If a server failure reports that the user is not logged in, it removes the
 * stored token and userId and opens LoginActivity instead of showing a toast. The view is told
 * about every failure, and requests run on an IO thread with callbacks on the main thread.
 */
package com.telnolio.caofangge.home;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.model.ManagerNet;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchGoodsPresenter extends TBasePresenter<ISearchGoodsView> {


    @Override
    protected void start() {

    }

    /**
     * A sort of 0 leaves sorting out; any other value adds sortType=1 plus that sort, so sort 2
     * sends sortType=1 and sort=2. The keyword is sent under "keyWord" only when it is non-empty.
     */
    public void appProductList(int pageNum, int pageSize, String keyword, int sort, Context context) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("pageNum", pageNum);
        objectObjectHashMap.put("pageSize", pageSize);

        if (sort!=0){
            objectObjectHashMap.put("sortType",1);
            objectObjectHashMap.put("sort",sort);
        }
        if (!TextUtils.isEmpty(keyword)) {
            objectObjectHashMap.put("keyWord", keyword);
        }

        mSubscriptionList.add(ManagerNet.getShopList(objectObjectHashMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<ShopBean>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<ShopBean> responseBean) {
                                getView().appProductList(responseBean.getData());

                            }

                            @Override
                            protected void onFail(String message, String code) {
                                // Not logged in: clear the session and go to the login screen
                                if ("用户未登录".equals(message)) {
                                    // Removing both stored values ends the local session before
                                    // the login screen is shown.
                                    MMKVUtils.remove("token", false);
                                    MMKVUtils.remove("userId", false);
                                    // The context is the host activity passed in by the fragment,
                                    // so the activity can be started from it directly.
                                    context.startActivity(new Intent(context, LoginActivity.class));

                                }else {
                                    ToastUtils.showShortToast(message);
                                }
                                // Both branches end by notifying the view, so the fragment still
                                // stops its indicators and steps back pageNum.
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
