/*
 * Shows one blind-box product and the paged list of its series, and drives the buy button and a
 * countdown from the product's state. Each onResume reads the product id from the intent and asks
 * the presenter for the detail, the withdrawable amount and, when a user id is stored, the person
 * info. The presenter's answers come back through the overridden view methods. The detail callback
 * fills the header, requests page 1 of the series and picks the button state and countdown mode
 * from buyType and timeState. A single shared CountDownTimer ticks the countdown and refetches the
 * detail when it runs out; a buy click needs the stored person info and passes the detail to the
 * order screen after codeReg answers.
 */
package com.telnolio.caofangge.project;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.CommitOrderActivity;
import com.telnolio.caofangge.goods.bean.GoodsDetailBean;
import com.telnolio.caofangge.goods.bean.UserViewInfo;
import com.telnolio.caofangge.goods.bean.VerifyBean;
import com.telnolio.caofangge.mine.CertificationActivity;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.project.adapter.BlindBoxListAdapter;
import com.telnolio.caofangge.project.bean.BlindBoxDeatailsListBean;
import com.telnolio.caofangge.view.RoundImageView;
import com.previewlibrary.GPreviewBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.utils.DataHolder;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;
import com.obrevo.baselibrary.utils.TimeUtils;
import com.obrevo.baselibrary.utils.ToastUtils;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * View half of a presenter pair; the presenter is built by createPresenter and answers through the
 * IBlindBoxDetailsView callbacks below.
 */
public class BlindBoxDetailActivity extends AbsBaseActivity<IBlindBoxDetailsView, BlindBoxDetailsPresenter> implements IBlindBoxDetailsView {


