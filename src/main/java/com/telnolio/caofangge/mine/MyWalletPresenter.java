/*
 * Fetches one page of wallet data for the view: the request is built from pageNum and pageSize,
 * runs on the io scheduler and reports on the main thread. On success the WalletBean goes to the
 * view's queryWalletFlowPage. Both the failure and the network-error callbacks end in the view's
 * onNetError, which is how the view steps back its page count and stops its indicators.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.WalletBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyWalletPresenter extends TBasePresenter<IMyWalletView> {

    public void queryWalletFlowPage(int pageNum, int pageSize) {
        HashMap<String, Object> options = new HashMap<>();
        options.put("pageNum", pageNum);//页数
        options.put("pageSize", pageSize);//条数
        // The subscription is stored in mSubscriptionList, the list kept by TBasePresenter.
        mSubscriptionList.add(ManagerNet.queryWalletFlowPage(options)
                .subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new RxSubscribe<BaseResponseBean<WalletBean>>() {
                            @Override
                            protected void onSuccess(BaseResponseBean<WalletBean> bean) {
                                // bean.getData() is handed over with no null check, and the view
                                // reads its fields straight away.
                                getView().queryWalletFlowPage(bean.getData());
                            }

                            @Override
                            protected void onFail(String message, String code) {
                                // Failures show the server message as a toast and reach the view,
                                // as network errors do.
                                ToastUtils.showShortToast(message);
                                getView().onNetError(message);
                            }

                            // Network errors are passed to the view.
                            @Override
                            protected void onNetError(String message) {
                                getView().onNetError(message);
                            }
                        }));
    }

    /**
     * Does nothing; requests start only when the view calls queryWalletFlowPage.
     */
    @Override
    protected void start() {
    }

}
