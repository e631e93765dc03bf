/*
 * Renders air-drop record rows for a paging list. Each row loads the product image and name, and a
 * price formatted by FormatNumber and then shrunk after the decimal point by changTVsize. The type
 * given at construction picks the row form. Type 0 shows the receive time and quantity, with the
 * status and rejection views hidden. Any other type shows the total quantity and an audit status
 * label. The two static helpers are plain string transforms, used in this class only through that
 * price chain.
 */
package com.telnolio.caofangge.mine.adapter;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.AirDropRecordBean;
import com.obrevo.baselibrary.utils.ResUtils;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AirDropRecordAdapter extends BaseQuickAdapter<AirDropRecordBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * 0 selects the received form; every other value selects the audit form.
     */
    private int type;

    public AirDropRecordAdapter(int layoutResId, int type) {
        super(layoutResId);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, AirDropRecordBean.DataBean bean) {
        ImageView iv_bg = (ImageView) helper.findView(R.id.iv_icon);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error)
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 4)))
                .dontAnimate();
        Glide.with(getContext()).load(bean.getMetaProductImg()).apply(options).into(iv_bg);

        helper.setText(R.id.tv_title, bean.getMetaProductName());
        if (type == 0) {
            // Locale.US keeps the decimal point a dot, which changTVsize searches for. Example:
            // cost 1234567.5 becomes "1234567.50", then "1,234,567.50", and then ".50" shrinks to
            // 0.53 of the size. The "￥" prefix is drawn at 0.53 and the number at 0.93.
            helper.setText(R.id.tv_price, SpannableStringUtils.getBuilder("￥").setProportion(0.53f).setBold().append(changTVsize(FormatNumber(String.format(Locale.US, "%.2f", Double.valueOf(bean.getCost()))))).setProportion(0.93f).setBold().create());
            helper.setGone(R.id.tv_status, true);
            helper.setVisible(R.id.tv_time, true);
            helper.setText(R.id.tv_time, bean.getReceiveTime()).setGone(R.id.ll_error, true).setGone(R.id.tv_commit, true).setText(R.id.tv_count, "x" + bean.getQuantity());
        } else {
            helper.setText(R.id.tv_price, SpannableStringUtils.getBuilder("￥").setProportion(0.53f).setBold().append(changTVsize(FormatNumber(String.format(Locale.US, "%.2f", Double.valueOf(bean.getCost()))))).setProportion(0.93f).setBold().create());
            helper.setGone(R.id.tv_status, false);
            helper.setText(R.id.tv_count, "x" + bean.getTotalQuantity());
            // Only status 3 shows ll_error and tv_commit with the remark. Statuses 1 and 2 hide
            // them, so a reused row does not keep an earlier rejection reason. Other status values
            // leave these views as the reused holder had them.
            if (bean.getAuditStatus() == 1) {
                helper.setText(R.id.tv_status, "待审核").setGone(R.id.ll_error, true).setGone(R.id.tv_commit, true).
                        setTextColor(R.id.tv_status, ResUtils.getColor(R.color.c_1677ff));
            } else if (bean.getAuditStatus() == 2) {
                helper.setText(R.id.tv_status, "审核通过").setGone(R.id.ll_error, true).setGone(R.id.tv_commit, true).
                        setTextColor(R.id.tv_status, ResUtils.getColor(R.color.c_01b72e));
            } else if (bean.getAuditStatus() == 3) {
                helper.setText(R.id.tv_status, "未通过").setTextColor(R.id.tv_status, ResUtils.getColor(R.color.c_e31629));
                helper.setVisible(R.id.ll_error, true).setVisible(R.id.tv_commit, true).setText(R.id.tv_reason, "原因：" + bean.getRemark());
            }
        }
    }

    /**
     * 处理字体：小数部分缩小
     */
    public static SpannableString changTVsize(String pricesStr) {
        // Shrinks the text from the first dot to the end. For example, "1,234.50" keeps "1,234" at
        // full size and draws ".50" at 0.53. A string without a dot is returned unstyled.
        SpannableString ss = new SpannableString(pricesStr);
        if (pricesStr.contains(".")) {
            //改变尺寸
            ss.setSpan(new RelativeSizeSpan(0.53f), pricesStr.indexOf("."), pricesStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }

    /**
     * 将一个字符串转换成千分位数字的字符串
     *
     * @param num 需要转换的数字
     */
    public static String FormatNumber(String num) {
        //将传入的内容逆转
        String reverseString = new StringBuffer().append(num).reverse().toString();
        //创建正则对象
        Pattern pattern = Pattern.compile("(\\d{3})(?=\\d)");
        // In the reversed text, each run of three digits that is followed by another digit gets a
        // comma, and the lookahead stops a trailing comma. Example: "1234567.50" reverses to
        // "05.7654321", becomes "05.765,432,1" and reverses back to "1,234,567.50". The two
        // decimals are too short to match.
        Matcher matcher = pattern.matcher(reverseString);
        reverseString = matcher.replaceAll("$1,");
        String result = new StringBuffer().append(reverseString).reverse().toString();
        return result;
    }
}
