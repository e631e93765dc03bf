/*
 * Renders the user's listed or delisted goods, with the status field choosing between the two
 * looks for every row. A row shows the creation time, the name, the price, the listed and
 * remaining counts and an image. The name gets an inline logo in front when the item belongs to a
 * thematic activity. Tapping a row opens GoodsDetailsActivity with the item id. In listed mode the
 * tv_to_down button is shown, greyed and disabled for items of type 1, and replaced by the
 * iv_empty marker once nothing remains. setStatus only changes the field, so rows already drawn
 * keep their old look until they are bound again.
 */
package com.telnolio.caofangge.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.telnolio.caofangge.goods.GoodsDetailsActivity;
import com.telnolio.caofangge.mine.bean.MineAddBean;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MineAddListAdapter extends BaseQuickAdapter<MineAddBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    Context context;
    /**
     * 1 means listed; any other value renders every row as delisted.
     */
    int status;

    public MineAddListAdapter(int layoutResId, @Nullable List<MineAddBean.DataBean> data, Context context, int status) {
        super(layoutResId, data);
        this.context = context;
        this.status = status;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MineAddBean.DataBean data) {
        ImageView iv_empty = helper.getView(R.id.iv_empty);
        TextView tv_to_down = helper.getView(R.id.tv_to_down);
        TextView tv_add_status = helper.getView(R.id.tv_add_status);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_add_date = helper.getView(R.id.tv_add_date);
        tv_add_date.setText(data.getCreateTime());
        // Both branches set the title, so a reused row never keeps a logo from an earlier item.
        if (data.getThematicActivityId() > 0) {
            tv_title.setText(set_img(getContext(), data.getProductName(), R.mipmap.icon_item_project_logo));
        } else {

            tv_title.setText(data.getProductName());
        }
        if (status == 1) {
            tv_add_status.setText("已上架");
            tv_add_status.setTextColor(Color.parseColor("#1677FF"));
            tv_to_down.setVisibility(View.VISIBLE);
            if (data.getType() == 1) {
                tv_to_down.setEnabled(false);
                tv_to_down.setBackgroundResource(R.drawable.shape_rect_eeeeee_r4);
            } else {
                tv_to_down.setEnabled(true);
                tv_to_down.setBackgroundResource(R.drawable.shape_rect_1677ff_r4);
            }

            // Runs after the VISIBLE set above and overrides it. With 0 remaining, the button is
            // hidden and iv_empty is shown, whatever the type.
            if (data.getQuantityRemain() == 0) {
                iv_empty.setVisibility(View.VISIBLE);
                tv_to_down.setVisibility(View.GONE);
            } else {
                iv_empty.setVisibility(View.GONE);
                tv_to_down.setVisibility(View.VISIBLE);
            }
        } else {
            // Delisted rows hide both the empty marker and the button.
            iv_empty.setVisibility(View.GONE);
            tv_add_status.setText("已下架");
            tv_add_status.setTextColor(Color.parseColor("#E31629"));
            tv_to_down.setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_add_price, SpannableStringUtils.getBuilder("￥").setProportion(0.53f).setBold().append(changTVsize(FormatNumber(String.format(Locale.US, "%.2f", Double.valueOf(data.getPrice()))))).setProportion(0.93f).setBold().create());

        TextView tv_add_count = helper.getView(R.id.tv_add_count);
        // Example: a quantity of 10 with 3 remaining reads "上架10/剩余3".
        tv_add_count.setText("上架" + data.getQuantity() + "/剩余" + data.getQuantityRemain());


        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error).transforms(new CenterCrop(),
                        new RoundedCorners(ScreenUtils.dip2px(getContext(), 8)));
        Glide.with(getContext()).load(data.getImage()).apply(options)
                .into((ImageView) helper.getView(R.id.iv_bg));


        // View setOnClickListener
        helper.getView(R.id.ll_add_item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                intent.putExtra("productId", data.getId());
                getContext().startActivity(intent);
            }
        });
    }

    /**
     * Affects rows bound after the call; the caller has to refresh the adapter to redraw visible
     * rows.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * 处理字体：小数部分缩小
     */
    public static SpannableString changTVsize(String pricesStr) {
        SpannableString ss = new SpannableString(pricesStr);
        // Same transform as in AirDropRecordAdapter, e.g. "12.00" draws ".00" at 0.53 size.
        if (pricesStr.contains(".")) {
            //改变尺寸
            ss.setSpan(new RelativeSizeSpan(0.53f), pricesStr.indexOf("."), pricesStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }


    /**
     * The image span covers indices 0 to 5, exactly the five letters of "tidai". Those letters are
     * drawn as the logo, and the following space separates it from the title.
     */
    public static CharSequence set_img(Context context, String img_title, int src) {
        Drawable drawable = context.getResources().getDrawable(src);
        // An ImageSpan draws with the drawable's bounds, so they are set to its natural size
        // first.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        SpannableString spannableString = new SpannableString("tidai " + img_title.toString());
        CenterImageSpan imageSpan = new CenterImageSpan(drawable);
        spannableString.setSpan(imageSpan, 0, 5, 1);
        return spannableString;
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
        Matcher matcher = pattern.matcher(reverseString);
        // Example: "1000.00" reverses to "00.0001". It gains a comma after "000" because "1"
        // follows, and reverses back to "1,000.00".
        reverseString = matcher.replaceAll("$1,");
        String result = new StringBuffer().append(reverseString).reverse().toString();
        return result;
    }
}
