/*
 * Looks up SettingActivity's views from its layout, assigns seven of them to the activity, and
 * sends clicks on five of them to the activity's one onClick method. unbind reverses all of this.
 * The one-argument constructor searches the window's decor view, and the two-argument one takes
 * any root view that holds these ids. Each clicked view is also kept in a private field, so unbind
 * can remove its listener after the activity's own fields are cleared.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind treats null here as already cleared and
   * throws.
   */
  private SettingActivity target;

  /**
   * These five fields exist only so unbind can detach the listeners; rl_safe has one even though
   * the activity gets no field for it.
   */
  private View rlPwdView;
  private View rlVersionView;
  private View rlAboutView;
  private View tvExitView;
  private View rlSafeView;

  @UiThread
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the description, if the id is missing or the view has
    // another type, so a layout change fails here at bind time rather than as a null later.
    target.ivTipsRedPointNewVersion = Utils.findRequiredViewAsType(source, R.id.iv_tips_red_point_new_version, "field 'ivTipsRedPointNewVersion'", ImageView.class);
    target.tvPwdStatus = Utils.findRequiredViewAsType(source, R.id.tv_pwd_status, "field 'tvPwdStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pwd, "field 'rlPwd' and method 'onClick'");
    target.rlPwd = Utils.castView(view, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    rlPwdView = view;
    // All five listeners call the same onClick, so the activity must tell the views apart by id.
    // The debouncing base drops repeat taps that arrive before it re-enables.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvVersionName = Utils.findRequiredViewAsType(source, R.id.tv_version_name, "field 'tvVersionName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_version, "field 'rlVersion' and method 'onClick'");
    target.rlVersion = Utils.castView(view, R.id.rl_version, "field 'rlVersion'", RelativeLayout.class);
    rlVersionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = Utils.castView(view, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    rlAboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tvExit' and method 'onClick'");
    target.tvExit = Utils.castView(view, R.id.tv_exit, "field 'tvExit'", TextView.class);
    tvExitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound for its click only; no activity field is assigned, and the description names only the
    // method.
    view = Utils.findRequiredView(source, R.id.rl_safe, "method 'onClick'");
    rlSafeView = view;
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
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTipsRedPointNewVersion = null;
    target.tvPwdStatus = null;
    target.rlPwd = null;
    target.tvVersionName = null;
    target.rlVersion = null;
    target.rlAbout = null;
    target.tvExit = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer keep the activity reachable.
    rlPwdView.setOnClickListener(null);
    rlPwdView = null;
    rlVersionView.setOnClickListener(null);
    rlVersionView = null;
    rlAboutView.setOnClickListener(null);
    rlAboutView = null;
    tvExitView.setOnClickListener(null);
    tvExitView = null;
    rlSafeView.setOnClickListener(null);
    rlSafeView = null;
  }
}
