/*
 * Lists airdrop targets, showing each row's quantity and the account address, which is written
 * into the view with id tv_price.
 */
package com.telnolio.caofangge.goods.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.bean.AirdropObjBean;

public class AirdropObjAdapter extends BaseQuickAdapter<AirdropObjBean.DataBean, BaseViewHolder> {
    public AirdropObjAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AirdropObjBean.DataBean item) {
        // Concatenating with "" turns the quantity into text before it is set.
        baseViewHolder.setText(R.id.tv_count,item.getQuantity() + "");
        baseViewHolder.setText(R.id.tv_price,item.getAccountAddress());

    }
}
