/*
 * Renders each AddProductSortBean as a text tag in a FlowLayout and selects tags by item id, where
 * id 0 clears the selection. The list given to the constructor is kept in datas and also passed to
 * TagAdapter, so indexes in datas match tag positions.
 */
package com.telnolio.caofangge.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.bean.AddProductSortBean;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.HashSet;
import java.util.List;

public class TypeTagAdapter extends TagAdapter<AddProductSortBean> {
    private Context context;
    private int size;
    private List<AddProductSortBean> datas;

    public TypeTagAdapter(Context context, List<AddProductSortBean> datas, int size) {
        super(datas);
        this.context = context;
        this.size = size;
        this.datas = datas;
    }

    public void setSelects(int id) {
        // An id of 0 clears every selection by passing an empty set, instead of searching for an
        // item with id 0.
        if (id==0) {
            setSelectedList(new HashSet<Integer>());
            return;
        }
        // For any other id, the first matching item is selected; if nothing matches, the selection
        // is left unchanged.
        for (int i = 0; i < datas.size(); i++) {
            if (datas.get(i).getId()==(id)) {
                setSelectedList(i);
                break;
            }
        }
    }

    @Override
    public View getView(FlowLayout parent, int position, AddProductSortBean o) {
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_shop_select_tag, parent, false);
        // A size of 0 sets only a minimum width, computed by ScreenUtils.setFullScreenWith with a
        // count of 4 and a 5dp value. Any other size fixes the width, using size as that count.
        if (size == 0) {
            tv.setMinWidth(ScreenUtils.setFullScreenWith(context, 4, ScreenUtils.dip2px(context, 5)));
        } else {
            tv.setWidth(ScreenUtils.setFullScreenWith(context, size, ScreenUtils.dip2px(context, 5)));
        }
        tv.setText(o.getName());
        return tv;
    }
}
