/*
 * Shows a non-cancellable dialog for putting goods on sale, with an optional title, message and
 * image, the available count, and two edit fields for quantity and unit price. Callers build it by
 * chaining the setters, each of which returns this, and should call setTvcount before confirm is
 * pressed, because a quantity above Count is rejected and Count stays 0 until then. The confirm
 * button checks the quantity and then the price, and hands both raw strings to the listener only
 * when every check passes. The left button and the close icon just forward to the listener, and no
 * click dismisses the dialog, so the listener has to do that.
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

/**
 * 上架dialog，可设置标题、内容、按钮，输入上架数量和单价
 */

public class DialogGoodsShelves extends Dialog implements View.OnClickListener {
    private TextView titleView;//dialog标题
    private TextView contentView;//dialog内容
    private TextView btnLeft;//dialog左按钮
    private TextView btnRight;//dialog右按钮
    private Context context;

    /**
     * Receives all three button callbacks; while it is null every click is ignored, including the
     * confirm validation and its toasts.
     */
    private OnItemClickListener itemClickListener;//自定义监听事件

    private ImageView imageView;

    private ImageView ivClose;//关闭

    private EditText etPrice;//价格

    private EditText etCount;//数量

    private TextView tvCount;//可上架数量

    /**
     * Upper bound for the quantity check in onClick; until setTvcount runs it is 0, so any
     * quantity above 0 is refused.
     */
    int  Count;//可上架数量


    /**
     * The content view must be set first, since setparams reads the window and initView looks up
     * views inside this layout.
     */
    public DialogGoodsShelves(Context context) {
        super(context, R.style.dialog);
        this.setContentView(R.layout.dialog_goods_shelves);
        this.context = context;
        setparams();
        initView();
    }


