/*
 * Binds the fragment's three @BindView fields to views in the inflated layout and sets them back
 * to null on unbind. findRequiredViewAsType throws when an id is missing or the view has a
 * different type.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OderListFragment_ViewBinding implements Unbinder {
  private OderListFragment target;

  public OderListFragment_ViewBinding(OderListFragment target, View source) {
    this.target = target;

    target.llOrderEmpty = Utils.findRequiredViewAsType(source, R.id.ll_order_empty, "field 'llOrderEmpty'", LinearLayout.class);
    target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.rv_order_list, "field 'rvOrderList'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OderListFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llOrderEmpty = null;
    target.rvOrderList = null;
    target.srl = null;
  }
}
