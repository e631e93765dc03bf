/*
 * Binds the products of a project to list rows: the name, a styled price, a resized cover image
 * and a tap that opens the goods detail screen. When the price is zero or below, the row shows a
 * placeholder price. That case swaps in new layout params with top and left margins, and keeps the
 * view's original params in a tag keyed by R.id.tv_price. Later binds of a positive price put the
 * original params back, so recycled views keep the correct layout. changTVsize is a static helper
 * that shrinks the decimal part of a formatted amount.
 */
package com.telnolio.caofangge.project.adapter;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.telnolio.caofangge.project.bean.ProjectListProductBean;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.util.List;
import java.util.Locale;

public class ProjectProductListAdapter extends BaseQuickAdapter<ProjectListProductBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public ProjectProductListAdapter(int layoutResId, List<ProjectListProductBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ProjectListProductBean.DataBean data) {
        helper.setText(R.id.tv_title, data.getProductName());
        TextView tv_price = helper.getView(R.id.tv_price);
        // Only a positive price is shown as an amount.
        if(data.getPrice()>0){
            Object originalParams = tv_price.getTag(R.id.tv_price);
            if (originalParams != null) {
                tv_price.setLayoutParams((ViewGroup.LayoutParams) originalParams);
            }
            // The currency sign is drawn at 0.53 proportion and the amount at 0.93, both bold.
            // Locale.US makes the decimal separator a '.', which changTVsize searches for. For
            // example, 12.5 is formatted as "12.50".
            helper.setText(R.id.tv_price, SpannableStringUtils.getBuilder("￥").setProportion(0.53f).setBold().append(changTVsize(String.format(Locale.US, "%.2f",data.getPrice()))).setProportion(0.93f).setBold().create());
        }else {
            // Replaces the layout params, so this assumes tv_price sits in a LinearLayout. The
            // original params are kept on the view so a positive price restores them.
            if (tv_price.getTag(R.id.tv_price) == null) {
                tv_price.setTag(R.id.tv_price, tv_price.getLayoutParams());
            }
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.setMargins(ConvertUtils.dp2px(10),ConvertUtils.dp2px(10),0,0);
            tv_price.setLayoutParams(layoutParams);
            // The placeholder price is a small bold "￥ -" with no amount.
            helper.setText(R.id.tv_price, SpannableStringUtils.getBuilder("￥ -").setProportion(0.53f).setBold().create());
        }
        RequestOptions options = new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 4)))
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error);
        Glide.with(getContext())

                .load(data.getMainImage()+"?x-oss-process=image/resize,m_lfit,h_300,w_300")
                .apply(options)
                .into((ImageView) helper.getView(R.id.iv_bg));
        // The listener is replaced on every bind, so a recycled row opens its current product.
        helper.getView(R.id.iv_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                intent.putExtra("productId", data.getProductId());
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Shrinks everything from the first '.' to the end of the string to 0.53 relative size. For
     * "12.50" the span covers indexes 2 to 5, which is ".50". A string with no '.' is returned
     * without any span.
     */
    public static SpannableString changTVsize(String string){
        SpannableString spannableString = new SpannableString(string);
        if (string.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.53f), string.indexOf("."), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

}
