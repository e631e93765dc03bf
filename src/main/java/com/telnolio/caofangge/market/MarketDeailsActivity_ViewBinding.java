/*
 * Connects MarketDeailsActivity's annotated fields to views looked up by id in a source view, and
 * routes clicks on the five sort controls to the activity's onClick. The one-argument constructor
 * uses the activity window's decor view as that source. Every lookup is required, so a missing id
 * or a view of the wrong type fails at bind time with a message naming the field. unbind reverses
 * the work by nulling each bound field and detaching each click listener, and it may be called
 * only once.
 */
package com.telnolio.caofangge.market;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MarketDeailsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind finds it null and throws.
   */
  private MarketDeailsActivity target;

  /**
   * The clickable views are kept here as well as in the target's fields, so unbind can still
   * detach their listeners after those fields have been nulled.
   */
  private View tvSearchNewView;
  private View tvSearchPriceView;
  private View ivPriceUpDownView;
  private View tvSearchSalesView;
  private View ivSalesUpDownView;

  public MarketDeailsActivity_ViewBinding(MarketDeailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarketDeailsActivity_ViewBinding(final MarketDeailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: found once, cast into the target field, remembered for
    // unbind, then given a listener.
    View view;
    target.rvNew = Utils.findRequiredViewAsType(source, R.id.rv_new, "field 'rvNew'", RecyclerView.class);
    target.llShopEmpty = Utils.findRequiredViewAsType(source, R.id.ll_shop_empty, "field 'llShopEmpty'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_new, "field 'tvSearchNew' and method 'onClick'");
    target.tvSearchNew = Utils.castView(view, R.id.tv_search_new, "field 'tvSearchNew'", TextView.class);
    tvSearchNewView = view;
    // Debouncing keeps rapid repeated taps from each calling onClick; each accepted click passes
    // the tapped view, so onClick can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_price, "field 'tvSearchPrice' and method 'onClick'");
    target.tvSearchPrice = Utils.castView(view, R.id.tv_search_price, "field 'tvSearchPrice'", TextView.class);
    tvSearchPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_price_up_down, "field 'ivPriceUpDown' and method 'onClick'");
    target.ivPriceUpDown = Utils.castView(view, R.id.iv_price_up_down, "field 'ivPriceUpDown'", ImageView.class);
    ivPriceUpDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_sales, "field 'tvSearchSales' and method 'onClick'");
    target.tvSearchSales = Utils.castView(view, R.id.tv_search_sales, "field 'tvSearchSales'", TextView.class);
    tvSearchSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sales_up_down, "field 'ivSalesUpDown' and method 'onClick'");
    target.ivSalesUpDown = Utils.castView(view, R.id.iv_sales_up_down, "field 'ivSalesUpDown'", ImageView.class);
    ivSalesUpDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // tvEmpty has no click handler, so it is bound by type only and needs no listener cleanup in
    // unbind.
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  /**
   * Clears target first so a repeated call fails fast. It then nulls the nine view fields so the
   * activity stops referencing them, and removes the five click listeners, which hold the target.
   */
  @Override
  public void unbind() {
    MarketDeailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNew = null;
    target.llShopEmpty = null;
    target.srl = null;
    target.tvSearchNew = null;
    target.tvSearchPrice = null;
    target.ivPriceUpDown = null;
    target.tvSearchSales = null;
    target.ivSalesUpDown = null;
    target.tvEmpty = null;

    tvSearchNewView.setOnClickListener(null);
    tvSearchNewView = null;
    tvSearchPriceView.setOnClickListener(null);
    tvSearchPriceView = null;
    ivPriceUpDownView.setOnClickListener(null);
    ivPriceUpDownView = null;
    tvSearchSalesView.setOnClickListener(null);
    tvSearchSalesView = null;
    ivSalesUpDownView.setOnClickListener(null);
    ivSalesUpDownView = null;
  }
}
