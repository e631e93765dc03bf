/*
 * Shows a paged two-column grid of products for one metaProductId passed in the launching intent,
 * and lets the user reorder it by newest, price or sales. Every reload goes through initShop,
 * which sends the current sortType, sort, pageNum and pageSize to ShopPresenter. Results come back
 * through appProductList, which either replaces or appends the list and toggles the empty
 * placeholder. Pull-to-refresh, sort clicks and onResume all reset pageNum to 1 before calling
 * initShop, while load-more increments it only when the last response reported another page.
 * appProductList and onNetError call closeRefresh to end whichever refresh or load-more indicator
 * is active.
 */
package com.telnolio.caofangge.market;

import android.app.Activity;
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
import com.telnolio.caofangge.goods.bean.AddProductSortBean;
import com.telnolio.caofangge.goods.bean.AddProductTypeBean;
import com.telnolio.caofangge.shop.IShopView;
import com.telnolio.caofangge.shop.ShopPresenter;
import com.telnolio.caofangge.shop.adapter.ShopAdapter;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.telnolio.caofangge.view.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;

import java.util.List;

public class MarketDeailsActivity extends AbsBaseActivity<IShopView, ShopPresenter> implements IShopView {

    @BindView(R.id.rv_new)
    RecyclerView rvNew;
    @BindView(R.id.ll_shop_empty)
    LinearLayout llShopEmpty;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    @BindView(R.id.tv_search_new)
    TextView tvSearchNew;
    @BindView(R.id.tv_search_price)
    TextView tvSearchPrice;
    @BindView(R.id.iv_price_up_down)
    ImageView ivPriceUpDown;
    @BindView(R.id.tv_search_sales)
    TextView tvSearchSales;
    @BindView(R.id.iv_sales_up_down)
    ImageView ivSalesUpDown;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    /**
     * 1-based page index sent with each request; a value of 1 when the response arrives means the
     * list is replaced rather than appended to.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * Copied from the last response's getHasNextPage; only the value 1 lets the load-more listener
     * request another page, and it stays 0 until a first response arrives.
     */
    int hasNextPag = 0;
    /**
     * Sort criterion sent to the presenter: 0 when newest is selected, 1 for price, 2 for sales,
     * as set in onClick.
     */
    int sortType = 0;
    /**
     * Direction paired with sortType: 0 on the newest tab, and 1 or 2 alternating on repeated
     * price or sales clicks.
     */
    int sort = 0;
    /**
     * True means the next price click sends sort 1 with the up-selected icon, false means it sends
     * sort 2; clicking another tab resets it to true, and isSelectSales works the same way for
     * sales.
     */
    boolean isSelectPrice = true;
    boolean isSelectSales = true;
    private Activity mContext;
    /**
     * Read from the intent in initView and passed as the first request argument; stays 0 when the
     * extra is absent.
     */
    int metaProductId = 0;
    /**
     * Intent string extra forwarded unchanged as the last request argument; null when the extra is
     * absent.
     */
    String showType;

    @Override
    public int getLayoutId() {
        return R.layout.activity_market_deails;
    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String message) {

    }

    /**
     * If the failure happened during load-more, pageNum was already incremented for that request,
     * so it is stepped back and the next load-more asks for the same page again;
     * closeRefresh(true) then marks the load-more as failed.
     */
    @Override
    public void onNetError(String message) {
        if (shopAdapter.getLoadMoreModule().isLoading()) {
            pageNum--;
        }
        closeRefresh(true);
    }

