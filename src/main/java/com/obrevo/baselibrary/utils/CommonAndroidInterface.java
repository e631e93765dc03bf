/*
 * A bridge object exposed to JavaScript in an AgentWeb page. Each @JavascriptInterface method
 * turns a page call into a Message sent to the supplied Handler: what=1 carries a "url" string for
 * saving a picture, and what=2 signals a payment result with an empty Bundle. WebView calls these
 * methods on its own JavaScript thread, so going through the Handler moves the work onto the
 * Handler's thread, where its owner decides what each code does.
 */
package com.obrevo.baselibrary.utils;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.webkit.JavascriptInterface;

import com.just.agentweb.AgentWeb;

public class CommonAndroidInterface {

    /**
     * Must be non-null, because both bridge methods dereference it on every call.
     */
    private Handler handler;
    private AgentWeb agent;
    private Context context;

    public CommonAndroidInterface(AgentWeb agent, Context context, Handler handler) {
        this.agent = agent;
        this.context = context;
        this.handler = handler;
    }

    @JavascriptInterface
    public void savePicToAlbum(String url) {
        LogUtils.d("保存二维码");
        // obtainMessage takes a pooled Message already targeted at this handler.
        Message m = handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        m.setData(bundle);
        m.what = 1;
        handler.sendMessage(m);
    }

    @JavascriptInterface
    public void payResultBack() {
        Message m = handler.obtainMessage();
        Bundle bundle = new Bundle();
        m.setData(bundle);
        m.what = 2;
        handler.sendMessage(m);
    }
}
