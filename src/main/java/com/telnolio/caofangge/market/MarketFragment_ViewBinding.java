/*
 * Wires a MarketFragment to its layout. The constructor looks up each view by id under the given
 * root and stores it on the fragment's fields. Taps on five views all go to the fragment's single
 * onClick, which must tell them apart by view id. Those five clickable views are also kept here so
 * unbind can detach their listeners later. unbind is meant to be called once, after the fragment's
 * view is gone, and empties both the fragment's view fields and this object's own references.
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

public class MarketFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MarketFragment target;

  private View tvSearchNewClick;

  private View tvSearchHotClick;

  private View activityBlindBoxClick;

  private View activityShopClick;

  private View tvSearchAllClick;

  public MarketFragment_ViewBinding(final MarketFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so layout changes must keep these ids and types.
    target.rvNew = Utils.findRequiredViewAsType(source, R.id.rv_new, "field 'rvNew'", RecyclerView.class);
    target.llShopEmpty = Utils.findRequiredViewAsType(source, R.id.ll_shop_empty, "field 'llShopEmpty'", LinearLayout.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    // Each clickable view is looked up once and used twice: it is cast into the fragment's field
    // and kept in the matching Click field for unbind.
    view = Utils.findRequiredView(source, R.id.tv_search_new, "field 'tvSearchNew' and method 'onClick'");
    target.tvSearchNew = Utils.castView(view, R.id.tv_search_new, "field 'tvSearchNew'", TextView.class);
    tvSearchNewClick = view;
    // The debouncing listener filters rapid repeated taps before delegating; every listener here
    // forwards the tapped view to the same target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_search_hot, "field 'tvSearchHot' and method 'onClick'");
    target.tvSearchHot = Utils.castView(view, R.id.tv_search_hot, "field 'tvSearchHot'", TextView.class);
    tvSearchHotClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_blind_box, "field 'activityBlindBox' and method 'onClick'");
    target.activityBlindBox = Utils.castView(view, R.id.activity_blind_box, "field 'activityBlindBox'", TextView.class);
    activityBlindBoxClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_shop, "field 'activityShop' and method 'onClick'");
    target.activityShop = Utils.castView(view, R.id.activity_shop, "field 'activityShop'", TextView.class);
    activityShopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view gets only a click handler and no fragment field, so tvSearchAllClick is the only
    // reference to it held here.
    view = Utils.findRequiredView(source, R.id.tv_search_all, "method 'onClick'");
    tvSearchAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarketFragment target = this.target;
    // Clearing target before anything else makes any later call fail here instead of touching a
    // released fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvNew = null;
    target.llShopEmpty = null;
    target.tvEmpty = null;
    target.ivEmpty = null;
    target.tvSearchNew = null;
    target.srl = null;
    target.tvSearchHot = null;
    target.activityBlindBox = null;
    target.activityShop = null;

    // Listeners are removed because each anonymous listener holds the fragment; left attached,
    // they would keep it reachable from the views.
    tvSearchNewClick.setOnClickListener(null);
    tvSearchNewClick = null;
    tvSearchHotClick.setOnClickListener(null);
    tvSearchHotClick = null;
    activityBlindBoxClick.setOnClickListener(null);
    activityBlindBoxClick = null;
    activityShopClick.setOnClickListener(null);
    activityShopClick = null;
    tvSearchAllClick.setOnClickListener(null);
    tvSearchAllClick = null;
  }
}
