/*
 * Runs the order confirmation screen for one goods item. It shows the item read from DataHolder,
 * lets the user pick a quantity and a payment channel, puts the purchase behind a Geetest captcha,
 * then creates the order and hands payment to the chosen channel. Control runs from the submit
 * click, through per-channel checks, to startCustomFlow, whose onButtonClick asks the presenter
 * for captcha data. codeReg feeds that data to the SDK, and onDialogResult sends the solved
 * challenge with Quantity and payChannelCode to buySure. The order id given to buySure(String)
 * goes either through the password dialog and checkTxPassword or straight to pay, and
 * pay(OrderPayBean) launches the channel's client; Quantity, payChannelCode, orderId and
 * realAuthAndBindBean are shared fields these callbacks read long after they were set.
 */
package com.telnolio.caofangge.goods;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.adapter.CommitOrderPayTypeAdapter;
import com.telnolio.caofangge.goods.bean.GoodsDetailBean;
import com.telnolio.caofangge.goods.bean.OrderPayBean;
import com.telnolio.caofangge.goods.bean.PayChannelListBean;
import com.telnolio.caofangge.goods.bean.VerifyBean;
import com.telnolio.caofangge.mine.CertificationActivity;
import com.telnolio.caofangge.mine.MyOrderActivity;
import com.telnolio.caofangge.mine.MyWebviewActivity;
import com.telnolio.caofangge.mine.PayResultActivity;
import com.telnolio.caofangge.mine.SetPwdActivity;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.telnolio.caofangge.utils.PayResult;
import com.telnolio.caofangge.utils.RiskTypeEnum;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obrevo.baselibrary.activity.CommentWebActivity;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.utils.DataHolder;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ICommitOrderView, so the presenter's results reach this screen through the overridden
 * callbacks such as codeReg, buySure, pay and getPayChannelList, and each step starts the next.
 */
