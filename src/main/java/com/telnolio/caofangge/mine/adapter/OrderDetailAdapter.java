/*
 * Binds each product of an order detail to a list row. The product name and creator name go into
 * two text views, and Glide loads the main image, center-cropped and rounded. The adapter also
 * takes load-more support from the list library.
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
import com.telnolio.caofangge.mine.bean.OrderDetailBean;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderDetailBean.ProductListBean, BaseViewHolder> implements LoadMoreModule {
    Context context;

    public OrderDetailAdapter(int layoutResId, List<OrderDetailBean.ProductListBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailBean.ProductListBean item) {
        helper.setText(R.id.tv_title, item.getProductName())
                .setText(R.id.tv_godds_author, item.getCreatorName());

        // Cropping happens first, so the rounded corners fall on the final image. The 8 dp radius
        // becomes pixels for the screen's density.
        Glide.with(getContext())
                .load(item.getMainImage())
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(),new RoundedCorners(ScreenUtils.dip2px(getContext(), 8))))
                .into((ImageView) helper.getView(R.id.iv_bg));
    }
}
