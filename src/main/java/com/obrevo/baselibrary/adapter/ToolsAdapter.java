/*
 * Renders tool entries as an icon with a name and either a count badge or a text label, and
 * supports the load-more module. The count takes precedence: any positive count hides the label;
 * otherwise the badge is hidden and the label shows only when it is non-empty.
 */
package com.obrevo.baselibrary.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrevo.baselibrary.R;
import com.obrevo.baselibrary.bean.BannerBean;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;

public class ToolsAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * A value of 1 shrinks the icon from 32dp to 28dp; any other value keeps 32dp.
     */
    private int isSmall=0;
    public ToolsAdapter(int layoutResId, @Nullable List<BannerBean> data) {
        super(layoutResId, data);

    }
    public ToolsAdapter(int layoutResId, @Nullable List<BannerBean> data,int isSmall) {
        super(layoutResId, data);
        this.isSmall=isSmall;
    }

    @Override
    protected void convert(BaseViewHolder helper, BannerBean item) {

        helper.setText(R.id.tv_name, item.getVcName());
        helper.setText(R.id.tv_label, item.getVcLable());
        // Example: count 3 shows "3" in tv_point and hides tv_label; count 0 with an empty label
        // hides both.
        if (item.getCount()>0){
            helper.setGone(R.id.tv_label, true);
            helper.setVisible(R.id.tv_point, true);
            helper.setText(R.id.tv_point, item.getCount()+"");
        }else {
            helper.setGone(R.id.tv_point, true);
            helper.setGone(R.id.tv_label, TextUtils.isEmpty(item.getVcLable()));
        }
        ImageView imageView = helper.getView(R.id.image_view);
        // The cast requires image_view to sit directly in a RelativeLayout in the item layout.
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        int width= (int) (ScreenUtils.dip2px(getContext(),32));
        if (isSmall==1){
            width=(int) (ScreenUtils.dip2px(getContext(),28));
        }
        // Width and height get the same value, so the icon is square.
        layoutParams.height=width;
        layoutParams.width=width;
        imageView.setLayoutParams(layoutParams);


        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.drawable.shape_square4_cf2f2f2);// 预加载图片
        mRequestOptions.transform(new RoundedCorners((int)(ScreenUtils.dip2px(getContext(),4))));
        // The same gray square serves as placeholder and error image; DATA caches the downloaded
        // source rather than the transformed result.
        mRequestOptions.error(R.drawable.shape_square4_cf2f2f2).diskCacheStrategy(DiskCacheStrategy.DATA);
        Glide.with(getContext())
                .load(item.getVcPicUrl())
                .apply(mRequestOptions)
                .into(imageView);
    }
}
