/*
 * Connects AirdropObjActivity's four view fields to views in its layout and sends tv_post clicks
 * to the activity's onClick through a listener that suppresses rapid repeat clicks. unbind
 * reverses this, clearing the fields and the listener, and may be called only once per binding.
 */
package com.telnolio.caofangge.goods;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class AirdropObjActivity_ViewBinding implements Unbinder {
  private AirdropObjActivity target;

  /**
   * Kept separately so unbind can still detach the listener after the target's fields are nulled.
   */
  private View tvPostView;

  @UiThread
  public AirdropObjActivity_ViewBinding(AirdropObjActivity target) {
    // The one-argument form looks up views under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AirdropObjActivity_ViewBinding(final AirdropObjActivity target, View source) {
    this.target = target;

    View view;
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // findRequiredView throws IllegalStateException with this description if the id is absent from
    // the layout.
    view = Utils.findRequiredView(source, R.id.tv_post, "field 'tvPost' and method 'onClick'");
    target.tvPost = Utils.castView(view, R.id.tv_post, "field 'tvPost'", TextView.class);
    tvPostView = view;
    // Dispatching through the debouncing listener drops taps that arrive before the previous one
    // has finished being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAccountCount = Utils.findRequiredViewAsType(source, R.id.tv_account_count, "field 'tvAccountCount'", TextView.class);
    target.tvAirdropCount = Utils.findRequiredViewAsType(source, R.id.tv_airdrop_count, "field 'tvAirdropCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AirdropObjActivity target = this.target;
    // A second unbind call throws here instead of failing on nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.tvPost = null;
    target.tvAccountCount = null;
    target.tvAirdropCount = null;

    tvPostView.setOnClickListener(null);
    tvPostView = null;
  }
}
