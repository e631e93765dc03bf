/*
 * Binds each product entry of a load-more list to a single image, the only view this adapter
 * touches. BaseQuickAdapter inflates the layout given to the constructor and calls convert once
 * per visible row. The host screen supplies the data list and appends to it.
 */
package com.telnolio.caofangge.home.adapter;

import android.widget.ImageView;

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
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;

public class HomeRecommendAdapter extends BaseQuickAdapter<ShopBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public HomeRecommendAdapter(int layoutResId, @Nullable List<ShopBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShopBean.DataBean data) {


        ImageView ivBg = holder.getView(R.id.iv_bg);
        // CenterCrop runs before RoundedCorners because Glide applies transforms in the order
        // given, so the 4 dp corners are cut on the already cropped bitmap. dip2px converts the 4
        // dp to pixels for the screen density. No placeholder or error image is set.
        Glide.with(getContext()).load(data.getImage()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 4)))).into(ivBg);

    }
}
