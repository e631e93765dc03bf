/*
 * Lists entries with a title and creation time in a paging list, with BaseQuickAdapter supplying
 * the holder and load-more support. Tapping a row opens AdvDetailsActivity and passes the entry's
 * id in the "id" extra.
 */
package com.telnolio.caofangge.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.home.AdvDetailsActivity;
import com.telnolio.caofangge.home.bean.AdvListBean;

import java.util.List;

public class AdvAdapter extends BaseQuickAdapter<AdvListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    Context mContext;

    public AdvAdapter(int layoutResId, List<AdvListBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvListBean.DataBean dataBean) {
        helper.setText(R.id.tv_title, dataBean.getTitle());
        TextView tvTime = helper.getView(R.id.tv_down_time);
        tvTime.setText(dataBean.getCreateTime());
        // The listener is set again on each bind and captures that bind's bean, so a recycled row
        // opens the item it shows now.
        helper.getView(R.id.ll_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AdvDetailsActivity.class);
                intent.putExtra("id", dataBean.getId());
                mContext.startActivity(intent);
            }
        });
    }
}
