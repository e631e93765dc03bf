/*
 * Fills each bid record row with its time, bidder name and price, in the order the caller's list
 * gives.
 */
package com.telnolio.caofangge.goods.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.bean.GoodsDetailBean;

import java.util.List;

/**
 * 商品详情价格记录
 */
public class GoodsDetailsPriceRecAdapter extends BaseQuickAdapter<GoodsDetailBean.ProductUserPriceVoList, BaseViewHolder> implements LoadMoreModule {


    /**
     * The row layout must contain tv_date, tv_user and tv_price.
     */
    public GoodsDetailsPriceRecAdapter(int layoutResId, @Nullable List<GoodsDetailBean.ProductUserPriceVoList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final GoodsDetailBean.ProductUserPriceVoList item) {
        // setText returns the holder, which lets the calls chain. The price gets a yuan sign in
        // front through string concatenation, so a price of 1200 shows as "¥1200".
        holder.setText(R.id.tv_date, item.getCreateTime())
                .setText(R.id.tv_user, item.getUserName())
                .setText(R.id.tv_price, "¥"+item.getPrice());


    }
}
