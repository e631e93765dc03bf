/*
 * Renders one nested horizontal list in which position 0 is the album cover entry and every later
 * position is a product. The cover entry gets a 180 by 106 dp image that opens the album page with
 * the user id. Products get a 106 by 106 dp square that opens product details by id. Every item
 * loads its main image through Glide, center-cropped with rounded corners, and falls back to a
 * default drawable.
 */
package com.telnolio.caofangge.goods.adapter;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.AlbumActivity;
import com.telnolio.caofangge.goods.GoodsDetailsActivity;
import com.obrevo.baselibrary.bean.PersonAlbumListBean;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;

public class PersonInfoAlbumGoodsAdapter extends BaseQuickAdapter<PersonAlbumListBean.DataBean.ProductListBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Only the cover entry's click passes this on.
     */
    int userId;

    public PersonInfoAlbumGoodsAdapter(int layoutResId, List<PersonAlbumListBean.DataBean.ProductListBean> data,int userId) {
        super(layoutResId, data);
        this.userId = userId;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PersonAlbumListBean.DataBean.ProductListBean item) {
        // The same drawable is used while loading and on failure, so the two states look alike.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error);
        // The image is cropped to fill the view, then its corners are rounded by 4 dp converted to
        // pixels.
        options.transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 4)));
        ImageView ivBg = baseViewHolder.getView(R.id.iv_bg);
        // The first entry is the album cover, the rest are products
        if (baseViewHolder.getLayoutPosition() == 0) {
            // Both branches set width, height and listener explicitly, because a recycled holder
            // still carries the other branch's size and click target.
            ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
            layoutParams.width = ScreenUtils.dip2px(ivBg.getContext(), 180);
            layoutParams.height = ScreenUtils.dip2px(ivBg.getContext(), 106);
            ivBg.setLayoutParams(layoutParams);
            ivBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), AlbumActivity.class);
                    intent.putExtra("title", "专辑");
                    intent.putExtra("id", item.getId());
                    intent.putExtra("userId",userId);
                    getContext().startActivity(intent);

                }
            });
        } else {
            ViewGroup.LayoutParams layoutParams = ivBg.getLayoutParams();
            layoutParams.width = ScreenUtils.dip2px(ivBg.getContext(), 106);
            layoutParams.height = ScreenUtils.dip2px(ivBg.getContext(), 106);
            ivBg.setLayoutParams(layoutParams);
            ivBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                    // Product details read the id under "productId", a different key from the "id"
                    // the album page reads.
                    intent.putExtra("productId", item.getId());
                    getContext().startActivity(intent);
                }
            });
        }
        baseViewHolder.setText(R.id.tv_title, item.getName());

        // For the cover entry the main image is the album logo copied in by the outer adapter.
        Glide.with(getContext())
                .load(item.getMainImage())
                .apply(options)
                .into(ivBg);
    }
}
