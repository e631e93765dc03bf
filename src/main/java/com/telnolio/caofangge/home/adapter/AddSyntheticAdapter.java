/*
 * Shows a selectable list of synthesis material items, each with its image, level icon, name,
 * creator, cost and remaining quantity, and lets a tap toggle its check mark. The check state
 * lives on the data beans themselves. A row click flips isCheck on the matching bean and then
 * calls notifyData with the adapter's own list, which copies the list and redraws every row so
 * onBindViewHolder paints the new icon. Only references are copied, so anyone else holding those
 * beans sees the same check flags.
 */
package com.telnolio.caofangge.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.home.bean.SyntheticChooseListBean;
import com.telnolio.caofangge.goods.GoodsDetailsActivity;
import com.telnolio.caofangge.shop.adapter.ShopAdapter;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AddSyntheticAdapter extends RecyclerView.Adapter<AddSyntheticAdapter.SelectGoodsHolder> {

    /**
     * Stays empty only until the constructor assigns the caller's list; after notifyData is called
     * with a non-null list, this is a separate list holding the same beans.
     */
    private List<SyntheticChooseListBean.DataBean> mData = new ArrayList<>();
    private Context mContext;
    private LayoutInflater mInflater;

    public AddSyntheticAdapter(Context context, List<SyntheticChooseListBean.DataBean> data) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
    }

    /**
     * A null argument keeps the current list but still triggers a full redraw. Otherwise the rows
     * are replaced by a copy of the given list, so later changes to the caller's list do not
     * change the row count until the next call.
     */
    public void notifyData(List<SyntheticChooseListBean.DataBean> data) {
        if (data != null) {
            mData = new ArrayList<SyntheticChooseListBean.DataBean>();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public SelectGoodsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = mInflater.inflate(R.layout.item_add_synthetic_list, viewGroup, false);
        SelectGoodsHolder holder = new SelectGoodsHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SelectGoodsHolder selectGoodsHoder, int i) {
        final SyntheticChooseListBean.DataBean dataBean = mData.get(i);
        selectGoodsHoder.tv_title.setText(dataBean.getMateProductName());
        selectGoodsHoder.tvAuthor.setText(dataBean.getCreateNickName());
        // Cost always shows two decimals before FormatNumber and changTVsize format it, e.g. 3.5 becomes
        // "3.50".
        selectGoodsHoder.tvGold.setText(SpannableStringUtils.getBuilder("").setProportion(0.53f).setBold()
                .append(ShopAdapter.changTVsize(GoodsDetailsActivity.FormatNumber(String.format(Locale.US, "%.2f", dataBean.getCost()))))
                .setProportion(0.93f).setBold().create());
        selectGoodsHoder.tvProductCount.setText("可用" + dataBean.getQuantityRemain());
        // Placeholder and error use the same resource, and the image is centre-cropped before its
        // corners are rounded by 4 dp. The same options are reused for the level icon below, so
        // that icon is cropped and rounded too.
        RequestOptions options = new RequestOptions().placeholder(R.mipmap.img_default_error)
                .error(R.mipmap.img_default_error).transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(mContext, 4)));
        Glide.with(mContext).load(dataBean.getImage())
                .apply(options)
                .into(selectGoodsHoder.ivProductBg);
        //显示商品等级图标
        Glide.with(mContext).load(dataBean.getProductLevelIcon())
                .apply(options).into(selectGoodsHoder.ivLevelIcon);
        //选中状态
        if (dataBean.isCheck()) {
            selectGoodsHoder.ivCheck.setImageResource(R.mipmap.icon_select_with_logo);
        } else {
            selectGoodsHoder.ivCheck.setImageResource(R.mipmap.icon_unselect_with_logo);
        }

        // The listener captures this row's bean, then looks it up in mData by the string form of
        // its id. Only the first bean with that id is toggled, so later beans sharing the id keep
        // their state.
        selectGoodsHoder.llLayout.setOnClickListener(v -> {
            String productId = dataBean.getId() + "";
            for (SyntheticChooseListBean.DataBean bean : mData) {
                if (!productId.equals("" + bean.getId())) {
                    continue;
                }
                if (bean.isCheck()) {
                    bean.setCheck(false);
                } else {
                    bean.setCheck(true);
                }
                break;
            }
            // Passing mData rebuilds the list with the same beans and refreshes every row, not
            // just the tapped one.
            notifyData(mData);
        });
    }

    @Override
    public int getItemCount() {
        return mData.size(); //要显示的item条数
    }

    /**
     * Builds text whose first five characters, the word "tidai" from the fixed prefix, are covered
     * by the given drawable at its intrinsic size. The picture is followed by a space and then
     * post_content.
     */
    public static CharSequence set_img(Context context, String post_content, int image) {
        Drawable tip_icon = context.getResources().getDrawable(image);
        tip_icon.setBounds(0, 0, tip_icon.getIntrinsicWidth(), tip_icon.getIntrinsicHeight()); //此处需要设置大小
        SpannableString spannable = new SpannableString("tidai " + post_content.toString());
        CenterImageSpan span = new CenterImageSpan(tip_icon); // 居中对齐
        //用图片替换前5个字符
        spannable.setSpan(span, 0, 5, 1);
        return spannable;
    }

    /**
     * Looks up each row view once when the holder is created, so binding only has to set content.
     */
    class SelectGoodsHolder extends RecyclerView.ViewHolder {
        ImageView ivCheck;
        ImageView ivProductBg;
        TextView tv_title;
        TextView tvAuthor;
        TextView tvGold;
        TextView tvProductCount;
        LinearLayout llLayout;
        ImageView ivLevelIcon;

        SelectGoodsHolder(View view) {
            super(view);
            ivCheck = view.findViewById(R.id.ivCheck);
            ivProductBg = view.findViewById(R.id.iv_product_bg);
            tv_title = view.findViewById(R.id.tv_product_title);
            tvAuthor = view.findViewById(R.id.tv_product_author);
            tvGold = view.findViewById(R.id.tv_gold);
            tvProductCount = view.findViewById(R.id.tv_product_count);
            llLayout = view.findViewById(R.id.llLayout);
            ivLevelIcon = view.findViewById(R.id.iv_level_logo);
        }
    }
}
