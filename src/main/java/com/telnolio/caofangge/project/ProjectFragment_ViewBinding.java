/*
 * Connects a project fragment's fields to views in its inflated layout and routes clicks on
 * fourteen of those views to the fragment's single onClick handler. The constructor looks up each
 * view by id, casts it to the field's type, and for clickable views keeps the view in a private
 * field and sets a debouncing listener. The layout is grouped into three sections of tabs, list,
 * empty-state layout and container, plus one refresh layout. unbind must run once after the view
 * is gone. It clears every fragment field and detaches every listener; a second call throws.
 */
package com.telnolio.caofangge.project;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements ButterKnife's Unbinder, so the fragment keeps the returned object and calls unbind
 * when its views are destroyed.
 */
public class ProjectFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value marks the binding as already
     * released.
     */
    private ProjectFragment target;

    /**
     * The views with listeners are kept here only so unbind can remove each listener later. The
     * fragment fields themselves are nulled first in unbind, so they cannot be used for that.
     */
    private View button12;
    private View button13;
    private View button14;
    private View button15;
    private View button16;
    private View button17;
    private View button18;
    private View button19;
    private View button20;
    private View button21;
    private View button22;
    private View button23;
    private View button24;
    private View button25;

    /**
     * Every lookup is a required one: ButterKnife throws if an id is missing from source or the
     * view is of the wrong type, and the description string names the field in that error.
     */
    public ProjectFragment_ViewBinding(final ProjectFragment target, View source) {
        this.target = target;

        // The refresh layout gets no click listener, so it needs no saved view field.
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        // One local is reused for each clickable view, because both the field assignment and the
        // listener need the same View object.
        View view;
        view = Utils.findRequiredView(source, R.id.activity_blind_box, "field 'activityBlindBox' and method 'onClick'");
        // castView checks the already-found view against TextView, so a layout that uses another
        // widget type at this id fails here rather than later in the fragment.
        target.activityBlindBox = Utils.castView(view, R.id.activity_blind_box, "field 'activityBlindBox'", TextView.class);
        // Stored before the listener is set, so every view that gets a listener has a matching
        // field for unbind to clear.
        button12 = view;
        // All fourteen listeners call the same target.onClick with the clicked view. The handler
        // gets the actual view, so one method can serve every tab. The debouncing listener drops
        // rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_project, "field 'activityProject' and method 'onClick'");
        target.activityProject = Utils.castView(view, R.id.activity_project, "field 'activityProject'", TextView.class);
        button13 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.activity_synthetic, "field 'activitySynthetic' and method 'onClick'");
        target.activitySynthetic = Utils.castView(view, R.id.activity_synthetic, "field 'activitySynthetic'", TextView.class);
        button14 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The blind box section has three status filter tabs and no "all" tab, while the project
        // and synthetic sections each bind four.
        view = Utils.findRequiredView(source, R.id.tv_search_in_blind, "field 'tvSearchInBlind' and method 'onClick'");
        target.tvSearchInBlind = Utils.castView(view, R.id.tv_search_in_blind, "field 'tvSearchInBlind'", TextView.class);
        button15 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_hold_blind, "field 'tvSearchHoldBlind' and method 'onClick'");
        target.tvSearchHoldBlind = Utils.castView(view, R.id.tv_search_hold_blind, "field 'tvSearchHoldBlind'", TextView.class);
        button16 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_end_blind, "field 'tvSearchEndBlind' and method 'onClick'");
        target.tvSearchEndBlind = Utils.castView(view, R.id.tv_search_end_blind, "field 'tvSearchEndBlind'", TextView.class);
        button17 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The blind box section's non-clickable parts, namely its tab row, list and two layouts,
        // are bound by type only, with no listener.
        target.llTabBlindBox = Utils.findRequiredViewAsType(source, R.id.ll_tab_blind_box, "field 'llTabBlindBox'", LinearLayout.class);
        target.rvBlindBox = Utils.findRequiredViewAsType(source, R.id.rv_blind_box, "field 'rvBlindBox'", RecyclerView.class);
        target.llEmptyBlindBox = Utils.findRequiredViewAsType(source, R.id.ll_empty_blind_box, "field 'llEmptyBlindBox'", LinearLayout.class);
        target.llBlindBox = Utils.findRequiredViewAsType(source, R.id.ll_blind_box, "field 'llBlindBox'", LinearLayout.class);
        // The project section begins here, with four clickable filter tabs, then its tab row, list
        // and two layouts.
        view = Utils.findRequiredView(source, R.id.tv_search_all, "field 'tvSearchAll' and method 'onClick'");
        target.tvSearchAll = Utils.castView(view, R.id.tv_search_all, "field 'tvSearchAll'", TextView.class);
        button18 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_in, "field 'tvSearchIn' and method 'onClick'");
        target.tvSearchIn = Utils.castView(view, R.id.tv_search_in, "field 'tvSearchIn'", TextView.class);
        button19 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_hold, "field 'tvSearchHold' and method 'onClick'");
        target.tvSearchHold = Utils.castView(view, R.id.tv_search_hold, "field 'tvSearchHold'", TextView.class);
        button20 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_end, "field 'tvSearchEnd' and method 'onClick'");
        target.tvSearchEnd = Utils.castView(view, R.id.tv_search_end, "field 'tvSearchEnd'", TextView.class);
        button21 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.llTabProject = Utils.findRequiredViewAsType(source, R.id.ll_tab_project, "field 'llTabProject'", LinearLayout.class);
        target.rvProject = Utils.findRequiredViewAsType(source, R.id.rv_project, "field 'rvProject'", RecyclerView.class);
        target.llShopEmpty = Utils.findRequiredViewAsType(source, R.id.ll_shop_empty, "field 'llShopEmpty'", LinearLayout.class);
        target.llProject = Utils.findRequiredViewAsType(source, R.id.ll_project, "field 'llProject'", LinearLayout.class);
        // The synthetic section follows the same pattern, using the _synth suffixed ids.
        view = Utils.findRequiredView(source, R.id.tv_search_all_synth, "field 'tvSearchAllSynth' and method 'onClick'");
        target.tvSearchAllSynth = Utils.castView(view, R.id.tv_search_all_synth, "field 'tvSearchAllSynth'", TextView.class);
        button22 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_in_synth, "field 'tvSearchInSynth' and method 'onClick'");
        target.tvSearchInSynth = Utils.castView(view, R.id.tv_search_in_synth, "field 'tvSearchInSynth'", TextView.class);
        button23 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_hold_synth, "field 'tvSearchHoldSynth' and method 'onClick'");
        target.tvSearchHoldSynth = Utils.castView(view, R.id.tv_search_hold_synth, "field 'tvSearchHoldSynth'", TextView.class);
        button24 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_search_end_synth, "field 'tvSearchEndSynth' and method 'onClick'");
        target.tvSearchEndSynth = Utils.castView(view, R.id.tv_search_end_synth, "field 'tvSearchEndSynth'", TextView.class);
        button25 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last four lookups complete the synthetic section; the constructor binds 28 fields in
        // total.
        target.llTabSynth = Utils.findRequiredViewAsType(source, R.id.ll_tab_synth, "field 'llTabSynth'", LinearLayout.class);
        target.rvSynthetic = Utils.findRequiredViewAsType(source, R.id.rv_synthetic, "field 'rvSynthetic'", RecyclerView.class);
        target.llEmptySynthetic = Utils.findRequiredViewAsType(source, R.id.ll_empty_synthetic, "field 'llEmptySynthetic'", LinearLayout.class);
        target.llSynthetic = Utils.findRequiredViewAsType(source, R.id.ll_synthetic, "field 'llSynthetic'", LinearLayout.class);
    }

    /**
     * Releases everything the constructor bound, so the fragment no longer holds views and the
     * views no longer hold the fragment through their listeners.
     */
    @Override
    public void unbind() {
        ProjectFragment target = this.target;
        // Guards against a double call: the first unbind nulls target, so a second call fails here
        // instead of dereferencing null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so any later call hits the guard above even if a
        // step below throws.
        this.target = null;

        // Every view field the constructor set is reset to null, covering the refresh layout and
        // all three sections.
        target.srl = null;
        target.activityBlindBox = null;
        target.activityProject = null;
        target.activitySynthetic = null;
        target.tvSearchInBlind = null;
        target.tvSearchHoldBlind = null;
        target.tvSearchEndBlind = null;
        target.llTabBlindBox = null;
        target.rvBlindBox = null;
        target.llEmptyBlindBox = null;
        target.llBlindBox = null;
        target.tvSearchAll = null;
        target.tvSearchIn = null;
        target.tvSearchHold = null;
        target.tvSearchEnd = null;
        target.llTabProject = null;
        target.rvProject = null;
        target.llShopEmpty = null;
        target.llProject = null;
        target.tvSearchAllSynth = null;
        target.tvSearchInSynth = null;
        target.tvSearchHoldSynth = null;
        target.tvSearchEndSynth = null;
        target.llTabSynth = null;
        target.rvSynthetic = null;
        target.llEmptySynthetic = null;
        target.llSynthetic = null;

        // Each anonymous listener captures the final target parameter, so removing it lets the
        // view drop its reference to the fragment. Each saved view field is then nulled too.
        button12.setOnClickListener(null);
        button12 = null;
        button13.setOnClickListener(null);
        button13 = null;
        button14.setOnClickListener(null);
        button14 = null;
        button15.setOnClickListener(null);
        button15 = null;
        button16.setOnClickListener(null);
        button16 = null;
        button17.setOnClickListener(null);
        button17 = null;
        button18.setOnClickListener(null);
        button18 = null;
        button19.setOnClickListener(null);
        button19 = null;
        button20.setOnClickListener(null);
        button20 = null;
        button21.setOnClickListener(null);
        button21 = null;
        button22.setOnClickListener(null);
        button22 = null;
        button23.setOnClickListener(null);
        button23 = null;
        button24.setOnClickListener(null);
        button24 = null;
        button25.setOnClickListener(null);
        button25 = null;
    }
}
