/*
 * Shows the chosen products, each with a rounded image, a name, a delete button and an editable
 * price. The adapter holds the caller's list directly, so a delete removes the item from that list
 * and clears the product's selected flag. A price the user types is parsed and written back to the
 * product bean by a TextWatcher. Each holder keeps its current watcher, and each bind swaps it, so
 * a recycled row only writes into the product it now shows.
 */
package com.telnolio.caofangge.goods.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telnolio.caofangge.R;
import com.obrevo.baselibrary.bean.MyProductBean;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;

public class AddPriceChooseAdapter extends RecyclerView.Adapter<AddPriceChooseAdapter.MyViewHolder> {

    /**
     * Assigned from the constructor argument, so changes made here are visible to the caller's
     * list.
     */
    List<MyProductBean.DataBean> productListBeanList;
    Context context;

    public AddPriceChooseAdapter(List<MyProductBean.DataBean> productListBeanList, Context context) {
        this.productListBeanList = productListBeanList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_goods_price_choose, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Final so the delete listener and the price watcher write to this row's bean.
        final MyProductBean.DataBean productListBean = productListBeanList.get(position);
        Glide.with(context)
                .load(productListBean.getMainImage())
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(context, 4))))
                .into(holder.iv_bg);
        holder.tv_title.setText(productListBean.getName());
        // position is the one captured at bind time; notifyDataSetChanged rebinds every row, so
        // after removing index 1 of 3, the old index 2 rebinds as 1 with a new listener.
        holder.tv_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                productListBean.setSelected(false);
                productListBeanList.remove(position);
                AddPriceChooseAdapter.this.notifyDataSetChanged();
            }
        });
        try {
            // A price of 0 counts as unset and shows an empty field. A double prints with its
            // fraction, e.g. 12.0 shows "12.0" and 12.5 shows "12.5".
            if (holder.priceWatcher != null) {
                // The old watcher must go before setText, otherwise setting this product's price
                // would fire it and write that value into the product the row showed before.
                holder.tv_input_price.removeTextChangedListener(holder.priceWatcher);
            }
            if (productListBean.getFZprice() != 0){
                holder.tv_input_price.setText(productListBean.getFZprice() + "");
            } else {
                holder.tv_input_price.setText("");
            }
            // A new watcher is made on each bind so that it captures this bind's productListBean.
            holder.priceWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // Blank input leaves the stored price unchanged, so clearing the field does
                    // not reset it to 0.
                    if (!TextUtils.isEmpty(editable.toString().trim())){
                        try {
                            // Text such as "12." parses as 12.0; text that fails to parse, such as
                            // "1.2.3", is ignored and the last valid price stays.
                            productListBean.setFZprice(Double.parseDouble(editable.toString().trim()));
                        } catch (NumberFormatException e) {
                        }
                    }
                }
            };
            holder.tv_input_price.addTextChangedListener(holder.priceWatcher);
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return null == productListBeanList ? 0 : productListBeanList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private TextView tv_title;//首标题
        private ImageView iv_bg;
        private TextView tv_del;
        private EditText tv_input_price;
        /**
         * The watcher currently attached to tv_input_price; null until the first bind.
         */
        private TextWatcher priceWatcher;

        private MyViewHolder(@NonNull View view) {
            super(view);
            this.view = view;
            tv_title = view.findViewById(R.id.tv_title);
            iv_bg = view.findViewById(R.id.iv_bg);
            tv_del = view.findViewById(R.id.tv_del);
            tv_input_price = view.findViewById(R.id.tv_input_price);
        }
    }

}
