/*
 * Connects PersonInfoActivity's annotated fields to views in its layout and sends clicks on the
 * update-info, follow and copy-address views to the activity's onClick. The one-argument
 * constructor searches the window's decor view, so the content view must already be set. unbind
 * undoes the work: it nulls every field and detaches the three listeners, and it may run only
 * once.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PersonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private PersonInfoActivity target;

  /**
   * These three views are kept only so that unbind can remove the click listeners set on them.
   */
  private View tvUpdateInfoView;
  private View tvAttentionView;
  private View tvCopyAddressView;

  public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text names the field in that error.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDescribe = Utils.findRequiredViewAsType(source, R.id.tv_describe, "field 'tvDescribe'", TextView.class);
    View view;
    // A view with a click binding is first found as a plain View, kept, cast for the field, and
    // then given a DebouncingOnClickListener that suppresses rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.tv_update_info, "field 'tvUpdateInfo' and method 'onClick'");
    target.tvUpdateInfo = Utils.castView(view, R.id.tv_update_info, "field 'tvUpdateInfo'", TextView.class);
    tvUpdateInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivPersonCertification = Utils.findRequiredViewAsType(source, R.id.iv_person_certification, "field 'ivPersonCertification'", ImageView.class);
    target.ivEnterpriseCertification = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_certification, "field 'ivEnterpriseCertification'", ImageView.class);
    target.ivArtistCertification = Utils.findRequiredViewAsType(source, R.id.iv_artist_certification, "field 'ivArtistCertification'", ImageView.class);
    target.ivWxCertification = Utils.findRequiredViewAsType(source, R.id.iv_wx_certification, "field 'ivWxCertification'", ImageView.class);
    target.tvFocusCount = Utils.findRequiredViewAsType(source, R.id.tv_focus_count, "field 'tvFocusCount'", TextView.class);
    target.tvFansNum = Utils.findRequiredViewAsType(source, R.id.tv_fans_num, "field 'tvFansNum'", TextView.class);
    target.tvAlbumCount = Utils.findRequiredViewAsType(source, R.id.tv_album_count, "field 'tvAlbumCount'", TextView.class);
    target.tvProductCount = Utils.findRequiredViewAsType(source, R.id.tv_product_count, "field 'tvProductCount'", TextView.class);
    target.llAlbumEmpty = Utils.findRequiredViewAsType(source, R.id.ll_album_empty, "field 'llAlbumEmpty'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_attention, "field 'tvAttention' and method 'onClick'");
    target.tvAttention = Utils.castView(view, R.id.tv_attention, "field 'tvAttention'", TextView.class);
    tvAttentionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvUserAddress = Utils.findRequiredViewAsType(source, R.id.tv_user_address, "field 'tvUserAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy_address, "field 'tvCopyAddress' and method 'onClick'");
    target.tvCopyAddress = Utils.castView(view, R.id.tv_copy_address, "field 'tvCopyAddress'", TextView.class);
    tvCopyAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    target.rvAlbum = Utils.findRequiredViewAsType(source, R.id.rv_album, "field 'rvAlbum'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonInfoActivity target = this.target;
    // A second unbind throws here rather than reaching the already-nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvName = null;
    target.tvDescribe = null;
    target.tvUpdateInfo = null;
    target.ivPersonCertification = null;
    target.ivEnterpriseCertification = null;
    target.ivArtistCertification = null;
    target.ivWxCertification = null;
    target.tvFocusCount = null;
    target.tvFansNum = null;
    target.tvAlbumCount = null;
    target.tvProductCount = null;
    target.llAlbumEmpty = null;
    target.tvAttention = null;
    target.tvUserAddress = null;
    target.tvCopyAddress = null;
    target.srl = null;
    target.rvAlbum = null;

    // Clearing the listeners drops the anonymous listeners, and with them the views' references to
    // the activity.
    tvUpdateInfoView.setOnClickListener(null);
    tvUpdateInfoView = null;
    tvAttentionView.setOnClickListener(null);
    tvAttentionView = null;
    tvCopyAddressView.setOnClickListener(null);
    tvCopyAddressView = null;
  }
}
