/*
 * Shows a tappable checklist of products: the constructor keeps only entries whose isShow is true,
 * each row displays the name with a checked or unchecked icon, and a tap flips the entry's
 * selected flag. The rows hold the caller's own bean objects, so selection changes are visible
 * through the caller's list.
 */
package com.obrevo.baselibrary.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obrevo.baselibrary.R;
import com.obrevo.baselibrary.bean.MyProductBean;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewAdapter extends RecyclerView.Adapter<RecyclerViewAdapter.MyViewHolder>{
    /**
     * Holds references to the caller's beans, not copies, and is filled once in the constructor.
     */
    List<MyProductBean.DataBean> productListBeanList = new ArrayList<>();

    public RecyclerViewAdapter(List<MyProductBean.DataBean> productListBeanList) {
        // Example: five beans of which three have isShow true give an adapter of three rows, in
        // their original order.
        for (int i = 0; i < productListBeanList.size(); i++) {
            if ( productListBeanList.get(i).isShow()){
                this.productListBeanList.add(productListBeanList.get(i));
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_row, parent, false);
        return new MyViewHolder(view);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private View view;
        private TextView textView;
        private ImageView image_select;
        private LinearLayout llItem;

        private MyViewHolder(View view) {
            super(view);
            this.view = view;
            textView = view.findViewById(R.id.text_view);
            image_select = view.findViewById(R.id.image_select);
            llItem = view.findViewById(R.id.ll_item);
        }
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        MyProductBean.DataBean productListBean = productListBeanList.get(position);
        // Beans were filtered on isShow at construction, but the flag is read again here because
        // the shared bean can change afterwards; a hidden bean collapses its row.
        if (productListBean.isShow()){
            holder.llItem.setVisibility(View.VISIBLE);
            holder.textView.setText(productListBean.getName());
            holder.image_select.setBackgroundResource(productListBean.isSelected()?R.mipmap.ic_login_cb_s:R.mipmap.ic_login_cb_uns);
            //点击事件
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Updates the icon directly instead of rebinding the row.
                    productListBean.setSelected(!productListBean.isSelected());
                    holder.image_select.setBackgroundResource(productListBean.isSelected()?R.mipmap.ic_login_cb_s:R.mipmap.ic_login_cb_uns);

                }
            });
        }else {
            holder.llItem.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return productListBeanList==null?0:productListBeanList.size();
    }
}
