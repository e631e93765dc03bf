/*
 * Binds the views of the add-goods screen to fields of an AddGoodsActivity and wires five
 * clickable views to its onClick. The constructor looks up each view by id in a root view, casts
 * it and stores it on the activity; the clickable views are also kept in this object's own fields.
 * unbind reverses the binding: it nulls every activity field, removes the five listeners and
 * clears its own references. It may be called only once per binding.
 */
package com.telnolio.caofangge.goods;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class AddGoodsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. unbind sets it to null and uses that null to detect a second call.
     */
    private AddGoodsActivity target;

    /**
     * Holds the tv_choose_album view so that unbind can remove its click listener. The four fields
     * below do the same for tv_choose_type, tv_choose_sort, tv_rule and tv_next.
     */
    private View view7f0803af;

    private View view7f0803b4;

    private View view7f0803b2;

    private View view7f080449;

    private View view7f08040d;

    /**
     * Uses the window's decor view as the root, so the activity's content view must already be set
     * or every required lookup fails.
     */
    public AddGoodsActivity_ViewBinding(AddGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType throw an exception, naming the field from the
     * description string, when an id is missing from source or has the wrong type. The layout must
     * therefore contain all these ids with matching view types.
     */
    public AddGoodsActivity_ViewBinding(final AddGoodsActivity target, View source) {
        this.target = target;

        target.tvNameInputStatus = Utils.findRequiredViewAsType(source, R.id.tv_name_input_status, "field 'tvNameInputStatus'", TextView.class);
        View view;
        // Each clickable view is first found as a plain View and then cast, so the same View can
        // be stored in a field below and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_choose_album, "field 'tvChooseAlbum' and method 'onClick'");
        target.tvChooseAlbum = Utils.castView(view, R.id.tv_choose_album, "field 'tvChooseAlbum'", TextView.class);
        view7f0803af = view;
        // DebouncingOnClickListener drops rapid repeat clicks and forwards the accepted one to
        // target.onClick with the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // All five listeners call the same onClick, so the activity must tell the views apart by
        // their id.
        view = Utils.findRequiredView(source, R.id.tv_choose_type, "field 'tvChooseType' and method 'onClick'");
        target.tvChooseType = Utils.castView(view, R.id.tv_choose_type, "field 'tvChooseType'", TextView.class);
        view7f0803b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_choose_sort, "field 'tvChooseSort' and method 'onClick'");
        target.tvChooseSort = Utils.castView(view, R.id.tv_choose_sort, "field 'tvChooseSort'", TextView.class);
        view7f0803b2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views with no click handler are only assigned to the activity and are not kept in this
        // object.
        target.rclProduct = Utils.findRequiredViewAsType(source, R.id.rcl_product, "field 'rclProduct'", RecyclerView.class);
        target.rclFile = Utils.findRequiredViewAsType(source, R.id.rcl_file, "field 'rclFile'", RecyclerView.class);
        target.tvDesInputStatus = Utils.findRequiredViewAsType(source, R.id.tv_des_input_status, "field 'tvDesInputStatus'", TextView.class);
        target.tvNoNeed = Utils.findRequiredViewAsType(source, R.id.tv_no_need, "field 'tvNoNeed'", TextView.class);
        target.tvNeed = Utils.findRequiredViewAsType(source, R.id.tv_need, "field 'tvNeed'", TextView.class);
        target.cbAgreement = Utils.findRequiredViewAsType(source, R.id.cb_agreement, "field 'cbAgreement'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.tv_rule, "field 'tvRule' and method 'onClick'");
        target.tvRule = Utils.castView(view, R.id.tv_rule, "field 'tvRule'", TextView.class);
        view7f080449 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onClick'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view7f08040d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
        target.etProductCount = Utils.findRequiredViewAsType(source, R.id.et_product_count, "field 'etProductCount'", EditText.class);
        target.etStory = Utils.findRequiredViewAsType(source, R.id.et_story, "field 'etStory'", EditText.class);
        target.tvStoryInputStatus = Utils.findRequiredViewAsType(source, R.id.tv_story_input_status, "field 'tvStoryInputStatus'", TextView.class);
        target.etBrightSpot = Utils.findRequiredViewAsType(source, R.id.et_bright_spot, "field 'etBrightSpot'", EditText.class);
        target.tvBrightSpotInputStatus = Utils.findRequiredViewAsType(source, R.id.tv_bright_spot_input_status, "field 'tvBrightSpotInputStatus'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.rlProject = Utils.findRequiredViewAsType(source, R.id.rl_project, "field 'rlProject'", RelativeLayout.class);
        target.llAlbum = Utils.findRequiredViewAsType(source, R.id.ll_album, "field 'llAlbum'", LinearLayout.class);
        target.etProductPrice = Utils.findRequiredViewAsType(source, R.id.et_product_price, "field 'etProductPrice'", EditText.class);
    }

    /**
     * Clears the binding. A second call throws IllegalStateException because target is already
     * null.
     */
    @Override
    public void unbind() {
        AddGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled before the fields are cleared, so any repeated call fails at the check
        // above.
        this.target = null;

        // Nulling the activity's view fields drops its references to the layout's views.
        target.tvNameInputStatus = null;
        target.tvChooseAlbum = null;
        target.tvChooseType = null;
        target.tvChooseSort = null;
        target.rclProduct = null;
        target.rclFile = null;
        target.tvDesInputStatus = null;
        target.tvNoNeed = null;
        target.tvNeed = null;
        target.cbAgreement = null;
        target.tvRule = null;
        target.tvNext = null;
        target.etName = null;
        target.etDes = null;
        target.etPhone = null;
        target.llPhone = null;
        target.etProductCount = null;
        target.etStory = null;
        target.tvStoryInputStatus = null;
        target.etBrightSpot = null;
        target.tvBrightSpotInputStatus = null;
        target.tvTitle = null;
        target.tvProjectName = null;
        target.rlProject = null;
        target.llAlbum = null;
        target.etProductPrice = null;

        // Each anonymous listener holds the activity as target, so removing the listener releases
        // that reference; the view field is then cleared as well.
        view7f0803af.setOnClickListener(null);
        view7f0803af = null;
        view7f0803b4.setOnClickListener(null);
        view7f0803b4 = null;
        view7f0803b2.setOnClickListener(null);
        view7f0803b2 = null;
        view7f080449.setOnClickListener(null);
        view7f080449 = null;
        view7f08040d.setOnClickListener(null);
        view7f08040d = null;
    }
}
