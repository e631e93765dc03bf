// Stand-in for AndroidPicker wheelpicker (com.github.gzuliyujiang.wheelpicker, unserved): only what this app calls.
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Bottom dialog: a header (cancel, title, OK), a line and the picker's body. Cancel cancels, OK dismisses and picks. */
public abstract class PickerDialog extends Dialog {
    private final LinearLayout headerView;
    private final TextView cancelView, titleView, okView;
    private final View topLineView;

    protected PickerDialog(Activity activity, View body) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        float dp = activity.getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        headerView = new LinearLayout(activity);
        headerView.setGravity(Gravity.CENTER_VERTICAL);
        cancelView = text(activity, "取消", dp);
        titleView = text(activity, "", dp);
        titleView.setTextColor(Color.BLACK);
        okView = text(activity, "确定", dp);
        headerView.addView(cancelView);
        headerView.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        headerView.addView(okView);
        topLineView = new View(activity);
        topLineView.setBackgroundColor(Color.parseColor("#DDDDDD"));
        root.addView(headerView, new LinearLayout.LayoutParams(-1, Math.round(48 * dp)));
        root.addView(topLineView, new LinearLayout.LayoutParams(-1, Math.max(1, Math.round(dp))));
        root.addView(body, new LinearLayout.LayoutParams(-1, Math.round(220 * dp)));
        setContentView(root);
        cancelView.setOnClickListener(v -> cancel());
        okView.setOnClickListener(v -> {
            dismiss();
            onOk();
        });
    }

    private static TextView text(Activity activity, String s, float dp) {
        TextView tv = new TextView(activity);
        tv.setText(s);
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(16);
        tv.setPadding(Math.round(16 * dp), 0, Math.round(16 * dp), 0);
        return tv;
    }

    protected abstract void onOk();

    @Override
    public void show() {
        super.show();
        Window window = getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public TextView getTitleView() {
        return titleView;
    }

    public TextView getCancelView() {
        return cancelView;
    }

    public TextView getOkView() {
        return okView;
    }

    public View getTopLineView() {
        return topLineView;
    }

    public View getHeaderView() {
        return headerView;
    }
}
