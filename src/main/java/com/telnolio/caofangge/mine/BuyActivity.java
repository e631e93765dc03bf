/*
 * Lets the user pick one of six fixed purchase tiers and submits the chosen amount through the
 * presenter. Taps on the six price views and changes to the checkbox all go through initSelect,
 * which restyles every price view so only the chosen one is highlighted, writes the tier's amount
 * and money texts, and enables or disables the pay button. The pay handler reads the amount back
 * from tvGasCount instead of keeping the tier in a field, so that text view is the only record of
 * the current selection. Presenter results arrive through buy, which only shows a toast.
 */
package com.telnolio.caofangge.mine;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.BuySuccessBean;
import com.telnolio.caofangge.mine.bean.WalletBean;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogPay;
import com.obrevo.baselibrary.utils.ToastUtils;

public class BuyActivity extends AbsBaseActivity<IBuyView, BuyPresenter> implements IBuyView {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_gas_count)
    TextView tvGasCount;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.cb_add)
    CheckBox cbAdd;
    @BindView(R.id.tv_one_add)
    TextView tvOneAdd;
    @BindView(R.id.tv_one_price)
    TextView tvOnePrice;
    @BindView(R.id.tv_five_price)
    TextView tvFivePrice;
    @BindView(R.id.tv_ten_price)
    TextView tvTenPrice;
    @BindView(R.id.tv_fifty_price)
    TextView tvFiftyPrice;
    @BindView(R.id.tv_one_hundred_price)
    TextView tvOneHundredPrice;
    @BindView(R.id.tv_two_hundred_price)
    TextView tvTwoHundredPrice;
    @BindView(R.id.tv_enter_pay)
    TextView tvEnterPay;
    DialogPay dialogPay;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy;
    }

    @Override
    protected BuyPresenter createPresenter() {
        return new BuyPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initTitle(ImageView backView, TextView titleView, TextView rightTextView, TextView subTextView, ImageView rightView, Toolbar toolbar) {

    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, true);
        // The checkbox is a shortcut to the first tier. Checking it selects tier 1, and unchecking
        // it clears the selection entirely (tier 0), even if another tier was picked by tapping a
        // price view after checking.
        cbAdd.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // Checking highlights the checkbox label and selects tier 1, exactly as
                    // tapping tv_one_price would.
                    tvOneAdd.setTextColor(Color.parseColor("#2F86F6"));
                    initSelect(1);
                } else {
                    // The label returns to the neutral text colour, then every price view is
                    // reset, the totals are zeroed and paying is disabled.
                    tvOneAdd.setTextColor(Color.parseColor("#333440"));
                    initSelect(0);
                }
            }
        });
    }

    /**
     * The load and error callbacks are empty, so a network error passed to this view shows nothing
     * on this screen.
     */
    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onNetError(String msg) {

    }

    /**
     * One handler serves every bound view and dispatches on the view id. The price views map to
     * tiers 1 to 6 in increasing order of amount; for example, tv_fifty_price selects tier 4,
     * which shows 500000 and 50.00.
     */
    @OnClick({R.id.iv_back, R.id.tv_one_price, R.id.tv_five_price, R.id.tv_ten_price, R.id.tv_fifty_price, R.id.tv_one_hundred_price, R.id.tv_two_hundred_price, R.id.tv_enter_pay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_one_price:
                initSelect(1);
                break;
            case R.id.tv_five_price:
                initSelect(2);
                break;
            case R.id.tv_ten_price:
                initSelect(3);
                break;
            case R.id.tv_fifty_price:
                initSelect(4);
                break;
            case R.id.tv_one_hundred_price:
                initSelect(5);
                break;
            case R.id.tv_two_hundred_price:
                initSelect(6);
                break;
            // Paying re-parses the amount text that initSelect last wrote, and the largest tier
            // value, 2000000, fits in an int. If no tier has been chosen yet, the text comes from
            // the layout, and parseInt throws NumberFormatException on non-numeric text.
            case R.id.tv_enter_pay:
                int price = Integer.parseInt(tvGasCount.getText().toString());
                mPresenter.buy(price);
                break;
        }
    }

    /**
     * Applies one tier to the whole form. Every price view gets the neutral background and #6A737E
     * text, except the one matching type, which gets the highlight drawable and #ffffff text; then
     * the amount and money texts are set and the pay button is styled. Values 1 to 6 pick a tier.
     * Any other value, including 0, clears the highlight, shows 0 and 0.00 and disables paying.
     * Every branch sets all six price views, so the result never depends on the previous
     * selection.
     */
    private void initSelect(int type) {
        if (type == 1) {
            tvOnePrice.setBackgroundResource(R.drawable.shape_2f86f6_r4_bg);
            tvOnePrice.setTextColor(Color.parseColor("#ffffff"));

            tvFivePrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvFivePrice.setTextColor(Color.parseColor("#6A737E"));

            tvTenPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvTenPrice.setTextColor(Color.parseColor("#6A737E"));

            tvFiftyPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvFiftyPrice.setTextColor(Color.parseColor("#6A737E"));

            tvOneHundredPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvOneHundredPrice.setTextColor(Color.parseColor("#6A737E"));

            tvTwoHundredPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvTwoHundredPrice.setTextColor(Color.parseColor("#6A737E"));

            // The pay button's enabled drawable and state are set again in each tier branch,
            // because an earlier tier-0 reset may have disabled it.
            tvEnterPay.setBackgroundResource(R.drawable.shape_2f86f6_r6_bg);
            tvEnterPay.setEnabled(true);

            // Each tier's amount is 10000 times its money value: tier 1 gives 10000 for 1.00.
            // onClick sends this amount text, not the money text, to the presenter.
            tvGasCount.setText("10000");
            tvMoney.setText("1.00");
        } else if (type == 2) {
            tvOnePrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvOnePrice.setTextColor(Color.parseColor("#6A737E"));

            tvFivePrice.setBackgroundResource(R.drawable.shape_2f86f6_r4_bg);
            tvFivePrice.setTextColor(Color.parseColor("#ffffff"));

            tvTenPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvTenPrice.setTextColor(Color.parseColor("#6A737E"));

            tvFiftyPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvFiftyPrice.setTextColor(Color.parseColor("#6A737E"));

            tvOneHundredPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvOneHundredPrice.setTextColor(Color.parseColor("#6A737E"));

            tvTwoHundredPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvTwoHundredPrice.setTextColor(Color.parseColor("#6A737E"));

            tvEnterPay.setBackgroundResource(R.drawable.shape_2f86f6_r6_bg);
            tvEnterPay.setEnabled(true);

            tvGasCount.setText("50000");
            tvMoney.setText("5.00");
        } else if (type == 3) {
            tvOnePrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvOnePrice.setTextColor(Color.parseColor("#6A737E"));

            tvFivePrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvFivePrice.setTextColor(Color.parseColor("#6A737E"));

            tvTenPrice.setBackgroundResource(R.drawable.shape_2f86f6_r4_bg);
            tvTenPrice.setTextColor(Color.parseColor("#ffffff"));

            tvFiftyPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvFiftyPrice.setTextColor(Color.parseColor("#6A737E"));

            tvOneHundredPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvOneHundredPrice.setTextColor(Color.parseColor("#6A737E"));

            tvTwoHundredPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvTwoHundredPrice.setTextColor(Color.parseColor("#6A737E"));

            tvEnterPay.setBackgroundResource(R.drawable.shape_2f86f6_r6_bg);
            tvEnterPay.setEnabled(true);

            // For example, tapping tv_ten_price shows 100000 and 10.00, and paying then calls
            // buy(100000) on the presenter.
            tvGasCount.setText("100000");
            tvMoney.setText("10.00");
        } else if (type == 4) {
            tvOnePrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvOnePrice.setTextColor(Color.parseColor("#6A737E"));

            tvFivePrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvFivePrice.setTextColor(Color.parseColor("#6A737E"));

            tvTenPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvTenPrice.setTextColor(Color.parseColor("#6A737E"));

            tvFiftyPrice.setBackgroundResource(R.drawable.shape_2f86f6_r4_bg);
            tvFiftyPrice.setTextColor(Color.parseColor("#ffffff"));

            tvOneHundredPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvOneHundredPrice.setTextColor(Color.parseColor("#6A737E"));

            tvTwoHundredPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvTwoHundredPrice.setTextColor(Color.parseColor("#6A737E"));

            tvEnterPay.setBackgroundResource(R.drawable.shape_2f86f6_r6_bg);
            tvEnterPay.setEnabled(true);

            tvGasCount.setText("500000");
            tvMoney.setText("50.00");
        } else if (type == 5) {
            tvOnePrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvOnePrice.setTextColor(Color.parseColor("#6A737E"));

            tvFivePrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvFivePrice.setTextColor(Color.parseColor("#6A737E"));

            tvTenPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvTenPrice.setTextColor(Color.parseColor("#6A737E"));

            tvFiftyPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvFiftyPrice.setTextColor(Color.parseColor("#6A737E"));

            tvOneHundredPrice.setBackgroundResource(R.drawable.shape_2f86f6_r4_bg);
            tvOneHundredPrice.setTextColor(Color.parseColor("#ffffff"));

            tvTwoHundredPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvTwoHundredPrice.setTextColor(Color.parseColor("#6A737E"));

            tvEnterPay.setBackgroundResource(R.drawable.shape_2f86f6_r6_bg);
            tvEnterPay.setEnabled(true);

            tvGasCount.setText("1000000");
            tvMoney.setText("100.00");
        } else if (type == 6) {
            tvOnePrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvOnePrice.setTextColor(Color.parseColor("#6A737E"));

            tvFivePrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvFivePrice.setTextColor(Color.parseColor("#6A737E"));

            tvTenPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvTenPrice.setTextColor(Color.parseColor("#6A737E"));

            tvFiftyPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvFiftyPrice.setTextColor(Color.parseColor("#6A737E"));

            tvOneHundredPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvOneHundredPrice.setTextColor(Color.parseColor("#6A737E"));

            tvTwoHundredPrice.setBackgroundResource(R.drawable.shape_2f86f6_r4_bg);
            tvTwoHundredPrice.setTextColor(Color.parseColor("#ffffff"));

            tvEnterPay.setBackgroundResource(R.drawable.shape_2f86f6_r6_bg);
            tvEnterPay.setEnabled(true);

            // Tier 6 is the largest: 2000000 for 200.00, still at 10000 per money unit.
            tvGasCount.setText("2000000");
            tvMoney.setText("200.00");
        } else {
            // This fallback handles tier 0 (checkbox unchecked) and any value outside 1 to 6.
            tvOnePrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvOnePrice.setTextColor(Color.parseColor("#6A737E"));

            tvFivePrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvFivePrice.setTextColor(Color.parseColor("#6A737E"));

            tvTenPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvTenPrice.setTextColor(Color.parseColor("#6A737E"));

            tvFiftyPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvFiftyPrice.setTextColor(Color.parseColor("#6A737E"));

            tvOneHundredPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvOneHundredPrice.setTextColor(Color.parseColor("#6A737E"));

            tvTwoHundredPrice.setBackgroundResource(R.drawable.shape_e0e6ee_r4_bg);
            tvTwoHundredPrice.setTextColor(Color.parseColor("#6A737E"));

            // The button is disabled with the greyed drawable, so taps no longer reach onClick and
            // the "0" amount is never submitted.
            tvEnterPay.setBackgroundResource(R.drawable.shape_e2e4ea_r6_bg);
            tvEnterPay.setEnabled(false);

            tvGasCount.setText("0");
            tvMoney.setText("0.00");
        }
    }

    WalletBean walletBean;

    /**
     * Called by the presenter after a successful purchase. The returned bean is not read and the
     * form is left unchanged; only a toast is shown.
     */
    @Override
    public void buy(BuySuccessBean buySuccessBean) {
        ToastUtils.showShortToast("success");
    }
}
