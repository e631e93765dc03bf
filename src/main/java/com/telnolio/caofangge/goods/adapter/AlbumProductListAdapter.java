/*
 * Renders an album's products as rows with a name, a price and a rounded image; tapping the image
 * opens GoodsDetailsActivity for that product. A positive price shows a small "￥" followed by the
 * amount with two decimals and a smaller fraction. A zero or negative price shows "￥ -" and gives
 * the price view wrap-content layout params with 10dp left and top margins. The view's original
 * layout params are stored in its tag under the tv_price id, so a recycled row that later shows a
 * real price gets them back.
 */
package com.telnolio.caofangge.goods.adapter;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.GoodsDetailsActivity;
import com.telnolio.caofangge.goods.bean.AlbumProductListBean;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.util.List;
import java.util.Locale;

public class AlbumProductListAdapter extends BaseQuickAdapter<AlbumProductListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public AlbumProductListAdapter(int layoutResId, @Nullable List<AlbumProductListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final AlbumProductListBean.DataBean item) {
        baseViewHolder.setText(R.id.tv_title, item.getName());
        TextView tvPrice = ((TextView) baseViewHolder.getView(R.id.tv_price));
        if (item.getPrice()>0){
            // Restores the original params if this holder earlier showed a missing price and had
            // them replaced.
            Object savedParams = tvPrice.getTag(R.id.tv_price);
            if (savedParams instanceof ViewGroup.LayoutParams) {
                tvPrice.setLayoutParams((ViewGroup.LayoutParams) savedParams);
            }
            baseViewHolder.setText(R.id.tv_price
                    , SpannableStringUtils.getBuilder("￥")
                            .setProportion(0.53f).setBold()
                            .append(changTVsize(String.format(Locale.US, "%.2f", item.getPrice()))).setProportion(0.93f).setBold()
                            .create());
        }else {
            //空数据
            if (tvPrice.getTag(R.id.tv_price) == null) {
                tvPrice.setTag(R.id.tv_price, tvPrice.getLayoutParams());
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(ConvertUtils.dp2px(10),ConvertUtils.dp2px(10),0,0);
            tvPrice.setLayoutParams(layoutParams);
            baseViewHolder.setText(R.id.tv_price
                    , SpannableStringUtils.getBuilder("￥ -")
                            .setProportion(0.53f).setBold()
                            .create());
        }

        // The same image is used while loading and when loading fails.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error);
        options.transforms(new CenterCrop(),new RoundedCorners(ScreenUtils.dip2px(getContext(),4)));
        Glide.with(getContext()).load(item.getMainImage())
                .apply(options)
                .into(((ImageView) baseViewHolder.getView(R.id.iv_bg)));

        baseViewHolder.getView(R.id.iv_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                // The detail screen gets the product id under the key "productId".
                intent.putExtra("productId",item.getId());
                getContext().startActivity( intent);
            }
        });

    }




    /**
     * Shrinks the text from the first '.' to the end to 0.53 of its size; in "12.50" the span
     * covers ".50". Text without a '.' comes back unstyled.
     */
    public static SpannableString changTVsize(String content){
        SpannableString sp = new SpannableString(content);
        if(content.contains(".")){
            sp.setSpan(new RelativeSizeSpan(0.53f), content.indexOf("."), content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return sp;
    }
}
