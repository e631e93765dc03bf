/*
 * Binds each blind-box activity to a list row: its cover image, name, a coloured status badge, its
 * date range and a tap that opens the detail screen. The adapter library calls convert once per
 * visible row, and again when a recycled row view is reused for another item. Each call therefore
 * sets every field, and replaces the click listener so that it captures the item now shown.
 * Implementing LoadMoreModule lets the adapter take part in the library's paging support.
 */
package com.telnolio.caofangge.project.adapter;

import android.content.Intent;
import android.graphics.Color;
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
import com.telnolio.caofangge.project.BlindBoxDetailActivity;
import com.telnolio.caofangge.project.bean.BlindBoxListBean;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;

public class BlindBoxAdapter extends BaseQuickAdapter<BlindBoxListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public BlindBoxAdapter(int layoutResId, List<BlindBoxListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BlindBoxListBean.DataBean dataBean) {
        // The image is centre-cropped first, so the 4dp corner rounding (converted to pixels for
        // this screen) is applied to the final visible bounds. The same drawable is shown both
        // while the image loads and when it fails.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 4)))
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error);
        Glide.with(getContext())
                .load(dataBean.getAppCoverImg())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_bg));
        helper.setText(R.id.tv_title, dataBean.getName());
        TextView tv_status = helper.getView(R.id.tv_status);
        // Status 1, 2 and 3 each choose their own label, text colour and matching outlined
        // background. The three branches are kept in step so that the badge colour and its border
        // agree.
        int blindBoxActivityStatus = dataBean.getBlindBoxActivityStatus();
        if (blindBoxActivityStatus == 1) {
            tv_status.setText("筹备中");
            tv_status.setTextColor(Color.parseColor("#01B72E"));
            tv_status.setBackgroundResource(R.drawable.shape_rect_01b721_broder_r4);
        } else if (blindBoxActivityStatus == 2) {
            tv_status.setText("进行中");
            tv_status.setTextColor(Color.parseColor("#E02020"));
            tv_status.setBackgroundResource(R.drawable.shape_rect_e02020_broder_r4);
        } else if (blindBoxActivityStatus == 3) {
            tv_status.setText("已结束");
            tv_status.setTextColor(Color.parseColor("#9b9b9b"));
            tv_status.setBackgroundResource(R.drawable.shape_rect_9b9b9b_broder_r4);
        }
        TextView tv_down_time = helper.getView(R.id.tv_down_time);
        // Start and end times are joined as the raw strings from the bean, with no parsing or
        // reformatting.
        tv_down_time.setText(dataBean.getStartTime() + " 至 " + dataBean.getEndTime());
        // The listener is replaced on every bind, so a recycled row opens the item it currently
        // shows and not the one it showed before.
        helper.getView(R.id.iv_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), BlindBoxDetailActivity.class);
                // The detail screen reads the shop product id under the "productId" key.
                intent.putExtra("productId", dataBean.getShopProductId());
                getContext().startActivity(intent);
            }
        });
    }
}
