/*
 * Binds fifteen view fields of CommitOrderActivity through ButterKnife by finding each id in the
 * given root view. Clicks on tv_order_action reach the activity's onClick through a debouncing
 * listener. The constructor needs the layout to be in place, because every lookup must find its
 * view. unbind clears every field and the click listener, and it can run only once per instance.
 */
package com.telnolio.caofangge.goods;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class CommitOrderActivity_ViewBinding implements Unbinder {
  private CommitOrderActivity target;

  private View orderActionView;

  public CommitOrderActivity_ViewBinding(CommitOrderActivity target) {
    // When the caller gives no root view, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public CommitOrderActivity_ViewBinding(final CommitOrderActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType fails with a message naming the field if the id is absent or the
    // view has another type. For example, a layout whose tv_price is not a TextView stops binding
    // here.
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price, "field 'tvOrderPrice'", TextView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvGoddsAuthor = Utils.findRequiredViewAsType(source, R.id.tv_godds_author, "field 'tvGoddsAuthor'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.btnDecrease = Utils.findRequiredViewAsType(source, R.id.btnDecrease, "field 'btnDecrease'", Button.class);
    target.etInputCount = Utils.findRequiredViewAsType(source, R.id.et_input_count, "field 'etInputCount'", EditText.class);
    target.btnIncrease = Utils.findRequiredViewAsType(source, R.id.btnIncrease, "field 'btnIncrease'", Button.class);
    target.llManyCount = Utils.findRequiredViewAsType(source, R.id.ll_many_count, "field 'llManyCount'", LinearLayout.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSaleName = Utils.findRequiredViewAsType(source, R.id.tv_sale_name, "field 'tvSaleName'", TextView.class);
    target.rvWithdrawalList = Utils.findRequiredViewAsType(source, R.id.rv_withdrawal_list, "field 'rvWithdrawalList'", RecyclerView.class);
    target.ivProjectLogo = Utils.findRequiredViewAsType(source, R.id.iv_project_logo, "field 'ivProjectLogo'", ImageView.class);
    target.ivAudioVideoLogo = Utils.findRequiredViewAsType(source, R.id.iv_audio_video_logo, "field 'ivAudioVideoLogo'", ImageView.class);
    target.ivLevelLogo = Utils.findRequiredViewAsType(source, R.id.iv_level_logo, "field 'ivLevelLogo'", ImageView.class);
    // The order-action view has no field in the activity, so only this binding keeps a reference
    // to it, for unbind to remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_order_action, "method 'onClick'");
    orderActionView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so rapid taps on
    // the order action reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitOrderActivity target = this.target;
    // A second unbind throws because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views.
    target.tvOrderPrice = null;
    target.ivBg = null;
    target.tvGoddsAuthor = null;
    target.tvPrice = null;
    target.tvCount = null;
    target.btnDecrease = null;
    target.etInputCount = null;
    target.btnIncrease = null;
    target.llManyCount = null;
    target.tvProductName = null;
    target.tvSaleName = null;
    target.rvWithdrawalList = null;
    target.ivProjectLogo = null;
    target.ivAudioVideoLogo = null;
    target.ivLevelLogo = null;

    // The listener is removed through the view kept here, since the activity holds no reference to
    // that view.
    orderActionView.setOnClickListener(null);
    orderActionView = null;
  }
}
