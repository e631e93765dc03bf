/*
 * Binds each package entry of a goods detail to a list row. The name and creator name go into two
 * text views, and Glide loads the main image, center-crops it and rounds its corners. The adapter
 * also takes load-more support from the list library.
 */
package com.telnolio.caofangge.mine.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.bean.GoodsDetailBean;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;

public class CommitOrderDetailAdapter extends BaseQuickAdapter<GoodsDetailBean.PackageListBean, BaseViewHolder> implements LoadMoreModule {
    Context context;

    public CommitOrderDetailAdapter(int layoutResId, List<GoodsDetailBean.PackageListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsDetailBean.PackageListBean item) {
        helper.setText(R.id.tv_title, item.getName())
                .setText(R.id.tv_godds_author, item.getCreatorName());

        // Center crop runs before rounding, so the corners are cut on the already cropped image.
        // The 8 dp radius is turned into pixels for the current screen density.
        Glide.with(getContext())
                .load(item.getMainImage())
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(),new RoundedCorners(ScreenUtils.dip2px(getContext(), 8))))
                .into((ImageView) helper.getView(R.id.iv_bg));
    }
}
