/*
 * Renders album search results as a title over a rounded cover image, and opens the album screen
 * when the cover is tapped. BaseQuickAdapter calls convert for each visible item. The listener
 * captures that row's bean, so each tap carries the album the row was last bound with.
 */
package com.telnolio.caofangge.home.adapter;

import android.content.Intent;
import android.view.View;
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
import com.telnolio.caofangge.goods.AlbumActivity;
import com.telnolio.caofangge.goods.bean.MyAlbumListBean;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;

public class SearchAlbumAdapter extends BaseQuickAdapter<MyAlbumListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public SearchAlbumAdapter(int layoutResId, @Nullable List<MyAlbumListBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final MyAlbumListBean.DataBean data) {

        holder.setText(R.id.tv_title, data.getName());
        final ImageView ivBg = holder.getView(R.id.iv_bg);

        // The cover gets the same crop-then-round transform as the recommend list, with no
        // placeholder or error image.
        Glide.with(getContext()).load(data.getLogo()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 4)))).into(ivBg);
        // Only the cover image gets a listener, so taps elsewhere on the row do nothing in this
        // adapter.
        holder.getView(R.id.iv_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), AlbumActivity.class);
                intent.putExtra("title", "专辑");
                intent.putExtra("id", data.getId());
                // userId is always sent as the int 0 here rather than a value taken from the bean.
                intent.putExtra("userId", 0);
                getContext().startActivity(intent);
            }
        });

    }
}
