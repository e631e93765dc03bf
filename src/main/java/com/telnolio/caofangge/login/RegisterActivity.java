/*
 * Registers an account from a phone number, an SMS code and a password. initView binds the three
 * inputs and both buttons. The get-code button checks the phone and asks the presenter to send a
 * code; the presenter answers through sendPhoneCode, which starts a 60-second countdown on that
 * button. The register button runs the local checks and, when all pass, shows loadDialog and hands
 * it to the presenter, whose success callback dismisses it, toasts and closes the screen.
 * onDestroy cancels any running countdown.
 */
package com.telnolio.caofangge.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.login.bean.RegisterSuccessBean;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.LoadDialog;
import com.obrevo.baselibrary.utils.RegexUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

/**
 * 注册: 手机号 + 短信验证码 + 密码
 */
public class RegisterActivity extends AbsBaseActivity<IRegisterView, RegisterPresenter> implements IRegisterView {
    EditText etPhone;
    EditText etCode;
    EditText etPwd;
    TextView tvGetCode;
    LoadDialog loadDialog;
    /**
     * Null until the first code is sent. At most one timer lives at a time, because sendPhoneCode
     * cancels the old one before replacing it.
     */
    CountDownTimer countDownTimer;

    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    public void initTitle(ImageView ivBack, TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {
        tvTitle.setText("注册");
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        etPwd = findViewById(R.id.et_pwd);
        tvGetCode = findViewById(R.id.tv_get_code);
        // Created once here and reused: register() passes this same dialog to the presenter on
        // every attempt.
        loadDialog = new LoadDialog(this, false, "请稍等");
        tvGetCode.setOnClickListener(v -> {
            String phone = etPhone.getText().toString();
            if (!RegexUtils.isMobileSimple(phone)) {
                ToastUtils.showShortToast("请输入正确的手机号码");
                return;
            }
            mPresenter.sendPhoneCode(phone, 1);
        });
        findViewById(R.id.tv_register).setOnClickListener(v -> register());
    }

    /**
     * Checks run in the order phone, code, password, and the first failure toasts and returns
     * without sending a request. A 5- or 17-character password fails on length before
     * isValidString is ever called, since the || chain stops at the first true test.
     */
    private void register() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String pwd = etPwd.getText().toString();
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入验证码");
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 16 || !ForgetPwdActivity.isValidString(pwd)) {
            ToastUtils.showShortToast("密码仅支持英文大小写字母、数字组合，最少6位，不超过16位。");
            return;
        }
        loadDialog.show();
        // The dialog is shown before the call so it covers the request;
        // register(RegisterSuccessBean) dismisses it on success.
        mPresenter.register("86", phone, code, pwd, "", loadDialog);
    }

    @Override
    protected RegisterPresenter createPresenter() {
        return new RegisterPresenter();
    }

    @Override
    public void sendPhoneCode(String data) {
        ToastUtils.showShortToast(data);
        // The button is disabled only once the presenter reports the code as sent, not at the
        // moment it is tapped.
        tvGetCode.setEnabled(false);
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division floors the remaining time, e.g. 45300 ms left shows 45s.
                tvGetCode.setText(millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                // Runs after the full 60,000 ms and restores the label and the click.
                tvGetCode.setEnabled(true);
                tvGetCode.setText("获取验证码");
            }
        }.start();
    }

    @Override
    public void register(RegisterSuccessBean registerSuccessBean) {
        loadDialog.dismiss();
        ToastUtils.showShortToast("注册成功");
        finish();
    }

    @Override
    public void onLoadData(Object bean) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onNetError(String msg) {
        ToastUtils.showShortToast(msg);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick and onFinish calls from writing to views of a destroyed
        // activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }
}
