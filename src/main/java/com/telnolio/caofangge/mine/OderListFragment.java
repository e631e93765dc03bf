/*
 * Shows one page-by-page list of orders for the signed-in user and lets the user pay for an order
 * that is still within its pay window. The fragment asks OderListPresenter for pages using the
 * type and orderStatus arguments set by newInstance. The presenter calls back orderList, pay,
 * checkTxPassword or onNetError on the main thread. pageNum, hasNextPag and the adapter's
 * load-more state are shared by the refresh, load-more and callback paths, so every path that
 * restarts the list sets pageNum to 1 before calling initOrder. A payment goes through the
 * presenter: balance payments check a transaction password first, and pay then acts on the
 * payChannelCode saved from the tapped row.
 */
package com.telnolio.caofangge.mine;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.bean.OrderPayBean;
import com.telnolio.caofangge.mine.adapter.OrderListAdapter;
import com.telnolio.caofangge.mine.bean.OrderListBean;
import com.telnolio.caofangge.utils.PayResult;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obrevo.baselibrary.activity.CommentWebActivity;
import com.obrevo.baselibrary.base.TBaseFragment;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ToastUtils;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OderListFragment extends TBaseFragment<IOderListView, OderListPresenter> implements IOderListView {
    @BindView(R.id.rv_order_list)
    RecyclerView rvOrderList;
    @BindView(R.id.ll_order_empty)
    LinearLayout llOrderEmpty;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * pageNum starts at 1. When it is 1, the next result replaces the list; any higher value
     * appends to it.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    String userId;
    OrderListAdapter orderListAdapter;
    /**
     * orderId and payChannelCode are copied from the tapped row and read later by checkTxPassword
     * and pay, which arrive asynchronously. A second tap before those callbacks return overwrites
     * both values.
     */
    int orderId;
    /**
     * hasNextPag holds the hasNextPage flag of the last response. Only the value 1 lets load-more
     * ask for another page, and a null result resets it to 0.
     */
    int hasNextPag = 0;

    //微信支付参数
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";// 微信APPID
    private IWXAPI api;
    private int payPlat = 1;

    boolean isPayClick = false;

    //支付宝支付
    private static final int SDK_PAY_FLAG = 1;

    String payChannelCode = "";


    /**
     * Receives the Alipay result that the background pay thread posts, so the result is handled on
     * the thread that created the fragment. msg.obj must be the Map returned by payV2.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the result screen opens and the hosting activity is closed.
                        // Any other status only shows a toast and leaves the list as it is.
                        start2Activity(PayResultActivity.class);
                        getActivity().finish();
                    } else {
                        ToastUtils.showShortToast("支付失败");

                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    @Override
    public void initView() {
        // userId is read from MMKV with an empty default. initOrder parses it with
        // Integer.parseInt, so an empty or non-numeric value throws NumberFormatException at the
        // first list request.
        userId = (String) MMKVUtils.get("userId", "", false);
        api = WXAPIFactory.createWXAPI(getContext(), APP_ID, false);
        // The adapter starts with no data and receives the same type argument that is sent with
        // the list request.
        orderListAdapter = new OrderListAdapter(R.layout.item_order_list, null, mActivityContext,getArguments().getInt("type"));
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvOrderList.setLayoutManager(manager);
        rvOrderList.setAdapter(orderListAdapter);
        // Only taps on the tv_order_action child reach the listener below.
        orderListAdapter.addChildClickViewIds(R.id.tv_order_action);
        orderListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (R.id.tv_order_action == view.getId()) {
                OrderListBean.DataBean dataBean = orderListAdapter.getData().get(position);
                payChannelCode = dataBean.getPayChannelCode();
                orderId = dataBean.getOrderId();
                // A zero countdown means the pay window is over, so the tap only shows a toast.
                // Balance payments first ask for the transaction password through payDialog, while
                // every other channel asks the presenter for payment parameters at once.
                if (dataBean.getPayCountDown() != 0) {
                    if ("yftPayBalance".equals(payChannelCode)) {
                        payDialog();
                    } else {
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("orderId", orderId);
                        mPresenter.pay(map);
                    }
                } else {
                    ToastUtils.showShortToast("订单已超时");
                }
            }
        });
        srl.setEnableFooterFollowWhenLoadFinished(true);
        orderListAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Pull-to-refresh re-enables load-more, which loadMoreEnd may have switched off, and
        // restarts from page 1.
        srl.setOnRefreshListener(refreshLayout -> {
            //设置之前是否加载更多可用
            orderListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum = 1;
            initOrder();
        });
        //加载更多
        orderListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {


            // Load-more asks for the next page only when the previous response had hasNextPage
            // equal to 1. Otherwise it stops the spinners and shows the end-of-list footer.
            // Example: page 2 returns hasNextPage 0, so the next scroll to the bottom does not
            // call initOrder.
            if (hasNextPag == 1) {
                pageNum++;
                initOrder();
            } else {
                closeRefresh(false);
                orderListAdapter.getLoadMoreModule().loadMoreEnd();
            }

        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initTitle(ImageView leftImage, TextView titleView, TextView subTitleView, TextView rightTextView, ImageView rightImage, Toolbar toolbar) {

    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String result) {

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // Becoming visible reloads from page 1, and onResume below does the same.
        if (isVisible) {
            pageNum = 1;
            initOrder();
        }

        super.onFragmentVisibleChange(isVisible);
    }
    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        initOrder();
    }
    @Override
    public void onNetError(String result) {
        // If the failure hit a load-more request, pageNum steps back so that the next load-more
        // asks for the same page again. Example: loading page 3 fails, pageNum returns to 2, and
        // the retry increments it back to 3.
        if (orderListAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
        }
        closeRefresh(true);
    }

    public void initOrder() {
        // Sends the current page, the page size of 10 and the arguments given to newInstance. The
        // presenter leaves orderStatus out when it equals 100.
        mPresenter.orderList(pageNum, pageSize, getArguments().getInt("type"), Integer.parseInt(userId), getArguments().getInt("orderStatus"));
    }

    /**
     * Ends whichever indicator is active. The pull-to-refresh header finishes after a 1500 ms
     * delay, and an active load-more ends as failed when isError is true or as complete otherwise.
     */
    private void closeRefresh(boolean isError) {
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }

        if (orderListAdapter.getLoadMoreModule().isLoading()) {
            if (isError) {
                //这里调用loadMoreFail基类会自动获取上次mCurrentCounter的数值，并调用mBaseLoadMoreView.convert()
                //所以不需要开发者自己去更改现在的mCurrentCounter为上次（减去每页的个数），更不需要自己去计算上次的mCurrentCounter是多少
                orderListAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                orderListAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    /**
     * Stores title, type and orderStatus as arguments. initView and initOrder read type and
     * orderStatus from these, so they rely on the fragment being built here.
     */
    public static OderListFragment newInstance(String title, int type, int orderStatus) {
        OderListFragment baseFragment = new OderListFragment();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putInt("type", type);
        args.putInt("orderStatus", orderStatus);
        baseFragment.setArguments(args);
        return baseFragment;
    }

    @Override
    protected OderListPresenter createPresenter() {
        return new OderListPresenter();
    }

    @Override
    public void orderList(OrderListBean result) {
        // hasNextPag is recorded before closeRefresh, so the next load-more decision uses this
        // response.
        hasNextPag = result != null ? result.getHasNextPage() : 0;
        closeRefresh(false);
        if (result != null) {
            List<OrderListBean.DataBean> data = result.getData();
            // A null or empty page ends load-more, even on page 1, so a pull-to-refresh that
            // returns nothing cannot be followed by a load-more.
            if (data == null || data.size() == 0) {
                //这里的作用是防止下拉刷新的时候还可以上拉加载
                orderListAdapter.getLoadMoreModule().loadMoreEnd();
            }

            // Page 1 replaces the list, and passing null to setList clears it. Later pages are
            // appended only when they are not null.
            if (pageNum == 1) {
                orderListAdapter.setList(data);
            } else if (data != null) {
                orderListAdapter.addData(data);
            }

            // The empty view replaces the list only when page 1 came back empty. An empty later
            // page leaves the earlier rows visible.
            if (pageNum == 1 && (data == null || data.size() == 0)) {
                llOrderEmpty.setVisibility(View.VISIBLE);
                rvOrderList.setVisibility(View.GONE);
            } else {
                rvOrderList.setVisibility(View.VISIBLE);
                llOrderEmpty.setVisibility(View.GONE);
            }
        } else {
            // A null result on page 1 clears the rows but leaves the visibility of the list and
            // the empty view unchanged.
            if (pageNum == 1) {
                orderListAdapter.setList(null);
            }
        }
    }

    @Override
    public void confirmReceipt(Object result) {
        // Reloads the list from page 1 once the receipt call returns.
        pageNum = 1;
        initOrder();
    }

    @Override
    public void pay(OrderPayBean result) {
        // Chooses the branch by the channel code saved when the row was tapped, not by anything in
        // result. A code that matches no branch does nothing.
        if ("wechatPay".equals(payChannelCode)) {
            // WeChat payment needs the WeChat app. The server fields are copied into a PayReq,
            // with timeStamp turned into a String, and sent through the api created in initView.
            if (api.isWXAppInstalled()) {
                PayReq request = new PayReq();
                request.appId = result.getOpenId();
                request.partnerId = result.getPartnerId();
                request.prepayId = result.getPrepayId();
                request.packageValue = result.getPackageX();
                request.nonceStr = result.getNonceStr();
                request.timeStamp = result.getTimeStamp() + "";
                request.sign = result.getSign();
                request.extData = "1"; // optional
                api.sendReq(request);
            } else {
                ToastUtils.showShortToast("未安装微信，请先安装微信！");
            }
        } else if ("telnolioAlipay".equals(payChannelCode) || "weilianAlipay".equals(payChannelCode)) {
            // payV2 blocks until the user finishes, so it runs on a new thread and posts its
            // result map to mHandler as SDK_PAY_FLAG.
            String orderInfo = result.getResult();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(getActivity());
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if ("yinshengPay".equals(payChannelCode)) {
            //银盛支付
            Uri uri = Uri.parse(result.getResult());
            // result.getResult() is treated as a URL and handed to whatever app handles
            // ACTION_VIEW. startActivity throws ActivityNotFoundException if no app does.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
            isPayClick = true;
        } else if ("shandePay".equals(payChannelCode)) {
            //杉德支付
            Intent intent = new Intent(getContext(), MyWebviewActivity.class);
            // The two web activities take the URL under different extra keys: "url" here, and
            // "pageUrl" plus "from" in the branch below.
            intent.putExtra("url", result.getResult());
            startActivity(intent);
            isPayClick = true;
        } else if ("yftPay".equals(payChannelCode) || "yibaoPay".equals(payChannelCode) || "yibaoPayMember".equals(payChannelCode)) {
            //易付通、易宝支付
            Intent intent = new Intent(getContext(), CommentWebActivity.class);
            intent.putExtra("pageUrl", result.getResult());
            intent.putExtra("from", "yifutong");
            startActivity(intent);
            isPayClick = true;
        } else if ("yftPayBalance".equals(payChannelCode)) {
            //账户余额支付
            startActivity(new Intent(getActivity(), PayResultActivity.class));
        }
    }

    /**
     * Runs after the server accepts the transaction password. It requests payment for the orderId
     * saved at tap time, and pay then acts on the payChannelCode saved from the same tap.
     */
    @Override
    public void checkTxPassword(Object result) {
        //调用支付
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderId", orderId);
        mPresenter.pay(map);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the adapter's timers so they stop once the fragment is destroyed. The null check
        // covers a destroy that happens before initView created the adapter.
        if (orderListAdapter != null) {
            orderListAdapter.cancelAllTimers();
        }
    }

    /**
     * Shows a bottom password dialog that does not close on an outside touch. Finishing the input
     * sends the password to the presenter, while closing or tapping the forgot link only dismisses
     * the dialog.
     */
    private void payDialog() {
        //交易密码

        PayPassDialog payDialog = new PayPassDialog(getActivity(), R.style.dialog_pay_theme);
        payDialog.setAlertDialog(false).setWindowSize(-1, -2, 0.4f)
                .setOutColse(false).setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
        payDialog.getPayViewPass().setHintText("请输入交易密码").setTvHintColor(Color.parseColor("#1D202B")).setTvHintSize(16)
                .setForgetText("忘记密码?").setForgetColor(Color.parseColor("#1677FF")).setForgetSize(12)
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        payDialog.dismiss();
                        mPresenter.checkTxPassword(passContent);
                    }

                    @Override
                    public void onPayClose() {
                        payDialog.dismiss();
                    }

                    @Override
                    public void onPayForget() {
                        payDialog.dismiss();
                    }
                });
    }
}
