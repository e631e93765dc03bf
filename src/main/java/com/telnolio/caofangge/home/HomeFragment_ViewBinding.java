/*
 * Binds HomeFragment's views by id from the given root, stores ten of them in the fragment's
 * fields and wires four clickable views to its onClick. The clickable views are also kept here so
 * that unbind can detach their listeners after clearing the fragment's fields. Calling unbind a
 * second time throws.
 */
package com.telnolio.caofangge.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gongwen.marqueen.SimpleMarqueeView;
import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * References to the clickable views, held only so unbind can remove their listeners.
   */
  private View ivMoreAdvView;

  private View llHotView;

  private View tvMoreView;

  private View tvSearchView;

  /**
   * A required view that is missing from source, or has the wrong type, makes the lookup throw, so
   * the layout must contain all of them.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rvRecommend = Utils.findRequiredViewAsType(source, R.id.rv_recommend, "field 'rvRecommend'", RecyclerView.class);
    target.rvNew = Utils.findRequiredViewAsType(source, R.id.rv_new, "field 'rvNew'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.llRecommend = Utils.findRequiredViewAsType(source, R.id.ll_recommend, "field 'llRecommend'", LinearLayout.class);
    target.llSynthetic = Utils.findRequiredViewAsType(source, R.id.ll_synthetic, "field 'llSynthetic'", LinearLayout.class);
    target.simpleMarqueeView = Utils.findRequiredViewAsType(source, R.id.simpleMarqueeView, "field 'simpleMarqueeView'", SimpleMarqueeView.class);
    // iv_more_adv and ll_hot are each stored in a field and given a click listener, so each is
    // looked up once and then cast, not fetched twice.
    view = Utils.findRequiredView(source, R.id.iv_more_adv, "field 'ivMoreAdv' and method 'onClick'");
    target.ivMoreAdv = Utils.castView(view, R.id.iv_more_adv, "field 'ivMoreAdv'", ImageView.class);
    ivMoreAdvView = view;
    // DebouncingOnClickListener drops taps that follow too quickly after an accepted one, then
    // passes the view to onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llAdv = Utils.findRequiredViewAsType(source, R.id.ll_adv, "field 'llAdv'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_hot, "field 'llHot' and method 'onClick'");
    target.llHot = Utils.castView(view, R.id.ll_hot, "field 'llHot'", LinearLayout.class);
    llHotView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_more and tv_search have no fields in the fragment; only their listeners are set.
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onClick'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onClick'");
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is set to null first, so a second unbind fails here instead of touching the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.rvRecommend = null;
    target.rvNew = null;
    target.srl = null;
    target.llRecommend = null;
    target.llSynthetic = null;
    target.simpleMarqueeView = null;
    target.ivMoreAdv = null;
    target.llAdv = null;
    target.llHot = null;

    // The listeners are removed so these views no longer reach the fragment through the anonymous
    // classes that capture target.
    ivMoreAdvView.setOnClickListener(null);
    ivMoreAdvView = null;
    llHotView.setOnClickListener(null);
    llHotView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
