/*
 * Connects AlbumActivity's eleven view fields to views in its layout. Both the edit-album and
 * add-product views get debouncing click listeners that call the same onClick, which tells them
 * apart by view id. unbind nulls all eleven fields, detaches both listeners, and may be called
 * only once per binding.
 */
package com.telnolio.caofangge.goods;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AlbumActivity_ViewBinding implements Unbinder {
  private AlbumActivity target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the target's
   * fields are nulled.
   */
  private View tvUpdateAlbumView;

  private View tvAddProductView;

  @UiThread
  public AlbumActivity_ViewBinding(AlbumActivity target) {
    // The one-argument form looks up views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AlbumActivity_ViewBinding(final AlbumActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is missing or the view is not
    // of the given class.
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // The description names both the field and the method, so a missing view reports both bindings
    // in its error.
    view = Utils.findRequiredView(source, R.id.tv_update_album, "field 'tvUpdateAlbum' and method 'onClick'");
    target.tvUpdateAlbum = Utils.castView(view, R.id.tv_update_album, "field 'tvUpdateAlbum'", TextView.class);
    tvUpdateAlbumView = view;
    // Repeated taps are dropped until the previous one has been handled, so a double tap cannot
    // open UpdateAlbumActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.tvPriceAverage = Utils.findRequiredViewAsType(source, R.id.tv_price_average, "field 'tvPriceAverage'", TextView.class);
    target.tvPriceSale = Utils.findRequiredViewAsType(source, R.id.tv_price_sale, "field 'tvPriceSale'", TextView.class);
    target.llAlbumEmpty = Utils.findRequiredViewAsType(source, R.id.ll_album_empty, "field 'llAlbumEmpty'", LinearLayout.class);
    // The refresh layout must be a SmartRefreshLayout, because AlbumActivity calls its refresh
    // methods directly.
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_add_product, "field 'tvAddProduct' and method 'onClick'");
    target.tvAddProduct = Utils.castView(view, R.id.tv_add_product, "field 'tvAddProduct'", TextView.class);
    tvAddProductView = view;
    // This listener calls the same onClick as the edit-album listener; the view id decides which
    // branch runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumActivity target = this.target;
    // A second unbind call throws here instead of failing on nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so even a partially completed unbind cannot run
    // again.
    this.target = null;

    target.ivTop = null;
    target.tvName = null;
    target.tvUpdateAlbum = null;
    target.tvDescribe = null;
    target.tvProductCount = null;
    target.tvPriceAverage = null;
    target.tvPriceSale = null;
    target.llAlbumEmpty = null;
    target.srl = null;
    target.tvAddProduct = null;
    target.rvAlbum = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    tvUpdateAlbumView.setOnClickListener(null);
    tvUpdateAlbumView = null;
    tvAddProductView.setOnClickListener(null);
    tvAddProductView = null;
  }
}
