/*
 * Builds a loading dialog entirely in code: a dark rounded panel with a spinner above a message
 * line, shown with the shared dialog theme.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obrevo.baselibrary.R;
import com.obrevo.baselibrary.utils.ScreenUtils;

/**
 * 加载中对话框：转圈加提示文字
 */
public class LoadDialog extends Dialog {

    public LoadDialog(Context context, boolean cancelable, String msg) {
        super(context, R.style.dialog);
        // One flag controls both back-key and outside-touch dismissal, so a non-cancelable dialog
        // can only be closed by code.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        // 20 dp in pixels for this screen. Half of it, 10 dp, separates the spinner from the text.
        int padding = ScreenUtils.dip2px(context, 20);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        // ARGB value: black at alpha 0xCC, about 80% opaque, so whatever is behind shows faintly.
        background.setColor(0xCC000000);
        // Corners are rounded by 8 dp.
        background.setCornerRadius(ScreenUtils.dip2px(context, 8));
        layout.setBackground(background);
        layout.addView(new ProgressBar(context));
        TextView tvMsg = new TextView(context);
        tvMsg.setText(msg);
        tvMsg.setTextColor(Color.WHITE);
        tvMsg.setPadding(0, padding / 2, 0, 0);
        layout.addView(tvMsg);
        setContentView(layout);
    }
}
