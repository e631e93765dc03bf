/*
 * Finds the eight company-detail inputs and the commit button in EnterpriseCertificationActivity's
 * view tree and stores them in its fields. Clicks on the button are passed to the activity's
 * onClick. Unbinding nulls every field and removes the button's listener.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class EnterpriseCertificationActivity_ViewBinding implements Unbinder {
  private EnterpriseCertificationActivity target;

  /**
   * The commit view is held separately so that unbind can still remove its listener after the
   * activity fields are cleared.
   */
  private View tvCommitView;

  @UiThread
  public EnterpriseCertificationActivity_ViewBinding(EnterpriseCertificationActivity target) {
    // Uses the window's decor view as the lookup root, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EnterpriseCertificationActivity_ViewBinding(final EnterpriseCertificationActivity target,
      View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etRegisterNumber = Utils.findRequiredViewAsType(source, R.id.et_register_number, "field 'etRegisterNumber'", EditText.class);
    target.etRegisterAddress = Utils.findRequiredViewAsType(source, R.id.et_register_address, "field 'etRegisterAddress'", EditText.class);
    target.etEgalRepresentative = Utils.findRequiredViewAsType(source, R.id.et_egal_representative, "field 'etEgalRepresentative'", EditText.class);
    target.etCompanyType = Utils.findRequiredViewAsType(source, R.id.et_company_type, "field 'etCompanyType'", EditText.class);
    target.etCompanyBusiness = Utils.findRequiredViewAsType(source, R.id.et_company_business, "field 'etCompanyBusiness'", EditText.class);
    target.etCompanyTime = Utils.findRequiredViewAsType(source, R.id.et_company_time, "field 'etCompanyTime'", EditText.class);
    target.etCompanyRegistrationAuthority = Utils.findRequiredViewAsType(source, R.id.et_company_registration_authority, "field 'etCompanyRegistrationAuthority'", EditText.class);
    // Throws if the layout has no tv_commit; the message names both the field and the click
    // method.
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    tvCommitView = view;
    // The debouncing listener filters rapid repeated taps, which limits duplicate submissions to
    // initCommit.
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
    EnterpriseCertificationActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etRegisterNumber = null;
    target.etRegisterAddress = null;
    target.etEgalRepresentative = null;
    target.etCompanyType = null;
    target.etCompanyBusiness = null;
    target.etCompanyTime = null;
    target.etCompanyRegistrationAuthority = null;
    target.tvCommit = null;

    // Removing the listener drops the button's hold on the activity, which the anonymous listener
    // captured as target.
    tvCommitView.setOnClickListener(null);
    tvCommitView = null;
  }
}
