/*
 * Binds the blind box detail screen's views into fields of the activity and routes clicks on the
 * top image and the back button to the activity's onClick. The one-argument constructor searches
 * the window's decor view, and the two-argument constructor does all the lookups. Every lookup is
 * a required one, so a missing id or a view of the wrong class fails while binding. unbind clears
 * the fields, detaches both listeners and may run only once per binding.
 */
package com.telnolio.caofangge.project;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.view.RoundImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BlindBoxDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private BlindBoxDetailActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was attached to.
   */
  private View ivTopMainClickView;

  private View ivBackClickView;

  public BlindBoxDetailActivity_ViewBinding(BlindBoxDetailActivity target) {
    // Uses the whole window as the search root, so every bound id must be inside the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public BlindBoxDetailActivity_ViewBinding(final BlindBoxDetailActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and is used only in the error raised
    // when the id is absent.
    view = Utils.findRequiredView(source, R.id.iv_top_main, "field 'ivTopMain' and method 'onClick'");
    target.ivTopMain = Utils.castView(view, R.id.iv_top_main, "field 'ivTopMain'", ImageView.class);
    ivTopMainClickView = view;
    // ButterKnife's debouncing listener drops a click that arrives while another debounced click
    // is still being dispatched, so quick double taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodsDwonTime = Utils.findRequiredViewAsType(source, R.id.tv_goods_dwonTime, "field 'tvGoodsDwonTime'", TextView.class);
    target.tvGoodsDwonTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_goods_dwonTime_end, "field 'tvGoodsDwonTimeEnd'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSaleCount = Utils.findRequiredViewAsType(source, R.id.tv_sale_count, "field 'tvSaleCount'", TextView.class);
    target.tvAllCount = Utils.findRequiredViewAsType(source, R.id.tv_all_count, "field 'tvAllCount'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", RoundImageView.class);
    target.rvBlindBoxList = Utils.findRequiredViewAsType(source, R.id.rv_blind_box_list, "field 'rvBlindBoxList'", RecyclerView.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsPriceStart = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_start, "field 'tvGoodsPriceStart'", TextView.class);
    target.tvGoodsStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_status, "field 'tvGoodsStatus'", TextView.class);
    // The back button gets only a click handler and no field, so the activity never holds it
    // directly.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlindBoxDetailActivity target = this.target;
    // Calling unbind twice throws here instead of failing later on a null view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopMain = null;
    target.tvGoodsDwonTime = null;
    target.tvGoodsDwonTimeEnd = null;
    target.tvTitle = null;
    target.tvSaleCount = null;
    target.tvAllCount = null;
    target.tvDescribe = null;
    target.ivTop = null;
    target.rvBlindBoxList = null;
    target.llEmpty = null;
    target.srl = null;
    target.tvGoodsPrice = null;
    target.tvGoodsPriceStart = null;
    target.tvGoodsStatus = null;

    // Listeners are removed so the views stop referring to the anonymous listeners, and through
    // them to the activity.
    ivTopMainClickView.setOnClickListener(null);
    ivTopMainClickView = null;
    ivBackClickView.setOnClickListener(null);
    ivBackClickView = null;
  }
}
