/*
 * Binds each MyAboutBean as a row with a title and a content text, with load-more support from
 * LoadMoreModule.
 */
package com.telnolio.caofangge.mine.adapter;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.MyAboutBean;

import java.util.List;

public class MyAboutListAdapter extends BaseQuickAdapter<MyAboutBean, BaseViewHolder> implements LoadMoreModule {
    Context context;

    public MyAboutListAdapter(int layoutResId, @Nullable List<MyAboutBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    /**
     * Both texts are set straight from the bean, with no formatting or empty check.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyAboutBean bean) {
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvContent = helper.getView(R.id.tv_content);
        tvTitle.setText(bean.getTitle());
        tvContent.setText(bean.getContent());
    }
}
