/*
 * Binds and releases the single RecyclerView field of PriceRecListActivity by resource id,
 * following ButterKnife's Unbinder contract.
 */
package com.telnolio.caofangge.goods;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class PriceRecListActivity_ViewBinding implements Unbinder {
  private PriceRecListActivity target;

  @UiThread
  public PriceRecListActivity_ViewBinding(PriceRecListActivity target) {
    // When no root view is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PriceRecListActivity_ViewBinding(PriceRecListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no rv_price_record or that view is not a RecyclerView. The quoted
    // field name is used in the error text.
    target.rvPriceRecord = Utils.findRequiredViewAsType(source, R.id.rv_price_record, "field 'rvPriceRecord'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceRecListActivity target = this.target;
    // The first call clears target, so calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPriceRecord = null;
  }
}
