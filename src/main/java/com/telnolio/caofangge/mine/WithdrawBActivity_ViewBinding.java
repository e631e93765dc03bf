/*
 * Binds WithdrawBActivity's amount text, price input and withdraw button by resource id. The
 * button's clicks go to the activity's onClick through a debouncing listener. The button view is
 * kept here so unbind can detach that listener after clearing the activity's fields. Unbind works
 * once; a second call throws because target is already null.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class WithdrawBActivity_ViewBinding implements Unbinder {
  private WithdrawBActivity target;

  /**
   * Held only so unbind can remove the button's click listener.
   */
  private View tvWithdrawView;

  public WithdrawBActivity_ViewBinding(WithdrawBActivity target) {
    // The decor view is used as root, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public WithdrawBActivity_ViewBinding(final WithdrawBActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onClick'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    // Repeated quick clicks are dropped before onClick runs, which keeps one tap from opening
    // several dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WithdrawBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a later unbind call fail with the exception above.
    this.target = null;

    target.tvMoney = null;
    target.etPrice = null;
    target.tvWithdraw = null;

    // Detaching the listener drops the button's reference to the activity held by the anonymous
    // handler.
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
