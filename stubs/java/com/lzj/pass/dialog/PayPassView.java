// Stand-in for lzj pass (com.lzj.pass.dialog, unserved): only what this app calls.
package com.lzj.pass.dialog;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Six-digit password entry: a close link, a hint, six boxes, a "forgot" link and a number pad.
 * When the sixth digit is typed, onPassFinish gets the six digits.
 */
public class PayPassView extends LinearLayout {
    private static final int LENGTH = 6;
    private final TextView tvClose, tvHint, tvForget;
    private final TextView[] boxes = new TextView[LENGTH];
    private final StringBuilder digits = new StringBuilder();
    private OnPayClickListener listener;

    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }

    public PayPassView(Context context) {
        this(context, null);
    }

    public PayPassView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        int dp = Math.round(getResources().getDisplayMetrics().density);
        RelativeLayout top = new RelativeLayout(context);
        tvClose = text("×", 22);
        tvClose.setPadding(16 * dp, 8 * dp, 16 * dp, 8 * dp);
        tvClose.setOnClickListener(v -> {
            if (listener != null) listener.onPayClose();
        });
        top.addView(tvClose);
        tvHint = text("请输入支付密码", 16);
        RelativeLayout.LayoutParams hintLp = new RelativeLayout.LayoutParams(-2, -2);
        hintLp.addRule(RelativeLayout.CENTER_IN_PARENT);
        top.addView(tvHint, hintLp);
        addView(top, new LayoutParams(-1, 48 * dp));

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = text("", 20);
            boxes[i].setBackgroundColor(Color.parseColor("#F0F0F0"));
            LayoutParams lp = new LayoutParams(40 * dp, 40 * dp);
            lp.setMargins(3 * dp, 0, 3 * dp, 0);
            row.addView(boxes[i], lp);
        }
        addView(row, new LayoutParams(-1, 56 * dp));

        tvForget = text("忘记密码?", 12);
        tvForget.setPadding(16 * dp, 4 * dp, 16 * dp, 12 * dp);
        tvForget.setGravity(Gravity.END);
        tvForget.setOnClickListener(v -> {
            if (listener != null) listener.onPayForget();
        });
        addView(tvForget, new LayoutParams(-1, -2));

        GridLayout pad = new GridLayout(context);
        pad.setColumnCount(3);
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "⌫"};
        for (String key : keys) {
            TextView k = text(key, 22);
            k.setBackgroundColor(key.isEmpty() || key.equals("⌫") ? Color.parseColor("#E0E0E0") : Color.WHITE);
            if (!key.isEmpty()) k.setOnClickListener(v -> press(key));
            GridLayout.LayoutParams lp = new GridLayout.LayoutParams(GridLayout.spec(GridLayout.UNDEFINED, 1f), GridLayout.spec(GridLayout.UNDEFINED, 1f));
            lp.width = 0;
            lp.height = 52 * dp;
            pad.addView(k, lp);
        }
        addView(pad, new LayoutParams(-1, -2));
    }

    private TextView text(String s, int sp) {
        TextView tv = new TextView(getContext());
        tv.setText(s);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        tv.setTextColor(Color.parseColor("#1D202B"));
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private void press(String key) {
        if (key.equals("⌫")) {
            if (digits.length() > 0) digits.deleteCharAt(digits.length() - 1);
        } else if (digits.length() < LENGTH) {
            digits.append(key);
        }
        for (int i = 0; i < LENGTH; i++) boxes[i].setText(i < digits.length() ? "●" : "");
        if (key.equals("⌫") || digits.length() < LENGTH) return;
        String pass = digits.toString();
        digits.setLength(0);
        for (TextView box : boxes) box.setText("");
        if (listener != null) listener.onPassFinish(pass);
    }

    public PayPassView setHintText(String text) {
        tvHint.setText(text);
        return this;
    }

    public PayPassView setTvHintColor(int color) {
        tvHint.setTextColor(color);
        return this;
    }

    public PayPassView setTvHintSize(int sp) {
        tvHint.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public PayPassView setForgetText(String text) {
        tvForget.setText(text);
        return this;
    }

    public PayPassView setForgetColor(int color) {
        tvForget.setTextColor(color);
        return this;
    }

    public PayPassView setForgetSize(int sp) {
        tvForget.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        return this;
    }

    public PayPassView setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
        return this;
    }
}
