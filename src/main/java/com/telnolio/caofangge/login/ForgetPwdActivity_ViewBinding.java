/*
 * Binds the forgot-password screen's views onto the activity's fields and sends clicks on four of
 * them to the activity's single onClick method. The constructor does every lookup and wires every
 * listener at once. Each clickable view is also kept in a field here so unbind can detach its
 * listener later. unbind clears the activity's fields and those listeners, and may run only once
 * per binding.
 */
package com.telnolio.caofangge.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class ForgetPwdActivity_ViewBinding implements Unbinder {
  private ForgetPwdActivity target;

  private View tvGetCodeView;
  private View ivPwdShowHideView;
  private View ivSecondPwdShowHideView;
  private View tvCommitView;

  public ForgetPwdActivity_ViewBinding(ForgetPwdActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPwdActivity_ViewBinding(final ForgetPwdActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    // The view is fetched once and then cast, so the same object both fills the field and gets the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    // The debouncing listener filters rapid repeat taps, and all four clickable views share
    // target.onClick, so the activity must tell them apart by the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_show_hide, "field 'ivPwdShowHide' and method 'onClick'");
    target.ivPwdShowHide = Utils.castView(view, R.id.iv_pwd_show_hide, "field 'ivPwdShowHide'", ImageView.class);
    ivPwdShowHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etSecondPwd = Utils.findRequiredViewAsType(source, R.id.et_second_pwd, "field 'etSecondPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_second_pwd_show_hide, "field 'ivSecondPwdShowHide' and method 'onClick'");
    target.ivSecondPwdShowHide = Utils.castView(view, R.id.iv_second_pwd_show_hide, "field 'ivSecondPwdShowHide'", ImageView.class);
    ivSecondPwdShowHideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPwdActivity target = this.target;
    // A second unbind call fails here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etCode = null;
    target.tvGetCode = null;
    target.etPwd = null;
    target.ivPwdShowHide = null;
    target.etSecondPwd = null;
    target.ivSecondPwdShowHide = null;
    target.tvCommit = null;

    // Removing the listeners matters because each anonymous listener holds the final target, which
    // would keep the activity reachable from its views.
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    ivPwdShowHideView.setOnClickListener(null);
    ivPwdShowHideView = null;
    ivSecondPwdShowHideView.setOnClickListener(null);
    ivSecondPwdShowHideView = null;
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
