/*
 * Bottom dialog that lists the given products in a RecyclerView through RecyclerViewAdapter, with
 * confirm and close buttons. The constructor stores the list and pins the window full-width to the
 * screen bottom. onCreate inflates the layout and binds the adapter on first show. Confirming
 * dismisses the dialog, notifies the listener without arguments, then reads the selection flags
 * from the same list that was passed to the constructor.
 */
package com.obrevo.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obrevo.baselibrary.R;
import com.obrevo.baselibrary.adapter.RecyclerViewAdapter;
import com.obrevo.baselibrary.bean.MyProductBean;

import java.util.List;

public class DialogChoosePackProduct extends Dialog implements View.OnClickListener {

    private Context context;
    private RecyclerView mRecyclerView;
    private RecyclerView.Adapter mAdapter;
    private OnItemClickListener itemClickListener;

    /**
     * The same list object is handed to the adapter and scanned on confirm, so the selection flags
     * the beans hold at confirm time decide which names are logged.
     */
    List<MyProductBean.DataBean> productListBeanList;

    public DialogChoosePackProduct(Context context, List<MyProductBean.DataBean> list) {
        super(context, R.style.dialog);
        this.context = context;
        this.productListBeanList = list;
        init();
    }

    private void init() {
        Window dialogWindow = this.getWindow();
        if (dialogWindow != null) {
            // Removes the decor padding so the full-width window has no side gaps.
            dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = this.getWindow().getAttributes();
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            dialogWindow.setAttributes(lp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choose_package_product);
        initView();
    }

    private void initView() {
        this.findViewById(R.id.tv_enter).setOnClickListener(this);
        this.findViewById(R.id.tv_close).setOnClickListener(this);
        mRecyclerView = findViewById(R.id.rv_choose_product);
        mAdapter = new RecyclerViewAdapter(productListBeanList);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
        // Tells RecyclerView that changes to its items do not change its own size, so it can skip
        // relayout of itself.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_enter) {// 确定
            // dismiss runs before the callback, so the listener is called while the dialog is
            // already closing.
            dismiss();
            if (this.itemClickListener != null) {
                itemClickListener.onRightOnClick();
            }
            String pickByHand = "";
            for (MyProductBean.DataBean dataBean : productListBeanList) {
                if (dataBean.isSelected()) {
                    // Names are concatenated with no separator; for example, selected "A" and "B"
                    // give "AB", and with nothing selected the log line ends empty.
                    pickByHand += dataBean.getName();
                }
            }
            Log.d("TAG", "Output : " + pickByHand);
        } else if (i == R.id.tv_close) {// 取消
            dismiss();
        }
    }

    /**
     * The listener is optional; without it, confirm still dismisses and logs.
     */
    public DialogChoosePackProduct setListenerRigthButton(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
        return this;
    }


    /**
     * __OnItemClickListener
     */
    public interface OnItemClickListener {
        /**
         * 右侧点击事件
         */
        void onRightOnClick();
    }
}
