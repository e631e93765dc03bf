/*
 * Requests one page of artists matching a keyword and forwards either the data or any failure to
 * the ISearchArtistView. Work runs on an IO thread, callbacks on the main thread, and the
 * subscription is kept in the base presenter's mSubscriptionList.
 */
package com.telnolio.caofangge.home;

import com.telnolio.caofangge.home.bean.SearchArtistBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SearchArtistPresenter extends TBasePresenter<ISearchArtistView> {


    @Override
    protected void start() {

    }

    /**
     * Unlike the album and goods queries, the keyword goes straight to ManagerNet.artistList with
     * no emptiness check, so null or empty values reach it unchanged.
     */
    public void artistList(String keyWord,int pageNum,int pageSize) {
        mSubscriptionList.add(ManagerNet.artistList(keyWord,pageNum,pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<SearchArtistBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<SearchArtistBean> responseBean) {
                        // The bean is handed over unchanged; the fragment's artistList handles a
                        // null bean by clearing page 1.
                        getView().artistList(responseBean.getData());

                    }

                    // A server-side failure shows a toast and is passed on to the view.
                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                        getView().onNetError(message);
                    }

                    // Network errors skip the toast and only notify the view, which steps its page
                    // counter back after a failed load-more.
                    @Override
                    protected void onNetError(String message) {
                        getView().onNetError(message);
                    }
                })
        );
    }
}
