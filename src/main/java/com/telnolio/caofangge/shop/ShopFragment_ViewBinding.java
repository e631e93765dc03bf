/*
 * Connects ShopFragment's view fields and its onClick handler to views found under a given root
 * view, and undoes that in unbind. The constructor looks up each required view, which throws if
 * the view is missing or has the wrong type, stores it in the fragment field, and gives clickable
 * views a debouncing listener that forwards to target.onClick. It keeps its own references to the
 * clickable views so unbind can detach their listeners. unbind works only once.
 */
package com.telnolio.caofangge.shop;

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

public class ShopFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses the null to detect a second call.
   */
  private ShopFragment target;

  /**
   * Clickable views are held here because unbind must clear each listener, and tv_search_all has
   * no fragment field to reach it through.
   */
  private View tvSearchNewView;
  private View tvSearchPriceView;
  private View tvShopSearchView;
  private View ivPriceUpDownView;
  private View tvSearchSalesView;
  private View ivSalesUpDownView;
  private View tvSearchAllView;

  /**
   * Every view bound here is required, so inflating a layout that lacks any of these ids fails in
   * this constructor.
   */
  public ShopFragment_ViewBinding(final ShopFragment target, View source) {
    this.target = target;

    View view;
    target.rvNew = Utils.findRequiredViewAsType(source, R.id.rv_new, "field 'rvNew'", RecyclerView.class);
    target.llShopEmpty = Utils.findRequiredViewAsType(source, R.id.ll_shop_empty, "field 'llShopEmpty'", LinearLayout.class);
    // The view is looked up once and then cast, so the same View serves as both the typed field
    // and the click source.
    view = Utils.findRequiredView(source, R.id.tv_search_new, "field 'tvSearchNew' and method 'onClick'");
    target.tvSearchNew = Utils.castView(view, R.id.tv_search_new, "field 'tvSearchNew'", TextView.class);
    tvSearchNewView = view;
    // The debouncing listener drops clicks that follow another click too closely, so rapid repeat
    // taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_price, "field 'tvSearchPrice' and method 'onClick'");
    target.tvSearchPrice = Utils.castView(view, R.id.tv_search_price, "field 'tvSearchPrice'", TextView.class);
    tvSearchPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The refresh layout is bound as a field only, with no click handler.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_search, "field 'tvShopSearch' and method 'onClick'");
    target.tvShopSearch = Utils.castView(view, R.id.tv_shop_search, "field 'tvShopSearch'", TextView.class);
    tvShopSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_price_up_down, "field 'ivPriceUpDown' and method 'onClick'");
    target.ivPriceUpDown = Utils.castView(view, R.id.iv_price_up_down, "field 'ivPriceUpDown'", ImageView.class);
    ivPriceUpDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_sales, "field 'tvSearchSales' and method 'onClick'");
    target.tvSearchSales = Utils.castView(view, R.id.tv_search_sales, "field 'tvSearchSales'", TextView.class);
    tvSearchSalesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sales_up_down, "field 'ivSalesUpDown' and method 'onClick'");
    target.ivSalesUpDown = Utils.castView(view, R.id.iv_sales_up_down, "field 'ivSalesUpDown'", ImageView.class);
    ivSalesUpDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This id binds only a click, routed to onClick, which opens the search screen.
    view = Utils.findRequiredView(source, R.id.tv_search_all, "method 'onClick'");
    tvSearchAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ShopFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the rest means any later call fails the check above.
    this.target = null;

    target.rvNew = null;
    target.llShopEmpty = null;
    target.tvSearchNew = null;
    target.tvSearchPrice = null;
    target.srl = null;
    target.tvShopSearch = null;
    target.ivPriceUpDown = null;
    target.tvSearchSales = null;
    target.ivSalesUpDown = null;

    tvSearchNewView.setOnClickListener(null);
    tvSearchNewView = null;
    tvSearchPriceView.setOnClickListener(null);
    tvSearchPriceView = null;
    tvShopSearchView.setOnClickListener(null);
    tvShopSearchView = null;
    ivPriceUpDownView.setOnClickListener(null);
    ivPriceUpDownView = null;
    tvSearchSalesView.setOnClickListener(null);
    tvSearchSalesView = null;
    ivSalesUpDownView.setOnClickListener(null);
    ivSalesUpDownView = null;
    tvSearchAllView.setOnClickListener(null);
    tvSearchAllView = null;
  }
}
