/*
 * Fetches the product list and category lists for the shop screen and hands them to the attached
 * IShopView. appProductList turns its filter arguments into a request map, treating 0 or an empty
 * keyword as "not set" and leaving those keys out. Every request runs on the IO scheduler and
 * delivers its callbacks on the Android main thread. Each subscription is added to the
 * mSubscriptionList inherited from TBasePresenter. Only appProductList reports failures to the
 * view; the two category calls toast server failures and ignore network errors.
 */
package com.telnolio.caofangge.shop;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.telnolio.caofangge.goods.bean.AddProductSortBean;
import com.telnolio.caofangge.goods.bean.AddProductTypeBean;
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

/**
 * 描述：商品
 */
public class ShopPresenter extends TBasePresenter<IShopView> {
    public ShopPresenter() {
    }

    @Override
    protected void start() {

    }

    /**
     * 精选-商品列表接口
     */
    public void appProductList(int metaProductId, int type, int sortType, int sort, int pageNum, int pageSize, int categoryId,
                               int categoryChildId, double lowPrice, double highPrice,String keyWord,final Context context,int productTag,String showType) {
        // Zero for a numeric filter means the filter is unused. For example, categoryId 0 sends no
        // categoryId key, while categoryId 12 sends categoryId=12.
        HashMap<String, Object> map = new HashMap<>();
        if (metaProductId != 0) {
            map.put("metaProductId", metaProductId);
        }
        if (type != 0) {
            map.put("type", type);
        }
        if (sortType != 0) {
            map.put("sortType", sortType);
        }
        if (sort != 0) {
            map.put("sort", sort);
        }

        // Paging keys go out on every call, whatever their values.
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);

        if (categoryId != 0) {
            map.put("categoryId", categoryId);
        }
        if (categoryChildId != 0) {
            map.put("categoryChildId", categoryChildId);
        }

        // The price bounds follow the same zero rule, so a range of 0 to 50 sends only
        // highPrice=50, and an explicit bound of 0 is never sent.
        if (lowPrice != 0) {
            map.put("lowPrice", lowPrice);
        }
        if (highPrice != 0) {
            map.put("highPrice", highPrice);
        }
        // TextUtils.isEmpty treats both null and "" as no keyword.
        if (!TextUtils.isEmpty(keyWord)) {
            map.put("keyWord", keyWord);
        }
        if(productTag!=0){
            map.put("productTag", productTag);
        }

        // The current time in milliseconds is added to every request. showType is put
        // unconditionally, even when it is null.
        long time = System.currentTimeMillis();
        map.put("time", time);
        map.put("showType", showType);

        // context is final because the anonymous subscriber below uses it to open the login
        // screen.
        mSubscriptionList.add(ManagerNet.getShopList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<ShopBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<ShopBean> baseEntity) {
                        getView().appProductList(baseEntity.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {

                        // A failure message equal to the not-logged-in text clears the stored
                        // token and userId and opens LoginActivity from the passed context. Any
                        // other message is shown as a toast. Both paths then pass the message to
                        // the view's onNetError.
                        if("用户未登录".equals(message)){
                            MMKVUtils.remove("token", false);
                            MMKVUtils.remove("userId", false);
                            context.startActivity(new Intent(context, LoginActivity.class));
                        }else {
                            ToastUtils.showShortToast(message);
                        }
                        getView().onNetError(message);
                    }

                    @Override
                    protected void onNetError(String message) {
                        // Network errors are forwarded to the view without a toast.
                        getView().onNetError(message);
                    }
                }));
    }

    //主类目
    public void findParentList(){
        // Loads the top-level categories. Server failures only toast and network errors do
        // nothing, so the view gets no callback when the request fails.
        mSubscriptionList.add(ManagerNet.findParentList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<List<AddProductTypeBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<List<AddProductTypeBean>> baseEntity) {
                        getView().findParentList(baseEntity.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String message) {
                    }
                }));
    }

    //子类目
    public void findSubList(int parentId){
        // Loads the child categories of parentId, with the same error handling as findParentList.
        mSubscriptionList.add(ManagerNet.findSubList(parentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<List<AddProductSortBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<List<AddProductSortBean>> baseEntity) {
                        getView().findSubList(baseEntity.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String message) {
                    }
                }));
    }
}
