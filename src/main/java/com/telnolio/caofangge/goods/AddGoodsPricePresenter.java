/*
 * Runs the network requests for the add-goods-price screen and hands the results to an
 * IAddGoodsPriceView. Every public method follows one pattern. It gets an Observable from
 * ManagerNet, subscribes on the io scheduler, observes on the Android main thread, and adds the
 * subscription to the base class's mSubscriptionList. On success it passes t.getData() unchanged
 * to the matching view method. On a server failure it only shows the message as a toast, and on a
 * network error it forwards the message to view.onNetError. The requests share no state and need
 * no call order, so their results may arrive in any order.
 */
package com.telnolio.caofangge.goods;

import com.telnolio.caofangge.goods.bean.MyAlbumListBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.bean.MyProductBean;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddGoodsPricePresenter extends TBasePresenter<IAddGoodsPriceView> {
    /**
     * Nothing is requested automatically; the view must call one of the methods below.
     */
    @Override
    protected void start() {

    }

    /**
     * 查询保证金比例列表
     */
    public void depositRateList() {
        // The deposit rate list arrives as strings and goes to the view unparsed; a null data
        // field reaches the view as null.
        mSubscriptionList.add(ManagerNet.depositRateList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<List<String>>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<List<String>> t) {
                        getView().depositRateList(t.getData());
                    }

                    @Override
                    protected void onFail(String msg, String code) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));
    }

    /**
     * 相册列表
     *
     * @param userId   会员id
     * @param pageNum  分页所在页
     * @param pageSize 分页大小
     */
    public void albumList(int userId, int pageNum, int pageSize) {
        // Parameters travel as a map under the keys pageNum, pageSize and userId; since it is a
        // HashMap, key order is not preserved.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", userId);
        mSubscriptionList.add(ManagerNet.albumList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<MyAlbumListBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<MyAlbumListBean> t) {
                        getView().albumList(t.getData());
                    }

                    @Override
                    protected void onFail(String msg, String code) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));
    }

    /**
     * 相册商品列表
     *
     * @param albumId  相册id
     * @param pageNum  分页所在页码
     * @param pageSize 分页大小
     * @param type     类型
     * @param sort     排序
     * @param status   状态
     */
    public void albumProductList(int albumId, int pageNum, int pageSize, int type, int sort, int status) {
        // The six ints are passed positionally, so their order here must match
        // ManagerNet.albumProductList's parameter order or the server gets them swapped.
        mSubscriptionList.add(ManagerNet.albumProductList(albumId, pageNum, pageSize, type, sort, status)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<MyProductBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<MyProductBean> t) {
                        getView().albumProductList(t.getData());
                    }

                    @Override
                    protected void onFail(String msg, String code) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));
    }

    /**
     * 上架商品
     *
     * @param params 参数
     */
    public void putawayProduct(String params) {
        // params is an already serialized request body built by the caller; this presenter does
        // not inspect or validate it.
        mSubscriptionList.add(ManagerNet.putawayProduct(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> t) {
                        // The response data is typed Object, so the view receives whatever the
                        // server put in the data field.
                        getView().putawayProduct(t.getData());
                    }

                    @Override
                    protected void onFail(String msg, String code) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));
    }

    /**
     * 再次上架商品
     *
     * @param params 参数
     */
    public void putawayProductAgain(String params) {
        // Same flow as putawayProduct but a different endpoint and view callback, so a re-listing
        // result never reaches putawayProduct on the view.
        mSubscriptionList.add(ManagerNet.putawayProductAgain(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> t) {
                        getView().putawayProductAgain(t.getData());
                    }

                    @Override
                    protected void onFail(String msg, String code) {
                        ToastUtils.showShortToast(msg);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));
    }

}
