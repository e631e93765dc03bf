/*
 * Looks up the RecyclerView, the empty-state container and the refresh layout in
 * MySyntheticRecordActivity's layout and stores them in its fields. unbind clears them once, and
 * the required lookups throw if any id is missing or has the wrong view type.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MySyntheticRecordActivity_ViewBinding implements Unbinder {
  private MySyntheticRecordActivity target;

  @UiThread
  public MySyntheticRecordActivity_ViewBinding(MySyntheticRecordActivity target) {
    // Uses the decor view as the search root, so this must run after the activity's content view
    // is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MySyntheticRecordActivity_ViewBinding(MySyntheticRecordActivity target, View source) {
    this.target = target;

    target.rvMineAdd = Utils.findRequiredViewAsType(source, R.id.rv_mine_add, "field 'rvMineAdd'", RecyclerView.class);
    target.llAddEmpty = Utils.findRequiredViewAsType(source, R.id.ll_add_empty, "field 'llAddEmpty'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MySyntheticRecordActivity target = this.target;
    // Throws on a second unbind, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvMineAdd = null;
    target.llAddEmpty = null;
    target.srl = null;
  }
}