public class CommitOrderActivity extends AbsBaseActivity<ICommitOrderView, CommitOrderPresenter> implements ICommitOrderView {
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.iv_audio_video_logo)
    ImageView ivAudioVideoLogo;
    @BindView(R.id.iv_level_logo)
    ImageView ivLevelLogo;
    @BindView(R.id.iv_project_logo)
    ImageView ivProjectLogo;
    @BindView(R.id.tv_godds_author)
    TextView tvGoddsAuthor;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btnDecrease)
    Button btnDecrease;
    @BindView(R.id.et_input_count)
    EditText etInputCount;
    @BindView(R.id.btnIncrease)
    Button btnIncrease;
    @BindView(R.id.ll_many_count)
    LinearLayout llManyCount;
    @BindView(R.id.rv_withdrawal_list)
    RecyclerView rvWithdrawalList;
    @BindView(R.id.tv_sale_name)
    TextView tvSaleName;
    @BindView(R.id.tv_order_price)
    TextView tvOrderPrice;
    /**
     * Read once in initView from DataHolder under the key goodsDetailBean and dereferenced right
     * away, so it must be stored before this activity starts; every price, id and stock value used
     * here comes from it.
     */
    GoodsDetailBean goodsDetailBean;
    /**
     * Order total as text; it holds the unit price's default string form until onChangeData
     * rewrites it with two decimals.
     */
    String sumPrice;
    /**
     * Quantity sent to buySure; onChangeData sets it to whatever count it last priced, starting
     * from 1.
     */
    int Quantity = 1;
    /**
     * Selected channel code; empty until getPayChannelList preselects the first entry, and it
     * picks the branch taken in onClick, buySure and pay.
     */
    String payChannelCode = "";
    /**
     * Count shown in the input box and moved by the plus and minus buttons; the handlers keep it
     * between 1 and the remaining stock and pass each new value to onChangeData.
     */
    int produCount = 1;
    CommitOrderPayTypeAdapter commitOrderPayTypeAdapter;
    /**
     * WeChat API handle created in initView; pay uses it to check that the app is installed and to
     * send the PayReq.
     */
    private IWXAPI api;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Order id parsed in buySure and read again by checkTxPassword, which only arrives after the
     * password dialog.
     */
    int orderId;

    /**
     * The activity itself, set in initView and handed to the presenter and to showDialog.
     */
    Context mContexts;
    VerifyBean verifyBean;
    GT3GeetestUtils gt3GeetestUtils;
    GT3ConfigBean gt3ConfigBean;
    /**
     * Set by pay for channels that finish in a browser or web page; read and cleared in onResume.
     */
    boolean isPayClick = false;

    private RiskTypeEnum riskTypeEnum = RiskTypeEnum.SLIDE;
    /**
     * Channels shown in the RecyclerView; replaced by the list from getPayChannelList, whose
     * entries the row click handler changes in place.
     */
    List<PayChannelListBean> payTypeList = new ArrayList<>();
    /**
     * Starts as an empty bean so onClick can read it before any reply arrives; onResume replaces
     * it through getRealAuthAndBindAccount, and the yftPay branch reads its walletB bank account.
     */
    RealAuthAndBindBean realAuthAndBindBean = new RealAuthAndBindBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_commit_order;
    }

    /**
     * Runs once at setup: asks for the channel list, loads the goods, fills the summary and price,
     * and configures the captcha whose listener drives the rest of the purchase.
     */
    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        mContexts = this;
        // The list arrives later in getPayChannelList; until then payChannelCode is empty, so a
        // submit falls to the generic branch of onClick.
        mPresenter.getPayChannelList();
        goodsDetailBean = (GoodsDetailBean) DataHolder.getInstance().retrieve("goodsDetailBean");
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);
        sumPrice = goodsDetailBean.getPrice() + "";
        orderInfo();
        // Shows the total for quantity 1: the yen sign at 0.63 size and the amount at 0.93, with
        // changTVsize shrinking the decimals further. Locale.US keeps a dot as separator, which
        // changTVsize searches for.
        tvOrderPrice.setText(SpannableStringUtils.getBuilder("￥").setProportion(0.63f).setBold()
                .append(changTVsize(String.format(Locale.US, "%.2f", goodsDetailBean.getPrice()))).setProportion(0.93f).setBold().create());

        // The captcha runs as a custom flow: startCustomFlow in onClick calls onButtonClick, which
        // must fetch challenge data before any dialog can show.
        gt3GeetestUtils = new GT3GeetestUtils(this);
        gt3ConfigBean = new GT3ConfigBean();
        // 设置验证模式
        gt3ConfigBean.setPattern(1);
        // 设置点击灰色区域是否消失
        gt3ConfigBean.setCanceledOnTouchOutside(false);
        // 设置语言
        gt3ConfigBean.setLang(null);
        // 设置加载webview超时时间，单位毫秒
        gt3ConfigBean.setTimeout(10000);
        // 设置webview请求超时，单位毫秒
        gt3ConfigBean.setWebviewTimeout(10000);
        // 设置回调监听
        gt3ConfigBean.setListener(new GT3Listener() {

            /**
             * 验证码加载完成
             */
            @Override
            public void onDialogReady(String duration) {
                Log.e("验证回调", "GT3BaseListener-->onDialogReady-->" + duration);
            }

            @Override
            public void onReceiveCaptchaCode(int code) {
                Log.e("验证回调", "GT3BaseListener-->onReceiveCaptchaCode-->" + code);
            }

            /**
             * 验证结果
             * @param result 验证结果
             */
            @Override
            public void onDialogResult(final String result) {
                Log.e("验证回调", "GT3BaseListener-->onDialogResult-->" + result);
                // 利用Handler延迟500毫秒dismiss
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Dismissed before parsing, so a malformed result or one missing a field
                        // still closes the dialog, just without placing an order.
                        gt3GeetestUtils.dismissGeetestDialog();
                        JSONObject res_json = null;
                        try {
                            res_json = new JSONObject(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (res_json == null) {
                            return;
                        }
                        String challenge = res_json.optString("geetest_challenge");
                        String seccode = res_json.optString("geetest_seccode");
                        String validate = res_json.optString("geetest_validate");
                        if (!TextUtils.isEmpty(challenge) && !TextUtils.isEmpty(seccode) && !TextUtils.isEmpty(validate)) {
                            // Quantity and payChannelCode are read when the delay ends, so a
                            // change made while the captcha was open is what gets ordered.
                            mPresenter.buySure(goodsDetailBean.getId(), Quantity, challenge, seccode, validate, payChannelCode, mContexts);
                        }
                    }
                }, 500);

            }

            /**
             * 统计信息
             * @param result
             */
            @Override
            public void onStatistics(String result) {
                Log.e("验证回调", "GT3BaseListener-->onStatistics-->" + result);
            }

            /**
             * 验证码被关闭
             */
            @Override
            public void onClosed(int num) {
                Log.e("验证回调", "GT3BaseListener-->onClosed-->" + num);
            }

            /**
             * 验证成功调用
             * @param result 成功回传的数据
             */
            @Override
            public void onSuccess(String result) {
                Log.e("验证回调", "GT3BaseListener-->onSuccess-->" + result);
            }

            /**
             * 验证失败调用
             * @param error 失败回传的数据
             */
            @Override
            public void onFailed(GT3ErrorBean error) {
                Log.e("验证回调", "GT3BaseListener-->onFailed-->" + error.toString());
            }

            /**
             * 自定义api1回调，请求加载验证数据
             */
            @Override
            public void onButtonClick() {
                // Fetches the captcha gt and challenge for this goods id; the reply goes to
                // codeReg, which then opens the dialog.
                mPresenter.codeReg(goodsDetailBean.getId() + "");
            }
        });
        // init takes the finished config, so every setting and the listener must be set above it.
        gt3GeetestUtils.init(gt3ConfigBean);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.changeDialogLayout();
        }
    }

    @OnClick({R.id.tv_order_action})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_order_action) {
            if ("yftPay".equals(payChannelCode)) {
                // 银行卡校验
                if (realAuthAndBindBean.getWalletB() == null || TextUtils.isEmpty(realAuthAndBindBean.getWalletB().getBankAccount())) {
                    showDialog("银行卡未绑定", "您的账户B当前未绑定银行卡，请先绑定后再操作", "取消", "去绑定", mContexts, 3);
                    return;
                }
                gt3GeetestUtils.startCustomFlow();
            } else if ("yftPayBalance".equals(payChannelCode)) {
                if ("1".equals(MMKVUtils.get("is_set_pwd", "0", false))) {// 0未设置密码，1已设置密码
                    // 校验是否足额
                    if (Double.parseDouble((String) MMKVUtils.get("wallet_account_b", "", false))
                            < goodsDetailBean.getPrice()) {
                        showDialog("余额不足", "余额不足，请使用其他支付方式", "", "确定", mContexts, 2);
                        return;
                    }
                    gt3GeetestUtils.startCustomFlow();
                } else {
                    // Type 1 makes the right button open SetPwdActivity.
                    showDialog("未设置交易密码", "请先设置交易密码，才能继续操作", "取消", "去设置", mContexts, 1);
                }
            } else {
                gt3GeetestUtils.startCustomFlow();
            }
        }
    }

    @Override
    public void initTitle(ImageView ivBack, TextView tvBack, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {
        tvTitle.setText("提交订单");
    }

    @Override
    protected CommitOrderPresenter createPresenter() {
        return new CommitOrderPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadData(Object object) {

    }

    @Override
    public void onLoadError(String error) {

    }

    @Override
    public void onNetError(String error) {
        ToastUtils.showShortToast(error);
    }

    @Override
    public void buySure(String orderIds) {
        orderId = Integer.parseInt(orderIds);
        if ("yftPayBalance".equals(payChannelCode)) {
            payDialog();
        } else {
            HashMap<String, Object> mapParams = new HashMap<>();
            mapParams.put("orderId", orderId);
            mPresenter.pay(mapParams, mContexts);
        }


    }

    /**
     * 订单核对信息
     */
    public void orderInfo() {
        tvSaleName.setText(goodsDetailBean.getUserMetaVO().getNickName());
        tvProductName.setText(goodsDetailBean.getMateProductName());

        // A positive thematic activity id shows the project badge; zero or less hides it.
        if (goodsDetailBean.getThematicActivityId() > 0) {
            ivProjectLogo.setVisibility(View.VISIBLE);
        } else {
            ivProjectLogo.setVisibility(View.GONE);
        }

        if (goodsDetailBean.getSourceFileType() == 2) {
            // 2音频 3视频
            ivAudioVideoLogo.setBackgroundResource(R.mipmap.icon_audio_logo);
        } else if (goodsDetailBean.getSourceFileType() == 3) {
            ivAudioVideoLogo.setBackgroundResource(R.mipmap.icon_video_logo);
        } else {
            // Any other file type hides the icon instead of setting a background.
            ivAudioVideoLogo.setVisibility(View.GONE);
        }
        Glide.with(this).load(goodsDetailBean.getProductLevelIcon()).into(ivLevelLogo);
        tvGoddsAuthor.setText(goodsDetailBean.getCreateUserMetaVO().getNickName());
        // CenterCrop runs before RoundedCorners so the corners are cut on the cropped image; the
        // radius is 8dp converted to pixels for this screen.
        Glide.with(this).load(goodsDetailBean.getImage())
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(this, 8.0f)))).into(ivBg);
        tvPrice.setText("售价 ￥" + String.format("%.2f", goodsDetailBean.getPrice()));
        int quantityRemain = goodsDetailBean.getQuantityRemain();
        tvCount.setVisibility(View.VISIBLE);
        // Steps the count down while it is above 1; reaching 1 greys out minus, and any step down
        // re-enables plus. Example: count 2 becomes 1, the total shows price×1 and minus is
        // disabled.
        btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etInputCount.clearFocus();
                if (produCount > 1) {
                    produCount--;
                    etInputCount.setText(produCount + "");
                    etInputCount.setSelection(etInputCount.length());
                    onChangeData(produCount);
                    if (produCount == 1) {
                        btnDecrease.setEnabled(false);
                        btnDecrease.setTextColor(Color.parseColor("#BBBBBB"));
                    }
                    btnIncrease.setEnabled(true);
                    btnIncrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                } else {
                    // Fallback for a count at or below 1: forces it back to 1 and rewrites the box
                    // and total.
                    if (produCount == 1) {
                        btnDecrease.setEnabled(false);
                        btnDecrease.setTextColor(Color.parseColor("#BBBBBB"));
                        btnIncrease.setEnabled(true);
                        btnIncrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                    }
                    produCount = 1;
                    etInputCount.setText(produCount + "");
                    etInputCount.setSelection(etInputCount.length());
                    onChangeData(produCount);
                }
            }
        });


        // Steps the count up while it is below the stock; reaching the stock greys out plus.
        // Example: with stock 3, count 2 becomes 3 and plus is disabled. At the limit it only
        // rewrites the same text and total.
        btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etInputCount.clearFocus();
                if (produCount < quantityRemain) {
                    produCount++;
                    etInputCount.setText(produCount + "");
                    etInputCount.setSelection(etInputCount.length());
                    onChangeData(produCount);
                    if (produCount == quantityRemain) {
                        btnIncrease.setEnabled(false);
                        btnIncrease.setTextColor(Color.parseColor("#BBBBBB"));
                    }
                    btnDecrease.setEnabled(true);
                    btnDecrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                } else {
                    etInputCount.setText(produCount + "");
                    etInputCount.setSelection(etInputCount.length());
                    onChangeData(produCount);
                }

            }
        });
        // Puts the cursor after the initial text so typing appends to it.
        etInputCount.setSelection(etInputCount.length());
        etInputCount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every setText inside this watcher, and in the plus and minus buttons, calls
                // afterTextChanged again with the new text. Clamping to quantityRemain or
                // resetting to 1 therefore runs a second pass, which lands in the in-range branch
                // and sets the buttons again.
                // More than nine digits may not fit an int and is above any stock.
                if (!TextUtils.isEmpty(s.toString().trim()) && (s.length() > 9 || Integer.parseInt(s.toString()) > 0)) {
                    if (s.length() > 9 || (Integer.parseInt(s.toString())) > quantityRemain) {
                        ToastUtils.showShortToast("购买数量不能大于商品库存");
                        // The total is updated before setText, so it already shows the stock count
                        // when the watcher fires again on the new text.
                        onChangeData(quantityRemain);
                        etInputCount.setText(quantityRemain + "");
                        etInputCount.setSelection(etInputCount.length());
                        produCount = quantityRemain;
                        btnIncrease.setEnabled(false);
                        btnIncrease.setTextColor(Color.parseColor("#BBBBBB"));
                        btnDecrease.setEnabled(true);
                        btnDecrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                        return;
                    } else {
                        // Example: stock 5 and text "3" price the order at price×3 and leave both
                        // buttons enabled.
                        onChangeData(Integer.parseInt(s.toString()));
                        produCount = Integer.parseInt(s.toString());

                        if (produCount == 1) {
                            btnDecrease.setEnabled(false);
                            btnDecrease.setTextColor(Color.parseColor("#BBBBBB"));
                        } else {
                            btnDecrease.setEnabled(true);
                            btnDecrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                        }

                        if (produCount == quantityRemain) {
                            btnIncrease.setEnabled(false);
                            btnIncrease.setTextColor(Color.parseColor("#BBBBBB"));
                        } else {
                            btnIncrease.setEnabled(true);
                            btnIncrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                        }
                    }
                } else {
                    // Empty text or zero lands here. Example: clearing the box shows 1 again and a
                    // total of price×1.
                    btnDecrease.setEnabled(false);
                    btnDecrease.setTextColor(Color.parseColor("#BBBBBB"));
                    btnIncrease.setEnabled(true);
                    btnIncrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                    produCount =1 ;
                    etInputCount.setText(produCount + "");
                    etInputCount.setSelection(etInputCount.length());
                    onChangeData(produCount);
                }
            }
        });
    }

    /**
     * 去支付
     *
     * @param orderPayBean
     */
    @Override
    public void pay(OrderPayBean orderPayBean) {
        // Dispatches on payChannelCode to the channel's client; a code matching no branch does
        // nothing.
        if ("wechatPay".equals(payChannelCode)) {
            // 调起微信支付
            if (api.isWXAppInstalled()) {
                PayReq payReq = new PayReq();
                // The WeChat appId comes from getOpenId of the order data, and timeStamp is turned
                // into text because PayReq holds it as a string.
                payReq.appId = orderPayBean.getOpenId();
                payReq.partnerId = orderPayBean.getPartnerId();
                payReq.prepayId = orderPayBean.getPrepayId();
                payReq.packageValue = orderPayBean.getPackageX();
                payReq.nonceStr = orderPayBean.getNonceStr();
                payReq.timeStamp = orderPayBean.getTimeStamp() + "";
                payReq.sign = orderPayBean.getSign();
                payReq.extData = "1";
                api.sendReq(payReq);
            } else {
                ToastUtils.showShortToast("未安装微信，请先安装微信！");
            }
        } else if ("telnolioAlipay".equals(payChannelCode) || "weilianAlipay".equals(payChannelCode)) {
            // 调起支付宝
            final String orderInfo = orderPayBean.getResult();   // 订单信息
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its
            // result map to mHandler.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    PayTask alipay = new PayTask(CommitOrderActivity.this);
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
        } else if ("yinshengPay".equals(payChannelCode)) {
            // 直接打开浏览器
            Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(orderPayBean.getResult()));
            startActivity(intent);
            isPayClick = true;
        } else if ("shandePay".equals(payChannelCode)) {
            // 直接打开H5
            Intent intent = new Intent(mBaseActivityContext, MyWebviewActivity.class);
            intent.putExtra("url", orderPayBean.getResult());
            startActivity(intent);
            isPayClick = true;
        } else if ("yftPay".equals(payChannelCode) || "yibaoPay".equals(payChannelCode) || "yibaoPayMember".equals(payChannelCode)) {
            // All three channels open the same web screen, tagged with from=yifutong, and set the
            // flag as the browser channels do.
            Intent intent = new Intent(mBaseActivityContext, CommentWebActivity.class);
            intent.putExtra("pageUrl", orderPayBean.getResult());
            intent.putExtra("from", "yifutong");
            startActivity(intent);

            isPayClick = true;

        } else if ("yftPayBalance".equals(payChannelCode)) {
            // Reached through checkTxPassword after the password step, so it goes straight to the
            // result screen.
            Intent intent = new Intent(this, PayResultActivity.class);
            startActivity(intent);
        }


    }

    /**
     * Message code for Alipay results; mHandler ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created with the field initializers on the main thread, so handleMessage runs there and can
     * show toasts and start activities.
     */
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // On success the result screen opens and this screen closes; any other
                        // status only shows a toast and leaves this screen open.
                        start2Activity(PayResultActivity.class);
                        finish();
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
    protected void onResume() {
        super.onResume();
        // isPayClick is set only by channels that finish payment in a browser or web page, whose
        // result never comes back to this screen. On return, the order list is opened so the user
        // can see the outcome. The flag is cleared here, so only the first resume after payment
        // opens it.
        if (isPayClick) {
            isPayClick = false;
            Intent intent = new Intent(this, MyOrderActivity.class);
            startActivity(intent);
        }
        // Refreshed on every resume, so a bank card bound on another screen is seen by onClick
        // once the user returns.
        mPresenter.getRealAuthAndBindAccount();
    }

    @Override
    protected void onDestroy() {
        if (gt3GeetestUtils != null) {
            gt3GeetestUtils.destory();
        }
        super.onDestroy();
    }

    @Override
    public void codeReg(VerifyBean bean) {
        verifyBean = bean;
        if (verifyBean != null) {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("success", 1);
                jsonObject.put("gt", verifyBean.getGt());
                jsonObject.put("challenge", verifyBean.getChallenge());
                jsonObject.put("new_captcha", true);
                gt3ConfigBean.setApi1Json(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            gt3GeetestUtils.getGeetest();

        }
    }

    @Override
    public void getPayChannelList(List<PayChannelListBean> payChannelListBeans) {
        if (payChannelListBeans != null && payChannelListBeans.size() > 0) {
            payTypeList = payChannelListBeans;
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvWithdrawalList.setLayoutManager(layoutManager);
            for (int i = 0; i < payTypeList.size(); i++) {
                payChannelListBeans.get(0).setCheck(true);
                payChannelCode = payChannelListBeans.get(0).getPayChannelCode();
            }
            commitOrderPayTypeAdapter = new CommitOrderPayTypeAdapter(R.layout.item_commit_choose_pay_list, payTypeList);
            rvWithdrawalList.setAdapter(commitOrderPayTypeAdapter);
            // A row click clears every check flag, checks that row and takes its code, so one
            // channel stays checked; notifyDataSetChanged redraws all rows.
            commitOrderPayTypeAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                    for (int n = 0; n < payTypeList.size(); n++) {
                        payTypeList.get(n).setCheck(false);
                    }
                    PayChannelListBean payChannelListBean = payTypeList.get(i);
                    payChannelListBean.setCheck(true);
                    payChannelCode = payChannelListBean.getPayChannelCode();
                    commitOrderPayTypeAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void checkTxPassword(Object object) {
        // 支付
        HashMap<String, Object> mapParams = new HashMap<>();
        mapParams.put("orderId", orderId);
        mPresenter.pay(mapParams, mContexts);
    }

    @Override
    public void getRealAuthAndBindAccount(RealAuthAndBindBean realAuthAndBindBean) {
        this.realAuthAndBindBean = realAuthAndBindBean;
    }

    /**
     * 小数部分字号缩小
     */
    public static SpannableString changTVsize(String text) {
        SpannableString spannableString = new SpannableString(text);
        if (text.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.53f), text.indexOf("."), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Recomputes the total as unit price times count, shows it as initView does and stores the
     * count in Quantity for buySure. The parameter hides the field of the same name, which callers
     * set themselves. Example: price 8.00 and count 3 show ￥24.00.
     */
    public void onChangeData(int produCount) {
        tvOrderPrice.setText(SpannableStringUtils.getBuilder("￥").setProportion(0.63f).setBold()
                .append(changTVsize(String.format(Locale.US, "%.2f", goodsDetailBean.getPrice() * produCount))).setProportion(0.93f).setBold().create());
        Quantity = produCount;
        sumPrice = String.format("%.2f", goodsDetailBean.getPrice() * produCount);
    }

    /**
     * 支付密码弹窗
     */
    private void payDialog() {
        // Builds a password sheet anchored to the bottom that a touch outside can't close. Only
        // onPassFinish continues the purchase, passing the password to checkTxPassword; closing or
        // tapping forgot only dismisses, leaving orderId set but pay not called.
        PayPassDialog dialog = new PayPassDialog(this, R.style.dialog_pay_theme);
        dialog.setAlertDialog(false)
                .setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, .4f)//设置输入框 支持的宽高
                .setOutColse(false)//不允许外部关闭
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);//显示位置
        dialog.getPayViewPass().setHintText("请输入交易密码")//提示文字
                .setTvHintColor(Color.parseColor("#1D202B"))//提示文字颜色
                .setTvHintSize(16)//提示文字大小
                .setForgetText("忘记密码?")//忘记密码文字
                .setForgetColor(Color.parseColor("#1677FF"))//忘记密码文字颜色
                .setForgetSize(12)//忘记密码文字大小
                .setPayClickListener(new PayPassView.OnPayClickListener() {//监听事件
                    @Override
                    public void onPassFinish(String passContent) {
                        dialog.dismiss();
                        mPresenter.checkTxPassword(passContent);
                    }

                    @Override
                    public void onPayClose() {//关闭
                        dialog.dismiss();
                    }

                    @Override
                    public void onPayForget() {//忘记密码
                        dialog.dismiss();
                    }
                });
    }

    public void showDialog(String title, String content, String canceltext, String okText, final Context
            context, final int type) {
        // Shows a two-button dialog; type decides what the right button does after dismissing: 1
        // opens SetPwdActivity, 3 opens CertificationActivity, and any other value, such as 2,
        // only dismisses.
        DialogCommon dialogCommon = new DialogCommon(context);
        dialogCommon.setTitleView(title);
        dialogCommon.setMessageGravity();
        dialogCommon.setMessageView(content);
        dialogCommon.setListenerButton(canceltext, okText, new DialogCommon.OnItemClickListener() {
            @Override
            public void onLeftOnClick() {
                dialogCommon.dismiss();
            }

            @Override
            public void onRightOnClick() {
                dialogCommon.dismiss();
                if (type == 1) { //设置密码
                    context.startActivity(new Intent(context, SetPwdActivity.class));
                } else if (type == 3) { //实名认证
                    context.startActivity(new Intent(context, CertificationActivity.class));
                }
            }

            @Override
            public void closeDialog() {
                dialogCommon.dismiss();
            }
        });
        dialogCommon.show();
    }

}
