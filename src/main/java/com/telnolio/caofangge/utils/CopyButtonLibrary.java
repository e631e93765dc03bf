/*
 * Copies a stored string to the system clipboard and shows a short toast; the context and text are
 * fixed at construction, and the copy happens only when init is called.
 */
package com.telnolio.caofangge.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import com.obrevo.baselibrary.utils.ToastUtils;

/**
 * 复制文字到剪贴板
 */
public class CopyButtonLibrary {
    private final Context context;
    private final String text;

    public CopyButtonLibrary(Context context, String text) {
        this.context = context;
        this.text = text;
    }

    public void init() {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "text" only describes the clip; the clipboard content is the text field.
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtils.showShortToast("复制成功");
    }
}
