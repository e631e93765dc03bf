/*
 * Shows a bank-card binding form whose holder name and ID number come from the real-name record,
 * and submits the card number and phone through BindAlipayBankPresenter. initView reads the
 * walletType extra and asks the presenter for the real-name data, and the
 * getRealAuthAndBindAccount callback copies the name and ID into their fields. A tap on the commit
 * button checks both inputs and calls bindWithDrawAccount. The bindWithDrawAccount view callback
 * then opens WithdrawalResultActivity and closes this screen.
 */
package com.telnolio.caofangge.mine;

import android.content.Context;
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
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.global.ContextUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

/**
 * @Description: 银行卡绑定页面
 */
public class BindBankActivity extends AbsBaseActivity<IBindAlipayBankView, BindAlipayBankPresenter> implements IBindAlipayBankView {
    /**
     * Assigned by BindBankActivity_ViewBinding, which throws if the layout has no view with this
     * id or the view is not an EditText.
     */
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_id_card)
    EditText etIdCard;
    @BindView(R.id.et_bank_id)
    EditText etBankId;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    /**
     * Copied from the launching intent's "walletType" extra, 0 when absent, and passed unchanged
     * as the fourth argument of the bind request.
     */
    int walletType;

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        walletType = getIntent().getIntExtra("walletType", 0);
        mPresenter.getRealAuthAndBindAccount();
    }

    @Override
    public void initTitle(ImageView imgBack, TextView tvBack, TextView tvTitle, TextView tvRightTitle, ImageView ivRightTitle, Toolbar toolbar) {
        tvTitle.setText("银行卡绑定");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_bind_bank;
    }

    @OnClick({R.id.tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_commit:
                String bankNum = etBankId.getText().toString();
                String phoneStr = etPhone.getText().toString();
                // The card number is checked before the phone, so when both are empty only the
                // card-number prompt shows.
                if (TextUtils.isEmpty(bankNum)) {
                    ToastUtils.showShortToast("请输入银行卡号");
                    return;
                }
                if (TextUtils.isEmpty(phoneStr)) {
                    ToastUtils.showShortToast("请输入手机号");
                    return;
                }
                // The last five arguments are empty because this form collects no address or ID
                // photos; BindBankCActivity passes province, city, district and both photo paths
                // in these same slots.
                mPresenter.bindWithDrawAccount(2, bankNum, phoneStr, walletType,"","","","","");
                break;

        }
    }

    @Override
    protected BindAlipayBankPresenter createPresenter() {
        return new BindAlipayBankPresenter();
    }

    @Override
    public void onLoadError(String content) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Both buttons and the close action only dismiss the dialog, so it informs the user without
     * starting any follow-up step.
     */
    private void showDialog(String title, String messageView, String sure, String cancel, Context mContext) {
        DialogCommon dialogCommon = new DialogCommon(mContext);
        dialogCommon.setTitleView(title);
        dialogCommon.setMessageGravity();
        dialogCommon.setMessageView(messageView);
        dialogCommon.setListenerButton(sure, cancel, new DialogCommon.OnItemClickListener() {
            @Override
            public void onLeftOnClick() {
                dialogCommon.dismiss();
            }

            @Override
            public void onRightOnClick() {
                dialogCommon.dismiss();
            }

            @Override
            public void closeDialog() {
                dialogCommon.dismiss();
            }
        });
        dialogCommon.show();
    }

    @Override
    public void bindWithDrawAccount(Object BindAlipayBankBean) {
        // Calling finish() after startActivity takes the form off the back stack, so going back
        // from the result screen does not return here; the "bind" value for "from" tells this path
        // apart from BindBankCActivity's "audit".
        Intent intent = new Intent(ContextUtils.getContext(), WithdrawalResultActivity.class);
        intent.putExtra("from", "bind");
        startActivity(intent);
        finish();
    }

    @Override
    public void getRealAuthAndBindAccount(RealAuthAndBindBean realAuthAndBindBean) {
        etName.setText(realAuthAndBindBean.getRealName());
        etIdCard.setText(realAuthAndBindBean.getIdCard());
    }

    @Override
    public void uploader(String path) {

    }

    @Override
    public void ybUploadFile(String path) {

    }

    @Override
    public void onLoadData(Object o) {

    }

    @Override
    public void onNetError(String content) {

    }
}
