/*
 * Binds SyntheticActivity's annotated fields to views found under a given root view, and routes
 * clicks on the four filter tabs to the activity's onClick. The one-argument constructor uses the
 * activity window's decor view as that root. Each tab view is also kept in a field so unbind can
 * detach its listener. unbind nulls every bound field on the activity and may run only once.
 */
package com.telnolio.caofangge.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SyntheticActivity_ViewBinding implements Unbinder {
  private SyntheticActivity target;

  private View tvSearchAllView;
  private View tvSearchInView;
  private View tvSearchHoldView;
  private View tvSearchEndView;

  public SyntheticActivity_ViewBinding(SyntheticActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SyntheticActivity_ViewBinding(final SyntheticActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_search_all, "field 'tvSearchAll' and method 'onClick'");
    target.tvSearchAll = Utils.castView(view, R.id.tv_search_all, "field 'tvSearchAll'", TextView.class);
    tvSearchAllView = view;
    // DebouncingOnClickListener filters rapid repeat taps, then passes the tapped view to onClick,
    // whose id selects the branch there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_in, "field 'tvSearchIn' and method 'onClick'");
    target.tvSearchIn = Utils.castView(view, R.id.tv_search_in, "field 'tvSearchIn'", TextView.class);
    tvSearchInView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_hold, "field 'tvSearchHold' and method 'onClick'");
    target.tvSearchHold = Utils.castView(view, R.id.tv_search_hold, "field 'tvSearchHold'", TextView.class);
    tvSearchHoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_end, "field 'tvSearchEnd' and method 'onClick'");
    target.tvSearchEnd = Utils.castView(view, R.id.tv_search_end, "field 'tvSearchEnd'", TextView.class);
    tvSearchEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These fields have no click handlers, so no view reference is kept for unbind.
    target.rvSynthetic = Utils.findRequiredViewAsType(source, R.id.rv_synthetic, "field 'rvSynthetic'", RecyclerView.class);
    target.llSyntheticEmpty = Utils.findRequiredViewAsType(source, R.id.ll_synthetic_empty, "field 'llSyntheticEmpty'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SyntheticActivity target = this.target;
    // A second unbind call throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSearchAll = null;
    target.tvSearchIn = null;
    target.tvSearchHold = null;
    target.tvSearchEnd = null;
    target.rvSynthetic = null;
    target.llSyntheticEmpty = null;
    target.srl = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // click handlers.
    tvSearchAllView.setOnClickListener(null);
    tvSearchAllView = null;
    tvSearchInView.setOnClickListener(null);
    tvSearchInView = null;
    tvSearchHoldView.setOnClickListener(null);
    tvSearchHoldView = null;
    tvSearchEndView.setOnClickListener(null);
    tvSearchEndView = null;
  }
}
