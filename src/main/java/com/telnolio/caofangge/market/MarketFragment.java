/*
 * Lists market items in a paged two-column grid with two categories, normal items or blind boxes,
 * held in requestType, and two orderings, newest or hot, held in sortType. Whenever the fragment
 * becomes visible it resets to normal items sorted by newest at page 1. Clicks, pull-to-refresh
 * and load-more change that state and call initShop, which asks MarketPresenter for a page and
 * tells the adapter the current requestType. Results return through getShopCoverList, which
 * replaces or appends items and shows a category-specific empty message. closeRefresh ends the
 * refresh and load-more indicators and steps pageNum back when a load-more fails.
 */
package com.telnolio.caofangge.market;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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
import com.telnolio.caofangge.home.SearchActivity;
import com.telnolio.caofangge.main.MainActivity;
import com.telnolio.caofangge.market.adapter.MarketAdapter;
import com.telnolio.caofangge.market.bean.MarketBean;
import com.telnolio.caofangge.view.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.TBaseFragment;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.List;

public class MarketFragment extends TBaseFragment<IMarketView, MarketPresenter> implements IMarketView {

    @BindView(R.id.tv_search_hot)
    TextView tvSearchHot;
    @BindView(R.id.tv_search_new)
    TextView tvSearchNew;
    @BindView(R.id.rv_new)
    RecyclerView rvNew;
    @BindView(R.id.ll_shop_empty)
    LinearLayout llShopEmpty;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.activity_shop)
    TextView activityShop;
    @BindView(R.id.activity_blind_box)
    TextView activityBlindBox;

    /**
     * Page to request; when a response arrives, 1 means the list is replaced and higher values
     * mean it is appended to.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Last response's hasNextPage value; only 1 allows another load-more request.
     */
    int hasNextPag = 0;
    /**
     * 0 for newest, 1 for hot; set by the sort tabs and reset to 0 whenever the fragment becomes
     * visible.
     */
    int sortType = 0;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Category sent to the presenter and to the adapter; only "normal" and "blindBox" are assigned
     * here, and the empty-state text is chosen by comparing against them.
     */
    private String requestType = "normal";
    /**
     * Set in onAttach by casting the host to MainActivity, so attaching to any other host throws
     * ClassCastException; initView and initShop use it.
     */
    private Activity mContext;
    MarketAdapter marketAdapter;

    @Override
    public void onLoadError(String message) {
        closeRefresh(true);
    }

    @Override
    public void onNetError(String message) {
        closeRefresh(true);
    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = (MainActivity) context;
    }

    /**
     * Each time the fragment becomes visible, category and sort are reset to normal and newest and
     * page 1 is loaded, so an earlier blind-box or hot selection is not kept between visits. The
     * labels are restyled to match that reset state. Becoming hidden only reaches the base call.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            pageNum = 1;
            sortType = 0;
            requestType = "normal";
            activityBlindBox.setTextColor(Color.parseColor("#8E929C"));
            activityShop.setTextColor(Color.parseColor("#1D202B"));
            activityBlindBox.setTextSize(17f);
            activityShop.setTextSize(18f);
            tvSearchNew.setTextColor(Color.parseColor("#024AFC"));
            tvSearchHot.setTextColor(Color.parseColor("#333333"));
            tvSearchNew.setTextSize(16f);
            tvSearchHot.setTextSize(14f);
            initShop();
        }
        super.onFragmentVisibleChange(isVisible);
    }


    @Override
    public void initView() {
        GridItemDecoration decoration = new GridItemDecoration.Builder(requireContext())
                .setColor(getResources().getColor(R.color.transparent))
                .setHorizontalSpan(ScreenUtils.dip2px(mContext, 10))
                .setVerticalSpan(ScreenUtils.dip2px(mContext, 10))
                .setShowLastLine(false)
                .build();

        // Starts empty; the first getShopCoverList response fills it.
        marketAdapter = new MarketAdapter(R.layout.item_shop_new_good, null);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvNew.setLayoutManager(manager);
        rvNew.addItemDecoration(decoration);
        rvNew.setAdapter(marketAdapter);
        srl.setEnableFooterFollowWhenLoadFinished(true);
        marketAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());

        // Re-enables load-more in case loadMoreEnd switched it off, then reloads page 1 with the
        // current category and sort.
        srl.setOnRefreshListener(refreshLayout -> {
            marketAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum = 1;
            initShop();
        });
        // Requests the next page only if the previous response reported one; otherwise it shows
        // the end-of-list footer without sending a request.
        marketAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (hasNextPag == 1) {
                pageNum++;
                initShop();
            } else {
                closeRefresh(false);
                marketAdapter.getLoadMoreModule().loadMoreEnd();
            }
        });
    }

    /**
     * Category clicks clear the list before reloading, so items of the other category are not
     * shown while the request is pending. Sort clicks keep the current items until page 1 arrives
     * and replaces them. The search-all click opens SearchActivity and changes no state.
     */
    @OnClick({R.id.activity_blind_box, R.id.tv_search_new, R.id.tv_search_hot, R.id.activity_shop, R.id.tv_search_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.activity_shop:
                activityBlindBox.setTextColor(Color.parseColor("#8E929C"));
                activityShop.setTextColor(Color.parseColor("#1D202B"));
                activityBlindBox.setTextSize(17f);
                activityShop.setTextSize(18f);
                requestType = "normal";
                pageNum = 1;
                marketAdapter.setList(null);
                initShop();
                break;
            case R.id.activity_blind_box:
                activityBlindBox.setTextColor(Color.parseColor("#1D202B"));
                activityShop.setTextColor(Color.parseColor("#8E929C"));
                activityBlindBox.setTextSize(18f);
                activityShop.setTextSize(17f);
                requestType = "blindBox";
                pageNum = 1;
                marketAdapter.setList(null);
                initShop();
                break;
            case R.id.tv_search_hot:
                tvSearchNew.setTextColor(Color.parseColor("#333333"));
                tvSearchHot.setTextColor(Color.parseColor("#024AFC"));
                tvSearchNew.setTextSize(14f);
                tvSearchHot.setTextSize(16f);
                sortType = 1;
                pageNum = 1;
                initShop();
                break;
            case R.id.tv_search_new:
                tvSearchNew.setTextColor(Color.parseColor("#024AFC"));
                tvSearchHot.setTextColor(Color.parseColor("#333333"));
                tvSearchNew.setTextSize(16f);
                tvSearchHot.setTextSize(14f);
                sortType = 0;
                pageNum = 1;
                initShop();

                break;
            case R.id.tv_search_all:
                start2Activity(SearchActivity.class);
                break;
        }
    }

    /**
     * setShowType is updated on every request, so the adapter's type matches requestType by the
     * time the results are added.
     */
    public void initShop() {

        mPresenter.getShopCoverList(sortType, requestType, pageNum, pageSize, mContext);
        marketAdapter.setShowType(requestType);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_market;
    }

    @Override
    public void initTitle(ImageView leftImage, TextView leftText, TextView titleText, TextView rightText, ImageView rightImage, Toolbar toolbar) {
    }

    @Override
    protected MarketPresenter createPresenter() {
        return new MarketPresenter();
    }


    /**
     * A non-null bean first shows the grid and hides the placeholder, then records hasNextPage and
     * replaces (page 1) or appends (later pages) the items. A null or empty item list ends
     * load-more, and on page 1 it switches back to the placeholder with text chosen by
     * requestType. A null bean empties the list and shows the placeholder only for page 1.
     */
    @Override
    public void getShopCoverList(MarketBean bean) {
        closeRefresh(false);
        if (bean != null) {
            rvNew.setVisibility(View.VISIBLE);
            llShopEmpty.setVisibility(View.GONE);
            hasNextPag = bean.getHasNextPage();
            List<MarketBean.DataBean> data = bean.getData();


            if (data == null || data.size() == 0) {
                marketAdapter.getLoadMoreModule().loadMoreEnd();
            }
            if (pageNum == 1) {

                marketAdapter.setList(data);
            } else if (data != null) {
                marketAdapter.addData(data);
            }


            if (pageNum == 1) {
                if (data == null || data.size() == 0) {
                    rvNew.setVisibility(View.GONE);
                    llShopEmpty.setVisibility(View.VISIBLE);
                    // Both categories use the same image; only the text differs.
                    if (requestType.equals("normal")) {
                        tvEmpty.setText("暂无藏品");
                        ivEmpty.setBackgroundResource(R.mipmap.img_empty_product);
                    } else if (requestType.equals("blindBox")) {
                        tvEmpty.setText("暂无盲盒");
                        ivEmpty.setBackgroundResource(R.mipmap.img_empty_product);
                    }


                }
            }
        } else {
            if (pageNum == 1) {
                marketAdapter.setList(null);
                rvNew.setVisibility(View.GONE);
                llShopEmpty.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * On a failed load-more, pageNum is decremented but never below 1, so the retry asks for the
     * same page. Example: loading page 3 fails, pageNum drops to 2, and the next load-more raises
     * it to 3 again. A running pull-to-refresh is closed after 1500 ms whatever the outcome.
     */
    private void closeRefresh(boolean isError) {
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }
        if (marketAdapter.getLoadMoreModule().isLoading()) {
            if (isError) {
                if (pageNum > 1) {
                    pageNum--;
                }
                marketAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                marketAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }
}
