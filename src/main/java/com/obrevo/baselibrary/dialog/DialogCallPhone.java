/*
 * A dialog shell that only applies the shared dialog theme. Whoever creates it supplies the
 * content.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;

import com.obrevo.baselibrary.R;

/**
 * 拨打电话对话框
 */
public class DialogCallPhone extends Dialog {

    public DialogCallPhone(Context context) {
        super(context, R.style.dialog);
    }
}
