/*
 * Binds one synthesis record detail row per SyntheticRecordDetailBean. Each row shows the product
 * name, the creator's nickname, the consumed count and the product image, and the cost only when
 * the compound activity type is not 2. The activity type is fixed per adapter through the
 * constructor, so every row follows the same branch. The static helpers shrink the fraction of a
 * formatted number, add thousands separators, or put a drawable before a label.
 */
package com.telnolio.caofangge.mine.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.SyntheticRecordDetailBean;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SyntheticDetailAdapter extends BaseQuickAdapter<SyntheticRecordDetailBean, BaseViewHolder> implements LoadMoreModule {
    Context context;
    /**
     * Set once in the constructor. A value of 2 leaves the cost view untouched for every row.
     */
    int compoundActivityType = 0;

    public SyntheticDetailAdapter(int layoutResId, List<SyntheticRecordDetailBean> data,int compoundActivityType,Context context) {
        super(layoutResId, data);
        this.context = context;
        this.compoundActivityType = compoundActivityType;
    }

    @Override
    protected void convert(BaseViewHolder helper, SyntheticRecordDetailBean data) {
        TextView tvTitle = helper.getView(R.id.tv_title);

        TextView tvAddCount = helper.getView(R.id.tv_add_count);
        // The consumed amount from getExpend is shown with an "x" prefix, for example "x3".
        tvAddCount.setText("x" + data.getExpend());
        // The date view is hidden on every row regardless of the data.
        helper.setGone(R.id.tv_add_date, true);
        tvTitle.setText(data.getMetaProductName());
        helper.setText(R.id.tv_auhtor, data.getCreateNickName());

        // The cost is formatted with Locale.US and two decimals, then gets thousands separators,
        // then has its fraction shrunk. For example, 12345.6 becomes "12345.60", then "12,345.60",
        // with ".60" at 53% size.
        if (compoundActivityType != 2){
            helper.setText(R.id.tv_glod_count, SpannableStringUtils.getBuilder("").setProportion(0.53f).setBold().append(changTVsize(FormatNumber(String.format(Locale.US, "%.2f", data.getCost()))))
            .setProportion(0.93f).setBold().create());
        }


        // The default error image serves both as the placeholder and as the failure image. The
        // image is center-cropped, then its corners are rounded with an 8dp radius.
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error)
                .transforms(new CenterCrop(),new RoundedCorners(ScreenUtils.dip2px(getContext(), 8)));

        Glide.with(getContext())
                .load(data.getMetaProductImage())
                .apply(mRequestOptions)
                .into((ImageView) helper.getView(R.id.iv_bg));
    }

    public static CharSequence set_img(Context context, String text, int imgRes) {

        Drawable dr = context.getResources().getDrawable(imgRes);
        // Bounds must be set from the intrinsic size, or the span has nothing to draw.
        dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight()); //此为必须代码，否则不显示;
        //使用SpannableString拼装对应的字符
        SpannableString spannableString = new SpannableString("tidai " + text.toString());
        CenterImageSpan span = new CenterImageSpan(dr);
        // The span covers indices 0 to 5, the five-letter prefix, so the drawable replaces it and
        // the space before the text remains.
        spannableString.setSpan(span, 0, 5, 1);
        return spannableString;
    }
    /**
     * 富文本改变字体大小
     */
    public static SpannableString changTVsize(String text) {
        SpannableString spannableString = new SpannableString(text);
        // Only text from the first "." onward is reduced to 53%. Text without a "." is returned
        // with no span.
        if (text.contains(".")) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.53f); //0.53f表示默认字体大小的53%;
            spannableString.setSpan(sizeSpan, text.indexOf("."), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableString;

    }

    /**
     * 数字转为千分位
     */
    public static String FormatNumber(String str) {
        StringBuffer numString = new StringBuffer();
        // Reverse, insert a comma after each three digits that have another digit following, then
        // reverse back. For example, "1000.00" becomes "00.0001", then "00.000,1", then
        // "1,000.00".
        numString.append(str).reverse();
        String regex = "(\\d{3})(?=\\d)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(numString.toString());
        str = matcher.replaceAll("$1,");
        numString = new StringBuffer();
        numString.append(str).reverse();
        return numString.toString();
    }
}
