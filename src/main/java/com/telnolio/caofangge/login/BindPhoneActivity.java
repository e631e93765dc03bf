/*
 * Screen that links a phone number to an existing account. It shows the account passed in the
 * launching intent, validates the typed phone and code, and passes requests to BindPhonePresenter,
 * which answers through the IBindPhoneView callbacks sendPhoneCode and login. A successful code
 * request starts a 60-second countdown that locks the get-code button. A successful bind stores
 * the token and user id, opens MainActivity and closes this screen. The countdown timer is the one
 * piece of state shared across callbacks; it is cancelled before a new one starts and when the
 * screen is destroyed.
 */
package com.telnolio.caofangge.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.login.bean.LoginSuccessBean;
import com.telnolio.caofangge.main.MainActivity;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.RegexUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

public class BindPhoneActivity extends AbsBaseActivity<IBindPhoneView, BindPhonePresenter> implements IBindPhoneView {


    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    String account;
    /**
     * Holds the running countdown so it can be cancelled before it is replaced and on destroy; it
     * stays null until the first code request succeeds.
     */
    MyCountDownTimer myCountDownTimer;
    int userId;

    @Override
    public int getLayoutId() {

        return R.layout.activity_bind_phone;
    }

    @Override
    public void initTitle(ImageView ivBack, TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {
        tvTitle.setText("绑定手机");
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        account = getIntent().getStringExtra("account");
        // A missing extra gives 0, and that 0 is still sent as the userId in the bind request.
        userId = getIntent().getIntExtra("userId", 0);
        tvAccount.setText(account);

    }

    @OnClick({R.id.tv_commit, R.id.tv_get_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                initLogin();
                break;
            case R.id.tv_get_code:
                String phone = etPhone.getText().toString();
                // Both checks must pass before a code is requested. The countdown starts only when
                // the presenter reports success, so a failed request leaves the button enabled.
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
        }
    }

    private void initLogin() {
        String phone = etPhone.getText().toString();
        String code = etCode.getText().toString();
        // Checks run in order: phone empty, phone format, code empty. The first failure shows its
        // toast and stops, so each tap shows at most one message.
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
        mPresenter.login(phone, code, userId);
    }


    @Override
    protected BindPhonePresenter createPresenter() {
        return new BindPhonePresenter();
    }

    @Override
    public void onLoadData(Object tData) {

    }


    @Override
    public void onLoadError(String error) {

    }

    @Override
    public void onNetError(String error) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void sendPhoneCode(String data) {
        ToastUtils.showShortToast(data);
        // Cancelling the previous timer stops two countdowns from writing to the same button after
        // a repeated request.
        if (myCountDownTimer != null) {
            myCountDownTimer.cancel();
        }
        // 60000 ms counted in 1000 ms steps. With 45500 ms left the button reads 45秒, because
        // integer division drops the fraction.
        myCountDownTimer = new MyCountDownTimer(60000, 1000);
        myCountDownTimer.start();
    }

    @Override
    public void login(LoginSuccessBean data) {
        ToastUtils.showShortToast("绑定成功！");
        // The user id is stored as a string by concatenation; for example, 42 becomes "42".
        MMKVUtils.put("token", data.getToken(),false);
        MMKVUtils.put("userId", data.getUserId()+"",false);
        // Finishing right after starting MainActivity removes this screen from the back stack.
        start2Activity(MainActivity.class);
        finish();

    }

    @Override
    protected void onDestroy() {
        // Cancelling stops later onTick and onFinish calls, which would otherwise touch the views
        // of a destroyed screen.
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
            // Disabling the button on every tick keeps it locked for the whole countdown until
            // onFinish re-enables it.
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
