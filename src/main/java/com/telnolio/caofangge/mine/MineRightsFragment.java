/*
 * Shows a paged, pull-to-refresh list of rights in a one-column grid, and switches to an
 * empty-state layout when the first page is empty. Pages are requested through MineRightsPresenter
 * with pageNum, a pageSize of 10, and the "content" and "sort" arguments. Results return in
 * getMineRightsList, and failures return through onLoadError or onNetError. Before calling
 * initRights, a refresh or the fragment becoming visible resets pageNum, and a load-more with
 * hasNextPag equal to 1 advances it. Every response path calls closeRefresh, so whichever spinner
 * is running, the refresh header or the load-more footer, is stopped.
 */
package com.telnolio.caofangge.mine;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.adapter.MyRightsAdapter;
import com.telnolio.caofangge.mine.bean.RightsListBean;
import com.telnolio.caofangge.view.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.TBaseFragment;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.List;

public class MineRightsFragment extends TBaseFragment<IMineRightsView, MineRightsPresenter> implements IMineRightsView {
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_rights_list)
    RecyclerView rvRightsList;
    @BindView(R.id.ll_rights_empty)
    LinearLayout llRightsEmpty;
    /**
     * Holds the host cast to MyRightsActivity in onAttach, so attaching to any other activity
     * throws ClassCastException.
     */
    private Activity mContext;
    MyRightsAdapter myRightsAdapter;

    private int pageNum = 1;
    private int pageSize = 10;

    /**
     * Next-page flag copied from each non-null response; only the value 1 lets a load-more request
     * another page.
     */
    int hasNextPag = 0;

    /**
     * Both arguments are read back on every initRights call: "content" as a string, and type
     * stored under the key "sort".
     */
    public static MineRightsFragment newInstance(String content, int type) {
        MineRightsFragment mineRightsFragment = new MineRightsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putInt("sort", type);
        mineRightsFragment.setArguments(bundle);
        return mineRightsFragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = (MyRightsActivity) context;
    }


    @Override
    public void initView() {
        // Transparent decoration that only spaces items 10 dp apart in both directions, converted
        // to pixels against the host activity, with setShowLastLine turned off.
        GridItemDecoration build = new GridItemDecoration.Builder(requireContext())
                .setColor(getResources().getColor(R.color.transparent))
                .setHorizontalSpan((float) ScreenUtils.dip2px(mContext,10))
                .setVerticalSpan((float) ScreenUtils.dip2px(mContext,10))
                .setShowLastLine(false)
                .build();
        myRightsAdapter = new MyRightsAdapter(R.layout.item_my_rights, null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 1);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvRightsList.setLayoutManager(gridLayoutManager);
        rvRightsList.addItemDecoration(build);
        rvRightsList.setAdapter(myRightsAdapter);

        srl.setEnableFooterFollowWhenLoadFinished(true);

        myRightsAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());

        // A refresh re-enables load-more before restarting at page 1, so a list that reached its
        // end can page again.
        srl.setOnRefreshListener(refreshLayout -> {
            myRightsAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum = 1;
            initRights();
        });

        // pageNum is advanced before the request, and onLoadError steps it back if that request
        // fails while the footer is still loading. With no next page, the footer is closed and
        // marked as ended instead.
        myRightsAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (hasNextPag == 1) {
                pageNum++;
                initRights();
            } else {
                closeRefresh(false);
                myRightsAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // Each time the fragment becomes visible, page 1 is requested again, and its result
        // replaces the whole list.
        if (isVisible) {
            pageNum = 1;
            initRights();
        }

        super.onFragmentVisibleChange(isVisible);
    }

    public void initRights() {
        // Requires arguments set as newInstance does; without them getArguments() returns null and
        // this line throws.
        mPresenter.getMineRightsList(pageNum, pageSize, getArguments().getString("content"), getArguments().getInt("sort"), mContext);
    }

    @Override
    public void onLoadData(Object response) {

    }

    @Override
    public void onLoadError(String message) {
        // Undoes the pageNum++ from the load-more listener so that a retry asks for the same page.
        // A failed refresh leaves pageNum at 1.
        if (myRightsAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
        }
        closeRefresh(true);
    }

    /**
     * b picks the footer outcome: true marks load-more as failed, and false marks it complete. A
     * running refresh header is finished with a 1500 ms delay.
     */
    private void closeRefresh(boolean b) {
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }

        if (myRightsAdapter.getLoadMoreModule().isLoading()) {
            if (b) {
                myRightsAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                myRightsAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    protected MineRightsPresenter createPresenter() {
        return new MineRightsPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mine_rights_list;
    }

    @Override
    public void initTitle(ImageView leftImage, TextView titleText, TextView rightText, TextView subTitleText, ImageView rightImage, Toolbar toolbar) {

    }

    @Override
    public void onNetError(String message) {
        onLoadError(message);
    }


    @Override
    public void getMineRightsList(RightsListBean rightsBean) {
        // closeRefresh runs first so the spinners stop even when the payload is null.
        closeRefresh(false);
        if (rightsBean != null) {
            hasNextPag = rightsBean.getHasNextPage();
            List<RightsListBean.DataBean> dataBeans = rightsBean.getData();
            // Example: if page 3 comes back empty, load-more is ended, nothing is appended, and
            // the list stays visible because pageNum is not 1. If page 1 comes back empty, setList
            // clears the adapter and the empty layout is shown.
            if (dataBeans == null || dataBeans.size() == 0) {
                myRightsAdapter.getLoadMoreModule().loadMoreEnd();
            }

            if (pageNum == 1) {
                myRightsAdapter.setList(dataBeans);
            } else if (dataBeans != null) {
                myRightsAdapter.addData(dataBeans);
            }

            if (pageNum == 1 && (dataBeans == null || dataBeans.size() == 0)) {
                llRightsEmpty.setVisibility(View.VISIBLE);
                rvRightsList.setVisibility(View.GONE);
            } else {
                rvRightsList.setVisibility(View.VISIBLE);
                llRightsEmpty.setVisibility(View.GONE);
            }
        } else {
            // A null payload on a later page leaves both the list contents and the visibility
            // unchanged.
            if (pageNum == 1) {
                myRightsAdapter.setList(null);

                rvRightsList.setVisibility(View.GONE);
                llRightsEmpty.setVisibility(View.VISIBLE);
            }
        }
    }

}
