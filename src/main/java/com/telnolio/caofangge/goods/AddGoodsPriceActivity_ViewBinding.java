/*
 * Binds AddGoodsPriceActivity's view fields to views found by id under a root view, and routes
 * clicks on nine of them to the activity's single onClick(View). unbind() later reverses all of
 * it. The constructor looks up every view through Utils.findRequired*, which throws with the
 * quoted field description when an id is absent or the view has the wrong type, so a layout change
 * that drops or retypes a view fails at bind time rather than later. Each clickable view is also
 * kept in a private field so that unbind can detach its listener. unbind may run only once.
 */
package com.telnolio.caofangge.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class AddGoodsPriceActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind; null afterwards, which is how a repeated unbind is
   * detected.
   */
  private AddGoodsPriceActivity target;

  /**
   * These nine view fields exist only so unbind can clear listeners; they are kept apart from the
   * target's fields, which unbind nulls first.
   */
  private View saleClickView;

  private View onePriceClickView;

  private View chooseMarginClickView;

  private View chooseTimeClickView;

  private View saleNoClickView;

  private View saleIsClickView;

  private View chooseAlbumClickView;

  private View chooseProductClickView;

  private View commitClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set when this runs.
   */
  public AddGoodsPriceActivity_ViewBinding(AddGoodsPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddGoodsPriceActivity_ViewBinding(final AddGoodsPriceActivity target, View source) {
    this.target = target;

    target.ivTopMain = Utils.findRequiredViewAsType(source, R.id.iv_top_main, "field 'ivTopMain'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    View view;
    // The view is fetched once and reused: the same instance is cast into the target field and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_sale, "field 'tvSale' and method 'onClick'");
    target.tvSale = Utils.castView(view, R.id.tv_sale, "field 'tvSale'", TextView.class);
    saleClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so a quick double tap reaches
    // onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onClick; the activity tells them apart by p0's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_one_price, "field 'tvOnePrice' and method 'onClick'");
    target.tvOnePrice = Utils.castView(view, R.id.tv_one_price, "field 'tvOnePrice'", TextView.class);
    onePriceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The price input is bound without a listener; only the TextViews with an 'and method'
    // description get click handling.
    target.etInputPrice = Utils.findRequiredViewAsType(source, R.id.et_input_price, "field 'etInputPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_choose_margin, "field 'tvChooseMargin' and method 'onClick'");
    target.tvChooseMargin = Utils.castView(view, R.id.tv_choose_margin, "field 'tvChooseMargin'", TextView.class);
    chooseMarginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_time, "field 'tvChooseTime' and method 'onClick'");
    target.tvChooseTime = Utils.castView(view, R.id.tv_choose_time, "field 'tvChooseTime'", TextView.class);
    chooseTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_no, "field 'tvSaleNo' and method 'onClick'");
    target.tvSaleNo = Utils.castView(view, R.id.tv_sale_no, "field 'tvSaleNo'", TextView.class);
    saleNoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sale_is, "field 'tvSaleIs' and method 'onClick'");
    target.tvSaleIs = Utils.castView(view, R.id.tv_sale_is, "field 'tvSaleIs'", TextView.class);
    saleIsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_album, "field 'tvChooseAlbum' and method 'onClick'");
    target.tvChooseAlbum = Utils.castView(view, R.id.tv_choose_album, "field 'tvChooseAlbum'", TextView.class);
    chooseAlbumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose_product, "field 'tvChooseProduct' and method 'onClick'");
    target.tvChooseProduct = Utils.castView(view, R.id.tv_choose_product, "field 'tvChooseProduct'", TextView.class);
    chooseProductClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvChooseProduct = Utils.findRequiredViewAsType(source, R.id.rv_choose_product, "field 'rvChooseProduct'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    commitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining containers and labels are plain field bindings with no click handling.
    target.llMargin = Utils.findRequiredViewAsType(source, R.id.ll_margin, "field 'llMargin'", LinearLayout.class);
    target.llPackage = Utils.findRequiredViewAsType(source, R.id.ll_package, "field 'llPackage'", LinearLayout.class);
    target.tvTimePoint = Utils.findRequiredViewAsType(source, R.id.tv_time_point, "field 'tvTimePoint'", TextView.class);
    target.tvSecondTip = Utils.findRequiredViewAsType(source, R.id.tv_second_tip, "field 'tvSecondTip'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.llPack = Utils.findRequiredViewAsType(source, R.id.ll_pack, "field 'llPack'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local first so this.target can be nulled before the fields are cleared;
    // a second call finds null and throws instead of failing on the already-nulled click views.
    AddGoodsPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the activity from holding the old view hierarchy after
    // unbinding.
    target.ivTopMain = null;
    target.tvName = null;
    target.tvDescribe = null;
    target.tvSale = null;
    target.tvOnePrice = null;
    target.etInputPrice = null;
    target.tvChooseMargin = null;
    target.tvChooseTime = null;
    target.tvSaleNo = null;
    target.tvSaleIs = null;
    target.tvChooseAlbum = null;
    target.tvChooseProduct = null;
    target.rvChooseProduct = null;
    target.tvCommit = null;
    target.llMargin = null;
    target.llPackage = null;
    target.tvTimePoint = null;
    target.tvSecondTip = null;
    target.llTime = null;
    target.llPack = null;

    // Each listener is removed before its field is dropped; otherwise the view would keep an
    // anonymous listener that still refers to the activity.
    saleClickView.setOnClickListener(null);
    saleClickView = null;
    onePriceClickView.setOnClickListener(null);
    onePriceClickView = null;
    chooseMarginClickView.setOnClickListener(null);
    chooseMarginClickView = null;
    chooseTimeClickView.setOnClickListener(null);
    chooseTimeClickView = null;
    saleNoClickView.setOnClickListener(null);
    saleNoClickView = null;
    saleIsClickView.setOnClickListener(null);
    saleIsClickView = null;
    chooseAlbumClickView.setOnClickListener(null);
    chooseAlbumClickView = null;
    chooseProductClickView.setOnClickListener(null);
    chooseProductClickView = null;
    commitClickView.setOnClickListener(null);
    commitClickView = null;
  }
}
