/*
 * Lists chosen synthesis materials and lets the user pick how many of each to spend, while an
 * external TextView shows the total cost of all picks. Each row's amount is stored as the bean's
 * expend value. The minus and plus buttons and a TextWatcher on the count field all write that
 * value back and call onChangeData, which re-sums cost times expend over the whole list. The
 * buttons keep the amount between 1 and the remaining quantity, and typed values above the stock
 * are clamped. The produCount field is shared by every row as scratch space, so each handler
 * reloads it from its own bean before using it.
 */
package com.telnolio.caofangge.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.List;
import java.util.Locale;

public class AddSyntheticChooseAdapter extends RecyclerView.Adapter<AddSyntheticChooseAdapter.MyViewHolder> {
    Context context;
    List<SyntheticChooseListBean.DataBean> productListBeanList;
    /**
     * Belongs to the caller's screen; onChangeData rewrites it with the grand total after every
     * change.
     */
    TextView tvSelectGold;
    /**
     * Shared across all rows rather than kept per row, so it only holds a meaningful value right
     * after a handler loads it from a bean.
     */
    int produCount = 1;

    public AddSyntheticChooseAdapter(List<SyntheticChooseListBean.DataBean> productListBeans,
                                     Context context, TextView tvSelectGold) {
        this.productListBeanList = productListBeans;
        this.context = context;
        this.tvSelectGold = tvSelectGold;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_choose_synthetic_good, viewGroup, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int i) {
        SyntheticChooseListBean.DataBean productListBean = productListBeanList.get(i);
        // The thumbnail is centre-cropped with 4 dp rounded corners and has no placeholder; the
        // level icon loads with default options.
        Glide.with(context).load(productListBean.getImage())
                .apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(context, 4))))
                .into(holder.iv_bg);
        //显示商品等级图标
        Glide.with(context).load(productListBean.getProductLevelIcon()).apply(new RequestOptions()).into(holder.ivLevelIcon);
        holder.tv_title.setText(productListBean.getMateProductName());
        holder.tv_author.setText(productListBean.getCreateNickName());
        holder.tv_product_count.setText("可用" + productListBean.getQuantityRemain());
        holder.tv_glod_count.setText(SpannableStringUtils.getBuilder("").setProportion(0.53f).setBold()
                .append(ShopAdapter.changTVsize(GoodsDetailsActivity.FormatNumber(String.format(Locale.US, "%.2f", productListBean.getCost()))))
                .setProportion(0.93f).setBold().create());
        int quantityRemain = productListBean.getQuantityRemain();
        // An expend of 1 is the default, so only other values are pushed into produCount; the
        // input field and buttons always show this row's value.
        if (holder.etInputCount.getTag() instanceof TextWatcher) {
            // A recycled holder still carries the watcher of the row it showed before. Removing
            // that watcher first stops the setText calls below from firing it and writing this
            // row's text into the old row's bean.
            holder.etInputCount.removeTextChangedListener((TextWatcher) holder.etInputCount.getTag());
        }
        if (productListBean.getExpend() != 1) {
            produCount = productListBean.getExpend();
            holder.etInputCount.setText(productListBean.getExpend() + "");
        } else {
            holder.etInputCount.setText("1");
        }
        // Initial state: minus is usable only above 1 and plus only below the stock. For example,
        // expend 3 with 3 remaining gives an active minus and a greyed plus.
        holder.btnDecrease.setEnabled(productListBean.getExpend() > 1);
        holder.btnDecrease.setTextColor(Color.parseColor(productListBean.getExpend() > 1 ? "#ff0f0f0f" : "#BBBBBB"));
        holder.btnIncrease.setEnabled(productListBean.getExpend() < quantityRemain);
        holder.btnIncrease.setTextColor(Color.parseColor(productListBean.getExpend() < quantityRemain ? "#ff0f0f0f" : "#BBBBBB"));
        // The listener captures this row's holder and bean. It reads expend again on each click
        // because another row may have changed produCount since binding.
        holder.btnDecrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.etInputCount.clearFocus();
                produCount = productListBean.getExpend();
                // Example: expend 2 becomes 1, the field shows "1" and the total is recomputed,
                // then minus is disabled and plus re-enabled. The setText call also reaches the
                // watcher added at the end of binding, which runs the same bookkeeping for the new
                // value.
                if (produCount > 1) {
                    produCount = produCount - 1;
                    holder.etInputCount.setText(produCount + "");
                    holder.etInputCount.setSelection(holder.etInputCount.length());
                    onChangeData(produCount);
                    productListBean.setExpend(produCount);
                    if (produCount == 1) {
                        //如果数量等于1 则按钮禁用 文字变灰色 加号可以点击
                        holder.btnDecrease.setEnabled(false);
                        holder.btnDecrease.setTextColor(Color.parseColor("#BBBBBB"));
                    }
                    holder.btnIncrease.setEnabled(true);
                    holder.btnIncrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                } else {
                    // At or below 1 the amount is forced to 1 and the buttons are reset, so a
                    // click never takes it lower.
                    if (produCount == 1) {
                        //如果数量本来就是1 则按钮禁用 文字变灰色 加号可以点击
                        holder.btnDecrease.setEnabled(false);
                        holder.btnDecrease.setTextColor(Color.parseColor("#BBBBBB"));
                        holder.btnIncrease.setEnabled(true);
                        holder.btnIncrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                    }
                    produCount = 1;
                    holder.etInputCount.setText(produCount + "");
                    holder.etInputCount.setSelection(holder.etInputCount.length());
                    onChangeData(produCount);
                    productListBean.setExpend(produCount);
                }
            }
        });
        holder.btnIncrease.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.etInputCount.clearFocus();
                produCount = productListBean.getExpend();
                // Example with 5 remaining: expend 4 becomes 5, then plus is greyed and minus is
                // enabled.
                if (produCount < quantityRemain) {
                    produCount = produCount + 1;
                    holder.etInputCount.setText(produCount + "");
                    holder.etInputCount.setSelection(holder.etInputCount.length());
                    onChangeData(produCount);
                    productListBean.setExpend(produCount);
                    if (produCount == quantityRemain) {
                        //如果数量等于库存 则加号禁用 文字变灰色 减号可以点击
                        holder.btnIncrease.setEnabled(false);
                        holder.btnIncrease.setTextColor(Color.parseColor("#BBBBBB"));
                    }
                    holder.btnDecrease.setEnabled(true);
                    holder.btnDecrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                } else {
                    holder.etInputCount.setText(produCount + "");
                    holder.etInputCount.setSelection(holder.etInputCount.length());
                    onChangeData(produCount);
                    productListBean.setExpend(produCount);
                }
            }
        });
        // Puts the cursor at the end, so typing adds to the shown amount.
        holder.etInputCount.setSelection(holder.etInputCount.length());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field, for example after every digit is deleted, is replaced with "1".
                // That setText re-enters this watcher, which then takes the non-empty branch with
                // 1.
                if (TextUtils.isEmpty(s.toString().trim())) {
                    //输入为空时重置为1
                    holder.btnDecrease.setEnabled(false);
                    holder.btnDecrease.setTextColor(Color.parseColor("#BBBBBB"));
                    holder.btnIncrease.setEnabled(true);
                    holder.btnIncrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                    produCount = 1;
                    holder.etInputCount.setText(produCount + "");
                    holder.etInputCount.setSelection(holder.etInputCount.length());
                    onChangeData(produCount);
                    productListBean.setExpend(produCount);
                } else {
                    // Input above stock is clamped with a toast, e.g. stock 5, typed 8 shows 5.
                    // setText re-enters this watcher with the clamped value. More than nine digits
                    // may not fit an int and is above any stock.
                    if (s.length() > 9 || Integer.parseInt(s.toString()) > quantityRemain) {
                        ToastUtils.showShortToast("购买数量不能大于商品库存");
                        onChangeData(quantityRemain);
                        productListBean.setExpend(produCount);
                        holder.etInputCount.setText(quantityRemain + "");
                        holder.etInputCount.setSelection(holder.etInputCount.length());
                        produCount = quantityRemain;
                        holder.btnIncrease.setEnabled(false);
                        holder.btnIncrease.setTextColor(Color.parseColor("#BBBBBB"));
                        holder.btnDecrease.setEnabled(true);
                        holder.btnDecrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                    } else {
                        // Within range, the typed value becomes the row's expend and the total is
                        // updated. The buttons then follow the same rules as in binding: for
                        // example, 1 greys minus, and a value equal to the stock greys plus.
                        produCount = Integer.parseInt(s.toString());
                        productListBean.setExpend(produCount);
                        onChangeData(produCount);
                        if (produCount == 1) {
                            //如果数量等于1 则减号禁用 文字变灰色
                            holder.btnDecrease.setEnabled(false);
                            holder.btnDecrease.setTextColor(Color.parseColor("#BBBBBB"));
                        } else {
                            holder.btnDecrease.setEnabled(true);
                            holder.btnDecrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                        }
                        if (produCount == quantityRemain) {
                            //如果数量等于库存 则加号禁用 文字变灰色
                            holder.btnIncrease.setEnabled(false);
                            holder.btnIncrease.setTextColor(Color.parseColor("#BBBBBB"));
                        } else {
                            holder.btnIncrease.setEnabled(true);
                            holder.btnIncrease.setTextColor(Color.parseColor("#ff0f0f0f"));
                        }
                    }
                }
            }
        };
        // Kept in the tag so the next bind of this holder can detach it before reusing the field.
        // It is added only after the field text and button states are set, so binding itself does
        // not trigger it.
        holder.etInputCount.addTextChangedListener(watcher);
        holder.etInputCount.setTag(watcher);
    }

    /**
     * Recomputes the total from scratch over all rows as the sum of cost times expend, so it stays
     * right whichever row changed. For example, costs 2.5 and 1.0 with amounts 2 and 3 give
     * "8.00武力值".
     */
    public void onChangeData(int count) {
        double glodCount = 0;
        for (int i = 0; i < productListBeanList.size(); i++) {
            glodCount = glodCount + productListBeanList.get(i).getCost() * productListBeanList.get(i).getExpend();
        }
        tvSelectGold.setText(String.format("%.2f", glodCount) + "武力值");
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return productListBeanList == null ? 0 : productListBeanList.size();
    }

    /**
     * Works as in AddSyntheticAdapter: the five letters of the fixed prefix are covered by the
     * given drawable at its intrinsic size.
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
     * Finds every row view once per holder; the tag of etInputCount later holds its current
     * TextWatcher.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private TextView tv_title;
        private TextView tv_author;
        private ImageView iv_bg;
        private TextView tv_glod_count;
        private TextView tv_product_count;
        private Button btnDecrease;
        private Button btnIncrease;
        private EditText etInputCount;
        private ImageView ivLevelIcon;

        private MyViewHolder(View view) {
            super(view);
            this.view = view;
            tv_title = view.findViewById(R.id.tv_product_title);
            iv_bg = view.findViewById(R.id.iv_product_bg);
            tv_author = view.findViewById(R.id.tv_product_author);
            tv_product_count = view.findViewById(R.id.tv_product_count);
            tv_glod_count = view.findViewById(R.id.tv_gold);
            etInputCount = view.findViewById(R.id.et_input_count);
            btnDecrease = view.findViewById(R.id.btnDecrease);
            btnIncrease = view.findViewById(R.id.btnIncrease);
            ivLevelIcon = view.findViewById(R.id.iv_level_logo);
        }
    }
}
