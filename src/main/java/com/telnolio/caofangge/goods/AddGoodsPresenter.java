/*
 * Runs the add-goods screen's network requests through ManagerNet and hands the results to an
 * IAddGoodsView. Every public method follows one pattern: build the request, subscribe on the io
 * scheduler, observe on the Android main thread, and add the Subscription to mSubscriptionList,
 * which is inherited from TBasePresenter. On success, the response data goes to the view method of
 * the same name. A server failure is shown as a short toast, and a network error goes to the
 * view's onNetError; uploader alone also reports failures through onLoadError.
 */
package com.telnolio.caofangge.goods;

import com.telnolio.caofangge.goods.bean.AddProductSortBean;
import com.telnolio.caofangge.goods.bean.AddProductTypeBean;
import com.telnolio.caofangge.goods.bean.AddSelectDetailsBean;
import com.telnolio.caofangge.goods.bean.MyAlbumListBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddGoodsPresenter extends TBasePresenter<IAddGoodsView> {
    /**
     * start does nothing here; requests begin only when one of the public methods below is called.
     */
    @Override
    protected void start() {
    }
    //用户的专辑列表
    public void albumList(int userId,int pageNo,int pageSize) {
        // The request keys differ from the parameter names: pageNo is sent as "pageNum". For
        // example, albumList(7, 1, 20) sends pageNum=1, pageSize=20 and userId=7.
        HashMap<String,Object> hashMap = new HashMap<>();
        hashMap.put("pageNum",pageNo);
        hashMap.put("pageSize",pageSize);
        hashMap.put("userId",userId);
        // ManagerNet.albumList runs on the io scheduler, and the callbacks run on the main thread,
        // where the view may be touched. The Subscription is kept in mSubscriptionList for the
        // base presenter.
        mSubscriptionList.add(
                ManagerNet.albumList(hashMap)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                new RxSubscribe<BaseResponseBean<MyAlbumListBean>>() {
                                    @Override
                                    protected void onSuccess(BaseResponseBean<MyAlbumListBean> myAlbumListBeanBaseResponseBean) {
                                        // The response's MyAlbumListBean data is passed to the
                                        // view without any check.
                                        getView().albumList(myAlbumListBeanBaseResponseBean.getData());
                                    }

                                    @Override
                                    protected void onFail(String message, String code) {
                                        // Server failures show only the message as a toast.
                                        ToastUtils.showShortToast(message);


                                    }

                                    @Override
                                    protected void onNetError(String error) {
                                        // Network errors are passed to the view, as in
                                        // findParentList, findSubList and publishDetail.
                                        getView().onNetError(error);
                                    }
                                }));

    }
    //父类型
    public void findParentList() {
        // Takes no arguments; the parent types come back as a List of AddProductTypeBean.
        mSubscriptionList.add(ManagerNet.findParentList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new RxSubscribe<BaseResponseBean<List<AddProductTypeBean>>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<List<AddProductTypeBean>> listBaseResponseBean) {
                                getView().findParentList(listBaseResponseBean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                ToastUtils.showShortToast(message);
                            }

                            // A network error here is passed to the view.
                            @Override
                            protected void onNetError(String error) {
                                getView().onNetError(error);
                            }
                        }));
    }

    //子类型
    public void findSubList(int type) {
        // type goes straight to ManagerNet.findSubList, and the returned AddProductSortBean list
        // goes to view.findSubList.
        mSubscriptionList.add(ManagerNet.findSubList(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new RxSubscribe<BaseResponseBean<List<AddProductSortBean>>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<List<AddProductSortBean>> listBaseResponseBean) {
                                getView().findSubList(listBaseResponseBean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                ToastUtils.showShortToast(message);
                            }

                            // As in findParentList, a network error is passed to the view.
                            @Override
                            protected void onNetError(String error) {
                                getView().onNetError(error);
                            }
                        }));
    }
    /**
     * path is passed to ManagerNet.video, and the String that the server returns as data is handed
     * to view.uploader.
     */
    public void uploader(String path) {
        // The upload work runs on the io scheduler; only the result callbacks run on the main
        // thread.
        mSubscriptionList.add(ManagerNet.video(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new RxSubscribe<BaseResponseBean<String>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<String> baseResponseBean) {
                                getView().uploader(baseResponseBean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                // Only here is a server failure both toasted and sent to
                                // view.onLoadError, so the view learns that the upload did not
                                // finish.
                                ToastUtils.showShortToast(message);
                                getView().onLoadError(message);
                            }

                            @Override
                            protected void onNetError(String error) {
                                // Network errors go to onNetError while server failures go to
                                // onLoadError, so the view can tell the two apart.
                                getView().onNetError(error);
                            }
                        }));
    }

    /**
     * The hashMap argument is a String and is passed to ManagerNet.addProduct unchanged; unlike
     * albumList, no map is built here.
     */
    public void addProduct(String hashMap) {
        mSubscriptionList.add(ManagerNet.addProduct(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new RxSubscribe<BaseResponseBean<Integer>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<Integer> addProductBeanBaseResponseBean) {
                                // The Integer from getData() is handed over without unboxing, so a
                                // null value reaches the view as null.
                                getView().addProduct(addProductBeanBaseResponseBean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                // A failure here is only toasted; unlike in uploader, the view is
                                // not told.
                                ToastUtils.showShortToast(message);
                            }

                            @Override
                            protected void onNetError(String error) {
                                getView().onNetError(error);
                            }
                        }));
    }
    /**
     * As in addProduct, the hashMap String goes to ManagerNet.editPublishProduct unchanged.
     */
    public void editPublishProduct(String hashMap) {
        mSubscriptionList.add(ManagerNet.editPublishProduct(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new RxSubscribe<BaseResponseBean<Object>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<Object> baseResponseBean) {
                                // The response data is typed Object and passed on as is, so the
                                // view must accept whatever shape the server returns.
                                getView().editPublishProduct(baseResponseBean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                ToastUtils.showShortToast(message);
                            }

                            @Override
                            protected void onNetError(String error) {
                                getView().onNetError(error);
                            }
                        }));
    }

    //查询审核详情
    public void publishDetail(int id) {
        // Fetches the detail for this id. A network error is passed to the view, the same as in
        // findParentList.
        mSubscriptionList.add(ManagerNet.publishDetail(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new RxSubscribe<BaseResponseBean<AddSelectDetailsBean>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<AddSelectDetailsBean> addSelectDetailsBeanBaseResponseBean) {
                                // The AddSelectDetailsBean for the requested id goes to
                                // view.publishDetail.
                                getView().publishDetail(addSelectDetailsBeanBaseResponseBean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                // A server failure here is shown only as a toast.
                                ToastUtils.showShortToast(message);
                            }

                            @Override
                            protected void onNetError(String error) {
                                getView().onNetError(error);
                            }
                        }));
    }
}
