/*
 * Looks up the airdrop screen's ViewPager and tab layout by id, either under the window's decor
 * view or under a given root view, and stores them in the activity's fields. unbind clears both
 * fields and the stored target, so a second call to unbind throws IllegalStateException.
 */
package com.telnolio.caofangge.mine;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.telnolio.caofangge.R;

public class MyAirDropRecordActivity_ViewBinding implements Unbinder {
  private MyAirDropRecordActivity target;

  public MyAirDropRecordActivity_ViewBinding(MyAirDropRecordActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MyAirDropRecordActivity_ViewBinding(MyAirDropRecordActivity target, View source) {
    this.target = target;

    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
  }

  @Override
  public void unbind() {
    MyAirDropRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderViewpager = null;
    target.xTablayout = null;
  }
}
