/*
 * Shows compound activities as cards, each with a cover image, a name, a colour-coded status label
 * and the start-to-end period, and opens the detail screen when the cover is tapped. convert maps
 * the numeric status to a text, a text colour and a border drawable, all set together. It then
 * builds the period string and attaches the click listener. The listener forwards both the
 * activity id and its compound activity type, captured from the bean bound to that row.
 */
package com.telnolio.caofangge.home.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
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
import com.telnolio.caofangge.home.SyntheticDetailActivity;
import com.telnolio.caofangge.home.bean.SyntheticHomeBean;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;

public class SyntheticAdapter extends BaseQuickAdapter<SyntheticHomeBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public SyntheticAdapter(int layoutResId, @Nullable List<SyntheticHomeBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final SyntheticHomeBean.DataBean dataBean) {


        // A new options object is built on every bind. The error image also serves as the
        // placeholder, so an empty or failing URL still fills the card's image area.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error)
                .transforms( new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 4)));

        ImageView imgView = helper.getView(R.id.iv_bg);
        Glide.with(getContext()).load(dataBean.getAppCoverImg()).apply(options).into(imgView);

        helper.setText(R.id.tv_title, dataBean.getName());
        TextView tvStatus = helper.getView(R.id.tv_status);
        // Statuses 1, 2 and 3 each set text, colour and background as a group. Any other value
        // leaves the label untouched, so on a recycled view it keeps whatever the previous row
        // set.
        if (dataBean.getCompoundActivityStatus() == 1) {
            tvStatus.setText("筹备中");
            tvStatus.setTextColor(Color.parseColor("#01B72E"));
            tvStatus.setBackgroundResource(R.drawable.shape_rect_01b721_broder_r4);
        } else if (dataBean.getCompoundActivityStatus() == 2) {
            tvStatus.setText("进行中");
            tvStatus.setTextColor(Color.parseColor("#E02020"));
            tvStatus.setBackgroundResource(R.drawable.shape_rect_e02020_broder_r4);
        } else if (dataBean.getCompoundActivityStatus() == 3) {
            tvStatus.setText("已结束");
            tvStatus.setTextColor(Color.parseColor("#9b9b9b"));
            tvStatus.setBackgroundResource(R.drawable.shape_rect_9b9b9b_broder_r4);
        }

        TextView tvDownTime = helper.getView(R.id.tv_down_time);
        // Joins the two times around " 至 ". A null time prints as "null" because of Java string
        // concatenation.
        tvDownTime.setText(dataBean.getStartTime()+" 至 "+dataBean.getEndTime());

        helper.getView(R.id.iv_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SyntheticDetailActivity.class);
                // The id goes under the key activityId and the type is passed unchanged, so the
                // detail screen receives the same type this card was built from.
                intent.putExtra("activityId", dataBean.getId());
                intent.putExtra("compoundActivityType", dataBean.getCompoundActivityType());
                getContext().startActivity(intent);
            }
        });
    }
}
