/*
 * Binds GoodsDetailsActivity's views to its fields in the way ButterKnife generates bindings. The
 * constructor looks up each id once in a source view, casts the view to the field's declared type
 * and stores it on the activity. It also wires nine views to the activity's single onClick(View)
 * and keeps its own references to those nine views, so unbind can later detach their listeners.
 * unbind clears every field the constructor set and may run only once. After it runs, code that
 * reads the activity's bound fields sees null.
 */
package com.telnolio.caofangge.goods;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.ittiger.player.VideoPlayerView;

import com.telnolio.caofangge.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Each instance serves one activity. Through the Unbinder interface, the activity can release the
 * bindings without knowing this class's fields.
 */
public class GoodsDetailsActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is set in the constructor and nulled by unbind, and that null
     * is what makes a second unbind call fail.
     */
    private GoodsDetailsActivity target;

    /**
     * The nine clickable views are kept here, apart from the activity's fields. Three of them
     * (iv_back, ll_casting_author, tv_block_chain_more) are never stored on the activity, yet
     * their listeners must still be removed in unbind.
     */
    private View ivTopMainView;
    private View tvAlbumNameView;
    private View tvCopyCastingSignView;
    private View tvCopyHaveSignView;
    private View llHaveAuthorView;
    private View ivShareView;
    private View ivBackView;
    private View llCastingAuthorView;
    private View tvBlockChainMoreView;

    /**
     * Uses the window's decor view as the search root, so each id is looked up across the whole
     * window. setContentView must already have run, or the first required lookup fails.
     */
    public GoodsDetailsActivity_ViewBinding(GoodsDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Lookups run in declaration order. findRequiredView and findRequiredViewAsType throw an
     * IllegalStateException naming the field or method from the description string when an id is
     * absent, and a view of the wrong class fails the cast in the same way. So one missing or
     * mistyped view stops the whole binding.
     */
    public GoodsDetailsActivity_ViewBinding(final GoodsDetailsActivity target, View source) {
        this.target = target;

        // Reused for each view that needs both a field and a listener, so one found object can be
        // cast, kept for unbind and given its listener.
        View view;
        view = Utils.findRequiredView(source, R.id.iv_top_main, "field 'ivTopMain' and method 'onClick'");
        target.ivTopMain = Utils.castView(view, R.id.iv_top_main, "field 'ivTopMain'", ImageView.class);
        ivTopMainView = view;
        // DebouncingOnClickListener drops a further click on any debounced view that arrives
        // before the reset it posts to the main thread has run. A fast double tap therefore
        // reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same target.onClick, so the activity must tell the
                // views apart by the View it receives, for example by its id.
                target.onClick(p0);
            }
        });
        // A view without a click handler is found and cast in one step and is not kept in this
        // class; unbind only nulls its field on the activity.
        target.flVideoLayout = Utils.findRequiredViewAsType(source, R.id.fl_video_layout, "field 'flVideoLayout'", FrameLayout.class);
        target.videoPlayerView = Utils.findRequiredViewAsType(source, R.id.video_player_view, "field 'videoPlayerView'", VideoPlayerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.ivProjectLogo = Utils.findRequiredViewAsType(source, R.id.iv_project_logo, "field 'ivProjectLogo'", ImageView.class);
        target.ivAudioVideoLogo = Utils.findRequiredViewAsType(source, R.id.iv_audio_video_logo, "field 'ivAudioVideoLogo'", ImageView.class);
        target.ivLevelLogo = Utils.findRequiredViewAsType(source, R.id.iv_level_logo, "field 'ivLevelLogo'", ImageView.class);
        target.tvProjectGoodsDwonTime = Utils.findRequiredViewAsType(source, R.id.tv_project_goods_dwonTime, "field 'tvProjectGoodsDwonTime'", TextView.class);
        target.tvProjectGoodsDwonTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_project_goods_dwonTime_end, "field 'tvProjectGoodsDwonTimeEnd'", TextView.class);
        target.tvCastingCount = Utils.findRequiredViewAsType(source, R.id.tv_casting_count, "field 'tvCastingCount'", TextView.class);
        // Same pattern as iv_top_main: the view gets a field on the activity, a kept reference
        // here and a debounced listener.
        view = Utils.findRequiredView(source, R.id.tv_album_name, "field 'tvAlbumName' and method 'onClick'");
        target.tvAlbumName = Utils.castView(view, R.id.tv_album_name, "field 'tvAlbumName'", TextView.class);
        tvAlbumNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvContractAddress = Utils.findRequiredViewAsType(source, R.id.tv_contract_address, "field 'tvContractAddress'", TextView.class);
        target.tvTokenId = Utils.findRequiredViewAsType(source, R.id.tv_token_id, "field 'tvTokenId'", TextView.class);
        target.tvContractCommon = Utils.findRequiredViewAsType(source, R.id.tv_contract_common, "field 'tvContractCommon'", TextView.class);
        target.tvAuthNet = Utils.findRequiredViewAsType(source, R.id.tv_auth_net, "field 'tvAuthNet'", TextView.class);
        target.ivHeadAuthor = Utils.findRequiredViewAsType(source, R.id.iv_head_author, "field 'ivHeadAuthor'", ImageView.class);
        target.tvNameAuthor = Utils.findRequiredViewAsType(source, R.id.tv_name_author, "field 'tvNameAuthor'", TextView.class);
        target.tvCastingAuthorSign = Utils.findRequiredViewAsType(source, R.id.tv_casting_author_sign, "field 'tvCastingAuthorSign'", TextView.class);
        // The copy views get the same handling, so the activity's onClick also receives taps on
        // tv_copy_casting_sign and tv_copy_have_sign.
        view = Utils.findRequiredView(source, R.id.tv_copy_casting_sign, "field 'tvCopyCastingSign' and method 'onClick'");
        target.tvCopyCastingSign = Utils.castView(view, R.id.tv_copy_casting_sign, "field 'tvCopyCastingSign'", TextView.class);
        tvCopyCastingSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.ivHeadHave = Utils.findRequiredViewAsType(source, R.id.iv_head_have, "field 'ivHeadHave'", ImageView.class);
        target.tvNameHave = Utils.findRequiredViewAsType(source, R.id.tv_name_have, "field 'tvNameHave'", TextView.class);
        target.tvCastingHaveSign = Utils.findRequiredViewAsType(source, R.id.tv_casting_have_sign, "field 'tvCastingHaveSign'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_copy_have_sign, "field 'tvCopyHaveSign' and method 'onClick'");
        target.tvCopyHaveSign = Utils.castView(view, R.id.tv_copy_have_sign, "field 'tvCopyHaveSign'", TextView.class);
        tvCopyHaveSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_have_author, "field 'llHaveAuthor' and method 'onClick'");
        target.llHaveAuthor = Utils.castView(view, R.id.ll_have_author, "field 'llHaveAuthor'", LinearLayout.class);
        llHaveAuthorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvInterestsType = Utils.findRequiredViewAsType(source, R.id.tv_interests_type, "field 'tvInterestsType'", TextView.class);
        target.llDescription = Utils.findRequiredViewAsType(source, R.id.ll_description, "field 'llDescription'", LinearLayout.class);
        target.tvGoodsDescribe = Utils.findRequiredViewAsType(source, R.id.tv_goods_describe, "field 'tvGoodsDescribe'", TextView.class);
        target.tvGoodsStory = Utils.findRequiredViewAsType(source, R.id.tv_goods_story, "field 'tvGoodsStory'", TextView.class);
        target.llStory = Utils.findRequiredViewAsType(source, R.id.ll_story, "field 'llStory'", LinearLayout.class);
        target.tvGoodsBrightPoint = Utils.findRequiredViewAsType(source, R.id.tv_goods_bright_point, "field 'tvGoodsBrightPoint'", TextView.class);
        target.llBrigtPoint = Utils.findRequiredViewAsType(source, R.id.ll_brigt_point, "field 'llBrigtPoint'", LinearLayout.class);
        // ivShare follows the same three-step pattern, and its reference is kept in ivShareView
        // for unbind.
        view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onClick'");
        target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
        ivShareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvCollection = Utils.findRequiredViewAsType(source, R.id.tv_collection, "field 'tvCollection'", TextView.class);
        target.tvCopyright = Utils.findRequiredViewAsType(source, R.id.tv_copyright, "field 'tvCopyright'", TextView.class);
        target.tvBlockChainCount = Utils.findRequiredViewAsType(source, R.id.tv_block_chain_count, "field 'tvBlockChainCount'", TextView.class);
        target.llChain = Utils.findRequiredViewAsType(source, R.id.ll_chain, "field 'llChain'", LinearLayout.class);
        target.rvBlockChain = Utils.findRequiredViewAsType(source, R.id.rv_block_chain, "field 'rvBlockChain'", RecyclerView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
        target.tvGoodsPriceStart = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_start, "field 'tvGoodsPriceStart'", TextView.class);
        target.tvGoodsStatus = Utils.findRequiredViewAsType(source, R.id.tv_goods_status, "field 'tvGoodsStatus'", TextView.class);
        target.tvGoodsHaveCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_have_count, "field 'tvGoodsHaveCount'", TextView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
        target.llBuyDescribe = Utils.findRequiredViewAsType(source, R.id.ll_buy_describe, "field 'llBuyDescribe'", LinearLayout.class);
        target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
        // Field names and resource ids differ here: rl_blind_box binds to rlBox, and
        // tv_up_blind_box and tv_open_blind_box bind to tvUpBox and tvOpenBox.
        target.rlBox = Utils.findRequiredViewAsType(source, R.id.rl_blind_box, "field 'rlBox'", RelativeLayout.class);
        target.tvUpBox = Utils.findRequiredViewAsType(source, R.id.tv_up_blind_box, "field 'tvUpBox'", TextView.class);
        target.tvOpenBox = Utils.findRequiredViewAsType(source, R.id.tv_open_blind_box, "field 'tvOpenBox'", TextView.class);
        target.tvGoodsHaveCount2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_have_count2, "field 'tvGoodsHaveCount2'", TextView.class);
        // Bound only for its click. The description names just the method, and the activity gets
        // no field for this view, so ivBackView is the only reference to it held here.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound only for its click, like iv_back; llCastingAuthorView is the only reference kept.
        view = Utils.findRequiredView(source, R.id.ll_casting_author, "method 'onClick'");
        llCastingAuthorView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The last click-only view. Its listener too is removed in unbind through
        // tvBlockChainMoreView.
        view = Utils.findRequiredView(source, R.id.tv_block_chain_more, "method 'onClick'");
        tvBlockChainMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Releases the bindings. A second call finds target null and throws
     * IllegalStateException("Bindings already cleared.").
     */
    @Override
    public void unbind() {
        GoodsDetailsActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is read into a local and the field is cleared at once, so the clearing below
        // works on the local copy while this object already counts as unbound.
        this.target = null;

        // Nulls every field the constructor set on the activity, so the activity no longer holds
        // these views once unbound.
        target.ivTopMain = null;
        target.flVideoLayout = null;
        target.videoPlayerView = null;
        target.tvTitle = null;
        target.ivProjectLogo = null;
        target.ivAudioVideoLogo = null;
        target.ivLevelLogo = null;
        target.tvProjectGoodsDwonTime = null;
        target.tvProjectGoodsDwonTimeEnd = null;
        target.tvCastingCount = null;
        target.tvAlbumName = null;
        target.tvContractAddress = null;
        target.tvTokenId = null;
        target.tvContractCommon = null;
        target.tvAuthNet = null;
        target.ivHeadAuthor = null;
        target.tvNameAuthor = null;
        target.tvCastingAuthorSign = null;
        target.tvCopyCastingSign = null;
        target.ivHeadHave = null;
        target.tvNameHave = null;
        target.tvCastingHaveSign = null;
        target.tvCopyHaveSign = null;
        target.llHaveAuthor = null;
        target.tvInterestsType = null;
        target.llDescription = null;
        target.tvGoodsDescribe = null;
        target.tvGoodsStory = null;
        target.llStory = null;
        target.tvGoodsBrightPoint = null;
        target.llBrigtPoint = null;
        target.ivShare = null;
        target.tvCollection = null;
        target.tvCopyright = null;
        target.tvBlockChainCount = null;
        target.llChain = null;
        target.rvBlockChain = null;
        target.tvGoodsPrice = null;
        target.tvGoodsPriceStart = null;
        target.tvGoodsStatus = null;
        target.tvGoodsHaveCount = null;
        target.srl = null;
        target.llBuyDescribe = null;
        target.llBottom = null;
        target.rlBox = null;
        target.tvUpBox = null;
        target.tvOpenBox = null;
        target.tvGoodsHaveCount2 = null;

        // Setting each listener to null removes the anonymous listeners, which capture the
        // activity as target, so the views no longer lead back to it. All nine kept views are
        // handled this way and then nulled.
        ivTopMainView.setOnClickListener(null);
        ivTopMainView = null;
        tvAlbumNameView.setOnClickListener(null);
        tvAlbumNameView = null;
        tvCopyCastingSignView.setOnClickListener(null);
        tvCopyCastingSignView = null;
        tvCopyHaveSignView.setOnClickListener(null);
        tvCopyHaveSignView = null;
        llHaveAuthorView.setOnClickListener(null);
        llHaveAuthorView = null;
        ivShareView.setOnClickListener(null);
        ivShareView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        llCastingAuthorView.setOnClickListener(null);
        llCastingAuthorView = null;
        tvBlockChainMoreView.setOnClickListener(null);
        tvBlockChainMoreView = null;
    }
}