    @Override
    public void initTitle(ImageView leftImage, TextView leftText, TextView titleText, TextView rightText, ImageView rightImage, Toolbar toolbar) {
        titleText.setText("详情");
    }

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter();
    }

    /**
     * Created in initView; onNetError, closeRefresh and appProductList all dereference it, so they
     * depend on initView having run.
     */
    ShopAdapter shopAdapter;
    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        mContext = this;
        // Read here so that every later initShop call can forward them.
        metaProductId = getIntent().getIntExtra("metaProductId", 0);
        showType = getIntent().getStringExtra("showType");
        // Transparent 10dp gaps between grid cells, with no line drawn after the last row.
        GridItemDecoration decoration = new GridItemDecoration.Builder(mContext)
                .setColor(getResources().getColor(R.color.transparent))
                .setHorizontalSpan(ScreenUtils.dip2px(mContext, 10))
                .setVerticalSpan(ScreenUtils.dip2px(mContext, 10))
                .setShowLastLine(false)
                .build();

        // Starts with no data; the first appProductList response fills it.
        shopAdapter = new ShopAdapter(R.layout.item_shop_new_good, null);
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        manager.setOrientation(RecyclerView.VERTICAL);
        rvNew.setLayoutManager(manager);
        rvNew.addItemDecoration(decoration);
        rvNew.setAdapter(shopAdapter);

        srl.setEnableFooterFollowWhenLoadFinished(true);
        shopAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());


        // Re-enables load-more, which loadMoreEnd may have switched off after a last page, then
        // reloads from page 1 with the current sort.
        srl.setOnRefreshListener(refreshLayout -> {
            shopAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum = 1;
            initShop();


        });

        // Advances pageNum and sends a request only when the last response reported a next page;
        // otherwise it stops the indicators and shows the end-of-list footer without a request.
        shopAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (hasNextPag == 1) {
                pageNum++;
                initShop();
            } else {
                closeRefresh(false);
                shopAdapter.getLoadMoreModule().loadMoreEnd();
            }

        });
    }

    /**
     * Each tab click highlights its label (blue, 16sp), dims the others (grey, 14sp), sets
     * sortType and sort, and reloads from page 1. Selecting one tab resets the other tab's toggle
     * flag and icon, so that tab starts again at sort 1 on its next click.
     */
    @OnClick({R.id.tv_search_new, R.id.tv_search_price, R.id.iv_price_up_down, R.id.tv_search_sales, R.id.iv_sales_up_down})
    public void onClick(View view) {
        switch (view.getId()) {
            // Newest sends sortType 0 with sort 0, and both toggles return to their starting
            // state.
            case R.id.tv_search_new:
                tvSearchNew.setTextColor(Color.parseColor("#024AFC"));
                tvSearchPrice.setTextColor(Color.parseColor("#333333"));
                tvSearchSales.setTextColor(Color.parseColor("#333333"));
                tvSearchNew.setTextSize(16f);
                tvSearchPrice.setTextSize(14f);
                tvSearchSales.setTextSize(14f);
                sortType = 0;
                sort = 0;
                isSelectPrice = true;
                isSelectSales = true;
                ivPriceUpDown.setImageResource(R.mipmap.icon_up_normal_logo);
                ivSalesUpDown.setImageResource(R.mipmap.icon_up_normal_logo);
                pageNum = 1;
                initShop();

                break;
            case R.id.tv_search_price:
            case R.id.iv_price_up_down:
                tvSearchNew.setTextColor(Color.parseColor("#333333"));
                tvSearchPrice.setTextColor(Color.parseColor("#024AFC"));
                tvSearchSales.setTextColor(Color.parseColor("#333333"));
                tvSearchNew.setTextSize(14f);
                tvSearchPrice.setTextSize(16f);
                tvSearchSales.setTextSize(14f);

                isSelectSales = true;
                ivSalesUpDown.setImageResource(R.mipmap.icon_up_normal_logo);
                sortType = 1;
                // Example: from a fresh state isSelectPrice is true, so the first click sends
                // sortType 1 with sort 1, a second click sends sort 2, and a third sends 1 again.
                if (isSelectPrice) {
                    isSelectPrice = false;
                    sort = 1;
                    ivPriceUpDown.setImageResource(R.mipmap.icon_up_select_logo);
                } else {
                    isSelectPrice = true;
                    sort = 2;
                    ivPriceUpDown.setImageResource(R.mipmap.icon_down_select_logo);
                }
                pageNum = 1;
                initShop();
                break;
            case R.id.tv_search_sales:
            case R.id.iv_sales_up_down:
                tvSearchNew.setTextColor(Color.parseColor("#333333"));
                tvSearchPrice.setTextColor(Color.parseColor("#333333"));
                tvSearchSales.setTextColor(Color.parseColor("#024AFC"));
                tvSearchNew.setTextSize(14f);
                tvSearchPrice.setTextSize(14f);
                tvSearchSales.setTextSize(16f);
                sortType = 2;
                isSelectPrice = true;
                ivPriceUpDown.setImageResource(R.mipmap.icon_up_normal_logo);
                if (isSelectSales) {
                    isSelectSales = false;
                    sort = 1;
                    ivSalesUpDown.setImageResource(R.mipmap.icon_up_select_logo);
                } else {
                    isSelectSales = true;
                    sort = 2;
                    ivSalesUpDown.setImageResource(R.mipmap.icon_down_select_logo);
                }

                pageNum = 1;
                initShop();
                break;
        }
    }

    /**
     * Reloads page 1 each time the screen returns to the foreground, keeping the current sortType
     * and sort.
     */
    @Override
    public void onResume() {
        super.onResume();
        pageNum = 1;
        initShop();
    }

    /**
     * Only metaProductId, sortType, sort, pageNum, pageSize and showType come from fields; the
     * other arguments are the same constants on every call.
     */
    public void initShop() {

        mPresenter.appProductList(metaProductId, 2, sortType, sort, pageNum, pageSize, 0, 0, 0.00, 0.00, "", mContext, 0, showType);


    }


    /**
     * pageNum still holds the page that was requested, so page 1 replaces the adapter list and
     * later pages append. A null or empty item list ends load-more. A null bean clears the list
     * and shows the placeholder only when page 1 was requested; for later pages nothing changes
     * beyond closing the indicators.
     */
    @Override
    public void appProductList(ShopBean shopBean) {
        // Runs first so the refresh or load-more indicator stops whatever the response contains.
        closeRefresh(false);
        if (shopBean != null) {
            hasNextPag = shopBean.getHasNextPage();
            List<ShopBean.DataBean> data = shopBean.getData();

            if (data == null || data.size() == 0) {
                shopAdapter.getLoadMoreModule().loadMoreEnd();
            }
            if (pageNum == 1) {

                shopAdapter.setList(data);
            } else if (data != null) {
                shopAdapter.addData(data);
            }

            // Example: page 2 returning no items keeps the grid visible with the items already
            // shown; only an empty page 1 swaps the grid for the empty layout.
            if (pageNum == 1 && (data == null || data.size() == 0)) {
                llShopEmpty.setVisibility(View.VISIBLE);

                rvNew.setVisibility(View.GONE);
            } else {
                rvNew.setVisibility(View.VISIBLE);
                llShopEmpty.setVisibility(View.GONE);
            }
        } else {
            if (pageNum == 1) {
                shopAdapter.setList(null);
                rvNew.setVisibility(View.GONE);
                llShopEmpty.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * Finishes pull-to-refresh with a 1500 ms delay if it is running, and ends an in-progress
     * load-more as failed when isError is true or as complete otherwise.
     */
    private void closeRefresh(boolean isError) {
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }
        if (shopAdapter.getLoadMoreModule().isLoading()) {
            if (isError) {
                shopAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                shopAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }


    @Override
    public void findParentList(List<AddProductTypeBean> typeBeans) {

    }

    @Override
    public void findSubList(List<AddProductSortBean> sortBeans) {

    }


}
