/*
 * Binds the focus and fans screen's title text, list, empty-state layout and refresh layout by id,
 * either under the window's decor view or under a given root view, into the activity's fields.
 * unbind clears all four fields and the stored target; once it has run, another call throws
 * IllegalStateException, so each binding instance can be unbound only once.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MyFocusFansActivity_ViewBinding implements Unbinder {
  private MyFocusFansActivity target;

  public MyFocusFansActivity_ViewBinding(MyFocusFansActivity target) {
    // Uses the decor view as the root, so the lookups search the whole window content and the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyFocusFansActivity_ViewBinding(MyFocusFansActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvMineFocus = Utils.findRequiredViewAsType(source, R.id.rv_mine_focus, "field 'rvMineFocus'", RecyclerView.class);
    target.llFocusEmpty = Utils.findRequiredViewAsType(source, R.id.ll_focus_empty, "field 'llFocusEmpty'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyFocusFansActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rvMineFocus = null;
    target.llFocusEmpty = null;
    target.srl = null;
  }
}
