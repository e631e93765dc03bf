/*
 * Search screen where the user types a query, then taps search or the price toggle. Each tap
 * rebuilds a one-page ViewPager holding a SearchGoodsFragment created from the current text and
 * sort order. Results stay hidden until the first search. The tab strip is built but kept hidden,
 * and its selection listener shows or hides the price controls. The price control flips sort
 * between ascending and descending, and each flip rebuilds the pager so a new fragment gets the
 * new value.
 */
package com.telnolio.caofangge.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.blankj.utilcode.util.KeyboardUtils;
import com.telnolio.caofangge.R;
import com.obrevo.baselibrary.adapter.MyFragmentPagerAdapter;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.widget.ClearEditText;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends AbsBaseActivity<ISearchView, SearchPresenter> implements ISearchView {

    @BindView(R.id.et_search_content)
    ClearEditText etSearchContent;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;//viewpager的title
    @BindView(R.id.search_viewpager)
    ViewPager searchViewpager;
    @BindView(R.id.ll_result)
    LinearLayout llResult;

    @BindView(R.id.tv_search_price)
    TextView tvSearchPrice;
    @BindView(R.id.iv_price_up_down)
    ImageView ivPriceUpDown;

    /**
     * Decides what the next price tap picks: true makes it pick ascending (sort 1), false
     * descending (sort 2). Because it starts as true, a tap before any search picks ascending.
     */
    boolean isSelectPrice = true;
    int sort = 1;// 筛选字段：1-升序；2-降序；
    /**
     * Prevents a new tab-selected listener from being added on each rebuild; initTab runs on every
     * search and price tap, but xTablayout is the same view each time.
     */
    private boolean mTabListenerAdded = false;

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        KeyboardUtils.showSoftInput();//EditText 默认弹出
        etSearchContent.requestFocus();

        // The results area stays hidden until tv_search is tapped.
        llResult.setVisibility(View.GONE);

    }



    /**
     * Recreates both lists and the adapter on each call, so the pager always holds a new
     * SearchGoodsFragment; the old fragment is never updated in place.
     */
    private void initTab() {
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mTitleList.clear();
        mFragmentList.clear();
        // Clears the tabs left from the previous call before titles are added again.
        xTablayout.removeAllTabs();

        mTitleList.add("藏品");

        for (int i = 0; i < mTitleList.size(); i++) {
            xTablayout.addTab(xTablayout.newTab().setText(mTitleList.get(i)));
        }


        // The query is read and trimmed at this moment, so leading and trailing spaces are
        // dropped, and an empty box passes an empty string.
        mFragmentList.add(SearchGoodsFragment.newInstance(etSearchContent.getText().toString().trim(),sort));

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),mFragmentList,mTitleList);
        searchViewpager.setAdapter(adapter);
        xTablayout.setupWithViewPager(searchViewpager);
       
        if (!mTabListenerAdded) {
        mTabListenerAdded = true;
        xTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                // Only the first tab shows the price sort controls; any other position hides them.
                if (tab.getPosition() == 0){
                    ivPriceUpDown.setVisibility(View.VISIBLE);
                    tvSearchPrice.setVisibility(View.VISIBLE);
                }else {
                    ivPriceUpDown.setVisibility(View.GONE);
                    tvSearchPrice.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }
        });
        }
        // Hidden after setup, so the single-title strip is never shown on screen.
        xTablayout.setVisibility(View.GONE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    public void initTitle(ImageView ivLeft, TextView tvLeft, TextView tvTitle, TextView tvRight, ImageView ivRight, Toolbar toolbar) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The activity takes no action on these base-view callbacks.
     */
    @Override
    public void onLoadData(Object response) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onNetError(String msg) {

    }

    @OnClick({R.id.iv_back, R.id.tv_search, R.id.tv_search_price, R.id.iv_price_up_down})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_search:
                // A new search hides the keyboard, shows the results, and resets to ascending
                // price with isSelectPrice false, so the next price tap switches to descending.
                KeyboardUtils.hideSoftInput(this);
                llResult.setVisibility(View.VISIBLE);

                isSelectPrice = false;
                sort = 1;
                tvSearchPrice.setTextColor(Color.parseColor("#024AFC"));
                ivPriceUpDown.setImageResource(R.mipmap.icon_up_select_logo);

                initTab();
                break;
            case R.id.iv_price_up_down:
            case R.id.tv_search_price:
                // Either price view toggles the order. For example, after a search the state is
                // (false, 1): one tap gives (true, 2) with the down icon, and another gives
                // (false, 1) with the up icon.
                tvSearchPrice.setTextColor(Color.parseColor("#024AFC"));
                tvSearchPrice.setTextSize(16);

                if (isSelectPrice){
                    isSelectPrice = false;
                    sort = 1;
                    ivPriceUpDown.setImageResource(R.mipmap.icon_up_select_logo);
                }else{
                    isSelectPrice = true;
                    sort = 2;
                    ivPriceUpDown.setImageResource(R.mipmap.icon_down_select_logo);
                }
                // Rebuilding the pager is what applies the new order, because sort reaches
                // SearchGoodsFragment only through newInstance here.
                initTab();
                break;
        }
    }
}
