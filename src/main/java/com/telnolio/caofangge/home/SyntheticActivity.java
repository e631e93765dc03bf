/*
 * Shows a paged, filterable list in a single-column RecyclerView, with pull-to-refresh from
 * SmartRefreshLayout and paging from the adapter's load-more module. Every fetch goes through
 * initSynthetic, which passes status, pageNum and pageSize to the presenter. The presenter answers
 * through listPage on data or onNetError on failure. pageNum, status and hasNextPag are shared by
 * all these paths. Refresh and filter taps reset pageNum to 1, load-more raises it only when the
 * last response flagged another page, and failures step it back. Page 1 replaces the adapter's
 * items and may show the empty view, while later pages append.
 */
package com.telnolio.caofangge.home;

import android.app.Activity;
import android.graphics.Color;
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
import com.telnolio.caofangge.home.adapter.SyntheticAdapter;
import com.telnolio.caofangge.home.bean.SyntheticHomeBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class SyntheticActivity extends AbsBaseActivity<ISyntheticView, SyntheticPresenter> implements ISyntheticView {

    private Activity mContext;
    @BindView(R.id.tv_search_all)
    TextView tvSearchAll;
    @BindView(R.id.tv_search_in)
    TextView tvSearchIn;
    @BindView(R.id.tv_search_hold)
    TextView tvSearchHold;
    @BindView(R.id.tv_search_end)
    TextView tvSearchEnd;
    SyntheticAdapter projectAdapter;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_synthetic)
    RecyclerView rvSynthetic;
    @BindView(R.id.ll_synthetic_empty)
    LinearLayout llSyntheticEmpty;
    /**
     * The value 1 means listPage replaces the adapter's items instead of appending to them.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Filter code sent to the presenter; onClick sets it to 0, 1, 2 or 3 depending on the tapped
     * tab.
     */
    int status = 0;
    /**
     * Copied from the last response's getHasNextPage; only the value 1 lets load-more request
     * another page.
     */
    int hasNextPag = 0;
    /**
     * Holds only the latest page returned, not the accumulated list, which lives in the adapter.
     */
    List<SyntheticHomeBean.DataBean> rows = new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.activity_synthetic;
    }

    @Override
    protected SyntheticPresenter createPresenter() {
        return new SyntheticPresenter();
    }

    @Override
    public void initView() {
        mContext = SyntheticActivity.this;
        initImmersionBar(R.color.white,false);
        // The adapter starts empty; the first listPage call fills it.
        projectAdapter = new SyntheticAdapter(R.layout.item_synthetic_list, null);
        //初始化布局管理器
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSynthetic.setLayoutManager(gridLayoutManager);
        rvSynthetic.setAdapter(projectAdapter);
        srl.setEnableFooterFollowWhenLoadFinished(true);
        //设置自定义的LoadMoreView
        projectAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());

        //设置刷新和加载更多回调
        srl.setOnRefreshListener(refreshLayout -> {
            // Re-enables load-more so a list that reached its end earlier can page again after a
            // refresh.
            projectAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum = 1;
            initSynthetic();
        });
        projectAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Example: if page 2 came back with hasNextPage 1, this requests page 3; with any
            // other value no request is made and the footer is marked as ended.
            if (hasNextPag == 1) {
                pageNum++;
                initSynthetic();
            } else {
                closeRefresh(false);
                projectAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
        initSynthetic();
    }

    public void initSynthetic() {
        // The result arrives later through listPage or onNetError, not as a return value.
        mPresenter.listPage(status, pageNum, pageSize, mContext);
    }

    @Override
    public void onLoadData(Object showData) {

    }

    @Override
    public void initTitle(ImageView leftIcon, TextView leftText, TextView titleText, TextView rightText, ImageView rightIcon, Toolbar titleBar) {
        titleText.setText("合成藏品");
    }

    @Override
    public void onLoadError(String des) {
    }

    @Override
    public void onNetError(String error) {
        // Only a running load-more had raised pageNum, so only then is it rolled back; e.g. page 3
        // fails, pageNum returns to 2, and the next load-more asks for 3 again.
        if (projectAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
        }
        // Passing true makes a running load-more footer show its failure state instead of
        // completion.
        closeRefresh(true);
    }

    @OnClick({R.id.tv_search_all, R.id.tv_search_in, R.id.tv_search_hold, R.id.tv_search_end})
    public void onClick(View view) {
        // Each branch highlights the tapped tab (#024AFC at 16sp), resets the other three to
        // #333333 at 14sp, sets status, and reloads from page 1.
        switch (view.getId()) {
            case R.id.tv_search_all:
                tvSearchAll.setTextColor(Color.parseColor("#024AFC"));
                tvSearchIn.setTextColor(Color.parseColor("#333333"));
                tvSearchHold.setTextColor(Color.parseColor("#333333"));
                tvSearchEnd.setTextColor(Color.parseColor("#333333"));
                tvSearchAll.setTextSize(16);
                tvSearchIn.setTextSize(14);
                tvSearchHold.setTextSize(14);
                tvSearchEnd.setTextSize(14);
                status = 0;
                pageNum = 1;
                initSynthetic();
                break;
            case R.id.tv_search_end:
                tvSearchAll.setTextColor(Color.parseColor("#333333"));
                tvSearchIn.setTextColor(Color.parseColor("#333333"));
                tvSearchHold.setTextColor(Color.parseColor("#333333"));
                tvSearchEnd.setTextColor(Color.parseColor("#024AFC"));
                tvSearchAll.setTextSize(14);
                tvSearchIn.setTextSize(14);
                tvSearchHold.setTextSize(14);
                tvSearchEnd.setTextSize(16);
                status = 3;
                pageNum = 1;
                initSynthetic();
                break;
            case R.id.tv_search_hold:
                tvSearchAll.setTextColor(Color.parseColor("#333333"));
                tvSearchIn.setTextColor(Color.parseColor("#333333"));
                tvSearchHold.setTextColor(Color.parseColor("#024AFC"));
                tvSearchEnd.setTextColor(Color.parseColor("#333333"));
                tvSearchAll.setTextSize(14);
                tvSearchIn.setTextSize(14);
                tvSearchHold.setTextSize(16);
                tvSearchEnd.setTextSize(14);
                status = 1;
                pageNum = 1;
                initSynthetic();
                break;
            case R.id.tv_search_in:
                tvSearchAll.setTextColor(Color.parseColor("#333333"));
                tvSearchIn.setTextColor(Color.parseColor("#024AFC"));
                tvSearchHold.setTextColor(Color.parseColor("#333333"));
                tvSearchEnd.setTextColor(Color.parseColor("#333333"));
                tvSearchAll.setTextSize(14);
                tvSearchIn.setTextSize(16);
                tvSearchHold.setTextSize(14);
                tvSearchEnd.setTextSize(14);
                status = 2;
                pageNum = 1;
                initSynthetic();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stops whichever indicator is active. The refresh header closes after a 1500 ms delay, and
     * the load-more footer is marked failed or complete only while a load is running.
     */
    private void closeRefresh(boolean isLoadMoreFailed) {
        if (srl.isRefreshing())
            srl.finishRefresh(1500);
        if (projectAdapter.getLoadMoreModule().isLoading()) {
            if (isLoadMoreFailed) {
                projectAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                projectAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void listPage(SyntheticHomeBean data) {
        // Spinners are stopped before the null check, so they also close when the response is
        // null.
        closeRefresh(false);
        if (data != null) {
            hasNextPag =data.getHasNextPage();
            rows = data.getData();
            // An empty page marks load-more as ended, so scrolling down does not request further
            // pages.
            if (rows==null || rows.size()==0) {
                projectAdapter.getLoadMoreModule().loadMoreEnd();
            }
            // Both views are reset to the list-visible state here and flipped back below only for
            // an empty first page.
            rvSynthetic.setVisibility(View.VISIBLE);
            llSyntheticEmpty.setVisibility(View.GONE);
            if (pageNum == 1) {
                projectAdapter.setList(rows);
                if (rows == null || rows.size() == 0) {
                    rvSynthetic.setVisibility(View.GONE);
                    llSyntheticEmpty.setVisibility(View.VISIBLE);
                }
            } else {
                // A null page leaves the existing items unchanged.
                if (rows != null) projectAdapter.addData(rows);
            }
        } else {
            // A null response on page 1 clears the list and shows the empty view. On later pages
            // it stops the spinners and steps back a page so the next load-more asks for it again.
            if (pageNum == 1) {
                projectAdapter.setList(null);
                rvSynthetic.setVisibility(View.GONE);
                llSyntheticEmpty.setVisibility(View.VISIBLE);
            } else {
                pageNum--;
            }
        }
    }

}
