/*
 * A one-button message dialog with an optional title and message, set through chained setters
 * after construction. The constructor inflates the layout, sizes the window and finds the views.
 * setListenerButton stores the listener that onClick calls when the button is tapped. The back key
 * closes this dialog, a touch outside does not, and the button never dismisses the dialog itself.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.obrevo.baselibrary.R;

public class DialogCommonSingBtn extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView contentView;
    private TextView btnLeft;
    private OnItemClickListener itemClickListener;

    public DialogCommonSingBtn(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_common_sign_btn);
        setparams();
        initView();
    }

    private void setparams() {
        // The back key cancels the dialog, but touches outside it are ignored.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is 76% of the display width, truncated: 1080 px gives 820.8, stored as 820.
        p.width = (int) (display.getWidth() * 0.76);

        Window window = getWindow();
        window.setAttributes(p);
        // Alpha 0 makes the window's own background fully transparent.
        window.getDecorView().getBackground().setAlpha(0);//0~255
    }

    private void initView() {
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.dialog_message);
        btnLeft = findViewById(R.id.dialog_back);

        btnLeft.setOnClickListener(this);

        // The title starts hidden until a title setter shows it.
        titleView.setVisibility(View.GONE);
    }

    public DialogCommonSingBtn setTitleView(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(title);
        return this;
    }

    public DialogCommonSingBtn setTitleView(SpannableStringBuilder ssb) {
        if (!TextUtils.isEmpty(ssb)) {
            titleView.setVisibility(View.VISIBLE);
        }

        titleView.setText(ssb);
        return this;
    }

    public DialogCommonSingBtn setTitleView(int id) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(id);
        return this;
    }

    public DialogCommonSingBtn setMessageView(String content) {
        // This overload hides the message when the text is empty or null. The
        // SpannableStringBuilder overload only ever shows it, and the resource-id overload leaves
        // visibility alone.
        if (!TextUtils.isEmpty(content)) {
            contentView.setVisibility(View.VISIBLE);
        } else {
            contentView.setVisibility(View.GONE);
        }

        contentView.setText(content);
        return this;
    }

    public DialogCommonSingBtn setMessageView(SpannableStringBuilder ssb) {
        if (!TextUtils.isEmpty(ssb)) {
            contentView.setVisibility(View.VISIBLE);
        }

        contentView.setText(ssb);
        return this;
    }

    public DialogCommonSingBtn setBtnBackgroundRes(int res){
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setBackgroundResource(res);
        return this;
    }

    /**
     * The value goes straight to setTextColor, so callers pass a resolved colour int, not a
     * resource id.
     */
    public DialogCommonSingBtn setBtnColor(int color){
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setTextColor(color);
        return this;
    }

    public DialogCommonSingBtn setMessageView(int id) {
        contentView.setText(id);
        return this;
    }

    /**
     * An empty or null label hides the button. A non-empty label sets the text but does not make a
     * hidden button visible again.
     */
    public DialogCommonSingBtn setListenerButton(String left, OnItemClickListener itemClickListener) {
        if (TextUtils.isEmpty(left)) {
            btnLeft.setVisibility(View.GONE);
        } else {
            btnLeft.setText(left);
        }

        this.itemClickListener = itemClickListener;
        return this;
    }

    public DialogCommonSingBtn setListenerButton(int left, int right, OnItemClickListener itemClickListener) {
        // A resource id of 0 hides the button.
        if (left == 0) {
            btnLeft.setVisibility(View.GONE);
        } else {
            btnLeft.setText(left);
        }

        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Only the single button is wired up, and with no listener the tap is ignored.
        if (view.getId() == R.id.dialog_back) {
            if (itemClickListener != null) {
                itemClickListener.onLeftOnClick();
            }
        }
    }

    public interface OnItemClickListener {

        void onLeftOnClick();

    }
}
