/*
 * Password-reset screen. It validates a phone number and asks ForgetPwdPresenter for a code, then
 * validates the phone, the code and two password entries before submitting the reset. The
 * presenter answers through modifyPassWordSendCode, which starts a 60-second countdown that locks
 * the get-code button, and modifyPassWord, which shows a success toast and closes the screen. Two
 * flags track the visibility toggle of each password field, and the countdown timer is cancelled
 * before it is replaced and on destroy.
 */
package com.telnolio.caofangge.login;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.utils.ClickUtils;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.utils.RegexUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class ForgetPwdActivity extends AbsBaseActivity<IForgetPwdView, ForgetPwdPresenter> implements IForgetPwdView {
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.iv_pwd_show_hide)
    ImageView ivPwdShowHide;
    @BindView(R.id.et_second_pwd)
    EditText etSecondPwd;
    @BindView(R.id.iv_second_pwd_show_hide)
    ImageView ivSecondPwdShowHide;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Each flag is true when the next tap on its eye icon will show the text in plain; the two
     * fields toggle independently.
     */
    boolean isShowPwd = true;
    boolean isShowSecondPwd = true;
    MyCountDownTimer myCountDownTimer;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_pwd;
    }


    @Override
    public void initTitle(ImageView ivBack, TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {
        tvTitle.setText("忘记密码");
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
    }

    @OnClick({R.id.tv_commit, R.id.tv_get_code, R.id.iv_pwd_show_hide, R.id.iv_second_pwd_show_hide})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_pwd_show_hide:
                // Showing the text swaps in HideReturnsTransformationMethod and the show icon; the
                // else branch restores PasswordTransformationMethod masking and the hide icon.
                if (isShowPwd) {
                    isShowPwd = false;
                    ivPwdShowHide.setImageResource(R.mipmap.icon_input_show_logo);
                    etPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isShowPwd = true;
                    ivPwdShowHide.setImageResource(R.mipmap.icon_input_hide_logo);
                    etPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.iv_second_pwd_show_hide:
                // Same toggle as above, applied to the confirmation field with its own flag.
                if (isShowSecondPwd) {
                    isShowSecondPwd = false;
                    ivSecondPwdShowHide.setImageResource(R.mipmap.icon_input_show_logo);
                    etSecondPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isShowSecondPwd = true;
                    ivSecondPwdShowHide.setImageResource(R.mipmap.icon_input_hide_logo);
                    etSecondPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;

            case R.id.tv_commit:
                // initcommit runs only when ClickUtils.isFastClick returns true; otherwise the tap
                // is ignored.
                if (ClickUtils.isFastClick()) {
                    initcommit();
                }

                break;
            case R.id.tv_get_code:
                String phone = etPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast("请输入手机号码");
                    return;
                }
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils.showShortToast("请输入正确的手机号码");
                    return;
                }
                // The countdown starts only when the presenter reports success, so a failed
                // request leaves the button enabled.
                mPresenter.modifyPassWordSendCode(phone);
                break;
        }
    }

    @Override
    protected ForgetPwdPresenter createPresenter() {
        return new ForgetPwdPresenter();
    }

    @Override
    public void onLoadData(Object tData) {

    }


    private void initcommit() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        String pwd = etPwd.getText().toString();
        String secondPwd = etSecondPwd.getText().toString();
        // Checks run in a fixed order and stop at the first failure, so each tap shows one toast.
        // The order is: phone empty, phone format, code, then each password's presence, characters
        // and length, and finally whether the two match.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShortToast("请输入手机号码");
            return;
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShortToast("请输入正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShortToast("请输入密码");
            return;
        }
        // Characters are checked before length: "abc1!" fails here, while "abc12" passes this
        // check and then fails the 6–16 length check below.
        if (!isValidString(pwd)) {
            ToastUtils.showShortToast("密码仅支持英文大小写字母、数字组合，最少6位，不超过16位。");

            return;
        }
        // Both bounds are inclusive: 6 and 16 characters pass, 5 and 17 fail.
        if (!(pwd.length() >= 6 && pwd.length() <= 16)) {
            ToastUtils.showShortToast("密码长度限制在6-16字内");
            return;
        }
        if (TextUtils.isEmpty(secondPwd)) {
            ToastUtils.showShortToast("请再次输入密码");
            return;
        }
        if (!isValidString(secondPwd)) {
            ToastUtils.showShortToast("密码仅支持英文大小写字母、数字组合，最少6位，不超过16位。");

            return;
        }
        if (!((secondPwd.length() >= 6 && secondPwd.length() <= 16))) {
            ToastUtils.showShortToast("密码长度限制在6-16字内");
            return;
        }
        // Equality is checked last, after each entry has passed on its own; both values are still
        // sent to the presenter.
        if (!pwd.equals(secondPwd)) {
            ToastUtils.showShortToast("两次密码输入不一致");
            return;
        }

        mPresenter.modifyPassWord(phone, code, pwd, secondPwd);
    }

    /**
     * Removes every character outside a-z, A-Z and 0-9, trims the result and compares it with the
     * input. Any other character, including spaces or non-ASCII letters, makes the strings differ
     * and returns false; for example, "ab 12" becomes "ab12", which does not match. An empty
     * string returns true; callers reject empty input before calling. The pattern is compiled anew
     * on each call.
     */
    public static boolean isValidString(String input) throws PatternSyntaxException {
        String pattern = "[^a-zA-Z0-9]";
        Pattern p = Pattern.compile(pattern);
        Matcher m = p.matcher(input);
        String result = m.replaceAll("").trim();

        return result.equals(input);
    }

    @Override
    public void onLoadError(String error) {

    }


    @Override
    public void onNetError(String error) {
    }

    @Override
    public void modifyPassWordSendCode(Boolean data) {
        // Cancels any running countdown so that only one timer updates tvGetCode.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        // 60000 ms counted in 1000 ms steps; with 30400 ms left the button shows 30秒.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        myCountDownTimer.start();
    }

    @Override
    public void modifyPassWord(Boolean data) {
        // Closing the screen returns to the previous one, and onDestroy cancels the countdown.
        ToastUtils.showShortToast("密码修改成功");
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops later ticks from writing to the button of a destroyed screen.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        super.onDestroy();
    }

    private class MyCountDownTimer extends CountDownTimer {


        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // The button stays disabled for the whole countdown; only onFinish re-enables it and
            // sets the retry label.
            tvGetCode.setEnabled(false);
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");

        }

        @Override
        public void onFinish() {
            tvGetCode.setText("重新获取");
            tvGetCode.setEnabled(true);
        }
    }




}
