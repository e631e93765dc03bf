/*
 * Shows one bitmap in a dialog whose content is inflated from a layout. The five-argument
 * constructor stores the bitmap and sets the window's pop-up animation. onCreate later puts the
 * stored bitmap into the layout's image view, so the bitmap must be given at construction. The two
 * shorter constructors leave it null, and each call to show lets a touch outside the dialog close
 * it.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.obrevo.baselibrary.R;

public class MyImageDialog extends Dialog {
    private Window window = null;
    private ImageView iv;
    /**
     * Held from construction until onCreate; it stays null when either shorter constructor is
     * used.
     */
    private Bitmap bms;
    public MyImageDialog(Context context) {
        super(context);
    }

    public MyImageDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The animation is set here, at construction, so it is in place before the first show.
     */
    public MyImageDialog(Context context, int theme,int screenW,int screenH,Bitmap bitmap) {
        super(context, theme);
        windowDeploy(screenW,screenH);
       this.bms=bitmap;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.imagedialogview, null);
        iv = view.findViewById(R.id.imageview_head_big);
        iv.setImageBitmap(bms);
        setContentView(view);
        super.onCreate(savedInstanceState);
    }

    public void windowDeploy(int screenW,int screenH2){
        window = getWindow(); // 得到对话框
        window.setWindowAnimations(R.style.dialog); // 设置窗口弹出动画
        WindowManager.LayoutParams wl = window.getAttributes();
        window.setAttributes(wl);
    }


    @Override
    public void show() {
        setCanceledOnTouchOutside(true);// 设置点击Dialog外部任意区域关闭Dialog
        super.show();
    }

    @Override
    public void dismiss() {

        super.dismiss();
    }
}
