/*
 * Binds banner entries to the banner library's image holder, loading each entry's picture URL with
 * Glide.
 */
package com.obrevo.baselibrary.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.obrevo.baselibrary.bean.BannerBean;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;

import java.util.List;

public class MyBannerAdapter extends BannerImageAdapter<BannerBean> {

    public MyBannerAdapter(List<BannerBean> datas) {
        super(datas);
    }

    @Override
    public void onBindView(BannerImageHolder holder, BannerBean data, int position, int size) {
        // Glide is tied to the holder's view; the image is center-cropped and given a 20-pixel
        // corner radius, not a dp value.
        Glide.with(holder.itemView)
                .load(data.getVcPicUrl())
                .transform(new CenterCrop(), new RoundedCorners(20))
                .into(holder.imageView);
    }


}
