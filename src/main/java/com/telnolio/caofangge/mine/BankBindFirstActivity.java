/*
 * Shows the binding state of three bank-card wallets, A, B and C, and opens the matching binding
 * screen when an unbound row is tapped. Each onResume asks BindAlipayBankPresenter for the
 * real-name and binding record. The presenter answers through getRealAuthAndBindAccount, which
 * redraws all three rows from that record. Rows A and B open BindBankActivity with walletType 1 or
 * 2. Row C opens BindBankCActivity and has an extra pending-review state, kept in audit between
 * the refresh and the click handler.
 */
package com.telnolio.caofangge.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.utils.ToastUtils;

/**
 * 银行卡绑定首页
 */
public class BankBindFirstActivity extends AbsBaseActivity<IBindAlipayBankView, BindAlipayBankPresenter> implements IBindAlipayBankView {
    @BindView(R.id.tv_add_account_a)
    TextView tvAddAccountA;
    @BindView(R.id.tv_bank_id_a)
    TextView tvBankIdA;
    @BindView(R.id.tv_bind_bank_status_a)
    TextView tvBindBankStatusA;
    @BindView(R.id.rl_account_a)
    RelativeLayout rlAccountA;
    @BindView(R.id.tv_add_account_b)
    TextView tvAddAccountB;
    @BindView(R.id.tv_bank_id_b)
    TextView tvBankIdB;
    @BindView(R.id.tv_bind_bank_status_b)
    TextView tvBindBankStatusB;
    @BindView(R.id.rl_account_b)
    RelativeLayout rlAccountB;
    @BindView(R.id.tv_add_account_c)
    TextView tvAddAccountC;
    @BindView(R.id.tv_bank_id_c)
    TextView tvBankIdC;
    @BindView(R.id.tv_bind_bank_status_c)
    TextView tvBindBankStatusC;
    @BindView(R.id.rl_account_c)
    RelativeLayout rlAccountC;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    /**
     * 1 while wallet C's last fetched bindStatus was 1 (pending review), else 0; it is reset on
     * each refresh and read by onClick to stop the C form from opening again.
     */
    int audit = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bank_bind_first;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
    }

    @Override
    public void initTitle(ImageView leftIcon, TextView leftText, TextView centerTitle, TextView rightText, ImageView rightIcon, Toolbar toolbar) {
        centerTitle.setText("银行卡绑定");
    }

    @Override
    protected BindAlipayBankPresenter createPresenter() {
        return new BindAlipayBankPresenter();
    }

    @Override
    public void onLoadData(Object o) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the window's view tree; every field used in
        // getRealAuthAndBindAccount is null until this has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched on every resume rather than once, so coming back from a binding screen shows the
        // new state; each resume sends another request through the presenter.
        mPresenter.getRealAuthAndBindAccount();
    }

    @OnClick({R.id.rl_account_a, R.id.rl_account_b, R.id.rl_account_c})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_account_a:
                Intent intentA = new Intent(BankBindFirstActivity.this, BindBankActivity.class);
                // Reachable only while row A is unbound, because a bound row is disabled in
                // getRealAuthAndBindAccount; the same holds for row B below.
                intentA.putExtra("walletType", 1);
                startActivity(intentA);
                break;
            case R.id.rl_account_b:
                Intent intentB = new Intent(BankBindFirstActivity.this, BindBankActivity.class);
                intentB.putExtra("walletType", 2);
                startActivity(intentB);
                break;
            case R.id.rl_account_c:
                // While wallet C is pending review the row stays enabled so this tap arrives, but
                // it only shows a toast instead of opening the C form again.
                if (audit == 1) {
                    ToastUtils.showShortToast("正在审核中，请耐心等待");
                } else {
                    start2Activity(BindBankCActivity.class);
                }
                break;
        }
    }

    @Override
    public void onNetError(String msg) {

    }

    /**
     * Left empty because this screen never asks the presenter to submit a binding; the interface
     * still requires the method.
     */
    @Override
    public void bindWithDrawAccount(Object data) {

    }

    @Override
    public void getRealAuthAndBindAccount(RealAuthAndBindBean realAuthAndBindBean) {
        // A null wallet or an empty bankAccount counts as unbound; either way the row is enabled,
        // so a tap opens BindBankActivity.
        if (realAuthAndBindBean.getWalletA() == null || TextUtils.isEmpty(realAuthAndBindBean.getWalletA().getBankAccount())) {
            //未绑定
            tvAddAccountA.setVisibility(View.VISIBLE);
            tvBankIdA.setVisibility(View.GONE);
            tvBindBankStatusA.setVisibility(View.VISIBLE);
            tvBindBankStatusA.setText("未绑定");
            rlAccountA.setBackgroundResource(R.drawable.shape_rect_dcdcdc_broder_r4);
            rlAccountA.setEnabled(true);
        } else {
            //已绑定
            tvAddAccountA.setVisibility(View.GONE);
            tvBankIdA.setVisibility(View.VISIBLE);
            // For example, a bankAccount of "1234" shows as 银行卡(1234); the string is shown exactly
            // as received, with no masking here.
            tvBankIdA.setText("银行卡(" + realAuthAndBindBean.getWalletA().getBankAccount() + ")");
            tvBindBankStatusA.setVisibility(View.VISIBLE);
            tvBindBankStatusA.setText("已绑定");
            rlAccountA.setBackgroundResource(R.drawable.shape_rect_262626_broder_r4_bg_f5f5f5);
            // A disabled row does not pass taps to onClick, so a bound card cannot be bound again
            // from this screen.
            rlAccountA.setEnabled(false);
        }

        // Wallet B follows the same rules as wallet A.
        if (realAuthAndBindBean.getWalletB() == null || TextUtils.isEmpty(realAuthAndBindBean.getWalletB().getBankAccount())) {
            //未绑定
            tvAddAccountB.setVisibility(View.VISIBLE);
            tvBankIdB.setVisibility(View.GONE);
            tvBindBankStatusB.setVisibility(View.VISIBLE);
            tvBindBankStatusB.setText("未绑定");
            rlAccountB.setBackgroundResource(R.drawable.shape_rect_dcdcdc_broder_r4);
            rlAccountB.setEnabled(true);
        } else {
            //已绑定
            tvAddAccountB.setVisibility(View.GONE);
            tvBankIdB.setVisibility(View.VISIBLE);
            tvBankIdB.setText("银行卡(" + realAuthAndBindBean.getWalletB().getBankAccount() + ")");
            tvBindBankStatusB.setVisibility(View.VISIBLE);
            tvBindBankStatusB.setText("已绑定");
            rlAccountB.setBackgroundResource(R.drawable.shape_rect_262626_broder_r4_bg_f5f5f5);
            rlAccountB.setEnabled(false);
        }

        // Cleared before the checks so that a status which has moved off 1 since the last refresh
        // no longer blocks the C row.
        audit = 0;
        // Wallet C with no account shows the same unbound state as A and B, and also hides any
        // earlier failure reason.
        if (realAuthAndBindBean.getWalletC() == null || TextUtils.isEmpty(realAuthAndBindBean.getWalletC().getBankAccount())) {
            tvFailReason.setVisibility(View.GONE);
            //未绑定
            tvAddAccountC.setVisibility(View.VISIBLE);
            tvBankIdC.setVisibility(View.GONE);
            tvBindBankStatusC.setVisibility(View.VISIBLE);
            // The colour is set in each branch because status 3 turns it red and status 1 turns it
            // blue, and the same view is reused across refreshes.
            tvBindBankStatusC.setTextColor(Color.parseColor("#9B9B9B"));
            tvBindBankStatusC.setText("未绑定");
            rlAccountC.setBackgroundResource(R.drawable.shape_rect_dcdcdc_broder_r4);
            rlAccountC.setEnabled(true);
        } else {
            tvBindBankStatusC.setVisibility(View.VISIBLE);
            tvFailReason.setVisibility(View.GONE);
            // Only bindStatus 1, 2 and 3 are handled; any other value resets just the status
            // visibility and the failure reason, leaving the other C views as the previous refresh
            // set them.
            if (realAuthAndBindBean.getWalletC().getBindStatus() == 1) {
                //待审核
                audit = 1;
                tvAddAccountC.setVisibility(View.GONE);
                tvBindBankStatusC.setText("待审核");
                tvBindBankStatusC.setTextColor(Color.parseColor("#1677FF"));

                tvBankIdC.setVisibility(View.VISIBLE);
                tvBankIdC.setText("银行卡(" + realAuthAndBindBean.getWalletC().getBankAccount() + ")");

                rlAccountC.setBackgroundResource(R.drawable.shape_rect_262626_broder_r4_bg_f5f5f5);
                // Kept enabled, unlike a bound row, so that onClick can show the pending-review
                // toast.
                rlAccountC.setEnabled(true);
            } else if (realAuthAndBindBean.getWalletC().getBindStatus() == 2) {
                //已绑定
                tvAddAccountC.setVisibility(View.GONE);
                tvBindBankStatusC.setText("已绑定");
                tvBindBankStatusC.setTextColor(Color.parseColor("#9B9B9B"));
                tvBankIdC.setVisibility(View.VISIBLE);
                tvBankIdC.setText("银行卡(" + realAuthAndBindBean.getWalletC().getBankAccount() + ")");

                rlAccountC.setBackgroundResource(R.drawable.shape_rect_262626_broder_r4_bg_f5f5f5);
                rlAccountC.setEnabled(false);
            } else if (realAuthAndBindBean.getWalletC().getBindStatus() == 3) {
                //未通过
                tvAddAccountC.setVisibility(View.VISIBLE);
                tvBindBankStatusC.setText("未通过");
                tvBindBankStatusC.setTextColor(Color.parseColor("#E31629"));
                rlAccountC.setBackgroundResource(R.drawable.shape_rect_dcdcdc_broder_r4);
                rlAccountC.setEnabled(true);

                tvFailReason.setVisibility(View.VISIBLE);
                // For example, an errorMsg of "xx" shows 原因：xx; a null errorMsg would appear as
                // the text "null" through string concatenation.
                tvFailReason.setText("原因：" + realAuthAndBindBean.getWalletC().getErrorMsg());
            }

        }
    }

    @Override
    public void uploader(String img) {

    }

    @Override
    public void ybUploadFile(String img) {

    }
}
