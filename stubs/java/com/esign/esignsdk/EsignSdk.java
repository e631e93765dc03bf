// Stand-in for the e-sign SDK (com.esign.esignsdk, unserved): only what this app calls.
package com.esign.esignsdk;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.esign.esignsdk.data.AuthEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Opens the identity-check H5 page full screen in a WebView. When the page leads to a url of the
 * scheme set by setRealScheme, an AuthEvent is posted on EventBus. The e-sign service itself is
 * not rebuilt: key and license are not checked.
 */
public class EsignSdk {
    private static final EsignSdk INSTANCE = new EsignSdk();
    private String realScheme;
    private Dialog h5;

    public static EsignSdk getInstance() {
        return INSTANCE;
    }

    public void init(String key, String license) {
    }

    public void setRealScheme(String scheme) {
        realScheme = scheme;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void startH5Activity(Activity activity, String url) {
        finishH5Activity();
        WebView web = new WebView(activity);
        web.getSettings().setJavaScriptEnabled(true);
        web.getSettings().setDomStorageEnabled(true);
        web.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String u) {
                if (realScheme != null && u.startsWith(realScheme + ":")) {
                    EventBus.getDefault().post(new AuthEvent());
                    return true;
                }
                return !u.startsWith("http");
            }
        });
        h5 = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        h5.setContentView(web);
        h5.setOnDismissListener(d -> web.destroy());
        h5.show();
        web.loadUrl(url);
    }

    public void finishH5Activity() {
        if (h5 != null && h5.isShowing()) h5.dismiss();
        h5 = null;
    }
}
