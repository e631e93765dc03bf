/*
 * Shows artworks from the same album on the goods detail screen, each as a title over a rounded
 * thumbnail. Tapping the image opens GoodsDetailsActivity for that artwork. convert runs for each
 * row as BaseQuickAdapter binds it, and it reads only the name, main image and id of the item.
 */
package com.telnolio.caofangge.goods.adapter;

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
import com.telnolio.caofangge.goods.GoodsDetailsActivity;
import com.telnolio.caofangge.goods.bean.GoodsDetailBean;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;

/**
 * 商品详情中同一专辑艺术品
 */
public class GoodsDeatailsWithAlbumAdapter extends BaseQuickAdapter<GoodsDetailBean.AlbumListBean, BaseViewHolder> implements LoadMoreModule {


    /**
     * The row layout must provide tv_title and an ImageView iv_bg, which convert looks up on every
     * bind.
     */
    public GoodsDeatailsWithAlbumAdapter(int layoutResId, @Nullable List<GoodsDetailBean.AlbumListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, final GoodsDetailBean.AlbumListBean data) {
        holder.setText(R.id.tv_title, data.getName());
        // The default error image covers both loading and failure. The crop comes first so the 4
        // dp rounding applies to the final visible bounds of the image.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error)
                .transforms(new CenterCrop(),
                        new RoundedCorners(ScreenUtils.dip2px(getContext(), 4)));
        Glide.with(getContext())
                .load(data.getMainImage()).apply(requestOptions).into((ImageView) holder.getView(R.id.iv_bg));
        // Rebinding a recycled holder overwrites this listener, so taps follow the item currently
        // shown. Capturing data is why the parameter is final.
        holder.getView(R.id.iv_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                // The target screen is identified only by this id under "productId". Changing the
                // key here means changing it where the key is read as well.
                intent.putExtra("productId",data.getId());
                getContext().startActivity(intent);
            }
        });

    }
}
