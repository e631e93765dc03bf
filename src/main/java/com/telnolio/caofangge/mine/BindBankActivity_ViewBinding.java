/*
 * Connects BindBankActivity's annotated fields to views in its window and routes taps on the
 * commit button to its onClick, and unbind undoes both. The one-argument constructor uses the
 * activity's decor view as the root for the lookups.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class BindBankActivity_ViewBinding implements Unbinder {
  private BindBankActivity target;

  /**
   * Keeps the commit button so unbind can detach its click listener after the activity's field is
   * cleared.
   */
  private View view7f0803b8;

  public BindBankActivity_ViewBinding(BindBankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindBankActivity_ViewBinding(final BindBankActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    target.etBankId = Utils.findRequiredViewAsType(source, R.id.et_bank_id, "field 'etBankId'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f0803b8 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not send the
    // bind request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankActivity target = this.target;
    // A second unbind call throws instead of acting on fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdCard = null;
    target.etBankId = null;
    target.etPhone = null;
    target.tvCommit = null;

    view7f0803b8.setOnClickListener(null);
    view7f0803b8 = null;
  }
}
