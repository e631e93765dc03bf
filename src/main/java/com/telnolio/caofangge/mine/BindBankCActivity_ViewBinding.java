/*
 * Connects BindBankCActivity's ten annotated fields to views in its window and sends taps on six
 * of them to its single onClick, and unbind reverses both steps. The four EditText fields are only
 * looked up. The three address labels, the two photo views and the commit button also get a
 * listener, and each of those views is kept in its own field so unbind can detach it. The
 * one-argument constructor searches from the activity's decor view.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class BindBankCActivity_ViewBinding implements Unbinder {
  private BindBankCActivity target;

  /**
   * view7f080442 holds tv_province, view7f0803b5 tv_city, view7f08038a tv_area, view7f080190
   * iv_id_face, view7f080191 iv_id_no_face and view7f0803b8 tv_commit, in the order they are bound
   * below.
   */
  private View view7f080442;

  private View view7f0803b5;

  private View view7f08038a;

  private View view7f080190;

  private View view7f080191;

  private View view7f0803b8;

  public BindBankCActivity_ViewBinding(BindBankCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindBankCActivity_ViewBinding(final BindBankCActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: findRequiredView fetches it, castView checks its type for
    // the activity field, and the same reference is saved for unbind.
    View view;
    // Throws if the layout has no view with this id or the view is not an EditText, so a
    // mismatched layout fails when the screen is bound rather than at first use.
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etIdCard = Utils.findRequiredViewAsType(source, R.id.et_id_card, "field 'etIdCard'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_province, "field 'tvProvince' and method 'onClick'");
    target.tvProvince = Utils.castView(view, R.id.tv_province, "field 'tvProvince'", TextView.class);
    view7f080442 = view;
    // Every listener forwards to the same onClick, which branches on the view id, and the
    // debouncing wrapper ignores rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onClick'");
    target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
    view7f0803b5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_area, "field 'tvArea' and method 'onClick'");
    target.tvArea = Utils.castView(view, R.id.tv_area, "field 'tvArea'", TextView.class);
    view7f08038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBankId = Utils.findRequiredViewAsType(source, R.id.et_bank_id, "field 'etBankId'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_id_face, "field 'ivIdFace' and method 'onClick'");
    target.ivIdFace = Utils.castView(view, R.id.iv_id_face, "field 'ivIdFace'", ImageView.class);
    view7f080190 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_id_no_face, "field 'ivIdNoFace' and method 'onClick'");
    target.ivIdNoFace = Utils.castView(view, R.id.iv_id_no_face, "field 'ivIdNoFace'", ImageView.class);
    view7f080191 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
    target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
    view7f0803b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindBankCActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etIdCard = null;
    target.tvProvince = null;
    target.tvCity = null;
    target.tvArea = null;
    target.etBankId = null;
    target.etPhone = null;
    target.ivIdFace = null;
    target.ivIdNoFace = null;
    target.tvCommit = null;

    // Listeners are removed after the activity fields are cleared; the saved references keep the
    // views reachable for this step.
    view7f080442.setOnClickListener(null);
    view7f080442 = null;
    view7f0803b5.setOnClickListener(null);
    view7f0803b5 = null;
    view7f08038a.setOnClickListener(null);
    view7f08038a = null;
    view7f080190.setOnClickListener(null);
    view7f080190 = null;
    view7f080191.setOnClickListener(null);
    view7f080191 = null;
    view7f0803b8.setOnClickListener(null);
    view7f0803b8 = null;
  }
}
