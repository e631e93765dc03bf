/*
 * Binds owned-item rows. Each row shows a cover, title, topic logo, audio or video badge, level
 * icon, author, tag badge, price and quantity, and then sets up its action buttons. Which buttons
 * show depends on the product type and on the "show_market" flag, which is read from MMKV on each
 * bind. Type 6 items get the blind-box button pair, and other types get one listing button that is
 * visible only while the flag is "1". Buttons are enabled only while part of the quantity is not
 * yet online. Tapping the cover opens GoodsDetailsActivity, also only under that flag.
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
import android.widget.RelativeLayout;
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
import com.telnolio.caofangge.mine.bean.MyGoodsBean;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MineHaveListAdapter extends BaseQuickAdapter<MyGoodsBean.DataBean, BaseViewHolder> implements LoadMoreModule {

    public MineHaveListAdapter(int layoutResId, @Nullable List<MyGoodsBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyGoodsBean.DataBean data) {
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error)
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 4)));
        Glide.with(getContext()).load(data.getImage()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_bg));
        TextView tvTitle = helper.getView(R.id.tv_title);
        ImageView ivProjectLogo = helper.getView(R.id.iv_project_logo);
        ImageView ivAudioVideoLogo = helper.getView(R.id.iv_audio_video_logo);
        ImageView ivLevelLogo = helper.getView(R.id.iv_level_logo);
        ImageView iv_InterestsType = helper.getView(R.id.iv_interests_type);
        RelativeLayout rlBlindBox = helper.getView(R.id.rl_blind_box);
        TextView tvUpBlindBox = helper.getView(R.id.tv_up_blind_box);
        TextView tvOpenBlindBox = helper.getView(R.id.tv_open_blind_box);
        tvTitle.setText(data.getMateProductName());
        // Any positive topic activity id shows the topic logo; zero or a negative id hides it.
        if (data.getThematicActivityId() > 0) {
            ivProjectLogo.setVisibility(View.VISIBLE);
        } else {
            ivProjectLogo.setVisibility(View.GONE);
        }
        // Source type 2 shows the audio badge and type 3 the video badge, each set as the view's
        // background. Any other type hides the badge.
        if (data.getSourceFileType() == 2) {
            ivAudioVideoLogo.setVisibility(View.VISIBLE);
            ivAudioVideoLogo.setBackgroundResource(R.mipmap.icon_audio_logo);
        } else if (data.getSourceFileType() == 3) {
            ivAudioVideoLogo.setVisibility(View.VISIBLE);
            ivAudioVideoLogo.setBackgroundResource(R.mipmap.icon_video_logo);
        } else {
            ivAudioVideoLogo.setVisibility(View.GONE);
        }
        // The level icon loads with Glide's defaults, without the placeholder or rounding used for
        // the cover.
        Glide.with(getContext()).load(data.getProductLevelIcon()).into((ImageView) ivLevelLogo);
        helper.setText(R.id.tv_author, data.getCreateNickName());
        // Only productTag 1 and 2 set a background. Other values clear it.
        if (data.getProductTag() == 1) {
            iv_InterestsType.setBackgroundResource(R.mipmap.icon_product_ban_logo);
        } else if (data.getProductTag() == 2) {
            iv_InterestsType.setBackgroundResource(R.mipmap.icon_product_cang_logo);
        } else {
            iv_InterestsType.setBackgroundResource(0);
        }
        // Zero or a negative price shows "￥-". A positive price goes through %.2f, FormatNumber
        // and changTVsize; for example, 1500 becomes "1500.00", then "1,500.00", with ".00" drawn
        // smaller.
        if (data.getHighPrice() > 0) {
            helper.setText(R.id.tv_price,
                    SpannableStringUtils.getBuilder("￥")
                            .setProportion(.53f).setBold()
                            .append(changTVsize(FormatNumber(String.format(Locale.US, "%.2f", data.getHighPrice()))))
                            .setProportion(.93f).setBold()
                            .create());
        } else {
            helper.setText(R.id.tv_price,
                    SpannableStringUtils.getBuilder("￥")
                            .setProportion(.53f).setBold()
                            .append("-")
                            .setProportion(.93f).setBold()
                            .create());
        }
        ((TextView) helper.getView(R.id.tv_product_count)).setText("x" + data.getQuantity());
        TextView tvUpGoods = helper.getView(R.id.tv_up_goods);
        // Read again on every bind with "0" as the default. The click listener below captures this
        // same value.
        String show_market = (String) MMKVUtils.get("show_market", "0", false);
        if (data.getProductType() == 6) {
            tvUpGoods.setVisibility(View.GONE);
            rlBlindBox.setVisibility(View.VISIBLE);
            // Quantity minus quantity online is what can still be acted on. With a quantity of 3
            // and 1 online, 2 remain and both buttons are enabled. With 3 and 3 online, 0 remain
            // and both are disabled with grey text.
            if (data.getQuantity() - data.getQuantityOnline() > 0) {
                tvUpBlindBox.setEnabled(true);
                tvUpBlindBox.setBackgroundResource(R.drawable.shape_rect_right_1677ff_r3);
                tvUpBlindBox.setTextColor(Color.parseColor("#ffffff"));
                tvOpenBlindBox.setEnabled(true);
                tvOpenBlindBox.setBackgroundResource(R.drawable.shape_rect_left_1677ff_r3);
                tvOpenBlindBox.setTextColor(Color.parseColor("#1677ff"));
            } else {
                tvUpBlindBox.setBackgroundResource(R.drawable.shape_rect_right_1677ff_r3_un);
                tvUpBlindBox.setEnabled(false);
                tvUpBlindBox.setTextColor(Color.parseColor("#cccccc"));
                tvOpenBlindBox.setBackgroundResource(R.drawable.shape_rect_left_1677ff_r3_un);
                tvOpenBlindBox.setEnabled(false);
                tvOpenBlindBox.setTextColor(Color.parseColor("#cccccc"));
            }
            // Runs after the VISIBLE set above, so an isSelf blind box hides the whole row
            // regardless of availability.
            if (data.isSelf()) {
                rlBlindBox.setVisibility(View.GONE);
            } else {
                rlBlindBox.setVisibility(View.VISIBLE);
            }
        } else {
            tvUpGoods.setVisibility(View.VISIBLE);
            rlBlindBox.setVisibility(View.GONE);
            // Only a type 4 item with isSelf gets the label "空投"; every other case reads "上架".
            if (data.getProductType() == 4) {
                if (data.isSelf()) {
                    tvUpGoods.setText("空投");
                } else {
                    tvUpGoods.setText("上架");
                }
            } else {
                tvUpGoods.setText("上架");
            }
            // Uses the same availability rule as the blind-box buttons.
            if (data.getQuantity() - data.getQuantityOnline() > 0) {
                tvUpGoods.setEnabled(true);
                tvUpGoods.setBackgroundResource(R.drawable.shape_rect_1677ff_r4);
            } else {
                tvUpGoods.setBackgroundResource(R.drawable.shape_rect_eeeeee_r4);
                tvUpGoods.setEnabled(false);
            }
            // Runs last in this branch and overrides the earlier VISIBLE. With the flag not "1",
            // the button stays hidden even when it is enabled.
            if ("1".equals(show_market)) {
                tvUpGoods.setVisibility(View.VISIBLE);
            } else {
                tvUpGoods.setVisibility(View.GONE);
            }
        }
        // A new listener is set on every bind and replaces the one left on a recycled view, so it
        // points at this row's data. It sends the product id and a "userCasting" extra.
        helper.getView(R.id.iv_bg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ("1".equals(show_market)) {
                    Intent intent2 = new Intent(getContext(), GoodsDetailsActivity.class);
                    intent2.putExtra("productId", data.getId());
                    intent2.putExtra("userCasting", "userCasting");
                    getContext().startActivity(intent2);
                }
            }
        });
    }

    /**
     * Shrinks the dot and every digit after it to 0.53 size. Text without a dot is returned with
     * no span.
     */
    public static SpannableString changTVsize(String unit) {
        SpannableString ss1 = new SpannableString(unit);
        if (unit.contains(".")) {
            ss1.setSpan(new RelativeSizeSpan(0.53f), unit.indexOf("."), unit.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss1;
    }

    /**
     * Tracing "1500.00": it reverses to "00.0051", becomes "00.005,1", and then reverses to
     * "1,500.00".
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

    /**
     * Draws the drawable over the leading "tidai" of "tidai " plus the text, using the drawable's
     * intrinsic size. The text must not be null.
     */
    public static CharSequence set_img(Context context, String a, int id) {
        Drawable d = context.getResources().getDrawable(id);
        d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        SpannableString ss = new SpannableString("tidai " + a.toString());
        CenterImageSpan span = new CenterImageSpan(d);
        ss.setSpan(span, 0, 5, 1);
        return ss;
    }
}
