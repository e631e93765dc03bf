/*
 * Runs three requests for the album screen: a paged album list for a user, binding an openId, and
 * loading the user's profile. Each runs on the io scheduler, is observed on the main thread and is
 * tracked in mSubscriptionList, and the results go to the IMineAlbumView. Failures are handled
 * differently: only the album list forwards them to the view, while the other two show a toast on
 * a server failure and drop network errors.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.bean.PersonAlbumListBean;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineAlbumPresenter extends TBasePresenter<IMineAlbumView> {

    /**
     * userId, pageNum and pageSize go straight to ManagerNet, and the returned PersonAlbumListBean
     * goes to view.userAlbumList.
     */
    public void userAlbumList(int userId, int pageNum, int pageSize) {
        mSubscriptionList.add(ManagerNet
                .userAlbumList(userId, pageNum, pageSize)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<PersonAlbumListBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<PersonAlbumListBean> bean) {
                        getView().userAlbumList(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // A server failure both shows its message and goes to onNetError, so the
                        // activity can roll back a load-more page and close its indicators.
                        ToastUtils.showShortToast(message);
                        getView().onNetError(message);
                    }

                    // Network errors here reach the view.
                    @Override
                    protected void onNetError(String e) {
                        getView().onNetError(e);
                    }
                }));
    }

    /**
     * On success the view shows a confirmation and reloads the profile; a network error produces
     * no callback at all.
     */
    public void appBindOpenId(String openId) {
        mSubscriptionList.add(ManagerNet
                .appBindOpenId(openId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> bean) {
                        getView().appBindOpenId(bean.getData());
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
     * Fetches the profile the view uses to decide whether album creation is allowed. A failure
     * leaves the view's previous profile in place.
     */
    public void main(int userId) {
        mSubscriptionList.add(ManagerNet
                .main(userId)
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

    @Override
    protected void start() {

    }
}
