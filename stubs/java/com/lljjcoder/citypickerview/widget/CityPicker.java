// Stand-in for citypickerview (com.lljjcoder.citypickerview, unserved): only what this app calls.
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Picks province, city and district one after another from lists (a small built-in table) and
 * hands back {province, city, district, district code}.
 */
public class CityPicker {
    /**
     * Only these eight districts can be picked in this stub. The library loads full province, city
     * and district data and shows it in a three-wheel popup rather than in successive list
     * dialogs.
     */
    private static final String[][] AREAS = {
            {"北京市", "北京市", "东城区", "110101"},
            {"北京市", "北京市", "朝阳区", "110105"},
            {"上海市", "上海市", "黄浦区", "310101"},
            {"上海市", "上海市", "浦东新区", "310115"},
            {"广东省", "广州市", "天河区", "440106"},
            {"广东省", "深圳市", "南山区", "440305"},
            {"浙江省", "杭州市", "西湖区", "330106"},
            {"四川省", "成都市", "武侯区", "510107"},
    };
    private final Context context;
    private final int visibleItems;
    private OnCityItemClickListener listener;

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    private CityPicker(Builder builder) {
        context = builder.context;
        visibleItems = builder.visibleItems;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void show() {
        pick(new String[0]);
    }

    private void pick(String[] chosen) {
        if (chosen.length == 3) {
            for (String[] row : AREAS) {
                if (row[0].equals(chosen[0]) && row[1].equals(chosen[1]) && row[2].equals(chosen[2])) {
                    if (listener != null) listener.onSelected(row.clone());
                    return;
                }
            }
        }
        List<String> names = new ArrayList<>();
        for (String[] row : AREAS) {
            boolean match = true;
            for (int i = 0; i < chosen.length; i++) match &= row[i].equals(chosen[i]);
            if (match && !names.contains(row[chosen.length])) names.add(row[chosen.length]);
        }
        String[] items = names.toArray(new String[0]);
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(new String[]{"选择省份", "选择城市", "选择区县"}[chosen.length])
                .setItems(items, (d, which) -> {
                    String[] next = Arrays.copyOf(chosen, chosen.length + 1);
                    next[chosen.length] = items[which];
                    pick(next);
                })
                .setNegativeButton("取消", null)
                .create();
        dialog.show();
        // Here visibleItemsCount caps the list height at that many 48 dp rows. In the library it
        // sets how many rows each wheel shows.
        int rowHeight = Math.round(48 * context.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams lp = dialog.getListView().getLayoutParams();
        if (lp != null && items.length > visibleItems) {
            lp.height = visibleItems * rowHeight;
            dialog.getListView().setLayoutParams(lp);
        }
    }

    public static class Builder {
        private final Context context;
        private int visibleItems = 5;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder visibleItemsCount(int count) {
            visibleItems = count;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
