/*
 * Binds eight view fields of AirDropDetailActivity by id and routes clicks on the confirm view to
 * its onClick; unbind() clears them and the listener once. Each lookup throws with the quoted
 * description if the id is missing or the view type differs, so layout mismatches fail at bind
 * time.
 */
package com.telnolio.caofangge.goods;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class AirDropDetailActivity_ViewBinding implements Unbinder {
  private AirDropDetailActivity target;

  /**
   * The confirm view has no field in the activity, so this is the only reference unbind can use to
   * remove its listener.
   */
  private View confirmClickView;

  public AirDropDetailActivity_ViewBinding(AirDropDetailActivity target) {
    // Looks up views under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AirDropDetailActivity_ViewBinding(final AirDropDetailActivity target, View source) {
    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.tvAccount = Utils.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvAccountCount = Utils.findRequiredViewAsType(source, R.id.tv_account_count, "field 'tvAccountCount'", TextView.class);
    target.tvAirdropCount = Utils.findRequiredViewAsType(source, R.id.tv_airdrop_count, "field 'tvAirdropCount'", TextView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.cl_bottom, "field 'clBottom'", ConstraintLayout.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    View view;
    // The description names only the method because this view is bound for its click alone.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClick'");
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AirDropDetailActivity target = this.target;
    // A second unbind finds target already null and throws rather than touching the cleared click
    // view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvAccount = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvAccountCount = null;
    target.tvAirdropCount = null;
    target.clBottom = null;
    target.tvReason = null;

    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
