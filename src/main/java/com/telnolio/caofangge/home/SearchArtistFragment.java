/*
 * Shows paged artist search results for the query stored in its arguments, as a one-column list
 * with pull-to-refresh and load-more. Becoming visible or being pulled to refresh resets pageNum
 * to 1 and asks SearchArtistPresenter for that page, while load-more increments pageNum only when
 * the last response set hasNextPag to 1. The presenter answers through artistList, which replaces
 * the rows on page 1 and appends them otherwise, or through onNetError, which steps pageNum back
 * after a failed load-more. pageNum and hasNextPag are the state these callbacks share, and
 * closeRefresh settles whichever indicator is running.
 */
package com.telnolio.caofangge.home;

import android.app.Activity;
import android.content.Context;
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
import com.telnolio.caofangge.home.adapter.SearchArtistAdapter;
import com.telnolio.caofangge.home.bean.SearchArtistBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obrevo.baselibrary.base.TBaseFragment;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.List;

public class SearchArtistFragment extends TBaseFragment<ISearchArtistView, SearchArtistPresenter> implements ISearchArtistView {


    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;
    @BindView(R.id.ll_search_empty)
    LinearLayout llSearchEmpty;

    SearchArtistAdapter searchArtistAdapter;
    /**
     * Declared as Activity, but onAttach casts the context to SearchActivity, so attaching to any
     * other host throws ClassCastException.
     */
    private Activity mContext;


    /**
     * 1-based index of the page last requested; artistList reads it to choose between replacing
     * and appending rows.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (SearchActivity) context;
    }

    @Override
    public void initView() {

        // The adapter starts without data; rows only arrive through setList or addData in
        // artistList.
        searchArtistAdapter = new SearchArtistAdapter(R.layout.item_focus_list, null);
        // A span count of 1 makes the grid a single vertical column.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext,1);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSearchList.setLayoutManager(linearLayoutManager);
        rvSearchList.setAdapter(searchArtistAdapter);

        srl.setEnableFooterFollowWhenLoadFinished(true);
        searchArtistAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Load-more is switched back on before reloading page 1, because an earlier loadMoreEnd
        // may have turned it off.
        srl.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            //刷新
            searchArtistAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum =1;
            initSearch();
        });

        // While the last response reported a next page, the counter moves on and the next page is
        // requested; otherwise no request is made and the footer shows the end state, so after
        // page 2 reports hasNextPage 0, pageNum stays at 2.
        searchArtistAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            //加载更多数据
            if (hasNextPag == 1) {
                pageNum++;
                initSearch();
            } else {
                closeRefresh(false);
                searchArtistAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // Every time the fragment becomes visible the search restarts from page 1, dropping the
        // position reached by earlier load-more calls.
        if (isVisible) {
            pageNum = 1;
            initSearch();
        }
        super.onFragmentVisibleChange(isVisible);
    }

    @Override
    public void onLoadData(Object date) {

    }

    public void initSearch() {
        // Reads the query stored by newInstance and sends it as the keyword together with the
        // current page and page size.
        mPresenter.artistList(getArguments().getString("content"),pageNum,pageSize);
    }

    /**
     * Stops whatever is running: a pull refresh finishes after a 1500 ms delay, and an active
     * load-more is marked failed or complete depending on isLoadError.
     */
    private void closeRefresh(boolean isLoadError) {
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }

        if (searchArtistAdapter.getLoadMoreModule().isLoading()) {
            if (isLoadError) {
                searchArtistAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                searchArtistAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    /**
     * The query is stored under "content", the same key that initSearch reads back.
     */
    public static SearchArtistFragment newInstance(String content) {
        SearchArtistFragment fragment = new SearchArtistFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadError(String errorMsg) {

    }

    @Override
    public void onNetError(String errorMsg) {
        // A failed load-more had already incremented pageNum, so it is stepped back; failing on
        // page 3 leaves pageNum at 2 and the next attempt asks for 3 again. A failed refresh
        // leaves pageNum at 1.
        if (searchArtistAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
        }
        closeRefresh(true);
    }

    @Override
    protected SearchArtistPresenter createPresenter() {
        return new SearchArtistPresenter();
    }

    /**
     * Last hasNextPage value from the server; it starts at 0, so load-more requests nothing until
     * a response has arrived.
     */
    int hasNextPag =0;
    @Override
    public void artistList(SearchArtistBean searchArtistBean) {
        // The indicators are settled first, so they stop even when the bean or its data is null.
        closeRefresh(false);
        if (searchArtistBean!=null){
            hasNextPag = searchArtistBean.getHasNextPage();
            List<SearchArtistBean.DataBean> data = searchArtistBean.getData();
            // An empty page ends load-more, and further pages are not requested until a refresh
            // switches it back on.
            if (data == null || data.size() == 0) {
                searchArtistAdapter.getLoadMoreModule().loadMoreEnd();
            }
            // Page 1 replaces the list, and setList(null) clears it; later pages only append when
            // data is non-null.
            if (pageNum == 1){
                searchArtistAdapter.setList(data);
            }else if (data != null) {
                searchArtistAdapter.addData(data);
            }


            // The empty state appears only when the first page has no rows; an empty later page
            // keeps the rows already loaded in view.
            if (pageNum == 1&&(data == null || data.size()==0)){
                llSearchEmpty.setVisibility(View.VISIBLE);
                rvSearchList.setVisibility(View.GONE);
            }else {
                rvSearchList.setVisibility(View.VISIBLE);
                llSearchEmpty.setVisibility(View.GONE);
            }
        }else {
            // With no bean at all, page 1 is cleared and the empty state shown, while on later
            // pages the current rows stay as they are.
            if (pageNum == 1){
                searchArtistAdapter.setList(null);
                rvSearchList.setVisibility(View.GONE);
                llSearchEmpty.setVisibility(View.VISIBLE);

            }
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_list;
    }

    @Override
    public void initTitle(ImageView leftIconIv, TextView leftActionTv, TextView titleTv, TextView rightActionTv, ImageView rightIconIv, androidx.appcompat.widget.Toolbar toolbar) {

    }
}