    @BindView(R.id.iv_top)
    RoundImageView ivTop;
    @BindView(R.id.iv_top_main)
    ImageView ivTopMain;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_sale_count)
    TextView tvSaleCount;
    @BindView(R.id.tv_goods_price_start)
    TextView tvGoodsPriceStart;
    @BindView(R.id.tv_all_count)
    TextView tvAllCount;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_status)
    TextView tvGoodsStatus;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_blind_box_list)
    RecyclerView rvBlindBoxList;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Set to the activity in initView and passed to every getShopProductDetail request.
     */
    Context context;

    /**
     * The only running countdown. It is cancelled on refresh, in onResume, before a new one
     * replaces it and in onDestroy, so two timers never write to the same label.
     */
    CountDownTimer timer;
    /**
     * Read again on every onResume from the "productId" extra; it is 0 when the extra is missing.
     */
    int productId;

    /**
     * Latest detail response, null until the first one arrives; refresh, load more, the image
     * preview, codeReg and the buy click all read it.
     */
    GoodsDetailBean goodsDetailBeans;
    /**
     * 1-based page of the series list. Each detail response and each refresh set it back to 1, and
     * load more raises it.
     */
    int pageNum = 1;
    int pageSize = 10;

    /**
     * Kept as a string from MMKV and parsed to int only when non-empty.
     */
    String userId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_blind_box_detail;
    }

    @Override
    public void initTitle(ImageView iv_left, TextView tv_left, TextView tv_center, TextView mRightTitle, ImageView iv_right, Toolbar mToolbar) {

    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, true);
        context = this;
        // Starts with no data; pageQuerySeries fills it.
        blindBoxListAdapter = new BlindBoxListAdapter(R.layout.item_blind_box_list, null);

        //创建并设置Adapter
        //创建默认的线性LayoutManager
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvBlindBoxList.setLayoutManager(mLayoutManager);
        rvBlindBoxList.setAdapter(blindBoxListAdapter);

        // Keeps the footer under the last item after loading has finished instead of hiding it.
        srl.setEnableFooterFollowWhenLoadFinished(true);
        blindBoxListAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        //刷新
        srl.setOnRefreshListener(refreshLayout -> {
            if (timer != null) {
                timer.cancel();
            }
            // A loadMoreEnd from the previous list may have stopped paging, so it is turned back
            // on before page 1 is reloaded.
            blindBoxListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum = 1;
            // Needs goodsDetailBeans from an earlier detail response; otherwise the detail response
            // requests the first page.
            if (goodsDetailBeans != null) {
                // Without an earlier detail there is no meta product id, so only the detail
                // request below is sent and its response asks for page 1.
                mPresenter.pageQuerySeries(pageNum, pageSize, goodsDetailBeans.getMetaProductId());
            }
            mPresenter.getShopProductDetail(productId, context);
            // Ends the refresh animation on a 1500 ms delay right away rather than waiting for
            // either response.
            closeRefresh(false);

        });
        //加载更多
        blindBoxListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // hasNextPag comes from the last page response. Pages are only requested once a detail
            // has been stored, so goodsDetailBeans is set by the time this fires.
            if (hasNextPag == 1) {
                pageNum++;
                // pageNum is raised before the request; onNetError lowers it again when this load
                // fails, so the next attempt asks for the same page.
                mPresenter.pageQuerySeries(pageNum, pageSize, goodsDetailBeans.getMetaProductId());
            } else {
                closeRefresh(false);
                blindBoxListAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.iv_top_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_top_main:
                // The preview opens only after a detail has loaded and its image is non-empty, as
                // a one-image list starting at index 0.
                if (goodsDetailBeans != null) {
                    if (!TextUtils.isEmpty(goodsDetailBeans.getImage())) {
                        List<UserViewInfo> urls = new ArrayList<>();
                        urls.add(new UserViewInfo(goodsDetailBeans.getImage()));
                        GPreviewBuilder.from(this)
                                .setData(urls)
                                .setCurrentIndex(0)
                                .setSingleFling(true)
                                .setDrag(false)
                                .setSingleShowType(false)//false表示一张超出屏幕调整大小，true表正常大小
                                .start();
                    }
                }
                break;
        }

    }

    /**
     * Stops whichever indicator is running: a refresh finishes after 1500 ms and a load-more is
     * marked complete. When neither is running it does nothing.
     */
    private void closeRefresh(boolean b) {
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }
        if (blindBoxListAdapter.getLoadMoreModule().isLoading()) {
            blindBoxListAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    protected BlindBoxDetailsPresenter createPresenter() {
        return new BlindBoxDetailsPresenter();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    BlindBoxListAdapter blindBoxListAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // The new detail response starts its own countdown, so the old one is stopped first.
        if (timer != null) {
            timer.cancel();
        }
        productId = getIntent().getIntExtra("productId", 0);
        // Runs each time the screen comes back, for example after returning from
        // CertificationActivity, so the stock, state and real-name flag are reloaded.
        mPresenter.getShopProductDetail(productId, context);
        mPresenter.getCanWithdrawAmount();
        userId = (String) MMKVUtils.get("userId", "", false);
        // With no stored user id, main is never requested, personInfoBean stays null and the buy
        // button ignores clicks.
        if (!TextUtils.isEmpty(userId)) {
            // Integer.parseInt throws NumberFormatException if the stored id is not a decimal
            // integer.
            mPresenter.main(Integer.parseInt(userId));
        }
    }

    PersonInfoBean personInfoBean;

    /**
     * 查看商品详情
     */
    @Override
    public void getShopProductDetail(GoodsDetailBean goodsDetailBean) {
        // Stored before paging so that refresh and load more can read the meta product id.
        goodsDetailBeans = goodsDetailBean;
        pageNum = 1;
        mPresenter.pageQuerySeries(pageNum, pageSize, goodsDetailBeans.getMetaProductId());

        Glide.with(this)
                .load(goodsDetailBean.getImage())
                .into(ivTopMain);

        tvTitle.setText(goodsDetailBean.getMateProductName());
        // The remaining quantity fills both the sale count and the stock text, for example 5 shows
        // "5份" and "库存5份".
        int quantityRemain = goodsDetailBean.getQuantityRemain();
        tvSaleCount.setText(quantityRemain + "份");

        tvGoodsPriceStart.setText("库存" + quantityRemain + "份");
        tvAllCount.setText(goodsDetailBean.getQuantity() + "份");


        if (goodsDetailBean.getPrice() > 0) {
            // Locale.US keeps '.' as the decimal mark, which FormatNumber and changTVsize depend
            // on. For a price of 12345.6, "%.2f" gives "12345.60", FormatNumber gives "12,345.60"
            // and changTVsize shrinks ".60" to 0.53 size, after a "￥" also at 0.53.
            tvGoodsPrice.setText(SpannableStringUtils.getBuilder("￥").setProportion(0.53f).setBold().append(changTVsize(FormatNumber(String.format(Locale.US, "%.2f", goodsDetailBean.getPrice())))).setProportion(1.0f).setBold().create());
        } else {
            // A price of zero or below shows a dash in place of an amount.
            tvGoodsPrice.setText("¥ -");
        }
        //描述
        tvDescribe.setText(goodsDetailBean.getBlindBoxActivity().getDescription());
        // The description image is downloaded to a file and then decoded at full size (sample size
        // 1) into ivTop; if the file cannot be decoded, decodeFile returns null and the view is
        // cleared.
        Glide.with(this)
                .load(goodsDetailBean.getBlindBoxActivity().getDescriptionImg())
                .downloadOnly(new SimpleTarget<File>() {
                    @Override
                    public void onResourceReady(File resource, Transition<? super File> transition) {

                        Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath(), getBitmapOption(1));
                        ivTop.setImageBitmap(bitmap);
                    }
                });

        // The countdown modes passed to getCountDownTime are: buyType 1 uses 1 for start and 2 for
        // end, buyType 2 uses 3 and 4, and buyType 3 uses 5 for start only.
        int timeState = goodsDetailBean.getTimeState();//时间状态
        int buyType = goodsDetailBean.getBuyType();//公有 公共

        if (buyType == 1) {//盲销  优先购
            // Not started: the button is greyed and disabled, and the wait is measured against the
            // response's nowTime rather than the device clock.
            if (timeState == 1) {//开始倒计时
                tvGoodsDwonTime.setVisibility(View.VISIBLE);

                tvGoodsStatus.setText("未开始");
                tvGoodsStatus.setEnabled(false);
                tvGoodsStatus.setTextColor(Color.parseColor("#CCCCCC"));
                tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r19_eeeeee);

                if (!TextUtils.isEmpty(goodsDetailBean.getStartTime())) {
                    long beginTime = TimeUtils.string2Millis(goodsDetailBean.getStartTime());
                    long thisTime = TimeUtils.string2Millis(goodsDetailBean.getNowTime());
                    // If the start time has already passed there is no countdown, and the button
                    // keeps "未开始" until the detail is fetched again.
                    if (beginTime <= thisTime) {
                        return;
                    }
                    // For example, a start of 10:00:00 with nowTime 09:58:30 gives 90000 ms.
                    long timeDown = beginTime - thisTime;
                    //优先购
                    getCountDownTime(timeDown, 1);
                }


            } else if (timeState == 2) {//结束倒计时
                if (!TextUtils.isEmpty(goodsDetailBean.getEndTime())) {
                    long endTime = TimeUtils.string2Millis(goodsDetailBean.getEndTime());
                    long thisTime = TimeUtils.string2Millis(goodsDetailBean.getNowTime());
                    // The end countdown runs only while the end is still ahead, but the button is
                    // set by initBottom in both cases.
                    if (endTime > thisTime) {
                        long timeDown = endTime - thisTime;
                        //优先购
                        tvGoodsDwonTime.setVisibility(View.VISIBLE);
                        getCountDownTime(timeDown, 2);
                    }
                }
                initBottom(goodsDetailBean);
            } else if (timeState == 3) {

                // Ended: the running countdown label is swapped for the end label and the button
                // is disabled.
                tvGoodsDwonTime.setVisibility(View.GONE);
                tvGoodsDwonTimeEnd.setVisibility(View.VISIBLE);

                tvGoodsStatus.setText("已结束");
                tvGoodsStatus.setEnabled(false);
                tvGoodsStatus.setTextColor(Color.parseColor("#CCCCCC"));
                tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r19_eeeeee);
            }
        } else if (buyType == 2) {//盲销优先抢
            if (timeState == 1) {//开始倒计时
                tvGoodsDwonTime.setVisibility(View.VISIBLE);

                tvGoodsStatus.setText("未开始");
                tvGoodsStatus.setEnabled(false);
                tvGoodsStatus.setTextColor(Color.parseColor("#CCCCCC"));
                tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r19_eeeeee);
                if (!TextUtils.isEmpty(goodsDetailBean.getStartTime())) {
                    long beginTime = TimeUtils.string2Millis(goodsDetailBean.getStartTime());
                    long thisTime = TimeUtils.string2Millis(goodsDetailBean.getNowTime());
                    if (beginTime <= thisTime) {
                        return;
                    }
                    long timeDown = beginTime - thisTime;
                    //优先抢
                    getCountDownTime(timeDown, 3);
                }


            } else if (timeState == 2) {//结束倒计时

                tvGoodsDwonTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(goodsDetailBean.getEndTime())) {
                    long endTime = TimeUtils.string2Millis(goodsDetailBean.getEndTime());
                    long thisTime = TimeUtils.string2Millis(goodsDetailBean.getNowTime());
                    if (endTime > thisTime) {
                        long timeDown = endTime - thisTime;
                        //优先抢
                        getCountDownTime(timeDown, 4);
                    }
                }

                initBottom(goodsDetailBean);
            } else if (timeState == 3) {

                tvGoodsDwonTime.setVisibility(View.GONE);
                tvGoodsDwonTimeEnd.setVisibility(View.VISIBLE);

                tvGoodsStatus.setText("已结束");
                tvGoodsStatus.setEnabled(false);
                tvGoodsStatus.setTextColor(Color.parseColor("#CCCCCC"));
                tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r19_eeeeee);
            }
        } else if (buyType == 3) {//公共
            if (timeState == 1) {//开始倒计时
                tvGoodsDwonTime.setVisibility(View.VISIBLE);

                tvGoodsStatus.setText("未开始");
                tvGoodsStatus.setEnabled(false);
                tvGoodsStatus.setTextColor(Color.parseColor("#CCCCCC"));
                tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r19_eeeeee);

                if (!TextUtils.isEmpty(goodsDetailBean.getStartTime())) {
                    long beginTime = TimeUtils.string2Millis(goodsDetailBean.getStartTime());
                    long thisTime = TimeUtils.string2Millis(goodsDetailBean.getNowTime());
                    if (beginTime <= thisTime) {
                        return;
                    }
                    long timeDown = beginTime - thisTime;
                    //公开销售
                    getCountDownTime(timeDown, 5);
                }

            } else if (timeState == 2) {//结束倒计时
                tvGoodsDwonTime.setVisibility(View.GONE);
                initBottom(goodsDetailBean);
            }
        } else {
            // Any other buyType gets no countdown, only the state from initBottom.
            initBottom(goodsDetailBean);

        }

    }

    @Override
    public void main(PersonInfoBean personInfoBean) {
        this.personInfoBean = personInfoBean;
    }

    @Override
    public void getCanWithdrawAmount(String data) {
        // Saves the withdrawable amount under "wallet_account_b"; this screen does not read it
        // back.
        MMKVUtils.put("wallet_account_b", data, false);
    }

    @Override
    public void codeReg(VerifyBean verifyBean) {
        // The detail reaches CommitOrderActivity through DataHolder under "goodsDetailBean", not
        // through the intent.
        DataHolder.getInstance().save("goodsDetailBean", goodsDetailBeans);
        startActivity(new Intent(getApplicationContext(), CommitOrderActivity.class));
    }

    /**
     * 底部按钮状态
     *
     * @param goodsDetailBean
     */
    private void initBottom(GoodsDetailBean goodsDetailBean) {
        //剩余库存
        int quantitySale = goodsDetailBean.getQuantityRemain();
        // State 2 means delisted and 1 means on sale; any other value leaves the button as it
        // already was.
        int status = goodsDetailBean.getState();
        //已下架
        if (status == 2) {
            tvGoodsStatus.setText("已下架");
            tvGoodsStatus.setEnabled(false);
            tvGoodsStatus.setTextColor(Color.parseColor("#CCCCCC"));
            tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r19_eeeeee);
        } else if (status == 1) {
            // On sale with stock left enables the buy button; with a stock of 0 or less it shows
            // sold out.
            if (quantitySale > 0) {
                //立即购买
                tvGoodsStatus.setText("立即购买");
                tvGoodsStatus.setEnabled(true);
                tvGoodsStatus.setTextColor(Color.parseColor("#ffffff"));
                tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r18_e31629);

                // The listener is replaced on each detail response. A click with no person info
                // does nothing. A real-name-verified user sends codeReg with the product id as a
                // string. Anyone else sees a toast and is sent to certification.
                tvGoodsStatus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (personInfoBean != null) {
                            if (personInfoBean.isIsRealInfo()) {
                                mPresenter.codeReg(goodsDetailBeans.getId() + "");
                            } else {
                                ToastUtils.showShortToast("您当前未认证，请先进行实名认证");
                                start2Activity(CertificationActivity.class);
                            }
                        }
                    }
                });
            } else {
                //已售罄
                tvGoodsStatus.setText("已售罄");
                tvGoodsStatus.setEnabled(false);
                tvGoodsStatus.setTextColor(Color.parseColor("#CCCCCC"));
                tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r19_eeeeee);
            }
        }
    }

    @BindView(R.id.tv_goods_dwonTime_end)
    TextView tvGoodsDwonTimeEnd;
    @BindView(R.id.tv_goods_dwonTime)
    TextView tvGoodsDwonTime;
    /**
     * 1 means the server reported another page; it starts at 0 until the first page arrives.
     */
    int hasNextPag = 0;

    @Override
    public void pageQuerySeries(BlindBoxDeatailsListBean blindBoxDeatailsListBean) {
        hasNextPag = blindBoxDeatailsListBean.getHasNextPage();
        // Stops the refresh or load-more indicator before the page is applied.
        closeRefresh(false);

        if (blindBoxDeatailsListBean.getData() != null) {
            List<BlindBoxDeatailsListBean.DataBean> dataBeans = blindBoxDeatailsListBean.getData();
            // An empty page ends load more, so the footer shows the end of the list.
            if (dataBeans == null || dataBeans.size() == 0) {
                blindBoxListAdapter.getLoadMoreModule().loadMoreEnd();
            }
            // Page 1 replaces the whole list, while later pages are appended.
            if (pageNum == 1) {
                blindBoxListAdapter.setList(dataBeans);
            } else if (dataBeans != null) {
                blindBoxListAdapter.addData(dataBeans);
            }
            // The empty view appears only when page 1 itself is empty.
            if (pageNum == 1 && dataBeans.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.GONE);
                rvBlindBoxList.setVisibility(View.VISIBLE);
            }
        } else {
            // A null page 1 clears the list and shows the empty view; a null later page leaves the
            // list as it is.
            if (pageNum == 1) {
                llEmpty.setVisibility(View.VISIBLE);
                blindBoxListAdapter.setList(null);
            }
        }

    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onNetError(String msg) {
        if (blindBoxListAdapter.getLoadMoreModule().isLoading()) {
            // Undoes the pageNum++ from load more so that a retry asks for the same page.
            pageNum--;
        }
        closeRefresh(false);
    }

    /**
     * 获取秒杀的倒计时
     */
    private void getCountDownTime(long countDown, int status) {
        // Ticks once a second. Each call cancels the running timer before it replaces the field.
        if (timer != null) {
            timer.cancel();
        }
        // Ticks every 1000 ms for countDown ms; status picks the label prefix in onTick.
        timer = new CountDownTimer(countDown, 1000) {
            public void onTick(long millisUntilFinished) {
                // Example: 90061000 ms left gives 1 day (86400000 ms) with 3661000 ms remaining,
                // then 1 hour, 1 minute and 1 second, shown as "01天01时01分01秒".
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = (millisUntilFinished - day * (24 * 60 * 60 * 1000)) / (60 * 60 * 1000);
                long min = ((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) / (60 * 1000);
                long s = (((millisUntilFinished - day * (24 * 60 * 60 * 1000)) - hour * (60 * 60 * 1000)) - min * (60 * 1000)) / 1000;
                if (status == 1) {
                    tvGoodsDwonTime.setText("优先购活动开始倒计时  " +
                            getTv(day) + "天" +
                            getTv(hour) + "时" +
                            getTv(min) + "分" +
                            getTv(s) + "秒"
                    );
                } else if (status == 2) {//结束倒计时
                    tvGoodsDwonTime.setText("优先购活动结束倒计时  " +
                            getTv(day) + "天" +
                            getTv(hour) + "时" +
                            getTv(min) + "分" +
                            getTv(s) + "秒"
                    );
                } else if (status == 3) {//优先抢
                    tvGoodsDwonTime.setText("优先抢活动开始倒计时  " +
                            getTv(day) + "天" +
                            getTv(hour) + "时" +
                            getTv(min) + "分" +
                            getTv(s) + "秒"
                    );
                } else if (status == 4) {//优先抢结束
                    tvGoodsDwonTime.setText("优先抢活动结束倒计时  " +
                            getTv(day) + "天" +
                            getTv(hour) + "时" +
                            getTv(min) + "分" +
                            getTv(s) + "秒"
                    );
                } else if (status == 5) {//公开销售
                    tvGoodsDwonTime.setText("公售倒计时  " +
                            getTv(day) + "天" +
                            getTv(hour) + "时" +
                            getTv(min) + "分" +
                            getTv(s) + "秒"
                    );
                }

            }

            // When the countdown ends, the detail is fetched again, and its response decides the
            // next state, such as replacing a start countdown with the buy button.
            public void onFinish() {
                //倒计时结束后重新获取商品详情
                timer.cancel();
                mPresenter.getShopProductDetail(productId, context);

            }

        }.start();
    }

    /**
     * Pads a value to at least two digits: 7 becomes "07", while 10 and above, such as 123 days,
     * are shown unchanged.
     */
    private String getTv(long time) {
        if (time >= 10) {
            return time + "";
        } else {
            return "0" + time;
        }
    }

    /**
     * From the first '.' to the end the text is drawn at 0.53 size, so "12,345.60" keeps "12,345"
     * large; text with no '.' is returned unstyled.
     */
    public static SpannableString changTVsize(String str) {
        SpannableString spannableString = new SpannableString(str);
        if (str.contains(".")) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.53f);
            spannableString.setSpan(sizeSpan, str.indexOf("."), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    public static String FormatNumber(String num) {
        // Reversing the string lets the regex group digits from the right. "12345.60" becomes
        // "06.54321"; only "543" has a following digit, giving "06.543,21", which reverses to
        // "12,345.60". The two fraction digits never form a group of three.
        String result = new StringBuffer().append(num).reverse().toString();
        Pattern pattern = Pattern.compile("(\\d{3})(?=\\d)");
        Matcher matcher = pattern.matcher(result);
        result = matcher.replaceAll("$1,");
        return new StringBuffer().append(result).reverse().toString();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that onTick and onFinish no longer touch views or the presenter
        // after the activity is gone.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * 图片设置
     *
     * @param sampleSize
     * @return
     */

    private BitmapFactory.Options getBitmapOption(int sampleSize) {
        // Asks the VM for a garbage collection before each decode.
        System.gc();

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        // A value of 1 decodes at full resolution; larger values shrink each dimension by that
        // factor.
        options.inSampleSize = sampleSize;
        return options;
    }
}
