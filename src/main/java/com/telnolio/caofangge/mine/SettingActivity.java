/*
 * Settings screen that shows the app version, hides logout and password entry when no token is
 * stored, and shows whether a transaction password has been set. Rows open the about, password,
 * safety and version screens. The exit button asks for confirmation and, on confirm, calls the
 * presenter; the view callbacks then clear the stored session and return to login. State comes
 * from MMKV: the token in initView and is_set_pwd on each onResume.
 */
package com.telnolio.caofangge.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.utils.ActivityCollector;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.utils.MMKVUtils;

public class SettingActivity extends AbsBaseActivity<ISettingView, SettingPresenter> implements ISettingView {
    @BindView(R.id.iv_tips_red_point_new_version)
    ImageView ivTipsRedPointNewVersion;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.rl_pwd)
    RelativeLayout rlPwd;
    @BindView(R.id.rl_version)
    RelativeLayout rlVersion;
    String token;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_pwd_status)
    TextView tvPwdStatus;
    @BindView(R.id.tv_version_name)
    TextView tvVersionName;

    @Override
    public int getLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        this.tvVersionName.setText("版本V" + AppUtils.getAppVersionName());
        // TextUtils.isEmpty treats null and "" alike, so either counts as logged out.
        this.token = (String) MMKVUtils.get("token", "", false);
        // Exit and password settings are only shown to logged-in users
        if (TextUtils.isEmpty(this.token)) {
            // 8 is View.GONE, which removes both views from the layout; 0 below is View.VISIBLE.
            this.tvExit.setVisibility(8);
            this.rlPwd.setVisibility(8);
            return;
        }
        this.tvExit.setVisibility(0);
        this.rlPwd.setVisibility(0);
    }

    /**
     * Rechecked on every resume rather than once in initView, so returning from SetPwdActivity
     * after a successful save shows 已设置 at once; only the exact string "1" counts as set.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if ("1".equals(MMKVUtils.get("is_set_pwd", "", false))) {
            this.tvPwdStatus.setText("已设置");
        } else {
            this.tvPwdStatus.setText("未设置");
        }
    }

    /**
     * tv_exit opens the dialog with type 2, so confirming it calls logoff; rl_pwd is reachable
     * only when visible, that is, when a token is stored.
     */
    @OnClick({R.id.rl_pwd, R.id.rl_version, R.id.rl_about, R.id.rl_safe, R.id.tv_exit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_about:
                startActivity(new Intent(this, AboutActivity.class));
                return;
            case R.id.rl_pwd:
                startActivity(new Intent(this, SetPwdActivity.class));
                return;
            case R.id.rl_safe:
                startActivity(new Intent(this, SafeActivity.class));
                return;
            case R.id.rl_version:
                startActivity(new Intent(this, VersionActivity.class));
                return;
            case R.id.tv_exit:
                showDialog("是否退出？", "", "取消", "确定", 2);
                return;
            default:
                return;
        }
    }

    @Override
    public void initTitle(ImageView imageView, TextView textView, TextView textView2, TextView textView3, ImageView imageView2, Toolbar toolbar) {
        textView2.setText("设置");
    }

    @Override
    protected SettingPresenter createPresenter() {
        return new SettingPresenter();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
    }

    // type 1 logs out, type 2 logs off when the right button is confirmed
    private void showDialog(String title, String message, String leftText, String rightText, final int type) {
        final DialogCommon dialogCommon = new DialogCommon(this.mBaseActivityContext);
        dialogCommon.setTitleView(title);
        dialogCommon.setMessageView(message);
        dialogCommon.setListenerButton(leftText, rightText, new DialogCommon.OnItemClickListener() {
            @Override
            public void onLeftOnClick() {
                dialogCommon.dismiss();
            }

            // Dismisses before dispatching, so the dialog closes whatever the request does; type
            // values other than 1 and 2 only dismiss.
            @Override
            public void onRightOnClick() {
                dialogCommon.dismiss();
                int dialogType = type;
                if (dialogType == 1) {
                    SettingActivity.this.mPresenter.logout();
                } else if (dialogType != 2) {
                } else {
                    SettingActivity.this.mPresenter.logoff();
                }
            }

            @Override
            public void closeDialog() {
                dialogCommon.dismiss();
            }
        });
        dialogCommon.show();
    }

    /**
     * Clears token and userId, finishes the activities ActivityCollector tracks, opens
     * LoginActivity and finishes this one; the response object is not read.
     */
    @Override
    public void logoff(Object obj) {
        MMKVUtils.remove("token", false);
        MMKVUtils.remove("userId", false);
        ActivityCollector.finishAll();
        start2Activity(LoginActivity.class);
        finish();
    }

    /**
     * Performs the same teardown as logoff, in the same order, and likewise ignores its argument.
     */
    @Override
    public void logout(Object obj) {
        MMKVUtils.remove("token", false);
        MMKVUtils.remove("userId", false);
        ActivityCollector.finishAll();
        start2Activity(LoginActivity.class);
        finish();
    }

    @Override
    public void onLoadData(Object obj) {
    }

    @Override
    public void onLoadError(String str) {
    }

    @Override
    public void onNetError(String str) {
    }
}
