/*
 * Connects AddSyntheticActivity's annotated fields and click handler to views in its layout, and
 * undoes that on unbind. The constructor looks up each required view by id. It also puts a
 * debouncing click listener on the bottom bar that calls the activity's onClick. unbind nulls
 * those fields and removes the listener.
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

public class AddSyntheticActivity_ViewBinding implements Unbinder {
  private AddSyntheticActivity target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View rlBottomView;

  public AddSyntheticActivity_ViewBinding(AddSyntheticActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AddSyntheticActivity_ViewBinding(final AddSyntheticActivity target, View source) {
    this.target = target;

    View view;
    // Throws if a view is missing or of the wrong type, with a message naming the field.
    target.rvAddSynthetic = Utils.findRequiredViewAsType(source, R.id.rv_add_synthetic, "field 'rvAddSynthetic'", RecyclerView.class);
    target.llAddEmpty = Utils.findRequiredViewAsType(source, R.id.ll_add_empty, "field 'llAddEmpty'", LinearLayout.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_bottom, "method 'onClick'");
    rlBottomView = view;
    // The debouncing listener ignores a repeat tap that comes before the previous one is released,
    // so a double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddSyntheticActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAddSynthetic = null;
    target.llAddEmpty = null;
    target.tvAdd = null;

    rlBottomView.setOnClickListener(null);
    rlBottomView = null;
  }
}
