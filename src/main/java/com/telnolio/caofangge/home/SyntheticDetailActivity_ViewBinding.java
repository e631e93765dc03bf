/*
 * Connects SyntheticDetailActivity's annotated view fields to views found under a root view and
 * sends taps on the add-item and start views to the activity's onClick, then reverses all of it in
 * unbind. The one-argument constructor uses the activity window's decor view as the root. Each
 * lookup throws if its id is missing or has the wrong type, with a message that names the field.
 * Binding is meant to be undone once; a second unbind throws.
 */
package com.telnolio.caofangge.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.view.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SyntheticDetailActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind, which doubles as the marker that bindings were already released.
   */
  private SyntheticDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener; the activity field itself is set to null
   * there.
   */
  private View llAddItemView;

  private View tvStartSyntheticView;

  public SyntheticDetailActivity_ViewBinding(SyntheticDetailActivity target) {
    // The decor view is the window's root, so every id in the activity layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public SyntheticDetailActivity_ViewBinding(final SyntheticDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_SyntheticTitle, "field 'tvTitle'", TextView.class);
    target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tvDownTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.ivProductBg = Utils.findRequiredViewAsType(source, R.id.iv_product_bg, "field 'ivProductBg'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductAuthor = Utils.findRequiredViewAsType(source, R.id.tv_product_author, "field 'tvProductAuthor'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    // The view is found once and then cast, so the same instance backs both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_add_item, "field 'llAddItem' and method 'onClick'");
    target.llAddItem = Utils.castView(view, R.id.ll_add_item, "field 'llAddItem'", LinearLayout.class);
    llAddItemView = view;
    // ButterKnife's DebouncingOnClickListener drops a tap that comes right after another, so a
    // quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_synthetic, "field 'tvStartSynthetic' and method 'onClick'");
    target.tvStartSynthetic = Utils.castView(view, R.id.tv_start_synthetic, "field 'tvStartSynthetic'", TextView.class);
    tvStartSyntheticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", RoundImageView.class);
    target.rlUnit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    target.rlAppoint = Utils.findRequiredViewAsType(source, R.id.rl_appoint, "field 'rlAppoint'", RelativeLayout.class);
    target.tvProductCount2 = Utils.findRequiredViewAsType(source, R.id.tv_product_count2, "field 'tvProductCount2'", TextView.class);
    target.ivLevelLogo = Utils.findRequiredViewAsType(source, R.id.iv_level_logo, "field 'ivLevelLogo'", ImageView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SyntheticDetailActivity target = this.target;
    // A second unbind call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBg = null;
    target.tvTitle = null;
    target.tvDownTime = null;
    target.tvStatus = null;
    target.ivProductBg = null;
    target.tvProductTitle = null;
    target.tvProductAuthor = null;
    target.tvGold = null;
    target.llAddItem = null;
    target.rvGoods = null;
    target.tvStartSynthetic = null;
    target.tvProductCount = null;
    target.tvDescribe = null;
    target.ivTop = null;
    target.rlUnit = null;
    target.rlAppoint = null;
    target.tvProductCount2 = null;
    target.ivLevelLogo = null;
    target.srl = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous listener classes.
    llAddItemView.setOnClickListener(null);
    llAddItemView = null;
    tvStartSyntheticView.setOnClickListener(null);
    tvStartSyntheticView = null;
  }
}
