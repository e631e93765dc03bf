/*
 * Finds the about screen's RecyclerView by id and assigns it to the activity; unbind clears that
 * field and throws if called a second time.
 */
package com.telnolio.caofangge.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Without an explicit root, lookups start from the window's decor view, which contains the
    // whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(AboutActivity target, View source) {
    this.target = target;

    target.rvAbout = Utils.findRequiredViewAsType(source, R.id.rv_about, "field 'rvAbout'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAbout = null;
  }
}
