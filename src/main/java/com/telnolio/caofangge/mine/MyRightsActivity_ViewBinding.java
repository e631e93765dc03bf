/*
 * Looks up the tab bar, the pager and the result container in MyRightsActivity's layout and stores
 * them in its fields. No click listeners are attached, so unbind only has to null the fields.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.telnolio.caofangge.R;

public class MyRightsActivity_ViewBinding implements Unbinder {
  private MyRightsActivity target;

  @UiThread
  public MyRightsActivity_ViewBinding(MyRightsActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyRightsActivity_ViewBinding(MyRightsActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view is not of the expected class.
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    target.searchViewpager = Utils.findRequiredViewAsType(source, R.id.search_viewpager, "field 'searchViewpager'", ViewPager.class);
    target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRightsActivity target = this.target;
    // Guards against a second unbind, which would otherwise null fields on an activity that is
    // already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xTablayout = null;
    target.searchViewpager = null;
    target.llResult = null;
  }
}
