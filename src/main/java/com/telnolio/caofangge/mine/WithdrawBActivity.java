/*
 * Withdrawal screen for account B. It shows the withdrawable amount, validates the typed amount
 * and checks three prerequisites before asking for the transaction password. Those prerequisites
 * are an id card on file, a bank account bound to wallet B, and a stored password flag. A click on
 * tv_withdraw runs onClick's checks, then payDialog. A finished password goes to the presenter's
 * checkTxPassword, whose success calls checkTxPassword here, which calls withdraw. The presenter's
 * reply to that calls withdraw here, which opens the result screen. realAuthAndBindBean is
 * refreshed on every resume, so its checks see changes made on the screens the dialogs open.
 */
package com.telnolio.caofangge.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.telnolio.caofangge.mine.bean.TopUpBean;
import com.telnolio.caofangge.mine.bean.WithdrawalListBean;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WithdrawBActivity extends AbsBaseActivity<IWithdrawalView, WithdrawalPresenter> implements IWithdrawalView {

    @BindView(R.id.tv_money)
    TextView tvMoney;

    @BindView(R.id.et_price)
    EditText etPrice;

    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;

    /**
     * Set in initView and used by showDialog to build its dialogs.
     */
    Context mContext;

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
        return R.layout.activity_withdraw_b;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        mContext = this;
        // The amount is fetched once per creation, while the auth and binding state is fetched on
        // every resume.
        mPresenter.getCanWithdrawAmount();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from CertificationActivity or SetPwdActivity triggers onResume, so the next
        // click sees refreshed state.
        mPresenter.getRealAuthAndBindAccount();
    }

    @Override
    public void initTitle(ImageView ivLeft, TextView tvLeftTitle, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {
        tvTitle.setText("账户B提现");
    }

    @OnClick({R.id.tv_withdraw})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_withdraw) {
            String str = etPrice.getText().toString();
            if (TextUtils.isEmpty(str)) {
                ToastUtils.showShortToast("请输入提现金额");
                return;
            }
            // Unparseable text, such as "abc", shows the same range message as an out-of-range
            // amount.
            double amount;
            try {
                amount = Double.parseDouble(str);
            } catch (NumberFormatException e) {
                ToastUtils.showShortToast("单笔提现0.01～10000元");
                return;
            }
            // Both bounds are inclusive: 0.01 and 10000 pass, while 0.009 and 10000.5 are
            // rejected.
            if (amount < 0.01 || amount > 10000) {
                ToastUtils.showShortToast("单笔提现0.01～10000元");
                return;
            }
            // The checks run in order, and only the first failing one shows a dialog. The id-card
            // and bank-account cases both pass type 1, so both lead to CertificationActivity.
            if (realAuthAndBindBean.getIdCard() == null || "".equals(realAuthAndBindBean.getIdCard())) {
                showDialog("未实名认证", "您的账号当前未实名认证，请先完成实名认证", "取消", "去认证", 1);
            } else if (realAuthAndBindBean.getWalletB() == null || TextUtils.isEmpty(realAuthAndBindBean.getWalletB().getBankAccount())) {
                showDialog("银行卡未绑定", "您的账户B当前未绑定银行卡，请先绑定后再提现", "取消", "去绑定", 1);
            } else if (!"1".equals(MMKVUtils.get("is_set_pwd", "", false))) {
                showDialog("未设置交易密码", "请先设置交易密码，才能继续操作", "取消", "去设置", 2);
            } else {
                payDialog();
            }
        }
    }

    /**
     * Replaced by each getRealAuthAndBindAccount callback; onClick reads it to decide which
     * prerequisite is missing.
     */
    RealAuthAndBindBean realAuthAndBindBean = new RealAuthAndBindBean();

    @Override
    protected WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter();
    }

    @Override
    public void getRealAuthAndBindAccount(RealAuthAndBindBean bean) {
        this.realAuthAndBindBean = bean;
    }

    @Override
    public void getCanWithdrawAmount(String str) {
        tvMoney.setText("¥" + FormatNumber(str));
    }

    @Override
    public void listCanWithdraw(WithdrawalListBean bean) {

    }

    @Override
    public void checkTxPassword(Object o) {
        // Reached when the password check succeeds. Its argument is ignored, and the withdrawal
        // request gets null, 2 and the amount text currently in etPrice.
        mPresenter.withdraw(null, 2, etPrice.getText().toString());
    }

    @Override
    public void withdraw(Object o) {
        // The "from" extra set to "withdraw" goes to the result screen, and finish removes this
        // screen from the back stack.
        Intent intent = new Intent(this, WithdrawalResultActivity.class);
        intent.putExtra("from", "withdraw");
        startActivity(intent);
        finish();
    }

    @Override
    public void deposit(TopUpBean bean) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Inserts thousands separators by reversing the text, adding a comma after every three digits
     * that are followed by another digit, then reversing back. "1234567" becomes "7654321", then
     * "765,432,1", then "1,234,567". With "1234.56", the reversed "65.4321" gets a comma only
     * after "432", giving "1,234.56", so decimals stay ungrouped.
     */
    public static String FormatNumber(String number) {
        StringBuffer sb = new StringBuffer();
        sb.append(number).reverse();
        // 每三个一截取用逗号间隔开
        String regex = "(\\d{3})(?=\\d)";
        Pattern pp = Pattern.compile(regex);
        Matcher mm = pp.matcher(sb.toString());
        String str2 = mm.replaceAll("$1,");
        // 反转回来
        String result = new StringBuffer().append(str2).reverse().toString();
        return result;
    }

    /**
     * The right button opens CertificationActivity for type 1 and SetPwdActivity for type 2; any
     * other type only dismisses. The left button and close also just dismiss.
     */
    private void showDialog(String title, String message, String left, String right, int type) {
        DialogCommon dialogCommon = new DialogCommon(mContext);
        dialogCommon.setTitleView(title);
        dialogCommon.setMessageGravity();
        dialogCommon.setMessageView(message);
        dialogCommon.setListenerButton(left, right, new DialogCommon.OnItemClickListener() {
            @Override
            public void onLeftOnClick() {
                dialogCommon.dismiss();
            }

            @Override
            public void onRightOnClick() {
                dialogCommon.dismiss();
                if (type == 1) {
                    start2Activity(CertificationActivity.class);
                } else if (type == 2) {
                    start2Activity(SetPwdActivity.class);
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
     * Builds a password-entry dialog anchored to the bottom, using a width and height spec and the
     * value 0.4f. The finished password is sent to the presenter's checkTxPassword, and the forget
     * link opens SetPwdActivity.
     */
    private void payDialog() {
        PayPassDialog dialog = new PayPassDialog(this, R.style.dialog_pay_theme);
        dialog.setAlertDialog(false)
                .setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f)
                .setOutColse(false)
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
        dialog.getPayViewPass()
                .setHintText("请输入交易密码").setTvHintColor(Color.parseColor("#1D202B")).setTvHintSize(16)
                .setForgetText("忘记密码?").setForgetColor(Color.parseColor("#1677FF")).setForgetSize(12)
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        // Dismissed before the check, so a wrong password requires another click
                        // on tv_withdraw to retry.
                        dialog.dismiss();
                        mPresenter.checkTxPassword(passContent);
                    }

                    @Override
                    public void onPayClose() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onPayForget() {
                        dialog.dismiss();
                        start2Activity(SetPwdActivity.class);
                    }
                });
    }
}
