/*
 * Binds one rights card per RightsListBean.DataBean row: a background image chosen by purchase
 * type, the product name, the unused and used counts and the start-to-end validity range. The
 * three static helpers are text utilities that convert never calls. changTVsize shrinks the
 * fraction part of a number, set_img puts a drawable at the front of a label, and FormatNumber
 * adds thousands separators.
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
import com.bumptech.glide.load.resource.bitmap.FitCenter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.RightsListBean;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * BaseQuickAdapter calls convert once for each row it binds, so all per-row view state is set
 * there.
 */
public class MyRightsAdapter extends BaseQuickAdapter<RightsListBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Defaults to false. Only the three-argument constructor sets it.
     */
    private boolean isRightsList = false;

    public MyRightsAdapter(int layoutResId, List<RightsListBean.DataBean> data) {
        super(layoutResId, data);
    }

    public MyRightsAdapter(int layoutResId, List<RightsListBean.DataBean> data, boolean isRightsList) {
        super(layoutResId, data);
        this.isRightsList = isRightsList;
    }

    @Override
    protected void convert(BaseViewHolder helper, RightsListBean.DataBean data) {

        ImageView iv_bg = helper.getView(R.id.iv_bg);
        TextView tv_my_rights_name = helper.getView(R.id.tv_my_rights_name);
        TextView tv_my_rights_times = helper.getView(R.id.tv_my_rights_times);
        TextView tv_my_rights_time = helper.getView(R.id.tv_my_rights_time);

        // Placeholder and error both use the purchase background, so a row shows that image until
        // the load finishes or if it fails. FitCenter runs first, then the corners are rounded
        // with a 10dp radius converted to pixels.
        RequestOptions mRequestOptions = new RequestOptions()
                .placeholder(R.mipmap.bg_mine_rights_buy)
                .error(R.mipmap.bg_mine_rights_buy)
                .transforms(new FitCenter(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 10)));
        // buyType 1 loads the purchase background and 2 loads the other background. For any other
        // value no load is issued here.
        if (data.getBuyType() == 1) {
            Glide.with(getContext())
                    .load(R.mipmap.bg_mine_rights_buy)
                    .apply(mRequestOptions).into(iv_bg);
        } else if (data.getBuyType() == 2) {
            Glide.with(getContext())
                    .load(R.mipmap.bg_mine_rights_loot)
                    .apply(mRequestOptions).into(iv_bg);
        }

        tv_my_rights_name.setText(data.getMetaProductName());
        // The unused count is derived as buyNum minus useNum. For example, buyNum 5 and useNum 2
        // shows 3 unused and 2 used.
        tv_my_rights_times.setText("未使用： " + (data.getBuyNum() - data.getUseNum()) + "  已使用： " + data.getUseNum());
        tv_my_rights_time.setText(data.getStartTime() + " 至 " + data.getEndTime());
    }

    /**
     * 富文本改变字体大小
     */
    public static SpannableString changTVsize(String text) {
        SpannableString spannableString = new SpannableString(text);
        // Only text from the first "." to the end is scaled to 53%. A string with no "." comes
        // back unstyled; for example, "1,234.50" shrinks only ".50".
        if (text.contains(".")) {
            RelativeSizeSpan sizeSpan = new RelativeSizeSpan(0.53f); //0.53f表示默认字体大小的53%;
            spannableString.setSpan(sizeSpan, text.indexOf("."), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        }
        return spannableString;

    }

    public static CharSequence set_img(Context context, String text, int imgRes) {

        // The bounds must be set before the span is built, because an image span draws nothing
        // with empty bounds.
        Drawable dr = context.getResources().getDrawable(imgRes);
        dr.setBounds(0, 0, dr.getIntrinsicWidth(), dr.getIntrinsicHeight()); //此为必须代码，否则不显示;
        //使用SpannableString拼装对应的字符
        SpannableString spannableString = new SpannableString("tidai " + text.toString());
        CenterImageSpan span = new CenterImageSpan(dr);
        // The image span covers indices 0 to 5, which is exactly the five-letter prefix. The
        // prefix text is replaced visually by the drawable, and the space before the label is
        // kept.
        spannableString.setSpan(span, 0, 5, 1);
        return spannableString;
    }

    /**
     * 数字转为千分位
     */
    public static String FormatNumber(String str) {
        StringBuffer numString = new StringBuffer();
        // The digits are reversed so the regex can group three at a time from the units end. The
        // last group needs a following digit, so no leading comma appears.
        numString.append(str).reverse();
        String regex = "(\\d{3})(?=\\d)";
        Pattern pattern = Pattern.compile(regex);
        Matcher matcher = pattern.matcher(numString.toString());
        // Example: "1234567.89" reverses to "98.7654321", becomes "98.765,432,1" and reverses back
        // to "1,234,567.89".
        str = matcher.replaceAll("$1,");
        numString = new StringBuffer();
        numString.append(str).reverse();
        return numString.toString();
    }
}
