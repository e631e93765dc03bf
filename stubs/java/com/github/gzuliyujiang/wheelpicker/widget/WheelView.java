// Stand-in for AndroidPicker wheelpicker (com.github.gzuliyujiang.wheelpicker, unserved): only what this app calls.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** A list of items of which one, chosen by a tap, is the current one and is drawn highlighted. */
public class WheelView extends ListView {
    private final List<Object> items = new ArrayList<>();
    private final BaseAdapter adapter;
    private int current;
    private String label = "";
    int textColor = Color.GRAY, selectedTextColor = Color.BLACK, curtainColor = Color.parseColor("#F0F0F0");
    float textSize, selectedTextSize;
    boolean selectedTextBold, curtainEnabled = true;
    private Runnable onCurrentChanged;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textSize = selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15, getResources().getDisplayMetrics());
        adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
                int height = Math.round(44 * getResources().getDisplayMetrics().density);
                tv.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, height));
                tv.setGravity(Gravity.CENTER);
                boolean selected = position == current;
                tv.setText(formatItem(position) + label);
                tv.setTextColor(selected ? selectedTextColor : textColor);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, selected ? selectedTextSize : textSize);
                tv.setTypeface(selected && selectedTextBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                tv.setBackgroundColor(selected && curtainEnabled ? curtainColor : Color.TRANSPARENT);
                return tv;
            }
        };
        setAdapter(adapter);
        // The current item changes only on a tap on a row. The library's wheel takes the centred
        // item once a scroll stops, and no such scrolling selection exists here.
        setOnItemClickListener((parent, view, position, id) -> setCurrentPosition(position));
    }

    public void setData(List<?> data) {
        items.clear();
        if (data != null) items.addAll(data);
        current = Math.max(0, Math.min(current, items.size() - 1));
        adapter.notifyDataSetChanged();
        setSelection(current);
    }

    public String formatItem(int position) {
        Object item = items.get(position);
        return item instanceof Integer && (Integer) item < 100 ? String.format("%02d", item) : String.valueOf(item);
    }

    public int getCurrentPosition() {
        return current;
    }

    public Object getCurrentItem() {
        return items.isEmpty() ? null : items.get(current);
    }

    public void setCurrentPosition(int position) {
        if (position < 0 || position >= items.size()) return;
        current = position;
        adapter.notifyDataSetChanged();
        if (onCurrentChanged != null) onCurrentChanged.run();
    }

    void setOnCurrentChanged(Runnable r) {
        onCurrentChanged = r;
    }

    void setLabel(String label) {
        this.label = label == null ? "" : label;
        refresh();
    }

    void setIndicatorEnabled(boolean enabled) {
        // The indicator here is the ListView divider, so the line appears between every pair of
        // rows. The library's indicator is a pair of lines around the selected centre row only.
        setDivider(enabled ? new ColorDrawable(Color.parseColor("#DDDDDD")) : null);
        setDividerHeight(enabled ? 1 : 0);
    }

    void refresh() {
        adapter.notifyDataSetChanged();
    }
}
