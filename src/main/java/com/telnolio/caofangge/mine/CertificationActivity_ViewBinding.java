/*
 * Connects CertificationActivity's annotated fields to the views in its layout and wires its
 * clickable rows to the activity's onClick. The constructor looks up each view by id, and
 * ButterKnife's Utils helpers fail if a required view is missing or has the wrong type. It also
 * keeps the six clickable views in its own fields so that unbind() can detach their listeners.
 * unbind() clears the activity's view fields and listeners and may run only once.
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

/**
 * Each of the six View fields below is used only by unbind() to remove the listener set in the
 * constructor.
 */
public class CertificationActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It is set to null by unbind(), which makes a second unbind call fail.
   */
  private CertificationActivity target;

  private View ivBackView;

  private View rlAuthorView;

  private View rlEnterpriseView;

  private View rlWxView;

  private View rlArtistView;

  private View rlAlipayView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set before binding.
   */
  public CertificationActivity_ViewBinding(CertificationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in a fixed order, and the first missing or mistyped id stops binding with an
   * exception that names the field and, for clickable views, the onClick method.
   */
  public CertificationActivity_ViewBinding(final CertificationActivity target, View source) {
    this.target = target;

    View view;
    // The back arrow is both a field and a click source, so it is fetched as a plain View, cast
    // for the field, and kept for unbind().
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Every clickable view gets its own DebouncingOnClickListener that forwards to the single
    // onClick, which then switches on the view id. ButterKnife's debouncing drops a second click
    // that arrives before the first one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Display-only views are fetched and cast in one step because no listener needs the untyped
    // reference.
    target.ivCertificationHead = Utils.findRequiredViewAsType(source, R.id.iv_certification_head, "field 'ivCertificationHead'", ImageView.class);
    target.tvCertificationName = Utils.findRequiredViewAsType(source, R.id.tv_certification_name, "field 'tvCertificationName'", TextView.class);
    target.ivPersonCertification = Utils.findRequiredViewAsType(source, R.id.iv_person_certification, "field 'ivPersonCertification'", ImageView.class);
    target.ivEnterpriseCertification = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_certification, "field 'ivEnterpriseCertification'", ImageView.class);
    target.ivArtistCertification = Utils.findRequiredViewAsType(source, R.id.iv_artist_certification, "field 'ivArtistCertification'", ImageView.class);
    target.ivWxCertification = Utils.findRequiredViewAsType(source, R.id.iv_wx_certification, "field 'ivWxCertification'", ImageView.class);
    target.ivAuthorIndex = Utils.findRequiredViewAsType(source, R.id.iv_author_index, "field 'ivAuthorIndex'", ImageView.class);
    target.tvAuthorStatus = Utils.findRequiredViewAsType(source, R.id.tv_author_status, "field 'tvAuthorStatus'", TextView.class);
    // The author row follows the same fetch, cast, store and listen steps as the back arrow; the
    // enterprise, wallet, artist and Alipay rows below repeat them.
    view = Utils.findRequiredView(source, R.id.rl_author, "field 'rlAuthor' and method 'onClick'");
    target.rlAuthor = Utils.castView(view, R.id.rl_author, "field 'rlAuthor'", RelativeLayout.class);
    rlAuthorView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivEnterpriseIndex = Utils.findRequiredViewAsType(source, R.id.iv_enterprise_index, "field 'ivEnterpriseIndex'", ImageView.class);
    target.tvEnterpriseStatus = Utils.findRequiredViewAsType(source, R.id.tv_enterprise_status, "field 'tvEnterpriseStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_enterprise, "field 'rlEnterprise' and method 'onClick'");
    target.rlEnterprise = Utils.castView(view, R.id.rl_enterprise, "field 'rlEnterprise'", RelativeLayout.class);
    rlEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivWxIndex = Utils.findRequiredViewAsType(source, R.id.iv_wx_index, "field 'ivWxIndex'", ImageView.class);
    target.tvWxStatus = Utils.findRequiredViewAsType(source, R.id.tv_wx_status, "field 'tvWxStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_wx, "field 'rlWx' and method 'onClick'");
    target.rlWx = Utils.castView(view, R.id.rl_wx, "field 'rlWx'", RelativeLayout.class);
    rlWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ivArtistIndex = Utils.findRequiredViewAsType(source, R.id.iv_artist_index, "field 'ivArtistIndex'", ImageView.class);
    target.tvArtistStatus = Utils.findRequiredViewAsType(source, R.id.tv_artist_status, "field 'tvArtistStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_artist, "field 'rlArtist' and method 'onClick'");
    target.rlArtist = Utils.castView(view, R.id.rl_artist, "field 'rlArtist'", RelativeLayout.class);
    rlArtistView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // ivAlipayCertification is bound here even though the activity never changes it in code.
    target.ivAlipayCertification = Utils.findRequiredViewAsType(source, R.id.iv_alipay_certification, "field 'ivAlipayCertification'", ImageView.class);
    target.ivAlipayIndex = Utils.findRequiredViewAsType(source, R.id.iv_alipay_index, "field 'ivAlipayIndex'", ImageView.class);
    target.tvAlipayStatus = Utils.findRequiredViewAsType(source, R.id.tv_alipay_status, "field 'tvAlipayStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_alipay, "field 'rlAlipay' and method 'onClick'");
    target.rlAlipay = Utils.castView(view, R.id.rl_alipay, "field 'rlAlipay'", RelativeLayout.class);
    rlAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Must be called at most once per binding; a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    CertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field resets, so a call that fails partway still counts as
    // unbound.
    this.target = null;

    // Nulling the activity's view fields lets the views be released even if the activity instance
    // stays alive.
    target.ivBack = null;
    target.ivCertificationHead = null;
    target.tvCertificationName = null;
    target.ivPersonCertification = null;
    target.ivEnterpriseCertification = null;
    target.ivArtistCertification = null;
    target.ivWxCertification = null;
    target.ivAuthorIndex = null;
    target.tvAuthorStatus = null;
    target.rlAuthor = null;
    target.ivEnterpriseIndex = null;
    target.tvEnterpriseStatus = null;
    target.rlEnterprise = null;
    target.ivWxIndex = null;
    target.tvWxStatus = null;
    target.rlWx = null;
    target.ivArtistIndex = null;
    target.tvArtistStatus = null;
    target.rlArtist = null;
    target.ivAlipayCertification = null;
    target.ivAlipayIndex = null;
    target.tvAlipayStatus = null;
    target.rlAlipay = null;

    // Listeners are removed from the stored views because those anonymous listeners hold the
    // activity. Without this, a view that outlives the binding would keep the activity reachable
    // and could still call onClick.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlAuthorView.setOnClickListener(null);
    rlAuthorView = null;
    rlEnterpriseView.setOnClickListener(null);
    rlEnterpriseView = null;
    rlWxView.setOnClickListener(null);
    rlWxView = null;
    rlArtistView.setOnClickListener(null);
    rlArtistView = null;
    rlAlipayView.setOnClickListener(null);
    rlAlipayView = null;
  }
}
