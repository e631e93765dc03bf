/*
 * Assigns the eleven views that SyntheticRecordDetailActivity reads, found by id under the given
 * root, and sets them back to null in unbind. The one-argument constructor searches the window's
 * decor view. No click listeners are set, so unbind only clears fields after its guard.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class SyntheticRecordDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the guard in unbind uses this to reject a second call.
   */
  private SyntheticRecordDetailActivity target;

  @UiThread
  public SyntheticRecordDetailActivity_ViewBinding(SyntheticRecordDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SyntheticRecordDetailActivity_ViewBinding(SyntheticRecordDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws, quoting the field name, if its id is missing or the view has another
    // type, so every one of these ids must stay in the inflated layout. Note that tvTitle is bound
    // to tv_title_detail.
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_detail, "field 'tvTitle'", TextView.class);
    target.tvAuhtor = Utils.findRequiredViewAsType(source, R.id.tv_auhtor, "field 'tvAuhtor'", TextView.class);
    target.tvAddCount = Utils.findRequiredViewAsType(source, R.id.tv_add_count, "field 'tvAddCount'", TextView.class);
    target.tvGlodCount = Utils.findRequiredViewAsType(source, R.id.tv_glod_count, "field 'tvGlodCount'", TextView.class);
    target.tvAddDate = Utils.findRequiredViewAsType(source, R.id.tv_add_date, "field 'tvAddDate'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.rvMineAdd = Utils.findRequiredViewAsType(source, R.id.rv_mine_add, "field 'rvMineAdd'", RecyclerView.class);
    target.llAddEmpty = Utils.findRequiredViewAsType(source, R.id.ll_add_empty, "field 'llAddEmpty'", LinearLayout.class);
    target.rlUnit = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'rlUnit'", RelativeLayout.class);
    target.tvAuhtor2 = Utils.findRequiredViewAsType(source, R.id.tv_auhtor2, "field 'tvAuhtor2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SyntheticRecordDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any repeat call hits the guard above.
    this.target = null;

    // With these cleared, the views can be garbage-collected even while the activity object is
    // still referenced.
    target.ivBg = null;
    target.tvTitle = null;
    target.tvAuhtor = null;
    target.tvAddCount = null;
    target.tvGlodCount = null;
    target.tvAddDate = null;
    target.tvOrderNumber = null;
    target.rvMineAdd = null;
    target.llAddEmpty = null;
    target.rlUnit = null;
    target.tvAuhtor2 = null;
  }
}
