/*
 * One edit screen serves both nickname and description changes, chosen by the from extra, which is
 * also shown as the title. On commit the text is checked against the limit for that mode. If it
 * passes, it is sent through the presenter's two-argument updateUser, with type 1 for nickname or
 * 2 for description. The server's reply is shown as a toast and the screen closes.
 */
package com.telnolio.caofangge.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolio.caofangge.R;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.utils.ToastUtils;

public class UpdateUserInfoActivity extends AbsBaseActivity<IUpdatePersonInfoView, UpdatePersonInfoPresenter> implements IUpdatePersonInfoView {
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Must equal one of the two strings compared in onClick, as sent by UserInfoActivity, or
     * commit does nothing.
     */
    String title;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_user_info;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        title = getIntent().getStringExtra("from");
        tvTitle.setText(title);
        // Prefills the current value so the user edits it rather than retyping it.
        etContent.setText(getIntent().getStringExtra("content"));
    }

    @Override
    public void initTitle(ImageView ivLeftIcon, TextView tvLeftText, TextView tvTitle, TextView tvRightText, ImageView ivRightIcon, Toolbar toolbar) {

    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String e) {

    }

    @Override
    public void onNetError(String msg) {

    }

    @OnClick({R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                String content = etContent.getText().toString();
                if ("修改简介".equals(title)) {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShortToast("请输入简介");
                    } else if (content.length() > 300) {
                        ToastUtils.showShortToast("简介长度限制为1-300字");
                    } else {
                        mPresenter.updateUser(2, content);
                    }
                } else if ("修改昵称".equals(title)) {
                    if (TextUtils.isEmpty(content)) {
                        ToastUtils.showShortToast("请输入昵称");
                    } else if (content.length() > 20) {
                        ToastUtils.showShortToast("昵称长度为1-20字");
                    } else {
                        mPresenter.updateUser(1, content);
                    }
                }
                break;
        }
    }

    @Override
    protected UpdatePersonInfoPresenter createPresenter() {
        return new UpdatePersonInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * No avatar is set from this screen, so the upload callback has nothing to do.
     */
    @Override
    public void uploader(String data) {

    }

    @Override
    public void updateUser(String data) {
        // Unlike the avatar screen, the message shown comes from the server's data field.
        ToastUtils.showShortToast(data);
        finish();
    }
}
