// Stand-in for marqueen (com.gongwen.marqueen, unserved): only what this app calls.
package com.gongwen.marqueen;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/** Makes one single-line TextView per text for a SimpleMarqueeView. */
public class SimpleMF<E extends CharSequence> {
    private final Context context;
    private final List<E> datas = new ArrayList<>();
    private final List<TextView> views = new ArrayList<>();

    public SimpleMF(Context context) {
        this.context = context;
    }

    public void setData(List<E> data) {
        datas.clear();
        views.clear();
        if (data == null) return;
        for (E e : data) {
            TextView tv = new TextView(context);
            tv.setSingleLine();
            tv.setEllipsize(TextUtils.TruncateAt.END);
            tv.setGravity(Gravity.CENTER_VERTICAL);
            tv.setText(e);
            datas.add(e);
            views.add(tv);
        }
    }

    List<E> getData() {
        return datas;
    }

    List<TextView> getMarqueeViews() {
        return views;
    }
}
