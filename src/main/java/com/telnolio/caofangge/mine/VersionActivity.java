/*
 * Shows the installed app version and asks the server, through VersionPresenter, for the current
 * version. Depending on the answer it shows either a tip that opens a download link or the llNew
 * view. initView starts the request, and the presenter's success callback calls getAppVersion on
 * the main thread.
 */
package com.telnolio.caofangge.mine;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.VersionBean;
import com.obrevo.baselibrary.base.AbsBaseActivity;

public class VersionActivity extends AbsBaseActivity<IVersionView, VersionPresenter> implements IVersionView {

    @BindView(R.id.tv_version)
    TextView tvVersion;

    @BindView(R.id.ll_new)
    LinearLayout llNew;

    @BindView(R.id.tv_new_version_tip)
    TextView tvNewVersionTip;

    /**
     * The three loading callbacks are left empty, so errors reported through them change nothing
     * on this screen.
     */
    @Override
    public void onLoadData(Object o) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onNetError(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        tvVersion.setText("草方格V" + AppUtils.getAppVersionName());
        // Both the displayed text and the request use the same installed version name; 1 is passed
        // through as the request's type.
        mPresenter.getAppVersion(1,AppUtils.getAppVersionName());
    }

    @Override
    public void initTitle(ImageView ivLeft, TextView tvLeftTitle, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {
        tvTitle.setText("版本信息");
    }

    @Override
    protected VersionPresenter createPresenter() {
        return new VersionPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void getAppVersion(VersionBean versionBean) {
        // A response without data is handled the same way as a matching version: llNew is shown
        // and the tip stays hidden.
        if(versionBean == null){
            llNew.setVisibility(View.VISIBLE);
        }else {
            // This is a plain string comparison, so any difference shows the tip. For example,
            // installed "1.2.0" against server "1.3.0" shows the tip, and "1.2.0" against "1.2.0"
            // shows llNew.
            if(!AppUtils.getAppVersionName().equals(versionBean.getVersion())){
                tvNewVersionTip.setVisibility(View.VISIBLE);
                tvNewVersionTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the server-supplied URL with the generic view action, letting the
                        // system pick a handler.
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(versionBean.getUrl())));
                    }
                });
            }else {
                llNew.setVisibility(View.VISIBLE);
            }
        }
    }
}
