/*
 * Sends the profile screen's network requests through ManagerNet, running each on the IO scheduler
 * and delivering results on the Android main thread. Each subscription is added to
 * mSubscriptionList, which TBasePresenter holds. On success, the response's data goes to the
 * IPersonInfoView method with the same name. Failure responses show a toast; only the album
 * request also reports them to onNetError, which the activity uses to roll back its paging.
 * Transport errors go to onNetError for all five requests.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.bean.PersonAlbumListBean;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PersonInfoPresenter extends TBasePresenter<IPersonInfoView> {

    @Override
    protected void start() {

    }

    /**
     * Loads the profile header; a failed response only shows a toast and leaves the header as it
     * was.
     */
    public void main(int userId) {
        mSubscriptionList.add(ManagerNet.main(userId)
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<PersonInfoBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<PersonInfoBean> bean) {
                        getView().main(bean.getData());
                    }

                    @Override
                    protected void onFail(String message,String abnormalCode) {
                        ToastUtils.showShortToast(message);
                    }

                    // Network errors are forwarded to the view's onNetError, as in uploader and
                    // updateUser.
                    @Override
                    protected void onNetError(String message) {
                        getView().onNetError(message);
                    }
                }));
    }

    /**
     * Fetches one album page. onFail also calls onNetError, so the activity lowers pageNum again
     * and marks load-more as failed, rather than only showing a toast.
     */
    public void userAlbumList(int userId,int pageNum,int pageSize) {
        mSubscriptionList.add(ManagerNet.userAlbumList(userId,pageNum,pageSize)
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<PersonAlbumListBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<PersonAlbumListBean> bean) {
                        getView().userAlbumList(bean.getData());
                    }

                    @Override
                    protected void onFail(String message,String abnormalCode) {
                        ToastUtils.showShortToast(message);
                        getView().onNetError(message);
                    }

                    @Override
                    protected void onNetError(String message) {
                        getView().onNetError(message);
                    }
                }));
    }

    /**
     * Sends followUserId to ManagerNet.focuseUser; the view's focuseUser then reloads the profile
     * so the follow button matches the server.
     */
    public void focuseUser(int followUserId) {
        mSubscriptionList.add(ManagerNet.focuseUser(followUserId)
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> bean) {
                        getView().focuseUser(bean.getData());
                    }

                    @Override
                    protected void onFail(String message,String abnormalCode) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String message) {
                        getView().onNetError(message);
                    }
                }));
    }

    /**
     * Passes the file string to ManagerNet.video and hands the returned string to the view's
     * uploader.
     */
    public void uploader(String file) {
        mSubscriptionList.add(ManagerNet.video(file)
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<String>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<String> bean) {
                        getView().uploader(bean.getData());
                    }

                    @Override
                    protected void onFail(String message,String abnormalCode) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String message) {
                        getView().onNetError(message);
                    }
                }));
    }

    /**
     * The request map holds a single entry, "avatar" set to file, and is sent to
     * ManagerNet.updateUser.
     */
    public void updateUser(String file,String nickName) {
        HashMap<String,Object> map = new HashMap<>(2);
        map.put("avatar",file);
        mSubscriptionList.add(ManagerNet.updateUser(map)
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<String>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<String> bean) {
                        getView().updateUser(bean.getData());
                    }

                    @Override
                    protected void onFail(String message,String abnormalCode) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String message) {
                        getView().onNetError(message);
                    }
                }));
    }
}
