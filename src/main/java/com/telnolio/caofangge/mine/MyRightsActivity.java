/*
 * Shows a "my rights" screen with a single MineRightsFragment page, created with an empty title
 * and -1, inside a ViewPager. It reuses the search screen's view interface and presenter. A tab
 * bar is built and attached to the pager, then hidden, because one page leaves nothing to switch
 * to. The title is set in initTitle, and the network callbacks have empty bodies.
 */
package com.telnolio.caofangge.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.home.ISearchView;
import com.telnolio.caofangge.home.SearchPresenter;
import com.obrevo.baselibrary.adapter.MyFragmentPagerAdapter;
import com.obrevo.baselibrary.base.AbsBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyRightsActivity extends AbsBaseActivity<ISearchView, SearchPresenter> implements ISearchView{

    private List<Fragment> mFragmentList; //fragment列表
    private List<String> mTitleList;  //tab名的列表

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;
    @BindView(R.id.search_viewpager)
    ViewPager searchViewpager;
    @BindView(R.id.ll_result)
    LinearLayout llResult;

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);
        initTab();
    }



    /**
     * Builds one title, one tab and one fragment, then attaches the adapter and the tab bar to the
     * pager in that order.
     */
    private void initTab() {
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mTitleList.clear();
        mFragmentList.clear();
        xTablayout.removeAllTabs();

        mTitleList.add("已使用");

        for (int i = 0; i < mTitleList.size(); i++) {
            xTablayout.addTab(xTablayout.newTab().setText(mTitleList.get(i)));
        }
        // One fragment for one title. MyFragmentPagerAdapter receives both lists, so they have to stay the
        // same length.
        mFragmentList.add(MineRightsFragment.newInstance("",-1));
        searchViewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList));
        xTablayout.setupWithViewPager(searchViewpager);
        // The listener reads the selected tab's position and does nothing else with it.
        xTablayout.addOnTabSelectedListener(new XTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(XTabLayout.Tab tab) {
                int position = tab.getPosition();
            }

            @Override
            public void onTabReselected(XTabLayout.Tab tab) {

            }

            @Override
            public void onTabUnselected(XTabLayout.Tab tab) {

            }
        });

        // Hidden after setup, so the tab bar stays wired to the pager but takes no space.
        xTablayout.setVisibility(View.GONE);
    }

    @Override
    public void initTitle(ImageView ivBack, TextView tvRight, TextView tvTitle, TextView tvSubtitle, ImageView ivRight, Toolbar toolbar) {
        // Fills the title text view from the base activity's toolbar. Its parameter order differs
        // from MyOrderActivity, where tvTitle comes second.
        tvTitle.setText("我的权益");
    }

    /**
     * Returns SearchPresenter to match the generic type arguments of the class declaration.
     */
    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_rights;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity after the base class's onCreate has
        // finished.
        ButterKnife.bind(this);
    }


    @OnClick({})
    public void onClick(View view){
        switch (view.getId()){

        }
    }

    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onNetError(String e) {

    }
}
