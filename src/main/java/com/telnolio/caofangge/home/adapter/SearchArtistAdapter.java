/*
 * Lists artist search results as a circular avatar and a nickname, and opens the artist's profile
 * screen when the row is tapped. convert first builds the avatar's Glide options and hides the
 * tv_attention view. It then attaches the click listener, sets the name and loads the avatar. The
 * listener captures the bean bound to that row, so a recycled row opens the artist it currently
 * shows.
 */
package com.telnolio.caofangge.home.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.home.bean.SearchArtistBean;
import com.telnolio.caofangge.mine.PersonInfoActivity;
import com.obrevo.baselibrary.utils.GlideCircleTransform;

import java.util.List;

public class SearchArtistAdapter extends BaseQuickAdapter<SearchArtistBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public SearchArtistAdapter(int layoutResId, @Nullable List<SearchArtistBean.DataBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final SearchArtistBean.DataBean data) {

        // The same default head image stands in while loading and when loading fails, so a null or
        // broken avatar URL still leaves a picture in place. GlideCircleTransform is applied to
        // the loaded avatar.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_head_default)
                .error(R.mipmap.icon_head_default)
                .transforms(new GlideCircleTransform(getContext()));
        // Hidden on every bind, so this view never shows in search results even though the shared
        // row layout contains it.
        holder.getView(R.id.tv_attention).setVisibility(View.GONE);
        LinearLayout llItem = holder.getView(R.id.ll_item);
        llItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PersonInfoActivity.class);
                intent.putExtra("title", "艺术家主页");
                // The artist's bean id is passed under the key userId, together with a fixed page
                // title.
                intent.putExtra("userId", data.getId());
                getContext().startActivity(intent);
            }
        });
        holder.setText(R.id.tv_name, data.getNickName());
        Glide.with(getContext()).load(data.getAvatar()).apply(options).into((ImageView) holder.getView(R.id.iv_head));
    }
}
