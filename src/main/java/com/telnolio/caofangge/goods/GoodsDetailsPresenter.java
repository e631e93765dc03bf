/*
 * Fetches product, user, wallet and chain-record data for a goods detail screen and hands each
 * result to the matching IGoodsDetailsView method. Every public method follows the same path: it
 * builds a ManagerNet call, some with a HashMap of parameters, runs it on the io scheduler and
 * delivers callbacks on the Android main thread. It also adds the Subscription to the inherited
 * mSubscriptionList. On success the response's getData() goes straight to the view, and most
 * failures show the server message as a toast. The methods share only that list and the view, and
 * nothing in the presenter makes one call depend on another.
 */
package com.telnolio.caofangge.goods;

import android.content.Context;
import android.content.Intent;

import com.telnolio.caofangge.goods.bean.GoodsDetailBean;
import com.telnolio.caofangge.goods.bean.VerifyBean;
import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.mine.bean.BlindBoxBean;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.bean.ChainRecordBean;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GoodsDetailsPresenter extends TBasePresenter<IGoodsDetailsView> {


    /**
     * Requests a shop product's details. The context is used only on the not-logged-in failure
     * path, and the anonymous subscriber holds it until the request ends.
     */
    public void getShopProductDetail(int id, Context context) {
        mSubscriptionList.add(ManagerNet.getShopProductDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<GoodsDetailBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<GoodsDetailBean> bean) {
                        // The view receives getData() with no check, so it must accept whatever
                        // the response carries, including null.
                        getView().getShopProductDetail(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // The failure message is compared with a fixed text. On a match, the
                        // stored token and userId are removed before LoginActivity opens, so the
                        // login screen starts with no stored session.
                        if ("用户未登录".equals(message)) {
                            MMKVUtils.remove("token", false);
                            MMKVUtils.remove("userId", false);
                            context.startActivity(new Intent(context, LoginActivity.class));
                        } else {
                            // Any other failure shows the message as a toast.
                            ToastUtils.showShortToast(message);
                        }
                    }

                    // Network errors reach neither the view nor a toast here, unlike
                    // putAwayToShop, soldOut, listChainRecord and openBlindBox.
                    @Override
                    protected void onNetError(String e) {

                    }

                }));

    }
    /**
     * Same flow as getShopProductDetail, but with no login handling. A not-logged-in message here
     * is only shown as a toast.
     */
    public void getMetaProductDetail(int id) {
        mSubscriptionList.add(ManagerNet.getMetaProductDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<GoodsDetailBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<GoodsDetailBean> bean) {
                        getView().getMetaProductDetail(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String e) {

                    }

                }));

    }

    /**
     * A third detail request that also yields a GoodsDetailBean. Its result goes to the view's
     * productDetail rather than the other two detail callbacks.
     */
    public void productDetail(int id) {
        mSubscriptionList.add(ManagerNet.productDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<GoodsDetailBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<GoodsDetailBean> bean) {
                        getView().productDetail(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String e) {

                    }

                }));

    }

    /**
     * Passes counterfeit unchanged to ManagerNet.main and returns the PersonInfoBean to the view's
     * main callback.
     */
    public void main(int counterfeit) {
        mSubscriptionList.add(ManagerNet.main(counterfeit)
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
                    protected void onNetError(String e) {

                    }

                }));

    }

    /**
     * Sends four keys, with price kept as the caller's string and the bandwidth argument stored
     * under "userId". For example, putAwayToShop(2, 15, "9.90", 7) sends {count=2, id=15,
     * price="9.90", userId=7}.
     */
    public void putAwayToShop(int count, int id, String price, int bandwidth) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("count", count);
        map.put("id", id);
        map.put("price", price);
        map.put("userId", bandwidth);
        mSubscriptionList.add(ManagerNet.putAwayToShop(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> bean) {
                        getView().putAwayToShop(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String e) {
                        // Unlike the detail requests, a network error here is forwarded to the
                        // view's onNetError, which is inherited from TIBaseView.
                        getView().onNetError(e);
                    }

                }));

    }

    /**
     * The request body holds only the shopId key.
     */
    public void soldOut(int shopId) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("shopId", shopId);
        mSubscriptionList.add(ManagerNet.soldOut(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> bean) {
                        getView().soldOut(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String e) {
                        getView().onNetError(e);
                    }

                }));

    }

    /**
     * Always asks for page 1 with a page size of 10, so at most the first ten records are
     * requested. This presenter does no paging.
     */
    public void listChainRecord(int metaProductId) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("metaProductId", metaProductId);
        map.put("pageNum", 1);
        map.put("pageSize", 10);
        mSubscriptionList.add(ManagerNet.listChainRecord(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<ChainRecordBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<ChainRecordBean> bean) {
                        getView().listChainRecord(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String e) {
                        getView().onNetError(e);
                    }

                }));

    }

    public void codeReg(String codeId) {

        // The first argument is the current time in milliseconds, taken at each call, so repeated
        // calls never send the same value twice in a row unless they land in the same millisecond.
        // "native" is fixed, and codeId passes through unchanged.
        mSubscriptionList.add(ManagerNet.codeReg(System.currentTimeMillis(), "native", codeId)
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
                    protected void onNetError(String e) {

                    }

                }));

    }

    /**
     * Sends an empty map. On success the amount string goes only to the view, and nothing is
     * written to MMKV.
     */
    public void getCanWithdrawAmount() {

        HashMap<String, Object> map = new HashMap<>();
        mSubscriptionList.add(ManagerNet.getCanWithdrawAmount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<String>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<String> bean) {
                        getView().getCanWithdrawAmount(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // Failure shows no toast. Instead it stores the text "0.00" under the key
                        // "wallet_account_b", so later readers of that key see zero after a failed
                        // fetch.
                        MMKVUtils.put("wallet_account_b", "0.00", false);
                    }

                    @Override
                    protected void onNetError(String e) {

                    }

                }));

    }

    /**
     * Takes no parameters and returns the RealAuthAndBindBean to the view's
     * getRealAuthAndBindAccount.
     */
    public void getRealAuthAndBindAccount() {
        mSubscriptionList.add(ManagerNet.getRealAuthAndBindAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<RealAuthAndBindBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<RealAuthAndBindBean> bean) {
                        getView().getRealAuthAndBindAccount(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String e) {

                    }

                }));

    }

    /**
     * Calls ManagerNet.openBox with the order product id. The BlindBoxBean goes to the view, and
     * network errors go to the view's onNetError.
     */
    public void openBlindBox(int orderProductId) {
        mSubscriptionList.add(ManagerNet.openBox(orderProductId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<BlindBoxBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<BlindBoxBean> bean) {
                        getView().openBlindBox(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String e) {
                        getView().onNetError(e);
                    }

                }));

    }

    /**
     * The start hook is empty, so no request runs until one of the public methods is called.
     */
    @Override
    protected void start() {

    }
}
