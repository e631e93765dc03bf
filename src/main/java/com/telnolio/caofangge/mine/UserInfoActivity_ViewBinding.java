/*
 * Binds the UserInfoActivity layout's views into the activity's fields and sends clicks on five of
 * them to the activity's single onClick. Unbind later undoes both. The constructor finds each view
 * by resource id under the given root. A missing view, or one of the wrong type, fails with the
 * quoted field description. The five clickable views are also kept in this class's own fields so
 * unbind can detach their listeners. Unbind may run only once, because it clears target and a
 * second call then throws.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards means the bindings were already cleared.
   */
  private UserInfoActivity target;

  /**
   * Kept only so unbind can remove this view's click listener; the other ...View fields below
   * serve the same purpose.
   */
  private View rlHeadView;

  private View rlNameView;

  private View tvCopyHashView;

  private View rlMineDescView;

  private View rlMyMainView;

  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    // The raw view is looked up first because it is needed twice: cast into the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'rlHead' and method 'onClick'");
    target.rlHead = Utils.castView(view, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
    rlHeadView = view;
    // The debouncing listener drops repeat clicks that come in quick succession. It then passes
    // the clicked view to the shared onClick, which tells the rows apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_name, "field 'rlName' and method 'onClick'");
    target.rlName = Utils.castView(view, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
    rlNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.tvUserHash = Utils.findRequiredViewAsType(source, R.id.tv_user_hash, "field 'tvUserHash'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_hash, "field 'tvCopyHash' and method 'onClick'");
    target.tvCopyHash = Utils.castView(view, R.id.tv_copy_hash, "field 'tvCopyHash'", TextView.class);
    tvCopyHashView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_mine_desc, "field 'rlMineDesc' and method 'onClick'");
    target.rlMineDesc = Utils.castView(view, R.id.rl_mine_desc, "field 'rlMineDesc'", RelativeLayout.class);
    rlMineDescView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_main, "field 'rlMyMain' and method 'onClick'");
    target.rlMyMain = Utils.castView(view, R.id.rl_my_main, "field 'rlMyMain'", RelativeLayout.class);
    rlMyMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes any second unbind call hit the exception
    // above.
    this.target = null;

    target.ivHead = null;
    target.rlHead = null;
    target.tvName = null;
    target.rlName = null;
    target.tvPhone = null;
    target.tvUserHash = null;
    target.tvCopyHash = null;
    target.tvDescribe = null;
    target.rlMineDesc = null;
    target.rlMyMain = null;

    // Removing the listeners drops the views' references to the activity through the anonymous
    // click handlers.
    rlHeadView.setOnClickListener(null);
    rlHeadView = null;
    rlNameView.setOnClickListener(null);
    rlNameView = null;
    tvCopyHashView.setOnClickListener(null);
    tvCopyHashView = null;
    rlMineDescView.setOnClickListener(null);
    rlMineDescView = null;
    rlMyMainView.setOnClickListener(null);
    rlMyMainView = null;
  }
}
