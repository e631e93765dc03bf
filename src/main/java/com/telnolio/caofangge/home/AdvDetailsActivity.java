/*
 * Shows one announcement. initView asks AdvPresenter.getHomeAdvDetail for the id passed in the
 * intent. The getHomeAdvDetail callback fills the title and time views and renders the HTML
 * content in a WebView. Links inside that content are split by scheme: http and https load in the
 * WebView, and anything else goes to the system through an ACTION_VIEW intent. getAdvPage belongs
 * to the shared IAdvView contract and does nothing here.
 */
package com.telnolio.caofangge.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.home.bean.AdvListBean;
import com.telnolio.caofangge.home.bean.HomeAdvBean;
import com.obrevo.baselibrary.base.AbsBaseActivity;

public class AdvDetailsActivity extends AbsBaseActivity<IAdvView, AdvPresenter> implements IAdvView {

    @BindView(R.id.tv_name)
    TextView tvTitle;
    @BindView(R.id.tv_down_time)
    TextView tvDownTime;
    @BindView(R.id.webview)
    WebView webview;

    @Override
    public int getLayoutId() {
        return R.layout.activity_adv_details;
    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onNetError(String error) {

    }

    @Override
    public void initTitle(ImageView leftIv, TextView leftTv, TextView titleTv, TextView rightTv, ImageView rightIv, Toolbar toolbar) {

        titleTv.setText("详情");
    }

    @Override
    public void initView() {

        initImmersionBar(R.color.white, false);
        // A missing "id" extra requests id 0.
        mPresenter.getHomeAdvDetail(getIntent().getIntExtra("id", 0));

    }

    @Override
    protected AdvPresenter createPresenter() {
        return new AdvPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields after the base setup; getHomeAdvDetail writes to them.
        ButterKnife.bind(this);
    }

    @Override
    public void getHomeAdvDetail(HomeAdvBean bean) {
        if (bean != null) {
            tvTitle.setText(bean.getTitle());
            // The creation time is shown in the tv_down_time view.
            tvDownTime.setText(bean.getCreateTime());
            WebSettings settings = null;
            settings = webview.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            // Wide viewport together with overview mode makes the page start scaled to the screen
            // width.
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setDefaultTextEncodingName("utf-8");
            // 启用 DOM 存储
            settings.setDomStorageEnabled(true);
            // 允许 JavaScript 自动打开新窗口
            settings.setJavaScriptCanOpenWindowsAutomatically(true);

            webview.requestFocus();

            webview.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Web links stay inside this WebView.
                    if (url.startsWith("http://") || (url.startsWith("https://"))) {
                        view.loadUrl(url);
                        return false;
                    }
                    // Other schemes go to whatever app handles them; if none does, the exception
                    // is printed and the link is ignored. Returning true keeps the WebView from
                    // loading it.
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                }

            });

            // With a null base URL, relative links in the HTML have no base to resolve against.
            webview.loadDataWithBaseURL(null, bean.getContent(), "text/html; charset=utf-8", "utf-8", null);
        }
    }

    @Override
    public void getAdvPage(AdvListBean bean) {
    }
}
