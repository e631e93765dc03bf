/*
 * Finds the blind box screen's RecyclerView, empty-state layout and refresh layout by id, either
 * under the window's decor view or under a given root view, and writes them into the activity's
 * fields. unbind sets those three fields and the stored target to null, so calling it a second
 * time throws IllegalStateException.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyBlindBoxRecordActivity_ViewBinding implements Unbinder {
  private MyBlindBoxRecordActivity target;

  public MyBlindBoxRecordActivity_ViewBinding(MyBlindBoxRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBlindBoxRecordActivity_ViewBinding(MyBlindBoxRecordActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if any of these ids is missing from the layout or belongs to a
    // view of another type.
    target.rvMineAdd = Utils.findRequiredViewAsType(source, R.id.rv_mine_add, "field 'rvMineAdd'", RecyclerView.class);
    target.llAddEmpty = Utils.findRequiredViewAsType(source, R.id.ll_add_empty, "field 'llAddEmpty'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyBlindBoxRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineAdd = null;
    target.llAddEmpty = null;
    target.srl = null;
  }
}
