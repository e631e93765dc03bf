/*
 * Shows the result screen after a payment or order submission and then sends the user on to the
 * order list. initView reads the "from" extra. For the value "pay" it replaces the title, message
 * and button texts with order-created wording; any other or missing value keeps the layout's own
 * texts. Both the button and the Back key open MyOrderActivity and finish this screen, so it is
 * not left behind.
 */
package com.telnolio.caofangge.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolio.caofangge.R;
import com.obrevo.baselibrary.base.AbsBaseActivity;

/**
 * @Describe 支付结果
 */
public class PayResultActivity extends AbsBaseActivity<IPayResultView,PayResultPresenter> implements IPayResultView{

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_order)
    TextView tvOrder;

    @Override
    public void initView() {
        initImmersionBar(R.color.white, true);

        String from = getIntent().getStringExtra("from");
        // getStringExtra gives null for a missing extra; the isEmpty test runs first, so equals is
        // never called on null.
        if (!TextUtils.isEmpty(from) && from.equals("pay")) {
            tvTitle.setText("订单已生成");
            tvContent.setText("尊敬的用户，您已成功生成订单。");
            tvOrder.setText("确认");
        }
    }

    @OnClick({R.id.tv_order})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_order:
                // Same pair of steps as the Back key path in onKeyDown.
                start2Activity(MyOrderActivity.class);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onNetError(String msg) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    public void initTitle(ImageView ivLeft, TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {

    }

    @Override
    protected PayResultPresenter createPresenter() {
        return new PayResultPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the order list without calling super, so the default back handling is skipped
        // for this key. Like the button, this path finishes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            start2Activity(MyOrderActivity.class);
            finish();
            return false;
        }
        return super.onKeyDown(keyCode,event);
    }
}
