// Stand-in for lzj pass (com.lzj.pass.dialog, unserved): only what this app calls.
package com.lzj.pass.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;

/** A dialog holding a PayPassView; it shows itself when created, the fluent setters shape its window. */
public class PayPassDialog extends Dialog {
    private final PayPassView payPassView;

    public PayPassDialog(Context context, int themeResId) {
        super(context, themeResId);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        payPassView = new PayPassView(context);
        setContentView(payPassView);
        show();
    }

    public PayPassView getPayViewPass() {
        return payPassView;
    }

    /** true: a centred alert-style dialog. */
    public PayPassDialog setAlertDialog(boolean alert) {
        if (alert) getWindow().setGravity(Gravity.CENTER);
        return this;
    }

    public PayPassDialog setWindowSize(int width, int height, float dimAmount) {
        getWindow().setLayout(width, height);
        getWindow().setDimAmount(dimAmount);
        return this;
    }

    public PayPassDialog setOutColse(boolean close) {
        setCanceledOnTouchOutside(close);
        return this;
    }

    public PayPassDialog setGravity(int animStyle, int gravity) {
        getWindow().setWindowAnimations(animStyle);
        getWindow().setGravity(gravity);
        return this;
    }
}
