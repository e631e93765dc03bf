/*
 * Binds the certification screen's two text fields and counter label to the activity, and sends
 * taps on the commit button to the activity's onClick. The commit view is kept only so unbind can
 * remove its listener. unbind also clears the three fields and throws if run twice.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class ArtistCertificationActivity_ViewBinding implements Unbinder {
  private ArtistCertificationActivity target;

  private View tvCommitClick;

  public ArtistCertificationActivity_ViewBinding(ArtistCertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ArtistCertificationActivity_ViewBinding(final ArtistCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    target.tvDesInputStatus = Utils.findRequiredViewAsType(source, R.id.tv_des_input_status, "field 'tvDesInputStatus'", TextView.class);
    // This is a required lookup, so a layout without this id fails at bind time rather than
    // leaving the button without a handler.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    tvCommitClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ArtistCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etDescribe = null;
    target.tvDesInputStatus = null;

    tvCommitClick.setOnClickListener(null);
    tvCommitClick = null;
  }
}
