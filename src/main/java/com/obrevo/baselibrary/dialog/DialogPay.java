/*
 * A dialog shell that only applies the shared dialog theme. Whoever creates it supplies the
 * content.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;

import com.obrevo.baselibrary.R;

/**
 * 支付对话框
 */
public class DialogPay extends Dialog {

    public DialogPay(Context context) {
        super(context, R.style.dialog);
    }
}
