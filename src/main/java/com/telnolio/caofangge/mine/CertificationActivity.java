/*
 * Shows the user's certification and payout-account status and routes taps to the matching
 * certification or binding screens. On every resume the activity asks CertificationPresenter for
 * the profile and for the real-name and binding summary. The presenter answers through main() and
 * getRealAuthAndBindAccount(), which restyle each row and set whether it can be tapped. The
 * profile kept by main() also gates the Alipay and wallet rows in onClick, so those rows do
 * nothing until the first profile response arrives. Alipay callbacks toast a result and reload the
 * profile.
 */
package com.telnolio.caofangge.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.utils.DataHolder;
import com.obrevo.baselibrary.utils.GlideCircleTransform;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

public class CertificationActivity extends AbsBaseActivity<ICertificationView, CertificationPresenter> implements ICertificationView {

    @BindView(R.id.iv_wx_certification)
    ImageView ivWxCertification;
    @BindView(R.id.iv_alipay_certification)
    ImageView ivAlipayCertification;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_certification_head)
    ImageView ivCertificationHead;
    @BindView(R.id.tv_certification_name)
    TextView tvCertificationName;
    @BindView(R.id.iv_person_certification)
    ImageView ivPersonCertification;
    @BindView(R.id.iv_enterprise_certification)
    ImageView ivEnterpriseCertification;
    @BindView(R.id.iv_artist_certification)
    ImageView ivArtistCertification;
    @BindView(R.id.iv_author_index)
    ImageView ivAuthorIndex;
    @BindView(R.id.tv_author_status)
    TextView tvAuthorStatus;
    @BindView(R.id.rl_author)
    RelativeLayout rlAuthor;
    @BindView(R.id.rl_enterprise)
    RelativeLayout rlEnterprise;
    @BindView(R.id.tv_enterprise_status)
    TextView tvEnterpriseStatus;
    @BindView(R.id.iv_enterprise_index)
    ImageView ivEnterpriseIndex;
    /**
     * WeChat API handle created in initView from APP_ID; nothing else in this class reads it.
     */
    private IWXAPI api;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Holds the last string delivered by getAliAuthCode; it stays empty until that callback runs.
     */
    String AuthInfo = "";
    /**
     * Latest profile from main(); it stays null until the first response, and onClick treats null
     * as "not loaded yet" for the rows that need real-name status.
     */
    PersonInfoBean personInfoBeans;
    @BindView(R.id.iv_wx_index)
    ImageView ivWxIndex;
    @BindView(R.id.tv_wx_status)
    TextView tvWxStatus;
    @BindView(R.id.rl_wx)
    RelativeLayout rlWx;
    @BindView(R.id.iv_artist_index)
    ImageView ivArtistIndex;
    @BindView(R.id.tv_artist_status)
    TextView tvArtistStatus;
    @BindView(R.id.rl_artist)
    RelativeLayout rlArtist;
    @BindView(R.id.iv_alipay_index)
    ImageView ivAlipayIndex;
    @BindView(R.id.tv_alipay_status)
    TextView tvAlipayStatus;
    @BindView(R.id.rl_alipay)
    RelativeLayout rlAlipay;

    @Override
    protected CertificationPresenter createPresenter() {
        return new CertificationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_certification;
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, true);
        // The third argument asks the WeChat factory to check the app signature when it registers
        // the API.
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);
    }

    /**
     * The data is reloaded here rather than in initView, so returning from any certification or
     * binding screen shows the updated status. The userId must be stored as a decimal string,
     * because Integer.parseInt throws on anything else, including the empty default.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String userId = (String) MMKVUtils.get("userId", "", false);
        mPresenter.main(Integer.parseInt(userId));
        mPresenter.getRealAuthAndBindAccount();
    }

    @Override
    public void initTitle(ImageView ivLeft, TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadData(Object info) {

    }

    /**
     * Runs through the debounced listeners set up by the view binding. Rows disabled by main() or
     * getRealAuthAndBindAccount() do not perform clicks, so a verified author, a verified
     * enterprise or an artist in review or verified cannot reopen its certification screen.
     */
    @OnClick({R.id.iv_back, R.id.rl_alipay, R.id.rl_artist, R.id.rl_author, R.id.rl_enterprise, R.id.rl_wx})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_alipay:
                // If the profile has not loaded yet, the tap is silently ignored instead of
                // guessing the real-name state.
                if (personInfoBeans == null) {
                    break;
                }
                // Binding Alipay requires real-name verification first; otherwise only an
                // informational dialog is shown.
                if (personInfoBeans.isIsRealInfo()) {
                    start2Activity(BindAlipayActivity.class);
                } else {
                    showDialog("未实名认证", "您的账号当前未实名认证，请先完成实名认证", "", "确认");
                }
                break;
            case R.id.rl_artist:
                startActivity(new Intent(this, ArtistCertificationActivity.class));

                break;
            case R.id.rl_author:
                startActivity(new Intent(this, PersonCertificationActivity.class));
                break;
            case R.id.rl_enterprise:
                startActivity(new Intent(this, EnterpriseCertificationActivity.class));

                break;
            // The wallet row follows the same null and real-name gate as the Alipay row but opens
            // the bank binding flow.
            case R.id.rl_wx:
                if (personInfoBeans == null) {
                    break;
                }
                if (personInfoBeans.isIsRealInfo()) {
                    start2Activity(BankBindFirstActivity.class);
                } else {
                    showDialog("未实名认证", "您的账号当前未实名认证，请先完成实名认证", "", "确认");
                }
                break;
        }
    }

    /**
     * The keep text labels the left button and toFix the right one; callers pass an empty left
     * label. Both buttons and the close action only dismiss, so the dialog blocks nothing and
     * triggers nothing.
     */
    private void showDialog(String title, String content, String keep, String toFix) {
        DialogCommon dialogCommon = new DialogCommon(mBaseActivityContext);
        dialogCommon.setTitleView(title);
        dialogCommon.setMessageGravity();
        dialogCommon.setMessageView(content);
        dialogCommon.setListenerButton(keep, toFix, new DialogCommon.OnItemClickListener() {
            @Override
            public void onLeftOnClick() {
                dialogCommon.dismiss();
            }

            @Override
            public void onRightOnClick() {
                dialogCommon.dismiss();
            }

            @Override
            public void closeDialog() {
                dialogCommon.dismiss();
            }
        });
        dialogCommon.show();
    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onNetError(String msg) {

    }

    /**
     * Each badge, index icon and status label is set in both branches, so a later response fully
     * overwrites an earlier one. The enabled flag decides whether a row can still be tapped.
     */
    @Override
    public void main(PersonInfoBean personInfoBean) {
        personInfoBeans = personInfoBean;
        // The default head image is used both while loading and when loading fails, for example
        // when the avatar URL is missing, and the circle transform crops the avatar round.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_head_default)
                .error(R.mipmap.icon_head_default)
                .transforms(new GlideCircleTransform(this));
        Glide.with(this).load(personInfoBean.getAvatar()).apply(options).into(ivCertificationHead);
        tvCertificationName.setText(personInfoBean.getNickName());
        if (personInfoBean.isIsRealInfo()) {
            ivPersonCertification.setImageResource(R.mipmap.icon_author_logo);
            ivAuthorIndex.setImageResource(R.mipmap.icon_author_logo);

            tvAuthorStatus.setText("已认证");
            tvAuthorStatus.setBackgroundResource(R.drawable.shape_rect_1677ff_r2);
            rlAuthor.setEnabled(false);
        } else {
            ivPersonCertification.setImageResource(R.mipmap.icon_author_logo_gray);
            ivAuthorIndex.setImageResource(R.mipmap.icon_author_logo_gray);
            tvAuthorStatus.setText("未认证");
            tvAuthorStatus.setBackgroundResource(R.drawable.shape_rect_cccccc_r2);
            rlAuthor.setEnabled(true);
        }
        if (personInfoBean.isIsCompanyAuth()) {
            ivEnterpriseCertification.setImageResource(R.mipmap.icon_enterprise_logo);
            ivEnterpriseIndex.setImageResource(R.mipmap.icon_enterprise_logo);

            tvEnterpriseStatus.setText("已认证");
            tvEnterpriseStatus.setBackgroundResource(R.drawable.shape_rect_1677ff_r2);
            rlEnterprise.setEnabled(false);
        } else {
            ivEnterpriseCertification.setImageResource(R.mipmap.icon_enterprise_logo_gray);
            ivEnterpriseIndex.setImageResource(R.mipmap.icon_enterprise_logo_gray);
            tvEnterpriseStatus.setText("未认证");
            tvEnterpriseStatus.setBackgroundResource(R.drawable.shape_rect_cccccc_r2);
            rlEnterprise.setEnabled(true);
        }
        // Artist status values: 0 is not certified and tappable, 1 is in review and locked, 2 is
        // certified and locked, and 3 is failed and tappable again so the user can resubmit. Any
        // other value leaves the artist row as it was.
        if (personInfoBean.getType2Status() == 0) {
            ivArtistCertification.setImageResource(R.mipmap.icon_artist_logo_gray);
            ivArtistIndex.setImageResource(R.mipmap.icon_artist_logo_gray);

            tvArtistStatus.setText("未认证");
            tvArtistStatus.setBackgroundResource(R.drawable.shape_rect_cccccc_r2);
            rlArtist.setEnabled(true);
        } else if (personInfoBean.getType2Status() == 1) {
            ivArtistCertification.setImageResource(R.mipmap.icon_artist_logo_gray);
            ivArtistIndex.setImageResource(R.mipmap.icon_artist_logo_gray);
            tvArtistStatus.setText("认证中");
            tvArtistStatus.setBackgroundResource(R.drawable.shape_rect_f7b500_r2);
            rlArtist.setEnabled(false);
        } else if (personInfoBean.getType2Status() == 2) {
            ivArtistCertification.setImageResource(R.mipmap.icon_artist_logo);
            ivArtistIndex.setImageResource(R.mipmap.icon_artist_logo);
            tvArtistStatus.setText("已认证");
            tvArtistStatus.setBackgroundResource(R.drawable.shape_rect_1677ff_r2);
            rlArtist.setEnabled(false);
        } else if (personInfoBean.getType2Status() == 3) {
            ivArtistCertification.setImageResource(R.mipmap.icon_artist_logo_gray);
            ivArtistIndex.setImageResource(R.mipmap.icon_artist_logo_gray);
            tvArtistStatus.setText("认证失败");
            tvArtistStatus.setBackgroundResource(R.drawable.shape_rect_ff3b30_r2);
            rlArtist.setEnabled(true);

        }
    }

    /**
     * The WeChat bind callback only toasts and does not refresh the profile, unlike the Alipay
     * callback.
     */
    @Override
    public void appBindOpenId(Object o) {
        ToastUtils.showShortToast("认证成功");
    }

    @Override
    public void getAliAuthCode(String result) {
        AuthInfo = result;

    }

    /**
     * After Alipay authorisation succeeds, the profile is reloaded with the same userId rule as
     * onResume, so the rows restyle through main().
     */
    @Override
    public void appCallBackAuthCode(Object o) {
        ToastUtils.showShortToast("支付宝认证成功");
        String userId = (String) MMKVUtils.get("userId", "", false);
        mPresenter.main(Integer.parseInt(userId));
    }

    /**
     * The summary is stored in DataHolder under "RealAuthAndBindBean" so other code can read it by
     * that key. The wallet row stays tappable for every count, so the user can always open the
     * binding flow.
     */
    @Override
    public void getRealAuthAndBindAccount(RealAuthAndBindBean realAuthAndBindBean) {
        DataHolder.getInstance().save("RealAuthAndBindBean", realAuthAndBindBean);
        // Counts 1 to 3 show "n/3" with the active style, for example 2 shows 已绑定2/3. A count
        // outside 0 to 3 leaves the wallet row unchanged.
        if (realAuthAndBindBean.getWalletAccountBindCount() == 0) {
            ivWxIndex.setImageResource(R.mipmap.icon_bank_square_logo_gray);

            tvWxStatus.setText("未绑定");
            tvWxStatus.setBackgroundResource(R.drawable.shape_rect_cccccc_r2);
            rlWx.setEnabled(true);
        } else if (realAuthAndBindBean.getWalletAccountBindCount() == 1) {
            ivWxIndex.setImageResource(R.mipmap.icon_bank_square_logo);
            tvWxStatus.setText("已绑定1/3");
            tvWxStatus.setBackgroundResource(R.drawable.shape_rect_1677ff_r2);
            rlWx.setEnabled(true);
        } else if (realAuthAndBindBean.getWalletAccountBindCount() == 2) {
            ivWxIndex.setImageResource(R.mipmap.icon_bank_square_logo);
            tvWxStatus.setText("已绑定2/3");
            tvWxStatus.setBackgroundResource(R.drawable.shape_rect_1677ff_r2);
            rlWx.setEnabled(true);
        } else if (realAuthAndBindBean.getWalletAccountBindCount() == 3) {
            ivWxIndex.setImageResource(R.mipmap.icon_bank_square_logo);
            tvWxStatus.setText("已绑定3/3");
            tvWxStatus.setBackgroundResource(R.drawable.shape_rect_1677ff_r2);
            rlWx.setEnabled(true);
        }
        // getWalletA() must be non-null here. A non-empty Alipay account marks the row as bound,
        // and an empty or null one marks it unbound, but the row stays enabled either way.
        if (!TextUtils.isEmpty(realAuthAndBindBean.getWalletA().getAliAccount())) {
            ivAlipayIndex.setImageResource(R.mipmap.icon_alipay_square_logo);
            tvAlipayStatus.setText("已绑定");
            tvAlipayStatus.setBackgroundResource(R.drawable.shape_rect_1677ff_r2);
            rlAlipay.setEnabled(true);
        } else {
            ivAlipayIndex.setImageResource(R.mipmap.icon_alipay_square_logo_gray);
            tvAlipayStatus.setText("未绑定");
            tvAlipayStatus.setBackgroundResource(R.drawable.shape_rect_cccccc_r2);
            rlAlipay.setEnabled(true);
        }
    }
}
