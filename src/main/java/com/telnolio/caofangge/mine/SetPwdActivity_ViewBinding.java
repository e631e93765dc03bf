/*
 * Binds SetPwdActivity's three input fields and its get-code button into the activity's fields,
 * and routes clicks on get-code and commit to SetPwdActivity.onClick through debouncing listeners.
 * The one-argument constructor uses the activity window's decor view as the root. unbind clears
 * the four fields and both listeners and may run only once.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class SetPwdActivity_ViewBinding implements Unbinder {
    private SetPwdActivity target;
    private View view7f0803de;
    private View view7f0803b8;

    public SetPwdActivity_ViewBinding(SetPwdActivity setPwdActivity) {
        this(setPwdActivity, setPwdActivity.getWindow().getDecorView());
    }

    public SetPwdActivity_ViewBinding(final SetPwdActivity setPwdActivity, View view) {
        this.target = setPwdActivity;
        // findRequiredViewAsType throws if a view is missing or has another type, so a layout
        // mismatch fails at bind time.
        setPwdActivity.etPwd = Utils.findRequiredViewAsType(view, R.id.et_pwd, "field 'etPwd'", EditText.class);
        setPwdActivity.etSecondPwd = Utils.findRequiredViewAsType(view, R.id.et_second_pwd, "field 'etSecondPwd'", EditText.class);
        setPwdActivity.etCode = Utils.findRequiredViewAsType(view, R.id.et_code, "field 'etCode'", EditText.class);
        // tv_get_code is both a field and a click target, so it is looked up once, cast for the
        // field and kept for unbind.
        View findRequiredView = Utils.findRequiredView(view, R.id.tv_get_code, "field 'tvGetCode' and method 'onClick'");
        setPwdActivity.tvGetCode = Utils.castView(findRequiredView, R.id.tv_get_code, "field 'tvGetCode'", TextView.class);
        // Stored only so that unbind can detach this listener; view7f0803b8 plays the same role
        // for commit.
        this.view7f0803de = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                setPwdActivity.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.tv_commit, "method 'onClick'");
        this.view7f0803b8 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                setPwdActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        SetPwdActivity setPwdActivity = this.target;
        // target doubles as the bound flag, so a second unbind throws here.
        if (setPwdActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        setPwdActivity.etPwd = null;
        setPwdActivity.etSecondPwd = null;
        setPwdActivity.etCode = null;
        setPwdActivity.tvGetCode = null;
        this.view7f0803de.setOnClickListener(null);
        this.view7f0803de = null;
        this.view7f0803b8.setOnClickListener(null);
        this.view7f0803b8 = null;
    }
}
