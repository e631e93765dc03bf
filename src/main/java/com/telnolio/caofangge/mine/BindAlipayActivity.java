/*
 * Binds an Alipay account as wallet A. initView requests the real-name and binding record. The
 * reply fills in the name and, if an Alipay account already exists, shows it in a locked field.
 * Tapping commit just closes the screen when an account is already bound. Otherwise it sends the
 * typed account through the presenter, whose success callback opens WithdrawalResultActivity and
 * closes this screen.
 */
package com.telnolio.caofangge.mine;

import android.content.Intent;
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
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.global.ContextUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

public class BindAlipayActivity extends AbsBaseActivity<IBindAlipayBankView, BindAlipayBankPresenter> implements IBindAlipayBankView {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_account)
    EditText etAccount;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * The last record from the presenter; it is null until the first reply arrives, and until then
     * commit treats the account as unbound.
     */
    RealAuthAndBindBean realAuthAndBindBean;

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_alipay;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        // Requested once per creation, unlike the bank screen, which refreshes on every resume.
        mPresenter.getRealAuthAndBindAccount();
    }

    @Override
    public void initTitle(ImageView leftIcon, TextView leftText, TextView centerTitle, TextView rightText, ImageView rightIcon, Toolbar toolbar) {
        centerTitle.setText("支付宝绑定");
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
    public void onNetError(String msg) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick(R.id.tv_commit)
    public void onClick(View view) {
        if (view.getId() == R.id.tv_commit) {
            // An account is already bound, so there is nothing to submit and commit just closes
            // the screen.
            if (realAuthAndBindBean != null && realAuthAndBindBean.getWalletA() != null && !TextUtils.isEmpty(realAuthAndBindBean.getWalletA().getAliAccount())) {
                finish();
            } else {
                String account = etAccount.getText().toString();
                // Only emptiness is checked; whitespace and any format are passed on as typed.
                if (TextUtils.isEmpty(account)) {
                    ToastUtils.showShortToast("请输入支付宝账号");
                    return;
                }
                // type 1 and walletType 1 mean the presenter sends only type, account and
                // walletType: telphone goes in only for type 2, and the address and image fields
                // only for walletType 3, so the empty strings are never sent.
                mPresenter.bindWithDrawAccount(1, account, "", 1, "", "", "", "", "");
            }
        }
    }

    @Override
    public void bindWithDrawAccount(Object data) {
        Intent intent = new Intent(ContextUtils.getContext(), WithdrawalResultActivity.class);
        // The result screen gets from=bind as its only extra.
        intent.putExtra("from", "bind");
        startActivity(intent);
        // Finishing here means that pressing back on the result screen skips this form.
        finish();
    }

    @Override
    public void getRealAuthAndBindAccount(RealAuthAndBindBean realAuthAndBindBean) {
        this.realAuthAndBindBean = realAuthAndBindBean;
        //获取是否实名认证 绑定账号  realName
        etName.setText(realAuthAndBindBean.getRealName());
        // Locking the field stops a bound account from being edited; the name field is filled on
        // every reply but is never sent.
        if (this.realAuthAndBindBean.getWalletA() != null && !TextUtils.isEmpty(this.realAuthAndBindBean.getWalletA().getAliAccount())) {
            etAccount.setText(this.realAuthAndBindBean.getWalletA().getAliAccount());
            etAccount.setBackgroundResource(R.drawable.shape_rect_262626_broder_r4_bg_f5f5f5);
            etAccount.setEnabled(false);
        }
    }

    @Override
    public void uploader(String img) {

    }

    @Override
    public void ybUploadFile(String img) {

    }
}
