/*
 * Binds each ShopBean.DataBean to a product card in a BaseQuickAdapter list with load-more
 * support: image, badges, title, author, formatted price and activity status. Most badges are set
 * both ways, visible or gone, because view holders are reused across items and a stale state would
 * otherwise appear on another product. The static helpers FormatNumber and changTVsize build the
 * price text: the price is formatted to two decimals, grouped with commas, and then its decimal
 * tail is shrunk. Tapping the image opens GoodsDetailsActivity for that product.
 */
package com.telnolio.caofangge.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.GoodsDetailsActivity;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：精选- 商城adapter
 */
public class ShopAdapter extends BaseQuickAdapter<ShopBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * When false, convert never touches iv_new, so the icon stays as the layout or an earlier
     * binding left it.
     */
    private boolean isShopList = false;//为true时才根据商品类型显示new图标

    public ShopAdapter(int layoutResId, List<ShopBean.DataBean> data) {
        super(layoutResId, data);
    }

    /**
     * Passing true makes the new icon depend on product type.
     */
    public ShopAdapter(int layoutResId, List<ShopBean.DataBean> data, boolean isShopList) {
        super(layoutResId, data);
        this.isShopList = isShopList;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopBean.DataBean dataBean) {
        ImageView ivHotTop = helper.getView(R.id.iv_hot_top);
        ImageView iv_bg = helper.getView(R.id.iv_bg);
        RelativeLayout iv_bg_sold_out = helper.getView(R.id.iv_bg_sold_out);
        TextView tv_project_goods_status = helper.getView(R.id.tv_project_goods_status);
        TextView tv_title = helper.getView(R.id.tv_title);
        TextView tv_author = helper.getView(R.id.tv_author);
        TextView tv_price = helper.getView(R.id.tv_price);
        ImageView ivNew = helper.findView(R.id.iv_new);
        ImageView iv_project_logo = helper.getView(R.id.iv_project_logo);
        ImageView iv_audio_video_logo = helper.getView(R.id.iv_audio_video_logo);
        ImageView iv_level_logo = helper.getView(R.id.iv_level_logo);
        ImageView ivInterestsType = helper.getView(R.id.iv_interests_type);//权益类型

        // Placeholder and error both use the default image. Centre-crop runs before the 4dp
        // rounded corners, so the cropped image is what gets rounded. The image URL is given a
        // query asking the image server for a copy scaled to fit 300 by 300.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error)
                //圆角
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 4)));

        //加载背景图
        Glide.with(getContext()).load(dataBean.getImage()+"?x-oss-process=image/resize,m_lfit,h_300,w_300")
                .apply(options).into(iv_bg);

        // A top value of exactly 1 shows the hot badge; any other value hides it.
        if (dataBean.getTop()==1) {
            ivHotTop.setVisibility(View.VISIBLE);
        } else {
            ivHotTop.setVisibility(View.GONE);
        }

        //剩余数量大于0时，sold_out无库存图标不显示
        if (dataBean.getQuantityRemain() > 0) {
            iv_bg_sold_out.setVisibility(View.GONE);
        } else {
            iv_bg_sold_out.setVisibility(View.VISIBLE);
        }

        tv_title.setText(dataBean.getProductName());
        // Any positive thematicActivityId marks a themed-activity product. The same test later
        // decides whether the status label may show.
        if (dataBean.getThematicActivityId()>0) {
            iv_project_logo.setVisibility(View.VISIBLE);
        } else {
            iv_project_logo.setVisibility(View.GONE);
        }
        // sourceFileType 2 shows the audio icon and 3 shows the video icon; other values hide the
        // icon.
        if (dataBean.getSourceFileType()==2) {
            iv_audio_video_logo.setVisibility(View.VISIBLE);
            iv_audio_video_logo.setBackgroundResource(R.mipmap.icon_audio_logo);
        } else if (dataBean.getSourceFileType()==3) {
            iv_audio_video_logo.setVisibility(View.VISIBLE);
            iv_audio_video_logo.setBackgroundResource(R.mipmap.icon_video_logo);
        } else {
            iv_audio_video_logo.setVisibility(View.GONE);
        }

        //仅在isShopList为true时处理new图标
        if (isShopList) {
            // productType 5 shows the new icon; for other types setGone hides it.
            if (dataBean.getProductType() == 5) {
                helper.setVisible(R.id.iv_new,true);
            } else {
                helper.setGone(R.id.iv_new,true);
            }
        }

        // The level icon is loaded straight from its URL, with no placeholder.
        Glide.with(getContext()).load(dataBean.getProductLevelIcon()).into(iv_level_logo);
        tv_author.setText(dataBean.getNickName());


        //价格分为整数与小数部分来显示，整数部分显示大一点
        tv_price.setText(SpannableStringUtils.getBuilder("￥").setProportion(0.53f).setBold().append(changTVsize(FormatNumber(String.format(Locale.US, "%.2f",dataBean.getPrice())))).setProportion(0.93f).setBold().create());

        // The click is attached to the image only, not the whole card, and passes the item id as
        // the productId extra.
        iv_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), GoodsDetailsActivity.class);
                intent.putExtra("productId", dataBean.getId());
                getContext().startActivity(intent);
            }
        });

        //权益类型
        if (dataBean.getProductTag()==1) {
            // productTag 1 and 2 each pick their own icon. Resource 0 in the else branch clears
            // any icon left on a reused view.
            ivInterestsType.setBackgroundResource(R.mipmap.icon_product_ban_logo);
        } else if (dataBean.getProductTag()==2) {
            ivInterestsType.setBackgroundResource(R.mipmap.icon_product_cang_logo);
        } else {
            ivInterestsType.setBackgroundResource(0);
        }

        //专题活动商品显示活动未开始和活动已结束标签
        if (dataBean.getThematicActivityId()>0) {
            if (!TextUtils.isEmpty(dataBean.getTimeState() + "")) {
                // timeState 1 shows the not-started label and 3 shows the ended label; any other
                // state hides the label.
                if (dataBean.getTimeState() == 1) {
                    tv_project_goods_status.setVisibility(View.VISIBLE);
                    tv_project_goods_status.setBackgroundResource(R.drawable.shape_square_e31629_r4);
                    tv_project_goods_status.setText("活动未开始");
                } else if (dataBean.getTimeState() == 3) {
                    tv_project_goods_status.setVisibility(View.VISIBLE);
                    tv_project_goods_status.setBackgroundResource(R.drawable.shape_square_b0b9ca_r4);
                    tv_project_goods_status.setText("活动已结束");
                } else {
                    tv_project_goods_status.setVisibility(View.GONE);
                }
            }
        } else {
            // Products outside a themed activity always hide the label.
            tv_project_goods_status.setVisibility(View.GONE);
        }
    }
    //价格分为整数与小数部分来显示，整数部分显示大一点
    public static SpannableString changTVsize(String TV){
        // Everything from the first decimal point to the end is drawn at 0.53 of the surrounding
        // size, so in "1,234.50" that is ".50". Text without a point, such as "1,234", is returned
        // unstyled.
        SpannableString ss =new SpannableString(TV);
        if(TV.contains(".")){
            ss.setSpan(new RelativeSizeSpan(0.53f), TV.indexOf("."), TV.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return ss;
    }
    public static CharSequence set_img(Context context, String pkt, int img){
        // A drawable only draws inside its bounds, so they are set to its intrinsic size before it
        // goes into the span.
        Drawable drawable = context.getResources().getDrawable(img);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());

        // The image span covers the first five characters, so the drawable appears in their place,
        // followed by a space and pkt.
        SpannableString ss = new SpannableString("tidai "+pkt.toString());
        CenterImageSpan imageSpan = new CenterImageSpan(drawable);
        ss.setSpan(imageSpan, 0, "tidai".length(),
                1);
        return ss;
    }

    //每三位加一个逗号
    public static String FormatNumber(String number) {
        // Groups the integer part in threes by reversing the string, so the regex counts from the
        // units digit. Tracing "1234567.89": reversed it is "98.7654321". "98" is too short to
        // match, while "765" and "432" are each followed by a digit and get a comma. That gives
        // "98.765,432,1", which reversed is "1,234,567.89". With the two decimals the price call
        // supplies, the fraction never gains a comma.
        StringBuffer tmp = new StringBuffer();
        tmp.append(number);
        tmp = tmp.reverse();
        // 每三位加一个逗号
        Pattern p = Pattern.compile("(\\d{3})(?=\\d)");
        Matcher m = p.matcher(tmp.toString());
        String strTmp = m.replaceAll("$1" + ",");

        StringBuffer endNumber = new StringBuffer();
        endNumber.append(strTmp);
        endNumber = endNumber.reverse();

        return endNumber.toString();
    }


}
