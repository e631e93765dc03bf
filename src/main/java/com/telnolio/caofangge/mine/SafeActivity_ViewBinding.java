/*
 * Wires SafeActivity's views to it: the two-argument constructor looks up three required views in
 * the given root, stores rl_cancellation in the activity's rlCancellation field, and routes clicks
 * on all three to SafeActivity.onClick through debouncing listeners. The one-argument constructor
 * uses the activity window's decor view as the root, so the layout must already be in place.
 * unbind may run only once; it clears the field and detaches every listener attached here.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class SafeActivity_ViewBinding implements Unbinder {
    private SafeActivity target;
    /**
     * Each clicked view is kept so that unbind can remove its listener; these fields are read
     * nowhere else.
     */
    private View view7f080294;
    private View view7f0802b5;
    private View view7f0802b1;

    public SafeActivity_ViewBinding(SafeActivity safeActivity) {
        this(safeActivity, safeActivity.getWindow().getDecorView());
    }

    public SafeActivity_ViewBinding(final SafeActivity safeActivity, View view) {
        this.target = safeActivity;
        // findRequiredView throws if the id is absent and puts the field and method in its
        // message, so a layout without this row fails at bind time rather than on the first click.
        View findRequiredView = Utils.findRequiredView(view, R.id.rl_cancellation, "field 'rlCancellation' and method 'onClick'");
        safeActivity.rlCancellation = Utils.castView(findRequiredView, R.id.rl_cancellation, "field 'rlCancellation'", RelativeLayout.class);
        this.view7f080294 = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                safeActivity.onClick(view2);
            }
        });
        View findRequiredView2 = Utils.findRequiredView(view, R.id.rl_server, "method 'onClick'");
        this.view7f0802b5 = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                safeActivity.onClick(view2);
            }
        });
        View findRequiredView3 = Utils.findRequiredView(view, R.id.rl_private, "method 'onClick'");
        this.view7f0802b1 = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view2) {
                safeActivity.onClick(view2);
            }
        });
    }

    @Override
    public void unbind() {
        SafeActivity safeActivity = this.target;
        // target doubles as the bound flag, so a second unbind finds it null and throws.
        if (safeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        safeActivity.rlCancellation = null;
        this.view7f080294.setOnClickListener(null);
        this.view7f080294 = null;
        this.view7f0802b5.setOnClickListener(null);
        this.view7f0802b5 = null;
        this.view7f0802b1.setOnClickListener(null);
        this.view7f0802b1 = null;
    }
}
