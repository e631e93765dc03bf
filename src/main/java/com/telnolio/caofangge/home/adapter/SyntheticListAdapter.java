/*
 * Lists the items a compound activity requires, each with an image, a name, the minting user's
 * nickname and a level icon, plus one of two detail blocks. The activity type given at
 * construction chooses the block. For type 2 the row shows the appoint block with the required
 * quantity. For every other type it shows the unit block with a formatted unit value. Because the
 * type is fixed per adapter, all rows of one adapter use the same block. set_img builds the same
 * prefix-plus-image span as the helper in the appoint goods adapter.
 */
package com.telnolio.caofangge.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.home.bean.SyntheticNeedBean;
import com.telnolio.caofangge.goods.GoodsDetailsActivity;
import com.telnolio.caofangge.shop.adapter.ShopAdapter;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.util.List;
import java.util.Locale;

public class SyntheticListAdapter extends BaseQuickAdapter<SyntheticNeedBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    Context mContext;
    /**
     * This field is read on every bind and never changed here, so it decides the layout branch for
     * every row of this adapter.
     */
    int compoundActivityType;

    public SyntheticListAdapter(int layoutResId, @Nullable List<SyntheticNeedBean.DataBean> data, Context context, int compoundActivityType) {
        super(layoutResId, data);
        mContext = context;
        this.compoundActivityType = compoundActivityType;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final SyntheticNeedBean.DataBean mData) {

        ImageView ivBg = helper.getView(R.id.iv_bg);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvAuthor = helper.getView(R.id.tv_author);
        TextView tvGlodCount = helper.getView(R.id.tv_glod_count);
        ImageView ivProjectLogo = helper.getView(R.id.iv_project_logo);
        ImageView imgAudioVideoLogo = helper.getView(R.id.iv_audio_video_logo);
        ImageView ivLevelLogo = helper.getView(R.id.iv_level_logo);
        LinearLayout llUnit = helper.getView(R.id.ll_unit);
        RelativeLayout rlAppoint = helper.getView(R.id.rl_appoint);
        TextView tvProductCount = helper.getView(R.id.tv_product_count);


        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error)
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 4)));
        // Placeholder and error share one image. The crop-then-round order matches the other
        // product lists.
        Glide.with(getContext()).load(mData.getProductImage()).apply(options).into(ivBg);


        tvTitle.setText(mData.getMetaProductName());
        // The level icon is loaded without placeholder, error image or transform.
        Glide.with(getContext()).load(mData.getProductLevelIcon()).into(ivLevelLogo);

        tvAuthor.setText(mData.getMintUserNickName());
        // Both branches set the visibility of both blocks. A recycled row therefore never keeps
        // the block shown by another branch.
        if (compoundActivityType==2){
            //数字指定

            llUnit.setVisibility(View.GONE);
            rlAppoint.setVisibility(View.VISIBLE);
            // For example, a required quantity of 4 shows as "x4".
            tvProductCount.setText("x"+mData.getRequiredQuantity());

        }else {
            llUnit.setVisibility(View.VISIBLE);
            rlAppoint.setVisibility(View.GONE);
            // The unit value arrives as a string and is parsed first. For example, "12.5" parses
            // to 12.5 and formats as "12.50". Locale.US keeps the decimal separator a dot on every
            // device locale. A null value throws NullPointerException and a non-numeric one throws
            // NumberFormatException, so the bean must hold a number string. The formatted text
            // then passes through FormatNumber and changTVsize before it is appended.
            tvGlodCount.setText(SpannableStringUtils.getBuilder("")
                    .setProportion(0.53f)
                    .setBold()
                    .append(ShopAdapter.changTVsize(GoodsDetailsActivity.FormatNumber(String.format(Locale.US, "%.2f", Double.parseDouble(mData.getUnitValue())))))
                    .setProportion(0.93f)
                    .setBold()
                    .create());
        }

    }

    /**
     * The prefix is six characters and the CenterImageSpan covers its first five. For example, the
     * given text begins at index 6 of the returned string, after the space that separates it from
     * the image.
     */
    public static CharSequence set_img(Context context, String text, int id) {
        Drawable drawable = context.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        String hao = "tidai ";
        SpannableString sp = new SpannableString(hao + text.toString());
        sp.setSpan(new CenterImageSpan(drawable), 0, 5,
                1);
        return sp;
    }
}
