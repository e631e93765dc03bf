/*
 * Carries out the network requests for the account-binding screens and reports each result to the
 * IBindAlipayBankView. Every method subscribes to a ManagerNet call on the io scheduler and
 * observes on the main thread, so the view callbacks can update widgets. Each subscription is
 * added to the inherited mSubscriptionList. A successful reply's data goes to the view method of
 * the same name, while a business failure only shows its message as a toast.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindAlipayBankPresenter extends TBasePresenter<IBindAlipayBankView> {
    /**
     * No start-up work is done here; the screens trigger each request themselves.
     */
    @Override
    protected void start() {
    }

    public void getRealAuthAndBindAccount() {
        mSubscriptionList.add(
                ManagerNet.getRealAuthAndBindAccount()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<RealAuthAndBindBean>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<RealAuthAndBindBean> realAuthAndBindBeanBaseResponseBean) {
                                // getData() is passed on unchanged; both screens' callbacks read
                                // from it directly, so they expect it to be non-null.
                                getView().getRealAuthAndBindAccount(realAuthAndBindBeanBaseResponseBean.getData());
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

    /**
     * type, account and walletType are always sent, and the other keys depend on them. For
     * example, type 2 with walletType 3 sends all nine keys, while type 1 with walletType 1 sends
     * three.
     */
    public void bindWithDrawAccount(int type, String account, String telphone, int walletType, String province, String city, String district, String frontUrl, String backUrl) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("account", account);
        map.put("walletType", walletType);
        // telphone is included only for type 2; for other types the argument is ignored.
        if (type == 2) {
            map.put("telphone", telphone);
        }
        // The address parts and the two image URLs are sent only for walletType 3.
        if (walletType == 3) {
            map.put("province", province);
            map.put("city", city);
            map.put("district", district);
            map.put("frontUrl", frontUrl);
            map.put("backUrl", backUrl);
        }
        mSubscriptionList.add(
                ManagerNet.bindWithDrawAccount(map)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<Object> objectBaseResponseBean) {
                                // The view gets whatever data the server returned;
                                // BindAlipayActivity ignores it and moves on to the result screen.
                                getView().bindWithDrawAccount(objectBaseResponseBean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                ToastUtils.showShortToast(message);
                            }

                            @Override
                            protected void onNetError(String message) {
                                // Unlike the status request, this request passes network errors on
                                // to the view.
                                getView().onNetError(message);
                            }
                        }));
    }

    /**
     * Uploads the given path through ManagerNet.video and passes the returned string to the view's
     * uploader callback.
     */
    public void uploader(String path) {
        mSubscriptionList.add(
                ManagerNet.video(path)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<String>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<String> stringBaseResponseBean) {
                                getView().uploader(stringBaseResponseBean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                ToastUtils.showShortToast(message);
                            }

                            @Override
                            protected void onNetError(String message) {
                                getView().onNetError(message);
                            }
                        }));
    }

    /**
     * Uploads through ManagerNet.ybUploadFile and hands the returned string to the view. Network
     * errors are passed to the view.
     */
    public void ybUploadFile(String path) {
        mSubscriptionList.add(
                ManagerNet.ybUploadFile(path)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new RxSubscribe<BaseResponseBean<String>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<String> stringBaseResponseBean) {
                                getView().ybUploadFile(stringBaseResponseBean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                ToastUtils.showShortToast(message);
                            }

                            @Override
                            protected void onNetError(String message) {
                                getView().onNetError(message);
                            }
                        }));
    }
}
