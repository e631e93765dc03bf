/*
 * Shows a full-width share sheet anchored to the bottom, with four share targets and a cancel
 * item. Each target click forwards to the listener if one is set and then always dismisses, so the
 * dialog closes even when no listener is attached.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.obrevo.baselibrary.R;

public class DialogShare extends Dialog implements View.OnClickListener {
    private Context context;
    private OnItemClickListener itemClickListener;

    public DialogShare(Context context) {
        super(context, R.style.dialog);
        this.context = context;
        init();
    }


    /**
     * Zero decor padding plus MATCH_PARENT width makes the sheet reach both screen edges, with
     * bottom gravity holding it at the foot.
     */
    private void init() {
        Window window = getWindow();
        if (window != null) {
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            window.setAttributes(lp);
        }
    }


    /**
     * The layout and click wiring happen at creation, so the item views exist only once the dialog
     * is about to show.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        initView();
    }

    private void initView() {
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_share_wx).setOnClickListener(this);
        findViewById(R.id.tv_share_wx_circle).setOnClickListener(this);
        findViewById(R.id.tv_share_copy_link).setOnClickListener(this);
        findViewById(R.id.tv_share_picture).setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_share_wx) {
            // A missing listener only skips the callback; the dismiss below still runs.
            if (itemClickListener != null) {
                itemClickListener.onWxOnClick();
            }
            dismiss();
        } else if (id == R.id.tv_share_wx_circle) {
            if (itemClickListener != null) {
                itemClickListener.onWxCircleOnClick();
            }
            dismiss();
        } else if (id == R.id.tv_share_copy_link) {
            if (itemClickListener != null) {
                itemClickListener.onCopyLinkOnClick();
            }
            dismiss();
        } else if (id == R.id.tv_share_picture) {
            if (itemClickListener != null) {
                itemClickListener.onPictureOnClick();
            }
            dismiss();
        }


    }

    /**
     * The listener is read at click time, so it can be set before or after show; returns this for
     * chaining.
     */
    public DialogShare setListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
        return this;
    }

    /**
     * One callback per target, none taking arguments, so any share content must come from the
     * listener's own state.
     */
    public interface OnItemClickListener {
        void onWxOnClick();

        void onWxCircleOnClick();

        void onCopyLinkOnClick();

        void onPictureOnClick();
    }
}
