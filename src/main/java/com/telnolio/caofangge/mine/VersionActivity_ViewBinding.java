/*
 * Binds the three VersionActivity fields to views found by id under the given root. No click
 * listeners are attached, so unbind only clears the fields, and a second unbind throws.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class VersionActivity_ViewBinding implements Unbinder {
  private VersionActivity target;

  public VersionActivity_ViewBinding(VersionActivity target) {
    // The decor view is the root, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public VersionActivity_ViewBinding(VersionActivity target, View source) {
    this.target = target;

    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    target.llNew = Utils.findRequiredViewAsType(source, R.id.ll_new, "field 'llNew'", LinearLayout.class);
    target.tvNewVersionTip = Utils.findRequiredViewAsType(source, R.id.tv_new_version_tip, "field 'tvNewVersionTip'", TextView.class);
  }

  @Override
  public void unbind() {
    VersionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a repeated unbind is detected by the check above.
    this.target = null;

    target.tvVersion = null;
    target.llNew = null;
    target.tvNewVersionTip = null;
  }
}
