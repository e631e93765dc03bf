/*
 * Wires the views of a SyntheticProductActivity to its fields. Fifteen views are found under the
 * given root and cast to their field types. The add-product image and the start text also get
 * debounced click listeners, and both listeners call the activity's onClick. Those two views are
 * kept here as well, so unbind can detach their listeners after it nulls every field. A binding is
 * meant to be unbound once, and a second unbind throws.
 */
package com.telnolio.caofangge.home;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class SyntheticProductActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind. A null value marks the binding as already
   * released.
   */
  private SyntheticProductActivity target;

  /**
   * Held only so unbind can remove the listener set on this view.
   */
  private View ivAddProductView;
  private View tvStartSyntheticView;

  public SyntheticProductActivity_ViewBinding(SyntheticProductActivity target) {
    // Uses the window's decor view as the root, so any view in the activity's layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SyntheticProductActivity_ViewBinding(final SyntheticProductActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException if the id is missing or the view has another type.
    // The quoted text names the field in that message.
    target.ivProductBg = Utils.findRequiredViewAsType(source, R.id.iv_product_bg, "field 'ivProductBg'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductAuthor = Utils.findRequiredViewAsType(source, R.id.tv_product_author, "field 'tvProductAuthor'", TextView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.tvGold = Utils.findRequiredViewAsType(source, R.id.tv_gold, "field 'tvGold'", TextView.class);
    target.btnDecrease = Utils.findRequiredViewAsType(source, R.id.btnDecrease, "field 'btnDecrease'", Button.class);
    target.etInputCount = Utils.findRequiredViewAsType(source, R.id.et_input_count, "field 'etInputCount'", EditText.class);
    target.btnIncrease = Utils.findRequiredViewAsType(source, R.id.btnIncrease, "field 'btnIncrease'", Button.class);
    // Found as a plain View first because the same view is needed twice: cast for the field, and
    // used to attach the click listener.
    view = Utils.findRequiredView(source, R.id.iv_add_product, "field 'ivAddProduct' and method 'onClick'");
    target.ivAddProduct = Utils.castView(view, R.id.iv_add_product, "field 'ivAddProduct'", ImageView.class);
    ivAddProductView = view;
    // The debouncing listener drops rapid repeat taps, so one tap reaches onClick once. The
    // activity tells the two clickable views apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.tvSelectGold = Utils.findRequiredViewAsType(source, R.id.tv_select_gold, "field 'tvSelectGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_start_synthetic, "field 'tvStartSynthetic' and method 'onClick'");
    target.tvStartSynthetic = Utils.castView(view, R.id.tv_start_synthetic, "field 'tvStartSynthetic'", TextView.class);
    tvStartSyntheticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSyntheticNeedCount = Utils.findRequiredViewAsType(source, R.id.tv_synthetic_need_count, "field 'tvSyntheticNeedCount'", TextView.class);
    target.tvSyntheticNeedCountTop = Utils.findRequiredViewAsType(source, R.id.tv_synthetic_need_count_top, "field 'tvSyntheticNeedCountTop'", TextView.class);
    target.ivLevelIcon = Utils.findRequiredViewAsType(source, R.id.iv_level_logo, "field 'ivLevelIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SyntheticProductActivity target = this.target;
    // Reading target into a local before nulling the member lets the fields be cleared after the
    // binding is marked released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductBg = null;
    target.tvProductTitle = null;
    target.tvProductAuthor = null;
    target.tvProductCount = null;
    target.tvGold = null;
    target.btnDecrease = null;
    target.etInputCount = null;
    target.btnIncrease = null;
    target.ivAddProduct = null;
    target.rvGoods = null;
    target.tvSelectGold = null;
    target.tvStartSynthetic = null;
    target.tvSyntheticNeedCount = null;
    target.tvSyntheticNeedCountTop = null;
    target.ivLevelIcon = null;

    // Removing the listeners drops the references that each anonymous listener holds to the
    // activity.
    ivAddProductView.setOnClickListener(null);
    ivAddProductView = null;
    tvStartSyntheticView.setOnClickListener(null);
    tvStartSyntheticView = null;
  }
}
