/*
 * Shows the signed-in user's albums in a two-column paged grid with pull-to-refresh and load-more,
 * and lets the user create an album once their profile shows personal or company verification.
 * onResume reads userId from MMKV, resets to page 1 and asks MineAlbumPresenter for the album page
 * and the profile. The presenter calls back userAlbumList, main and onNetError. pageNum and
 * hasNextPag are shared by the refresh, load-more and callback paths, and closeRefresh ends
 * whichever indicator is running.
 */
package com.telnolio.caofangge.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.UpdateAlbumActivity;
import com.telnolio.caofangge.mine.adapter.MineAlbumAdapter;
import com.telnolio.caofangge.mine.bean.PersonInfoBean;
import com.telnolio.caofangge.view.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.bean.PersonAlbumListBean;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.ToastUtils;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.List;

public class MineAlbumActivity extends AbsBaseActivity<IMineAlbumView, MineAlbumPresenter> implements IMineAlbumView {

    @BindView(R.id.tv_album_count)
    TextView tvAlbumCount;
    @BindView(R.id.rv_album)
    RecyclerView rvAlbum;
    @BindView(R.id.ll_album_empty)
    LinearLayout llAlbumEmpty;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    MineAlbumAdapter mineAlbumAdapter;
    private IWXAPI api;
    private static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * pageNum is 1-based, and each request asks for pageSize items.
     */
    int userId, pageNum = 1, pageSize = 10;

    /**
     * Copied from the last album response; load-more asks for the next page only when this equals
     * 1.
     */
    int hasNextPag = 0; //是否有下一页

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_album;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String e) {

    }

    @Override
    public void onNetError(String e) {
        // A failed load-more rolls back the page increment, so the next attempt asks for the same
        // page again.
        if (mineAlbumAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
        }
        closeRefresh(true);
    }

    @Override
    protected MineAlbumPresenter createPresenter() {
        return new MineAlbumPresenter();
    }

    @Override
    public void initTitle(ImageView mLeftImage, TextView mLeftText, TextView mTitle, TextView mRightText, ImageView mRightImage, Toolbar toolbar) {
        mTitle.setText("我的专辑");
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        api = WXAPIFactory.createWXAPI(this, APP_ID, true);

        // Sets 15dp between columns and 10dp between rows, drawn in a transparent color so only
        // the spacing shows.
        GridItemDecoration itemDecoration = new GridItemDecoration.Builder(this)
                .setColor(getResources().getColor(R.color.transparent))
                .setHorizontalSpan((float) ScreenUtils.dip2px(this, 15))
                .setVerticalSpan((float) ScreenUtils.dip2px(this, 10))
                .setShowLastLine(false)
                .build();

        mineAlbumAdapter = new MineAlbumAdapter(R.layout.item_mine_album, null);
        GridLayoutManager grid = new GridLayoutManager(this, 2);
        grid.setOrientation(GridLayoutManager.VERTICAL);
        rvAlbum.setLayoutManager(grid);
        rvAlbum.addItemDecoration(itemDecoration);
        rvAlbum.setAdapter(mineAlbumAdapter);

        //加载更多是否显示跟随列表移动
        srl.setEnableFooterFollowWhenLoadFinished(true);
        mineAlbumAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());

        // Pull-to-refresh turns load-more back on and reloads from page 1.
        srl.setOnRefreshListener(refreshLayout -> {
            mineAlbumAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum = 1;
            initAlbumList();
        });

        // For example, after page 2 with hasNextPag 1, pageNum becomes 3 and page 3 is requested.
        // With any other value the loader is closed and marked as ended, and no request is sent.
        mineAlbumAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (hasNextPag == 1) {
                pageNum++;
                initAlbumList();
            } else {
                closeRefresh(false);
                mineAlbumAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
    }

    /**
     * Holds the latest profile from the presenter's main call. It is null until that call returns,
     * and until then the create button does nothing.
     */
    PersonInfoBean personInfoBean;

    @Override
    protected void onResume() {
        super.onResume();
        // userId is stored as a string in MMKV and parsed on each resume, so the list and the
        // profile reload every time the screen comes to the front.
        userId = Integer.parseInt((String) (MMKVUtils.get("userId", "", false)));
        pageNum = 1;
        initAlbumList();
        mPresenter.main(userId);
    }

    private void initAlbumList() {
        mPresenter.userAlbumList(userId, pageNum, pageSize);
    }

    @OnClick({R.id.tv_create_album})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_create_album) {
            // Taps before the profile loads are ignored. With neither verification flag set, the
            // user gets a toast and is sent to CertificationActivity instead.
            if (personInfoBean != null) {
                if (personInfoBean.isIsRealInfo() || personInfoBean.isIsCompanyAuth()) {
                    Intent intent = new Intent(this, UpdateAlbumActivity.class);
                    intent.putExtra("title", "创建专辑");
                    startActivity(intent);
                } else {
                    ToastUtils.showShortToast("请先实名认证或企业认证");
                    start2Activity(CertificationActivity.class);
                }
            }

        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The openId extra that arrives with a new intent is sent for binding; appBindOpenId then
        // reloads the profile.
        String opendId = intent.getStringExtra("openId");
        mPresenter.appBindOpenId(opendId);
    }

    @Override
    public void userAlbumList(PersonAlbumListBean data) {
        closeRefresh(false);
        if (data != null) {
            tvAlbumCount.setText("" + data.getCount());
            hasNextPag = data.getHasNextPage();
            List<PersonAlbumListBean.DataBean> dataBeans = data.getData();
            // An empty or missing page marks the loader as ended, whatever hasNextPag says.
            if (dataBeans == null || dataBeans.size() == 0) {
                mineAlbumAdapter.getLoadMoreModule().loadMoreEnd();
            }

            // Page 1 replaces the list and later pages are appended; a null later page leaves the
            // current items unchanged.
            if (pageNum == 1) {
                mineAlbumAdapter.setList(dataBeans);
            } else if (dataBeans != null) {
                mineAlbumAdapter.addData(dataBeans);
            }

            // The empty view shows only when page 1 has no items; an empty later page keeps the
            // grid visible.
            if (pageNum == 1 && (dataBeans == null || dataBeans.size() == 0)) {
                llAlbumEmpty.setVisibility(View.VISIBLE);
                rvAlbum.setVisibility(View.GONE);
            } else {
                rvAlbum.setVisibility(View.VISIBLE);
                llAlbumEmpty.setVisibility(View.GONE);
            }

        } else {
            // A null body clears the grid only on page 1; on later pages the current items stay.
            if (pageNum == 1) {
                mineAlbumAdapter.setList(null);
                llAlbumEmpty.setVisibility(View.VISIBLE);
                rvAlbum.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void appBindOpenId(Object data) {
        ToastUtils.showShortToast("认证成功");
        mPresenter.main(userId);
    }

    @Override
    public void main(PersonInfoBean data) {
        personInfoBean = data;
    }

    private void closeRefresh(boolean error) {
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }
        // Only a running load-more is finished, and error selects the failed state instead of the
        // completed one.
        if (mineAlbumAdapter.getLoadMoreModule().isLoading()) {
            if (error) {
                mineAlbumAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                mineAlbumAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }
}
