/*
 * Requests advertisement data from ManagerNet on the io scheduler and delivers the results to the
 * IAdvView on the main thread. Each call builds a fresh parameter map and adds its subscription to
 * the inherited mSubscriptionList. A successful response passes its data field to the view
 * unchanged.
 */
package com.telnolio.caofangge.home;

import com.telnolio.caofangge.home.bean.AdvListBean;
import com.telnolio.caofangge.home.bean.HomeAdvBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AdvPresenter extends TBasePresenter<IAdvView> {
    @Override
    protected void start() {
    }


    /**
     * 获取首页广告详情
     * @param id  广告id
     */
    public void getHomeAdvDetail(int id) {
        // The id is sent as an Integer under the key "id", with no local validation.
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        // subscribeOn(io) keeps the network call off the main thread, and observeOn moves the
        // callbacks back so the view can touch widgets.
        mSubscriptionList.add(
                ManagerNet.getHomeAdvDetail(params).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<HomeAdvBean>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<HomeAdvBean> advBeanBaseResponseBean) {
                                getView().getHomeAdvDetail(advBeanBaseResponseBean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                // On a business failure only the message is shown as a toast, and the
                                // view is not told.
                                ToastUtils.showShortToast(message);
                            }

                            @Override
                            protected void onNetError(String message) {
                                // A network error goes to the view without a toast, and the view
                                // decides how to show it.
                                getView().onNetError(message);
                            }
                        }));
    }



    /**
     * 广告列表
     *
     * @param pageNum
     * @param pageSize
     */
    public void getAdvPage(int pageNum,  int pageSize) {
        // The paging values are passed through as given, so the server decides where page
        // numbering starts and how large a page may be.
        HashMap<String, Object> params = new HashMap<>();
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        mSubscriptionList.add(
                ManagerNet.getAdvPage(params).subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<AdvListBean>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<AdvListBean> advListBeanBaseResponseBean) {
                                getView().getAdvPage(advListBeanBaseResponseBean.getData());
                            }

                            // Unlike the detail request, a business failure here both shows the
                            // toast and calls the view's onNetError, so the view handles it the
                            // same way as a network error.
                            @Override
                            protected void onFail(String message, String code) {
                                ToastUtils.showShortToast(message);
                                getView().onNetError(message);
                            }

                            @Override
                            protected void onNetError(String message) {
                                getView().onNetError(message);
                            }
                        }));
    }

}
