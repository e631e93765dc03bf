/*
 * Connects OrderDetailActivity's annotated fields to views found by id under a root view, and
 * routes taps on the cancel and pay buttons to its onClick. The constructor must run after the
 * layout is inflated, since every lookup is required; unbind clears the same fields and removes
 * both click listeners, and may run only once.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept so unbind can remove the listener without another lookup.
   */
  private View cancelOrderView;
  private View payOrderView;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole activity
   * content.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // stated class; the string names the field in that error.
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.orderNumber = Utils.findRequiredViewAsType(source, R.id.order_number, "field 'orderNumber'", TextView.class);
    target.tvIsself = Utils.findRequiredViewAsType(source, R.id.tv_isself, "field 'tvIsself'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.tvOrderStatusTop = Utils.findRequiredViewAsType(source, R.id.tv_order_status_top, "field 'tvOrderStatusTop'", TextView.class);
    target.tvOrderPriceTop = Utils.findRequiredViewAsType(source, R.id.tv_order_price_top, "field 'tvOrderPriceTop'", TextView.class);
    target.tvOrderDwonTime = Utils.findRequiredViewAsType(source, R.id.tv_order_dwon_time, "field 'tvOrderDwonTime'", TextView.class);
    // The cancel button both fills a field and gets a click handler, so it is looked up once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "field 'tvCancelOrder' and method 'onClick'");
    target.tvCancelOrder = Utils.castView(view, R.id.tv_cancel_order, "field 'tvCancelOrder'", TextView.class);
    cancelOrderView = view;
    // DebouncingOnClickListener ignores rapid repeat taps rather than passing each one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_order, "field 'tvPayOrder' and method 'onClick'");
    target.tvPayOrder = Utils.castView(view, R.id.tv_pay_order, "field 'tvPayOrder'", TextView.class);
    payOrderView = view;
    // Same routing as cancel; onClick tells the two buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rlHoldPayOrder = Utils.findRequiredViewAsType(source, R.id.rl_hold_pay_order, "field 'rlHoldPayOrder'", RelativeLayout.class);
    target.tvOrderCreatTime = Utils.findRequiredViewAsType(source, R.id.tv_order_creat_time, "field 'tvOrderCreatTime'", TextView.class);
    target.rlPayTime = Utils.findRequiredViewAsType(source, R.id.rl_pay_time, "field 'rlPayTime'", RelativeLayout.class);
    target.tvPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_pay_style, "field 'tvPayStyle'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second unbind fails at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderStatus = null;
    target.orderNumber = null;
    target.tvIsself = null;
    target.tvSaleName = null;
    target.tvOrderTime = null;
    target.tvOrderPrice = null;
    target.ivBg = null;
    target.tvOrderName = null;
    target.tvProductCount = null;
    target.tvOrderStatusTop = null;
    target.tvOrderPriceTop = null;
    target.tvOrderDwonTime = null;
    target.tvCancelOrder = null;
    target.tvPayOrder = null;
    target.rlHoldPayOrder = null;
    target.tvOrderCreatTime = null;
    target.rlPayTime = null;
    target.tvPayStyle = null;

    // Listeners are removed so the views no longer hold handlers that reference the activity.
    cancelOrderView.setOnClickListener(null);
    cancelOrderView = null;
    payOrderView.setOnClickListener(null);
    payOrderView = null;
  }
}
