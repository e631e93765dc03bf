/*
 * A plain RecyclerView adapter for the goods required by a designated compound activity. Each row
 * shows the goods image, name, creator, the quantity consumed, the quantity remaining and a level
 * icon. The list and the context come in through the constructor and are kept by reference, so
 * changes to the caller's list appear after the usual notify call. MyViewHolder looks up the row's
 * views once per inflated row, and onBindViewHolder fills them by position.
 */
package com.telnolio.caofangge.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.home.bean.SyntheticAppointListBean;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;

public class SyntheticAppointGoodsAdapter extends RecyclerView.Adapter<SyntheticAppointGoodsAdapter.MyViewHolder> {

    Context context;
    int produCount = 1;
    /**
     * getItemCount treats a null list as empty. onBindViewHolder indexes the list directly, which
     * only happens when the count is above zero.
     */
    List<SyntheticAppointListBean> productListBeanList;

    public SyntheticAppointGoodsAdapter(List<SyntheticAppointListBean> productListBeanList,
                                        Context context) {
        this.productListBeanList = productListBeanList;
        this.context = context;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_title,tv_author,tv_product_count,tv_product_have;
        private ImageView iv_bg,ivProjectLogo,imgAudioVideoLogo,ivLevelLogo;
        private View view;

        /**
         * The constructor is private, so only onCreateViewHolder creates holders. Each
         * findViewById runs once per inflated row instead of on every bind.
         */
        private MyViewHolder(View view) {
            super(view);
            this.view = view;
            tv_title = view.findViewById(R.id.tv_product_title);
            iv_bg = view.findViewById(R.id.iv_product_bg);
            tv_author = view.findViewById(R.id.tv_product_author);
            tv_product_count = view.findViewById(R.id.tv_product_count);
            tv_product_have = view.findViewById(R.id.tv_product_have);
            ivProjectLogo = view.findViewById(R.id.iv_project_logo);
            imgAudioVideoLogo = view.findViewById(R.id.iv_audio_video_logo);
            ivLevelLogo = view.findViewById(R.id.iv_level_logo);
        }
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //实例化展示的view
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_synthetic_appoint_good, parent, false);
        //实例化viewholder
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final SyntheticAppointListBean data = productListBeanList.get(position);
        // Glide is tied to the adapter's stored context, so image loads follow that context's
        // lifecycle.
        Glide.with(context).load(data.getImage()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(context, 4)))).into(holder.iv_bg);
        holder.tv_title.setText(data.getMetaProductName());

        holder.tv_author.setText(data.getCreateNickName());
        // For example, a required quantity of 3 shows as "消耗3" and a remaining quantity of 5 shows
        // as "X 5".
        holder.tv_product_count.setText("消耗" + data.getRequiredQuantity());
        holder.tv_product_have.setText("X " + data.getQuantityRemain());
        // The level icon is loaded with empty options: no placeholder, error image or transform.
        Glide.with(context).load(data.getProductLevelIcon()).apply(new RequestOptions()).into(holder.ivLevelLogo);

    }

    @Override
    public int getItemCount() {
        return productListBeanList == null ? 0 : productListBeanList.size();
    }


    /**
     * Builds a CharSequence that places the drawable with the given id in front of text. A
     * six-character prefix is prepended, and a CenterImageSpan covers its first five characters,
     * leaving the trailing space as a gap before the text. With text "abc", the result is the
     * prefix followed by "abc", and "abc" starts at index 6. The drawable's bounds are set to its
     * intrinsic size so the span can measure it.
     */
    public static CharSequence set_img(Context context, String text, int id) {
        Drawable drawable = context.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        String tidai = "tidai ";
        SpannableString sp = new SpannableString(tidai + text.toString());
        sp.setSpan(new CenterImageSpan(drawable), 0, 5,
                1);
        return sp;
    }

}
