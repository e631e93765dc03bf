/*
 * Connects PayResultActivity's three text fields to views in its window and routes taps on
 * tv_order to the activity's onClick. The one-argument constructor looks views up under the
 * window's decor view. unbind undoes every assignment and may run only once, because a second call
 * finds target null and throws.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class PayResultActivity_ViewBinding implements Unbinder {
  private PayResultActivity target;

  /**
   * Kept apart from target.tvOrder so unbind can still remove the listener after the activity's
   * field is cleared.
   */
  private View tvOrderView;

  @UiThread
  public PayResultActivity_ViewBinding(PayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'tvOrder' and method 'onClick'");
    target.tvOrder = Utils.castView(view, R.id.tv_order, "field 'tvOrder'", TextView.class);
    tvOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.tvOrder = null;

    tvOrderView.setOnClickListener(null);
    tvOrderView = null;
  }
}
