/*
 * Connects MineFragment's annotated view fields and its onClick handler to the views of the
 * inflated layout, and later disconnects them. The constructor looks up each view by id in the
 * source view, assigns the typed ones to the fragment's fields, and gives each clickable view a
 * listener that forwards to target.onClick, which switches on the view id. The clickable views are
 * also kept in this object's own fields so that unbind() can detach their listeners. unbind()
 * clears the fragment's fields and may run only once.
 */
package com.telnolio.caofangge.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telnolio.caofangge.R;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being filled in. unbind() sets it to null, and a second call detects that.
   */
  private MineFragment target;

  /**
   * Views that received a click listener, held only so unbind() can remove it. Rows that are
   * clicked but never read by the fragment exist only in these fields.
   */
  private View tvToCertificationView;
  private View tvCopyHashView;
  private View rlPersonInfoView;
  private View rlMyPackageView;
  private View rlMyWalletView;
  private View rlMyProductView;
  private View rlMyOrdreView;
  private View rlMySyntheticView;
  private View rlMyAddView;
  private View rlMyCastingView;
  private View rlMyAlbumView;
  private View rlMyFocusView;
  private View rlMyFansView;
  private View rlMyAuthView;
  private View ivSettingView;
  private View rlMyAirdropView;
  private View rlMyRightsView;
  private View rlMyBlindboxView;

  /**
   * Must run on an inflated layout. Each lookup throws if its id is missing from source, and the
   * quoted description in the error names the field or method that needed it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType also checks the view's class, so a layout that makes iv_head
    // something other than an ImageView fails here rather than at first use.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivPersonCertification = Utils.findRequiredViewAsType(source, R.id.iv_person_certification, "field 'ivPersonCertification'", ImageView.class);
    target.ivEnterpriseCertification = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_certification, "field 'ivEnterpriseCertification'", ImageView.class);
    target.ivArtistCertification = Utils.findRequiredViewAsType(source, R.id.iv_artist_certification, "field 'ivArtistCertification'", ImageView.class);
    target.ivWxCertification = Utils.findRequiredViewAsType(source, R.id.iv_wx_certification, "field 'ivWxCertification'", ImageView.class);
    target.ivAlipayCertification = Utils.findRequiredViewAsType(source, R.id.iv_alipay_certification, "field 'ivAlipayCertification'", ImageView.class);
    // A view that is both a field and a click target is looked up once and then cast, so the
    // fragment's field and the listener share the same instance.
    view = Utils.findRequiredView(source, R.id.tv_to_certification, "field 'tvToCertification' and method 'onClick'");
    target.tvToCertification = Utils.castView(view, R.id.tv_to_certification, "field 'tvToCertification'", TextView.class);
    tvToCertificationView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onClick reads its id to choose the action.
        target.onClick(p0);
      }
    });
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
    // A plain container with no click handler, shown or hidden by initLogin to reveal the address
    // row.
    target.llHash = Utils.findRequiredViewAsType(source, R.id.ll_hash, "field 'llHash'", LinearLayout.class);
    // Rows with only a click handler are not stored on the fragment; the reference lives in
    // rlPersonInfoView for unbind().
    view = Utils.findRequiredView(source, R.id.rl_person_info, "method 'onClick'");
    rlPersonInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_package, "method 'onClick'");
    rlMyPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_wallet, "method 'onClick'");
    rlMyWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_product, "method 'onClick'");
    rlMyProductView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_ordre, "method 'onClick'");
    rlMyOrdreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_synthetic, "method 'onClick'");
    rlMySyntheticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_add, "method 'onClick'");
    rlMyAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_casting, "method 'onClick'");
    rlMyCastingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_album, "method 'onClick'");
    rlMyAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_focus, "method 'onClick'");
    rlMyFocusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_fans, "method 'onClick'");
    rlMyFansView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_auth, "method 'onClick'");
    rlMyAuthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound the same way as the rows; onClick opens settings without a token check.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onClick'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_airdrop, "method 'onClick'");
    rlMyAirdropView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_rights, "method 'onClick'");
    rlMyRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Last listener set up. Any clickable id missing from the layout has already thrown before
    // this point.
    view = Utils.findRequiredView(source, R.id.rl_my_blindbox, "method 'onClick'");
    rlMyBlindboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // A second call throws IllegalStateException, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the fragment's view fields are null, so initLogin or main() would fail if they
    // ran before the fragment is bound again.
    target.ivHead = null;
    target.tvName = null;
    target.ivPersonCertification = null;
    target.ivEnterpriseCertification = null;
    target.ivArtistCertification = null;
    target.ivWxCertification = null;
    target.ivAlipayCertification = null;
    target.tvToCertification = null;
    target.tvUserHash = null;
    target.tvCopyHash = null;
    target.llHash = null;

    // Removing each listener also drops the fragment reference that the anonymous listener
    // captured through target.
    tvToCertificationView.setOnClickListener(null);
    tvToCertificationView = null;
    tvCopyHashView.setOnClickListener(null);
    tvCopyHashView = null;
    rlPersonInfoView.setOnClickListener(null);
    rlPersonInfoView = null;
    rlMyPackageView.setOnClickListener(null);
    rlMyPackageView = null;
    rlMyWalletView.setOnClickListener(null);
    rlMyWalletView = null;
    rlMyProductView.setOnClickListener(null);
    rlMyProductView = null;
    rlMyOrdreView.setOnClickListener(null);
    rlMyOrdreView = null;
    rlMySyntheticView.setOnClickListener(null);
    rlMySyntheticView = null;
    rlMyAddView.setOnClickListener(null);
    rlMyAddView = null;
    rlMyCastingView.setOnClickListener(null);
    rlMyCastingView = null;
    rlMyAlbumView.setOnClickListener(null);
    rlMyAlbumView = null;
    rlMyFocusView.setOnClickListener(null);
    rlMyFocusView = null;
    rlMyFansView.setOnClickListener(null);
    rlMyFansView = null;
    rlMyAuthView.setOnClickListener(null);
    rlMyAuthView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    rlMyAirdropView.setOnClickListener(null);
    rlMyAirdropView = null;
    rlMyRightsView.setOnClickListener(null);
    rlMyRightsView = null;
    // Last removal; every view reference taken in the constructor is now null.
    rlMyBlindboxView.setOnClickListener(null);
    rlMyBlindboxView = null;
  }
}
