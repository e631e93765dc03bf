/*
 * Connects BankBindFirstActivity's view fields to the layout by id and sends taps on the three
 * account rows to the activity's onClick. The constructor looks up each view under the source root
 * and throws if a required view is missing or has the wrong type. It also puts a debouncing click
 * listener on each row. unbind undoes this once, nulling the fields and removing the listeners.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class BankBindFirstActivity_ViewBinding implements Unbinder {
    private BankBindFirstActivity target;

    /**
     * The row views are kept here only so that unbind can remove their listeners after the
     * activity's fields are nulled.
     */
    private View rlAccountAView;

    private View rlAccountBView;

    private View rlAccountCView;

    public BankBindFirstActivity_ViewBinding(BankBindFirstActivity target) {
        // Uses the window's decor view as the root, so it must run after the activity's content
        // view is set, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public BankBindFirstActivity_ViewBinding(final BankBindFirstActivity target, View source) {
        this.target = target;

        View view;
        // The quoted text goes into the exception message when the id is missing or the view is
        // not a TextView.
        target.tvAddAccountA = Utils.findRequiredViewAsType(source, R.id.tv_add_account_a, "field 'tvAddAccountA'", TextView.class);
        target.tvBankIdA = Utils.findRequiredViewAsType(source, R.id.tv_bank_id_a, "field 'tvBankIdA'", TextView.class);
        target.tvBindBankStatusA = Utils.findRequiredViewAsType(source, R.id.tv_bind_bank_status_a, "field 'tvBindBankStatusA'", TextView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a RelativeLayout.
        view = Utils.findRequiredView(source, R.id.rl_account_a, "field 'rlAccountA' and method 'onClick'");
        target.rlAccountA = Utils.castView(view, R.id.rl_account_a, "field 'rlAccountA'", RelativeLayout.class);
        rlAccountAView = view;
        // The debouncing listener ignores a second tap until the first has been handled, so a
        // double tap does not start two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the tapped view on so that onClick can switch on its id.
                target.onClick(p0);
            }
        });
        target.tvAddAccountB = Utils.findRequiredViewAsType(source, R.id.tv_add_account_b, "field 'tvAddAccountB'", TextView.class);
        target.tvBankIdB = Utils.findRequiredViewAsType(source, R.id.tv_bank_id_b, "field 'tvBankIdB'", TextView.class);
        target.tvBindBankStatusB = Utils.findRequiredViewAsType(source, R.id.tv_bind_bank_status_b, "field 'tvBindBankStatusB'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_account_b, "field 'rlAccountB' and method 'onClick'");
        target.rlAccountB = Utils.castView(view, R.id.rl_account_b, "field 'rlAccountB'", RelativeLayout.class);
        rlAccountBView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvAddAccountC = Utils.findRequiredViewAsType(source, R.id.tv_add_account_c, "field 'tvAddAccountC'", TextView.class);
        target.tvBankIdC = Utils.findRequiredViewAsType(source, R.id.tv_bank_id_c, "field 'tvBankIdC'", TextView.class);
        target.tvBindBankStatusC = Utils.findRequiredViewAsType(source, R.id.tv_bind_bank_status_c, "field 'tvBindBankStatusC'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_account_c, "field 'rlAccountC' and method 'onClick'");
        target.rlAccountC = Utils.castView(view, R.id.rl_account_c, "field 'rlAccountC'", RelativeLayout.class);
        rlAccountCView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvFailReason = Utils.findRequiredViewAsType(source, R.id.tv_fail_reason, "field 'tvFailReason'", TextView.class);
    }

    @Override
    public void unbind() {
        BankBindFirstActivity target = this.target;
        // A second call to unbind is an error rather than a silent no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is dropped first, so a repeat call hits the check above.
        this.target = null;

        target.tvAddAccountA = null;
        target.tvBankIdA = null;
        target.tvBindBankStatusA = null;
        target.rlAccountA = null;
        target.tvAddAccountB = null;
        target.tvBankIdB = null;
        target.tvBindBankStatusB = null;
        target.rlAccountB = null;
        target.tvAddAccountC = null;
        target.tvBankIdC = null;
        target.tvBindBankStatusC = null;
        target.rlAccountC = null;
        target.tvFailReason = null;

        // Removing the listeners drops the anonymous listeners' reference to the activity.
        rlAccountAView.setOnClickListener(null);
        rlAccountAView = null;
        rlAccountBView.setOnClickListener(null);
        rlAccountBView = null;
        rlAccountCView.setOnClickListener(null);
        rlAccountCView = null;
    }
}
