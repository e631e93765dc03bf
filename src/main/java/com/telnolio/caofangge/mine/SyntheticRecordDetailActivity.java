/*
 * Shows one synthesis record. The header comes from a record that the opening screen left in
 * DataHolder, and the list of component items comes from a presenter request made with that
 * record's id. initView fills the image and text fields, chooses a layout by the record's activity
 * type, and creates the adapter with no items before it sends the request. getCompoundDetailList
 * later fills that adapter. The static helpers format amounts with thousands commas and a smaller
 * fraction, and put an image in front of text.
 */
package com.telnolio.caofangge.mine;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.adapter.SyntheticDetailAdapter;
import com.telnolio.caofangge.mine.bean.MineSyntheticRecordBean;
import com.telnolio.caofangge.mine.bean.SyntheticRecordDetailBean;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.utils.DataHolder;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class SyntheticRecordDetailActivity extends AbsBaseActivity<ISyntheticRecordDetailView, MineSyntheticDetailPresenter> implements ISyntheticRecordDetailView {

    @BindView(R.id.tv_title_detail)
    TextView tvTitle;
    @BindView(R.id.tv_auhtor)
   TextView tvAuhtor;
    @BindView(R.id.tv_auhtor2)
    TextView tvAuhtor2;
    @BindView(R.id.tv_add_count)
    TextView tvAddCount;
    @BindView(R.id.tv_glod_count)
    TextView tvGlodCount;
    @BindView(R.id.tv_add_date)
    TextView tvAddDate;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.iv_bg)
    ImageView ivBg;
    @BindView(R.id.rv_mine_add)
    RecyclerView rvMineAdd;
    @BindView(R.id.ll_add_empty)
    LinearLayout llAddEmpty;
    @BindView(R.id.rl_unit)
    RelativeLayout rlUnit;
   /**
    * Holds the component items; its item layout and its type argument follow the record's activity
    * type.
    */
   SyntheticDetailAdapter syntheticDetailAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_synthetic_record_detail;
    }

    Context context;
    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
       context=this;
        // The record must be stored under this key before the screen opens; it is cast to DataBean
        // and used with no null check.
        MineSyntheticRecordBean.DataBean category = (MineSyntheticRecordBean.DataBean) DataHolder.getInstance().retrieve("MineSyntheticRecordBean");
        // The image is cropped to the view first and then rounded by 8 dp converted to pixels, so
        // the corners land on the final image. The same default picture covers both loading and
        // failure.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error)
                .transforms(new CenterCrop(),  new RoundedCorners(ScreenUtils.dip2px(context, 8)));
        Glide.with(context).load(category.getMetaProductImage()).apply(options).into(ivBg);
        tvTitle.setText(category.getMetaProductName());//合成标题
        // Type 2 hides the unit row that holds the cost and the first author view, shows the
        // second author view, and uses the _new item layout. Any other type shows the cost and
        // uses the plain item layout.
        if (category.getCompoundActivityType()==2){
                rlUnit.setVisibility(View.GONE);
                tvAuhtor.setVisibility(View.GONE);
                tvAuhtor2.setVisibility(View.VISIBLE);
                tvAuhtor2.setText(category.getCreateNickName());//名称

                syntheticDetailAdapter = new SyntheticDetailAdapter(R.layout.item_mine_synthetic_list_new, null, category.getCompoundActivityType(),context);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rvMineAdd.setLayoutManager(linearLayoutManager);
                rvMineAdd.setAdapter(syntheticDetailAdapter);
        }else {
                rlUnit.setVisibility(View.VISIBLE);
                tvAuhtor.setVisibility(View.VISIBLE);
                tvAuhtor2.setVisibility(View.GONE);
                tvAuhtor.setText(category.getCreateNickName());//名称
                // Locale.US fixes '.' as the decimal mark, which FormatNumber and changTVsize
                // depend on. Worked: 1234567.891 becomes "1234567.89", then "1,234,567.89", and
                // then ".89" is drawn at 0.53 of the size.
                tvGlodCount.setText(SpannableStringUtils.getBuilder("")
                        .setProportion(0.53f).setBold().append(changTVsize(FormatNumber(String.format(Locale.US, "%.2f", Double.valueOf(category.getTotalCost()))))).setProportion(0.93f).setBold().create());

                syntheticDetailAdapter = new SyntheticDetailAdapter(R.layout.item_mine_synthetic_list, null, category.getCompoundActivityType(),context);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
                linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
                rvMineAdd.setLayoutManager(linearLayoutManager);
                rvMineAdd.setAdapter(syntheticDetailAdapter);
        }
        tvAddCount.setText("x" + category.getCompoundQuantity());
        tvAddDate.setText("合成时间：" + category.getCreateTime());
        tvOrderNumber.setText("合成单号：" + category.getCompoundNo());
        // Sent last, so the adapter is in place when the result arrives.
        mPresenter.getCompoundDetailList(category.getId());
    }
    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String error) {

    }

    @Override
    public void initTitle(ImageView ivLeftIcon, TextView tvLeftText, TextView tvTitle, TextView tvRight, ImageView rightIcon, Toolbar rlBaseTitle) {
        tvTitle.setText("记录详情");
    }

    @Override
    protected MineSyntheticDetailPresenter createPresenter() {
        return new MineSyntheticDetailPresenter();
    }

    @Override
    public void onNetError(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * @desc 合成明细
     */
    @Override
    public void getCompoundDetailList(List<SyntheticRecordDetailBean> records) {
        // Only a non-null, non-empty list changes the screen; otherwise the list and the empty
        // view keep their current visibility.
        if (records != null && records.size() > 0) {
            if (records.size() == 0) {
                syntheticDetailAdapter.getLoadMoreModule().loadMoreEnd();
                llAddEmpty.setVisibility(View.VISIBLE);
                rvMineAdd.setVisibility(View.GONE);
            } else {
                // setList replaces the adapter's items; the list is then shown and the empty
                // placeholder hidden.
                syntheticDetailAdapter.setList(records);
                rvMineAdd.setVisibility(View.VISIBLE);
                llAddEmpty.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shrinks everything from the first '.' to the end to 0.53 of the size; for example, ".56" in
     * "1,234.56". A string with no dot is returned without a span.
     */
    public static SpannableString changTVsize(String str) {
        SpannableString sp = new SpannableString(str);
        if (str.indexOf('.') != -1) {
            sp.setSpan(new RelativeSizeSpan(0.53f), str.indexOf('.'), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return (sp);
    }


    /**
     * 把金额分割
     */
    public static String FormatNumber(String n) {
        StringBuffer sb = new StringBuffer();
        sb.append(n).reverse();
        String str2 = Pattern.compile("(\\d{3})(?=\\d)").matcher(sb.toString()).replaceAll("$1,");
        return new StringBuffer().append(str2).reverse().toString();
    }

    /**
     * 设置tv左侧添加一个图片
     */
    public static CharSequence set_img(Context context, String tvText, int id) {
        Drawable imgs = context.getResources().getDrawable(id);
        imgs.setBounds(0, 0, imgs.getIntrinsicWidth(), imgs.getIntrinsicHeight());
        SpannableString ss = new SpannableString("tidai " + tvText.toString());
        CenterImageSpan centerImageSpan = new CenterImageSpan(imgs);
        ss.setSpan(centerImageSpan, 0, "tidai".length(),
                1);
        return ss;
    }
}
