/*
 * Sends a purchase request carrying a gas amount and hands the outcome to the attached IBuyView.
 * The request runs on an IO thread and its callbacks run on the Android main thread, so view calls
 * happen on the UI thread. A success, a server-side failure and a network error each take a
 * different path.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.BuySuccessBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BuyPresenter extends TBasePresenter<IBuyView> {
    @Override
    protected void start() {

    }

    public void buy(int gas) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("gas", gas);
        // The request body holds only the "gas" key, and the subscription is added to
        // mSubscriptionList, the list the base presenter keeps for this presenter's requests.
        mSubscriptionList.add(ManagerNet.buy(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<BuySuccessBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<BuySuccessBean> bean) {
                            getView().buy(bean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // A failure reported by the server is only toasted with its message and
                        // never reaches the view, unlike a network error.
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));
    }
}
