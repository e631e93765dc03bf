/*
 * Lets the user top up account B. It reads an amount and checks that the account is real-name
 * verified and that account B has a bank card bound. It then asks WithdrawalPresenter for a
 * deposit and opens the returned page in a web screen. The verification data is fetched on each
 * resume and kept in realAuthAndBindBean, which the click handler reads. Most IWithdrawalView
 * callbacks are empty here, since only the verification and deposit results are used.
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.telnolio.caofangge.mine.bean.TopUpBean;
import com.telnolio.caofangge.mine.bean.WithdrawalListBean;
import com.obrevo.baselibrary.activity.CommentWebActivity;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.utils.ToastUtils;

public class TopUpBActivity extends AbsBaseActivity<IWithdrawalView, WithdrawalPresenter> implements IWithdrawalView {

    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.tv_top_up)
    TextView tvTopUp;

    Context mContext;

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up_b;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        mContext = this;
    }

    /**
     * Starts as a new bean, so the click checks have an object before the first fetch returns;
     * each result from onResume replaces it.
     */
    RealAuthAndBindBean realAuthAndBindBean = new RealAuthAndBindBean();

    @Override
    public void initTitle(ImageView ivLeftIcon, TextView tvLeftText, TextView tvTitle, TextView tvRight, ImageView rightIcon, Toolbar rlBaseTitle) {
        tvTitle.setText("账户B充值");
    }

    @Override
    public void onLoadData(Object object) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetched again on every resume, so verification or card binding done on another screen
        // counts when the user returns.
        mPresenter.getRealAuthAndBindAccount();
    }

    @OnClick({R.id.tv_top_up})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_top_up) {
            String price = etPrice.getText().toString();
            // Only an empty field is rejected here; the amount's format and range are not checked
            // on this screen.
            if (TextUtils.isEmpty(price)) {
                ToastUtils.showShortToast("请输入充值金额");
                return;
            }
            // The checks run in order: amount, then identity, then account B's card. The first one
            // that fails shows its dialog and stops, so each tap opens at most one dialog.
            if (realAuthAndBindBean.getIdCard() == null || "".equals(realAuthAndBindBean.getIdCard())) {
                showDialog("未实名认证", "您的账号当前未实名认证，请先完成实名认证", "取消", "去认证");
                return;
            }
            if (realAuthAndBindBean.getWalletB() == null || TextUtils.isEmpty(realAuthAndBindBean.getWalletB().getBankAccount())) {
                showDialog("银行卡未绑定", "您的账户B当前未绑定银行卡，请先绑定后再提现", "取消", "去绑定");
                return;
            }

            // The amount is sent as the raw text from the field.
            mPresenter.deposit(price);
        }
    }

    @Override
    protected WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter();
    }

    @Override
    public void onNetError(String msg) {

    }

    @Override
    public void listCanWithdraw(WithdrawalListBean withdrawalListBean) {

    }

    @Override
    public void getCanWithdrawAmount(String amount) {

    }

    @Override
    public void getRealAuthAndBindAccount(RealAuthAndBindBean realAuthAndBindBean) {
        this.realAuthAndBindBean = realAuthAndBindBean;
    }

    @Override
    public void checkTxPassword(Object object) {

    }

    @Override
    public void withdraw(Object object) {

    }

    @Override
    public void deposit(TopUpBean topUpBean) {
        // The deposit result is opened as "pageUrl" in CommentWebActivity. This screen then
        // finishes, so going back from the page skips it.
        Intent intent = new Intent(mBaseActivityContext, CommentWebActivity.class);
        intent.putExtra("pageUrl", topUpBean.getResult());
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Builds a two-button dialog. The left button and the close action only dismiss it; the right
     * button dismisses it and opens CertificationActivity.
     */
    private void showDialog(String title, String msg, String cancelStr, String confirmStr) {
        DialogCommon dialog = new DialogCommon(mContext);
        dialog.setTitleView(title);
        dialog.setMessageView(msg);
        dialog.setListenerButton(cancelStr, confirmStr, new DialogCommon.OnItemClickListener() {
            @Override
            public void onLeftOnClick() {
                dialog.dismiss();
            }

            @Override
            public void onRightOnClick() {
                dialog.dismiss();
                start2Activity(CertificationActivity.class);
            }

            @Override
            public void closeDialog() {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
