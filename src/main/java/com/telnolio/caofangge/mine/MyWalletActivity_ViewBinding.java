/*
 * Connects MyWalletActivity's view fields to the views with matching ids under a root view, and
 * sends clicks from six views to target.onClick. unbind clears the fields, removes the click
 * listeners and clears target, so the binding can be used once. The constructors assign fields in
 * a fixed order, and each lookup fails if its id is not in the layout.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyWalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind finds it null and throws.
   */
  private MyWalletActivity target;

  /**
   * These fields keep the clickable views so unbind can remove their listeners later.
   */
  private View view2131231854;

  private View view2131231143;

  private View view2131231102;

  private View view2131231897;

  private View view2131231898;

  private View view2131231651;

  public MyWalletActivity_ViewBinding(MyWalletActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyWalletActivity_ViewBinding(final MyWalletActivity target, View source) {
    this.target = target;

    View view;
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    // A view that is both a field and a click target is looked up once, cast for the field, and
    // then given a listener; the description text goes into the error raised when the id is
    // missing.
    view = Utils.findRequiredView(source, R.id.tv_show_money_text, "field 'tvShowMoneyText' and method 'onClick'");
    target.tvShowMoneyText = Utils.castView(view, R.id.tv_show_money_text, "field 'tvShowMoneyText'", TextView.class);
    view2131231854 = view;
    // DebouncingOnClickListener ignores further clicks that arrive in quick succession, so a
    // double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_show_hiddle, "field 'ivShowHiddle' and method 'onClick'");
    target.ivShowHiddle = Utils.castView(view, R.id.iv_show_hiddle, "field 'ivShowHiddle'", ImageView.class);
    view2131231143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvWalletRecord = Utils.findRequiredViewAsType(source, R.id.rv_wallet_record, "field 'rvWalletRecord'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvWithdrawHold = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_hold, "field 'tvWithdrawHold'", TextView.class);
    target.tvWithdrawSuccess = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_success, "field 'tvWithdrawSuccess'", TextView.class);
    target.tvAccountAMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_a_money, "field 'tvAccountAMoney'", TextView.class);
    target.tvAccountBMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_b_money, "field 'tvAccountBMoney'", TextView.class);
    target.NesScrollView = Utils.findRequiredViewAsType(source, R.id.Nes_scrollView, "field 'NesScrollView'", NestedScrollView.class);
    target.tvAccountCMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_c_money, "field 'tvAccountCMoney'", TextView.class);
    // The back, withdraw and top-up views are bound only for clicks and are not kept in any
    // activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131231102 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_a, "method 'onClick'");
    view2131231897 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw_accout_b, "method 'onClick'");
    view2131231898 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_accout_b, "method 'onClick'");
    view2131231651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyWalletActivity target = this.target;
    // Stops a second unbind from clearing fields and listeners that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMoney = null;
    target.tvShowMoneyText = null;
    target.ivShowHiddle = null;
    target.rvWalletRecord = null;
    target.llEmpty = null;
    target.srl = null;
    target.tvWithdrawHold = null;
    target.tvWithdrawSuccess = null;
    target.tvAccountAMoney = null;
    target.tvAccountBMoney = null;
    target.NesScrollView = null;
    target.tvAccountCMoney = null;

    // Removing each listener drops its reference to the activity, so those views no longer point
    // at it once bindings are cleared.
    view2131231854.setOnClickListener(null);
    view2131231854 = null;
    view2131231143.setOnClickListener(null);
    view2131231143 = null;
    view2131231102.setOnClickListener(null);
    view2131231102 = null;
    view2131231897.setOnClickListener(null);
    view2131231897 = null;
    view2131231898.setOnClickListener(null);
    view2131231898 = null;
    view2131231651.setOnClickListener(null);
    view2131231651 = null;
  }
}
