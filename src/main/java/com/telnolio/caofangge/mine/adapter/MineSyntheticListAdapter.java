/*
 * Binds composite-record rows showing the compound quantity, product name, author and a rounded
 * image. Tapping a row's item area puts the row's bean in DataHolder and then opens
 * SyntheticRecordDetailActivity. convert does not call the static helpers.
 */
package com.telnolio.caofangge.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.view.View;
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
import com.telnolio.caofangge.mine.SyntheticRecordDetailActivity;
import com.telnolio.caofangge.mine.bean.MineSyntheticRecordBean;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.obrevo.baselibrary.utils.DataHolder;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MineSyntheticListAdapter extends BaseQuickAdapter<MineSyntheticRecordBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * This constructor-supplied context starts the detail activity in the click listener.
     */
    Context context;

    public MineSyntheticListAdapter(int layoutResId, @Nullable List<MineSyntheticRecordBean.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MineSyntheticRecordBean.DataBean data) {
        TextView tv_title = helper.getView(R.id.tv_title);
        ((TextView) helper.getView(R.id.tv_add_count)).setText("x" + data.getCompoundQuantity());
        tv_title.setText(data.getMetaProductName());
        ((TextView) helper.getView(R.id.tv_auhtor)).setText(data.getCreateNickName());
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error)
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 8)));
        Glide.with(getContext()).load(data.getMetaProductImage()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_bg));

        // The listener is replaced on each bind, so the bean it captures is always this row's.
        helper.getView(R.id.ll_add_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is handed over through DataHolder under this key instead of an Intent
                // extra. It is saved before the activity starts so that it is already stored when
                // the screen opens, and any reader has to use the same key.
                DataHolder.getInstance().save("MineSyntheticRecordBean", data);
                context.startActivity(new Intent(context, SyntheticRecordDetailActivity.class));
            }
        });
    }

    /**
     * Draws the drawable over the first five characters of "tidai " plus the text. The text must
     * not be null.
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
     * Draws the part from the first dot to the end at 0.53 size. Text without a dot is unchanged.
     */
    public static SpannableString changTVsize(String unit) {
        SpannableString ss1 = new SpannableString(unit);
        if (unit.contains(".")) {
            ss1.setSpan(new RelativeSizeSpan(0.53f), unit.indexOf("."), unit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss1;
    }

    /**
     * Adds thousands commas through a reversed-string regex; for example, "98765.40" becomes
     * "98,765.40".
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
