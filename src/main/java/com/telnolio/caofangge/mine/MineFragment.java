/*
 * Shows the user's profile header and sends taps on its menu rows to other screens. On each resume
 * it re-reads the stored token and user id. With no token it resets the header to a signed-out
 * state; otherwise it asks the presenter for the profile, which arrives in main() and fills in the
 * avatar, name, badges and shortened address. Most rows send a signed-out user to LoginActivity
 * instead of their own screen. The wallet row first asks for camera permission, then has the
 * presenter fetch a URL, which comes back through createLogin() and opens in a web page.
 */
package com.telnolio.caofangge.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.main.MainActivity;
import com.telnolio.caofangge.mine.bean.CreateLoginBean;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.utils.CopyButtonLibrary;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.obrevo.baselibrary.activity.CommentWebActivity;
import com.obrevo.baselibrary.base.TBaseFragment;
import com.obrevo.baselibrary.dialog.DialogCallPhone;
import com.obrevo.baselibrary.utils.GlideCircleTransform;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ResUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

/**
 * Serves as the view contract for MinePresenter. Presenter results come back through main() and
 * createLogin(), and through the empty error callbacks at the end.
 */
public class MineFragment extends TBaseFragment<IMineView, MinePresenter> implements IMineView {
    /**
     * Last profile received in main(). It is null until the first response, which the copy-address
     * tap checks for, and initLogin's signed-out branch does not clear it.
     */
    PersonInfoBean personInfoBean;
    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_person_certification)
    ImageView ivPersonCertification;
    @BindView(R.id.iv_enterprise_certification)
    ImageView ivEnterpriseCertification;
    @BindView(R.id.iv_artist_certification)
    ImageView ivArtistCertification;
    @BindView(R.id.iv_wx_certification)
    ImageView ivWxCertification;
    @BindView(R.id.iv_alipay_certification)
    ImageView ivAlipayCertification;
    @BindView(R.id.tv_to_certification)
    TextView tvToCertification;
    @BindView(R.id.tv_user_hash)
    TextView tvUserHash;
    @BindView(R.id.tv_copy_hash)
    TextView tvCopyHash;
    @BindView(R.id.ll_hash)
    LinearLayout llHash;
    /**
     * A value of 0 sends the header prompt to LoginActivity and 1 sends it to
     * CertificationActivity. initLogin sets it from whether a token is stored.
     */
    int toCertificationStatus = 0;
    DialogCallPhone dialogCallPhone;
    /**
     * Copied from storage on every resume. An empty string means signed out, and every token check
     * in onClick reads this copy rather than storage.
     */
    String token;
    /**
     * Kept as a string and parsed to int only when a token exists.
     */
    String userId;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter();
    }

    /**
     * Nothing is set up here; the screen is filled in on every onResume.
     */
    @Override
    public void initView() {

    }



    @Override
    public void initTitle(ImageView ivBack, TextView tvTitle, TextView tvSubtitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {

    }

    /**
     * Host activity, set in onAttach. Every screen opened from onClick is started through it; the
     * web page in createLogin is not.
     */
    private Activity mContext;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be MainActivity, because this cast throws ClassCastException for any other
        // activity.
        mContext = (MainActivity) context;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running this on every resume, not once at view creation, lets the header pick up a login
        // or logout made on another screen as soon as the user comes back.
        initLogin();
    }

    private void initLogin() {
        // Both values default to an empty string when nothing is stored, and the isEmpty check
        // below treats that as signed out.
        token = (String) MMKVUtils.get("token", "", false);
        userId = (String) MMKVUtils.get("userId", "", false);
        // Signed-out state: default avatar, a sign-in prompt in place of the certification prompt,
        // all five badges hidden, and the address row hidden.
        if (TextUtils.isEmpty(token)) {
            tvName.setText("未登录");
            ivHead.setImageResource(R.mipmap.icon_head_default);
            tvToCertification.setVisibility(View.VISIBLE);
            tvToCertification.setText("点击登录 探索元宇宙  >");
            ivPersonCertification.setVisibility(View.GONE);
            ivEnterpriseCertification.setVisibility(View.GONE);
            ivArtistCertification.setVisibility(View.GONE);
            ivWxCertification.setVisibility(View.GONE);
            ivAlipayCertification.setVisibility(View.GONE);
            toCertificationStatus = 0;
            llHash.setVisibility(View.GONE);
        } else {
            // Relies on userId holding a decimal integer whenever a token exists; an empty or
            // non-numeric value makes parseInt throw NumberFormatException. The name, avatar and
            // badges keep their previous values until main() receives the response.
            mPresenter.main(Integer.parseInt(userId));
            // Set before the response arrives, so the header prompt already leads to certification
            // even if the request never returns.
            toCertificationStatus = 1;
            llHash.setVisibility(View.VISIBLE);
        }


    }

    /**
     * One handler for every bound view; the switch picks the action by view id. Rows that need an
     * account check the token cached at the last resume and open LoginActivity when it is empty.
     * The settings and airdrop rows skip that check.
     */
    @OnClick({R.id.rl_person_info, R.id.rl_my_package, R.id.rl_my_wallet, R.id.rl_my_product, R.id.rl_my_ordre, R.id.rl_my_synthetic,
            R.id.rl_my_add, R.id.rl_my_casting, R.id.rl_my_album, R.id.rl_my_focus, R.id.rl_my_fans, R.id.rl_my_auth, R.id.iv_setting,
            R.id.rl_my_airdrop, R.id.rl_my_rights, R.id.rl_my_blindbox, R.id.tv_to_certification, R.id.tv_copy_hash})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_person_info: //个人信息
                if (!TextUtils.isEmpty(token)) {
                    mContext.startActivity(new Intent(mContext, UserInfoActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.rl_my_package:
                if (TextUtils.isEmpty(token)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // The permission result arrives asynchronously. Only when CAMERA is granted
                    // does the presenter request the wallet URL, which is answered in
                    // createLogin(); a denial only shows a toast.
                    new RxPermissions(getActivity())
                            .request("android.permission.CAMERA")
                            .subscribe(aBoolean -> {
                                if (aBoolean) {
                                    mPresenter.createLogin();
                                } else {
                                    ToastUtils.showShortToast(ResUtils.getString(R.string.please_open_permission));
                                }
                            });
                }
                break;
            case R.id.rl_my_rights://我的权益
                if (TextUtils.isEmpty(token)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, MyRightsActivity.class));
                }
                break;
            case R.id.rl_my_wallet://我的钱包
                if (TextUtils.isEmpty(token)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, MyWalletActivity.class));
                }
                break;
            case R.id.rl_my_product://我的持有
                if (TextUtils.isEmpty(token)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, MineHaveActivity.class));
                }
                break;
            case R.id.rl_my_ordre://我的订单
                if (TextUtils.isEmpty(token)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, MyOrderActivity.class));
                }
                break;
            case R.id.rl_my_synthetic://我的合成
                if (TextUtils.isEmpty(token)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, MySyntheticRecordActivity.class));
                }
                break;
            case R.id.rl_my_add://我的加盖
                if (TextUtils.isEmpty(token)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, MineAddActivity.class));
                }
                break;
            case R.id.rl_my_casting://我的铸造
                if (TextUtils.isEmpty(token)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, MineCastingActivity.class));
                }
                break;
            case R.id.rl_my_album://我的元卡
                if (TextUtils.isEmpty(token)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, MineAlbumActivity.class));
                }

                break;
            case R.id.rl_my_focus://我的关注
                if (TextUtils.isEmpty(token)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    // One activity serves both the following list and the fans list; the type
                    // extra, 1 here and 2 below, picks which one.
                    mContext.startActivity(new Intent(mContext, MyFocusFansActivity.class).putExtra("type", 1));
                }
                break;
            case R.id.rl_my_fans://我的粉丝
                if (TextUtils.isEmpty(token)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, MyFocusFansActivity.class).putExtra("type", 2));
                }
                break;
            case R.id.rl_my_auth://认证
                if (TextUtils.isEmpty(token)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, CertificationActivity.class));
                }
                break;
            case R.id.iv_setting://设置
                mContext.startActivity(new Intent(mContext, SettingActivity.class));
                break;
            case R.id.rl_my_airdrop:
                mContext.startActivity(new Intent(mContext, MyAirDropRecordActivity.class));
                break;
            case R.id.rl_my_blindbox:
                if (TextUtils.isEmpty(token)) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {
                    mContext.startActivity(new Intent(mContext, MyBlindBoxRecordActivity.class));
                }
                break;
            case R.id.tv_to_certification:
                // Goes by toCertificationStatus rather than the token, so the target follows the
                // last initLogin run.
                if (toCertificationStatus == 0) {
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                } else {

                    mContext.startActivity(new Intent(mContext, CertificationActivity.class));
                }
                break;
            case R.id.tv_copy_hash:
                // Ignored until a profile has arrived. The full address is copied, not the
                // shortened text shown in tvUserHash.
                if (personInfoBean != null) {
                    new CopyButtonLibrary(getActivity(), personInfoBean.getAccountAddress()).init();
                }
                break;
        }
    }

    @Override
    public void main(PersonInfoBean object) {
        personInfoBean = object;
        // The second placeholder call replaces the default icon with whatever the avatar view
        // shows now, so the old picture stays up while loading. The default icon still shows on
        // error, dontAnimate skips the fade-in, and the transform crops the image to a circle.
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.icon_head_default)
                .error(R.mipmap.icon_head_default)
                .placeholder(ivHead.getDrawable())
                .dontAnimate()
                .transforms(new GlideCircleTransform(getContext()));
        Glide.with(this)
                .load(personInfoBean.getAvatar())
                .apply(options)
                .into(ivHead);
        tvName.setText(personInfoBean.getNickName());
        // The prompt is hidden when any one of the five flags holds, but only the personal,
        // company and artist badges are switched on here. None is set back to GONE in this method,
        // so a badge made visible earlier stays visible.
        if (personInfoBean.isIsRealInfo() || personInfoBean.isIsCompanyAuth()
                || personInfoBean.isIsOpenId() || personInfoBean.isHaveAliUserId() || personInfoBean.getType2Status() == 2) {
            tvToCertification.setVisibility(View.GONE);
            if (personInfoBean.isIsRealInfo()) {
                ivPersonCertification.setVisibility(View.VISIBLE);
            }
            if (personInfoBean.isIsCompanyAuth()) {
                ivEnterpriseCertification.setVisibility(View.VISIBLE);
            }
            if (personInfoBean.getType2Status() == 2) {
                ivArtistCertification.setVisibility(View.VISIBLE);
            }
        } else {
            tvToCertification.setVisibility(View.VISIBLE);
            tvToCertification.setText("当前尚未获得认证 去认证  >");
        }
        // Keeps the first six and last four characters; for example "abcdefghijklmn" becomes
        // "abcdef....klmn". A non-empty address shorter than six characters makes substring throw,
        // and an empty address leaves the previous text in place.
        if (!TextUtils.isEmpty(personInfoBean.getAccountAddress())) {
            String address = personInfoBean.getAccountAddress();
            tvUserHash.setText(address.substring(0, 6) + "...." + address.substring(address.length() - 4, address.length()));
        }
        // Saves the transaction-password flag as the string "1" or "0" under is_set_pwd, where it
        // can be read back through MMKVUtils.
        if (personInfoBean.isHaveTxPassWord()) {
            MMKVUtils.put("is_set_pwd","1",false);
        } else {
            MMKVUtils.put("is_set_pwd","0",false);
        }
    }

    @Override
    public void onNetError(String msg) {

    }

    @Override
    public void createLogin(CreateLoginBean object) {
        Intent intent = new Intent(mContext, CommentWebActivity.class);
        intent.putExtra("pageUrl", object.getUrl());
        intent.putExtra("title", "我的钱包");
        intent.putExtra("from", "yifutong");
        startActivity(intent);
    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onLoadData(Object object) {

    }

}
