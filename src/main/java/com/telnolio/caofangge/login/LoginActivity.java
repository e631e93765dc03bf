/*
 * Runs the login screen, which signs the user in either with an account and password or with a
 * phone number and an SMS code. Button taps go through onClick, which switches modes, toggles
 * password visibility or asks LoginPresenter for a code. initLogin checks the input before the
 * presenter logs in. The presenter answers through the ILoginView callbacks: sendPhoneCode starts
 * a resend countdown, and login either routes to phone binding or stores the session and opens
 * MainActivity. On first launch a terms dialog is shown, and the accepted state is kept in
 * SharedPreferences.
 */
package com.telnolio.caofangge.login;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.LinkMovementMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.login.bean.LoginSuccessBean;
import com.telnolio.caofangge.main.MainActivity;
import com.telnolio.caofangge.utils.ActivityCollector;
import com.obrevo.baselibrary.Env;
import com.obrevo.baselibrary.activity.CommentWebActivity;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogChangeEnv;
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.global.AppData;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.RegexUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class LoginActivity extends AbsBaseActivity<ILoginView, LoginPresenter> implements ILoginView {
    @BindView(R.id.iv_pwd_show_hide)
    ImageView ivPwdShowHide;
    @BindView(R.id.tv_pwd_login)
    TextView tvPwdLogin;
    @BindView(R.id.tv_verification_code_login)
    TextView tvVerificationCodeLogin;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;
    /**
     * Selects which checks initLogin runs and is passed to the presenter: 1 means password login
     * and 2 means code login. It must stay in step with the screen state that initView and the two
     * mode tabs set up.
     */
    int loginType = 2;//默认验证码登陆
    @BindView(R.id.tv_private_rule)
    TextView tvPrivateRule;
    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initTitle(ImageView leftImage, TextView centerText, TextView rightText, TextView rightText2, ImageView rightImage, Toolbar toolbar) {
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter();
    }

    /**
     * One handler serves every listed view id and branches on the clicked view, so a new clickable
     * view needs its id both in this annotation and in the switch.
     */
    @OnClick({R.id.iv_back, R.id.tv_forget_pwd, R.id.iv_pwd_show_hide, R.id.tv_login, R.id.tv_get_code, R.id.tv_pwd_login, R.id.tv_verification_code_login, R.id.tv_register, R.id.tv_change_env})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_forget_pwd:
                start2Activity(ForgetPwdActivity.class);
                break;
            case R.id.iv_pwd_show_hide:
                // isShowPwd being true means the password is currently masked. The first tap
                // therefore switches to HideReturnsTransformationMethod to show plain text and
                // swaps the icon, and the next tap masks it again.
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
            case R.id.tv_login:
                initLogin();
                break;
            case R.id.tv_get_code:
                // The code request checks the same phone rules that initLogin uses for code login,
                // so no request leaves with an empty or badly formed number.
                String phone = etAccount.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtils.showShortToast("请输入手机号码");
                    return;
                }
                if (!RegexUtils.isMobileSimple(phone)) {
                    ToastUtils.showShortToast("请输入正确的手机号码");
                    return;
                }
                mPresenter.sendPhoneCode(phone, 2);
                break;
            case R.id.tv_pwd_login:
                // Password mode shows the password row, hides the code row, asks for an account
                // rather than a phone number and shows the forgot-password link. The active tab is
                // drawn dark at size 14 and the other grey at size 12.
                loginType = 1;
                tvPwdLogin.setTextColor(Color.parseColor("#1D202B"));
                tvPwdLogin.setTextSize(14);
                tvVerificationCodeLogin.setTextColor(Color.parseColor("#9B9B9B"));
                tvVerificationCodeLogin.setTextSize(12);

                rlEtPwd.setVisibility(View.VISIBLE);
                rlEtCode.setVisibility(View.GONE);
                etAccount.setHint("请输入账号");
                tvForgetPwd.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_verification_code_login:
                // Code mode reverses the password-mode layout. The forgot-password link is set
                // INVISIBLE rather than GONE, so it keeps its space and the layout does not shift.
                loginType = 2;
                tvVerificationCodeLogin.setTextColor(Color.parseColor("#1D202B"));
                tvVerificationCodeLogin.setTextSize(14);
                tvPwdLogin.setTextColor(Color.parseColor("#9B9B9B"));
                tvPwdLogin.setTextSize(12);

                rlEtPwd.setVisibility(View.GONE);
                rlEtCode.setVisibility(View.VISIBLE);
                etAccount.setHint("请输入手机号");
                tvForgetPwd.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_register:
                start2Activity(RegisterActivity.class);
                break;
            case R.id.tv_change_env:
                // Each dialog choice points the network layer at another base domain through
                // Env.setDomain and relabels the switch text to match. Closing the dialog changes
                // nothing.
                DialogChangeEnv dialogChangeEnv = new DialogChangeEnv(LoginActivity.this);
                dialogChangeEnv.setListenerButton(new DialogChangeEnv.OnItemClickListener() {
                    @Override
                    public void onFormalOnClick() {
                        Env.setDomain("https://www.app.example/api/rest/");
                        tvChangeEnv.setText("当前正式环境，点击切换");
                    }

                    @Override
                    public void onDevOnClick() {
                        Env.setDomain("https://dev.vendor.example/api/rest/");
                        tvChangeEnv.setText("当前开发环境，点击切换");
                    }

                    @Override
                    public void onTestOnClick() {
                        Env.setDomain("https://test.vendor.example/api/rest/");
                        tvChangeEnv.setText("当前测试环境，点击切换");
                    }

                    @Override
                    public void closeDialog() {
                    }
                });
                dialogChangeEnv.show();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilds the environment label from the value stored under "change_env" each time the
        // screen resumes. If the stored value matches none of the three domains, the label keeps
        // whatever text it already had.
        String changeEnv = (String) MMKVUtils.get("change_env", "", false);
        if (changeEnv.equals("https://www.app.example/api/rest/")) {
            tvChangeEnv.setText("当前正式环境，点击切换");
        } else if (changeEnv.equals("https://dev.vendor.example/api/rest/")) {
            tvChangeEnv.setText("当前开发环境，点击切换");
        } else if (changeEnv.equals("https://test.vendor.example/api/rest/")) {
            tvChangeEnv.setText("当前测试环境，点击切换");
        }
    }

    /**
     * Starts true because the password field begins masked; the show/hide branch in onClick flips
     * it on each tap.
     */
    boolean isShowPwd = true;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.rl_et_pwd)
    RelativeLayout rlEtPwd;
    @BindView(R.id.rl_et_code)
    RelativeLayout rlEtCode;
    @BindView(R.id.tv_forget_pwd)
    TextView tvForgetPwd;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.tv_change_env)
    TextView tvChangeEnv;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back does not return to an earlier screen. It finishes every activity registered with
        // ActivityCollector, this one included, because initView adds it, and it skips the default
        // back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ActivityCollector.finishAll();
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * Validation stops at the first failed rule and shows a toast, so the presenter is called only
     * when every rule for the current loginType passes. The agreement checkbox is checked only in
     * code mode.
     */
    private void initLogin() {
        String account = etAccount.getText().toString();
        String pwd = etPwd.getText().toString();
        String verificationCode = etCode.getText().toString();
        if (loginType == 1) {
            //密码登陆
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShortToast("请输入账号");
                return;
            }
            if (!isValidString(account)) {
                ToastUtils.showShortToast("请勿输入英文与数字以外的字符");
                return;
            }
            // Length is measured in chars, so "abc12" with 5 chars is rejected and 6 to 16 chars
            // pass.
            if (account.length() < 6 || account.length() > 16) {
                ToastUtils.showShortToast("账号名称限制在6-16字内");
                return;
            }
            if (TextUtils.isEmpty(pwd)) {
                ToastUtils.showShortToast("请输入登录密码");
                return;
            }
            if (!isValidString(pwd)) {
                ToastUtils.showShortToast("请勿输入英文与数字以外的字符");
                return;
            }
            if (pwd.length() < 6 || pwd.length() > 16) {
                ToastUtils.showShortToast("密码长度限制在6-16字内");
                return;
            }
            mPresenter.login(account, pwd, loginType);
        } else {
            //验证码登陆
            if (TextUtils.isEmpty(account)) {
                ToastUtils.showShortToast("请输入手机号码");
                return;
            }
            if (!RegexUtils.isMobileSimple(account)) {
                ToastUtils.showShortToast("请输入正确的手机号码");
                return;
            }
            if (TextUtils.isEmpty(verificationCode)) {
                ToastUtils.showShortToast("请输入验证码");
                return;
            }
            if (!cbAgreement.isChecked()) {
                ToastUtils.showShortToast("请勾选以代表确认阅读并同意《隐私政策》与《用户服务协议》");
                return;
            }
            // In code mode the SMS code takes the password's place as the second argument of the
            // same presenter call, and loginType tells the two apart.
            mPresenter.login(account, verificationCode, loginType);
        }
    }

    /*
     * true: 只含英文字母与数字
     * false: 含有其他字符
     * */
    public static boolean isValidString(String text) throws PatternSyntaxException {
        // Strips every character outside ASCII letters and digits, then trims. The result equals
        // the input only when nothing was removed. For example, "abc123" stays "abc123" and
        // returns true, while "abc_12" becomes "abc12" and returns false.
        Pattern pattern = Pattern.compile("[^a-zA-Z0-9]");
        Matcher matcher = pattern.matcher(text);
        String trim = matcher.replaceAll("").trim();
        // An empty string returns true, because nothing is removed. initLogin checks for empty
        // input before it calls this method, so that case never reaches it from there.
        if (trim.equals(text)) {
            return true;
        } else {
            return false;
        }


    }

    @Override
    public void onLoadData(Object bean) {

    }

    /**
     * Drives the get-code button during the resend wait. While it ticks, the button is disabled
     * and shows the whole seconds left, and when it finishes the button is enabled again with
     * retry text.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setEnabled(false);
            // Integer division drops the fraction, so 59500 ms remaining shows as 59 seconds.
            tvGetCode.setText(millisUntilFinished / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            tvGetCode.setText("重新获取");
            tvGetCode.setEnabled(true);
        }
    }

    /**
     * Holds the single running countdown so that sendPhoneCode can replace it and onDestroy can
     * cancel it.
     */
    MyCountDownTimer myCountDownTimer;

    @Override
    public void onLoadError(String errorMsg) {
    }

    @Override
    public void onNetError(String message) {

    }

    @Override
    public void sendPhoneCode(String bean) {
        // Shows the message returned with the code, then restarts the 60-second countdown. Any
        // earlier timer is cancelled first; otherwise two timers would write to the same button
        // and the first one's finish could re-enable it too early.
        ToastUtils.showShortToast(bean);
        //验证码倒计时
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        // Runs for 60 000 ms and ticks every 1 000 ms.
        myCountDownTimer = new MyCountDownTimer(60 * 1000, 1 * 1000);
        myCountDownTimer.start();
    }

    @Override
    public void login(LoginSuccessBean data) {
        // An account without a bound phone is sent to BindPhoneActivity with the typed account and
        // the returned userId. Its token is not stored and this screen stays open, so the user can
        // come back here.
        if (!data.isHaveTelPhone()) {
            Intent intent = new Intent(this, BindPhoneActivity.class);
            intent.putExtra("account", etAccount.getText().toString());
            intent.putExtra("userId", data.getUserId());
            startActivity(intent);
            return;
        }
        ToastUtils.showShortToast("登录成功");
        // userId and token are written to MMKV before MainActivity starts, so the next screen can
        // read the session. This activity then finishes and is not left behind in the stack.
        MMKVUtils.put("userId", data.getUserId() + "", false);
        MMKVUtils.put("token", data.getToken(), false);
        start2Activity(MainActivity.class);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops onTick and onFinish from touching the button views after the
        // activity is destroyed.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
            myCountDownTimer = null;
        }
        super.onDestroy();
    }
    
    /**
     * Builds the first-launch terms dialog. Its message is a spannable text with two bold blue
     * links that each open CommentWebActivity with a title and a page address. The message
     * argument is not used, because the text is built here.
     */
    private void showDialog(String title, String message, String left, String right) {
        //初始化弹窗
        DialogCommon mDialogCommon = new DialogCommon(mBaseActivityContext);
        mDialogCommon.setTitleView(title);

        mDialogCommon.setMessageView(SpannableStringUtils.getBuilder("欢迎使用草方格Square平台。在您使用草方格Square平台各项产品或者服务前请认真阅读并透彻理解")
                .append("《用户协议》").setForegroundColor(Color.parseColor("#1677ff")).setBold()
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        // Setting the highlight color to 0 stops the TextView from painting a
                        // highlight over the link when it is tapped.
                        if (widget instanceof TextView) {
                            ((TextView) widget).setHighlightColor(0);
                        }
                        Intent intent = new Intent(mBaseActivityContext, CommentWebActivity.class);
                        intent.putExtra("title", "用户协议");
                        intent.putExtra("pageUrl", "https://m.app.example/useragreement");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The color is set here as well as through setForegroundColor, because
                        // ClickableSpan paints its own link style; without this override the link
                        // would be underlined.
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);//去掉下划线
                        ds.setColor(Color.parseColor("#1677ff"));
                    }
                })
                .append("和").append("《隐私政策》").setForegroundColor(Color.parseColor("#1677ff")).setBold()
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (widget instanceof TextView) {
                            ((TextView) widget).setHighlightColor(0);
                        }
                        Intent intent = new Intent(mBaseActivityContext, CommentWebActivity.class);
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("pageUrl", "https://m.app.example/privacypolicy");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);//去掉下划线
                        ds.setColor(Color.parseColor("#1677ff"));
                    }
                }).append("，在您充分了解并同意相关条款之后，再开始使用。").create());

        // Cancelling or closing the dialog finishes the activity, so the user cannot reach login
        // without agreeing. Agreeing writes isFirst=false, and initView then skips the dialog on
        // later launches.
        mDialogCommon.setListenerButton(left, right, new DialogCommon.OnItemClickListener() {
            @Override
            public void onLeftOnClick() {
                mDialogCommon.dismiss();
                finish();
            }

            @Override
            public void onRightOnClick() {
                mDialogCommon.dismiss();
                SharedPreferences preferences = getSharedPreferences("jame", MODE_PRIVATE);
                SharedPreferences.Editor editor = preferences.edit();
                editor.putBoolean("isFirst", false);
                // commit writes synchronously, so the flag is saved before anything else runs.
                editor.commit();
            }

            @Override
            public void closeDialog() {
                finish();
            }
        });
        mDialogCommon.show();
    }

    @Override
    public void initView() {
        // Registering with ActivityCollector here is what lets the back key in onKeyDown close
        // this screen together with the others.
        initImmersionBar(R.color.white, true);
        ActivityCollector.addActivity(this);
        // Sets up the same layout as tapping the code-login tab, which matches the default
        // loginType of 2. A change to either place must be made in both.
        tvVerificationCodeLogin.setTextColor(Color.parseColor("#1D202B"));
        tvVerificationCodeLogin.setTextSize(14);

        tvPwdLogin.setTextColor(Color.parseColor("#9B9B9B"));
        tvPwdLogin.setTextSize(12);

        rlEtPwd.setVisibility(View.GONE);
        rlEtCode.setVisibility(View.VISIBLE);
        etAccount.setHint("请输入手机号");
        tvForgetPwd.setVisibility(View.INVISIBLE);
        // The environment switch is shown only when AppData reports debug status, so release users
        // cannot change the backend domain.
        if (AppData.getDebugStatue()) {
            tvChangeEnv.setVisibility(View.VISIBLE);
        } else {
            tvChangeEnv.setVisibility(View.GONE);
        }
        //isFirst=true代表第一次，进入程序会显示隐私弹窗，点击同意后修改标识为已阅读过，SharedPreference会保存已阅读过，此时再进入程序时不会显示弹窗
        if (getSharedPreferences("jame", MODE_PRIVATE).getBoolean("isFirst", true)) {
            showDialog("用户协议和隐私政策", "", "取消", "同意");
        }

        // The note under the login button says unregistered phone numbers are registered on login.
        // Its two links open the same pages as the dialog links, but under different titles.
        tvPrivateRule.setText(SpannableStringUtils.getBuilder("未注册的手机号登录后将自动注册，且代表您已阅读并同意")
                .append("《隐私政策》").setBold().setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (widget instanceof TextView) {
                            ((TextView) widget).setHighlightColor(0);
                        }
                        Intent intent = new Intent(mBaseActivityContext, CommentWebActivity.class);
                        intent.putExtra("title", "隐私政策");
                        intent.putExtra("pageUrl", "https://m.app.example/privacypolicy");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);//去掉下划线
                        ds.setColor(Color.parseColor("#1677ff"));
                    }
                })
                .append("与").append("《用户服务协议》").setBold().setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        if (widget instanceof TextView) {
                            ((TextView) widget).setHighlightColor(0);
                        }
                        Intent intent = new Intent(mBaseActivityContext, CommentWebActivity.class);
                        intent.putExtra("title", "用户服务协议");
                        intent.putExtra("pageUrl", "https://m.app.example/useragreement");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false);//去掉下划线
                        ds.setColor(Color.parseColor("#1677ff"));
                    }
                })
                .create());

        // Without LinkMovementMethod the TextView does not pass touches to its ClickableSpans, and
        // the two policy links would not respond.
        tvPrivateRule.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
