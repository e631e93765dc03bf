/*
 * Wires the views of a SyntheticProductAppointActivity to its fields. Eight views are found under
 * the given root and cast to their field types. The start text gets a debounced click listener
 * that calls the activity's onClick. That view is no field of the activity, so it is kept only
 * here, for unbind to detach its listener. unbind nulls the eight fields and may run only once,
 * because a second call throws.
 */
package com.telnolio.caofangge.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class SyntheticProductAppointActivity_ViewBinding implements Unbinder {
  private SyntheticProductAppointActivity target;

  private View tvStartSyntheticView;

  public SyntheticProductAppointActivity_ViewBinding(SyntheticProductAppointActivity target) {
    // The decor view as root lets the lookups search the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SyntheticProductAppointActivity_ViewBinding(final SyntheticProductAppointActivity target,
      View source) {
    this.target = target;

    View view;
    target.ivProductBg = Utils.findRequiredViewAsType(source, R.id.iv_product_bg, "field 'ivProductBg'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_product_title, "field 'tvProductTitle'", TextView.class);
    target.tvProductAuthor = Utils.findRequiredViewAsType(source, R.id.tv_product_author, "field 'tvProductAuthor'", TextView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.rvGoods = Utils.findRequiredViewAsType(source, R.id.rv_goods, "field 'rvGoods'", RecyclerView.class);
    target.ivProjectLogo = Utils.findRequiredViewAsType(source, R.id.iv_project_logo, "field 'ivProjectLogo'", ImageView.class);
    target.imgAudioVideoLogo = Utils.findRequiredViewAsType(source, R.id.iv_audio_video_logo, "field 'imgAudioVideoLogo'", ImageView.class);
    target.ivLevelLogo = Utils.findRequiredViewAsType(source, R.id.iv_level_logo, "field 'ivLevelLogo'", ImageView.class);
    // Found without a cast since no field receives it. The description names only the method, for
    // the error message when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_start_synthetic, "method 'onClick'");
    tvStartSyntheticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SyntheticProductAppointActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivProductBg = null;
    target.tvProductTitle = null;
    target.tvProductAuthor = null;
    target.tvProductCount = null;
    target.rvGoods = null;
    target.ivProjectLogo = null;
    target.imgAudioVideoLogo = null;
    target.ivLevelLogo = null;

    tvStartSyntheticView.setOnClickListener(null);
    tvStartSyntheticView = null;
  }
}