    /**
     * 设置参数
     */
    private void setparams() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        //设置窗口的大小
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Width is 86% of the display width, truncated; for example a 1080 px wide display gives
        // 1080 * 0.86 = 928.8, stored as 928.
        attributes.width = (int) (display.getWidth() * 0.86);
        Window window = getWindow();
        window.setAttributes(attributes);
        // Alpha 1 out of 255 leaves the window's decor background almost fully transparent, so
        // mostly the layout's own background shows.
        window.getDecorView().getBackground().setAlpha(1);
    }

    /**
     * 初始化view
     */
    private void initView() {
        titleView = findViewById(R.id.dialog_title);
        contentView = findViewById(R.id.dialog_message);
        etCount = findViewById(R.id.et_count);
        tvCount = findViewById(R.id.tv_count);
        etPrice = findViewById(R.id.et_price);
        btnLeft = findViewById(R.id.dialog_back);
        btnRight = findViewById(R.id.dialog_confirm);
        imageView=findViewById(R.id.iv_logo);
        ivClose=findViewById(R.id.iv_close);
        btnLeft.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        // The title stays hidden until a setTitleView or setTitleColorView call makes it visible.
        titleView.setVisibility(View.GONE);
    }

    /**
     * 设置dialog标题文本
     *
     * @param title 标题文本
     */
    public DialogGoodsShelves setTitleView(String title) {
        // An empty or null title does not reveal the view, but it does not hide a title shown
        // earlier either; the text is still replaced.
        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(title);
        return this;
    }

    public DialogGoodsShelves setTvcount(int count){
        Count=count;
        // The label is followed by the raw number, so a count of 5 shows the label with "5"
        // appended.
        tvCount.setText("可上架数量"+count);
        return this;
    }
    /**
     * 设置dialog标题文本
     *
     * @param title 标题文本资源
     */

    public DialogGoodsShelves setTitleView(int title) {
        // Unlike the String overload, this one always shows the title, with no empty check.
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(title);
        return this;
    }

    /**
     * 设置dialog标题文本字体颜色
     *
     * @param color 颜色
     */
    public DialogGoodsShelves setTitleColorView(int color) {
        // Setting the colour also reveals the title, even when no text has been set.
        titleView.setVisibility(View.VISIBLE);
        titleView.setTextColor(ResUtils.getColor(color));
        return this;
    }


    /**
     * 设置内容视图图片
     *
     * @param src 图片资源
     */
    public DialogGoodsShelves setImageViewSrc(int src) {
        imageView.setVisibility(View.VISIBLE);
        imageView.setImageResource(src);
        return this;
    }


    /**
     * 设置dialog内容文本
     *
     * @param message 内容文本
     */
    public DialogGoodsShelves setMessageView(String message) {
        contentView.setText(message);
        return this;
    }

    /**
     * 设置dialog内容文本
     *
     * @param message 内容文本
     */
    public DialogGoodsShelves setMessageView(SpannableStringBuilder message) {
        contentView.setText(message);
        return this;
    }

    /**
     * 设置dialog内容文本
     *
     * @param message 内容文本资源
     */
    public DialogGoodsShelves setMessageView(int message) {
        contentView.setText(message);
        return this;
    }

    /**
     * 设置dialog内容字体颜色
     */
    public DialogGoodsShelves setMessageColorView(int resid) {
        contentView.setTextColor(ResUtils.getColor(resid));
        return this;
    }

    /**
     * 设置左右按钮文本和监听事件
     */
    public DialogGoodsShelves setListenerButton(String btnLeftString, String btnRightString, final OnItemClickListener listener) {
        // An empty string hides the button, but non-empty text does not make visible again a
        // button hidden by an earlier call.
        if (TextUtils.isEmpty(btnLeftString)) {
            btnLeft.setVisibility(View.GONE);
        } else {
            btnLeft.setText(btnLeftString);
        }
        if (TextUtils.isEmpty(btnRightString)) {
            btnRight.setVisibility(View.GONE);
        } else {
            btnRight.setText(btnRightString);
        }
        this.itemClickListener = listener;
        return this;
    }

    /**
     * 设置左按钮字体颜色
     */
    public DialogGoodsShelves setLeftButtonColor(int resid) {
        // The colour and background setters force the button visible, which undoes a hide done by
        // setListenerButton if they are called after it.
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setTextColor(ResUtils.getColor(resid));
        return this;
    }

    /**
     * 设置右按钮字体颜色
     */
    public DialogGoodsShelves setRightButtonColor(int resid) {
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setTextColor(ResUtils.getColor(resid));
        return this;
    }

    /**
     * 设置左边按钮背景样式
     */
    public DialogGoodsShelves setLeftButtonBackground(int resid) {
        btnLeft.setVisibility(View.VISIBLE);
        btnLeft.setBackgroundResource(resid);
        return this;
    }

    /**
     * 设置右边按钮背景样式
     */
    public DialogGoodsShelves setRightButtonBackground(int resid) {
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setBackgroundResource(resid);
        return this;
    }

    public DialogGoodsShelves setListenerButton(int btnLeftString, int btnRightString, final OnItemClickListener listener) {
        // A resource id of 0 hides the button, the same way an empty string does in the String
        // overload.
        if (btnLeftString == 0) {
            btnLeft.setVisibility(View.GONE);
        } else {
            btnLeft.setText(btnLeftString);
        }
        if (btnRightString == 0) {
            btnRight.setVisibility(View.GONE);
        } else {
            btnRight.setText(btnRightString);
        }
        this.itemClickListener = listener;
        return this;
    }

    /**
     * onRightOnClick receives the quantity text first and the price text second, exactly as typed,
     * only after validation succeeds.
     */
    public interface OnItemClickListener {
        void onLeftOnClick();

        void onRightOnClick(String comment, String  price);

        void closeDialog();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.dialog_back) {//取消
            if (itemClickListener != null) {
                itemClickListener.onLeftOnClick();
            }
        } else if (v.getId() == R.id.dialog_confirm) {//确定
           // All validation sits inside the listener check, so without a listener confirm does
           // nothing at all.
           if (itemClickListener != null) {
                String price = etPrice.getText().toString();
                String s = etCount.getText().toString();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.showShortToast("请输入数量");
                    return;
                }
                int num;
                // Text that is not an integer, or that falls outside the int range, ends here with
                // a toast and no callback.
                try {
                    num = Integer.parseInt(s);
                } catch (NumberFormatException e) {
                    ToastUtils.showShortToast("上架数量不能大于可上架数量");
                    return;
                }
                // Inputs such as "0" or "00" both parse to 0 and stop here.
                if (num == 0) {
                    ToastUtils.showShortToast("上架数量不能为0");
                    return;
                }
                // With Count set to 5, an input of 6 stops here while 5 continues on to the price
                // checks.
                if (num > Count) {
                    ToastUtils.showShortToast("上架数量不能大于可上架数量");
                    return;
                }
                if (TextUtils.isEmpty(price)){
                    ToastUtils.showShortToast("请输入单价");
                    return;
                }
                double p;
                try {
                    p = Double.parseDouble(price);
                } catch (NumberFormatException e) {
                    // An unparsable price becomes -1, so it falls into the range check's rejection
                    // branch instead of needing its own message.
                    p = -1;
                }
                // The range is inclusive, so 0.005 is refused, 0.01 and 99999 pass, and 100000 is
                // refused; the listener gets the original string, so "1.50" arrives unchanged.
                if (p>=0.01&&p<=99999){
                    itemClickListener.onRightOnClick(s,price);
                } else {
                    ToastUtils.showShortToast("请根据藏品的实际价值设置一个适当的价格，藏品的价格区间0～99999元");
                }
            }

        } else if (v.getId() == R.id.iv_close) {
            if (itemClickListener != null) {
                itemClickListener.closeDialog();
            }
        }
    }
}
