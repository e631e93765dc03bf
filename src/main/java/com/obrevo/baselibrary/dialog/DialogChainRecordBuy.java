/*
 * Shows the details of one purchase record in a fixed-width dialog that the user cannot cancel.
 * The constructor inflates the layout, sizes the window, then fills every view from the record
 * stored in DataHolder under "chainRecordBean". That record must therefore be stored before the
 * dialog is constructed. Callers then chain setTitleView and setListenerButton. All four clicks,
 * including close, are only forwarded to that one listener, which is responsible for dismissing.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.obrevo.baselibrary.R;
import com.obrevo.baselibrary.bean.ChainRecordBean;
import com.obrevo.baselibrary.utils.DataHolder;
import com.obrevo.baselibrary.utils.ResUtils;

/**
 * 上链记录 购买记录
 */

public class DialogChainRecordBuy extends Dialog implements View.OnClickListener {
    
    private TextView titleView;
    private TextView btnRight;
    private ImageView ivClose;
    private TextView userName;
    private TextView userNameCopy;
    private TextView userSign;
    private TextView salesSign;
    private TextView salesName;
    private TextView salesSignCopy;
    private TextView count;
    private TextView price;
    private TextView date;
    private TextView hash;
    private TextView status;
    
    private Context context;
    /**
     * Package-visible and read once during construction; the texts are set only then, so later
     * changes to the stored record do not update the views.
     */
    ChainRecordBean.DataBean dataBean;
    private OnItemClickListener itemClickListener;
    
