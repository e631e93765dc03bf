/*
 * Connects UpdateUserInfoActivity's et_content, tv_commit and tv_title views to its fields. It
 * routes tv_commit clicks to onClick through a debouncing listener that ignores repeat taps until
 * the current one is handled. unbind clears the fields and the listener, and throws if the
 * bindings were already cleared.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class UpdateUserInfoActivity_ViewBinding implements Unbinder {
  private UpdateUserInfoActivity target;

  private View viewTvCommit;

  public UpdateUserInfoActivity_ViewBinding(UpdateUserInfoActivity target) {
    // Without an explicit root, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateUserInfoActivity_ViewBinding(final UpdateUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    // findRequiredView throws if tv_commit is absent, naming the field and method from this
    // string.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    UpdateUserInfoActivity target = this.target;
    // A second call fails at once instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etContent = null;
    target.tvCommit = null;
    target.tvTitle = null;

    // Clearing the listener drops the anonymous class's reference to the activity.
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
