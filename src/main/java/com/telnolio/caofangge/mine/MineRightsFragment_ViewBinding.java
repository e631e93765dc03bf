/*
 * Binds MineRightsFragment's srl, rvRightsList and llRightsEmpty fields to views found by id
 * inside the given source view, and unbind clears them again. findRequiredViewAsType throws if a
 * view is missing or has another type. A second unbind finds target already null and throws
 * IllegalStateException.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineRightsFragment_ViewBinding implements Unbinder {
  private MineRightsFragment target;

  public MineRightsFragment_ViewBinding(MineRightsFragment target, View source) {
    this.target = target;

    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rvRightsList = Utils.findRequiredViewAsType(source, R.id.rv_rights_list, "field 'rvRightsList'", RecyclerView.class);
    target.llRightsEmpty = Utils.findRequiredViewAsType(source, R.id.ll_rights_empty, "field 'llRightsEmpty'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineRightsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srl = null;
    target.rvRightsList = null;
    target.llRightsEmpty = null;
  }
}
