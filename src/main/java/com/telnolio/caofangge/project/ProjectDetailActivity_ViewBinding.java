/*
 * Binds the project detail screen's views into fields of the activity and routes clicks on the
 * add-product button to its onClick. Each lookup is required, so a missing id or the wrong view
 * class fails while binding. unbind nulls the fields and detaches the listener, and may run only
 * once.
 */
package com.telnolio.caofangge.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.view.RoundImageView;

public class ProjectDetailActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind to mark the bindings as cleared.
   */
  private ProjectDetailActivity target;

  /**
   * Kept so unbind can remove the listener from the same view.
   */
  private View tvAddProductClickView;

  public ProjectDetailActivity_ViewBinding(ProjectDetailActivity target) {
    // Searches the whole window, starting from the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ProjectDetailActivity_ViewBinding(final ProjectDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivTop = Utils.findRequiredViewAsType(source, R.id.iv_top, "field 'ivTop'", RoundImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDownTime = Utils.findRequiredViewAsType(source, R.id.tv_down_time, "field 'tvDownTime'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    // The add button is both stored in a field and wired to onClick, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.tv_add_product, "field 'tvAddProduct' and method 'onClick'");
    target.tvAddProduct = Utils.castView(view, R.id.tv_add_product, "field 'tvAddProduct'", TextView.class);
    tvAddProductClickView = view;
    // The debouncing listener lets only one of several rapid taps through, which keeps
    // AddGoodsActivity from starting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
    target.llProjectEmpty = Utils.findRequiredViewAsType(source, R.id.ll_project_empty, "field 'llProjectEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectDetailActivity target = this.target;
    // A second unbind throws at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTop = null;
    target.tvName = null;
    target.tvDownTime = null;
    target.tvDescribe = null;
    target.tvAddProduct = null;
    target.rvProject = null;
    target.llProjectEmpty = null;

    // Detaching the listener stops the view from keeping a reference to the activity after
    // unbinding.
    tvAddProductClickView.setOnClickListener(null);
    tvAddProductClickView = null;
  }
}
