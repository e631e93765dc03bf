/*
 * Shows a web page inside a WebView. onCreate binds views with ButterKnife, sets the title from
 * the "title" extra, enables JavaScript and DOM storage, keeps navigation inside the view and
 * loads the "url" extra. Back steps through the page history before leaving the screen, and
 * onDestroy releases the ButterKnife binding.
 */
package com.telnolio.caofangge.mine;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telnolio.caofangge.R;
import com.obrevo.baselibrary.base.BaseActivity;

/**
 * 支付等网页: 加载 "url", 标题取 "title", 右上角关闭
 */
public class MyWebviewActivity extends BaseActivity {
    @BindView(R.id.webview)
    WebView webview;
    @BindView(R.id.imv_close)
    ImageView imvClose;
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_webview);
        unbinder = ButterKnife.bind(this);
        ((TextView) findViewById(R.id.tv_title)).setText(getIntent().getStringExtra("title"));
        imvClose.setOnClickListener(v -> finish());
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // A plain WebViewClient makes followed links load inside this WebView instead of being
        // handed to another app.
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    public void onBackPressed() {
        if (webview.canGoBack()) {
            // Goes back one page while history exists; only at the first page does back close the
            // screen.
            webview.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }
}
