/*
 * A dialog for entering an address and a count, with a left button, a confirm button and a close
 * icon. After construction, setAccount and setCount fill in the fields, and setListenerButton
 * supplies the listener. onClick reads the fields at tap time and hands the results to that
 * listener. On confirm, four checks run in order: the count parses as an int, the count is at most
 * 9999, the address is non-empty, and the address matches the pattern. The first failure shows a
 * short toast and stops, so the listener only sees input that passed all four. The dialog never
 * dismisses itself and cannot be cancelled by the back key or an outside touch.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrevo.baselibrary.R;
import com.obrevo.baselibrary.utils.ResUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.util.regex.Pattern;

public class DialogEditAirdrop extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView tvLeft;
    private EditText etPrice;
    private EditText etCount;
    private ImageView ivClose;
    private OnItemClickListener itemClickListener;
    /**
     * The left button falls back to this value when the count field is not a number. It stays 0
     * until setCount is called.
     */
    private int presetCount;

    public DialogEditAirdrop(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_goods_airdrop);
        setparams();
        initView();
    }

    private void setparams() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is 86% of the display width, truncated: 1080 px gives 928.
        p.width = (int) (display.getWidth() * 0.86);

        Window window = getWindow();
        window.setAttributes(p);
        window.getDecorView().getBackground().setAlpha(1);//0~255
    }

    private void initView() {
        titleView = findViewById(R.id.dialog_title);
        etCount = findViewById(R.id.et_count);
        etPrice = findViewById(R.id.et_price);

        ivClose = findViewById(R.id.iv_close);
        tvLeft = findViewById(R.id.dialog_back);
        tvLeft.setOnClickListener(this);
        findViewById(R.id.dialog_confirm).setOnClickListener(this);
        ivClose.setOnClickListener(this);

        // The title starts hidden until a title setter shows it.
        titleView.setVisibility(View.GONE);
    }

    public DialogEditAirdrop setTitleView(String title) {
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(title);
        return this;
    }


    public DialogEditAirdrop setTitleView(int id) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(id);
        return this;
    }

    public DialogEditAirdrop setTitleColorView(int colorRes) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setTextColor(ResUtils.getColor(colorRes));
        return this;
    }


    public DialogEditAirdrop setListenerButton(String left, OnItemClickListener itemClickListener) {
        // An empty or null label keeps the layout's own text, and this method never hides the
        // button.
        if (!TextUtils.isEmpty(left)) {
            tvLeft.setText(left);
        }

        this.itemClickListener = itemClickListener;
        return this;
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_back) {
            if (itemClickListener != null) {
                // The left button reports the current count as an int, or the preset count when
                // the field holds no number.
                int countLeft;
                try {
                    countLeft = Integer.parseInt(etCount.getText().toString());
                } catch (NumberFormatException e) {
                    countLeft = presetCount;
                }
                itemClickListener.onLeftOnClick(countLeft);
            }
        } else if (view.getId() == R.id.dialog_confirm) {
            if (itemClickListener != null) {
                String strAddress = etPrice.getText().toString();
                String strCount = etCount.getText().toString();

                int count;
                try {
                    // parseInt accepts a leading sign, so "-5" and "+5" get past this step. An
                    // empty field or non-digit text throws, and the handler stops here with a
                    // toast.
                    count = Integer.parseInt(strCount);
                } catch (NumberFormatException e) {
                    ToastUtils.showShortToast("请输入正确的空投数量");
                    return;
                }
                // Only the upper bound is checked: 10000 is rejected and 9999 is accepted.
                if (count>9999){
                    ToastUtils.showShortToast("空投最大数量为9999");
                    return;
                }

                if (TextUtils.isEmpty(strAddress)) {
                    ToastUtils.showShortToast("请输入用户钱包地址");
                }else {
                    if (isTrueAddress(strAddress)){
                        // The count is passed as the raw typed text, not the parsed int, so "007"
                        // arrives as "007".
                        itemClickListener.onRightOnClick(strAddress,strCount);
                    }else {
                        ToastUtils.showShortToast("请输入正确的用户钱包地址");
                    }
                }
            }
        }else if (view.getId()==R.id.iv_close){
            if (itemClickListener!=null){
                itemClickListener.closeDialog();
            }
        }
    }

    private boolean isTrueAddress(String address){
        // 校验钱包地址格式
        String regex = "^0x[0-9a-z]{40}";

        // The pattern accepts "0x" followed by exactly 40 characters drawn from lowercase letters
        // and digits. matches() requires the whole string to match, so a 41st character or any
        // uppercase letter fails.
        Pattern p = Pattern.compile(regex);
        if (p.matcher(address).matches()){
            return true;
        }else {
            return false;
        }
    }

    /**
     * This only fills in the address field. No check runs until confirm is tapped.
     */
    public void setAccount(String account){
        etPrice.setText(account);
    }
    /**
     * This also records the count as the left button's fallback, so if the field is later cleared
     * or made non-numeric, a left tap still reports this value.
     */
    public void setCount(int count){
        presetCount = count;
        etCount.setText(String.valueOf(count));
    }

    public interface OnItemClickListener {

        void onLeftOnClick(int countLeft);

        void onRightOnClick(String affirmPrice, String count);

        void closeDialog();

    }
}
