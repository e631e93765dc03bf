/*
 * Security settings screen with three rows: account cancellation and two document pages. The two
 * document rows open CommentWebActivity with a title and a pageUrl extra. Tapping cancellation
 * shows a DialogCommon, and its right-hand button calls SafePresenter.logout because the dialog
 * was opened with type 1. The logout callback then removes the stored token and userId, calls
 * ActivityCollector.finishAll, opens LoginActivity and finishes this screen.
 */
package com.telnolio.caofangge.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.utils.ActivityCollector;
import com.obrevo.baselibrary.activity.CommentWebActivity;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.utils.MMKVUtils;

public class SafeActivity extends AbsBaseActivity<ISafeView, SafePresenter> implements ISafeView {


    @BindView(R.id.rl_cancellation)
    RelativeLayout rlCancellation;

    String token;

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        token = (String) MMKVUtils.get("token", "", false);

    }


    @Override
    protected void onResume() {
        super.onResume();

    }


    @Override
    public void onLoadData(Object object) {

    }

    @Override
    public void onLoadError(String error) {

    }

    @Override
    public void onNetError(String message) {

    }

    /**
     * Removing the saved token and userId means screens that read them, such as
     * PersonInfoActivity's follow check, treat the user as logged out afterwards.
     */
    @Override
    public void logout(Object bean) {
        MMKVUtils.remove("token", false);
        MMKVUtils.remove("userId", false);
        ActivityCollector.finishAll();
        start2Activity(LoginActivity.class);
        finish();
    }


    @OnClick({R.id.rl_cancellation, R.id.rl_private, R.id.rl_server})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            //注销账号
            case R.id.rl_cancellation:
                // Type 1 marks this as the cancellation dialog; only that type makes the right
                // button call logout.
                showDialog("申请注销账号", "当您申请注销账号一周后，我们将按照《中华人民共和国网络安全法》等法律法规的规定，删除或匿名化处理您的个人信息。", "我再想想", "确认注销", 1);
                break;
            //隐私政策
            case R.id.rl_private:
                // Both document rows start the same web activity and differ only in their title
                // and pageUrl extras.
                intent = new Intent(mBaseActivityContext, CommentWebActivity.class);
                intent.putExtra("title", "隐私政策");
                intent.putExtra("pageUrl", "https://m.portal.example/privacypolicy");
                startActivity(intent);
                break;
            //服务协议
            case R.id.rl_server:
                intent = new Intent(mBaseActivityContext, CommentWebActivity.class);
                intent.putExtra("title", "服务协议");
                intent.putExtra("pageUrl", "https://m.portal.example/useragreement");
                startActivity(intent);
                break;
        }
    }


    @Override
    public void initTitle(ImageView ivBack, TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {
        tvTitle.setText("安全中心");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_safe;
    }

    @Override
    protected SafePresenter createPresenter() {
        return new SafePresenter();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Builds and shows a two-button DialogCommon. Each of the three callbacks dismisses it, and
     * only the right button does more, and only when type is 1. The anonymous listener can capture
     * dialogCommon because that local variable is effectively final.
     */
    private void showDialog(String title, String message, String leftStr, String rightStr, int type) {
        DialogCommon dialogCommon = new DialogCommon(mBaseActivityContext);
        dialogCommon.setTitleView(title);
        dialogCommon.setMessageView(message);
        dialogCommon.setListenerButton(leftStr, rightStr, new DialogCommon.OnItemClickListener() {
            @Override
            public void onLeftOnClick() {
                dialogCommon.dismiss();

            }

            @Override
            public void onRightOnClick() {
                dialogCommon.dismiss();
                if (type == 1) {
                    mPresenter.logout();
                }
            }

            @Override
            public void closeDialog() {
                dialogCommon.dismiss();
            }
        });
        dialogCommon.show();
    }

}
