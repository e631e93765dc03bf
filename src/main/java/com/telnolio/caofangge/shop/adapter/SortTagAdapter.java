/*
 * Renders each AddProductTypeBean as a text tag in a FlowLayout and lets callers select a tag by
 * item id instead of by position. The list given to the constructor is kept in datas and also
 * passed to TagAdapter, so indexes in datas match tag positions.
 */
package com.telnolio.caofangge.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.bean.AddProductTypeBean;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SortTagAdapter extends TagAdapter<AddProductTypeBean> {
    private Context context;
    private int size;
    private List<AddProductTypeBean> datas;

    public SortTagAdapter(Context context, List<AddProductTypeBean> datas, int size) {
        super(datas);
        this.context = context;
        this.size = size;
        this.datas = datas;
    }

    /**
     * Selects the first item whose id matches and stops there. If nothing matches, the current
     * selection is left unchanged.
     */
    public void setSelects(int id) {
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getId()==(id)) {
                setSelectedList(i);
                break;
            }
        }
    }

    @Override
    public View getView(FlowLayout parent, int position, AddProductTypeBean o) {
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_shop_select_tag, parent, false);
        // A size of 0 sets only a minimum width, computed by ScreenUtils.setFullScreenWith with a
        // count of 5 and a 5dp value. Any other size fixes the width, using size as that count.
        if (size == 0) {
            tv.setMinWidth(ScreenUtils.setFullScreenWith(context, 5, ScreenUtils.dip2px(context, 5)));
        } else {
            tv.setWidth(ScreenUtils.setFullScreenWith(context, size, ScreenUtils.dip2px(context, 5)));
        }
        tv.setText(o.getName());
        return tv;
    }
}
