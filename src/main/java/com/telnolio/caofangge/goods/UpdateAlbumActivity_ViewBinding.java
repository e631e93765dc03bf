/*
 * Binds the album edit screen's views into the activity's fields and sends clicks on the head
 * image, delete and submit views to the activity's one onClick method. Lookups start from the
 * given root view; each one is required, so a missing id throws at bind time. unbind reverses the
 * work by clearing the fields and detaching the three click listeners. unbind can run only once,
 * because the first call nulls target and a second call throws.
 */
package com.telnolio.caofangge.goods;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

/**
 * 编辑专辑
 */
public class UpdateAlbumActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value marks the bindings as cleared.
   */
  private UpdateAlbumActivity target;

  /**
   * The clickable views are kept so that unbind can remove their listeners later.
   */
  private View ivHeadClickView;
  private View tvDelClickView;
  private View tvSubmitClickView;

  @UiThread
  public UpdateAlbumActivity_ViewBinding(UpdateAlbumActivity target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateAlbumActivity_ViewBinding(final UpdateAlbumActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used in the exception message when the id is not found in the
    // layout.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onClick'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadClickView = view;
    // ButterKnife's debouncing listener ignores a repeated click that arrives before the first one
    // has been handled, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These four views have no click handler, so they are only assigned and not kept for
    // unbinding.
    target.tvNameInputStatus = Utils.findRequiredViewAsType(source, R.id.tv_name_input_status, "field 'tvNameInputStatus'", TextView.class);
    target.tvDesInputStatus = Utils.findRequiredViewAsType(source, R.id.tv_des_input_status, "field 'tvDesInputStatus'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etDes = Utils.findRequiredViewAsType(source, R.id.et_des, "field 'etDes'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onClick'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    tvSubmitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAlbumActivity target = this.target;
    // A second unbind fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvDel = null;
    target.tvNameInputStatus = null;
    target.tvDesInputStatus = null;
    target.etName = null;
    target.etDes = null;
    target.tvSubmit = null;

    // The anonymous listeners hold the activity; removing them drops that reference from the
    // views.
    ivHeadClickView.setOnClickListener(null);
    ivHeadClickView = null;
    tvDelClickView.setOnClickListener(null);
    tvDelClickView = null;
    tvSubmitClickView.setOnClickListener(null);
    tvSubmitClickView = null;
  }
}
