/*
 * Shows one order's details and lets the user cancel or pay it while it is still unpaid. Each
 * onResume reads orderId and type from the launching intent and asks the presenter for the order;
 * the detail() callback fills every view, stores the order and its payment channel code, and for
 * unpaid orders starts a countdown that reloads the order when it ends. Tapping pay goes straight
 * to presenter.pay or, for the balance channel, first through a password dialog and
 * checkTxPassword. The pay() callback then opens the app, browser, web page or result screen that
 * matches the stored channel code. Alipay runs on a worker thread and reports back through
 * mHandler.
 */
package com.telnolio.caofangge.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.bean.OrderPayBean;
import com.telnolio.caofangge.mine.bean.OrderDetailBean;
import com.telnolio.caofangge.utils.PayResult;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obrevo.baselibrary.activity.CommentWebActivity;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.global.ContextUtils;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 订单
 */
public class OrderDetailActivity extends AbsBaseActivity<IOrderDetailView, OrderDetailPresenter> implements IOrderDetailView {

    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.order_number)
    TextView orderNumber;
    @BindView(R.id.tv_isself)
    TextView tvIsself;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_order_name)
    TextView tvOrderName;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.tv_order_status_top)
    TextView tvOrderStatusTop;
    @BindView(R.id.tv_order_price_top)
    TextView tvOrderPriceTop;
    @BindView(R.id.tv_order_dwon_time)
    TextView tvOrderDwonTime;
    @BindView(R.id.tv_cancel_order)
    TextView tvCancelOrder;
    @BindView(R.id.tv_pay_order)
    TextView tvPayOrder;
    @BindView(R.id.rl_hold_pay_order)
    RelativeLayout rlHoldPayOrder;
    @BindView(R.id.tv_order_creat_time)
    TextView tvOrderCreatTime;
    @BindView(R.id.rl_pay_time)
    RelativeLayout rlPayTime;
    @BindView(R.id.tv_pay_style)
    TextView tvPayStyle;

    /**
     * Id of the order shown; read from the intent extra in onResume, 0 when absent, and reused by
     * reloads and cancellation.
     */
    int orderId;
    /**
     * From the intent extra; 2 labels the other party as buyer, 1 as seller, and any other value
     * leaves that row as it was.
     */
    int type;
    /**
     * Last order delivered to detail(); null until the first load arrives, yet onClick and
     * checkTxPassword read its order id.
     */
    OrderDetailBean orderDetailBeans;
    /**
     * Payment countdown; only created in the unpaid branch of detail(), and replaced each time a
     * new one starts.
     */
    CountDownTimer timer;
    private static final int SDK_PAY_FLAG = 1;
    private IWXAPI api;
    private static final String APP_ID = "WECHAT_APP_ID"; // 微信 appid
    /**
     * Set once a browser or web page payment has been opened.
     */
    boolean isPayClick = false;
    /**
     * Channel code of the loaded order; it decides both how onClick starts payment and how pay()
     * completes it. Empty before the first load, which matches no branch.
     */
    String payChannelCode = "";

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read here rather than in onCreate, so returning from a payment screen re-reads them and
        // the reload below refreshes the order status.
        orderId = getIntent().getIntExtra("orderId", 0);
        type = getIntent().getIntExtra("type", 0);
        // Rebuilt on each resume; pay() needs it for its installed check.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        mPresenter.detail(orderId);

    }

    @OnClick({R.id.tv_cancel_order, R.id.tv_pay_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel_order:
                showDialog("取消订单", "您1天之内只能取消3次订单，超出次数将限购3小时", "我再想想", "取消订单", orderId);
                break;
            case R.id.tv_pay_order:
                // The balance channel needs the trade password first: payDialog leads to
                // checkTxPassword, which sends the same pay request as the else branch.
                if ("yftPayBalance".equals(payChannelCode)) {
                    payDialog();
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("orderId", orderDetailBeans.getOrderId()); //订单id
                    mPresenter.pay(params);
                }
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent is not stored with setIntent, so this reload and the one in the onResume
        // that follows both use the orderId already held.
        mPresenter.detail(orderId);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void initTitle(ImageView backImg, TextView leftText, TextView title, TextView rightText, ImageView rightImg, Toolbar toolbar) {
        title.setText("订单详情");
    }

    @Override
    protected OrderDetailPresenter createPresenter() {
        return new OrderDetailPresenter();
    }

    /**
     * Empty; results arrive through the typed IOrderDetailView callbacks below.
     */
    @Override
    public void onLoadData(Object data) {
    }

    @Override
    public void onLoadError(String msg) {
    }

    @Override
    public void onNetError(String msg) {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    //订单详情
    @Override
    public void detail(OrderDetailBean orderDetailBeans) {
        // Stored first because the pay button and checkTxPassword build their request from this
        // order.
        this.orderDetailBeans = orderDetailBeans;
        payChannelCode = orderDetailBeans.getPayChannelCode();//支付code
        //判断状态
        if (orderDetailBeans.getStatus() == 0) {//0-待支付
            tvOrderStatusTop.setText("待支付");
            tvOrderStatus.setText("待支付");
            tvOrderStatusTop.setTextColor(Color.parseColor("#1B9AEE"));
            tvOrderDwonTime.setVisibility(View.VISIBLE);
            // The server value is in seconds while CountDownTimer takes milliseconds; for example
            // 900 becomes 900000 ms, a fifteen-minute countdown.
            getCountDownTime(orderDetailBeans.getPayCountDown() * 1000);

            // Cancel and pay buttons appear only for unpaid orders; the other listed statuses hide
            // them.
            rlHoldPayOrder.setVisibility(View.VISIBLE);
        } else if (orderDetailBeans.getStatus() == 4) { //4-已取消
            tvOrderStatusTop.setText("已取消");
            tvOrderStatus.setText("已取消");
            tvOrderStatusTop.setTextColor(Color.parseColor("#01B72E"));
            tvOrderDwonTime.setVisibility(View.GONE);
            rlHoldPayOrder.setVisibility(View.GONE);
        } else if (orderDetailBeans.getStatus() == 3) { //3-已完成
            tvOrderStatusTop.setText("已完成");
            tvOrderStatus.setText("已完成");
            tvOrderStatusTop.setTextColor(Color.parseColor("#01B72E"));
            tvOrderDwonTime.setVisibility(View.GONE);
            rlHoldPayOrder.setVisibility(View.GONE);
        } else if (orderDetailBeans.getStatus() == 5) {  //5-已退款
            tvOrderStatusTop.setText("已退款");
            tvOrderStatus.setText("已退款");
            tvOrderStatusTop.setTextColor(Color.parseColor("#E62412"));
            tvOrderDwonTime.setVisibility(View.GONE);
            rlHoldPayOrder.setVisibility(View.GONE);
        } else if (orderDetailBeans.getStatus() == 6) {  //6-已关闭
            tvOrderStatusTop.setText("已关闭");
            tvOrderStatus.setText("已关闭");
            tvOrderStatusTop.setTextColor(Color.parseColor("#E62412"));
            tvOrderDwonTime.setVisibility(View.GONE);
            rlHoldPayOrder.setVisibility(View.GONE);
        } else if (orderDetailBeans.getStatus() == 7) {  //7-超时付款
            tvOrderStatusTop.setText("超时付款");
            tvOrderStatus.setText("超时付款");
            tvOrderStatusTop.setTextColor(Color.parseColor("#E62412"));
            tvOrderDwonTime.setVisibility(View.GONE);
            rlHoldPayOrder.setVisibility(View.GONE);
        } else if (orderDetailBeans.getStatus() == 8) {  //8-订单异常
            tvOrderStatusTop.setText("订单异常");
            tvOrderStatus.setText("订单异常");
            tvOrderStatusTop.setTextColor(Color.parseColor("#E62412"));
            tvOrderDwonTime.setVisibility(View.GONE);
            rlHoldPayOrder.setVisibility(View.GONE);
        } else if (orderDetailBeans.getStatus() == 9) {  //9-退款中
            tvOrderStatusTop.setText("退款中");
            tvOrderStatus.setText("退款中");
            tvOrderStatusTop.setTextColor(Color.parseColor("#E62412"));
            tvOrderDwonTime.setVisibility(View.GONE);
            rlHoldPayOrder.setVisibility(View.GONE);
        } else if (orderDetailBeans.getStatus() == 10) {  //10-退款失败
            tvOrderStatusTop.setText("退款失败");
            tvOrderStatus.setText("退款失败");
            tvOrderStatusTop.setTextColor(Color.parseColor("#E62412"));
            tvOrderDwonTime.setVisibility(View.GONE);
            rlHoldPayOrder.setVisibility(View.GONE);
        }

        // Status values with no branch above, such as 1 or 2, keep whatever text, colour and
        // visibility the views already had.
        this.orderNumber.setText(orderDetailBeans.getOrderNo()); //订单号

        if (type == 2) {//2-显示买家
            tvIsself.setText("买家");
            tvSaleName.setText(orderDetailBeans.getBuyerNickName());
        } else if (type == 1) { //1-显示卖家
            tvIsself.setText("卖家");
            tvSaleName.setText(orderDetailBeans.getSellerNickName());
        }

        tvOrderCreatTime.setText(orderDetailBeans.getCreateTime()); //下单时间

        // An empty or null pay time is shown as a dash.
        if (!TextUtils.isEmpty(orderDetailBeans.getPayTime())) {
            tvOrderTime.setText(orderDetailBeans.getPayTime()); //支付时间
        } else {
            tvOrderTime.setText("-"); //支付时间
        }

        // amount is a decimal string; parseDouble throws on null or non-numeric text, and %.2f
        // pads to cents, so "12.5" shows as ¥12.50. This one uses the default locale, unlike the
        // top price below.
        tvOrderPrice.setText("¥" + String.format("%.2f", Double.parseDouble(orderDetailBeans.getAmount())));//实付款
        Glide.with(this)
                .load(orderDetailBeans.getProductImage())
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(ContextUtils.getContext(), 8))))
                .into(ivBg);

        // A positive thematic activity id puts a logo image before the product name via set_img.
        if (orderDetailBeans.getThematicActivityId() > 0) {
            tvOrderName.setText(set_img(ContextUtils.getContext(), orderDetailBeans.getProductName(), R.mipmap.icon_item_project_logo));
        } else {
            tvOrderName.setText(orderDetailBeans.getProductName());
        }

        tvProductCount.setText("x" + orderDetailBeans.getQuantity());
        // Locale.US guarantees a '.' decimal point, which FormatNumber and changTVsize depend on:
        // "1234.5" becomes "1234.50", then "1,234.50", then ".50" is drawn smaller, after a ￥ sign
        // at 0.53 scale.
        tvOrderPriceTop.setText(SpannableStringUtils.getBuilder("￥").setProportion(0.53f).setBold().
                append(changTVsize(FormatNumber(String.format(Locale.US, "%.2f", Double.parseDouble(orderDetailBeans.getAmount()))))).setProportion(0.93f).setBold().create());

        tvPayStyle.setText(orderDetailBeans.getPayChannelName());//支付方式
    }

    /**
     * Inserts thousands separators by reversing the text, adding a comma after each run of three
     * digits that is followed by another digit, then reversing back. Trace "1234.56": reversed
     * "65.4321"; the two decimals are too few to match and the '.' breaks the run, "432" gets a
     * comma giving "65.432,1", reversed "1,234.56".
     */
    public static String FormatNumber(String number) {
        StringBuffer sb = new StringBuffer();
        sb.append(number);
        StringBuffer val_sb = sb.reverse();

        String str2 = val_sb.toString();
        Pattern p = Pattern.compile("(\\d{3})(?=\\d)");//每隔三位加逗号
        Matcher m = p.matcher(str2);
        str2 = m.replaceAll("$1,");

        return new StringBuffer().append(str2).reverse().toString();

    }


    //dialog
    private void showDialog(String title, String msg, String cancel, String confirm, int orderId) {
        // Generic two-button confirmation; only the right button cancels, using the orderId passed
        // in.
        DialogCommon dialogCommon = new DialogCommon(this);
        dialogCommon.setTitleView(title);
        dialogCommon.setMessageView(msg);
        dialogCommon.setMessageGravity();
        dialogCommon.setListenerButton(cancel, confirm, new DialogCommon.OnItemClickListener() {
            @Override
            public void onLeftOnClick() {
                dialogCommon.dismiss();
            }

            @Override
            public void onRightOnClick() {
                dialogCommon.dismiss();
                // The presenter's success reply arrives in cancelOrder(Object).
                mPresenter.cancelOrder(orderId);

            }

            @Override
            public void closeDialog() {
                dialogCommon.dismiss();
            }

        });
        dialogCommon.show();
    }

    //取消订单
    @Override
    public void cancelOrder(Object data) {
        // Opens the shared result screen with from=cancelOrder; this activity is not finished and
        // stays in the back stack.
        Intent intent = new Intent(ContextUtils.getContext(), WithdrawalResultActivity.class);
        intent.putExtra("from", "cancelOrder");
        startActivity(intent);
    }

    //支付
    @Override
    public void pay(OrderPayBean orderPayBean) {
        // Dispatches on the channel code saved in detail(), not on anything in the payment reply,
        // so the reply's fields must suit that channel.
        if ("wechatPay".equals(payChannelCode)) {//微信
            if (api.isWXAppInstalled()) {
                PayReq request = new PayReq();
                request.appId = orderPayBean.getOpenId();
                request.partnerId = orderPayBean.getPartnerId();
                request.prepayId = orderPayBean.getPrepayId();
                request.packageValue = orderPayBean.getPackageX();
                request.nonceStr = orderPayBean.getNonceStr();
                request.timeStamp = orderPayBean.getTimeStamp() + "";
                request.sign = orderPayBean.getSign();
                request.extData = "1";
                api.sendReq(request);
            } else {
                ToastUtils.showShortToast("未安装微信，请先安装微信！");
            }
        } else if ("telnolioAlipay".equals(payChannelCode) || "weilianAlipay".equals(payChannelCode)) {//支付宝
            // For Alipay the reply's result is the order string passed unchanged to the SDK.
            final String orderInfo = orderPayBean.getResult();
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // payV2 blocks until the Alipay flow ends, so it runs on its own thread and
                    // hands the result map to mHandler instead of touching views here.
                    PayTask alipay = new PayTask(OrderDetailActivity.this);
                    Map<String, String> result = alipay.payV2(orderInfo, true);
                    Log.i("msp", result.toString());

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);

                }
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        } else if ("yinshengPay".equals(payChannelCode)) { //银盛
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(orderPayBean.getResult())); //跳转浏览器
            startActivity(intent);
            isPayClick = true;
        } else if ("shandePay".equals(payChannelCode)) {
            Intent intent = new Intent(ContextUtils.getContext(), MyWebviewActivity.class);
            intent.putExtra("url", orderPayBean.getResult());
            startActivity(intent);
            isPayClick = true;
        } else if ("yftPay".equals(payChannelCode) || "yibaoPay".equals(payChannelCode) || "yibaoPayMember".equals(payChannelCode)) {  //易付通 //易宝
            Intent intent = new Intent(ContextUtils.getContext(), CommentWebActivity.class);
            intent.putExtra("pageUrl", orderPayBean.getResult());
            intent.putExtra("from", "yifutong");
            startActivity(intent);
            isPayClick = true;
        } else if ("yftPayBalance".equals(payChannelCode)) { //易付通余额
            // Balance payments were already confirmed by password, so this only opens the result
            // screen.
            Intent intent = new Intent(this, PayResultActivity.class);
            startActivity(intent);
        }
        // Stops the countdown once payment starts, so it can no longer trigger a reload. The pay
        // button is only visible in the unpaid branch, which is also where timer is created.
        timer.cancel();
    }

    //交易密码校验通过后支付
    @Override
    public void checkTxPassword(Object data) {
        // Called after the presenter accepts the trade password; sends the same request as a
        // direct pay tap, whose reply reaches pay() with the balance channel.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderId", orderDetailBeans.getOrderId()); //订单id
        mPresenter.pay(params);
    }

    /**
     * Created during construction on the main thread, so messages posted from the Alipay thread
     * are handled there and may update the UI.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // The cast relies on the only sender putting the Map from payV2 in obj.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Intent intent = new Intent(ContextUtils.getContext(), WithdrawalResultActivity.class);
                        intent.putExtra("from", "buyOrder");
                        startActivity(intent);
                        // On success this screen is finished, so going back from the result screen
                        // skips the paid order.
                        OrderDetailActivity.this.finish();
                    } else {
                        ToastUtils.showShortToast("支付失败");
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /***
     * 设置金额字体大小
     */
    public static SpannableString changTVsize(String str) {
        // Shrinks everything from the first '.' to the end to 0.53 of the normal size; text with
        // no '.' is returned unstyled. For "1,234.50" only ".50" shrinks.
        SpannableString spannableString = new SpannableString(str);
        if (str.contains(".")) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.53f);
            spannableString.setSpan(sizeSpan, str.indexOf("."), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * 获取倒计时时间并动态计算时分秒显示
     *
     * @param time
     */
    private void getCountDownTime(long time) {
        // detail() runs on every resume and reload, so an earlier timer is cancelled first to keep
        // two from writing the same label.
        if (timer != null) {
            timer.cancel();
        }
        timer = new CountDownTimer(time, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining milliseconds into days, hours, minutes and seconds; the
                // label uses hours, minutes and seconds. For 3725000 ms: 0 days, 1 hour, 2
                // minutes, 5 seconds, shown as 01:02:05.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                //在差值中减去这几天的时间
                long hour = (millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000);//时
                long minute = (millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000);//分
                long second = ((millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) - minute * 60 * 1000) / 1000;//秒

                try {
                    // Any exception while setting the label is swallowed, so a tick cannot crash
                    // the screen.
                    tvOrderDwonTime.setText("付款倒计时" + getTv(hour) + ":" + getTv(minute) + ":" + getTv(second));
                } catch (Exception e) {

                }
            }

            @Override
            public void onFinish() {
                timer.cancel();
                // When time runs out the order is fetched again, so the server's new status
                // replaces the unpaid view.
                mPresenter.detail(orderId);

            }
        }.start();
    }

    private String getTv(long time) {
        // Pads to two digits: 5 gives "05", 12 gives "12".
        if (time >= 10) {//不足两位补0
            return time + "";
        }
        return "0" + time;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops ticks once the activity is gone; null when no unpaid order was ever shown.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 设置标题 图片
     */
    public static CharSequence set_img(Context context, String word, int drawableId) {
        // A drawable draws within its bounds, which start empty, so they are set to its intrinsic
        // size.
        Drawable drawable = context.getResources().getDrawable(drawableId);
        //设置图片边界
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // Five placeholder letters plus a space; the span covers only the five letters, so the
        // space separates image and name.
        word = "tidai " + word.toString();
        SpannableString tip = new SpannableString(word);
        //替代符tidai 5个字符，画面上被图片占用
        tip.setSpan(new CenterImageSpan(drawable), 0, 5, 1);
        return tip;
    }

    /**
     * 支付弹窗
     */
    private void payDialog() {
        /**初始化*/
        PayPassDialog dialog = new PayPassDialog(this, R.style.dialog_pay_theme);
        /**
         * 设置是否是对话框
         */
        dialog.setAlertDialog(false)
                /**
                 * 设置宽高
                 */
                .setWindowSize(-1, -2, 0.4F).setOutColse(false)
                /**设置打开动画，出现的位置*/
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
        /**设置提示文字*/
        dialog.getPayViewPass().setHintText("请输入交易密码")
                /**设置提示文字颜色*/
                .setTvHintColor(Color.parseColor("#1D202B"))
                /**设置提示文字大小*/
                .setTvHintSize(16)
                /**设置忘记密码按钮文字*/
                .setForgetText("忘记密码?")
                /**设置忘记密码按钮文字颜色*/
                .setForgetColor(Color.parseColor("#1677FF"))
                /**设置忘记密码按钮文字大小*/
                .setForgetSize(12)
                /**点击监听*/
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    // Only the password is passed on; the presenter's answer comes back through
                    // checkTxPassword(Object), which then requests payment.
                    @Override
                    public void onPassFinish(String password) {
                        /**输入的密码回调*/
                        dialog.dismiss();
                        //校验交易密码
                        mPresenter.checkTxPassword(password);
                    }

                    @Override
                    public void onPayClose() {
                        /**关闭按钮*/
                        dialog.dismiss();
                    }

                    // Forgetting the password just closes the dialog; no payment starts.
                    @Override
                    public void onPayForget() {
                        /**点击忘记密码*/
                        dialog.dismiss();

                    }
                });
    }
}
