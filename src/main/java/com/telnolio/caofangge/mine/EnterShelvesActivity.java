/*
 * Shows a price and a quantity read from the launching Intent, and on every resume opens a
 * bottom-anchored transaction-password dialog. A finished password goes to
 * presenter.checkTxPassword. Its success callback starts presenter.putAwayToShop with the Intent
 * values, and that request's success opens WithdrawalResultActivity with "from" set to "shelves",
 * then finishes this screen. Closing the dialog or pressing Back finishes the activity, and the
 * forget-password link opens SetPwdActivity.
 */
package com.telnolio.caofangge.mine;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.lzj.pass.dialog.PayPassDialog;
import com.lzj.pass.dialog.PayPassView;
import com.telnolio.caofangge.R;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.global.ContextUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;

import java.util.Locale;

public class EnterShelvesActivity extends AbsBaseActivity<IEnterShelvesView, EnterShelvesPresenter> implements IEnterShelvesView {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    /**
     * Raw price string from the Intent; it is parsed only for display and is sent to the presenter
     * unchanged.
     */
    String price;
    int count;
    int id;
    int userId;
    /**
     * Reference to this activity, handed to the presenter so it can finish the screen when
     * shelving fails.
     */
    Activity activity;
    /**
     * Dialog currently on screen, kept so the next resume can dismiss it before creating a new
     * one.
     */
    PayPassDialog currentPassDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_enter_shelves;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, true);
        activity = this;
        // The Intent must carry a numeric "price" string, because the display code below parses it
        // with Double.parseDouble.
        price = getIntent().getStringExtra("price");
        count = getIntent().getIntExtra("count",0);
        id = getIntent().getIntExtra("id",0);
        userId = getIntent().getIntExtra("userId",0);
        // Example: price "12.5" is formatted with Locale.US to "12.50", and changTVsize draws
        // ".50" at 0.53 size after a "￥" also drawn at 0.53 proportion, so only the whole units
        // are full size. Locale.US keeps a dot as the separator, which changTVsize relies on to
        // find the fraction.
        tvPrice.setText(SpannableStringUtils.getBuilder("￥").setProportion((float) 0.53).setBold()
                .append(EnterShelvesActivity.changTVsize(String.format(Locale.US, "%.2f", Double.parseDouble(price)))).setProportion(1).setBold().create());
        tvCount.setText("数量："+count);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from SetPwdActivity shows a fresh password dialog.
        payDialog();
    }

    @Override
    protected EnterShelvesPresenter createPresenter() {
        return new EnterShelvesPresenter();
    }

    @Override
    public void initTitle(ImageView leftIcon, TextView titleView, TextView subtitleView, TextView rightText, ImageView rightIcon, Toolbar toolbar) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onLoadData(Object o) {

    }

    @Override
    public void onLoadError(String message) {

    }

    @Override
    public void checkTxPassword(Object response) {
        // The payload of the password check is not inspected; any success callback goes straight
        // on to shelving with the values read in initView.
        mPresenter.putAwayToShop(count,id,price,userId,activity);
    }

    @Override
    public void putAwayToShop(Object response) {
        // The "from" extra tells WithdrawalResultActivity which flow opened it; finishing here
        // removes the shelving screen from the back stack.
        Intent intent = new Intent(ContextUtils.getContext(), WithdrawalResultActivity.class);
        intent.putExtra("from","shelves");
        startActivity(intent);
        finish();
    }

    @Override
    public void onNetError(String message) {

    }

    /**
     * Shrinks the text from the first dot to the end to 0.53 of its size. A string with no dot
     * comes back unstyled, so "8" stays plain while "8.00" gets a small ".00".
     */
    public static SpannableString changTVsize(String str) {
        SpannableString richStr = new SpannableString(str);
        if (str.contains(".")) {
            richStr.setSpan(new RelativeSizeSpan(0.53f), str.indexOf("."), str.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return richStr;
    }

    private void payDialog() {
        // Dismisses any earlier dialog so that repeated resumes never stack two password dialogs.
        if (currentPassDialog != null) {
            currentPassDialog.dismiss();
        }
        PayPassDialog passDialog = new PayPassDialog(this, R.style.dialog_pay_theme);
        currentPassDialog = passDialog;
        passDialog.setAlertDialog(false).
                setWindowSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 0)
                .setOutColse(false)
                .setGravity(R.style.dialogOpenAnimation, Gravity.BOTTOM);
        passDialog.getPayViewPass()
                .setHintText("请输入交易密码")
                .setTvHintColor(Color.parseColor("#1D202B"))
                .setTvHintSize(16)
                .setForgetText("忘记密码?")
                .setForgetColor(Color.parseColor("#1677FF"))
                .setForgetSize(12)
                .setPayClickListener(new PayPassView.OnPayClickListener() {
                    @Override
                    public void onPassFinish(String passContent) {
                        // The dialog hands over the finished password text, and the view reacts to
                        // the result in checkTxPassword.
                        mPresenter.checkTxPassword(passContent);
                    }

                    @Override
                    public void onPayClose() {
                        passDialog.dismiss();
                        // Closing the dialog also ends the activity, so the user cannot stay on
                        // this screen without a dialog.
                        finish();
                    }

                    @Override
                    public void onPayForget() {
                        passDialog.dismiss();
                        // The dialog is dismissed before opening the password setup screen;
                        // onResume builds a new one when the user returns.
                        start2Activity(SetPwdActivity.class);
                    }
                });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity and returns false, so the event is reported as not consumed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
