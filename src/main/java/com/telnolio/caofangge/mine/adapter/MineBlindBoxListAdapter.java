/*
 * Renders blind-box records. Each row shows the creation time, the series product name and price,
 * a separate product name and the series image. The count is always "x 1", so each record stands
 * for one box. The price goes through FormatNumber and then changTVsize, the same static helpers
 * the other adapters carry.
 */
package com.telnolio.caofangge.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.telnolio.caofangge.mine.bean.MineBlindBoxRecordBean;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MineBlindBoxListAdapter extends BaseQuickAdapter<MineBlindBoxRecordBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    Context context;

    public MineBlindBoxListAdapter(int layoutResId, @Nullable List<MineBlindBoxRecordBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MineBlindBoxRecordBean.DataBean item) {
        ImageView ivBg = helper.getView(R.id.iv_bg);
        TextView tvBlindBoxTitle = helper.getView(R.id.tv_blind_box_title);
        TextView tvBlindBoxCount = helper.getView(R.id.tv_blind_box_count);
        TextView tvBlindBoxPrice = helper.getView(R.id.tv_blind_box_price);
        TextView tvBlindBoxName = helper.getView(R.id.tv_blind_box_name);
        TextView tvBlindBoxDate = helper.getView(R.id.tv_add_date);
        tvBlindBoxDate.setText(item.getCreateTime());
        tvBlindBoxTitle.setText(item.getSeriesMetaProductName());
        tvBlindBoxCount.setText("x 1");
        // Unlike the other adapters, the number is kept at full size (1.0) after a 0.53 "￥".
        // Example: price 2500 gives "2500.00", then "2,500.00", with ".00" shrunk to 0.53.
        tvBlindBoxPrice.setText(SpannableStringUtils.getBuilder("￥").setProportion(0.53f).setBold().append(changTVsize(FormatNumber(String.format(Locale.US, "%.2f", Double.valueOf(item.getSeriesProductPrice()))))).setProportion(1.0f).setBold().create());

        // This is a different product name from the series name set as the title above.
        tvBlindBoxName.setText(item.getMetaProductName());


        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error).transforms(new CenterCrop(),
                        new RoundedCorners(ScreenUtils.dip2px(getContext(), 8)));
        // The image comes from the series, not from the product named in tvBlindBoxName.
        Glide.with(getContext()).load(item.getSeriesMetaProductImg()).apply(options)
                .into((ImageView) helper.getView(R.id.iv_bg));
    }

    /**
     * Same as MineAddListAdapter.set_img: the image span replaces the five letters of "tidai" and
     * leaves the space before the title. The drawable bounds must be set for the span to draw.
     */
    public static CharSequence set_img(Context context, String img_title, int src) {
        Drawable drawable = context.getResources().getDrawable(src);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        SpannableString spannableString = new SpannableString("tidai " + img_title.toString());
        CenterImageSpan imageSpan = new CenterImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 5, 1);
        return spannableString;
    }

    /**
     * A price without a dot comes back with no span. With a dot, everything from the first dot
     * onward is drawn at 0.53.
     */
    public static SpannableString changTVsize(String pricesStr) {
        SpannableString ss = new SpannableString(pricesStr);
        if (pricesStr.contains(".")) {
            //改变尺寸
            ss.setSpan(new RelativeSizeSpan(0.53f), pricesStr.indexOf("."), pricesStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    public static String FormatNumber(String num) {
        //将传入的内容逆转
        String reverseString = new StringBuffer().append(num).reverse().toString();
        //创建正则对象
        Pattern pattern = Pattern.compile("(\\d{3})(?=\\d)");
        Matcher matcher = pattern.matcher(reverseString);
        // Three digits get a comma only if another digit follows in the reversed text. So "999.00"
        // is unchanged, while "1000000.00" becomes "1,000,000.00".
        reverseString = matcher.replaceAll("$1,");
        String result = new StringBuffer().append(reverseString).reverse().toString();
        return result;
    }
}
