/*
 * Runs the server calls for the order-confirmation and payment screen. Each public request method
 * builds its parameters, sends one ManagerNet request on the IO scheduler, and delivers the
 * callbacks on the Android main thread to the ICommitOrderView returned by getView(). Network
 * errors always go to the view's onNetError, and server failures become a short toast. buySure is
 * the exception: two exact failure texts open a two-button dialog through showDialog, whose right
 * button opens MyOrderActivity or MainActivity. Every subscription is added to the inherited
 * mSubscriptionList, the only state the methods share.
 */
package com.telnolio.caofangge.goods;

import android.content.Context;
import android.content.Intent;

import com.telnolio.caofangge.goods.bean.OrderBuyDetailsBean;
import com.telnolio.caofangge.goods.bean.OrderPayBean;
import com.telnolio.caofangge.goods.bean.PayChannelListBean;
import com.telnolio.caofangge.goods.bean.VerifyBean;
import com.telnolio.caofangge.main.MainActivity;
import com.telnolio.caofangge.mine.MyOrderActivity;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.telnolio.caofangge.model.ManagerNet;
import com.obrevo.baselibrary.base.TBasePresenter;
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.net.RxSubscribe;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Declares no fields of its own, so every method works only with the view and subscription list
 * supplied by TBasePresenter.
 */
public class CommitOrderPresenter extends TBasePresenter<ICommitOrderView> {
    /**
     * The inherited start hook is empty, so this presenter sends nothing until the view calls one
     * of the request methods.
     */
    @Override
    protected void start() {

    }

    /**
     * Places a purchase of buyNumber units of item id and passes challenge, seccode, validate and
     * payChannelCode to the server unchanged. The context is used only by the failure handler, to
     * build a dialog.
     */
    public void buySure(int id, int buyNumber, String challenge, String seccode, String validate, String payChannelCode, Context context) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("id", id);
        hashMap.put("buyNumber", buyNumber);
        hashMap.put("challenge", challenge);
        hashMap.put("seccode", seccode);
        hashMap.put("validate", validate);
        // clientType is the fixed string "native" here, while getPayChannelList sends the integer
        // 4 under the same key.
        hashMap.put("clientType", "native");
        hashMap.put("payChannelCode", payChannelCode);

        // The request runs on Schedulers.io() and its callbacks run on the main thread. The
        // callbacks need the main thread because they touch the view, toasts and dialogs. Every
        // request method below uses the same chain.
        mSubscriptionList.add(ManagerNet.buySure(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<String>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<String> stringBaseResponseBean) {
                        // The string data of the response is handed to the view as is, without any
                        // checks here.
                        getView().buySure(stringBaseResponseBean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        // The failure message is matched against whole message texts, so
                        // any change in the server wording sends these cases to the plain toast
                        // branch instead.
                        if ("您当前有待支付订单，请在个人中心-我的订单-我买到的列表中完成订单支付".equals(message)) {
                            // Type 1 makes showDialog's right button open MyOrderActivity.
                            showDialog("当前存在待支付订单", "当前存在待支付订单，请先完成支付","取消","去支付", context,1);
                        } else if ("账户D未开启钱包功能".equals(message)) {
                            // Type 2 makes the right button open MainActivity instead.
                            showDialog("未开启钱包功能", "您的账户暂未开启钱包功能","取消","去开启", context,2);
                        } else {
                            // Any other message is only shown as a toast; the failure code is
                            // never looked at in this handler.
                            ToastUtils.showShortToast(message);
                        }

                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));

    }


    /**
     * Requests the details of the order with the given orderId, using the same IO and main-thread
     * chain as the other calls.
     */
    public void orderInfo(int orderId) {

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderId", orderId);

        mSubscriptionList.add(ManagerNet.orderInfo(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<OrderBuyDetailsBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<OrderBuyDetailsBean> orderDetailsBeanBaseResponseBean) {

                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));

    }

