/*
 * Shows the details of one minting record in a fixed-width dialog that the user cannot cancel. It
 * follows the same sequence as the purchase-record dialog. The constructor inflates its own
 * layout, sizes the window and fills the views from the record stored in DataHolder under
 * "chainRecordBean", which must be present beforehand. Only the seller side, quantity, token id,
 * time, transaction hash and status are shown. The three clickable views forward to one listener,
 * which must do any dismissing.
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
 * 上链记录 铸造记录
 */

public class DialogChainRecordCasting extends Dialog implements View.OnClickListener {
    
    private TextView titleView;
    private TextView btnRight;
    private ImageView ivClose;
    private TextView salesSign;
    private TextView salesName;
    private TextView salesSignCopy;
    private TextView count;
    private TextView date;
    private TextView hash;
    private TextView status;
    private TextView tokenId;
    
    private Context context;
    /**
     * Read once in initView; the views are not refreshed if the stored record changes later.
     */
    ChainRecordBean.DataBean dataBean;
    private OnItemClickListener itemClickListener;
    
    public DialogChainRecordCasting(Context context) {
        super(context, R.style.dialog);
        setContentView(R.layout.dialog_chain_record_casting);
        this.context = context;
        // Runs after setContentView so that initView can find the inflated views.
        setparams();
        initView();
    }
    
    /**
     * 设置尺寸
     */
    private void setparams() {
        // Neither the back key nor an outside tap closes the dialog, so closing depends on the
        // listener's closeDialog or another explicit dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        
        // 86% of the display width, truncated to whole pixels; for example, a 720-pixel display
        // gives 619.
        lp.width = (int) (d.getWidth() * 0.86);
        Window win = getWindow();
        win.setAttributes(lp);
        // Alpha 1 out of 255 leaves the window background almost fully transparent.
        getWindow().getDecorView().getBackground().setAlpha(1);
    }
    
    /**
     * 初始化界面控件
     */
    private void initView() {
        
        titleView = findViewById(R.id.dialog_title);

        salesName = findViewById(R.id.tv_sales_name);
        salesSign = findViewById(R.id.tv_sales_sign);
        salesSignCopy = findViewById(R.id.tv_sales_name_copy);

        count = findViewById(R.id.tv_count);
        tokenId = findViewById(R.id.tv_token_id);
        date = findViewById(R.id.tv_date);
        hash = findViewById(R.id.tv_hash);
        status = findViewById(R.id.tv_status);
        
        //设置数据
        dataBean = (ChainRecordBean.DataBean) DataHolder.getInstance().retrieve("chainRecordBean");

        salesName.setText(dataBean.getSellerNickName());
        if (!TextUtils.isEmpty(dataBean.getSellerAddress()) && !dataBean.getSellerAddress().equals("-")) {
            String sellerAddress = dataBean.getSellerAddress();
            // Keeps the first six and last four characters joined by four dots; an empty or "-"
            // address keeps the layout text.
            String salesSignText = sellerAddress.substring(0, 6) + "...." + sellerAddress.substring(sellerAddress.length() - 4, sellerAddress.length());
            salesSign.setText(salesSignText);
        }
        
        // Appending "" forces the CharSequence overload of setText instead of the resource-id one.
        count.setText(dataBean.getQuantity() + "");
        tokenId.setText(dataBean.getTokenId());
        date.setText(dataBean.getCreateTime());
        // Only hashes of at least six characters are shortened; for example, "abcdef123456"
        // becomes "abcdef....3456".
        if (!TextUtils.isEmpty(dataBean.getTxHash()) && dataBean.getTxHash().length() >= 6) {
            String txHash = dataBean.getTxHash();
            String txHashText = txHash.substring(0, 6) + "...." + txHash.substring(txHash.length() - 4, txHash.length());
            hash.setText(txHashText);
        }
    
        // Values other than 0, 1 and 2 leave the status view unchanged.
        if (dataBean.getState() == 0) {
            status.setText("上链中");
        } else if (dataBean.getState() == 1) {
            status.setText("上链成功");
    
        } else if (dataBean.getState() == 2) {
            status.setText("上链失败");
        }
        
        btnRight = findViewById(R.id.dialog_confirm);
        ivClose = findViewById(R.id.iv_close);

        salesSignCopy.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        
        // Hidden until one of the title setters is called.
        titleView.setVisibility(View.GONE);
    }
    
    /**
     * 设置标题content
     *
     * @param content
     * @return
     */
    
    public DialogChainRecordCasting setTitleView(String content) {
        // Empty text keeps the title hidden, but the text is still set.
        if (!TextUtils.isEmpty(content)) {
            titleView.setVisibility(View.VISIBLE);
        }
        titleView.setText(content);
        return this;
    }
    
    public DialogChainRecordCasting setTitleView(int strId) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setText(strId);
        return this;
    }
    
    public DialogChainRecordCasting setTitleColorView(int color) {
        titleView.setVisibility(View.VISIBLE);
        titleView.setTextColor(ResUtils.getColor(color));
        return this;
    }
    
    public DialogChainRecordCasting setListenerButton(String right, OnItemClickListener clickListener) {
        // An empty label hides the button; the listener is still kept for the close and copy
        // clicks.
        if (TextUtils.isEmpty(right)) {
            btnRight.setVisibility(View.GONE);
        } else {
            btnRight.setText(right);
        }
        this.itemClickListener = clickListener;
        return this;
    }
    
    public DialogChainRecordCasting setListenerButton(int right, OnItemClickListener clickListener) {
        // A resource id of 0 hides the button instead of setting text.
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
        // Each branch only calls the listener; with none set, clicks are ignored and the dialog
        // stays open.
        if (v.getId() == R.id.dialog_confirm) {
            if (this.itemClickListener != null) {
                itemClickListener.onRightOnClick();
            }
        } else if (v.getId() == R.id.iv_close) {
            if (this.itemClickListener != null) {
                itemClickListener.closeDialog();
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
         * 销售商链接点击事件
         */
        void copyCastingDialog();

    }
}
