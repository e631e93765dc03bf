/*
 * Connects MineHaveActivity's annotated fields to views found by ID under a root view and wires
 * three clickable views to its onClick. The constructor fills every field and listener. unbind
 * reverses this once by nulling the fields, detaching the listeners and dropping its own
 * references, and it throws if called again.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineHaveActivity_ViewBinding implements Unbinder {
    private MineHaveActivity target;

    private View activityBlindBoxView;
    private View activityHaveView;
    private View ivLeftView;

    public MineHaveActivity_ViewBinding(MineHaveActivity target) {
        // Without an explicit root, views are looked up under the activity window's decor view, so
        // the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MineHaveActivity_ViewBinding(final MineHaveActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the ID is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.rvMineShelves = Utils.findRequiredViewAsType(source, R.id.rv_mine_shelves, "field 'rvMineShelves'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.llAddEmpty = Utils.findRequiredViewAsType(source, R.id.ll_add_empty, "field 'llAddEmpty'", LinearLayout.class);
        View view;
        // Clickable views are found and cast in separate steps and kept in their own fields, so
        // unbind can remove their listeners.
        view = Utils.findRequiredView(source, R.id.activity_blind_box, "field 'activityBlindBox' and method 'onClick'");
        target.activityBlindBox = Utils.castView(view, R.id.activity_blind_box, "field 'activityBlindBox'", TextView.class);
        activityBlindBoxView = view;
        // DebouncingOnClickListener drops a click that arrives while an earlier one is still
        // pending, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_have, "field 'activityHave' and method 'onClick'");
        target.activityHave = Utils.castView(view, R.id.activity_have, "field 'activityHave'", TextView.class);
        activityHaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.imv_Left, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = Utils.castView(view, R.id.imv_Left, "field 'ivLeft'", ImageView.class);
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
    }

    @Override
    public void unbind() {
        MineHaveActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMineShelves = null;
        target.srl = null;
        target.llAddEmpty = null;
        target.activityBlindBox = null;
        target.activityHave = null;
        target.ivLeft = null;
        target.tvEmpty = null;
        target.ivEmpty = null;

        // Detaching the listeners stops the views from holding the activity through the anonymous
        // listeners that capture it.
        activityBlindBoxView.setOnClickListener(null);
        activityBlindBoxView = null;
        activityHaveView.setOnClickListener(null);
        activityHaveView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
    }
}
