/*
 * Connects BindAlipayActivity's two input fields and its commit button to the layout, and sends
 * taps on the button to the activity's onClick through a debouncing listener. unbind nulls the
 * fields and removes that listener, and may be called only once.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class BindAlipayActivity_ViewBinding implements Unbinder {
    private BindAlipayActivity target;

    private View commitView;

    public BindAlipayActivity_ViewBinding(BindAlipayActivity target) {
        // Lookups start from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public BindAlipayActivity_ViewBinding(final BindAlipayActivity target, View source) {
        this.target = target;

        View view;
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etAccount = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        commitView = view;
        // Debounced so that a double tap on commit does not submit the account twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindAlipayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etAccount = null;
        target.tvCommit = null;

        commitView.setOnClickListener(null);
        commitView = null;
    }
}
