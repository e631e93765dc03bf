/*
 * Shows the user's orders as swipeable pages under a tab bar, with seven pages that each hold an
 * OderListFragment for one order status. The two header text views switch the screen between type
 * 1 and type 2. Each switch sets the `type` field first, then rebuilds every fragment, because
 * each fragment receives `type` when it is created. The back arrow and the hardware back key both
 * start MainActivity instead of simply closing this screen. The view callbacks from the presenter
 * have empty bodies.
 */
package com.telnolio.caofangge.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.main.MainActivity;
import com.obrevo.baselibrary.adapter.MyFragmentPagerAdapter;
import com.obrevo.baselibrary.base.AbsBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyOrderActivity extends AbsBaseActivity<IMyOrderView, MyOrderPresenter> implements IMyOrderView {

    @BindView(R.id.tv_my_have)
    TextView tvMyHave;
    @BindView(R.id.tv_my_sale)
    TextView tvMySale;
    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;
    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;

    private List<Fragment> mFragmentList; //fragment列表
    private List<String> mTitleList;  //tab名的列表

    /**
     * Read only while fragments are being built, so it must be assigned before initHaveTitile or
     * initSaleTitile runs; changing it later does not affect pages that already exist.
     */
    int type = 1;//1 别人卖我 2我卖别人
    /**
     * Scratch value that is overwritten on each loop pass; after a rebuild it is left at 8, the
     * status of the last tab.
     */
    int orderStatus;

    @Override
    public void initView() {
        initImmersionBar(R.color.white, true);
        initHaveTitile();
    }

    /**
     * When a new intent arrives, the screen resets to the type 1 highlighting and rebuilds its
     * pages, so it never keeps the type 2 pages from before.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        tvMyHave.setTextColor(Color.parseColor("#1677FF"));
        tvMySale.setTextColor(Color.parseColor("#757575"));
        type = 1;
        initHaveTitile();
    }

    /**
     * Builds the type 1 pages with the tab bar visible. Fresh lists are created on each call, so
     * the new adapter never shares lists with the previous one.
     */
    public void initHaveTitile() {
        xTablayout.setVisibility(View.VISIBLE);
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mTitleList.clear();
        mFragmentList.clear();
        // Removes the old tabs so that repeated calls do not add tabs on top of those from the
        // last build.
        xTablayout.removeAllTabs();

        mTitleList.add("全部");
        mTitleList.add("待支付");
        mTitleList.add("已取消");
        mTitleList.add("已关闭");

        mTitleList.add("已完成");
        mTitleList.add("超时付款");
        mTitleList.add("订单异常");

        // Tab index i must match both the title at i and the status branch for i. For example, i =
        // 4 gives the title 已完成 and status 3, and i = 0 gives 100 for all orders.
        for (int i = 0; i < mTitleList.size(); i++) {
            xTablayout.addTab(xTablayout.newTab().setText(mTitleList.get(i)));
            if (i == 0) {
                orderStatus = 100;//全部
            } else if (i == 1) {
                orderStatus = 0;//未支付
            } else if (i == 2) {
                orderStatus = 4;//已取消
            } else if (i == 3) {
                orderStatus = 6;//已关闭
            } else if (i == 4) {
                orderStatus = 3;//已完成
            } else if (i == 5) {
                orderStatus = 7;//超时付款
            } else if (i == 6) {
                orderStatus = 8;//订单异常
            }
            mFragmentList.add(OderListFragment.newInstance(mTitleList.get(i), type, orderStatus));
        }
        // A new adapter replaces the old pages. Both lists have seven entries, one fragment per
        // title.
        orderViewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList));
        // Asks the tab bar to show six tabs across, one fewer than the seven that are built.
        xTablayout.setxTabDisplayNum(6);
        // Called last so that the tabs follow the pager's current page and use the adapter's
        // titles.
        xTablayout.setupWithViewPager(orderViewpager);
    }

    /**
     * Same seven pages as initHaveTitile, but the tab bar is hidden, so the pages can only be
     * reached by swiping. `type` must already be 2 when this is called.
     */
    private void initSaleTitile() {
        xTablayout.setVisibility(View.GONE);
        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mTitleList.clear();
        mFragmentList.clear();
        xTablayout.removeAllTabs();

        mTitleList.add("全部");
        mTitleList.add("待支付");
        mTitleList.add("已取消");
        mTitleList.add("已关闭");

        mTitleList.add("已完成");
        mTitleList.add("超时付款");
        mTitleList.add("订单异常");
        for (int i = 0; i < mTitleList.size(); i++) {
            xTablayout.addTab(xTablayout.newTab().setText(mTitleList.get(i)));
            if (i == 0) {
                orderStatus = 100;//全部
            } else if (i == 1) {
                orderStatus = 0;//未支付
            } else if (i == 2) {
                orderStatus = 4;//已取消
            } else if (i == 3) {
                orderStatus = 6;//已关闭
            } else if (i == 4) {
                orderStatus = 3;//已完成
            } else if (i == 5) {
                orderStatus = 7;//超时付款
            } else if (i == 6) {
                orderStatus = 8;//订单异常
            }
            mFragmentList.add(OderListFragment.newInstance(mTitleList.get(i), type, orderStatus));
        }
        orderViewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList));
        xTablayout.setxTabDisplayNum(6);
        xTablayout.setupWithViewPager(orderViewpager);
    }

    /**
     * The selected header is coloured blue and the other grey. `type` is set before the rebuild so
     * that every new fragment receives it.
     */
    @OnClick({R.id.iv_back, R.id.tv_my_have, R.id.tv_my_sale})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                start2Activity(MainActivity.class);
                break;
            case R.id.tv_my_have:
                tvMyHave.setTextColor(Color.parseColor("#1677FF"));
                tvMySale.setTextColor(Color.parseColor("#757575"));
                type = 1;
                initHaveTitile();
                break;
            case R.id.tv_my_sale:
                tvMySale.setTextColor(Color.parseColor("#1677FF"));
                tvMyHave.setTextColor(Color.parseColor("#757575"));
                type = 2;
                initSaleTitile();
                break;

        }
    }

    /**
     * For the back key, super is skipped and MainActivity is started, so the default back handling
     * does not run from here. All other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            start2Activity(MainActivity.class);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void initTitle(ImageView ivBack, TextView tvTitle, TextView tvRight, TextView tvSubtitle, ImageView ivRight, Toolbar toolbar) {

    }

    /**
     * Supplies the presenter instance that the base activity attaches to this view.
     */
    @Override
    protected MyOrderPresenter createPresenter() {
        return new MyOrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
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
