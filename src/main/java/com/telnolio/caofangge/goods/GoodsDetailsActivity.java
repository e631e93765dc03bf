/*
 * Shows one digital collectible in one of three modes picked from intent extras: a non-empty
 * userCasting loads the owned-item detail, a non-empty synthetic loads the merged-item detail, and
 * otherwise the store detail is loaded. The presenter answers through the IGoodsDetailsView
 * callbacks. Each detail callback stores the bean in goodsDetailBeans, requests the chain records
 * that fill the record list, and fills the shared header, creator and text views. In store and
 * owned-item modes the bottom button is rebuilt from sale timing, stock, ownership and state. Its
 * handlers check the login token, the profile from main() and the wallet binding fetched in
 * onResume before opening order, listing or result screens. One CountDownTimer and the shared
 * player follow the lifecycle, and data-dependent click handlers do nothing until a bean has
 * arrived.
 */
package com.telnolio.caofangge.goods;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.ittiger.player.PlayerManager;
import cn.ittiger.player.VideoPlayerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.adapter.GoodsDetailsBlockRecAdapter;
import com.telnolio.caofangge.goods.bean.GoodsDetailBean;
import com.telnolio.caofangge.goods.bean.UserViewInfo;
import com.telnolio.caofangge.goods.bean.VerifyBean;
import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.main.MainActivity;
import com.telnolio.caofangge.mine.BlindBoxActivity;
import com.telnolio.caofangge.mine.CertificationActivity;
import com.telnolio.caofangge.mine.EnterShelvesActivity;
import com.telnolio.caofangge.mine.PersonInfoActivity;
import com.telnolio.caofangge.mine.SetPwdActivity;
import com.telnolio.caofangge.mine.WithdrawalResultActivity;
import com.telnolio.caofangge.mine.bean.BlindBoxBean;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.telnolio.caofangge.utils.CopyButtonLibrary;
import com.telnolio.caofangge.utils.WeChatShareUtils;
import com.telnolio.caofangge.view.CenterImageSpan;
import com.previewlibrary.GPreviewBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.bean.ChainRecordBean;
import com.obrevo.baselibrary.dialog.DialogCommon;
import com.obrevo.baselibrary.dialog.DialogGoodsShelves;
import com.obrevo.baselibrary.dialog.DialogShare;
import com.obrevo.baselibrary.dialog.DialogSharePicture;
import com.obrevo.baselibrary.global.ContextUtils;
import com.obrevo.baselibrary.utils.DataHolder;
import com.obrevo.baselibrary.utils.GlideCircleTransform;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.SpannableStringUtils;
import com.obrevo.baselibrary.utils.TimeUtils;
import com.obrevo.baselibrary.utils.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GoodsDetailsActivity extends AbsBaseActivity<IGoodsDetailsView, GoodsDetailsPresenter> implements IGoodsDetailsView {

    /**
     * Mode flag copied from the intent in onResume; only emptiness matters, and TextUtils.isEmpty
     * also treats a missing extra, which comes back as null, as empty. When both flags are set,
     * userCasting wins over synthetic.
     */
    String userCasting = "";
    /**
     * Checked only when userCasting is empty; it selects the merged-item detail, whose callback
     * hides the buying part of the screen.
     */
    String synthetic = "";
    @BindView(R.id.tv_goods_have_count2)
    TextView tvGoodsHaveCount2;
    @BindView(R.id.rl_blind_box)
    RelativeLayout rlBox;
    @BindView(R.id.tv_up_blind_box)
    TextView tvUpBox;
    @BindView(R.id.tv_open_blind_box)
    TextView tvOpenBox;
    @BindView(R.id.iv_head_author)
    ImageView ivHeadAuthor;
    @BindView(R.id.tv_name_author)
    TextView tvNameAuthor;
    @BindView(R.id.tv_casting_author_sign)
    TextView tvCastingAuthorSign;

    @BindView(R.id.tv_goods_describe)
    TextView tvGoodsDescribe;
    @BindView(R.id.tv_goods_story)
    TextView tvGoodsStory;
    @BindView(R.id.tv_goods_bright_point)
    TextView tvGoodsBrightPoint;
    @BindView(R.id.tv_goods_have_count)
    TextView tvGoodsHaveCount;
    @BindView(R.id.ll_description)
    LinearLayout llDescription;
    @BindView(R.id.ll_story)
    LinearLayout llStory;
    @BindView(R.id.ll_have_author)
    LinearLayout llHaveAuthor;
    @BindView(R.id.ll_brigt_point)
    LinearLayout llBrigtPoint;
    @BindView(R.id.ll_buy_describe)
    LinearLayout llBuyDescribe;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.iv_audio_video_logo)
    ImageView ivAudioVideoLogo;
    @BindView(R.id.iv_level_logo)
    ImageView ivLevelLogo;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_auth_net)
    TextView tvAuthNet;
    @BindView(R.id.tv_casting_have_sign)
    TextView tvCastingHaveSign;
    @BindView(R.id.tv_block_chain_count)
    TextView tvBlockChainCount;
    @BindView(R.id.rv_block_chain)
    RecyclerView rvBlockChain;
    @BindView(R.id.ll_chain)
    LinearLayout llChain;
    @BindView(R.id.tv_name_have)
    TextView tvNameHave;
    @BindView(R.id.tv_copyright)
    TextView tvCopyright;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.tv_interests_type)
    TextView tvInterestsType;

    /**
     * Records last delivered by listChainRecord; the adapter below is built over this same list.
     */
    List<ChainRecordBean.DataBean> chainRecordList;
    GoodsDetailsBlockRecAdapter goodsDetailsBlockRecAdapter;
    @BindView(R.id.tv_contract_address)
    TextView tvContractAddress;
    @BindView(R.id.tv_token_id)
    TextView tvTokenId;
    @BindView(R.id.tv_contract_common)
    TextView tvContractCommon;

    @BindView(R.id.tv_goods_status)
    TextView tvGoodsStatus;

    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;

    @BindView(R.id.tv_goods_price_start)
    TextView tvGoodsPriceStart;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_album_name)
    TextView tvAlbumName;
    @BindView(R.id.iv_project_logo)
    ImageView ivProjectLogo;
    @BindView(R.id.iv_top_main)
    ImageView ivTopMain;
    @BindView(R.id.iv_head_have)
    ImageView ivHeadHave;
    @BindView(R.id.tv_project_goods_dwonTime)
    TextView tvProjectGoodsDwonTime;
    @BindView(R.id.tv_project_goods_dwonTime_end)
    TextView tvProjectGoodsDwonTimeEnd;
    @BindView(R.id.tv_casting_count)
    TextView tvCastingCount;
    @BindView(R.id.tv_copy_have_sign)
    TextView tvCopyHaveSign;
    @BindView(R.id.tv_copy_casting_sign)
    TextView tvCopyCastingSign;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.fl_video_layout)
    FrameLayout flVideoLayout;
    @BindView(R.id.video_player_view)
    VideoPlayerView videoPlayerView;

    /**
     * Set to the activity in initView; passed to the presenter for the store detail and used to
     * load the player thumbnail.
     */
    Context context;
    /**
     * Read from the intent in onResume, defaulting to 0 when the extra is missing, and reused by
     * pull-to-refresh and by the countdown's onFinish reload.
     */
    int productId;
    /**
     * Sale state from the latest initBottom call; 1 and 2 are the only values with their own
     * button layout.
     */
    int status;
    /**
     * Read from storage in onResume as text; it is parsed as an int for the profile request and
     * again when opening the listing screen.
     */
    String userId;
    /**
     * Whether the shown item belongs to the current user, per the latest detail bean; it turns the
     * buttons from buy into delist or list.
     */
    boolean isself;
    /**
     * Latest detail from any of the three callbacks; click handlers null-check it, and the order
     * and sale handlers read its id.
     */
    GoodsDetailBean goodsDetailBeans;

    /**
     * Login token re-read on each resume; when it is empty the buy button sends the user to login
     * instead of ordering.
     */
    String token;
    /**
     * At most one countdown is referenced here; it is cancelled on resume, on refresh, on destroy
     * and before a new one starts.
     */
    CountDownTimer timer;
    /**
     * Starts as an empty bean rather than null, so the listing handlers have an object to query
     * before getRealAuthAndBindAccount replaces it.
     */
    RealAuthAndBindBean realAuthAndBindBean = new RealAuthAndBindBean();
    /**
     * Profile from main(); it stays null until that response arrives, and while it is null the buy
     * tap does nothing after the token check.
     */
    PersonInfoBean personInfoBean;
    /**
     * Chat SDK handle created in initView; checkVersionValid asks it for the installed app's
     * support level before image sharing.
     */
    private IWXAPI api;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";


    /**
     * Supplies the presenter that the code below reaches as mPresenter for every data request.
     */
    @Override
    protected GoodsDetailsPresenter createPresenter() {
        return new GoodsDetailsPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the onClick handler declared below to this
        // activity's views.
        ButterKnife.bind(this);
    }

    /**
     * Sets up the status bar, the chat SDK handle and pull-to-refresh; the detail itself is
     * requested in onResume, not here.
     */
    @Override
    public void initView() {
        initImmersionBar(R.color.white, true);
        context = this;

        // The third argument false turns off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(this, APP_ID, false);

        // Refresh repeats the same mode choice as onResume, after stopping the running countdown
        // so the reloaded detail can start a fresh one.
        srl.setOnRefreshListener(refreshLayout -> {
            if (timer != null) {
                timer.cancel();
            }
            // Ends the refresh spinner with a 1500 ms delay right away instead of waiting for the
            // response to arrive.
            closeRefresh(false);
            if (!TextUtils.isEmpty(userCasting)) {
                mPresenter.getMetaProductDetail(productId);
                ivShare.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(synthetic)) {
                mPresenter.productDetail(productId);
                ivShare.setVisibility(View.GONE);
            } else {
                mPresenter.getShopProductDetail(productId,context);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_goods_details;
    }

    /**
     * Reloads everything on each return to the screen, so a login, certification or listing done
     * on another screen shows up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The detail callback may start a new countdown, so the old one is stopped first to keep a
        // single writer on the countdown label.
        if (timer != null) {
            timer.cancel();
        }

        token = (String) MMKVUtils.get("token", "", false);
        userId = (String) MMKVUtils.get("userId", "", false);
        // The profile is requested only for a logged-in user; userId must hold digits here, or
        // parseInt throws.
        if (!TextUtils.isEmpty(userId)) {
            mPresenter.main(Integer.parseInt(userId));
        }
        // The extras are read on every resume, so the same intent is dispatched again each time
        // the screen comes back.
        productId = getIntent().getIntExtra("productId", 0);
        userCasting = getIntent().getStringExtra("userCasting");
        synthetic = getIntent().getStringExtra("synthetic");
        // Mode choice: owned-item detail, merged-item detail, or store detail. Sharing is hidden
        // for the first two; store mode leaves the share icon as the layout sets it.
        if (!TextUtils.isEmpty(userCasting)) {
            mPresenter.getMetaProductDetail(productId);
            ivShare.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(synthetic)) {
            mPresenter.productDetail(productId);
            ivShare.setVisibility(View.GONE);
        } else {
            mPresenter.getShopProductDetail(productId,context);
        }

        // Resumes the shared player that onPause paused.
        PlayerManager.getInstance().resume();

        // The withdrawable amount is only cached to storage; the auth and binding state gates the
        // listing buttons built in getMetaProductDetail.
        mPresenter.getCanWithdrawAmount();
        mPresenter.getRealAuthAndBindAccount();


    }

    /**
     * Pauses the shared player while the screen is hidden.
     */
    @Override
    protected void onPause() {
        super.onPause();
        PlayerManager.getInstance().pause();
    }

    /**
     * Finishes the pull-to-refresh animation after 1500 ms if one is running; both outcomes use
     * the same delay.
     */
    private void closeRefresh(boolean success) {
        if (srl.isRefreshing()) {
            if (success) {
                srl.finishRefresh(1500);
            } else {
                srl.finishRefresh(1500);
            }
        }
    }


    /**
     * Routes taps on the header, copy and share controls; each data-dependent case does nothing
     * until a detail bean has been stored.
     */
    @OnClick({R.id.iv_back, R.id.ll_have_author, R.id.ll_casting_author, R.id.tv_album_name, R.id.tv_block_chain_more,
            R.id.iv_share, R.id.tv_copy_have_sign, R.id.tv_copy_casting_sign, R.id.iv_top_main})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // A back extra equal to backMain opens MainActivity instead of finishing;
                // onKeyDown applies the same rule to the hardware key.
                if (!TextUtils.isEmpty(getIntent().getStringExtra("back")) && "backMain".equals(getIntent().getStringExtra("back"))) {
                    start2Activity(MainActivity.class);
                } else {
                    finish();
                }
                break;

            // Opens the creator's profile page, keyed by the creator's user id from the bean.
            case R.id.ll_casting_author:
                if (goodsDetailBeans != null) {
                    Intent intent = new Intent(ContextUtils.getContext(), PersonInfoActivity.class);
                    intent.putExtra("title", "艺术家主页");
                    intent.putExtra("userId", goodsDetailBeans.getCreateUserMetaVO().getUserId());
                    startActivity(intent);
                }

                break;

            case R.id.ll_have_author:
                break;


            // Opens the list for this item's album, with userId fixed at 0.
            case R.id.tv_album_name:
                if (goodsDetailBeans != null) {
                    Intent intent = new Intent(this, AlbumActivity.class);
                    intent.putExtra("title", "专辑");
                    intent.putExtra("id", goodsDetailBeans.getAlbumId());
                    intent.putExtra("userId", 0);
                    startActivity(intent);
                }
                break;

            // Opens the full chain-record list keyed by metaProductId, the same key this screen
            // uses for its short list.
            case R.id.tv_block_chain_more:
                if (goodsDetailBeans != null) {
                    Intent intent = new Intent(this, BlockChainRecListActivity.class);
                    intent.putExtra("metaProductId", goodsDetailBeans.getMetaProductId());
                    startActivity(intent);
                }
                break;

            // Copies the owner's full address; the label beside it shows only the shortened form.
            case R.id.tv_copy_have_sign:
                if (goodsDetailBeans != null) {
                    new CopyButtonLibrary(this, goodsDetailBeans.getUserMetaVO().getDuAddress()).init();
                }
                break;

            // Copies the creator's full address rather than the shortened label text.
            case R.id.tv_copy_casting_sign:
                if (goodsDetailBeans != null) {
                    new CopyButtonLibrary(this, goodsDetailBeans.getCreateUserMetaVO().getDuAddress()).init();
                }
                break;

            //分享

            case R.id.iv_share:
                // Share menu with chat, circle, link copy and poster entries. The two chat entries
                // send the page URL, name, description and a snapshot of the main image as the
                // thumbnail.
                if(goodsDetailBeans!=null){
                    DialogShare shareDialog = new DialogShare(this);
                    shareDialog.setListener(new DialogShare.OnItemClickListener() {
                        @Override
                        public void onWxOnClick() {

                            // The final argument is the only difference from onWxCircleOnClick,
                            // which passes 1.
                            WeChatShareUtils.getInstance(GoodsDetailsActivity.this).shareUrl(goodsDetailBeans.getShareProductUrl(), goodsDetailBeans.getMateProductName(), loadBitmapFromView(ivTopMain), goodsDetailBeans.getDescription(), 0);

                        }

                        @Override
                        public void onWxCircleOnClick() {
                            WeChatShareUtils.getInstance(GoodsDetailsActivity.this).shareUrl(goodsDetailBeans.getShareProductUrl(), goodsDetailBeans.getMateProductName(), loadBitmapFromView(ivTopMain), goodsDetailBeans.getDescription(), 1);
                        }

                        @Override
                        public void onCopyLinkOnClick() {
                            new CopyButtonLibrary(getApplicationContext(), goodsDetailBeans.getShareProductUrl()).init();
                        }

                        @Override
                        public void onPictureOnClick() {
                            // Shows a hint, then builds the poster dialog 1000 ms later through a
                            // Handler on the current thread.
                            ToastUtils.showShortToast("海报生成中");
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    DialogSharePicture sharePictureDialog = new DialogSharePicture(GoodsDetailsActivity.this, goodsDetailBeans.getImage(), goodsDetailBeans.getMateProductName(), goodsDetailBeans.getShareProductUrl());
                                    sharePictureDialog.setListener(new DialogSharePicture.OnItemClickListener() {

                                        @Override
                                        public void onWxOnClick(String filepath) {
                                            // When the chat app passes the support-level check and
                                            // the device runs API 24 or later, the saved file is
                                            // shared as a content URI with a read grant; otherwise
                                            // the raw path is passed.
                                            if (checkVersionValid(GoodsDetailsActivity.this) && checkAndroidNotBelowN()) {
                                                File file = new File(filepath);
                                                String path = getFileUri(GoodsDetailsActivity.this, file);
                                                WeChatShareUtils.getInstance(GoodsDetailsActivity.this).sharePic(path, 0);
                                            } else {
                                                WeChatShareUtils.getInstance(GoodsDetailsActivity.this).sharePic(filepath, 0);
                                            }
                                        }

                                        @Override
                                        public void onWxCircleOnClick(String filepath) {
                                            // Same rule as onWxOnClick, with 1 as the target
                                            // argument.
                                            if (checkVersionValid(GoodsDetailsActivity.this) && checkAndroidNotBelowN()) {
                                                File file = new File(filepath);
                                                String path = getFileUri(GoodsDetailsActivity.this, file);
                                                WeChatShareUtils.getInstance(GoodsDetailsActivity.this).sharePic(path, 1);
                                            } else {
                                                WeChatShareUtils.getInstance(GoodsDetailsActivity.this).sharePic(filepath, 1);
                                            }
                                        }

                                        @Override
                                        public void onSavePictureOnClick() {


                                        }
                                    });

                                    sharePictureDialog.show();
                                }
                            }, 1000);

                        }

                    });
                    shareDialog.show();
                }




                break;


            // Opens a full-screen preview of the single main image at index 0; nothing happens
            // when the bean has no image URL.
            case R.id.iv_top_main:
                if (goodsDetailBeans != null && !TextUtils.isEmpty(goodsDetailBeans.getImage())) {
                    ArrayList<UserViewInfo> dataList = new ArrayList<>();
                    UserViewInfo userViewInfo = new UserViewInfo(goodsDetailBeans.getImage());
                    dataList.add(userViewInfo);
                    GPreviewBuilder.from(GoodsDetailsActivity.this)
                            .setData(dataList)
                            .setCurrentIndex(0)
                            .setSingleFling(true)
                            .setDrag(false)
                            .setSingleShowType(false)
                            .start();
                }


                break;

            default:
                break;
        }
    }


    /**
     * Store-mode callback. It fills the header, creator, owner and text blocks, shows the sale
     * price and stock, then picks the action button from buyType and timeState. Only the ongoing
     * sale state and buy types other than 1 to 3 reach initBottom.
     */
    @Override
    public void getShopProductDetail(GoodsDetailBean goodsDetailBean) {
        goodsDetailBeans = goodsDetailBean;
        // Chain records are requested as soon as the bean is stored; listChainRecord fills the
        // list when they arrive.
        mPresenter.listChainRecord(goodsDetailBeans.getMetaProductId());
        Glide.with(this).load(goodsDetailBean.getImage()).into(ivTopMain);
        tvTitle.setText(goodsDetailBean.getMateProductName());
        // A positive themed activity id shows the project badge.
        if (goodsDetailBean.getThematicActivityId() > 0) {
            ivProjectLogo.setVisibility(View.VISIBLE);
        } else {
            ivProjectLogo.setVisibility(View.GONE);
        }

        //  source 2 是音频 3视频
        if (goodsDetailBean.getSourceFileType() == 2) {
            // Store mode only shows an audio or video badge and keeps the still image; the player
            // is bound in getMetaProductDetail.
            ivAudioVideoLogo.setBackgroundResource(R.mipmap.icon_audio_logo);

        } else if (goodsDetailBean.getSourceFileType() == 3) {
            ivAudioVideoLogo.setBackgroundResource(R.mipmap.icon_video_logo);

        } else {
            ivAudioVideoLogo.setVisibility(View.GONE);

        }

        Glide.with(this).load(goodsDetailBean.getProductLevelIcon()).into(ivLevelLogo);
        int castCount = goodsDetailBean.getMetaProductQuantity();
        tvCastingCount.setText("铸造总量" + castCount + "份");
        tvAlbumName.setText(goodsDetailBean.getAlbumName());
        // Shortens the contract address to its first six and last four characters joined by four
        // dots, e.g. abcdef0123456789wxyz becomes abcdef....wxyz; both user addresses below use
        // the same rule.
        if (!TextUtils.isEmpty(goodsDetailBean.getContractAddress())) {
            String contractAddressSub = goodsDetailBean.getContractAddress();
            tvContractAddress.setText(contractAddressSub.substring(0, 6) + "...." +
                    contractAddressSub.substring(contractAddressSub.length() - 4, contractAddressSub.length()));
        }
        tvTokenId.setText(goodsDetailBean.getTokenId());
        tvContractCommon.setText(goodsDetailBean.getContractType());

        if (goodsDetailBean.getProductTag() == 1) {
            tvInterestsType.setText("版权品");
            tvCollection.setVisibility(View.GONE);
            tvCopyright.setVisibility(View.VISIBLE);
        } else if (goodsDetailBean.getProductTag() == 2) {
            tvInterestsType.setText("收藏品");
            tvCollection.setVisibility(View.VISIBLE);
            tvCopyright.setVisibility(View.GONE);
        }


        //铸造者
        RequestOptions requestOptionsHead = new RequestOptions()
                .placeholder(R.mipmap.icon_head_default)
                .error(R.mipmap.icon_head_default)
                .placeholder(ivHeadAuthor.getDrawable())
                .dontAnimate()
                .transforms(new GlideCircleTransform(ContextUtils.getContext()));
        // The later placeholder call replaces the default head icon with the avatar already on
        // screen, so a reload keeps the current avatar while loading; errors fall back to the
        // default icon, and the image is cropped to a circle without a fade.
        Glide.with(this).load(goodsDetailBean.getCreateUserMetaVO().getAvatar()).apply(requestOptionsHead).into(ivHeadAuthor);
        tvNameAuthor.setText(goodsDetailBean.getCreateUserMetaVO().getNickName());

        if (!TextUtils.isEmpty(goodsDetailBean.getCreateUserMetaVO().getDuAddress())) {
            String contractAddressSub = goodsDetailBean.getCreateUserMetaVO().getDuAddress();
            tvCastingAuthorSign.setText(contractAddressSub.substring(0, 6) + "...." +
                    contractAddressSub.substring(contractAddressSub.length() - 4, contractAddressSub.length()));
        }


        //版权方
        if (goodsDetailBean.getType() == 2) {
            // Type 2 shows the owner row with avatar, name and shortened address; any other type
            // hides the row.
            llHaveAuthor.setVisibility(View.VISIBLE);
            RequestOptions requestOptionsHave = new RequestOptions()
                    .placeholder(R.mipmap.icon_head_default)
                    .error(R.mipmap.icon_head_default)
                    .placeholder(ivHeadHave.getDrawable())
                    .dontAnimate()
                    .transforms(new GlideCircleTransform(ContextUtils.getContext()));

            Glide.with(this).load(goodsDetailBean.getUserMetaVO().getAvatar()).apply(requestOptionsHave).into(ivHeadHave);
            tvNameHave.setText(goodsDetailBean.getUserMetaVO().getNickName());
            if (!TextUtils.isEmpty(goodsDetailBean.getUserMetaVO().getDuAddress())) {
                String contractAddressSub = goodsDetailBean.getUserMetaVO().getDuAddress();
                tvCastingHaveSign.setText(contractAddressSub.substring(0, 6) + "...." +
                        contractAddressSub.substring(contractAddressSub.length() - 4, contractAddressSub.length()));
            }
        } else {
            llHaveAuthor.setVisibility(View.GONE);

        }

        //数字藏品描述
        String description = goodsDetailBean.getDescription();
        if (!TextUtils.isEmpty(description)) {
            // Each text block is made visible only when its text is non-empty; an empty value
            // leaves that block's visibility unchanged.
            llDescription.setVisibility(View.VISIBLE);
            tvGoodsDescribe.setText(description);
        }

        //艺术家故事
        String story = goodsDetailBean.getStory();
        if (!TextUtils.isEmpty(story)) {
            llStory.setVisibility(View.VISIBLE);
            tvGoodsStory.setText(story);
        }

        //亮点
        String feature = goodsDetailBean.getFeature();
        if (!TextUtils.isEmpty(feature)) {
            llBrigtPoint.setVisibility(View.VISIBLE);
            tvGoodsBrightPoint.setText(feature);
        }


        // 售价
        if (goodsDetailBean.getPrice() > 0.00) {
            // The price is formatted to two decimals with Locale.US so the decimal mark is a dot,
            // grouped by FormatNumber, then changTVsize shrinks the decimals; the currency sign is
            // set at 0.53 size. E.g. 1234.5 becomes ¥1,234.50 with .50 small.
            tvGoodsPrice.setText(SpannableStringUtils.getBuilder("￥").setProportion(0.53f).setBold().append(changTVsize(FormatNumber(String.format(Locale.US, "%.2f", goodsDetailBean.getPrice())))).setProportion(1.0f).setBold().create());
        } else {
            // A zero or negative price shows a dash instead of a number.
            tvGoodsPrice.setText("¥ -");
        }


        //剩余数量
        int qantityLeft = goodsDetailBean.getQuantityRemain();
        int metaProductQuantity = goodsDetailBean.getMetaProductQuantity();

        // Stock shows the remaining count capped at the total and floored at 0: 120 left of 100
        // shows 100, -3 shows 0, and 40 shows 40.
        if (qantityLeft > metaProductQuantity) {
            tvGoodsPriceStart.setText("库存" + metaProductQuantity + "份");
        } else {
            if (qantityLeft < 0) {
                tvGoodsPriceStart.setText("库存0份");
            } else {
                tvGoodsPriceStart.setText("库存" + qantityLeft + "份");
            }

        }

        //是否显示立即购买
        int timeState = goodsDetailBean.getTimeState();//时间状态:1未开始,2进行中,3已结束
        int type = goodsDetailBean.getBuyType();//购买类型：1优先购价格，2优先抢价格，3公售价格
        isself = goodsDetailBean.isIsSelf();
        // 优先购
        if (type == 1) {
            // Not started: the countdown label is shown and the button is disabled, reading 下架 for
            // the owner. The span to the start is computed from the server's now time rather than
            // the device clock, and it runs only while the start is still ahead.
            if (timeState == 1) {
                //未开始
                tvProjectGoodsDwonTime.setVisibility(View.VISIBLE);
                if (isself) {
                    tvGoodsStatus.setText("下架");
                } else {
                    tvGoodsStatus.setText("未开始");
                }
                tvGoodsStatus.setEnabled(false);
                tvGoodsStatus.setTextColor(Color.parseColor("#CCCCCC"));
                tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r19_eeeeee);

                if (!TextUtils.isEmpty(goodsDetailBean.getStartTime())) {
                    long startTime = TimeUtils.string2Millis(goodsDetailBean.getStartTime());
                    long nowTime = TimeUtils.string2Millis(goodsDetailBean.getNowTime());
                    if (startTime > nowTime) {
                        // Code 1 picks this buy type's start text in getCountDownTime; codes 2 to
                        // 5 pick the others.
                        getCountDownTime((startTime - nowTime), 1);
                    }
                }
            } else if (timeState == 2) {
                //进行中
                if (!TextUtils.isEmpty(goodsDetailBean.getEndTime())) {
                    // Ongoing: the end countdown runs only while the end time is ahead, and the
                    // button itself comes from initBottom.
                    long endTime = TimeUtils.string2Millis(goodsDetailBean.getEndTime());
                    long nowTime = TimeUtils.string2Millis(goodsDetailBean.getNowTime());
                    if (endTime > nowTime) {
                        tvProjectGoodsDwonTime.setVisibility(View.VISIBLE);
                        getCountDownTime((endTime - nowTime), 2);
                    }
                }

                initBottom(goodsDetailBean);
            } else if (timeState == 3) {
                // Ended: the countdown gives way to the ended label and the button is disabled.
                tvProjectGoodsDwonTime.setVisibility(View.GONE);
                tvProjectGoodsDwonTimeEnd.setVisibility(View.VISIBLE);
                tvGoodsStatus.setText("已结束");
                tvGoodsStatus.setEnabled(false);
                tvGoodsStatus.setTextColor(Color.parseColor("#CCCCCC"));
                tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r19_eeeeee);
            }

            //优先抢
        } else if (type == 2) {
            // Same layout as buy type 1, with countdown codes 3 and 4; here the countdown label is
            // shown for the ongoing state even when no end countdown starts.
            if (timeState == 1) {
                //未开始
                tvProjectGoodsDwonTime.setVisibility(View.VISIBLE);
                if (isself) {
                    tvGoodsStatus.setText("下架");
                } else {
                    tvGoodsStatus.setText("未开始");
                }
                tvGoodsStatus.setEnabled(false);
                tvGoodsStatus.setTextColor(Color.parseColor("#CCCCCC"));
                tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r19_eeeeee);

                if (!TextUtils.isEmpty(goodsDetailBean.getStartTime())) {
                    long startTime = TimeUtils.string2Millis(goodsDetailBean.getStartTime());
                    long nowTime = TimeUtils.string2Millis(goodsDetailBean.getNowTime());
                    if (startTime > nowTime) {
                        getCountDownTime((startTime - nowTime), 3);
                    }
                }
            } else if (timeState == 2) {
                //进行中
                tvProjectGoodsDwonTime.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(goodsDetailBean.getEndTime())) {
                    long endTime = TimeUtils.string2Millis(goodsDetailBean.getEndTime());
                    long nowTime = TimeUtils.string2Millis(goodsDetailBean.getNowTime());
                    if (endTime > nowTime) {
                        getCountDownTime((endTime - nowTime), 4);
                    }
                }
                initBottom(goodsDetailBean);
            } else if (timeState == 3) {
                tvProjectGoodsDwonTime.setVisibility(View.GONE);
                tvProjectGoodsDwonTimeEnd.setVisibility(View.VISIBLE);
                tvGoodsStatus.setText("已结束");
                tvGoodsStatus.setEnabled(false);
                tvGoodsStatus.setTextColor(Color.parseColor("#CCCCCC"));
                tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r19_eeeeee);
            }

            //公售
        } else if (type == 3) {
            // Public sale: the start countdown uses code 5, the ongoing state hides the countdown
            // and goes straight to initBottom, and timeState 3 changes nothing here.
            if (timeState == 1) {
                //未开始
                tvProjectGoodsDwonTime.setVisibility(View.VISIBLE);

                if (isself) {
                    tvGoodsStatus.setText("下架");
                } else {
                    tvGoodsStatus.setText("未开始");
                }
                tvGoodsStatus.setEnabled(false);
                tvGoodsStatus.setTextColor(Color.parseColor("#CCCCCC"));
                tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r19_eeeeee);
                if (!TextUtils.isEmpty(goodsDetailBean.getStartTime())) {
                    long startTime = TimeUtils.string2Millis(goodsDetailBean.getStartTime());
                    long nowTime = TimeUtils.string2Millis(goodsDetailBean.getNowTime());
                    if (startTime > nowTime) {
                        getCountDownTime((startTime - nowTime), 5);
                    }
                }
            } else if (timeState == 2) {
                //进行中
                tvProjectGoodsDwonTime.setVisibility(View.GONE);
                initBottom(goodsDetailBean);
            }
        } else {
            // Buy types other than 1 to 3 skip the timing rules and go straight to the stock and
            // state rules.
            initBottom(goodsDetailBean);
        }

    }

    /**
     * Sets the action button from sale state, stock and ownership. State 2 shows a disabled
     * delisted label; state 1 offers delisting to the owner or buying to others, or a disabled
     * label when nothing remains. Other states leave the button unchanged.
     */
    private void initBottom(GoodsDetailBean goodsDetailBean) {
        isself = goodsDetailBean.isIsSelf();
        int qantityLeft = goodsDetailBean.getQuantityRemain();
        status = goodsDetailBean.getState();
        if (status == 2) {
            tvGoodsStatus.setText("已下架");
            tvGoodsStatus.setEnabled(false);
            tvGoodsStatus.setTextColor(Color.parseColor("#CCCCCC"));
            tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r19_eeeeee);
            return;
        } else if (status == 1) {
            //剩余数量
            if (qantityLeft > 0) {
                //已经售卖 还有剩余数量可以购买，
                if (isself) {

                    // For the owner, type 1 items get a disabled delist button; other types open
                    // the delist confirmation, whose confirm sends soldOut with the bean id.
                    if (goodsDetailBean.getType() == 1) {
                        tvGoodsStatus.setText("下架");
                        tvGoodsStatus.setEnabled(false);
                        tvGoodsStatus.setTextColor(Color.parseColor("#CCCCCC"));
                        tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r19_eeeeee);
                    } else {
                        tvGoodsStatus.setText("下架");
                        tvGoodsStatus.setEnabled(true);
                        tvGoodsStatus.setTextColor(Color.parseColor("#ffffff"));
                        tvGoodsStatus.setBackgroundResource(R.drawable.shape_rect_1677ff_r18);
                        tvGoodsStatus.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // 弹窗下架出售
                                showDialog("下架藏品", "你确定要下架该藏品吗？", "取消", "确认", goodsDetailBean.getId(), 1);

                            }
                        });
                    }

                } else {
                    // 购买
                    tvGoodsStatus.setText("立即购买");
                    tvGoodsStatus.setEnabled(true);
                    tvGoodsStatus.setTextColor(Color.parseColor("#ffffff"));
                    tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r18_e31629);

                    // Buy flow: with no token it opens login; a loaded, real-name-verified profile
                    // asks the presenter for codeReg, whose callback opens the order screen;
                    // unverified users go to certification. With no profile yet the tap does
                    // nothing.
                    tvGoodsStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (TextUtils.isEmpty(token)) {
                                startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                            } else {
                                if (personInfoBean != null) {
                                    if (personInfoBean.isIsRealInfo()) {
                                        mPresenter.codeReg(goodsDetailBeans.getId()+"");
                                    } else {
                                        ToastUtils.showShortToast("您当前未认证，请先进行实名认证");
                                        start2Activity(CertificationActivity.class);

                                    }

                                }
                            }
                        }
                    });
                }

            } else {
                // No stock left: buyState 2 keeps the buy label but disabled, and any other value
                // reads sold out.
                if (goodsDetailBean.getBuyState() == 2) {
                    tvGoodsStatus.setText("立即购买");
                    tvGoodsStatus.setEnabled(false);
                    tvGoodsStatus.setTextColor(Color.parseColor("#CCCCCC"));
                    tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r19_eeeeee);
                } else {
                    tvGoodsStatus.setText("已售罄");
                    tvGoodsStatus.setEnabled(false);
                    tvGoodsStatus.setTextColor(Color.parseColor("#CCCCCC"));
                    tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r19_eeeeee);
                }
            }
        }

    }


    /**
     * Owned-item mode. Besides the shared blocks it binds the player for audio or video, shows the
     * highest bid as the price, and builds listing controls: blind-box items, productType 6, get
     * list and open buttons, and the rest get a single list or airdrop button.
     */
    @Override
    public void getMetaProductDetail(GoodsDetailBean goodsDetailBean) {

        goodsDetailBeans = goodsDetailBean;
        mPresenter.listChainRecord(goodsDetailBeans.getMetaProductId());
        Glide.with(this).load(goodsDetailBean.getImage()).into(ivTopMain);
        tvTitle.setText(goodsDetailBean.getMateProductName());
        if (goodsDetailBean.getThematicActivityId() > 0) {
            ivProjectLogo.setVisibility(View.VISIBLE);
        } else {
            ivProjectLogo.setVisibility(View.GONE);
        }

        //  source 2 是音频 3视频
        if (goodsDetailBean.getSourceFileType() == 2) {
            // Audio and video both swap the still image for the player, bound to the source URL
            // with the cover image as its thumbnail; an empty source URL leaves the player unbound
            // but visible.
            ivAudioVideoLogo.setBackgroundResource(R.mipmap.icon_audio_logo);
            ivTopMain.setVisibility(View.GONE);
            flVideoLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(goodsDetailBean.getSourceFile())) {
                videoPlayerView.bind(goodsDetailBean.getSourceFile(), "");
               Glide.with(context).load(goodsDetailBean.getImage()).into(videoPlayerView.getThumbImageView());
            }
        } else if (goodsDetailBean.getSourceFileType() == 3) {
            ivAudioVideoLogo.setBackgroundResource(R.mipmap.icon_video_logo);
            ivTopMain.setVisibility(View.GONE);
            flVideoLayout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(goodsDetailBean.getSourceFile())) {
                videoPlayerView.bind(goodsDetailBean.getSourceFile(), "");
                Glide.with(context).load(goodsDetailBean.getImage()).into(videoPlayerView.getThumbImageView());
            }

        } else {
            // Other source types hide the badge and load the still image again.
            ivAudioVideoLogo.setVisibility(View.GONE);
            Glide.with(this).load(goodsDetailBean.getImage()).into(ivTopMain);
        }

        Glide.with(this).load(goodsDetailBean.getProductLevelIcon()).into(ivLevelLogo);

        int castCount = goodsDetailBean.getMetaProductQuantity();
        tvCastingCount.setText("铸造总量" + castCount + "份");
        tvAlbumName.setText(goodsDetailBean.getAlbumName());
        if (!TextUtils.isEmpty(goodsDetailBean.getContractAddress())) {
            String contractAddressSub = goodsDetailBean.getContractAddress();
            tvContractAddress.setText(contractAddressSub.substring(0, 6) + "...." +
                    contractAddressSub.substring(contractAddressSub.length() - 4, contractAddressSub.length()));
        }
        tvTokenId.setText(goodsDetailBean.getTokenId());
        tvContractCommon.setText(goodsDetailBean.getContractType());

        if (goodsDetailBean.getProductTag() == 1) {
            tvInterestsType.setText("版权品");
            tvCollection.setVisibility(View.GONE);
            tvCopyright.setVisibility(View.VISIBLE);
        } else if (goodsDetailBean.getProductTag() == 2) {
            tvInterestsType.setText("收藏品");
            tvCollection.setVisibility(View.VISIBLE);
            tvCopyright.setVisibility(View.GONE);
        }


        //铸造者
        RequestOptions requestOptionsHead = new RequestOptions()
                .placeholder(R.mipmap.icon_head_default)
                .error(R.mipmap.icon_head_default)
                .placeholder(ivHeadAuthor.getDrawable())
                .dontAnimate()
                .transforms(new GlideCircleTransform(ContextUtils.getContext()));
        Glide.with(this).load(goodsDetailBean.getCreateUserMetaVO().getAvatar()).apply(requestOptionsHead).into(ivHeadAuthor);
        tvNameAuthor.setText(goodsDetailBean.getCreateUserMetaVO().getNickName());

        if (!TextUtils.isEmpty(goodsDetailBean.getCreateUserMetaVO().getDuAddress())) {
            String contractAddressSub = goodsDetailBean.getCreateUserMetaVO().getDuAddress();
            tvCastingAuthorSign.setText(contractAddressSub.substring(0, 6) + "...." +
                    contractAddressSub.substring(contractAddressSub.length() - 4, contractAddressSub.length()));
        }


        //版权方
        if (goodsDetailBean.getType() == 2) {
            llHaveAuthor.setVisibility(View.VISIBLE);
            RequestOptions requestOptionsHave = new RequestOptions()
                    .placeholder(R.mipmap.icon_head_default)
                    .error(R.mipmap.icon_head_default)
                    .placeholder(ivHeadHave.getDrawable())
                    .dontAnimate()
                    .transforms(new GlideCircleTransform(ContextUtils.getContext()));

            Glide.with(this).load(goodsDetailBean.getUserMetaVO().getAvatar()).apply(requestOptionsHave).into(ivHeadHave);
            tvNameHave.setText(goodsDetailBean.getUserMetaVO().getNickName());
            if (!TextUtils.isEmpty(goodsDetailBean.getUserMetaVO().getDuAddress())) {
                String contractAddressSub = goodsDetailBean.getUserMetaVO().getDuAddress();
                tvCastingHaveSign.setText(contractAddressSub.substring(0, 6) + "...." +
                        contractAddressSub.substring(contractAddressSub.length() - 4, contractAddressSub.length()));
            }
        } else {
            llHaveAuthor.setVisibility(View.GONE);

        }


        //数字藏品描述
        String description = goodsDetailBean.getDescription();
        if (!TextUtils.isEmpty(description)) {
            llDescription.setVisibility(View.VISIBLE);
            tvGoodsDescribe.setText(description);
        }

        //艺术家故事
        String story = goodsDetailBean.getStory();
        if (!TextUtils.isEmpty(story)) {
            llStory.setVisibility(View.VISIBLE);
            tvGoodsStory.setText(story);
        }

        //亮点
        String feature = goodsDetailBean.getFeature();
        if (!TextUtils.isEmpty(feature)) {
            llBrigtPoint.setVisibility(View.VISIBLE);
            tvGoodsBrightPoint.setText(feature);
        }


        // 售价
        if (goodsDetailBean.getHighPrice() > 0.00) {
            // Same price formatting as store mode, applied to the highest bid instead of the sale
            // price.
            tvGoodsPrice.setText(SpannableStringUtils.getBuilder("￥").setProportion(0.53f).setBold().append(changTVsize(FormatNumber(String.format(Locale.US, "%.2f", goodsDetailBean.getHighPrice())))).setProportion(1.0f).setBold().create());
        } else {
            tvGoodsPrice.setText("¥ -");
        }


        //剩余数量
        int qantityLeft = goodsDetailBean.getQuantityRemain();

        // The stock label is reused as a caption for the price, and the listable count goes to its
        // own label.
        tvGoodsPriceStart.setText("最高买入价");
        isself = goodsDetailBean.isIsSelf();
        tvGoodsHaveCount.setVisibility(View.VISIBLE);
        tvGoodsHaveCount.setText("可上架" + qantityLeft);

        //盲盒作品
        if (goodsDetailBean.getProductType() == 6) {
            // Blind box: the single button gives way to the list and open pair, and the count
            // moves to the label beside them.
            tvGoodsStatus.setVisibility(View.GONE);
            rlBox.setVisibility(View.VISIBLE);
            tvGoodsHaveCount.setVisibility(View.GONE);
            tvGoodsHaveCount2.setVisibility(View.VISIBLE);
            tvGoodsHaveCount2.setText("可上架" + qantityLeft);

            // Both box buttons are enabled only while quantity minus quantityOnline is positive,
            // e.g. 5 owned with 3 online leaves 2 and enables them, while 3 of 3 disables both.
            if ((goodsDetailBean.getQuantity() - goodsDetailBean.getQuantityOnline()) > 0) {
                tvUpBox.setEnabled(true);
                tvUpBox.setBackgroundResource(R.drawable.shape_rect_right_1677ff_r18);
                tvUpBox.setTextColor(Color.parseColor("#ffffff"));

                tvOpenBox.setEnabled(true);
                tvOpenBox.setBackgroundResource(R.drawable.shape_rect_left_1677ff_r18);
                tvOpenBox.setTextColor(Color.parseColor("#1677ff"));

                // Listing needs wallet C with bind status 2 and the stored is_set_pwd flag equal
                // to "1"; a missing password opens the set-password prompt, type 3, and a missing
                // binding opens the bind prompt, type 2.
                tvUpBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //上架盲盒
                        if (realAuthAndBindBean.getWalletC() != null && realAuthAndBindBean.getWalletC().getBindStatus() == 2) {
                            String other = (String) MMKVUtils.get("is_set_pwd", "", false);
                            if (!"1".equals(other)) {
                                showDialog("未设置交易密码", "请先设置交易密码，才能继续操作", "取消", "去设置", 0, 3);
                                return;
                            }
                            // The dialog starts from the remaining quantity; confirming there
                            // opens EnterShelvesActivity.
                            showSaleDialog("上架", goodsDetailBean.getQuantityRemain(), "取消", "确认");
                        } else {
                            showDialog("银行卡未绑定", "您的账户C当前未绑定银行卡，请先绑定后再操作。", "取消", "去绑定", 0, 2);
                        }
                    }
                });

                // Opening asks for confirmation first; the confirm button calls openBlindBox with
                // this bean's id.
                tvOpenBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showBoxDialog("拆开盲盒", "您确定拆开盲盒吗？", "取消", "确定", goodsDetailBean);
                    }
                });

            } else {
                tvUpBox.setBackgroundResource(R.drawable.shape_rect_right_1677ff_r18_un);
                tvUpBox.setEnabled(false);

                tvOpenBox.setBackgroundResource(R.drawable.shape_rect_left_1677ff_r18_un);
                tvOpenBox.setEnabled(false);
                tvOpenBox.setTextColor(Color.parseColor("#cccccc"));
                tvUpBox.setTextColor(Color.parseColor("#cccccc"));

            }

            // The owner flag hides the box row and its count after they were set up above,
            // whatever the stock.
            if (goodsDetailBean.isIsSelf()) {
                rlBox.setVisibility(View.GONE);
                tvGoodsHaveCount2.setVisibility(View.GONE);

            }

        } else {
            // Non-box items show the single button and the first count label and hide the box row
            // and its count.
            tvGoodsStatus.setVisibility(View.VISIBLE);
            rlBox.setVisibility(View.GONE);
            tvGoodsHaveCount.setVisibility(View.VISIBLE);
            tvGoodsHaveCount2.setVisibility(View.GONE);
            tvGoodsHaveCount.setText("可上架" + qantityLeft);

            if (qantityLeft > 0) {
                tvGoodsStatus.setVisibility(View.VISIBLE);
                rlBox.setVisibility(View.GONE);

                // Own productType 4 items get an airdrop button that only points the user to the
                // PC side; other listable items get the list button with the same wallet and
                // password checks as the box.
                if (goodsDetailBean.getProductType() == 4 && isself) {
                    tvGoodsStatus.setText("空投");
                    tvGoodsStatus.setEnabled(true);
                    tvGoodsStatus.setTextColor(Color.parseColor("#ffffff"));
                    tvGoodsStatus.setBackgroundResource(R.drawable.shape_rect_e31629_r19);

                    tvGoodsStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //空投类型在PC端处理
                            ToastUtils.showLongToast("请前往PC端操作空投");
                        }
                    });
                } else {
                    tvGoodsStatus.setText("上架");
                    tvGoodsStatus.setEnabled(true);
                    tvGoodsStatus.setTextColor(Color.parseColor("#ffffff"));
                    tvGoodsStatus.setBackgroundResource(R.drawable.shape_rect_1677ff_r18);

                    tvGoodsStatus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //上架
                            if (realAuthAndBindBean.getWalletC() != null && realAuthAndBindBean.getWalletC().getBindStatus() == 2) {
                                String other = (String) MMKVUtils.get("is_set_pwd", "", false);
                                if (!"1".equals(other)) {
                                    showDialog("未设置交易密码", "请先设置交易密码，才能继续操作", "取消", "去设置", 0, 3);
                                    return;
                                }
                                showSaleDialog("上架", goodsDetailBean.getQuantityRemain(), "取消", "确认");
                            } else {
                                showDialog("银行卡未绑定", "您的账户C当前未绑定银行卡，请先绑定后再操作。", "取消", "去绑定", 0, 2);
                            }
                        }
                    });

                }

            } else {

                // With nothing listable the same label is chosen, but the button is disabled and
                // greyed.
                if (goodsDetailBean.getProductType() == 4 && isself) {
                    tvGoodsStatus.setText("空投");
                } else {
                    tvGoodsStatus.setText("上架");
                }
                tvGoodsStatus.setEnabled(false);
                tvGoodsStatus.setTextColor(Color.parseColor("#CCCCCC"));
                tvGoodsStatus.setBackgroundResource(R.drawable.shape_btn_r19_eeeeee);

            }

        }

    }


    /**
     * Merged-item mode: it fills only the header, creator and text blocks, takes the total from
     * getQuantity, and hides the owner row, purchase notes and bottom bar, so no action button
     * appears.
     */
    @Override
    public void productDetail(GoodsDetailBean goodsDetailBean) {
        goodsDetailBeans = goodsDetailBean;
        mPresenter.listChainRecord(goodsDetailBeans.getMetaProductId());
        tvTitle.setText(goodsDetailBean.getMateProductName());
        Glide.with(this).load(goodsDetailBean.getImage()).into(ivTopMain);

        if (goodsDetailBean.getThematicActivityId() > 0) {
            ivProjectLogo.setVisibility(View.VISIBLE);
        } else {
            ivProjectLogo.setVisibility(View.GONE);
        }

        //  source 2 是音频 3视频
        if (goodsDetailBean.getSourceFileType() == 2) {
            ivAudioVideoLogo.setBackgroundResource(R.mipmap.icon_audio_logo);

        } else if (goodsDetailBean.getSourceFileType() == 3) {
            ivAudioVideoLogo.setBackgroundResource(R.mipmap.icon_video_logo);

        } else {
            ivAudioVideoLogo.setVisibility(View.GONE);

        }

        Glide.with(this).load(goodsDetailBean.getProductLevelIcon()).into(ivLevelLogo);
        tvCastingCount.setText("铸造总量" + goodsDetailBean.getQuantity() + "份");
        tvAlbumName.setText(goodsDetailBean.getAlbumName());
        if (!TextUtils.isEmpty(goodsDetailBean.getContractAddress())) {
            String contractAddressSub = goodsDetailBean.getContractAddress();
            tvContractAddress.setText(contractAddressSub.substring(0, 6) + "...." +
                    contractAddressSub.substring(contractAddressSub.length() - 4, contractAddressSub.length()));
        }
        tvTokenId.setText(goodsDetailBean.getTokenId());
        tvContractCommon.setText(goodsDetailBean.getContractType());

        if (goodsDetailBean.getProductTag() == 1) {
            tvInterestsType.setText("版权品");
            tvCollection.setVisibility(View.GONE);
            tvCopyright.setVisibility(View.VISIBLE);
        } else if (goodsDetailBean.getProductTag() == 2) {
            tvInterestsType.setText("收藏品");
            tvCollection.setVisibility(View.VISIBLE);
            tvCopyright.setVisibility(View.GONE);
        }


        //铸造者
        RequestOptions requestOptionsHead = new RequestOptions()
                .placeholder(R.mipmap.icon_head_default)
                .error(R.mipmap.icon_head_default)
                .placeholder(ivHeadAuthor.getDrawable())
                .dontAnimate()
                .transforms(new GlideCircleTransform(ContextUtils.getContext()));
        Glide.with(this).load(goodsDetailBean.getCreateUserMetaVO().getAvatar()).apply(requestOptionsHead).into(ivHeadAuthor);
        tvNameAuthor.setText(goodsDetailBean.getCreateUserMetaVO().getNickName());
        if (!TextUtils.isEmpty(goodsDetailBean.getCreateUserMetaVO().getDuAddress())) {
            String contractAddressSub = goodsDetailBean.getCreateUserMetaVO().getDuAddress();
            tvCastingAuthorSign.setText(contractAddressSub.substring(0, 6) + "...." +
                    contractAddressSub.substring(contractAddressSub.length() - 4, contractAddressSub.length()));
        }


        //版权方
        llHaveAuthor.setVisibility(View.GONE);


        //数字藏品描述
        String description = goodsDetailBean.getDescription();
        if (!TextUtils.isEmpty(description)) {
            llDescription.setVisibility(View.VISIBLE);
            tvGoodsDescribe.setText(description);
        }

        //艺术家故事
        String story = goodsDetailBean.getStory();
        if (!TextUtils.isEmpty(story)) {
            llStory.setVisibility(View.VISIBLE);
            tvGoodsStory.setText(story);
        }

        //亮点
        String feature = goodsDetailBean.getFeature();
        if (!TextUtils.isEmpty(feature)) {
            llBrigtPoint.setVisibility(View.VISIBLE);
            tvGoodsBrightPoint.setText(feature);
        }


        llBuyDescribe.setVisibility(View.GONE);
        llBottom.setVisibility(View.GONE);
    }


    /**
     * Listing dialog seeded with the count the user may list. On confirm it passes the chosen
     * count, parsed from the dialog's text so it must be an integer, plus the item id, the entered
     * price and the user id to EnterShelvesActivity.
     */
    private void showSaleDialog(String title, int qantityLeft, String left, String right) {

        DialogGoodsShelves dialogGoodsSale = new DialogGoodsShelves(mBaseActivityContext);
        dialogGoodsSale.setTitleView(title);
        dialogGoodsSale.setTvcount(qantityLeft);
        dialogGoodsSale.setListenerButton(left, right, new DialogGoodsShelves.OnItemClickListener() {

            @Override
            public void onLeftOnClick() {
                dialogGoodsSale.dismiss();
            }

            @Override
            public void onRightOnClick(String tvShelves, String et) {
                dialogGoodsSale.dismiss();
                Intent intent = new Intent();
                intent.putExtra("count", Integer.parseInt(tvShelves));
                intent.putExtra("id", goodsDetailBeans.getId());
                intent.putExtra("price", et);
                intent.putExtra("userId", Integer.parseInt(userId));
                intent.setClass(GoodsDetailsActivity.this, EnterShelvesActivity.class);
                startActivity(intent);

            }

            @Override
            public void closeDialog() {
                dialogGoodsSale.dismiss();
            }

        });

        dialogGoodsSale.show();


    }

    /**
     * Confirmation for opening a blind box; the presenter call is made before dismissing, and
     * openBlindBox receives the result.
     */
    private void showBoxDialog(String title, String message, String left, String right, GoodsDetailBean goodsDetailBean) {

        DialogCommon dialogCommon = new DialogCommon(this);
        dialogCommon.setTitleView(title);
        dialogCommon.setMessageView(message);
        dialogCommon.setMessageGravity();
        dialogCommon.setListenerButton(left, right, new DialogCommon.OnItemClickListener() {

            @Override
            public void onLeftOnClick() {
                dialogCommon.dismiss();
            }

            @Override
            public void onRightOnClick() {
                mPresenter.openBlindBox(goodsDetailBean.getId());
                dialogCommon.dismiss();
            }

            @Override
            public void closeDialog() {
                dialogCommon.dismiss();
            }

        });

        dialogCommon.show();
    }


    /**
     * Stores the profile that the buy handler checks for real-name status.
     */
    @Override
    public void main(PersonInfoBean personInfoBean) {
        this.personInfoBean = personInfoBean;

    }

    /**
     * Listing result callback: opens the result screen tagged shelves.
     */
    @Override
    public void putAwayToShop(Object o) {
        Intent intent = new Intent(ContextUtils.getContext(), WithdrawalResultActivity.class);
        intent.putExtra("from", "shelves");
        startActivity(intent);
    }

    /**
     * Delist result callback: opens the same result screen tagged soldOut.
     */
    @Override
    public void soldOut(Object o) {
        Intent intent = new Intent(ContextUtils.getContext(), WithdrawalResultActivity.class);
        intent.putExtra("from", "soldOut");
        startActivity(intent);

    }

    @Override
    public void initTitle(ImageView view, TextView view1, TextView view2, TextView view3, ImageView view4,
            Toolbar toolbar) {

    }


    @Override
    public void onLoadData(Object o) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onNetError(String msg) {

    }


    /**
     * Shows the chain-record block with the reported total and a vertical list of the returned
     * rows; a null or empty list leaves the block as it was. The label uses getCount(), not the
     * list size, and each call sets a new adapter and layout manager.
     */
    @Override
    public void listChainRecord(ChainRecordBean chainRecordBean) {
        chainRecordList = chainRecordBean.getData();
        if (chainRecordList != null && chainRecordList.size() > 0) {
            llChain.setVisibility(View.VISIBLE);
            tvBlockChainCount.setText(chainRecordBean.getCount() + "条");
            goodsDetailsBlockRecAdapter = new GoodsDetailsBlockRecAdapter(R.layout.item_goods_details_block_chain_record, chainRecordList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
            rvBlockChain.setLayoutManager(linearLayoutManager);
            rvBlockChain.setAdapter(goodsDetailsBlockRecAdapter);
        }
    }

    /**
     * Order precheck passed: the detail bean is saved in DataHolder under goodsDetailBean and
     * CommitOrderActivity is opened; the VerifyBean itself is not read.
     */
    @Override
    public void codeReg(VerifyBean data) {

        DataHolder.getInstance().save("goodsDetailBean",goodsDetailBeans);

        Intent intent = new Intent(getApplicationContext(), CommitOrderActivity.class);
        startActivity(intent);
    }

    /**
     * Caches the withdrawable amount under wallet_account_b for other screens; nothing in this
     * class reads it back.
     */
    @Override
    public void getCanWithdrawAmount(String data) {
        MMKVUtils.put("wallet_account_b", data, false);
    }

    /**
     * Replaces the empty default bean with the server's auth and binding state.
     */
    @Override
    public void getRealAuthAndBindAccount(RealAuthAndBindBean data) {
        realAuthAndBindBean = data;
    }

    /**
     * Shrinks everything from the first dot to the end to 0.53 size, so in 1,234.50 only .50 is
     * small; text without a dot is returned unstyled.
     */
    public static SpannableString changTVsize(String text) {
        SpannableString spannableString = new SpannableString(text);
        if (text.contains(".")) {
            spannableString.setSpan(new RelativeSizeSpan(0.53f), text.indexOf("."), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }


    /**
     * 倒计时，按剩余天、时、分、秒显示
     *
     * @param time 剩余毫秒数
     * @param type 倒计时文案类型
     */
    private void getCountDownTime(long time, int type) {


        // Ticks every 1000 ms from the remaining time. Only the newest timer is kept in the field,
        // so any earlier one is cancelled here first, or two countdowns would write to
        // the same text view.
        if (timer != null) {
            timer.cancel();
        }
        // Counts down the full span in 1000 ms steps; the anonymous timer is reached only through
        // the field, which onFinish also uses.
        timer = new CountDownTimer(time, 1000) {
            // Splits the remaining ms into day, hour, minute and second: 90061000 ms gives 1 day
            // of 86400000, then 3661000 left gives 1 hour, 61000 gives 1 minute and 1000 gives 1
            // second, shown as 01天01时01分01秒.
            @Override
            public void onTick(long l) {
                //天
                long day = l / (3600 * 24 * 1000);
                //小时
                long hour = (l - day * (3600 * 24 * 1000)) / (3600 * 1000);
                //分钟
                long min = (l - day * (3600 * 24 * 1000) - hour * (3600 * 1000)) / (60 * 1000);
                //秒
                long seconds = (l - day * (3600 * 24 * 1000) - hour * (3600 * 1000) - min * (60 * 1000)) / 1000;

                // The type code only picks the prefix text: 1 and 2 for the start and end of the
                // first buy type, 3 and 4 for the second, and 5 for the public sale start.
                if (type == 1) {
                    tvProjectGoodsDwonTime.setText("优先购活动开始倒计时  " + getTv(day) + "天" + getTv(hour) + "时" + getTv(min) + "分" + getTv(seconds) + "秒");
                } else if (type == 2) {
                    tvProjectGoodsDwonTime.setText("优先购活动结束倒计时  " + getTv(day) + "天" + getTv(hour) + "时" + getTv(min) + "分" + getTv(seconds) + "秒");
                } else if (type == 3) {
                    tvProjectGoodsDwonTime.setText("优先抢活动开始倒计时  " + getTv(day) + "天" + getTv(hour) + "时" + getTv(min) + "分" + getTv(seconds) + "秒");
                } else if (type == 4) {
                    tvProjectGoodsDwonTime.setText("优先抢活动结束倒计时  " + getTv(day) + "天" + getTv(hour) + "时" + getTv(min) + "分" + getTv(seconds) + "秒");
                } else if (type == 5) {
                    tvProjectGoodsDwonTime.setText("公售倒计时  " + getTv(day) + "天" + getTv(hour) + "时" + getTv(min) + "分" + getTv(seconds) + "秒");
                }

            }

            // On expiry the store detail is requested again, which recomputes timeState and may
            // start the next countdown, e.g. the end countdown after the start one.
            @Override
            public void onFinish() {
                timer.cancel();
                mPresenter.getShopProductDetail(productId,context);
            }
        };

        timer.start();
    }

    /**
     * 倒计时补0
     *
     * @param value
     * @return
     */

    private String getTv(long value) {
        // Pads to two digits: 5 becomes 05 and 12 stays 12; values of 100 or more keep all their
        // digits.
        return value >= 10 ? value + "" : "0" + value;
    }


    /**
     * The hardware back key follows the same backMain rule as the back icon, then still passes the
     * event on to the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            if (!TextUtils.isEmpty(getIntent().getStringExtra("back")) && "backMain".equals(getIntent().getStringExtra("back"))) {
                start2Activity(MainActivity.class);
            } else {
                finish();
            }

        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 判断微信是否支持微信分享
     */
    public boolean checkVersionValid(Context context) {
        // True when the installed chat app reports a support level at or above the fixed
        // threshold.
        int wXSupportApi = api.getWXAppSupportAPI();
        return wXSupportApi >= 654314752 ? true : false;
    }

    /**
     * 判断系统版本是否不低于 Android N，从 N 开始文件需转为 content uri
     */
    public boolean checkAndroidNotBelowN() {
        return Build.VERSION.SDK_INT >= 24;
    }

    /**
     * Wraps an existing file in a FileProvider content URI under the app's authority and grants
     * the chat app's package read access to it; returns null when the file is null or absent.
     */
    public String getFileUri(Context context, File file) {
        if (file != null) {
            if (file.exists()) {
                Uri uri = FileProvider.getUriForFile(context, "com.telnolio.caofangge", file);
                //设置微信获取权限
                context.grantUriPermission("com.tencent.mm", uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
                return uri.toString();
            }
        }
        return null;
    }

    /**
     * Draws the view into a new ARGB_8888 bitmap of its current size over a white background, for
     * use as the share thumbnail; the view is laid out at 0,0 with that size before drawing.
     */
    private Bitmap loadBitmapFromView(View v) {
        int w = v.getWidth();
        int h = v.getHeight();

        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        c.drawColor(Color.WHITE);
        /** 如果不设置canvas画布为白色，则生成透明 */

        v.layout(0, 0, w, h);
        v.draw(c);

        return bmp;
    }
    /**
     * Builds text with an image in front: the placeholder word before the text is covered by a
     * centred image span, and the drawable gets its intrinsic bounds because the span measures
     * from them.
     */
    public static CharSequence set_img(Context context, String text, int id) {
        Drawable drawable = context.getResources().getDrawable(id);
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        //创建SpannableString对象
        SpannableString spannableString = new SpannableString("tidai " + text.toString());
        //创建ImageSpan对象
        CenterImageSpan span = new CenterImageSpan(drawable);
        //用ImageSpan对象替换了 tidai 所包括的文字
        spannableString.setSpan(span, 0, "tidai".length(), 1);
        return spannableString;
    }


    /**
     * 通用确认弹窗：1 下架藏品，2 去认证，3 设置交易密码
     *
     * @param title
     * @param message
     * @param left
     * @param right
     * @param id
     * @param type
     */
    private void showDialog(String title, String message, String left, String right, int id, int type) {

        DialogCommon dialogCommon = new DialogCommon(this);
        dialogCommon.setTitleView(title);
        dialogCommon.setMessageView(message);
        dialogCommon.setMessageGravity();
        dialogCommon.setListenerButton(left, right, new DialogCommon.OnItemClickListener() {

            @Override
            public void onLeftOnClick() {
                dialogCommon.dismiss();
            }

            @Override
            public void onRightOnClick() {
                // Dismisses first, then acts by type: 1 asks the presenter to delist the given id,
                // 2 opens certification and 3 opens password setup; the id is used only for type
                // 1.
                dialogCommon.dismiss();
                if (type == 1) {
                    mPresenter.soldOut(id);
                } else if (type == 2) {
                    //银行卡绑定
                    start2Activity(CertificationActivity.class);
                } else if (type == 3) {
                    //交易密码
                    start2Activity(SetPwdActivity.class);
                }

            }

            @Override
            public void closeDialog() {
                dialogCommon.dismiss();
            }

        });

        dialogCommon.show();

    }


    /**
     * Stops the countdown so its ticks and the onFinish reload cannot run after the screen is
     * gone, and releases the shared player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (timer != null) {
            timer.cancel();
        }
        PlayerManager.getInstance().release();
    }

    /**
     * Groups digits by thousands: it reverses the string and puts a comma after each run of three
     * digits that another digit follows. For 1234567.89 the reversed text is 98.7654321; the two
     * fraction digits form no group, 765 and 432 get commas, giving 98.765,432,1, which reversed
     * is 1,234,567.89.
     */
    public static String FormatNumber(String number) {
        StringBuffer sb = new StringBuffer(number);
        StringBuffer sbr = sb.reverse();
        Pattern pattern = Pattern.compile("(\\d{3})(?=\\d)");
        Matcher matcher = pattern.matcher(sbr.toString());
        String str = matcher.replaceAll("$1,");
        return new StringBuffer(str).reverse().toString();
    }

    /**
     * Blind box opened: passes the result's name, price and image to BlindBoxActivity with path 2,
     * then finishes this screen; a null result does nothing.
     */
    @Override
    public void openBlindBox(BlindBoxBean blindBoxBean) {
        if (blindBoxBean != null) {
            Intent intent = new Intent(ContextUtils.getContext(), BlindBoxActivity.class);
            intent.putExtra("BlindBoxName", blindBoxBean.getMetaProductName());
            intent.putExtra("BlindBoxPrice", blindBoxBean.getPrice());
            intent.putExtra("BlindBoxPic", blindBoxBean.getMetaProductImg());
            intent.putExtra("path", 2);
            startActivity(intent);
            // Closing the detail here means back from the box screen does not return to this
            // screen.
            finish();
        }
    }

}
