/*
 * A bid-entry dialog with a title, a message, an optional image, two price labels and a price
 * field, plus two buttons and a close icon. Construction inflates the layout, sizes the window and
 * finds the views. The chained setters then fill in text, colours and backgrounds, and
 * setListenerButton stores the listener that onClick routes each tap to. On confirm, the price
 * field is read at tap time and passed on only when it is non-empty; otherwise a short toast is
 * shown. The dialog cannot be cancelled by the back key or an outside touch and never dismisses
 * itself, so the listener has to call dismiss.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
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

public class DialogGoodsSale extends Dialog implements View.OnClickListener {

    private TextView titleView;
    private TextView contentView;
    private TextView tvPrice;
    private TextView tvSalePrice;
    private EditText etPrice;
    private TextView btnLeft;
    private TextView btnRight;
    private ImageView imageView;
    private ImageView ivClose;
    private OnItemClickListener itemClickListener;
    private Context context;

    /**
     * setContentView comes first because setparams and initView both depend on the inflated
     * layout.
     */
    public DialogGoodsSale(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_goods_sale);
        this.context = context;
        setparams();
        initView();
    }

    private void setparams() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        // The width is 86% of the display width, truncated: 720 px gives 619.2, stored as 619.
        p.width = (int) (display.getWidth() * 0.86);

        Window window = getWindow();
        window.setAttributes(p);
        // An alpha of 1 out of 255 leaves the window background nearly invisible.
        window.getDecorView().getBackground().setAlpha(1);//0~255
    }

    private void initView() {
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.dialog_message);
        tvPrice = findViewById(R.id.tv_price);
        tvSalePrice = findViewById(R.id.tv_sale_price);
        etPrice = findViewById(R.id.et_price);
        btnLeft = findViewById(R.id.dialog_back);
        btnRight = findViewById(R.id.dialog_confirm);
        imageView = findViewById(R.id.iv_logo);
        ivClose = findViewById(R.id.iv_close);

        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        ivClose.setOnClickListener(this);

        // The title starts hidden until a title setter shows it.
        titleView.setVisibility(View.GONE);
    }

    public DialogGoodsSale setTitleView(String title) {
        // An empty or null title leaves visibility unchanged.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(title);
        return this;
    }

    /**
     * Both price labels take text that is already formatted. Nothing here parses or checks it.
     */
    public DialogGoodsSale setTvPrice(String price) {
        tvPrice.setText(price);
        return this;
    }

    public DialogGoodsSale setTvSalePrice(String salePrice) {
        tvSalePrice.setText(salePrice);
        return this;
    }

    public DialogGoodsSale setTitleView(int id) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(id);
        return this;
    }

    public DialogGoodsSale setTitleColorView(int colorRes) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setTextColor(ResUtils.getColor(colorRes));
        return this;
    }

    public DialogGoodsSale setImageViewSrc(int res) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(res);
        return this;
    }

    public DialogGoodsSale setMessageView(String content) {
        contentView.setText(content);
        return this;
    }

    public DialogGoodsSale setMessageView(SpannableStringBuilder ssb) {
        // No movement method is set here, so clickable spans are displayed but do not react to
        // taps.
        contentView.setText(ssb);
        return this;
    }

    public DialogGoodsSale setMessageView(int id) {
        contentView.setText(id);
        return this;
    }


    public DialogGoodsSale setMessageColorView(int color) {
        contentView.setTextColor(ResUtils.getColor(color));
        return this;
    }

    /**
     * An empty or null label hides that button. A non-empty label sets the text only, so a hidden
     * button stays hidden unless a colour or background setter shows it again. Each call replaces
     * the stored listener.
     */
    public DialogGoodsSale setListenerButton(String left, String right, OnItemClickListener itemClickListener) {
        if (TextUtils.isEmpty(left)) {
            btnLeft.setVisibility(View.GONE);
        } else {
            btnLeft.setText(left);
        }

        if (TextUtils.isEmpty(right)) {
            btnRight.setVisibility(View.GONE);
        } else {
            btnRight.setText(right);
        }
        this.itemClickListener = itemClickListener;
        return this;
    }

    /**
     * Takes a colour resource id, resolved through ResUtils, and forces the button visible.
     */
    public DialogGoodsSale setLeftButtonColor(int color) {
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setTextColor(ResUtils.getColor(color));
        return this;
    }

    public DialogGoodsSale setRightButtonColor(int color) {
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setTextColor(ResUtils.getColor(color));
        return this;
    }

    public DialogGoodsSale setLeftButtonBackground(int id) {
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setBackgroundResource(id);
        return this;
    }

    public DialogGoodsSale setRightButtonBackground(int id) {
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setBackgroundResource(id);
        return this;
    }

    /**
     * A value of 0 hides the button, since no valid resource id is 0.
     */
    public DialogGoodsSale setListenerButton(int left, int right, OnItemClickListener itemClickListener) {
        if (left == 0) {
            btnLeft.setVisibility(View.GONE);
        } else {
            btnLeft.setText(left);
        }

        if (right == 0) {
            btnRight.setVisibility(View.GONE);
        } else {
            btnRight.setText(right);
        }
        this.itemClickListener = itemClickListener;
        return this;
    }

    @Override
    public void onClick(View view) {
        // Taps are told apart by view id, and with no listener set every tap is ignored.
        if (view.getId() == R.id.dialog_back) {
            if (itemClickListener != null) {
                itemClickListener.onLeftOnClick();
            }
        } else if (view.getId() == R.id.dialog_confirm) {
            if (itemClickListener != null) {
                String strPrice = etPrice.getText().toString();
                // Only emptiness is checked. The text is passed on as typed, without parsing, so
                // "12.50" arrives as "12.50".
                if (!TextUtils.isEmpty(strPrice)) {
                    itemClickListener.onRightOnClick(strPrice);
                } else {
                    ToastUtils.showShortToast("请输入出价金额");
                }
            }
        } else if (view.getId() == R.id.iv_close) {
            if (itemClickListener != null) {
                itemClickListener.closeDialog();
            }
        }
    }

    public interface OnItemClickListener {

        void closeDialog();

        void onLeftOnClick();

        void onRightOnClick(String affirmPrice);

    }
}
