/*
 * Lets the user set a transaction password after passing a Geetest captcha and entering a
 * verification code. Tapping get-code starts the custom flow, and the SDK's button callback asks
 * SetPwdPresenter for captcha parameters. regCode feeds these back to show the challenge, and the
 * dialog result goes to commonSendValidateCode, whose success starts a 60-second countdown on the
 * button. Commit checks the fields locally, then calls modifyTxPassword. Success stores is_set_pwd
 * in MMKV, which SettingActivity reads, and opens WithdrawalResultActivity. The Geetest objects
 * built in initView are shared by these callbacks and torn down in onDestroy.
 */
package com.telnolio.caofangge.mine;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.geetest.sdk.GT3ConfigBean;
import com.geetest.sdk.GT3ErrorBean;
import com.geetest.sdk.GT3GeetestUtils;
import com.geetest.sdk.GT3Listener;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.bean.VerifyBean;
import com.telnolio.caofangge.utils.ClickUtils;
import com.telnolio.caofangge.utils.RiskTypeEnum;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.global.ContextUtils;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPwdActivity extends AbsBaseActivity<ISetPwdView, SetPwdPresenter> implements ISetPwdView {
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_second_pwd)
    EditText etSecondPwd;
    GT3ConfigBean gt3ConfigBean;
    /**
     * Built once in initView; onClick and regCode use it without a null check, so they rely on
     * initView having run, while onConfigurationChanged and onDestroy check for null.
     */
    GT3GeetestUtils gt3GeetestUtils;
    /**
     * Null until the first successful code request, then replaced on each later one.
     */
    MyCountDownTimer myCountDownTimer;
    private RiskTypeEnum riskTypeEnum = RiskTypeEnum.SLIDE;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pwd;
    }

    /**
     * Sets up the Geetest config and listener and calls init before any click can start the flow;
     * both timeouts are 10000 ms and touches outside the dialog do not cancel it.
     */
    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        this.gt3GeetestUtils = new GT3GeetestUtils(this);
        this.gt3ConfigBean = new GT3ConfigBean();
        this.gt3ConfigBean.setPattern(1);
        this.gt3ConfigBean.setCanceledOnTouchOutside(false);
        this.gt3ConfigBean.setLang(null);
        this.gt3ConfigBean.setTimeout(10000);
        this.gt3ConfigBean.setWebviewTimeout(10000);
        this.gt3ConfigBean.setListener(new GT3Listener() {
            @Override
            public void onDialogReady(String str) {
                Log.e("验证回调", "GT3BaseListener-->onDialogReady-->" + str);
            }

            @Override
            public void onReceiveCaptchaCode(int i) {
                Log.e("验证回调", "GT3BaseListener-->onReceiveCaptchaCode-->" + i);
            }

            // Receives the captcha result as a JSON string; the work is posted 500 ms later on a
            // Handler bound to the calling thread's looper, and unparseable JSON only logs and
            // stops, so no code is requested.
            @Override
            public void onDialogResult(final String result) {
                Log.e("验证回调", "GT3BaseListener-->onDialogResult-->" + result);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        SetPwdActivity.this.gt3GeetestUtils.dismissGeetestDialog();
                        JSONObject resultJson = null;
                        try {
                            resultJson = new JSONObject(result);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (resultJson == null) {
                            return;
                        }
                        // optString yields an empty string for an absent key, so a missing field
                        // reaches the emptiness test below instead of throwing.
                        String challenge = resultJson.optString("geetest_challenge");
                        String seccode = resultJson.optString("geetest_seccode");
                        String validate = resultJson.optString("geetest_validate");
                        // Only request the verification code once the captcha returned all three values
                        if (TextUtils.isEmpty(challenge) || TextUtils.isEmpty(seccode) || TextUtils.isEmpty(validate)) {
                            return;
                        }
                        SetPwdActivity.this.mPresenter.commonSendValidateCode(challenge, seccode, validate);
                    }
                }, 500L);
            }

            @Override
            public void onStatistics(String str) {
                Log.e("验证回调", "GT3BaseListener-->onStatistics-->" + str);
            }

            @Override
            public void onClosed(int i) {
                Log.e("验证回调", "GT3BaseListener-->onClosed-->" + i);
            }

            @Override
            public void onSuccess(String str) {
                Log.e("验证回调", "GT3BaseListener-->onSuccess-->" + str);
            }

            @Override
            public void onFailed(GT3ErrorBean errorBean) {
                Log.e("验证回调", "GT3BaseListener-->onFailed-->" + errorBean.toString());
            }

            // The SDK calls this after startCustomFlow; fresh gt and challenge values are fetched
            // from the server and come back through regCode(VerifyBean).
            @Override
            public void onButtonClick() {
                SetPwdActivity.this.mPresenter.regCode();
            }
        });
        this.gt3GeetestUtils.init(this.gt3ConfigBean);
    }

    @Override
    public void initTitle(ImageView imageView, TextView textView, TextView textView2, TextView textView3, ImageView imageView2, Toolbar toolbar) {
        textView2.setText("交易密码");
    }

    @Override
    protected SetPwdPresenter createPresenter() {
        return new SetPwdPresenter();
    }

    /**
     * Commit proceeds only when ClickUtils.isFastClick returns true; get-code starts the captcha
     * flow on every tap and has no gate of its own apart from the button being disabled while the
     * countdown runs.
     */
    @OnClick({R.id.tv_get_code, R.id.tv_commit})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_commit) {
            if (ClickUtils.isFastClick()) {
                initcommit();
            }
        } else if (id != R.id.tv_get_code) {
        } else {
            this.gt3GeetestUtils.startCustomFlow();
        }
    }

    /**
     * Checks run in a fixed order, and the first failure shows its toast and stops: empty
     * password, password under 6 characters, empty repeat, repeat under 6, mismatch, empty code.
     * Only length is tested, so "12345" is rejected while "1234567" passes; both entries are sent
     * as typed.
     */
    private void initcommit() {
        String code = this.etCode.getText().toString();
        String pwd = this.etPwd.getText().toString();
        String secondPwd = this.etSecondPwd.getText().toString();
        if (TextUtils.isEmpty(pwd)) {
            ToastUtils.showShortToast("请输入密码");
        } else if (pwd.length() < 6) {
            ToastUtils.showShortToast("请输入6位数字交易密码");
        } else if (TextUtils.isEmpty(secondPwd)) {
            ToastUtils.showShortToast("请再次输入密码");
        } else if (secondPwd.length() < 6) {
            ToastUtils.showShortToast("请再次输入6位数字交易密码");
        } else if (!pwd.equals(secondPwd)) {
            ToastUtils.showShortToast("两次密码输入不一致");
        } else if (TextUtils.isEmpty(code)) {
            ToastUtils.showShortToast("请输入验证码");
        } else {
            this.mPresenter.modifyTxPassword(code, pwd, secondPwd);
        }
    }

    /**
     * Builds the api1 JSON from the server's gt and challenge, with success 1 and new_captcha
     * true, and getGeetest then shows the challenge. A null bean shows nothing, so the user must
     * tap again.
     */
    @Override
    public void regCode(VerifyBean verifyBean) {
        if (verifyBean != null) {
            JSONObject api1Json = new JSONObject();
            try {
                api1Json.put("success", 1);
                api1Json.put("gt", verifyBean.getGt());
                api1Json.put("challenge", verifyBean.getChallenge());
                api1Json.put("new_captcha", true);
                this.gt3ConfigBean.setApi1Json(api1Json);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            this.gt3GeetestUtils.getGeetest();
        }
    }

    /**
     * The Boolean is not read; reaching here means the request succeeded. Any running timer is
     * cancelled first so that two countdowns never write to the button at once.
     */
    @Override
    public void commonSendValidateCode(Boolean bool) {
        if (this.myCountDownTimer != null) {
            this.myCountDownTimer.cancel();
        }
        // 60000 ms in total with a tick every 1000 ms.
        this.myCountDownTimer = new MyCountDownTimer(60000L, 1000L);
        this.myCountDownTimer.start();
    }

    /**
     * Stores is_set_pwd = "1", which SettingActivity.onResume shows as set, and opens
     * WithdrawalResultActivity with from = setPwd. It then finishes, so Back does not return to
     * this form.
     */
    @Override
    public void modifyTxPassword(Boolean bool) {
        MMKVUtils.put("is_set_pwd", "1", false);
        Intent intent = new Intent(ContextUtils.getContext(), WithdrawalResultActivity.class);
        intent.putExtra("from", "setPwd");
        startActivity(intent);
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

    /**
     * bind looks the views up in the window's decor view and throws for any missing one, so the
     * layout has to be set by the time it runs.
     */
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ButterKnife.bind(this);
    }

    /**
     * Cancelling the timer stops later onTick and onFinish calls from touching tvGetCode once the
     * screen is gone; the SDK instance is released through its destory method.
     */
    @Override
    protected void onDestroy() {
        if (this.myCountDownTimer != null) {
            this.myCountDownTimer.cancel();
            this.myCountDownTimer = null;
        }
        if (this.gt3GeetestUtils != null) {
            this.gt3GeetestUtils.destory();
        }
        super.onDestroy();
    }

    /**
     * Lets the SDK re-lay out its dialog for the new configuration, such as a rotation.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        if (this.gt3GeetestUtils != null) {
            this.gt3GeetestUtils.changeDialogLayout();
        }
    }

    /**
     * Drives the get-code button while a code is pending: each tick disables it and shows the
     * whole seconds left, and finishing re-enables it with a retry label.
     */
    private class MyCountDownTimer extends CountDownTimer {
        public MyCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            SetPwdActivity.this.tvGetCode.setText("重新获取");
            SetPwdActivity.this.tvGetCode.setEnabled(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            SetPwdActivity.this.tvGetCode.setEnabled(false);
            // Integer division drops the fraction, so 45800 ms left shows "45秒".
            SetPwdActivity.this.tvGetCode.setText((millisUntilFinished / 1000) + "秒");
        }
    }
}
