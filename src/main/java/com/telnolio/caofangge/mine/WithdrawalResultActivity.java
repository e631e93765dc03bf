/*
 * Shows a one-off success message after an action elsewhere, chosen by the "from" string extra of
 * the starting intent. initView picks the title and body text for that value. The tv_enter button
 * and the back key both read the same extra again to decide whether to open a follow-up screen
 * before closing. Only "reply", "airdrop", "synthetic" and "shelves" lead to another screen; every
 * other value just closes this one. The presenter is created, but its result callbacks leave the
 * screen unchanged.
 */
package com.telnolio.caofangge.mine;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telnolio.caofangge.R;
import com.obrevo.baselibrary.base.AbsBaseActivity;

/**
 * 提现结果
 */
public class WithdrawalResultActivity extends AbsBaseActivity<IPayResultView, PayResultPresenter> implements IPayResultView {


    /**
     * Filled by WithdrawalResultActivity_ViewBinding when ButterKnife.bind runs, and null before
     * that.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;

    /**
     * The literal comes first in each equals, so a missing "from" extra (null) falls through to
     * finish() without opening anything. This chain must stay in step with onKeyDown so that both
     * exits route alike.
     */
    @OnClick({R.id.tv_enter})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_enter) {
            String from = getIntent().getStringExtra("from");
            if ("reply".equals(from) || "airdrop".equals(from)) {
                start2Activity(MineCastingActivity.class);
            } else if("synthetic".equals(from)){
                start2Activity(MySyntheticRecordActivity.class);
            } else if("shelves".equals(from)){
                start2Activity(MineAddActivity.class);
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds tvTitle, tvContent and the tv_enter click, so the layout must contain those three
        // ids or the binding throws.
        ButterKnife.bind(this);

    }

    @Override
    protected PayResultPresenter createPresenter() {
        return new PayResultPresenter();
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, true);
        // Each known value sets both the title and the body. An unknown or absent value leaves
        // whatever text the layout declares. "reply" and "airdrop" share the same title and nearly
        // the same body.
        String from = getIntent().getStringExtra("from");
        if ("withdraw".equals(from)) {
            tvTitle.setText("提现申请成功");
            tvContent.setText("尊敬的用户，提现申请成功，我们将尽快处理。");
        } else if ("cancelOrder".equals(from)) {
            tvTitle.setText("取消成功！");
            tvContent.setText("尊敬的用户，订单已取消。");
        } else if ("buyOrder".equals(from)) {
            tvTitle.setText("支付成功！");
            tvContent.setText("尊敬的用户，您已成功购买该藏品。");
        } else if ("shelves".equals(from)) {
            tvTitle.setText("上架成功");
            tvContent.setText("尊敬的用户，您已成功上架该藏品。");
        } else if ("reply".equals(from)) {
            tvTitle.setText("申请成功");
            tvContent.setText("尊敬的用户，已成功提交申请，我们会尽快审核。");
        } else if ("soldOut".equals(from)) {
            tvTitle.setText("下架成功");
            tvContent.setText("尊敬的用户，您已成功下架该藏品。");
        } else if ("bind".equals(from)) {
            tvTitle.setText("绑定成功");
            tvContent.setText("尊敬的用户，您已完成绑定。");
        } else if ("airdrop".equals(from)) {
            tvTitle.setText("申请成功");
            tvContent.setText("尊敬的用户，已成功提交申请，我们会尽快审核～。");
        } else if ("synthetic".equals(from)) {
            tvTitle.setText("合成成功！");
            tvContent.setText("尊敬的用户，您已成功合成该藏品。");
        } else if ("setPwd".equals(from)) {
            tvTitle.setText("设置成功！");
            tvContent.setText("尊敬的用户，您已成功设置交易密码。");
        } else if ("audit".equals(from)) {
            tvTitle.setText("提交成功！");
            tvContent.setText("尊敬的用户，您已提交审核。");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_withdrawal_result;
    }

    @Override
    public void initTitle(ImageView ivReturn, TextView tvTitle, TextView tvSubTitle, TextView tvSubSubtitle, ImageView setting, Toolbar toolbar) {

    }

    @Override
    public void onLoadData(Object object) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onNetError(String msg) {

    }


    /**
     * Back key only. It goes to the same target screens as onClick, and this screen always
     * closes.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling super, so the default back handling is skipped and
        // finish() alone closes the screen; every other key goes to the base class.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            String from = getIntent().getStringExtra("from");
            if ("reply".equals(from) || "airdrop".equals(from)) {
                start2Activity(MineCastingActivity.class);
            } else if("synthetic".equals(from)){
                start2Activity(MySyntheticRecordActivity.class);
            } else if("shelves".equals(from)){
                start2Activity(MineAddActivity.class);
            }
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
