/*
 * Connects PersonCertificationActivity's two input fields and its commit view to the window's
 * views, and routes commit taps to the activity's onClick. The one-argument constructor searches
 * the decor view. A missing id or a wrong view type fails at bind time through the findRequired
 * helpers. unbind clears every field and the listener, and throws if called a second time.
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

public class PersonCertificationActivity_ViewBinding implements Unbinder {
  private PersonCertificationActivity target;

  /**
   * Held apart from target.tvCommit so unbind can remove the listener after that field is nulled.
   */
  private View tvCommitView;

  @UiThread
  public PersonCertificationActivity_ViewBinding(PersonCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonCertificationActivity_ViewBinding(final PersonCertificationActivity target,
      View source) {
    this.target = target;

    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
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
    PersonCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdCard = null;
    target.tvCommit = null;

    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
