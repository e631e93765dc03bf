/*
 * Shows a paged list of announcements with pull-to-refresh and load-more. Pages are requested
 * through AdvPresenter.getAdvPage with pageNum and pageSize. The getAdvPage callback replaces the
 * list on page 1, appends on later pages and switches the empty view. hasNextPag, taken from each
 * response, decides whether the load-more listener fetches another page or ends loading.
 * onNetError rolls pageNum back when a load-more was in flight and marks it failed so it can be
 * retried.
 */
package com.telnolio.caofangge.home;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.home.adapter.AdvAdapter;
import com.telnolio.caofangge.home.bean.AdvListBean;
import com.telnolio.caofangge.home.bean.HomeAdvBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class AdvActivity extends AbsBaseActivity<IAdvView, AdvPresenter> implements IAdvView {

    @BindView(R.id.rv_adv)
    RecyclerView rvAdv;
    @BindView(R.id.ll_adv_empty)
    LinearLayout llAdvEmpty;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    private Activity mContext;
    AdvAdapter advAdapter;

    /**
     * One-based; reset to 1 on refresh and increased just before each load-more request.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * 1 means the last response reported another page; the first page is fetched directly by
     * initView, so the starting 0 never blocks it.
     */
    int hasNextPag = 0;

    List<AdvListBean.DataBean> rows = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_adv;
    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onNetError(String error) {
        // Only a failed load-more rolls back, for example a failed page 3 returns pageNum to 2, so
        // the next load-more asks for page 3 again.
        if (advAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
        }
        // true makes closeRefresh mark any running load-more as failed rather than complete.
        closeRefresh(true);
    }

    @Override
    public void initTitle(ImageView leftIv, TextView leftTv, TextView titleTv, TextView rightTv, ImageView rightIv, Toolbar toolbar) {
        titleTv.setText("公告列表");
    }

    @Override
    public void initView() {
        mContext = this;
        initImmersionBar(R.color.white, false);
        // Starts with no data; rows arrive through getAdvPage.
        advAdapter = new AdvAdapter(R.layout.item_adv_list, null, mContext);
        // A one-column grid behaves as a vertical list.
        GridLayoutManager manager = new GridLayoutManager(mContext, 1);
        manager.setOrientation(GridLayoutManager.VERTICAL);
        rvAdv.setLayoutManager(manager);
        rvAdv.setAdapter(advAdapter);

        srl.setEnableFooterFollowWhenLoadFinished(true);
        advAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());

        srl.setOnRefreshListener(refreshLayout -> {
            // Load-more is switched back on before page 1 is fetched again, since an earlier
            // loadMoreEnd may have stopped it.
            advAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum = 1;
            initSynthetic();
        });

        advAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            // Uses the flag from the most recent response.
            if (hasNextPag == 1) {
                pageNum++;
                initSynthetic();
            } else {
                // Any pending loading state is settled before load-more is marked as ended.
                closeRefresh(false);
                advAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
        initSynthetic();
    }

    @Override
    protected AdvPresenter createPresenter() {
        return new AdvPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void initSynthetic() {
        mPresenter.getAdvPage(pageNum, pageSize);
    }



    /**
     * b is true for a failure; a running refresh is closed after a 1500 ms delay.
     */
    private void closeRefresh(boolean b) {
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }
        if (advAdapter.getLoadMoreModule().isLoading()) {
            if (b) {
                advAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                advAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }


    @Override
    public void getAdvPage(AdvListBean bean) {
        // Loading states are closed before the list changes, whatever the response holds.
        closeRefresh(false);
        if (bean != null) {
            hasNextPag = bean.getHasNextPage();
            rows = bean.getData();
            // An empty page ends load-more even if hasNextPag said there was more.
            if (rows == null || rows.size() == 0) {
                advAdapter.getLoadMoreModule().loadMoreEnd();
            }
            rvAdv.setVisibility(View.VISIBLE);
            llAdvEmpty.setVisibility(View.GONE);
            // Page 1 replaces the list, and if it came back empty the empty view is shown instead;
            // later pages only append non-null rows.
            if (pageNum == 1) {
                advAdapter.setList(rows);
                if (rows == null || rows.size() == 0) {
                    rvAdv.setVisibility(View.GONE);
                    llAdvEmpty.setVisibility(View.VISIBLE);
                }
            } else if (rows != null) {
                advAdapter.addData(rows);
            }
        } else {
            // A null response on page 1 clears the list and shows the empty view; on a later page
            // the rows already shown stay.
            if (pageNum == 1) {
                advAdapter.setList(null);
                rvAdv.setVisibility(View.GONE);
                llAdvEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getHomeAdvDetail(HomeAdvBean bean) {
    }
}
