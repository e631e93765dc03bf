/*
 * Binds and releases the single RecyclerView field of GoodsPackingListActivity by resource id,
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

public class GoodsPackingListActivity_ViewBinding implements Unbinder {
  private GoodsPackingListActivity target;

  @UiThread
  public GoodsPackingListActivity_ViewBinding(GoodsPackingListActivity target) {
    // When no root view is given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsPackingListActivity_ViewBinding(GoodsPackingListActivity target, View source) {
    this.target = target;

    // Throws if the layout has no rv_packaging_goods or it is not a RecyclerView. The quoted field
    // name appears in that error.
    target.rvPackagingGoods = Utils.findRequiredViewAsType(source, R.id.rv_packaging_goods, "field 'rvPackagingGoods'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsPackingListActivity target = this.target;
    // The first call clears target, so a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPackagingGoods = null;
  }
}
