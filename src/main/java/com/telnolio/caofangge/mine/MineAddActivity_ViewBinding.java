/*
 * Binds MineAddActivity's list, refresh layout, empty-state container and three text buttons to
 * views found under a source view, and routes clicks on all three buttons to the activity's single
 * onClick. The constructor finds each view by id and keeps the three clickable views in fields so
 * that unbind can detach their listeners. unbind then nulls the activity's view fields and may run
 * only once.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineAddActivity_ViewBinding implements Unbinder {
    private MineAddActivity target;

    private View view2131231663;
    private View view2131231738;
    private View view2131231858;

    public MineAddActivity_ViewBinding(MineAddActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set before this is built, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public MineAddActivity_ViewBinding(final MineAddActivity target, View source) {
        this.target = target;

        View view;
        target.rvMineAdd = Utils.findRequiredViewAsType(source, R.id.rv_mine_add, "field 'rvMineAdd'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.llAddEmpty = Utils.findRequiredViewAsType(source, R.id.ll_add_empty, "field 'llAddEmpty'", LinearLayout.class);
        // The description string names both the field and the click method, and it is used in the
        // error raised when tv_search_all is absent.
        view = Utils.findRequiredView(source, R.id.tv_search_all, "field 'tvSearchAll' and method 'onClick'");
        target.tvSearchAll = Utils.castView(view, R.id.tv_search_all, "field 'tvSearchAll'", TextView.class);
        view2131231858 = view;
        // The debounced listener filters rapid repeat taps; all three buttons share
        // target.onClick, which must tell them apart by the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_shelves, "field 'tvShelves' and method 'onClick'");
        target.tvShelves = Utils.castView(view, R.id.tv_shelves, "field 'tvShelves'", TextView.class);
        view2131231738 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_no_shelves, "field 'tvNoShelves' and method 'onClick'");
        target.tvNoShelves = Utils.castView(view, R.id.tv_no_shelves, "field 'tvNoShelves'", TextView.class);
        view2131231663 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MineAddActivity target = this.target;
        // A second unbind, after target was cleared, fails here instead of touching fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMineAdd = null;
        target.srl = null;
        target.llAddEmpty = null;
        target.tvSearchAll = null;
        target.tvShelves = null;
        target.tvNoShelves = null;

        // Removing the listeners means the views no longer hold the activity through the anonymous
        // listener classes.
        view2131231858.setOnClickListener(null);
        view2131231858 = null;
        view2131231738.setOnClickListener(null);
        view2131231738 = null;
        view2131231663.setOnClickListener(null);
        view2131231663 = null;
    }
}
