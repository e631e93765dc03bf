/*
 * Looks up AdvActivity's list, empty view and refresh layout by id and assigns them to its fields,
 * then clears them on unbind. No click handlers are bound here.
 */
package com.telnolio.caofangge.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class AdvActivity_ViewBinding implements Unbinder {
  private AdvActivity target;

  public AdvActivity_ViewBinding(AdvActivity target) {
    // The single-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AdvActivity_ViewBinding(AdvActivity target, View source) {
    this.target = target;

    // Each lookup throws if the view is missing or of the wrong type.
    target.rvAdv = Utils.findRequiredViewAsType(source, R.id.rv_adv, "field 'rvAdv'", RecyclerView.class);
    target.llAdvEmpty = Utils.findRequiredViewAsType(source, R.id.ll_adv_empty, "field 'llAdvEmpty'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AdvActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAdv = null;
    target.llAdvEmpty = null;
    target.srl = null;
  }
}
