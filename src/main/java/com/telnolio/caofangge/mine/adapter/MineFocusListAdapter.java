/*
 * Binds follow-list rows, with the constructor's type choosing the bean fields. Type 1 shows the
 * buser name and image and styles the attention button from isFocus. Type 2 shows the user name
 * and image and styles it from isIsEachFollow. Both types apply the same followed or not-followed
 * look: an icon, a label and a background. Any other type binds nothing in the row.
 */
package com.telnolio.caofangge.mine.adapter;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.FocusFansBean;
import com.obrevo.baselibrary.utils.GlideCircleTransform;

import java.util.List;

public class MineFocusListAdapter extends BaseQuickAdapter<FocusFansBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * Set once at construction and read on every bind; it decides both the fields shown and the
     * flag that drives the button.
     */
    int type;

    public MineFocusListAdapter(int layoutResId, @Nullable List<FocusFansBean.DataBean> data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, FocusFansBean.DataBean bean) {
        // Avatars are cut to a circle, and the default head icon is shown while loading and on
        // error.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_head_default)
                .error(R.mipmap.icon_head_default)
                .transforms(new GlideCircleTransform(getContext()));
        TextView tv_attention = helper.getView(R.id.tv_attention);
        if (type == 1) {
            helper.setText(R.id.tv_name, bean.getBuserName());
            Glide.with(getContext()).load(bean.getBuserImage()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_head));
            if (bean.isFocus()) {
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_project_focus_logo);
// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_attention.setText("已关注");
                tv_attention.setBackgroundResource(R.drawable.shape_686d76_r10);
                // The icon appears only because bounds were set just above. setCompoundDrawables
                // draws with the drawable's existing bounds, and those are empty when the drawable
                // is loaded.
                tv_attention.setCompoundDrawables(drawable, null, null, null);//只放左边
            } else {
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_attention_draw_logo);
// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_attention.setText("  关注");
                tv_attention.setBackgroundResource(R.drawable.shape_ff8f1f_r10);
                tv_attention.setCompoundDrawables(drawable, null, null, null);//只放左边
            }
        } else if (type == 2) {
            helper.setText(R.id.tv_name, bean.getUserName());
            Glide.with(getContext()).load(bean.getUserImage()).apply(requestOptions).into((ImageView) helper.getView(R.id.iv_head));
            // In type 2, only a mutual follow gets the followed styling; every other row gets the
            // plain follow label and icon.
            if (bean.isIsEachFollow()) {
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_project_focus_logo);
// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_attention.setText("已关注");
                tv_attention.setBackgroundResource(R.drawable.shape_686d76_r10);
                tv_attention.setCompoundDrawables(drawable, null, null, null);//只放左边
            } else {
                Drawable drawable = getContext().getResources().getDrawable(R.mipmap.icon_attention_draw_logo);
// 这一步必须要做,否则不会显示.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_attention.setText("  关注");
                tv_attention.setBackgroundResource(R.drawable.shape_ff8f1f_r10);
                tv_attention.setCompoundDrawables(drawable, null, null, null);//只放左边
            }
        }
    }
}