    /**
     * Fetches the available pay channels and passes the whole list from the response to the view
     * in one call.
     */
    public void getPayChannelList() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("clientType", 4);
        mSubscriptionList.add(ManagerNet.getPayChannelList(hashMap)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<List<PayChannelListBean>>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<List<PayChannelListBean>> listPayChannelListBeanBaseResponseBean) {
                        getView().getPayChannelList(listPayChannelListBeanBaseResponseBean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));

    }

    /**
     * Sends the map built by the caller to the pay endpoint unchanged, so the caller is
     * responsible for every key the server expects. The OrderPayBean in the response goes to the
     * view.
     */
    public void pay(HashMap<String, Object> map, Context context) {

        mSubscriptionList.add(ManagerNet.pay(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<OrderPayBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<OrderPayBean> orderPayBeanBaseResponseBean) {
                        getView().pay(orderPayBeanBaseResponseBean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));

    }

    public void codeReg(String regKey) {

        // Passes three separate arguments instead of a map: the current time in milliseconds, read
        // fresh on each call; the literal client type "native"; and regKey.
        mSubscriptionList.add(ManagerNet.codeReg(System.currentTimeMillis(), "native", regKey)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<VerifyBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<VerifyBean> verifyBeanBaseResponseBean) {
                        getView().codeReg(verifyBeanBaseResponseBean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    // Network errors are passed to the view, as in buySure or pay.
                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));

    }

    /**
     * Builds and shows a new DialogCommon on each call. type decides what the right button does: 1
     * opens MyOrderActivity, 2 opens MainActivity, and any other value only dismisses the dialog.
     * The left button and closeDialog both just dismiss it.
     */
    public void showDialog(String title, String message, String leftText, String rightText, Context context,int type) {
        DialogCommon dialogCommon = new DialogCommon(context);
        dialogCommon.setTitleView(title);
        dialogCommon.setMessageGravity();
        dialogCommon.setMessageView(message);
        dialogCommon.setListenerButton(leftText, rightText, new DialogCommon.OnItemClickListener() {
            @Override
            public void onLeftOnClick() {
                dialogCommon.dismiss();
            }

            @Override
            public void onRightOnClick() {
                // The dialog is dismissed in every case, before any activity is started from the
                // given context.
                dialogCommon.dismiss();
                if (type == 1) {
                    // 待前往支付
                    context.startActivity(new Intent(context, MyOrderActivity.class));
                } else if (type == 2) {
                    // 前往钱包开启
                    context.startActivity(new Intent(context, MainActivity.class));
                }
            }

            @Override
            public void closeDialog() {
                dialogCommon.dismiss();
            }
        });
        dialogCommon.show();
    }

    /**
     * Asks the server to check the transaction password, sent under the key "txPassword". The
     * untyped data of the response is forwarded to the view, which decides what counts as a pass.
     */
    public void checkTxPassword(String txPassword) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("txPassword", txPassword);
        mSubscriptionList.add(ManagerNet.checkTxPassword(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<Object>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<Object> objectBaseResponseBean) {
                        getView().checkTxPassword(objectBaseResponseBean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    // Network errors are passed to the view here too.
                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));

    }

    /**
     * Takes no parameters and hands the RealAuthAndBindBean from the response to the view.
     */
    public void getRealAuthAndBindAccount() {
        mSubscriptionList.add(ManagerNet.getRealAuthAndBindAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscribe<BaseResponseBean<RealAuthAndBindBean>>() {
                    @Override
                    protected void onSuccess(BaseResponseBean<RealAuthAndBindBean> realAuthAndBindBeanBaseResponseBean) {
                        getView().getRealAuthAndBindAccount(realAuthAndBindBeanBaseResponseBean.getData());
                    }

                    @Override
                    protected void onFail(String message, String code) {
                        ToastUtils.showShortToast(message);
                    }

                    // Network errors are passed to the view here too.
                    @Override
                    protected void onNetError(String msg) {
                        getView().onNetError(msg);
                    }
                }));

    }


}
