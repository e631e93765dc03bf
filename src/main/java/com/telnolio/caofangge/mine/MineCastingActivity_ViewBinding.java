/*
 * Binds the four @BindView fields of MineCastingActivity to their views by id and clears them
 * again. The one-argument constructor searches the window's decor view. unbind sets the fields to
 * null and drops the target reference, so a second call throws.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineCastingActivity_ViewBinding implements Unbinder {
  private MineCastingActivity target;

  public MineCastingActivity_ViewBinding(MineCastingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineCastingActivity_ViewBinding(MineCastingActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view has a different type, and the
    // quoted field name appears in the error message.
    target.rvMineCastting = Utils.findRequiredViewAsType(source, R.id.rv_mine_castting, "field 'rvMineCastting'", RecyclerView.class);
    target.llCastingEmpty = Utils.findRequiredViewAsType(source, R.id.ll_casting_empty, "field 'llCastingEmpty'", LinearLayout.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineCastingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeated unbind hits the check above.
    this.target = null;

    target.rvMineCastting = null;
    target.llCastingEmpty = null;
    target.srl = null;
    target.rlBottom = null;
  }
}
