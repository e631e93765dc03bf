/*
 * Finds the blind-box screen's picture, name, price and confirm views under a root view and
 * assigns them to the activity's fields, and routes taps on the confirm view to the activity's
 * onClick. The one-argument constructor uses the window's decor view as that root. unbind reverses
 * all of this and may run only once.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class BlindBoxActivity_ViewBinding implements Unbinder {
  private BlindBoxActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this view.
   */
  private View tvSureClickView;

  public BlindBoxActivity_ViewBinding(BlindBoxActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BlindBoxActivity_ViewBinding(final BlindBoxActivity target, View source) {
    this.target = target;

    target.ivBoxPic = Utils.findRequiredViewAsType(source, R.id.iv_box_pic, "field 'ivBoxPic'", ImageView.class);
    target.tvBoxName = Utils.findRequiredViewAsType(source, R.id.tv_box_name, "field 'tvBoxName'", TextView.class);
    target.tvBoxPrice = Utils.findRequiredViewAsType(source, R.id.tv_box_price, "field 'tvBoxPrice'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_box_sure, "field 'tvSure' and method 'onClick'");
    target.tvSure = Utils.castView(view, R.id.tv_box_sure, "field 'tvSure'", TextView.class);
    tvSureClickView = view;
    // The debouncing listener drops repeat taps that arrive before the main thread has finished
    // handling the previous one, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BlindBoxActivity target = this.target;
    // A second call throws, because the first call clears target before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBoxPic = null;
    target.tvBoxName = null;
    target.tvBoxPrice = null;
    target.tvSure = null;

    tvSureClickView.setOnClickListener(null);
    tvSureClickView = null;
  }
}
