/*
 * Shows the detail screen of one compound activity, chosen by the "activityId" intent extra, and
 * lets the user start it. initView reads the extras and sets up a horizontal material list.
 * onResume and pull-to-refresh each ask the presenter for the activity detail and for its
 * materials, and replace the shared "AddSyntheticList" DataHolder entry with an empty list. The
 * presenter answers through Syntheticdetail, which keeps the bean and fills the header, status,
 * price or quota and description, and through listPageMaterial, which fills the list. Clicks do
 * nothing until a detail bean has arrived; starting stores the bean in DataHolder and opens one of
 * two screens picked by the bean's activity type.
 */
package com.telnolio.caofangge.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.GoodsDetailsActivity;
import com.telnolio.caofangge.home.adapter.SyntheticListAdapter;
import com.telnolio.caofangge.home.bean.SyntheticDetailBean;
import com.telnolio.caofangge.home.bean.SyntheticNeedBean;
import com.telnolio.caofangge.shop.adapter.ShopAdapter;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.telnolio.caofangge.view.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.global.ContextUtils;
import com.obrevo.baselibrary.utils.DataHolder;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Acts as the ISyntheticDetailView that SyntheticDetailPresenter calls back into, with results
 * delivered on the main thread.
 */
public class SyntheticDetailActivity extends AbsBaseActivity<ISyntheticDetailView, SyntheticDetailPresenter> implements ISyntheticDetailView {

    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.tv_SyntheticTitle)
    TextView tvTitle;
    @BindView(R.id.tv_down_time)
    TextView tvDownTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_product_bg)
    ImageView ivProductBg;
    @BindView(R.id.tv_product_title)
    TextView tvProductTitle;
    @BindView(R.id.tv_product_author)
    TextView tvProductAuthor;
    @BindView(R.id.tv_gold)
    TextView tvGold;
    @BindView(R.id.ll_add_item)
    LinearLayout llAddItem;
    @BindView(R.id.rv_goods)
    RecyclerView rvGoods;
    @BindView(R.id.tv_start_synthetic)
    TextView tvStartSynthetic;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.iv_top)
    RoundImageView ivTop;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
    @BindView(R.id.rl_appoint)
    RelativeLayout rlAppoint;
    @BindView(R.id.tv_product_count2)
    TextView tvProductCount2;
    @BindView(R.id.iv_level_logo)
    ImageView ivLevelLogo;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * Set to this in initView; used as the context for Glide loads, intents and presenter calls.
     */
    private Activity mContext;
    SyntheticListAdapter syntheticListAdapter;
    /**
     * Read from the intent, 0 when the extra is missing, and sent unchanged to both presenter
     * requests.
     */
    int activityId;
    /**
     * Defaults to -1 when absent and is only handed to the adapter; the start-button branch reads
     * the type from the loaded bean instead.
     */
    int compoundActivityType;
    /**
     * Not changed anywhere in this class, so the null-bean branch of listPageMaterial always
     * clears the list.
     */
    int pageNum = 1;
    /**
     * Null until the first detail response arrives; onClick ignores taps while it is null.
     */
    SyntheticDetailBean syntheticDetailBeans;

    @Override
    public int getLayoutId() {
        return R.layout.activity_synthetic_detail;
    }

    @Override
    public void initView() {
        mContext = this;
        activityId = getIntent().getIntExtra("activityId", 0);
        compoundActivityType = getIntent().getIntExtra("compoundActivityType", -1);
        initImmersionBar(R.color.white, false);
        // The adapter starts with a null list; listPageMaterial supplies its rows.
        syntheticListAdapter = new SyntheticListAdapter(R.layout.item_synthetic_good, null, mContext, compoundActivityType);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        rvGoods.setLayoutManager(linearLayoutManager);
        rvGoods.setAdapter(syntheticListAdapter);
        // A pull repeats the same two loads and reset as onResume, while closeRefresh ends the
        // spinner on a fixed 1500 ms delay rather than when the responses arrive.
        srl.setOnRefreshListener(refreshLayout -> {
            closeRefresh(false);
            mPresenter.Syntheticdetail(activityId,mContext);
            mPresenter.listPageMaterial(activityId,mContext);
            List<Object> mList = new ArrayList<>();
            // Any list stored earlier under this key is replaced, so a reload starts with no
            // entries under it.
            DataHolder.getInstance().save("AddSyntheticList", mList);
        });

    }

    /**
     * Runs after every return to the screen as well as the first start, so status and remaining
     * quantity are re-fetched after the compound screens close.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.Syntheticdetail(activityId,mContext);
        mPresenter.listPageMaterial(activityId,mContext);
        List<Object> mList = new ArrayList<>();
        DataHolder.getInstance().save("AddSyntheticList", mList);
    }

    @OnClick({R.id.ll_add_item, R.id.tv_start_synthetic})
    public void onClick(View view) {
        if (syntheticDetailBeans == null) {
            return;
        }
        switch (view.getId()) {
            case R.id.ll_add_item:
                // The activity's own id is sent as "productId", along with a "synthetic" marker
                // extra, to the goods detail screen.
                Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                intent.putExtra("productId",syntheticDetailBeans.getId());
                intent.putExtra("synthetic","synthetic");

                startActivity(intent);
                break;
            case R.id.tv_start_synthetic:
                // Stored before launching so the next screen can read the same bean from
                // DataHolder.
                DataHolder.getInstance().save("syntheticDetailBeans",syntheticDetailBeans);
                // Type 2 opens the appointment screen, any other type the regular compound screen;
                // both receive the activity id as "activityId".
                if(syntheticDetailBeans.getCompoundActivityType() == 2){
                    Intent intent1  = new Intent(mContext, SyntheticProductAppointActivity.class);
                    intent1.putExtra("activityId",syntheticDetailBeans.getId());
                    startActivity(intent1);
                }else{
                    Intent intent1  = new Intent(mContext, SyntheticProductActivity.class);
                    intent1.putExtra("activityId",syntheticDetailBeans.getId());
                    startActivity(intent1);
                }

                break;
        }
    }

    @Override
    public void initTitle(ImageView ivTitleLeft, TextView tvTitle, TextView tvTitleRight, TextView tvSubTitle, ImageView ivTitleRight, Toolbar toolbar) {
        tvTitleRight.setText("合成详情");
    }

    @Override
    protected SyntheticDetailPresenter createPresenter() {
        return new SyntheticDetailPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
     @Override
    public void onLoadData(Object data) {
    }

    @Override
    public void onLoadError(String e) {
    }

    @Override
    public void onNetError(String e) {

    }

    /**
     * Finishes only a refresh already in progress, with a 1500 ms delay; with no refresh running
     * it does nothing.
     */
    private void closeRefresh(boolean isLoadMore) {
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }
    }

    @Override
    public void Syntheticdetail(SyntheticDetailBean bean) {
        this.syntheticDetailBeans = bean;
        // Shared by the background and product images: the same drawable serves as placeholder and
        // error image, and the picture is centre-cropped and then rounded with a 4 dp radius
        // converted to pixels.
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error)
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(mContext, 4.0f)));
        Glide.with(mContext).load(syntheticDetailBeans.getAppDetailImg()).apply(mRequestOptions).into(ivBg);
        tvTitle.setText(syntheticDetailBeans.getName());
        //合成状态：1-筹备中，2-进行中，3-已结束
        int compoundActivityStatus = syntheticDetailBeans.getCompoundActivityStatus();
        // Only read in status 2, where a value of 0 or less disables the start button.
        int remainQuantity = syntheticDetailBeans.getRemainQuantity();
        // Each known status sets the label text, colour, border and the start button; a status
        // outside 1 to 3 leaves these views as the previous bind or the layout left them.
        if (compoundActivityStatus == 1) {
            tvStatus.setText("筹备中");
            tvStatus.setTextColor(Color.parseColor("#01B72E"));
            tvStatus.setBackgroundResource(R.drawable.shape_rect_01b721_broder_r4);
            tvStartSynthetic.setText("活动未开始");
            tvStartSynthetic.setEnabled(false);
            tvStartSynthetic.setBackgroundColor(Color.parseColor("#bbbbbb"));
        } else  if (compoundActivityStatus == 2) {
            tvStatus.setText("进行中");
            tvStatus.setTextColor(Color.parseColor("#E02020"));
            tvStatus.setBackgroundResource(R.drawable.shape_rect_e02020_broder_r4);
            if(remainQuantity <= 0){
                tvStartSynthetic.setText("已全部合成");
                tvStartSynthetic.setEnabled(false);
                tvStartSynthetic.setBackgroundColor(Color.parseColor("#bbbbbb"));
            }else{
                tvStartSynthetic.setText("合成藏品");
                tvStartSynthetic.setEnabled(true);
                tvStartSynthetic.setBackgroundColor(Color.parseColor("#1677FF"));
            }

        } else  if (compoundActivityStatus == 3) {
            tvStatus.setText("已结束");
            tvStatus.setTextColor(Color.parseColor("#9b9b9b"));
            tvStatus.setBackgroundResource(R.drawable.shape_rect_9b9b9b_broder_r4);
            tvStartSynthetic.setText("活动已结束");
            tvStartSynthetic.setEnabled(false);
            tvStartSynthetic.setBackgroundColor(Color.parseColor("#bbbbbb"));
        }

        // Start and end times are shown as received, joined by " 至 ".
        tvDownTime.setText(syntheticDetailBeans.getStartTime() + " 至 " + syntheticDetailBeans.getEndTime());
        Glide.with(mContext).load(syntheticDetailBeans.getProductImage()).apply(mRequestOptions).into(ivProductBg);

        // Loaded with the application-wide context and without the shared options, so this icon
        // gets no placeholder or rounding.
        Glide.with(ContextUtils.getContext()).load(syntheticDetailBeans.getProductLevelIcon()).into(ivLevelLogo);
        tvProductTitle.setText(syntheticDetailBeans.getMetaProductName());
        tvProductAuthor.setText(syntheticDetailBeans.getMintUserNickName());
        //1-藏币，2-预约
        if(syntheticDetailBeans.getCompoundActivityType() == 2){
            //预约合成
            rlUnit.setVisibility(View.GONE);
            rlAppoint.setVisibility(View.VISIBLE);
            // For example, quantity 100 and remaining 37 produce "限量100/剩余37".
            tvProductCount2.setText("限量" + syntheticDetailBeans.getQuantity() + "/剩余" + syntheticDetailBeans.getRemainQuantity());
        }else{
            rlUnit.setVisibility(View.VISIBLE);
            rlAppoint.setVisibility(View.GONE);
            // The unit cost string is parsed as a double and printed with two decimals in
            // Locale.US, so "12.5" becomes "12.50" with a dot separator, then goes through
            // FormatNumber and changTVsize; a null or non-numeric cost makes parseDouble throw.
            tvGold.setText(SpannableStringUtils.getBuilder("")
                    .setProportion(0.53f)
                    .setBold()
                    .append(ShopAdapter.changTVsize(GoodsDetailsActivity.FormatNumber(String.format(Locale.US, "%.2f", Double.parseDouble(syntheticDetailBeans.getUnitCost())))))
                    .setProportion(0.93f)
                    .setBold()
                    .create());
            tvProductCount.setText("限量" + syntheticDetailBeans.getQuantity() + "/剩余" + syntheticDetailBeans.getRemainQuantity());
        }
        // The description is rendered as HTML markup, not shown as literal text.
        tvDescribe.setText(Html.fromHtml(syntheticDetailBeans.getDescription()));
        // Glide downloads the description image to a file; once it is ready, the file is decoded
        // with BitmapFactory and set on ivTop.
        Glide.with(SyntheticDetailActivity.this)
                .load(syntheticDetailBeans.getDescriptionImg()).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File resource, Transition<? super File> transition) {

                // A sample size of 1 decodes the image at full resolution.
                Bitmap bitmap = BitmapFactory.decodeFile(resource.getAbsolutePath(),
                        getBitmapOption(1));
                ivTop.setImageBitmap(bitmap);
            }
        });
    }

    @Override
    public void listPageMaterial(SyntheticNeedBean bean) {
        // Empty or missing data hides the list and marks loading as ended; otherwise the list is
        // shown and its rows are replaced in full.
        if (bean != null) {
            List<SyntheticNeedBean.DataBean> data = bean.getData();
            if (data == null || data.size() == 0) {
                rvGoods.setVisibility(View.GONE);
                syntheticListAdapter.getLoadMoreModule().loadMoreEnd();
            } else {
                rvGoods.setVisibility(View.VISIBLE);
                syntheticListAdapter.setList(data);
            }
        } else {
            if (pageNum == 1) {
                syntheticListAdapter.setList(null);
            }
        }
    }

    /**
     * 获得带有图标的SpannableString
     */
    public static CharSequence set_img(Context context, String source,int resourceId) {
        // Bounds are set to the drawable's intrinsic size so the span draws it at its natural
        // size.
        Drawable drawable = context.getResources().getDrawable(resourceId);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        // 创建一个 SpannableString对象
        SpannableString sb = new SpannableString("tidai " + source.toString());
        // 用图标替换开头的占位文字
        sb.setSpan(new CenterImageSpan(drawable), 0, 5, 1);
        return sb;
    }

    /**
     * 按给定采样率生成图片解码选项
     */
    private BitmapFactory.Options getBitmapOption(int inSampleSize) {
        System.gc();
        // inSampleSize scales each dimension down by that factor, so 2 would halve width and
        // height, and 1 keeps the original size.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPurgeable = true;
        options.inSampleSize = inSampleSize;
        return options;
    }
}
