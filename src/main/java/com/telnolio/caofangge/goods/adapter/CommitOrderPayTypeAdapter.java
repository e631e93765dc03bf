/*
 * Lists the pay channels for committing an order, each with a name, a rounded icon and a selected
 * or unselected mark taken from the bean's isCheck flag. The adapter only reads isCheck and never
 * changes it. The channel with code "yftPayBalance" also shows the wallet balance read from MMKV
 * under "wallet_account_b".
 */
package com.telnolio.caofangge.goods.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.bean.PayChannelListBean;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ScreenUtils;

import java.util.List;

public class CommitOrderPayTypeAdapter extends BaseQuickAdapter<PayChannelListBean, BaseViewHolder> implements LoadMoreModule {

    public CommitOrderPayTypeAdapter(int layoutResId,  List<PayChannelListBean> data) {
        super(layoutResId,data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PayChannelListBean item) {
        baseViewHolder.setText(R.id.tv_title,item.getPayChannelName());
        Glide.with(getContext()).load(item.getIcon()).apply(new RequestOptions()
                .transforms(new CenterCrop(), new RoundedCorners(ScreenUtils.dip2px(getContext(), 4)))).into((ImageView)baseViewHolder.getView(R.id.iv_logo));
        ImageView iv_select = baseViewHolder.getView(R.id.iv_select);
        if (item.isCheck()) {
            iv_select.setImageResource(R.mipmap.icon_select_with_logo);
        } else {
            iv_select.setImageResource(R.mipmap.icon_unselect_with_logo);
        }


        TextView tv_my_price = baseViewHolder.getView(R.id.tv_my_price);

        // With the constant first, a null channel code does not throw and simply hides the
        // balance.
        if ("yftPayBalance".equals(item.getPayChannelCode())){
            tv_my_price.setVisibility(View.VISIBLE);
            // Defaults to an empty string, so with nothing stored the row shows just "¥".
            String wallet_account_b = (String) MMKVUtils.get("wallet_account_b", "", false);
            tv_my_price.setText("¥"+wallet_account_b);
        }else {
            // Hidden on every other channel, so a recycled row does not keep showing the balance.
            tv_my_price.setVisibility(View.GONE);
        }
    }
}
