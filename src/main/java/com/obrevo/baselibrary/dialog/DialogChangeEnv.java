/*
 * Bottom-sheet style dialog offering three environment choices and a cancel option. The
 * constructor pins the window full-width to the bottom of the screen. The layout is inflated only
 * in onCreate, on first show, so setListenerButton may be called before show(). Each choice calls
 * the matching listener method and then dismisses.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.obrevo.baselibrary.R;

public class DialogChangeEnv extends Dialog implements View.OnClickListener  {

    private Context mContext;
    private OnItemClickListener itemClickListener;


    public DialogChangeEnv(Context context) {
        super(context, R.style.dialog);
        mContext = context;
        init();
    }

    private void init() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            // Clears the decor view's padding so that the MATCH_PARENT width reaches the screen
            // edges.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated here rather than in the constructor, so the views exist only once the dialog is
        // first shown.
        setContentView(R.layout.dialog_change_env);
        initView();
    }

    private void initView() {
        this.findViewById(R.id.tv_formal).setOnClickListener(this);
        this.findViewById(R.id.tv_dev).setOnClickListener(this);
        this.findViewById(R.id.tv_test).setOnClickListener(this);
        this.findViewById(R.id.tv_cancel).setOnClickListener(this);
    }

    public DialogChangeEnv setListenerButton(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        // Every choice dismisses after its callback, so the dialog closes even when no listener
        // was set; a missing listener only skips the callback.
        int i = v.getId();
        if (i == R.id.tv_formal) {// 正式环境
            if (this.itemClickListener != null) {
                itemClickListener.onFormalOnClick();
            }
            dismiss();
        } else if (i == R.id.tv_dev) {// 开发环境
            if (this.itemClickListener != null) {
                itemClickListener.onDevOnClick();
            }
            dismiss();
        } else if (i == R.id.tv_test) {// 测试环境
            if (this.itemClickListener != null) {
                itemClickListener.onTestOnClick();
            }
            dismiss();
        } else if (i == R.id.tv_cancel) {// 取消
            // Cancel dismisses without calling the listener.
            dismiss();
        }
    }

    /**
     * __OnItemClickListener
     */
    public interface OnItemClickListener {

        void onFormalOnClick();

        void onDevOnClick();

        void onTestOnClick();

        void closeDialog();
    }
}
