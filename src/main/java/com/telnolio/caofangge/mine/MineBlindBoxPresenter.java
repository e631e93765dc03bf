/*
 * Requests one page of blind-box log records and hands the MineBlindBoxRecordBean to an
 * IMineBlindBoxView. The request runs on the io scheduler, is delivered on the main thread and is
 * tracked in mSubscriptionList.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.MineBlindBoxRecordBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MineBlindBoxPresenter extends TBasePresenter<IMineBlindBoxView> {

    /**
     * The request goes to ManagerNet.getBlindBoxLogList with only pageNum and pageSize, and the
     * result returns through the view's getUserMetaProductCompoundList callback.
     */
    public void getUserMetaProductCompoundList(int pageNum, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mSubscriptionList.add(ManagerNet
                .getBlindBoxLogList(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<MineBlindBoxRecordBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<MineBlindBoxRecordBean> bean) {
                        getView().getUserMetaProductCompoundList(bean.getData());
                    }

                    // Server and network failures both reach view.onNetError, and server failures
                    // also show a toast.
                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                        getView().onNetError(message);
                    }

                    @Override
                    protected void onNetError(String e) {
                        getView().onNetError(e);
                    }
                }));
    }

    @Override
    protected void start() {

    }
}
