/*
 * Shows paged product search results in a two-column grid, for the query and sort value stored in
 * its arguments. Visibility or a pull refresh restarts at page 1, and load-more advances pageNum
 * only when the last response set hasNextPag to 1; each request goes through SearchGoodsPresenter
 * together with the host activity. Results come back in appProductList, which replaces rows on
 * page 1 and appends on later pages, while onNetError steps pageNum back after a failed load-more.
 * closeRefresh settles the refresh and load-more indicators in both paths.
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
import com.telnolio.caofangge.shop.adapter.ShopAdapter;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.telnolio.caofangge.view.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obrevo.baselibrary.base.TBaseFragment;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.List;

public class SearchGoodsFragment extends TBaseFragment<ISearchGoodsView, SearchGoodsPresenter> implements ISearchGoodsView {


    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.rv_search_list)
    RecyclerView rvSearchList;
    @BindView(R.id.ll_search_empty)
    LinearLayout llSearchEmpty;

    ShopAdapter shopAdapter;
    /**
     * Typed as Activity, but the cast in onAttach requires the host to be a SearchActivity.
     */
    private Activity mContext;


    /**
     * 1-based page last requested; appProductList uses it to decide whether to replace or append
     * rows.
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

        // Cells are spaced by 10 dp, converted to pixels, in both directions, and drawn in the
        // transparent color so the gaps show as plain spacing.
        GridItemDecoration decoration = new GridItemDecoration.Builder(requireContext())
                .setColor(getResources().getColor(R.color.transparent))
                .setHorizontalSpan((float) ScreenUtils.dip2px(mContext, 10.0F))
                .setVerticalSpan((float) ScreenUtils.dip2px(mContext, 10.0F))
                .setShowLastLine(false)
                .build();
        shopAdapter = new ShopAdapter(R.layout.item_shop_new_good, null);
        // Two columns of product cards, laid out vertically.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(mContext,2);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvSearchList.setLayoutManager(linearLayoutManager);
        rvSearchList.addItemDecoration(decoration);
        rvSearchList.setAdapter(shopAdapter);

        srl.setEnableFooterFollowWhenLoadFinished(true);
        shopAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Load-more is re-enabled before page 1 reloads, since an earlier loadMoreEnd may have
        // switched it off.
        srl.setOnRefreshListener((RefreshLayout refreshlayout) -> {
            //刷新
            shopAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum =1;
            initSearch();
        });

        // The next page is requested only when the previous response set hasNextPag to 1;
        // otherwise the footer shows the end state and pageNum keeps its value.
        shopAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            //加载更多数据
            if (hasNextPag == 1) {
                pageNum++;
                initSearch();
            } else {
                closeRefresh(false);
                shopAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });

    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        // Becoming visible always restarts from page 1, discarding the page reached by load-more.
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
        // Sends the query and sort from newInstance plus the host activity, which the presenter
        // uses to open the login screen when the server reports that the user is not logged in.
        mPresenter.appProductList(pageNum,pageSize,getArguments().getString("content"),getArguments().getInt("sort"),mContext);
    }

    /**
     * A running pull refresh ends after 1500 ms; an active load-more is marked failed or complete
     * according to isLoadError.
     */
    private void closeRefresh(boolean isLoadError) {
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }

        if (shopAdapter.getLoadMoreModule().isLoading()) {
            if (isLoadError) {
                shopAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                shopAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    /**
     * content and sort are stored under the keys that initSearch reads; a sort of 0 makes the
     * presenter send no sorting at all.
     */
    public static SearchGoodsFragment newInstance(String content,int sort) {
        SearchGoodsFragment fragment = new SearchGoodsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("content", content);
        bundle.putInt("sort", sort);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadError(String errorMsg) {

    }

    @Override
    public void onNetError(String errorMsg) {
        // Load-more had already incremented pageNum, so a failure undoes it and the retry asks for
        // the same page; for example, failing on page 2 sets pageNum back to 1.
        if (shopAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
        }
        closeRefresh(true);
    }

    @Override
    protected SearchGoodsPresenter createPresenter() {
        return new SearchGoodsPresenter();
    }

    /**
     * hasNextPage from the most recent response; it starts at 0, so load-more stays idle until
     * data has arrived.
     */
    int hasNextPag =0;
    @Override
    public void appProductList(ShopBean shopBean) {
        // Indicators stop before the bean is checked, so they also stop for a null bean.
        closeRefresh(false);
        if (shopBean!=null){
            hasNextPag = shopBean.getHasNextPage();
            List<ShopBean.DataBean> data = shopBean.getData();
            // An empty page ends load-more until a pull refresh switches it back on.
            if (data == null || data.size() == 0) {
                shopAdapter.getLoadMoreModule().loadMoreEnd();
            }
            // Page 1 replaces the rows, even with null, which clears them; later pages append only
            // non-null data.
            if (pageNum == 1){
                shopAdapter.setList(data);
            }else if (data != null) {
                shopAdapter.addData(data);
            }

            // The empty state is shown only for an empty first page; an empty later page leaves
            // the loaded products in view.
            if (pageNum == 1&&(data==null || data.size()==0)){
                llSearchEmpty.setVisibility(View.VISIBLE);
                rvSearchList.setVisibility(View.GONE);
            }else {
                rvSearchList.setVisibility(View.VISIBLE);
                llSearchEmpty.setVisibility(View.GONE);
            }
        }else {
            // A null bean clears page 1 and shows the empty state, and leaves later pages
            // untouched.
            if (pageNum == 1){
                shopAdapter.setList(null);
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
