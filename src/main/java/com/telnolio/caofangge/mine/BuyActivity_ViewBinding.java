/*
 * Finds every view the buy screen uses under a root view and stores each one in the matching
 * BuyActivity field. The back button, the six price views and the pay button get click listeners
 * that all forward to the activity's single onClick. Each clickable view is also kept in its own
 * field so unbind can detach its listener. The one-argument constructor uses the window's decor
 * view as the root, and unbind may be called at most once.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class BuyActivity_ViewBinding implements Unbinder {
  private BuyActivity target;

  /**
   * Each *ClickView field holds the exact view that received a listener, because unbind nulls
   * target's fields before it removes the listeners.
   */
  private View ivBackClickView;

  private View tvOnePriceClickView;

  private View tvFivePriceClickView;

  private View tvTenPriceClickView;

  private View tvFiftyPriceClickView;

  private View tvOneHundredPriceClickView;

  private View tvTwoHundredPriceClickView;

  private View tvEnterPayClickView;

  public BuyActivity_ViewBinding(BuyActivity target) {
    // Delegating with the decor view lets the activity bind against its whole window.
    this(target, target.getWindow().getDecorView());
  }

  public BuyActivity_ViewBinding(final BuyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with a message naming the field and method if the id is missing, so
    // a layout without any of these ids fails here at construction time.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    // castView checks the found view against ImageView and throws with a message if the type
    // differs.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and need no extra field.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvGasCount = Utils.findRequiredViewAsType(source, R.id.tv_gas_count, "field 'tvGasCount'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.cbAdd = Utils.findRequiredViewAsType(source, R.id.cb_add, "field 'cbAdd'", CheckBox.class);
    target.tvOneAdd = Utils.findRequiredViewAsType(source, R.id.tv_one_add, "field 'tvOneAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_one_price, "field 'tvOnePrice' and method 'onClick'");
    target.tvOnePrice = Utils.castView(view, R.id.tv_one_price, "field 'tvOnePrice'", TextView.class);
    tvOnePriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_five_price, "field 'tvFivePrice' and method 'onClick'");
    target.tvFivePrice = Utils.castView(view, R.id.tv_five_price, "field 'tvFivePrice'", TextView.class);
    tvFivePriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ten_price, "field 'tvTenPrice' and method 'onClick'");
    target.tvTenPrice = Utils.castView(view, R.id.tv_ten_price, "field 'tvTenPrice'", TextView.class);
    tvTenPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fifty_price, "field 'tvFiftyPrice' and method 'onClick'");
    target.tvFiftyPrice = Utils.castView(view, R.id.tv_fifty_price, "field 'tvFiftyPrice'", TextView.class);
    tvFiftyPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_hundred_price, "field 'tvOneHundredPrice' and method 'onClick'");
    target.tvOneHundredPrice = Utils.castView(view, R.id.tv_one_hundred_price, "field 'tvOneHundredPrice'", TextView.class);
    tvOneHundredPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_two_hundred_price, "field 'tvTwoHundredPrice' and method 'onClick'");
    target.tvTwoHundredPrice = Utils.castView(view, R.id.tv_two_hundred_price, "field 'tvTwoHundredPrice'", TextView.class);
    tvTwoHundredPriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pay button is wired like the others; whether taps reach onClick depends on the enabled
    // state that initSelect sets.
    view = Utils.findRequiredView(source, R.id.tv_enter_pay, "field 'tvEnterPay' and method 'onClick'");
    target.tvEnterPay = Utils.castView(view, R.id.tv_enter_pay, "field 'tvEnterPay'", TextView.class);
    tvEnterPayClickView = view;
    // Like every listener here, it is a DebouncingOnClickListener, which drops repeat taps that
    // arrive before the main thread has finished handling the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BuyActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of touching the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity holds no view references after
    // unbinding.
    target.ivBack = null;
    target.rlTitle = null;
    target.tvGasCount = null;
    target.tvMoney = null;
    target.cbAdd = null;
    target.tvOneAdd = null;
    target.tvOnePrice = null;
    target.tvFivePrice = null;
    target.tvTenPrice = null;
    target.tvFiftyPrice = null;
    target.tvOneHundredPrice = null;
    target.tvTwoHundredPrice = null;
    target.tvEnterPay = null;

    // Listeners are removed through the saved views rather than target's fields, which were just
    // nulled. Each saved view is then dropped as well.
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
    tvOnePriceClickView.setOnClickListener(null);
    tvOnePriceClickView = null;
    tvFivePriceClickView.setOnClickListener(null);
    tvFivePriceClickView = null;
    tvTenPriceClickView.setOnClickListener(null);
    tvTenPriceClickView = null;
    tvFiftyPriceClickView.setOnClickListener(null);
    tvFiftyPriceClickView = null;
    tvOneHundredPriceClickView.setOnClickListener(null);
    tvOneHundredPriceClickView = null;
    tvTwoHundredPriceClickView.setOnClickListener(null);
    tvTwoHundredPriceClickView = null;
    tvEnterPayClickView.setOnClickListener(null);
    tvEnterPayClickView = null;
  }
}
