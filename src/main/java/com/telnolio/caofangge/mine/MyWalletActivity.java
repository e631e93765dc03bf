/*
 * Runs the wallet screen: a total balance, three sub-account balances, withdrawal totals and a
 * paged list of wallet records. onResume and pull-to-refresh set pageNum to 1 and ask
 * MyWalletPresenter for a page, while load-more raises pageNum only when the last response
 * reported hasNextPage 1. The presenter answers through queryWalletFlowPage, which caches the
 * WalletBean in walletBean and fills the screen. The show/hide toggle and the withdraw buttons
 * read that cached bean later. pageNum is shared by all these paths: the callback uses it to
 * choose between replacing and appending rows, and onNetError steps it back after a failed
 * load-more.
 */
package com.telnolio.caofangge.mine;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.adapter.WalletRecordListAdapter;
import com.telnolio.caofangge.mine.bean.WalletBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 钱包主页
 */

public class MyWalletActivity extends AbsBaseActivity<IMyWalletView, MyWalletPresenter> implements IMyWalletView {

    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_show_money_text)
    TextView tvShowMoneyText;
    @BindView(R.id.iv_show_hiddle)
    ImageView ivShowHiddle;
    @BindView(R.id.rv_wallet_record)
    RecyclerView rvWalletRecord;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_withdraw_hold)
    TextView tvWithdrawHold;
    @BindView(R.id.tv_withdraw_success)
    TextView tvWithdrawSuccess;
    @BindView(R.id.tv_account_a_money)
    TextView tvAccountAMoney;
    @BindView(R.id.tv_account_b_money)
    TextView tvAccountBMoney;
    @BindView(R.id.Nes_scrollView)
    NestedScrollView NesScrollView;
    @BindView(R.id.tv_account_c_money)
    TextView tvAccountCMoney;


    Context mContext;

    /**
     * True while balances are shown in clear. Each new response masks them again and resets this
     * to false, so the next toggle reveals.
     */
    private boolean isGasShow = false;

    /**
     * Page counter; 1 means the response replaces the list, and anything higher means it is
     * appended.
     */
    int pageNum = 1;//页码
    int pageSize = 10;//每页条数
    /**
     * Copied from the last response; the load-more listener requests another page only when this
     * equals 1, and it starts at 0.
     */
    int hasNextPag = 0;//是否有下一页

    WalletRecordListAdapter walletRecordListAdapter;

    /**
     * Stays null until the first response arrives, so the toggle and withdraw clicks do nothing
     * before then.
     */
    WalletBean walletBean;


    @Override
    protected void onResume() {
        super.onResume();
        // Resetting to page 1 makes the reply replace the list, so returning to this screen (for
        // example after a withdrawal) reloads from the top instead of appending.
        pageNum = 1;
        mPresenter.queryWalletFlowPage(pageNum, pageSize);

    }

    @Override
    public void onLoadData(Object data) {
    }

    @Override
    public void onLoadError(String lodError) {
    }

    @Override
    public void onNetError(String netError) {
        // Only the load-more path raised pageNum, so only it is undone: a failed request for page
        // 3 puts pageNum back to 2, and the next load-more asks for 3 again.
        if (walletRecordListAdapter.getLoadMoreModule().isLoading()) {
            pageNum -= 1;
        }
        closeRefresh(false);
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, true);
        mContext = this;
        // Starts with no rows; queryWalletFlowPage fills it through setList or addData.
        walletRecordListAdapter = new WalletRecordListAdapter(R.layout.item_wallet_list, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvWalletRecord.setLayoutManager(linearLayoutManager);
        rvWalletRecord.setAdapter(walletRecordListAdapter);

        // Keeps the header area in view when the screen opens; each response scrolls back to the
        // top as well.
        NesScrollView.scrollTo(0, 0);
        srl.setEnableFooterFollowWhenLoadFinished(true);//全部加载结束后Footer跟随内容
        walletRecordListAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());

        srl.setOnRefreshListener(refreshLayout -> {
            // An earlier loadMoreEnd marked the list as finished, so a refresh turns loading back
            // on before starting again from page 1.
            walletRecordListAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum = 1;
            mPresenter.queryWalletFlowPage(pageNum, pageSize);
            //刷新
        });

        walletRecordListAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // When the last page said there is no next page, no request is made; the spinner is
            // stopped and the end-of-list footer is shown.
            if (hasNextPag == 1) {
                pageNum += 1;
                mPresenter.queryWalletFlowPage(pageNum, pageSize);
            } else {
                closeRefresh(false);
                walletRecordListAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
    }

    @Override
    public void initTitle(ImageView iv_left, TextView tv_left, TextView tv_right, TextView tv_name, ImageView iv_right, Toolbar toolbar) {
    }

    //关闭上拉和下拉刷新
    private void closeRefresh(boolean isEnable) {
        // Stops whichever indicator is active: the refresh header closes after a 1500 ms delay,
        // and a running load-more is marked complete so it can fire again.
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }
        if (walletRecordListAdapter.getLoadMoreModule().isLoading()) {
            walletRecordListAdapter.getLoadMoreModule().loadMoreComplete();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_wallet;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.iv_back, R.id.tv_show_money_text, R.id.iv_show_hiddle, R.id.tv_withdraw_a, R.id.tv_withdraw_accout_b, R.id.tv_buy_accout_b})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_show_hiddle:
            case R.id.tv_show_money_text:

                // Toggles between masked "****" and the real amounts taken from the cached bean.
                if (walletBean != null) {
                    if (isGasShow) {
                        ivShowHiddle.setImageResource(R.mipmap.icon_wallet_hiddle_logo);
                        tvMoney.setText("****");
                        tvAccountAMoney.setText("****");
                        tvAccountBMoney.setText("****");
                        tvAccountCMoney.setText("****");
                        isGasShow = false;
                    } else {
                        ivShowHiddle.setImageResource(R.mipmap.icon_wallet_show_logo);
                        // Amounts go through FormatNumber, so "1234567.89" is shown as
                        // "1,234,567.89".
                        tvMoney.setText(FormatNumber(walletBean.getAccountBalance()));
                        // Sub-wallets are matched by walletType 1, 2 and 3 to accounts A, B and C.
                        // A type missing from a non-null list keeps its "****" text, and a null
                        // list shows 0.00 for all three.
                        if (walletBean.getSubWalletList() != null) {
                            for (int i = 0; i < walletBean.getSubWalletList().size(); i++) {
                                if (walletBean.getSubWalletList().get(i).getWalletType() == 1) {
                                    tvAccountAMoney.setText(FormatNumber(walletBean.getSubWalletList().get(i).getAccountBalance()));
                                } else if (walletBean.getSubWalletList().get(i).getWalletType() == 2) {
                                    tvAccountBMoney.setText(FormatNumber(walletBean.getSubWalletList().get(i).getAccountBalance()));
                                } else if (walletBean.getSubWalletList().get(i).getWalletType() == 3) {
                                    tvAccountCMoney.setText(FormatNumber(walletBean.getSubWalletList().get(i).getAccountBalance()));
                                }
                            }
                        } else {
                            tvAccountAMoney.setText("0.00");
                            tvAccountBMoney.setText("0.00");
                            tvAccountCMoney.setText("0.00");
                        }
                        isGasShow = true;
                    }
                }

                break;
            case R.id.tv_withdraw_a://提现A
                if (walletBean == null) {
                    break;
                }
                if (walletBean.getSubWalletList() != null) {
                    for (int i = 0; i < walletBean.getSubWalletList().size(); i++) {
                        // Only the type-1 entry is checked. Its balance must parse above 0 to open
                        // WithdrawalActivity, and zero or less opens the dialog. If a non-null
                        // list has no type-1 entry, the click does nothing.
                        if (walletBean.getSubWalletList().get(i).getWalletType() == 1) {

                            if (Double.parseDouble(walletBean.getSubWalletList().get(i).getAccountBalance()) > 0) {
                                start2Activity(WithdrawalActivity.class);
                            } else {
                                showDialog("没有可提现的余额", "账户A当前没有可提现的余额", "", "确定", mContext);
                            }
                        }
                    }
                } else {
                    showDialog("没有可提现的余额", "账户A当前没有可提现的余额", "", "确定", mContext);
                }
                break;
            case R.id.tv_withdraw_accout_b://提现B
                if (walletBean == null) {
                    break;
                }
                if (walletBean.getSubWalletList() != null) {
                    for (int i = 0; i < walletBean.getSubWalletList().size(); i++) {
                        // Same rule as account A, applied to the type-2 entry, leading to
                        // WithdrawBActivity.
                        if (walletBean.getSubWalletList().get(i).getWalletType() == 2) {

                            if (Double.parseDouble(walletBean.getSubWalletList().get(i).getAccountBalance()) > 0) {
                                start2Activity(WithdrawBActivity.class);
                            } else {
                                showDialog("没有可提现的余额", "账户B当前没有可提现的余额", "", "确定", mContext);
                            }
                        }
                    }
                } else {
                    showDialog("没有可提现的余额", "账户B当前没有可提现的余额", "", "确定", mContext);
                }
                break;
            case R.id.tv_buy_accout_b://充值B
                // Top-up checks no balance and works even before any data has loaded.
                start2Activity(TopUpBActivity.class);
                break;

        }
    }

    @Override
    protected MyWalletPresenter createPresenter() {
        return new MyWalletPresenter();
    }

    @Override
    public void queryWalletFlowPage(WalletBean walletBean) {

        this.walletBean = walletBean;
        tvMoney.setText(FormatNumber(walletBean.getAccountBalance()));

        // Each response masks all balances and clears isGasShow, so a refresh or reload hides
        // amounts the user had revealed.
        ivShowHiddle.setImageResource(R.mipmap.icon_wallet_hiddle_logo);
        tvMoney.setText("****");
        tvAccountAMoney.setText("****");
        tvAccountBMoney.setText("****");
        tvAccountCMoney.setText("****");
        isGasShow = false;
        // Withdrawal totals are never masked and always show with a ¥ prefix.
        tvWithdrawHold.setText("¥ " + FormatNumber(this.walletBean.getWithdrawAmount()));
        tvWithdrawSuccess.setText("¥ " + FormatNumber(this.walletBean.getAlreadyWithdrawAmount()));

        // Saved for the load-more listener, which decides from it whether to request pageNum + 1.
        hasNextPag = this.walletBean.getUserWalletFlowList().getHasNextPage();
        // Ends the refresh or load-more indicator that started this request.
        closeRefresh(false);
        NesScrollView.scrollTo(0, 0);

        if (this.walletBean.getUserWalletFlowList().getData() != null) {//钱包记录数据不为空

            List<WalletBean.UserWalletFlowListBean.DataBean> dataBeans = this.walletBean.getUserWalletFlowList().getData();
            // An empty page marks the list as finished, so load-more stops asking for more.
            if (dataBeans == null || dataBeans.size() == 0) {
                walletRecordListAdapter.getLoadMoreModule().loadMoreEnd();
            }
            // Page 1 comes from resume or refresh and replaces all rows; later pages are appended.
            if (pageNum == 1) {
                walletRecordListAdapter.setList(dataBeans);
            } else if (dataBeans != null) {
                walletRecordListAdapter.addData(dataBeans);
            }

            // The empty placeholder appears only for an empty first page; an empty page 3 keeps
            // the rows already shown and hides it.
            if (pageNum == 1 && dataBeans.size() == 0) {
                llEmpty.setVisibility(View.VISIBLE);
            } else {
                llEmpty.setVisibility(View.GONE);
                rvWalletRecord.setVisibility(View.VISIBLE);
            }

        } else {
            // Null record data clears the list and shows the placeholder only on page 1; on later
            // pages the list is left as it is.
            if (pageNum == 1) {
                llEmpty.setVisibility(View.VISIBLE);
                walletRecordListAdapter.setList(null);
            }
        }

    }

    /**
     * Shrinks the text from the first '.' to the end to 53% size, so "12.50" keeps "12" full size
     * with a smaller ".50"; text without a dot is returned unstyled.
     */
    public static SpannableString changTVsize(String data) {
        SpannableString s = new SpannableString(data);
        if (data.contains(".")) {
            s.setSpan(new RelativeSizeSpan(0.53f), data.indexOf("."), data.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }


    /**
     * Groups digits by reversing the string, adding a comma after every run of three digits that
     * is followed by another digit, and reversing back: "1234567.89" reversed is "98.7654321",
     * which becomes "98.765,432,1" and reverses to "1,234,567.89".
     */
    public static String FormatNumber(String formatData) {
        StringBuffer str = new StringBuffer();
        String changdata = str.append(formatData).reverse().toString();
        Pattern pattern = Pattern.compile("(\\d{3})(?=\\d)");
        Matcher matcher = pattern.matcher(changdata);
        changdata = matcher.replaceAll("$1,");
        String strStrOne = new StringBuffer().append(changdata).reverse().toString();
        return strStrOne;
    }


    /**
     * Builds a one-off DialogCommon with a centred message. All three callbacks just dismiss it,
     * and the withdraw cases pass an empty left label.
     */
    public void showDialog(String title, String message, String leftString, String rightString, Context mContext) {
        DialogCommon dialogCommon = new DialogCommon(mContext);
        dialogCommon.setTitleView(title);
        dialogCommon.setMessageGravity();//设置显示内容居中显示
        dialogCommon.setMessageView(message);
        dialogCommon.setListenerButton(leftString, rightString, new DialogCommon.OnItemClickListener() {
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

}
