/*
 * Shows a non-cancellable progress dialog, 72% of the screen wide with a transparent window
 * background. After construction the caller sets the tip text, toggles the percent label and
 * pushes progress values, and each value updates both the label and the bar.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obrevo.baselibrary.R;

/**
 * 自定义dialog，带有进度条效果<br>
 *
 */

public class DialogProgress extends Dialog {
    private ProgressBar progressBar;//进度条
    private TextView tvProgress;//进度
    private TextView tvTips;//提示


    public DialogProgress(Context context) {
        super(context, R.style.dialog);
        this.setContentView(R.layout.dialog_progress);
        setparams();
        initView();
    }


    /**
     * 设置参数
     */
    private void setparams() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        //设置窗口的大小
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // For example a 1080 px wide display gives 1080 * 0.72 = 777.6, stored as 777.
        attributes.width = (int) (display.getWidth() * 0.72);
        Window window = getWindow();
        window.setAttributes(attributes);
        // Alpha 0 makes the decor background fully transparent, so only the layout draws.
        window.getDecorView().getBackground().setAlpha(0);

    }

    /**
     * 初始化view
     */
    private void initView() {
        progressBar = findViewById(R.id.progress);
        tvProgress = findViewById(R.id.tv_progress);
        tvTips = findViewById(R.id.tv_tips);
    }

    /**
     * 设置dialog提示
     */
    public void setTips(CharSequence text) {
        tvTips.setText(text);
    }

    /**
     * 设置进度文本可见性
     */
    public void setproVisiable(int visibility) {
        // Expects one of the View visibility constants: VISIBLE, INVISIBLE or GONE.
        tvProgress.setVisibility(visibility);
    }

    /**
     * 设置进度
     */
    public void setProgress(int current) {
        // The value is written unclamped with a percent sign, so 45 shows "45%"; the null checks
        // keep this call harmless if a view id is absent from the layout.
        if (tvProgress != null) {
            tvProgress.setText(current + "%");
        }
        if (progressBar != null) {
            progressBar.setProgress(current);
        }
    }


}
