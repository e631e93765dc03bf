/*
 * Shows a fixed-length grid of photo slots: filled slots load the chosen image paths with rounded
 * corners, and the remaining slots up to maxSize show an add-photo placeholder. The item count
 * comes from maxSize rather than the list. getItemViewType marks every position past the list's
 * end as a placeholder, and getItem returns an empty string there instead of indexing past the
 * list.
 */
package com.obrevo.baselibrary.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obrevo.baselibrary.R;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;

public class ImageSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The same list handed to the base adapter, kept so the placeholder check and getItem can read
     * its size.
     */
    private List<String> mData;
    /**
     * Number of slots shown; the two-argument constructor leaves it at 1.
     */
    private int maxSize=1;
    /**
     * When "0" or "1", filled slots show their delete button.
     */
    private String type;

    public ImageSelectAdapter(int layoutResId,List<String> data, int maxSize,String type) {
        super(layoutResId, data);
        this.mData=data;
        this.maxSize=maxSize;
        this.type=type;
    }

    public ImageSelectAdapter(int layoutResId, List<String> data) {
        super(layoutResId, data);
        this.mData=data;
    }


    @Override
    protected void convert(BaseViewHolder helper, String item) {
        int itemViewType = getItemViewType(helper.getLayoutPosition());
        // Type 1 is a placeholder slot: its pending Glide load is cleared so the view does not
        // keep an earlier image, and the delete button is hidden.
        if (itemViewType==1){
            ((ImageView)helper.getView(R.id.imageView)).setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            Glide.with(getContext()).clear((ImageView) helper.getView(R.id.imageView));
            helper.setBackgroundResource(R.id.imageView, R.mipmap.bg_update_photo_default)
                    .setVisible(R.id.tv_del, false);
        }else {
            ((ImageView)helper.getView(R.id.imageView)).setScaleType(ImageView.ScaleType.CENTER_CROP);
            if ("0".equals(type)||"1".equals(type)){
                helper.setVisible(R.id.tv_del, true);
            }
            RequestOptions mRequestOptions = new RequestOptions();
            mRequestOptions=(RequestOptions) mRequestOptions.centerCrop();
            mRequestOptions.transform(new CenterCrop(), new RoundedCorners((int)(ScreenUtils.dip2px(getContext(),8))));
            Glide.with(getContext())
                    .load(item)
                    .apply(mRequestOptions)
                    .into((ImageView)helper.getView(R.id.imageView));
        }

    }
    @Override
    protected int getDefItemCount() {
        // Example: maxSize 3 with one path gives three cells, with position 0 showing the image
        // and positions 1 and 2 showing placeholders.
        return maxSize;
    }

    @Override
    public int getItemViewType(int position) {
        if (isShowAddItem(position)) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public String getItem(int position) {
        if (mData != null && position < mData.size()) {
            return super.getItem(position);
        }
        return "";
    }

    private boolean isShowAddItem(int position) {
        int size = mData == null ? 0 : mData.size();
        return position >= size;
    }
}
