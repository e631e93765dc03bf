/*
 * Product list screen: shows a two-column, paged grid of products, with tabs for default, price
 * and sales ordering, and a right-hand drawer for category, subcategory, product tag, price range
 * and keyword filters. The drawer lives in the host activity's layout, so its widgets are looked
 * up there. Every query path sets fields such as sortType, sort, pageNum and the filters, then
 * calls initShop, which re-reads the drawer inputs and asks the presenter for one page. Results
 * arrive through the IShopView callbacks: appProductList fills or extends the grid, and
 * findParentList and findSubList build the category tag rows. Pull-to-refresh restarts at page 1,
 * load-more advances only while the last response reported a next page, and closeRefresh stops
 * both indicators and steps the page back after a failed load-more.
 */
package com.telnolio.caofangge.shop;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.bean.AddProductSortBean;
import com.telnolio.caofangge.goods.bean.AddProductTypeBean;
import com.telnolio.caofangge.home.SearchActivity;
import com.telnolio.caofangge.main.MainActivity;
import com.telnolio.caofangge.shop.adapter.ShopAdapter;
import com.telnolio.caofangge.shop.adapter.SortTagAdapter;
import com.telnolio.caofangge.shop.adapter.TypeTagAdapter;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.telnolio.caofangge.view.GridItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.obrevo.baselibrary.base.TBaseFragment;
import com.obrevo.baselibrary.utils.ScreenUtils;
import com.obrevo.baselibrary.utils.ToastUtils;
import com.obrevo.baselibrary.widget.CustomLoadMoreView;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

//商品
public class ShopFragment extends TBaseFragment<IShopView, ShopPresenter> implements IShopView {
    /**
     * Host activity, set in onAttach. It is used for dp conversion and the grid layout manager,
     * and it is passed with each product query.
     */
    private Activity mContext;
    /**
     * One-based page to request next. Every new query and every refresh sets it to 1; only
     * load-more increases it, and closeRefresh lowers it again after a failed load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    @BindView(R.id.rv_new)
    RecyclerView rvNew;
    @BindView(R.id.ll_shop_empty)
    LinearLayout llShopEmpty;
    ShopAdapter shopAdapter;
    /**
     * Copied from the last response's getHasNextPage. Load-more requests another page only when
     * this equals 1.
     */
    int hasNextPag = 0;
    int sortType = 0;//排序逻辑 0-智能综合，1-价格，2-销量
    int sort = 0;//排序逻辑  1-升序，2-降序
    @BindView(R.id.tv_search_new)
    TextView tvSearchNew;
    @BindView(R.id.tv_search_price)
    TextView tvSearchPrice;
    @BindView(R.id.srl)
    SmartRefreshLayout srl;
    /**
     * True means the next tap on the price tab sorts ascending. Each tap flips it, and choosing
     * the default or sales tab sets it back to true.
     */
    boolean isSelectPrice = true;
    /**
     * Same toggle for the sales tab. Choosing the default or price tab sets it back to true.
     */
    boolean isSelectSales = true;
    @BindView(R.id.iv_price_up_down)
    ImageView ivPriceUpDown;
    @BindView(R.id.tv_search_sales)
    TextView tvSearchSales;
    @BindView(R.id.iv_sales_up_down)
    ImageView ivSalesUpDown;

    int categoryId = 0;//一级分类ID，0表示全部
    int categoryChildId = 0;//二级ID
    int productTag = 0;//商品标签 0-全部，1-版权，2-收藏品
    /**
     * Both price bounds are recomputed from the drawer text fields on every initShop call, with 0
     * standing for an empty or unparsable field.
     */
    double lowPrice = 0;//最低价格
    double highPrice = 0;//最高价格
    /**
     * Also re-read from etContentSearch in each initShop, so the drawer field is what gets sent.
     */
    String keyWord = "";//关键字

    /**
     * Drawer widgets are found in the activity's view tree by initDrawerLayout, not bound from the
     * fragment layout.
     */
    DrawerLayout drawerLayout;
    TextView tvClose;

    @BindView(R.id.tv_shop_search)
    TextView tvShopSearch;

    RelativeLayout rlType;
    EditText etSmallPrice;
    EditText etBigPrice;
    EditText etContentSearch;
    TagFlowLayout tagFlowLayoutSort;
    TagFlowLayout tagFlowLayoutType;
    /**
     * Subcategory tag adapter, rebuilt on each non-empty findSubList result.
     */
    TypeTagAdapter typetagAdapter;
    /**
     * Top-level category tag adapter. It stays null until findParentList receives a non-empty
     * list, which is why reset checks it for null.
     */
    SortTagAdapter sorttagAdapter;
    TagFlowLayout tagProductType;//商品分类【版权 收藏】
    TypeTagAdapter typeProductTypeAdapter;//商品分类适配器

