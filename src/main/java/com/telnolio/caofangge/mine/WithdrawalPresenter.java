/*
 * Issues the network requests for the withdrawal screen and passes each result back to the view.
 * Every method builds its parameters and runs the matching ManagerNet call on the io scheduler. It
 * delivers the result on the main thread and keeps the subscription in mSubscriptionList from the
 * base presenter. Success hands the response data to the matching IWithdrawalView callback, a
 * server failure shows its message as a toast, and a network error is ignored. The activity drives
 * the order: the list on start, account data on resume, then the password check and, on its
 * success, the withdrawal.
 */
package com.telnolio.caofangge.mine;

import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.telnolio.caofangge.mine.bean.TopUpBean;
import com.telnolio.caofangge.mine.bean.WithdrawalListBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class WithdrawalPresenter extends TBasePresenter<IWithdrawalView> {
    @Override
    protected void start() {

    }

    /**
     * Page number and size go in as plain map entries; the activity asks for page 1 with size
     * 1000.
     */
    public void listCanWithdraw(int pageNum, int pageSize) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        mSubscriptionList.add(ManagerNet.listCanWithdraw(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<WithdrawalListBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<WithdrawalListBean> baseResponseBean) {
                        // The data goes to listCanWithdraw as it arrives, with no check for null.
                        getView().listCanWithdraw(baseResponseBean.getData());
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
     * walletType picks which field is sent: 1 sends the id list, 2 sends the amount, and any other
     * type sends only walletType.
     */
    public void withdraw(List<String> ids, int walletType, String withdrawAmount) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("walletType", walletType);
        if (walletType == 1) {
            map.put("ids", ids);
        } else if (walletType == 2) {
            // Parsed only for type 2, so the empty amount the activity passes with type 1 is never
            // parsed; an empty or non-numeric string here would throw NumberFormatException before
            // any request is made.
            map.put("withdrawAmount", Double.parseDouble(withdrawAmount));
        }
        mSubscriptionList.add(ManagerNet.withdraw(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> baseResponseBean) {
                        getView().withdraw(baseResponseBean.getData());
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
     * The password is sent as entered in the map under txPassword.
     */
    public void checkTxPassword(String txPassword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("txPassword", txPassword);
        mSubscriptionList.add(ManagerNet.checkTxPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> baseResponseBean) {
                        // Success is the only path to the withdrawal; a rejected password just
                        // shows the server message, and the password dialog has already been
                        // dismissed.
                        getView().checkTxPassword(baseResponseBean.getData());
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
     * The amount string is parsed to a double, for example "12.5" becomes 12.5, and is sent with
     * fixed client type and pay channel values; the activity's deposit callback does nothing.
     */
    public void deposit(String amount) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", Double.parseDouble(amount));
        map.put("clientType", "native");
        map.put("payChannelCode", "yftPay");
        mSubscriptionList.add(ManagerNet.deposit(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<TopUpBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<TopUpBean> baseResponseBean) {
                        getView().deposit(baseResponseBean.getData());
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
     * Takes no parameters; the activity stores the response data, and its withdraw gates read it.
     */
    public void getRealAuthAndBindAccount() {
        mSubscriptionList.add(ManagerNet.getRealAuthAndBindAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<RealAuthAndBindBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<RealAuthAndBindBean> baseResponseBean) {
                        getView().getRealAuthAndBindAccount(baseResponseBean.getData());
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
     * Sends an empty map; the activity's callback for the amount does nothing.
     */
    public void getCanWithdrawAmount() {
        HashMap<String, Object> map = new HashMap<>();
        mSubscriptionList.add(ManagerNet.getCanWithdrawAmount(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<String>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<String> baseResponseBean) {
                        getView().getCanWithdrawAmount(baseResponseBean.getData());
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
}
