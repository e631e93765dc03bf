/*
 * The constructor finds each required view by id inside the source view, casts it to its type and
 * writes it into a LoginActivity field. For the nine clickable views it also sets a debouncing
 * listener that forwards every click to target.onClick(v). The single-argument constructor uses
 * the window's decor view as the source. unbind() may run only once: it clears the activity's view
 * fields and removes the listeners, and a second call throws IllegalStateException.
 */
package com.telnolio.caofangge.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

/**
 * Binds the LoginActivity fields and click handlers. unbind() releases them again so the views
 * no longer reference the activity.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; once it is null, the binding counts as
   * released.
   */
  private LoginActivity target;
  /**
   * Each of these View fields keeps one clickable view so that unbind can remove its listener
   * without looking the view up again.
   */
  private View ivPwdShowHideView;
  private View tvPwdLoginView;
  private View tvVerificationCodeLoginView;
  private View tvForgetPwdView;
  private View tvGetCodeView;
  private View tvLoginView;
  private View tvRegisterView;
  private View tvChangeEnvView;
  private View ivBackView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // The decor view holds the activity's content. The layout must therefore be set before this
    // runs, or the required lookups below throw because the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception thrown when the id is missing. It names both
    // the field and the click method that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_pwd_show_hide, "field 'ivPwdShowHide' and method 'onClick'");
    // castView checks that the found view is an ImageView and throws with the field description if
    // it is not, so a layout type change surfaces here rather than as a later ClassCastException.
    target.ivPwdShowHide = Utils.castView(view, R.id.iv_pwd_show_hide, "field 'ivPwdShowHide'", ImageView.class);
    ivPwdShowHideView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's re-enable
    // has run, so a rapid double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener calls the same onClick, so that method must tell the views apart by v's
        // id.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pwd_login, "field 'tvPwdLogin' and method 'onClick'");
    target.tvPwdLogin = Utils.castView(view, R.id.tv_pwd_login, "field 'tvPwdLogin'", TextView.class);
    tvPwdLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verification_code_login, "field 'tvVerificationCodeLogin' and method 'onClick'");
    target.tvVerificationCodeLogin = Utils.castView(view, R.id.tv_verification_code_login, "field 'tvVerificationCodeLogin'", TextView.class);
    tvVerificationCodeLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views with no click handler are found and cast in one step and need no stored View
    // reference, because unbind has no listener to remove from them.
    target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
    target.tvPrivateRule = Utils.findRequiredViewAsType(source, R.id.tv_private_rule, "field 'tvPrivateRule'", TextView.class);
    target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.rlEtPwd = Utils.findRequiredViewAsType(source, R.id.rl_et_pwd, "field 'rlEtPwd'", RelativeLayout.class);
    target.rlEtCode = Utils.findRequiredViewAsType(source, R.id.rl_et_code, "field 'rlEtCode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_forget_pwd, "field 'tvForgetPwd' and method 'onClick'");
    target.tvForgetPwd = Utils.castView(view, R.id.tv_forget_pwd, "field 'tvForgetPwd'", TextView.class);
    tvForgetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
    target.tvGetCode = Utils.castView(view, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClick'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'tvRegister' and method 'onClick'");
    target.tvRegister = Utils.castView(view, R.id.tv_register, "field 'tvRegister'", TextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_env, "field 'tvChangeEnv' and method 'onClick'");
    target.tvChangeEnv = Utils.castView(view, R.id.tv_change_env, "field 'tvChangeEnv'", TextView.class);
    tvChangeEnvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The back view gets a listener only. The activity has no field for it, so unbind clears its
    // listener but sets no target field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Stops a second unbind here; without this check it would go on to call setOnClickListener on
    // View fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest so the binding stops holding the activity even while the fields
    // below are being reset.
    this.target = null;

    // Nulls every field the constructor set, so the activity stops referencing these views after
    // unbind.
    target.ivPwdShowHide = null;
    target.tvPwdLogin = null;
    target.tvVerificationCodeLogin = null;
    target.cbAgreement = null;
    target.tvPrivateRule = null;
    target.etAccount = null;
    target.etCode = null;
    target.etPwd = null;
    target.rlEtPwd = null;
    target.rlEtCode = null;
    target.tvForgetPwd = null;
    target.tvGetCode = null;
    target.tvLogin = null;
    target.tvRegister = null;
    target.tvChangeEnv = null;

    // Removing each listener also drops the anonymous listener object, which captured the final
    // target parameter and so still refers to the activity.
    ivPwdShowHideView.setOnClickListener(null);
    ivPwdShowHideView = null;
    tvPwdLoginView.setOnClickListener(null);
    tvPwdLoginView = null;
    tvVerificationCodeLoginView.setOnClickListener(null);
    tvVerificationCodeLoginView = null;
    tvForgetPwdView.setOnClickListener(null);
    tvForgetPwdView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvChangeEnvView.setOnClickListener(null);
    tvChangeEnvView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