    List<AddProductSortBean> addProductSortBeanList;
    /**
     * Server categories with a synthetic "all" entry of id 0 placed at index 0.
     */
    List<AddProductTypeBean> addProductTypeBeanList;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    public void initTitle(ImageView titleBack, TextView titleName, TextView titleSave, TextView titleSubmit, ImageView titleOption, Toolbar titleToolBar) {

    }

    /**
     * Each time the fragment becomes visible, the default tab is clicked in code. That restyles
     * the tabs, resets both direction toggles and reloads page 1, while keeping whatever drawer
     * filters are set.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            pageNum = 1;
            sortType = 0;//排序逻辑 0-智能综合，1-价格，2-销量
            sort = 0;//排序逻辑  1-升序，2-降序
            onClick(tvSearchNew);
        }
        super.onFragmentVisibleChange(isVisible);
    }

    /**
     * Wires the drawer first, because initShop reads its text fields and every query goes through
     * initShop. It then requests the categories, builds the grid and attaches the refresh and
     * load-more listeners.
     */
    @Override
    public void initView() {
        //抽屉
        initDrawerLayout();
        // The reply arrives in findParentList, which builds the category tags.
        mPresenter.findParentList();
        // Gives grid cells 10dp transparent gaps both ways and draws no line after the last row.
        GridItemDecoration gridItemDecoration = new GridItemDecoration.Builder
                (requireContext())
                .setColor(getResources().getColor(R.color.transparent))
                .setHorizontalSpan((float) ScreenUtils.dip2px(mContext,
                        10))
                .setVerticalSpan((float) ScreenUtils.dip2px(mContext, 10))
                .setShowLastLine(false)
                .build();
        // Starts empty; rows come from appProductList.
        shopAdapter = new ShopAdapter(R.layout.item_shop_new_good, null, true);
        GridLayoutManager gridLayoutManagerNew = new GridLayoutManager(mContext, 2);
        gridLayoutManagerNew.setOrientation(LinearLayoutManager.VERTICAL);
        rvNew.setLayoutManager(gridLayoutManagerNew);
        rvNew.addItemDecoration(gridItemDecoration);
        rvNew.setAdapter(shopAdapter);
        srl.setEnableFooterFollowWhenLoadFinished(true);
        shopAdapter.getLoadMoreModule().setLoadMoreView(new CustomLoadMoreView());
        // Pull-to-refresh turns load-more back on and reloads page 1 with the current ordering and
        // filters.
        srl.setOnRefreshListener((@NonNull RefreshLayout refreshLayout) -> {
            shopAdapter.getLoadMoreModule().setEnableLoadMore(true);
            pageNum = 1;
            initShop();
        });
        // Fetches the next page only when the previous response said one exists. For example,
        // hasNextPag 1 after page 2 requests page 3. Otherwise it stops the indicators and marks
        // the list as ended without any request.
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
     * Must run after the activity layout holding these views is inflated, because each lookup goes
     * through getActivity().findViewById and the listeners are set on the results straight away.
     */
    private void initDrawerLayout() {
        drawerLayout = getActivity().findViewById(R.id.drawerLayout);
        tvClose = getActivity().findViewById(R.id.tv_close);
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });
        tagFlowLayoutSort = getActivity().findViewById(R.id.item_sort);
        rlType = getActivity().findViewById(R.id.rl_type);
        tagFlowLayoutType = getActivity().findViewById(R.id.item_type);
        tagProductType = getActivity().findViewById(R.id.product_type);
        // Product-tag choices are built locally with ids 1 and 2, the same values stored in
        // productTag. The value 0 comes only from the default and from reset.
        List<AddProductSortBean> strings = new ArrayList<>();
        strings.add(new AddProductSortBean(1, "版权品"));
        strings.add(new AddProductSortBean(2, "收藏品"));
        typeProductTypeAdapter = new TypeTagAdapter(mActivityContext, strings, 4);
        tagProductType.setAdapter(typeProductTypeAdapter);
        // Picking a product tag only stores productTag; no query runs until search or confirm is
        // pressed.
        tagProductType.setOnTagClickListener((view, position, parent) -> {
            AddProductSortBean addProductSortBean = typeProductTypeAdapter.getItem(position);
            typeProductTypeAdapter.setSelects(addProductSortBean.getId());
            productTag = addProductSortBean.getId();
            return false;
        });
        etSmallPrice = getActivity().findViewById(R.id.et_small_price);
        etBigPrice = getActivity().findViewById(R.id.et_big_price);
        etContentSearch = getActivity().findViewById(R.id.et_content_search);
        TextView tvSearch = getActivity().findViewById(R.id.tv_search);
        // An empty keyword shows a toast and nothing else. Otherwise the button reloads page 1 and
        // closes the drawer.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                keyWord = etContentSearch.getText().toString().trim();
                if (TextUtils.isEmpty(keyWord)) {
                    ToastUtils.showShortToast("请输入关键词");
                } else {
                    pageNum = 1;
                    initShop();
                    drawerLayout.closeDrawer(Gravity.RIGHT);
                }
            }
        });
        TextView tvReset = getActivity().findViewById(R.id.tv_reset);
        // Clears every filter value and input field, but it runs no query and leaves the drawer
        // open, so the grid keeps its old rows until the next search, confirm or refresh. The sort
        // tab and direction are not touched.
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                categoryId = 0;
                categoryChildId = 0;
                if (sorttagAdapter != null) {
                    sorttagAdapter.setSelects(0);
                }
                rlType.setVisibility(View.GONE);
                tagFlowLayoutType.setVisibility(View.GONE);
                lowPrice = 0;//最低价格
                highPrice = 0;//最高价格
                productTag = 0;//商品标签 0-全部，1-版权，2-收藏品
                keyWord = "";//关键字
                etSmallPrice.setText("");
                etBigPrice.setText("");
                etContentSearch.setText("");
            }
        });
        TextView tvEnter = getActivity().findViewById(R.id.tv_enter);
        // Applies whatever the drawer now holds, from page 1, then closes the drawer.
        tvEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                pageNum = 1;
                initShop();
                drawerLayout.closeDrawer(Gravity.RIGHT);
            }
        });
    }

    /**
     * Builds a query from the fields and drawer inputs and requests page pageNum, so each caller
     * sets pageNum first. Prices parse as doubles: "12.5" gives 12.5, while "" or "abc" gives 0.
     */
    public void initShop() {
        String smallPrice = etSmallPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(smallPrice)) {
            try {
                lowPrice = Double.parseDouble(smallPrice);
            } catch (NumberFormatException e) {
                lowPrice = 0;
            }
        } else {
            lowPrice = 0;
        }
        String bigPrice = etBigPrice.getText().toString().trim();
        if (!TextUtils.isEmpty(bigPrice)) {
            try {
                highPrice = Double.parseDouble(bigPrice);
            } catch (NumberFormatException e) {
                highPrice = 0;
            }
        } else {
            highPrice = 0;
        }
        keyWord = etContentSearch.getText().toString().trim();
        // The filter button turns to the highlight color whenever a category, subcategory, price
        // text or keyword is set. Price text is tested before parsing, so "0" still counts as set,
        // and the product tag does not affect the color.
        if (categoryId == 0 && categoryChildId == 0 && TextUtils.isEmpty(smallPrice) && TextUtils.isEmpty(bigPrice) && TextUtils.isEmpty(keyWord)) {
            tvShopSearch.setTextColor(Color.parseColor("#333333"));
        } else {
            tvShopSearch.setTextColor(Color.parseColor("#024AFC"));
        }
        // Arguments are positional. After the two fixed leading values come ordering, direction,
        // page, page size, category pair, price bounds, keyword, context and product tag, followed
        // by a fixed mode string.
        mPresenter.appProductList(0, 1, sortType, sort, pageNum, pageSize, categoryId, categoryChildId, lowPrice, highPrice, keyWord, mContext, productTag, "normal");
    }

    @Override
    protected ShopPresenter createPresenter() {
        return new ShopPresenter();
    }

    /**
     * Load failures and network failures both go to closeRefresh(true), so a failed load-more page
     * is requested again on the next load-more.
     */
    @Override
    public void onLoadError(String msg) {
        closeRefresh(true);
    }

    @Override
    public void onNetError(String msg) {
        closeRefresh(true);
    }

    @Override
    public void onLoadData(Object data) {

    }

    /**
     * The cast to MainActivity means attaching to any other activity throws ClassCastException.
     */
    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = (MainActivity) context;
    }

    /**
     * Shared handler for the sort tabs, the search entry and the filter button. It is wired by the
     * generated binding and is also called directly from onFragmentVisibleChange.
     */
    @OnClick({R.id.iv_price_up_down, R.id.tv_search_price, R.id.tv_search_sales, R.id.iv_sales_up_down, R.id.tv_search_new, R.id.tv_search_all, R.id.tv_shop_search})
    public void onClick(View view) {
        switch (view.getId()) {
            // The price label and its arrow act as one control. The first tap after another tab
            // sorts ascending and later taps alternate. For example, isSelectPrice true gives sort
            // 1 and sets the flag false; the next tap gives sort 2 and sets it true.
            case R.id.iv_price_up_down:
            case R.id.tv_search_price:
                tvSearchNew.setTextColor(Color.parseColor("#333333"));
                tvSearchPrice.setTextColor(Color.parseColor("#024AFC"));
                tvSearchSales.setTextColor(Color.parseColor("#333333"));
                tvSearchNew.setTextSize(14);
                tvSearchPrice.setTextSize(16);
                tvSearchSales.setTextSize(14);
                //归零销量升降默认
                isSelectSales = true;
                // The sales arrow goes back to its neutral icon, so only the active tab shows a
                // direction.
                ivSalesUpDown.setImageResource(R.mipmap.icon_up_normal_logo);
                sortType = 1;//排序逻辑 0-智能综合，1-价格，2-销量
                if (isSelectPrice) {
                    isSelectPrice = false;
                    sort = 1;//排序逻辑  1-升序，2-降序
                    ivPriceUpDown.setImageResource(R.mipmap.icon_up_select_logo);
                } else {
                    isSelectPrice = true;
                    sort = 2;//排序逻辑  1-升序，2-降序
                    ivPriceUpDown.setImageResource(R.mipmap.icon_down_select_logo);
                }
                pageNum = 1;
                initShop();
                break;
            // Mirrors the price case with the roles swapped: the price arrow resets and the sales
            // direction toggles.
            case R.id.iv_sales_up_down:
            case R.id.tv_search_sales:
                tvSearchNew.setTextColor(Color.parseColor("#333333"));
                tvSearchPrice.setTextColor(Color.parseColor("#333333"));
                tvSearchSales.setTextColor(Color.parseColor("#024AFC"));
                tvSearchNew.setTextSize(14);
                tvSearchPrice.setTextSize(14);
                tvSearchSales.setTextSize(16);
                sortType = 2;//销量
                //归零价格升降默认
                isSelectPrice = true;
                ivPriceUpDown.setImageResource(R.mipmap.icon_up_normal_logo);
                if (isSelectSales) {
                    isSelectSales = false;
                    sort = 1;//排序逻辑  1-升序，2-降序
                    ivSalesUpDown.setImageResource(R.mipmap.icon_up_select_logo);
                } else {
                    isSelectSales = true;
                    sort = 2;//排序逻辑  1-升序，2-降序
                    ivSalesUpDown.setImageResource(R.mipmap.icon_down_select_logo);
                }
                pageNum = 1;
                initShop();
                break;
            // Default ordering sends sortType 0 and sort 0. It resets both toggles, so the next
            // price or sales tap starts ascending.
            case R.id.tv_search_new:
                tvSearchNew.setTextColor(Color.parseColor("#024AFC"));
                tvSearchPrice.setTextColor(Color.parseColor("#333333"));
                tvSearchSales.setTextColor(Color.parseColor("#333333"));
                tvSearchNew.setTextSize(16);
                tvSearchPrice.setTextSize(14);
                tvSearchSales.setTextSize(14);
                sortType = 0;//排序逻辑 0-智能综合，1-价格，2-销量
                sort = 0;//排序逻辑  1-升序，2-降序
                isSelectPrice = true;
                isSelectSales = true;
                //归零
                ivPriceUpDown.setImageResource(R.mipmap.icon_up_normal_logo);
                ivSalesUpDown.setImageResource(R.mipmap.icon_up_normal_logo);
                pageNum = 1;
                initShop();
                break;
            // Opens the separate search screen without querying here.
            case R.id.tv_search_all:
                start2Activity(SearchActivity.class);
                break;
            case R.id.tv_shop_search:
                // The drawer opens from the right edge, matching the closeDrawer calls.
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
        }
    }

    /**
     * Ends pull-to-refresh after a 1500 ms delay and settles a running load-more. On failure
     * pageNum steps back, never below 1. For example, a failed load of page 3 sets pageNum to 2,
     * so the next load-more asks for page 3 again.
     */
    private void closeRefresh(boolean isLoadError) {
        if (srl.isRefreshing()) {
            srl.finishRefresh(1500);
        }
        // Load-more state and pageNum change only while a load-more is in progress, so a failed
        // refresh or new query leaves pageNum at 1.
        if (shopAdapter.getLoadMoreModule().isLoading()) {
            if (isLoadError) {
                if (pageNum > 1) {
                    pageNum--;
                }
                shopAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                shopAdapter.getLoadMoreModule().loadMoreComplete();
            }
        }
    }

    @Override
    public void appProductList(ShopBean shopBean) {
        // Settles the refresh and load-more indicators as a success before the page is applied and
        // before any loadMoreEnd below.
        closeRefresh(false);
        if (shopBean != null) {
            hasNextPag = shopBean.getHasNextPage();
            List<ShopBean.DataBean> data = shopBean.getData();
            if (data == null || data.size() == 0) {
                shopAdapter.getLoadMoreModule().loadMoreEnd();
            }
            if (pageNum == 1) {
                // Replacing on page 1 keeps rows from an earlier query or ordering from staying on
                // screen.
                shopAdapter.setList(data);
            } else if (data != null) {
                shopAdapter.addData(data);
            }
            if (pageNum == 1 && (data == null || data.size() == 0)) {
                llShopEmpty.setVisibility(View.VISIBLE);
                rvNew.setVisibility(View.GONE);
            } else {
                rvNew.setVisibility(View.VISIBLE);
                llShopEmpty.setVisibility(View.GONE);
            }
        } else if (pageNum == 1) {
            shopAdapter.setList(null);
            rvNew.setVisibility(View.GONE);
            llShopEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void findParentList(List<AddProductTypeBean> addProductTypeBeans) {
        addProductTypeBeanList = new ArrayList<>();
        if (addProductTypeBeans.size() > 0) {
            AddProductTypeBean addProductTypeBean = new AddProductTypeBean();
            addProductTypeBean.setId(0);
            addProductTypeBean.setName("全部商品");
            addProductTypeBeanList.add(addProductTypeBean);

            for (int i = 0; i < addProductTypeBeans.size(); i++) {
                AddProductTypeBean addProductTypeSecondBean = addProductTypeBeans.get(i);
                addProductTypeBeanList.add(addProductTypeSecondBean);
            }
            sorttagAdapter = new SortTagAdapter(mActivityContext, addProductTypeBeanList, 5);
            tagFlowLayoutSort.setAdapter(sorttagAdapter);
            // Takes an id rather than a position, matching the getId calls in the tap handlers, so
            // 0 selects the synthetic "all" entry.
            sorttagAdapter.setSelects(0);//默认选中全部
            rlType.setVisibility(View.GONE);
            tagFlowLayoutType.setVisibility(View.GONE);
            // A tap stores the category and clears the subcategory, then shows the subcategory row
            // and requests its entries. For id 0 the row is hidden again at once.
            tagFlowLayoutSort.setOnTagClickListener((View view, int position, FlowLayout parent) -> {
                AddProductTypeBean addProductTypeBean1 = sorttagAdapter.getItem(position);
                sorttagAdapter.setSelects(addProductTypeBean1.getId());
                categoryId = addProductTypeBean1.getId();
                categoryChildId = 0;//二级ID
                rlType.setVisibility(View.VISIBLE);
                tagFlowLayoutType.setVisibility(View.VISIBLE);
                mPresenter.findSubList(categoryId);
                if (categoryId == 0) {
                    rlType.setVisibility(View.GONE);
                    tagFlowLayoutType.setVisibility(View.GONE);
                }
                return true;
            });
        }
    }

    /**
     * An empty result hides the subcategory row.
     */
    @Override
    public void findSubList(List<AddProductSortBean> addProductSortBeanList) {
        // A non-empty list gets a fresh adapter, so no subcategory appears selected after
        // switching categories.
        if (addProductSortBeanList.size() > 0) {
            this.addProductSortBeanList = addProductSortBeanList;
            typetagAdapter = new TypeTagAdapter(mActivityContext, this.addProductSortBeanList, 4);
            tagFlowLayoutType.setAdapter(typetagAdapter);
            // A subcategory tap only stores categoryChildId; the query waits for search or
            // confirm.
            tagFlowLayoutType.setOnTagClickListener((View view, int position, FlowLayout parent) -> {
                AddProductSortBean addProductSortBean = typetagAdapter.getItem(position);
                typetagAdapter.setSelects(addProductSortBean.getId());
                categoryChildId = addProductSortBean.getId();
                return false;
            });
        } else {
            rlType.setVisibility(View.GONE);
            tagFlowLayoutType.setVisibility(View.GONE);
        }
    }
}
