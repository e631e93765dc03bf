/*
 * Binds market product records to list rows and opens a product's details screen on tap. convert
 * fills one recycled row. It loads the cover image and level icon through Glide with shared
 * rounded-corner options, picks badges from numeric fields of the record, and sets the title and
 * artist name. showType is held on the adapter and read when a row is tapped, not when it is
 * bound. The two static helpers build styled text: one shrinks the part of a price after the
 * decimal point, the other puts a drawable before text.
 */
package com.telnolio.caofangge.market.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.market.MarketDeailsActivity;
import com.telnolio.caofangge.market.bean.MarketBean;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;

public class MarketAdapter extends BaseQuickAdapter<MarketBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Passed to the details screen on each tap; setShowType also affects rows already bound,
     * because the listener reads this field at click time.
     */
    private String showType;
    public String getShowType() {
        return showType;
    }

    public void setShowType(String showType) {
        this.showType = showType;
    }

    public MarketAdapter(int layoutResId, List<MarketBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MarketBean.DataBean dataBean) {
        ImageView ivBg = helper.getView(R.id.iv_bg);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvAuthor = helper.getView(R.id.tv_author);
        TextView tvPrice = helper.getView(R.id.tv_price);
        ImageView ivHotTop = helper.getView(R.id.iv_hot_top);
        ImageView ivProjectLogo = helper.getView(R.id.iv_project_logo);
        ImageView ivAudioVideoLogo = helper.getView(R.id.iv_audio_video_logo);
        ImageView ivLevelLogo = helper.getView(R.id.iv_level_logo);
        ImageView ivInterestsType = helper.getView(R.id.iv_interests_type);

        // The same options, including the 4dp rounded corners and the default error image used as
        // placeholder, are reused for the level icon further down.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.img_default_error).
                error(R.mipmap.img_default_error).transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 4)));
        // The appended query string asks the image host for a copy scaled to fit within 300 by 300
        // instead of the full image.
        Glide.with(getContext()).load(dataBean.getImage()+"?x-oss-process=image/resize,m_lfit,h_300,w_300")
                .apply(requestOptions).into(ivBg);
        //是否热门
        if (dataBean.getTop() == 1){
            ivHotTop.setVisibility(View.VISIBLE);
        }else{
            ivHotTop.setVisibility(View.GONE);
        }
        //标题
        tvTitle.setText(dataBean.getProductName());
        //专题logo
        if (dataBean.getThematicActivityId() > 0){
            ivProjectLogo.setVisibility(View.VISIBLE);
        }else{
            ivProjectLogo.setVisibility(View.GONE);
        }
        //音频视频logo
        if (dataBean.getSourceFileType() == 2){
            ivAudioVideoLogo.setVisibility(View.VISIBLE);
            ivAudioVideoLogo.setBackgroundResource(R.mipmap.icon_audio_logo);
        }else if (dataBean.getSourceFileType() == 3){
            ivAudioVideoLogo.setVisibility(View.VISIBLE);
            ivAudioVideoLogo.setBackgroundResource(R.mipmap.icon_video_logo);
        }else{
            ivAudioVideoLogo.setVisibility(View.GONE);
        }
        //商品标签logo
        if (dataBean.getProductTag() == 1){
            ivInterestsType.setBackgroundResource(R.mipmap.icon_product_ban_logo);
        }else if (dataBean.getProductTag() == 2){
            ivInterestsType.setBackgroundResource(R.mipmap.icon_product_cang_logo);
        }else{
            // Resource 0 removes the background, clearing a tag icon left by a recycled row when
            // productTag is neither 1 nor 2.
            ivInterestsType.setBackgroundResource(0);
        }
        Glide.with(getContext()).load(dataBean.getProductLevelIcon()).apply(requestOptions).into(ivLevelLogo);
        //艺术家名称
        tvAuthor.setText(dataBean.getNickName());
        // The price view is hidden for every row regardless of the record.
        tvPrice.setVisibility(View.GONE);
        // A new listener is set on each bind so that it captures this row's record; the intent
        // carries the record's metaProductId and the adapter's showType.
        ivBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), MarketDeailsActivity.class);
                intent.putExtra("metaProductId",dataBean.getMetaProductId());
                intent.putExtra("showType",showType);
                getContext().startActivity(intent);
            }
        });

    }
    /**
     * Shrinks everything from the first "." to the end down to 0.53 of the text size. For example,
     * "12.50" gets the span over indices 2 to 5, which is ".50". Text without a dot is returned
     * unstyled.
     */
    public static SpannableString changTVsize(String text){
        SpannableString spannableString = new SpannableString(text);
        if (text.contains(".")) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.53f);
            int start = text.indexOf(".");
            int end = text.length();
            spannableString.setSpan(sizeSpan, start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    /**
     * The drawable is sized to its intrinsic width and height, then a CenterImageSpan holding it
     * covers the five characters "tidai" at the start of the built string. The following space
     * separates the image from the text.
     */
    public static CharSequence set_img(Context context, String text, int img) {
        Drawable drawable = context.getResources().getDrawable(img);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        SpannableString spannableString = new SpannableString("tidai " + text.toString());
        CenterImageSpan span;
        span = new CenterImageSpan(drawable);
        spannableString.setSpan(span, 0, 5,
                1);
        return spannableString;
    }
}
