/*
 * ButterKnife view binder for WithdrawalResultActivity. The constructor fills the activity's two
 * text fields and wires tv_enter to its onClick. unbind undoes both and throws if it is called a
 * second time.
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

public class WithdrawalResultActivity_ViewBinding implements Unbinder {
  private WithdrawalResultActivity target;

  private View tvEnter;

  @UiThread
  public WithdrawalResultActivity_ViewBinding(WithdrawalResultActivity target) {
    // Searches the whole window from its decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawalResultActivity_ViewBinding(final WithdrawalResultActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_enter, "method 'onClick'");
    tvEnter = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so a fast
    // double tap routes only once.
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
    WithdrawalResultActivity target = this.target;
    // A null target marks bindings that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;

    // Removing the listener drops the anonymous class's reference to the activity.
    tvEnter.setOnClickListener(null);
    tvEnter = null;
  }
}
