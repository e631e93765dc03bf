/*
 * A confirmation dialog with a fixed layout: a title, a message, an optional image, two text
 * buttons and a close icon, all set through chained setters after construction. The constructor
 * inflates the layout, sizes the window and looks up the views, so any setter can be called right
 * away, and each one returns this. onClick routes taps on the buttons and the close icon to the
 * one OnItemClickListener stored by setListenerButton. Until that call, taps do nothing. The
 * dialog never dismisses itself, and cancelling is turned off, so the listener has to call
 * dismiss.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrevo.baselibrary.R;
import com.obrevo.baselibrary.utils.ResUtils;

public class DialogCommon extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView contentView;
    private TextView btnLeft;
    private TextView btnRight;
    private ImageView imageView,ivClose;
    private OnItemClickListener itemClickListener;
    private Context context;

    /**
     * setContentView must inflate the layout before setparams and initView run, because both reach
     * into the window and call findViewById on it.
     */
    public DialogCommon(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_common);
        this.context = context;
        setparams();
        initView();
    }

    private void setparams() {
        // Neither the back key nor a touch outside closes the dialog, so closing depends on the
        // listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is 86% of the display width, truncated: a 1080 px display gives 928.8, stored
        // as 928.
        p.width = (int) (display.getWidth() * 0.86);

        Window window = getWindow();
        window.setAttributes(p);
        // The window background's alpha is set to 1 out of 255, which leaves it almost fully
        // transparent, so what shows is mostly the layout's own drawing.
        window.getDecorView().getBackground().setAlpha(1);//0~255
    }

    private void initView() {
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.dialog_message);
        btnLeft = findViewById(R.id.dialog_back);
        btnRight = findViewById(R.id.dialog_confirm);
        imageView = findViewById(R.id.iv_logo);
        ivClose = findViewById(R.id.iv_close);

        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        // The title starts hidden, and only the title setters make it visible.
        titleView.setVisibility(View.GONE);
    }

    public DialogCommon setTitleView(String title) {
        // An empty or null title leaves visibility unchanged, so the title stays hidden unless
        // something showed it earlier.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(title);
        return this;
    }

    public DialogCommon setTitleView(int id) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(id);
        return this;
    }

    public DialogCommon setTitleColorView(int colorRes) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setTextColor(ResUtils.getColor(colorRes));
        return this;
    }

    public DialogCommon setImageViewSrc(int res) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(res);
        return this;
    }

    public DialogCommon setMessageView(String content) {
        contentView.setText(content);
        return this;
    }

    public DialogCommon setMessageView(SpannableStringBuilder ssb) {
        contentView.setText(ssb);

        // LinkMovementMethod lets clickable spans in the builder react to taps.
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        return this;
    }

    public DialogCommon setMessageView(int id) {
        contentView.setText(id);
        return this;
    }

    public DialogCommon setMessageGravity() {
        contentView.setGravity(Gravity.CENTER_HORIZONTAL);
        return this;
    }

    public DialogCommon setMessageColorView(int color) {
        contentView.setTextColor(ResUtils.getColor(color));
        return this;
    }

    /**
     * An empty or null label hides that button. A non-empty label only sets its text and does not
     * make a hidden button visible again, though the colour and background setters do. Each call
     * replaces the stored listener.
     */
    public DialogCommon setListenerButton(String left, String right, OnItemClickListener itemClickListener) {
        if (TextUtils.isEmpty(left)) {
            btnLeft.setVisibility(View.GONE);
        } else {
            btnLeft.setText(left);
        }

        if (TextUtils.isEmpty(right)) {
            btnRight.setVisibility(View.GONE);
        } else {
            btnRight.setText(right);
        }
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * Takes a colour resource id, resolved through ResUtils, and forces the button visible even if
     * setListenerButton hid it.
     */
    public DialogCommon setLeftButtonColor(int color) {
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setTextColor(ResUtils.getColor(color));
        return this;
    }

    public DialogCommon setRightButtonColor(int color) {
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setTextColor(ResUtils.getColor(color));
        return this;
    }

    public DialogCommon setLeftButtonBackground(int id) {
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setBackgroundResource(id);
        return this;
    }

    public DialogCommon setRightButtonBackground(int id) {
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setBackgroundResource(id);
        return this;
    }

    /**
     * Works like the String overload, with 0 meaning hide, since 0 is never a valid resource id.
     */
    public DialogCommon setListenerButton(int left, int right, OnItemClickListener itemClickListener) {
        if (left == 0) {
            btnLeft.setVisibility(View.GONE);
        } else {
            btnLeft.setText(left);
        }

        if (right == 0) {
            btnRight.setVisibility(View.GONE);
        } else {
            btnRight.setText(right);
        }
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_back) {
            if (itemClickListener != null) {
                itemClickListener.onLeftOnClick();
            }
        } else if (view.getId() == R.id.dialog_confirm) {
            if (itemClickListener != null) {
                itemClickListener.onRightOnClick();
            }
        }else if (view.getId() == R.id.iv_close) {
            if (itemClickListener != null) {
                itemClickListener.closeDialog();
            }
        }
    }

    public interface OnItemClickListener {

        void closeDialog();

        void onLeftOnClick();

        void onRightOnClick();

    }
}
