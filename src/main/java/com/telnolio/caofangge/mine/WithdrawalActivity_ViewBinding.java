/*
 * Connects WithdrawalActivity's fields to views in its layout and sends taps on the select-all
 * icon and the withdraw button to onViewClicked. The one-argument constructor searches the
 * activity's whole window. unbind must run only once: it clears the fields and listeners, and a
 * second call throws.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class WithdrawalActivity_ViewBinding implements Unbinder {
    private WithdrawalActivity target;

    private View viewIvSelect;
    private View viewTvWithdrawAlipay;

    public WithdrawalActivity_ViewBinding(WithdrawalActivity target) {
        // Delegates with the decor view as the root, so any view in the window can be found by its
        // id.
        this(target, target.getWindow().getDecorView());
    }

    public WithdrawalActivity_ViewBinding(final WithdrawalActivity target, View source) {
        this.target = target;

        View view;
        target.rvWithdrawalOrder = Utils.findRequiredViewAsType(source, R.id.rv_withdrawal_order, "field 'rvWithdrawalOrder'", RecyclerView.class);
        target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
        target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
        viewIvSelect = view;
        // The debouncing listener collapses rapid repeat taps before they reach onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvOrderCount = Utils.findRequiredViewAsType(source, R.id.tv_order_count, "field 'tvOrderCount'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // Only a listener is attached here; the activity keeps no field for this button.
        view = Utils.findRequiredView(source, R.id.tv_withdraw_alipay, "method 'onViewClicked'");
        viewTvWithdrawAlipay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawalActivity target = this.target;
        // A null target means unbind already ran, so a second call fails instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvWithdrawalOrder = null;
        target.llEmpty = null;
        target.ivSelect = null;
        target.tvOrderCount = null;
        target.tvPrice = null;

        // Removing the listeners stops these views from calling into the activity after unbinding.
        viewIvSelect.setOnClickListener(null);
        viewIvSelect = null;
        viewTvWithdrawAlipay.setOnClickListener(null);
        viewTvWithdrawAlipay = null;
    }
}
