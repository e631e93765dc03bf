/*
 * Binds TopUpBActivity's amount field and top-up button, sends button clicks to its onClick, and
 * undoes both in unbind. The button is kept in tvTopUpView so unbind can remove its listener.
 * target is cleared first, so a second unbind throws.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class TopUpBActivity_ViewBinding implements Unbinder {
  private TopUpBActivity target;

  private View tvTopUpView;

  @UiThread
  public TopUpBActivity_ViewBinding(TopUpBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TopUpBActivity_ViewBinding(final TopUpBActivity target, View source) {
    this.target = target;

    View view;
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_top_up, "field 'tvTopUp' and method 'onClick'");
    target.tvTopUp = Utils.castView(view, R.id.tv_top_up, "field 'tvTopUp'", TextView.class);
    tvTopUpView = view;
    // Passes the tapped view to onClick, which matches it against tv_top_up. The debouncing base
    // drops repeat taps that come before it re-enables, which guards the deposit request against a
    // quick double tap.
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
    TopUpBActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPrice = null;
    target.tvTopUp = null;

    tvTopUpView.setOnClickListener(null);
    tvTopUpView = null;
  }
}
