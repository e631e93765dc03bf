/*
 * Lists the orders that can be withdrawn, lets the user pick some or all of them, and sends the
 * ids of the picked orders for withdrawal after checking the account state. The list comes from
 * WithdrawalPresenter once, on creation. The real-name and bound-account data is fetched again on
 * every resume and kept in realAuthAndBindBean. A tap on the withdraw button gathers the checked
 * ids and runs the gates in order: identity, Alipay binding, bank card binding, then trade
 * password set. Only then does it open the password dialog. The entered password goes to the
 * presenter for checking, and only a successful check triggers the withdraw request, whose success
 * opens the result screen and closes this one.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.adapter.WithdrawalAdapter;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.telnolio.caofangge.mine.bean.TopUpBean;
import com.telnolio.caofangge.mine.bean.WithdrawalListBean;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalActivity extends AbsBaseActivity<IWithdrawalView, WithdrawalPresenter> implements IWithdrawalView {
    @BindView(R.id.rv_withdrawal_order)
    RecyclerView rvWithdrawalOrder;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    Context mContext;
    /**
     * Deduplicated ids of the checked orders, filled by the withdraw tap before the password
     * dialog opens; checkTxPassword later sends this list, so that order of calls must hold.
     */
    List<String> tempImages;
    /**
     * pageNum never changes in this class, so one request for up to pageSize 1000 rows is the
     * whole list.
     */
    int pageNum = 1;
    int pageSize = 1000;
    /**
     * Replaced by the server list in listCanWithdraw; the isCheck flag on each item is what the
     * withdraw tap reads.
     */
    List<WithdrawalListBean.DataBean> dataBeans = new ArrayList<>();
    private WithdrawalAdapter adapter;
    /**
     * Handed to the adapter when it is built; this class never reads it itself.
     */
    private Map<String, WithdrawalListBean.DataBean> checkNow = new HashMap<>();
    /**
     * Kept across taps, so ids added by an earlier tap stay here unless the unchecked branch
     * removes them.
     */
    private List<String> goodsName = new ArrayList<>();
    /**
     * 0 means the select-all icon shows unselected and 1 means all rows were just checked; it
     * flips on each icon tap.
     */
    int select_status = 0;
    /**
     * Starts as an empty bean so the checks in onViewClicked have an object to read before the
     * first response arrives.
     */
    RealAuthAndBindBean realAuthAndBindBean = new RealAuthAndBindBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        mContext = this;
        // Loaded only here, unlike the account data, which onResume fetches again so that coming
        // back from the certification or binding screens reads the new state.
        mPresenter.listCanWithdraw(pageNum, pageSize);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPresenter.getRealAuthAndBindAccount();
    }

    @Override
    public void getRealAuthAndBindAccount(RealAuthAndBindBean realAuthAndBindBean) {
        this.realAuthAndBindBean = realAuthAndBindBean;
    }

    @Override
    public void checkTxPassword(Object data) {
        // Reached only after the server accepts the password; wallet type 1 sends the ids in
        // tempImages, and the empty amount is not used for that type.
        mPresenter.withdraw(tempImages, 1, "");
    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String error_message) {

    }

    @Override
    public void onNetError(String net_message) {

    }

    @OnClick({R.id.iv_select, R.id.tv_withdraw_alipay})
    public void onViewClicked(View view) {
        boolean payBankCard = false;
        boolean payAlipay = false;
        switch (view.getId()) {
            case R.id.iv_select:
                // adapter exists only after a non-empty list has arrived, so with no orders the
                // tap does nothing.
                if (adapter == null) {
                    break;
                }
                if (select_status == 0) {
                    setData(true);
                    select_status = 1;
                    ivSelect.setImageResource(R.mipmap.icon_select_with_logo);
                } else {
                    setData(false);
                    select_status = 0;
                    ivSelect.setImageResource(R.mipmap.icon_unselect_with_logo);
                }
                break;
            case R.id.tv_withdraw_alipay:
                if (adapter != null) {
                    // Example: row 7 (type 1, checked), row 8 (unchecked) and row 9 (type 2,
                    // checked) add "7" and "9", set both payAlipay and payBankCard, and strip
                    // every "8" left in goodsName by an earlier tap.
                    for (int i = 0; i < dataBeans.size(); i++) {
                        if (dataBeans.get(i).isCheck) {
                            goodsName.add(dataBeans.get(i).getId() + "");
                            //支付宝钱包提现
                            if (dataBeans.get(i).getWithdrawAccountType() == 1) {
                                payAlipay = true;
                            }
                            //银行卡
                            else if (dataBeans.get(i).getWithdrawAccountType() == 2) {
                                payBankCard = true;
                            }
                        } else {
                            // Removes all copies, not just one, since repeated taps may have added
                            // the same id several times.
                            goodsName.removeAll(Collections.singletonList(dataBeans.get(i).getId() + ""));
                        }
                    }
                    tempImages = adapter.removeDuplicate(goodsName);//删除重复添加的数据
                    if (tempImages.size() > 0) {
                        // The gates run in this order and each returns after its dialog, so the
                        // user sees only the first unmet requirement.
                        if (realAuthAndBindBean.getIdCard() == null || "".equals(realAuthAndBindBean.getIdCard())) {
                            showDialog("未实名认证", "您的账号当前未实名认证，请先完成实名认证", "取消", "去认证", 1);
                            return;
                        }
                        // An Alipay binding is required only when some checked order has type 1; a
                        // missing walletA counts as unbound, and the bank card check below works
                        // the same way for type 2.
                        if (payAlipay && (null == realAuthAndBindBean.getWalletA() || TextUtils.isEmpty(realAuthAndBindBean.getWalletA().getAliAccount()))) {
                            showDialog("支付宝未绑定", "您的账户当前未绑定支付宝，请先绑定后再提现", "取消", "去绑定", 1);
                            return;
                        }
                        if (payBankCard && (null == realAuthAndBindBean.getWalletA() || TextUtils.isEmpty(realAuthAndBindBean.getWalletA().getBankAccount()))) {
                            showDialog("银行卡未绑定", "您的账户A当前未绑定银行卡，请先绑定后再提现", "取消", "去绑定", 1);
                            return;
                        }
                        // The stored flag must equal "1"; any other value, including the empty
                        // default, leads to the set-password prompt.
                        if ("1".equals(MMKVUtils.get("is_set_pwd", "", false))) {
                            payDialog();
                        } else {
                            showDialog("未设置交易密码", "请先设置交易密码，才能继续操作", "取消", "去设置", 2);
                        }
                    } else {
                        ToastUtils.showShortToast("请选择要提现的订单");
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * With true, each row is flagged and also passed to adapter.setCheck; with false, only the
     * flags are cleared. Either way the adapter then gets the whole list again.
     */
    private void setData(boolean isChose) {
        for (WithdrawalListBean.DataBean resultBean : dataBeans) {
            if (isChose) {
                resultBean.isCheck = true;
                adapter.setCheck(resultBean);
            } else {
                resultBean.isCheck = false;
            }
        }
        adapter.notifyData(dataBeans);
    }

    @Override
    public void initTitle(ImageView back_img, TextView back_text, TextView center_text, TextView right_text, ImageView right_img, Toolbar toolbar) {
        center_text.setText("余额提现");
    }

    @Override
    protected WithdrawalPresenter createPresenter() {
        return new WithdrawalPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void listCanWithdraw(WithdrawalListBean withdrawalListBean) {
        dataBeans = withdrawalListBean.getData();
        // A null or empty list shows the empty view and disables the select-all icon so it cannot
        // toggle.
        if (dataBeans == null || dataBeans.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            rvWithdrawalOrder.setVisibility(View.GONE);
            ivSelect.setEnabled(false);
        } else {
            llEmpty.setVisibility(View.GONE);
            rvWithdrawalOrder.setVisibility(View.VISIBLE);
            ivSelect.setEnabled(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            rvWithdrawalOrder.setLayoutManager(layoutManager);
            // A new adapter is built on each response and given checkNow plus the count, price and
            // select-all views.
            adapter = new WithdrawalAdapter(WithdrawalActivity.this, dataBeans, checkNow, tvOrderCount, tvPrice, ivSelect);
            rvWithdrawalOrder.setAdapter(adapter);
        }
    }

    @Override
    public void withdraw(Object data) {
        Intent intent = new Intent(this, WithdrawalResultActivity.class);
        intent.putExtra("from", "withdraw");
        startActivity(intent);
        // Closing this screen means Back from the result screen does not return to the list of
        // orders just submitted.
        finish();
    }

    @Override
    public void deposit(TopUpBean topUpBean) {

    }

    @Override
    public void getCanWithdrawAmount(String amount) {

    }

    /**
     * type 1 sends the right button to CertificationActivity and any other value to
     * SetPwdActivity; the two binding dialogs also pass 1. The left button and closing the dialog
     * only dismiss it.
     */
    private void showDialog(String title, String message, String farfrom, String mush_handle, int type) {
        DialogCommon dialogCommon = new DialogCommon(mContext);
        dialogCommon.setTitleView(title);
        dialogCommon.setMessageView(message);
        dialogCommon.setMessageGravity();
        dialogCommon.setListenerButton(farfrom, mush_handle, new DialogCommon.OnItemClickListener() {
            @Override
            public void onLeftOnClick() {
                dialogCommon.dismiss();
            }

            @Override
            public void onRightOnClick() {
                dialogCommon.dismiss();
                if (type == 1) {
                    start2Activity(CertificationActivity.class);
                } else {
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
     * Sets up a password dialog anchored at the bottom at full width. Finishing the entry
     * dismisses it and hands the password to the presenter, closing it only dismisses, and the
     * forget link opens SetPwdActivity.
     */
    private void payDialog() {
        PayPassDialog dialog = new PayPassDialog(this, R.style.dialog_pay_theme);
        dialog.setAlertDialog(false)
                .setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0.4f)
                .setOutColse(false)
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
        dialog.getPayViewPass()
                .setHintText("请输入交易密码")
                .setTvHintColor(Color.parseColor("#1D202B"))
                .setTvHintSize(16)
                .setForgetText("忘记密码?")
                .setForgetColor(Color.parseColor("#1677FF"))
                .setForgetSize(12)
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String psw) {
                        dialog.dismiss();
                        mPresenter.checkTxPassword(psw);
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
