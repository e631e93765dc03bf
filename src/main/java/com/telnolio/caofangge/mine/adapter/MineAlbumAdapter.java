/*
 * Shows a user's albums as name-and-logo rows. Tapping the logo opens AlbumActivity for that
 * album, passing a fixed "专辑" title, the album id and the "userId" value stored in MMKV.
 */
package com.telnolio.caofangge.mine.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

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
import com.obrevo.baselibrary.bean.PersonAlbumListBean;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;

public class MineAlbumAdapter extends BaseQuickAdapter<PersonAlbumListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public MineAlbumAdapter(int layoutResId, @Nullable List<PersonAlbumListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonAlbumListBean.DataBean _data) {
        helper.setText(R.id.tv_title, _data.getName());
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 4)));
        Glide.with(getContext()).load(_data.getLogo()).apply(options).into((ImageView) helper.getView(R.id.iv_bg));
        // Only the image is clickable, not the rest of the row.
        helper.getView(R.id.iv_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is stored as a string under "userId" and parsed here. An empty default or
                // a non-numeric value makes Integer.parseInt throw NumberFormatException on tap.
                String uuid = (String) MMKVUtils.get("userId", "", false);
                Intent intent = new Intent(getContext(), AlbumActivity.class);
                intent.putExtra("title", "专辑");
                intent.putExtra("id", _data.getId());
                intent.putExtra("userId", Integer.parseInt(uuid));
                getContext().startActivity(intent);
            }
        });
    }
}