    /**
     * setContentView must run before initView, because every findViewById call there needs the
     * inflated layout.
     */
    public DialogChainRecordBuy(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_chain_record);
        this.context = context;
        setparams();
        initView();
    }
    
    /**
     * 设置尺寸
     */
    private void setparams() {
        // With both set to false, neither the back key nor an outside tap closes the dialog; only
        // an explicit dismiss, such as one from the listener's closeDialog, does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        
        // The width is 86% of the display width, truncated; for example, a 1080-pixel display
        // gives 928 pixels.
        lp.width = (int) (d.getWidth() * 0.86);
        Window win = getWindow();
        win.setAttributes(lp);
        // Drawable alpha runs from 0 to 255, so 1 makes the window background nearly transparent.
        getWindow().getDecorView().getBackground().setAlpha(1);
    }
    
    /**
     * 初始化界面控件
     */
    private void initView() {

        titleView = findViewById(R.id.dialog_title);
        
        userName = findViewById(R.id.tv_user_name);
        userSign = findViewById(R.id.tv_user_sign);
        userNameCopy = findViewById(R.id.tv_user_name_copy);

        salesName = findViewById(R.id.tv_sales_name);
        salesSign = findViewById(R.id.tv_sales_sign);
        salesSignCopy = findViewById(R.id.tv_sales_name_copy);

        count = findViewById(R.id.tv_count);
        price = findViewById(R.id.tv_price);
        date = findViewById(R.id.tv_date);
        hash = findViewById(R.id.tv_hash);
        status = findViewById(R.id.tv_status);
        
        //设置数据
        dataBean = (ChainRecordBean.DataBean) DataHolder.getInstance().retrieve("chainRecordBean");
        userName.setText(dataBean.getBuyerNickName());
        if (!TextUtils.isEmpty(dataBean.getBuyerAddress()) && !dataBean.getBuyerAddress().equals("-")) {
            String buyerAddress = dataBean.getBuyerAddress();
            // Shortens the address to its first six and last four characters joined by four dots;
            // for example, "0x1234abcd5678" shows as "0x1234....5678". An empty address or "-"
            // leaves the layout's default text.
            String userSignText = buyerAddress.substring(0, 6) + "...." + buyerAddress.substring(buyerAddress.length() - 4, buyerAddress.length());
            userSign.setText(userSignText);
        }
        
        if (!TextUtils.isEmpty(dataBean.getSellerAddress()) && !dataBean.getSellerAddress().equals("-")) {
            String sellerAddress = dataBean.getSellerAddress();
            String salesSignText = sellerAddress.substring(0, 6) + "...." + sellerAddress.substring(sellerAddress.length() - 4, sellerAddress.length());
            salesSign.setText(salesSignText);
        }
        
        salesName.setText(dataBean.getSellerNickName());
        // Appending "" makes the argument a String, so the CharSequence overload of setText is
        // used instead of the resource-id one.
        count.setText(dataBean.getQuantity() + "");
        price.setText("¥" + dataBean.getPrice());
        date.setText(dataBean.getCreateTime());
        // Empty hashes and hashes shorter than 6 characters (such as "-") leave the layout's
        // default text.
        if (!TextUtils.isEmpty(dataBean.getTxHash()) && dataBean.getTxHash().length() >= 6) {
            String txHash = dataBean.getTxHash();
            String txHashText = txHash.substring(0, 6) + "...." + txHash.substring(txHash.length() - 4, txHash.length());
            hash.setText(txHashText);
        }
    
        // States 0, 1 and 2 map to in progress, success and failure; any other value leaves the
        // status view's layout text.
        if (dataBean.getState() == 0) {
            status.setText("上链中");
        } else if (dataBean.getState() == 1) {
            status.setText("上链成功");
    
        } else if (dataBean.getState() == 2) {
            status.setText("上链失败");
        }
        
        btnRight = findViewById(R.id.dialog_confirm);
        ivClose = findViewById(R.id.iv_close);
        
        userNameCopy.setOnClickListener(this);
        salesSignCopy.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        
        // The title starts hidden; only the title setters make it visible.
        titleView.setVisibility(View.GONE);
    }
    
    /**
     * 设置标题content
     *
     * @param content
     * @return
     */
    
    public DialogChainRecordBuy setTitleView(String content) {
        // An empty string keeps the title hidden but still replaces its text.
        if (!TextUtils.isEmpty(content)) {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(content);
        return this;
    }
    
    public DialogChainRecordBuy setTitleView(int strId) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(strId);
        return this;
    }
    
    public DialogChainRecordBuy setTitleColorView(int color) {
        titleView.setVisibility(View.VISIBLE);
        // The argument is passed through ResUtils.getColor before use, and the call also makes the
        // title visible.
        titleView.setTextColor(ResUtils.getColor(color));
        return this;
    }
    
    public DialogChainRecordBuy setListenerButton(String right, OnItemClickListener clickListener) {
        // An empty label hides the right button, but the listener is still stored for the close
        // and copy clicks.
        if (TextUtils.isEmpty(right)) {
            btnRight.setVisibility(View.GONE);
        } else {
            btnRight.setText(right);
        }
        this.itemClickListener = clickListener;
        return this;
    }
    
    public DialogChainRecordBuy setListenerButton(int right, OnItemClickListener clickListener) {
        // Here 0 means no label and hides the button; any other value is used as a string resource
        // id.
        if (right == 0) {
            btnRight.setVisibility(View.GONE);
        } else {
            btnRight.setText(right);
        }
        this.itemClickListener = clickListener;
        return this;
    }
    
    @Override
    public void onClick(View v) {
        // Nothing in this method dismisses the dialog. With no listener set, every click is
        // ignored, and since the dialog is not cancelable the user then cannot close it.
        if (v.getId() == R.id.dialog_confirm) {
            if (this.itemClickListener != null) {
                itemClickListener.onRightOnClick();
            }
        } else if (v.getId() == R.id.iv_close) {
            if (this.itemClickListener != null) {
                itemClickListener.closeDialog();
            }
        } else if (v.getId() == R.id.tv_user_name_copy) {
            if (this.itemClickListener != null){
                itemClickListener.copyUserSignDialog();
            }
        } else if (v.getId() == R.id.tv_sales_name_copy) {
            if (this.itemClickListener != null){
                itemClickListener.copyCastingDialog();
            }
        }
    }
    
    /**
     * __OnItemClickListener
     */
    public interface OnItemClickListener {
        /**
         * 右侧点击事件
         */
        void onRightOnClick();
    
        /**
         * 关闭弹框事件
         */
        void closeDialog();
    
        /**
         * 用户链接点击事件
         */
        void copyUserSignDialog();
    
        /**
         * 销售商链接点击事件
         */
        void copyCastingDialog();
    }
}
