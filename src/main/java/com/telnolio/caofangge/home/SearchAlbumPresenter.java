/*
 * Fetches one page of albums, optionally filtered by name, and hands either the data or the
 * failure message to the attached ISearchAlbumView. The request runs on an IO thread, its
 * callbacks run on the main thread, and the subscription is added to the base presenter's
 * mSubscriptionList.
 */
package com.telnolio.caofangge.home;

import android.text.TextUtils;

import com.telnolio.caofangge.goods.bean.MyAlbumListBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchAlbumPresenter extends TBasePresenter<ISearchAlbumView> {


    @Override
    protected void start() {

    }

    /**
     * pageNum and pageSize are always sent, while a null or empty name leaves the "name" key out;
     * for example albumList("", 1, 10) sends only pageNum=1 and pageSize=10, which asks for an
     * unfiltered first page.
     */
    public void albumList(String name ,int pageNum,int pageSize) {
        HashMap<String, Object> objectObjectHashMap = new HashMap<>();
        objectObjectHashMap.put("pageNum",pageNum);
        objectObjectHashMap.put("pageSize",pageSize);
        if (!TextUtils.isEmpty(name)){
            objectObjectHashMap.put("name",name);
        }
        // Keeping the subscription in mSubscriptionList ties the request to the list of requests
        // held by TBasePresenter.
        mSubscriptionList.add(ManagerNet.albumList(objectObjectHashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<MyAlbumListBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<MyAlbumListBean> responseBean) {
                        // getData() is passed on unchanged, so a null payload reaches the view's
                        // albumList as null.
                        getView().albumList(responseBean.getData());

                    }

                    // A server-side failure shows a toast and is passed on to the view.
                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                        getView().onNetError(message);
                    }

                    @Override
                    protected void onNetError(String message) {
                        // Transport errors reach the view as well.
                        getView().onNetError(message);
                    }
                })
        );
    }
}
