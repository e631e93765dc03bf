/*
 * Lists the prizes inside one blind box. Each row shows the prize image, its name, its draw
 * probability, its price and a level icon. All values are written as the bean returns them, and
 * the rows have no click handling.
 */
package com.telnolio.caofangge.project.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.project.bean.BlindBoxDeatailsListBean;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;

public class BlindBoxListAdapter extends BaseQuickAdapter<BlindBoxDeatailsListBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public BlindBoxListAdapter(int layoutResId, List<BlindBoxDeatailsListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final BlindBoxDeatailsListBean.DataBean bean) {
        // The corners are rounded by 8dp after a centre crop, and no placeholder or error image is
        // set.
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 8)));
        Glide.with(getContext())
                .load(bean.getProductImage())
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_bg));
        helper.setText(R.id.tv_title, bean.getMetaProductName());
        // The probability is concatenated as is and given a percent sign, with no rounding or
        // formatting applied.
        helper.setText(R.id.tv_probability, bean.getProbability() + "%");
        // The price gets a yen sign in front, with no fixed decimal places.
        helper.setText(R.id.tv_price, "¥"+bean.getPrice());
        ImageView iv_level_logo = helper.getView(R.id.iv_level_logo);
        // The level icon is loaded at its own shape, with no transforms.
        Glide.with(getContext())
                .load(bean.getProductLevelIcon())
                .into(iv_level_logo);

    }
}
