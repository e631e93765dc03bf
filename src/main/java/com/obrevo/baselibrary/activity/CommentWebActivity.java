/*
 * Shows a web page in an in-app WebView. It reads the title and URL from the launching intent,
 * keeps http(s) navigation inside the view and hands other schemes to the system. Back presses
 * walk the page history before they close the screen.
 */
package com.obrevo.baselibrary.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.obrevo.baselibrary.R;
import com.obrevo.baselibrary.base.BaseActivity;

/**
 * 通用网页：标题取"title"，没有时用网页标题；加载"pageUrl"
 */
public class CommentWebActivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_web);
        final TextView tvTitle = findViewById(R.id.tv_title);
        String title = getIntent().getStringExtra("title");
        // A null title leaves the bar blank until the page's own title fills it.
        tvTitle.setText(title);
        findViewById(R.id.rl_back).setOnClickListener(v -> onBackPressed());

        webView = findViewById(R.id.webview);
        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage let script-driven pages work. Wide viewport with overview
        // mode fits wide pages to the screen width.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDefaultTextEncodingName("utf-8");
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http(s)在本页打开，其它scheme(支付宝、微信等)交给系统
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                // If no installed app handles the scheme, startActivity throws and the exception
                // is only logged. Returning true still stops the WebView from trying to load it.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }
        });
        // The page title is used only when the intent gave none, so an explicit title is never
        // overwritten.
        if (TextUtils.isEmpty(title)) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String pageTitle) {
                    tvTitle.setText(pageTitle);
                }
            });
        }
        webView.loadUrl(getIntent().getStringExtra("pageUrl"));
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView is released before the activity tears down and must not be touched after
        // this.
        webView.destroy();
        super.onDestroy();
    }
}
