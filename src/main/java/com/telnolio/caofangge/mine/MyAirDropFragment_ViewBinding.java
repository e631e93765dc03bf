/*
 * Binds MyAirDropFragment's srl and rvList fields to the views with ids srl and rv inside the
 * source view, and unbind sets both back to null. A missing or mistyped view throws at bind time.
 * A second unbind throws IllegalStateException because target is already cleared.
 */
package com.telnolio.caofangge.mine;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyAirDropFragment_ViewBinding implements Unbinder {
  private MyAirDropFragment target;

  public MyAirDropFragment_ViewBinding(MyAirDropFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MyAirDropFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rvList = null;
  }
}
