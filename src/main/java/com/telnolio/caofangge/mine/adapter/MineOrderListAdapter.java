/*
 * Fills each order row with the product name, buyer name, a formatted price and the product image,
 * and opens the order detail screen when the image is tapped. The price is a bold spannable: a
 * small currency sign, then the amount to two decimals. changTVsize shrinks that amount again from
 * the decimal point on. The image request shows a default picture while loading and on failure.
 */
package com.telnolio.caofangge.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.OrderDetailActivity;
import com.telnolio.caofangge.mine.bean.OrderListBean;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.util.List;
import java.util.Locale;

public class MineOrderListAdapter extends BaseQuickAdapter<OrderListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    Context mcontext;

    public MineOrderListAdapter(int layoutResId, List<OrderListBean.DataBean> data, Context context) {
        super(layoutResId, data);
        mcontext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderListBean.DataBean item) {
        helper.setText(R.id.tv_title, item.getProductName());
        helper.getView(R.id.tv_price).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_author, item.getBuyName());
        // For a price of 12.5 the amount becomes "12.50". Locale.US keeps the separator a point,
        // so changTVsize can find it.
        helper.setText(R.id.tv_price, SpannableStringUtils.getBuilder("\uffe5")
                .setProportion(0.53f)
                .setBold()
                .append(changTVsize(String.format(Locale.US, "%.2f", item.getPrice())))
                .setProportion(0.93f)
                .setBold()
                .create());
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error)
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 4)));
        Glide.with(getContext())
                .load(item.getImg())
                .apply(options)
                .into(((ImageView) helper.getView(R.id.iv_bg)));

        // The listener captures this row's item, so a tap starts the order detail activity with
        // that order's id under the key orderId.
        helper.getView(R.id.iv_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mcontext, OrderDetailActivity.class);
                intent.putExtra("orderId", item.getOrderId());
                mcontext.startActivity(intent);
            }
        });
    }

    /**
     * Adds a 0.53 relative size span from the first point to the end of the text; text without a
     * point comes back unspanned. For "12.50" the span covers ".50".
     */
    public static SpannableString changTVsize(String str) {
        SpannableString spannableString = new SpannableString(str);
        // 缩小小数点及之后的部分
        if (str.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.53f), str.indexOf("."), str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
