/*
 * Album search results inside SearchActivity, shown as a two-column grid with pull-to-refresh and
 * load-more. When the fragment becomes visible, and on each refresh, pageNum goes back to 1 and
 * initSearch asks SearchAlbumPresenter for that page using the content argument. albumList
 * receives each page: it stops spinners, stores hasNextPage, replaces or appends data, and
 * switches between the list and the empty view. A network error during load-more rolls the page
 * number back.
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
import com.telnolio.caofangge.goods.bean.MyAlbumListBean;
import com.telnolio.caofangge.home.adapter.SearchAlbumAdapter;
import com.telnolio.caofangge.view.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.TBaseFragment;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.List;

public class SearchAlbumFragment extends TBaseFragment<ISearchAlbumView, SearchAlbumPresenter> implements ISearchAlbumView{

    private Activity mContext;
    @BindView(R.id.ll_search_empty)
    LinearLayout llSearchEmpty;
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;

    @BindView(R.id.srl)
    SmartRefreshLayout srl;

    SearchAlbumAdapter searchAlbumAdapter;
    /**
     * Page number starting at 1 and sent with each request; load-more raises it, and a failed
     * load-more lowers it again.
     */
    private int pageNum = 1;
    private int pageSize =10;
    /**
     * Copied from each response; only a value of 1 allows another page, and any other value ends
     * load-more.
     */
    int hasNextPag= 0;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host is cast to SearchActivity, so attaching this fragment to any other activity
        // throws ClassCastException.
        mContext = (SearchActivity) context;
    }

    @Override
    protected SearchAlbumPresenter createPresenter() {
        return new SearchAlbumPresenter();
    }

    @Override
    public void initView() {
        // Transparent spacing with a 15dp horizontal span and a 10dp vertical span, converted to
        // pixels for this device.
        GridItemDecoration build = new GridItemDecoration.Builder(mContext)
                // 设置分割线颜色
                .setColor(getResources().getColor(R.color.transparent))
                // 设置水平分割宽度
                .setHorizontalSpan((float) ScreenUtils.dip2px(mContext,15))
                // 设置竖直分割宽度
                .setVerticalSpan((float) ScreenUtils.dip2px(mContext,10))
                // 设置是否填充最后一行
                .setShowLastLine(false)
                .build();

        //添加管理
        searchAlbumAdapter = new SearchAlbumAdapter(R.layout.item_mine_album,null);
        // Two columns. The adapter was created with no data, so the grid stays empty until the
        // first albumList call.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        rvSearchList.setLayoutManager(gridLayoutManager);
        rvSearchList.addItemDecoration(build);
        rvSearchList.setAdapter(searchAlbumAdapter);

        //加载更多动画
        srl.setEnableFooterFollowWhenLoadFinished(true);
        searchAlbumAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        //刷新
        srl.setOnRefreshListener(refreshLayout -> {
            // Load-more is turned back on so it works again after an earlier loadMoreEnd, and then
            // page 1 is fetched again.
            searchAlbumAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum = 1;
            initSearch();
        });
        //加载更多
        searchAlbumAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                // For example, after page 2 returns with hasNextPage 1, the next scroll requests
                // page 3; with 0, it stops the spinner and marks the end without making a request.
                if(hasNextPag == 1) {
                    pageNum = pageNum+1;
                    initSearch();
                }else {
                    closeRefresh(false);
                    searchAlbumAdapter.getLoadMoreModule().loadMoreEnd();
                }
        });
    }

    //fragment 可见执行该方法，进行接口请求数据
    @Override
    public void onFragmentVisibleChange(boolean isVisibility) {
        // Becoming visible always restarts from page 1, so returning to this fragment reloads the
        // first page.
        if (isVisibility){
            pageNum = 1;
            initSearch();
        }
        super.onFragmentVisibleChange(isVisibility);
    }

    //作品集列表接口
    public void initSearch(){
        // Relies on the arguments set by newInstance; the query text is read again on every
        // request.
        mPresenter.albumList(getArguments().getString("content"),pageNum,pageSize);
    }
    /**
     * Ends whichever spinner is running: refresh finishes after a 1500 ms delay, and an active
     * load-more is marked failed or complete depending on isLoadFail.
     */
    private void closeRefresh(boolean isLoadFail){
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }
        if (searchAlbumAdapter.getLoadMoreModule().isLoading()) {
            if (isLoadFail) {
                searchAlbumAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                searchAlbumAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }
    /**
     * Stores the query under the key content, which initSearch reads back.
     */
    public static SearchAlbumFragment newInstance(String content) {
        SearchAlbumFragment fragment = new SearchAlbumFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_list;
    }

    @Override
    public void initTitle(ImageView ivLeft, TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {

    }

    @Override
    public void onLoadData(Object response) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onNetError(String msg) {
        // Only a failed load-more undoes the increment, so the retry asks for the same page; a
        // failed refresh leaves pageNum at 1.
        if (searchAlbumAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
        }
        closeRefresh(true);
    }


    @Override
    public void albumList(MyAlbumListBean bean) {
        // Spinners are stopped first, so they end whether or not the page has data.
        closeRefresh(false);

        if (bean != null) {
            hasNextPag = bean.getHasNextPage();
            List<MyAlbumListBean.DataBean> data = bean.getData();
            // An empty or missing page marks load-more as finished, even if hasNextPage said there
            // was more.
            if (data == null || data.size() == 0) {
                searchAlbumAdapter.getLoadMoreModule().loadMoreEnd();
            }

            // Page 1 replaces the list, even when data is null; later pages are appended only when
            // data is non-null.
            if (pageNum == 1) {
                // 初始化
                searchAlbumAdapter.setList(data);
            }else if (data != null) {
                searchAlbumAdapter.addData(data);
            }
            // The empty view appears only when the first page is empty; an empty later page keeps
            // the list visible.
            if(pageNum == 1 && (data == null || data.size()==0)){
                llSearchEmpty.setVisibility(View.VISIBLE);
                rvSearchList.setVisibility(View.GONE);
            } else {
                rvSearchList.setVisibility(View.VISIBLE);
                llSearchEmpty.setVisibility(View.GONE);
            }
        }else {
            // A null response on page 1 clears the list and shows the empty view; on later pages
            // the list is left as it is.
            if(pageNum == 1 ) {
                // 初始化
                searchAlbumAdapter.setList(null);
                rvSearchList.setVisibility(View.GONE);
                llSearchEmpty.setVisibility(View.VISIBLE);
            }
        }
    }
}
