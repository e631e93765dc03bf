/*
 * Connects UpdatePersonInfoActivity's views to its fields and its onClick handler, and undoes that
 * in unbind. The constructor looks up iv_head, tv_del, tv_name, et_describe and tv_commit under
 * the given root and stores them on the activity. It gives the three clickable views a debouncing
 * listener that forwards to the one shared onClick. unbind may be called only once.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class UpdatePersonInfoActivity_ViewBinding implements Unbinder {
  private UpdatePersonInfoActivity target;

  private View viewIvHead;

  private View viewTvDel;

  private View viewTvCommit;

  public UpdatePersonInfoActivity_ViewBinding(UpdatePersonInfoActivity target) {
    // The one-argument form searches the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePersonInfoActivity_ViewBinding(final UpdatePersonInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    viewIvHead = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it after
    // the current one, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    viewTvDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.etDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe, "field 'etDescribe'", EditText.class);
    // tv_commit has no field in the activity, so only its listener is kept here.
    view = Utils.findRequiredView(source, R.id.tv_commit, "method 'onClick'");
    viewTvCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdatePersonInfoActivity target = this.target;
    // A second call fails at once instead of clearing views that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvDel = null;
    target.tvName = null;
    target.etDescribe = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    viewIvHead.setOnClickListener(null);
    viewIvHead = null;
    viewTvDel.setOnClickListener(null);
    viewTvDel = null;
    viewTvCommit.setOnClickListener(null);
    viewTvCommit = null;
  }
}
