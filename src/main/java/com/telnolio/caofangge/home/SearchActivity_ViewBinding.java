/*
 * Binds SearchActivity's annotated fields and its click handler to views found in a source view,
 * and undoes this in unbind. The one-argument constructor uses the window's decor view as the
 * source. Each clickable view gets a DebouncingOnClickListener that forwards to target.onClick,
 * and the view is kept in a field so unbind can detach it. unbind nulls the target's view fields
 * and may run only once.
 */
package com.telnolio.caofangge.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.telnolio.caofangge.R;
import com.obrevo.baselibrary.widget.ClearEditText;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Clickable views kept only so that unbind can remove their listeners.
   */
  private View view7f080454;

  private View view7f08019c;

  private View view7f080462;

  private View view7f08017e;

  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail if an id is missing from the layout or the view has the wrong
    // type, so the layout must contain every id bound here.
    target.etSearchContent = Utils.findRequiredViewAsType(source, R.id.et_search_content, "field 'etSearchContent'", ClearEditText.class);
    // tv_search is both a field and a click source, so it is looked up once, cast for the field,
    // and kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClick'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view7f080454 = view;
    // Debouncing turns rapid repeated taps into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.searchViewpager = Utils.findRequiredViewAsType(source, R.id.search_viewpager, "field 'searchViewpager'", ViewPager.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_price, "field 'tvSearchPrice' and method 'onClick'");
    target.tvSearchPrice = Utils.castView(view, R.id.tv_search_price, "field 'tvSearchPrice'", TextView.class);
    view7f080462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_price_up_down, "field 'ivPriceUpDown' and method 'onClick'");
    target.ivPriceUpDown = Utils.castView(view, R.id.iv_price_up_down, "field 'ivPriceUpDown'", ImageView.class);
    view7f08019c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // iv_back has no field on the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view7f08017e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearchContent = null;
    target.tvSearch = null;
    target.xTablayout = null;
    target.searchViewpager = null;
    target.llResult = null;
    target.tvSearchPrice = null;
    target.ivPriceUpDown = null;

    // Removing the listeners means the views no longer reach the activity through their click
    // handlers.
    view7f080454.setOnClickListener(null);
    view7f080454 = null;
    view7f080462.setOnClickListener(null);
    view7f080462 = null;
    view7f08019c.setOnClickListener(null);
    view7f08019c = null;
    view7f08017e.setOnClickListener(null);
    view7f08017e = null;
  }
}
