/*
 * Connects MyOrderActivity's annotated fields to views in its layout by id. It also routes clicks
 * on the two header texts and the back arrow to the activity's onClick. unbind undoes everything
 * exactly once: it clears the fields and detaches the listeners.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.telnolio.caofangge.R;

public class MyOrderActivity_ViewBinding implements Unbinder {
  private MyOrderActivity target;

  private View tvMyHaveView;
  private View tvMySaleView;
  private View ivBackView;

  @UiThread
  public MyOrderActivity_ViewBinding(MyOrderActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOrderActivity_ViewBinding(final MyOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.tv_my_have, "field 'tvMyHave' and method 'onClick'");
    target.tvMyHave = Utils.castView(view, R.id.tv_my_have, "field 'tvMyHave'", TextView.class);
    tvMyHaveView = view;
    // The debouncing listener filters rapid repeated clicks before forwarding to onClick, so a
    // double tap does not trigger two page rebuilds.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_sale, "field 'tvMySale' and method 'onClick'");
    target.tvMySale = Utils.castView(view, R.id.tv_my_sale, "field 'tvMySale'", TextView.class);
    tvMySaleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderViewpager = Utils.findRequiredViewAsType(source, R.id.order_viewpager, "field 'orderViewpager'", ViewPager.class);
    target.xTablayout = Utils.findRequiredViewAsType(source, R.id.xTablayout, "field 'xTablayout'", XTabLayout.class);
    // The back arrow has no field. Only its view is kept, so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOrderActivity target = this.target;
    // A second unbind throws, because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyHave = null;
    target.tvMySale = null;
    target.orderViewpager = null;
    target.xTablayout = null;

    // Detaching the listeners removes the views' references to the activity through the anonymous
    // listener classes.
    tvMyHaveView.setOnClickListener(null);
    tvMyHaveView = null;
    tvMySaleView.setOnClickListener(null);
    tvMySaleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
