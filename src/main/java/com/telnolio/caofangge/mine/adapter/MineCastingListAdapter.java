/*
 * Binds casting records into list rows. BaseQuickAdapter calls convert once per shown item with a
 * recycled view holder. convert loads a rounded cover, fills title, date and count, and turns the
 * audit state into a status label, a color and the visibility of the reset and failure views. It
 * then builds the price by passing it through FormatNumber and then changTVsize. LoadMoreModule
 * turns on the base adapter's load-more support.
 */
package com.telnolio.caofangge.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.telnolio.caofangge.mine.bean.MyCastingBean;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MineCastingListAdapter extends BaseQuickAdapter<MyCastingBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    Context context;

    public MineCastingListAdapter(int layoutResId, @Nullable List<MyCastingBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyCastingBean.DataBean bean) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error)
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 8)));
        Glide.with(getContext()).load(bean.getImage()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_bg));
        ((TextView) helper.getView(R.id.tv_title)).setText(bean.getName());
        helper.setText(R.id.tv_add_date, bean.getCreateTime());
        helper.setText(R.id.tv_count, "x" + bean.getQuantity());
        TextView tvCastingStatus = helper.getView(R.id.tv_casting_status);
        TextView tvReset = helper.getView(R.id.tv_reset);
        LinearLayout llFailItem = helper.getView(R.id.ll_fail_item);
        TextView tvFail = helper.getView(R.id.tv_fail);
        // States 1 to 5 each set the label, the color and the reset and failure views. Any other
        // value leaves those views as they were last bound. Only state 3 shows the reset button.
        int auditState = bean.getAuditState();
        if (auditState == 1) {
            tvCastingStatus.setText("待审核");
            tvCastingStatus.setTextColor(Color.parseColor("#1677FF"));
            tvReset.setVisibility(View.GONE);
            llFailItem.setVisibility(View.GONE);
        } else if (auditState == 2) {
            tvCastingStatus.setText("铸造中");
            tvCastingStatus.setTextColor(Color.parseColor("#1677FF"));
            tvReset.setVisibility(View.GONE);
            llFailItem.setVisibility(View.GONE);
        } else if (auditState == 3) {
            tvCastingStatus.setText("未通过");
            tvCastingStatus.setTextColor(Color.parseColor("#E31629"));
            tvReset.setVisibility(View.VISIBLE);
            // The failure row appears only when a reason is present, so a null or empty reason
            // hides it.
            if (!TextUtils.isEmpty(bean.getReason())){
                llFailItem.setVisibility(View.VISIBLE);
                tvFail.setText("原因：" + bean.getReason());
            } else {
                llFailItem.setVisibility(View.GONE);
            }
        } else if (auditState == 4) {
            tvCastingStatus.setText("铸造成功");
            tvCastingStatus.setTextColor(Color.parseColor("#01B72E"));
            tvReset.setVisibility(View.GONE);
            llFailItem.setVisibility(View.GONE);
        } else if (auditState == 5) {
            tvCastingStatus.setText("铸造失败");
            tvCastingStatus.setTextColor(Color.parseColor("#E31629"));
            tvReset.setVisibility(View.GONE);
            llFailItem.setVisibility(View.GONE);
        }
        ImageView iv_empty = helper.getView(R.id.iv_empty);
        // Locale.US keeps the decimal separator a dot, which FormatNumber and changTVsize both
        // look for. For example, 1234.5 becomes "1234.50", then "1,234.50", and then ".50" is
        // drawn smaller.
        helper.setText(R.id.tv_add_price,
                SpannableStringUtils.getBuilder("￥")
                        .setProportion(.53f).setBold()
                        .append(changTVsize(FormatNumber(String.format(Locale.US, "%.2f", bean.getPrice()))))
                        .setProportion(.93f).setBold()
                        .create());
    }

    /**
     * Applies a 0.53 relative size from the first dot to the end. "1,234.50" keeps "1,234" at full
     * size and shrinks ".50". Text without a dot comes back unstyled.
     */
    public static SpannableString changTVsize(String unit) {
        SpannableString ss1 = new SpannableString(unit);
        if (unit.contains(".")) {
            ss1.setSpan(new RelativeSizeSpan(0.53f), unit.indexOf("."), unit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss1;
    }


    /**
     * Prefixes the text with "tidai " and covers its first five characters with a CenterImageSpan,
     * so that word is drawn as the image and the space stays as a gap. The bounds are set because
     * the span draws within them. The text must not be null.
     */
    public static CharSequence set_img(Context context, String a, int id) {
        Drawable d = context.getResources().getDrawable(id);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        SpannableString ss = new SpannableString("tidai " + a.toString());
        CenterImageSpan span = new CenterImageSpan(d);
        ss.setSpan(span, 0, 5, 1);
        return ss;
    }

    /**
     * Reverses the string, puts a comma after every three digits that have a digit after them, and
     * reverses it back. For example, "1234567.89" reverses to "98.7654321", becomes
     * "98.765,432,1", and then "1,234,567.89". The dot blocks a match, so up to three fraction
     * digits get no comma.
     */
    public static String FormatNumber(String sourceNum) {
        StringBuffer sbRet = new StringBuffer().append(sourceNum).reverse();
        String s = sbRet.toString();
        Pattern pattern = Pattern.compile("(\\d{3})(?=\\d)");
        Matcher matcher = pattern.matcher(s);
        String ret = matcher.replaceAll("$1,");
        sbRet = new StringBuffer().append(ret).reverse();
        return sbRet.toString();
    }
}
