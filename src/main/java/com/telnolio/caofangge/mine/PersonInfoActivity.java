/*
 * Shows one user's profile page, chosen by the integer "userId" intent extra, together with a
 * paged, pull-to-refresh list of that user's albums. Each onResume asks PersonInfoPresenter for
 * the profile and for album page 1. The presenter answers through main, userAlbumList or
 * onNetError, which fill the header views and the adapter. pageNum and hasNextPag are shared by
 * the refresh listener, the load-more listener and those callbacks, and closeRefresh ends
 * whichever indicator is active. The follow and copy-address clicks read personBean, which stays
 * null until main has delivered a profile.
 */
package com.telnolio.caofangge.mine;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.adapter.PersonInfoAlbumAdapter;
import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.utils.CopyButtonLibrary;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.bean.PersonAlbumListBean;
import com.obrevo.baselibrary.utils.GlideCircleTransform;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.List;

public class PersonInfoActivity extends AbsBaseActivity<IPersonInfoView, PersonInfoPresenter> implements IPersonInfoView {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_update_info)
    TextView tvUpdateInfo;
    @BindView(R.id.iv_person_certification)
    ImageView ivPersonCertification;
    @BindView(R.id.iv_enterprise_certification)
    ImageView ivEnterpriseCertification;
    @BindView(R.id.iv_artist_certification)
    ImageView ivArtistCertification;
    @BindView(R.id.iv_wx_certification)
    ImageView ivWxCertification;

    @BindView(R.id.tv_focus_count)
    TextView tvFocusCount;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_album_count)
    TextView tvAlbumCount;
    @BindView(R.id.tv_product_count)
    TextView tvProductCount;
    @BindView(R.id.ll_album_empty)
    LinearLayout llAlbumEmpty;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_user_address)
    TextView tvUserAddress;
    @BindView(R.id.tv_copy_address)
    TextView tvCopyAddress;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;

    /**
     * Id of the profile being shown, or 0 when the extra is absent; read again in onResume and
     * passed to the adapter and to every presenter request.
     */
    int userId;
    PersonInfoAlbumAdapter personInfoAlbumAdapter;

    /**
     * pageNum counts from 1. It is reset to 1 on refresh and on each onResume, raised by
     * load-more, and lowered again by onNetError when a load-more fails.
     */
    int pageNum = 1, pageSize = 10;

    /**
     * Copied from the last album response; 1 means another page exists, and any other value makes
     * the load-more listener end loading instead of requesting.
     */
    int hasNextPag = 0;

    /**
     * Login token read in onResume; when it is empty, a follow click opens LoginActivity instead
     * of calling the presenter.
     */
    String token;
    PersonInfoBean personBean;

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);

        userId = getIntent().getIntExtra("userId", 0);
        // Created with no data; rows arrive later through userAlbumList, by setList for page 1 or
        // addData for later pages.
        personInfoAlbumAdapter = new PersonInfoAlbumAdapter(R.layout.item_person_album_list, null, this, userId);


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvAlbum.setLayoutManager(layoutManager);
        rvAlbum.setAdapter(personInfoAlbumAdapter);
        // Registers the more-album view inside each row for the adapter's child-click events.
        personInfoAlbumAdapter.addChildClickViewIds(R.id.tv_more_album);


        srl.setEnableFooterFollowWhenLoadFinished(true);
        personInfoAlbumAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());

        // Pull-to-refresh turns load-more back on, since loadMoreEnd may have switched it off, and
        // reloads from page 1.
        srl.setOnRefreshListener(refreshLayout -> {
            personInfoAlbumAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum = 1;
            initAlbumList();
        });


        // Example: with hasNextPag 1 and pageNum 2, reaching the end requests page 3; with 0 it
        // closes the indicators and marks the list as fully loaded.
        personInfoAlbumAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (hasNextPag == 1) {
                pageNum++;
                initAlbumList();
            } else {
                closeRefresh(false);
                personInfoAlbumAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the requests below always use the intent's current id.
        userId = getIntent().getIntExtra("userId", 0);

        token = (String) MMKVUtils.get("token", "", false);
        String userId_ = (String) MMKVUtils.get("userId", "", false);
        // Hides the follow button when the saved logged-in id string parses to the viewed id, so
        // users are not offered a follow of themselves.
        if (!TextUtils.isEmpty(userId_) && this.userId == Integer.parseInt(userId_)) {
            tvAttention.setVisibility(View.GONE);
        }

        // Both requests go out on every resume, so coming back from another screen reloads the
        // header and resets the album list to page 1.
        mPresenter.main(userId);


        pageNum = 1;
        initAlbumList();
    }

    private void initAlbumList() {
        mPresenter.userAlbumList(userId, pageNum, pageSize);
    }


    @Override
    public void initTitle(ImageView ivBack, TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {
        tvTitle.setText(getIntent().getStringExtra("title"));
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_person_info;
    }

    @Override
    protected PersonInfoPresenter createPresenter() {
        return new PersonInfoPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadData(Object object) {

    }

    @Override
    public void onLoadError(String error) {

    }

    /**
     * The presenter calls this for network errors on any request and for failed album responses.
     * If a load-more was running, pageNum is rolled back so the next attempt asks for the same
     * page; closeRefresh(true) then marks that load-more as failed.
     */
    @Override
    public void onNetError(String message) {
        if (personInfoAlbumAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
        }
        closeRefresh(true);
    }

    @Override
    public void main(PersonInfoBean bean) {
        this.personBean = bean;

        // The avatar is drawn circular, with the default head icon shown both while loading and on
        // error.
        RequestOptions requestOptions = new RequestOptions()
                .placeholder(R.mipmap.icon_head_default)
                .error(R.mipmap.icon_head_default)
                .transforms(new GlideCircleTransform(this));
        Glide.with(PersonInfoActivity.this)
                .load(bean.getAvatar())
                .apply(requestOptions)
                .into(ivHead);


        tvName.setText(bean.getNickName());

        if (!TextUtils.isEmpty(bean.getAccountAddress())) {
            String accountAddress = bean.getAccountAddress();
            // Shortens the address to its first six and last four characters around four dots; for
            // example, a 42-character address becomes 6 + 4 + 4 = 14 characters.
            tvUserAddress.setText(accountAddress.substring(0, 6) + "...." + accountAddress.substring(accountAddress.length() - 4, accountAddress.length()));
        }

        // This method only ever makes badges visible; the artist badge needs type2Status equal to
        // 2.
        if (bean.isIsRealInfo()) {
            ivPersonCertification.setVisibility(View.VISIBLE);
        }
        if (bean.isIsCompanyAuth()) {
            ivEnterpriseCertification.setVisibility(View.VISIBLE);
        }
        if (bean.getType2Status() == 2) {
            ivArtistCertification.setVisibility(View.VISIBLE);
        }


        tvDescribe.setText(bean.getDescription());
        // Appending "" turns each count into text; an int passed straight to setText would be
        // taken as a resource id.
        tvFocusCount.setText(bean.getFocusUserNum() + "");
        tvFansNum.setText(bean.getFansNum() + "");
        tvAlbumCount.setText(bean.getAlbumNum() + "");
        tvProductCount.setText(bean.getProductNum() + "");


        // The follow button is only styled when viewing someone else's profile
        String userId_ = (String) MMKVUtils.get("userId", "", false);
        // An empty saved id, meaning no one is logged in, is also treated as someone else's
        // profile.
        if (TextUtils.isEmpty(userId_) || Integer.parseInt(userId_) != bean.getId()) {

            if (bean.isAttention()) {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_project_focus_logo);
                // setCompoundDrawables uses the drawable's bounds, so these are first set to its
                // minimum width and height.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAttention.setText("已关注");
                tvAttention.setBackgroundResource(R.drawable.shape_686d76_r10);
                tvAttention.setCompoundDrawables(drawable, null, null, null);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.icon_attention_draw_logo);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAttention.setText("  关注");
                tvAttention.setBackgroundResource(R.drawable.shape_ff8f1f_r10);
                tvAttention.setCompoundDrawables(drawable, null, null, null);
            }
        }


    }

    /**
     * Handles one album page: it closes the indicators as a success, stores hasNextPage, and
     * replaces the list on page 1 or appends on later pages. An empty or missing data list also
     * ends load-more. A null bean clears the list only when page 1 was requested.
     */
    @Override
    public void userAlbumList(PersonAlbumListBean bean) {
        closeRefresh(false);
        if (bean != null) {
            this.hasNextPag = bean.getHasNextPage();
            List<PersonAlbumListBean.DataBean> data = bean.getData();
            if (data == null || data.size() == 0) {
                personInfoAlbumAdapter.getLoadMoreModule().loadMoreEnd();
            }

            if (pageNum == 1) {
                personInfoAlbumAdapter.setList(data);
            } else if (data != null) {
                personInfoAlbumAdapter.addData(data);
            }

            // The empty view shows only for an empty first page.
            if (pageNum == 1 && (data == null || data.size() == 0)) {
                llAlbumEmpty.setVisibility(View.VISIBLE);
            } else {
                llAlbumEmpty.setVisibility(View.GONE);
                rvAlbum.setVisibility(View.VISIBLE);
            }
        } else {
            if (pageNum == 1) {
                personInfoAlbumAdapter.setList(null);
            }
        }

    }

    /**
     * The returned object is ignored; the profile is reloaded so that main restyles the follow
     * button from the server's isAttention.
     */
    @Override
    public void focuseUser(Object bean) {
        mPresenter.main(userId);
    }

    @Override
    public void uploader(String bean) {

    }

    @Override
    public void updateUser(String bean) {

    }

    /**
     * Following without a token opens login; with a token, nothing is sent until personBean has
     * been loaded.
     */
    @OnClick({R.id.tv_update_info, R.id.tv_attention, R.id.tv_copy_address})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_attention:
                if (TextUtils.isEmpty(token)) {
                    startActivity(new Intent(getApplicationContext(), LoginActivity.class));
                } else if (personBean != null) {
                    mPresenter.focuseUser(personBean.getId());
                }
                break;
            case R.id.tv_copy_address:
                if (personBean != null) {
                    new CopyButtonLibrary(PersonInfoActivity.this, personBean.getAccountAddress()).init();
                }
                break;
        }
    }


    /**
     * A running refresh finishes after a 1500 ms delay, and a running load-more is marked failed
     * or complete according to isFailed. When neither is active, the call has no effect.
     */
    private void closeRefresh(boolean isFailed) {
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }

        if (personInfoAlbumAdapter.getLoadMoreModule().isLoading()) {
            if (isFailed) {
                personInfoAlbumAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                personInfoAlbumAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

}
