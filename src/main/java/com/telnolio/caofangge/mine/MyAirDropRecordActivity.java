/*
 * Shows a two-tab screen in which each tab title is paired with a MyAirDropFragment created for
 * that tab's index, and the tab strip is tied to a ViewPager so tab taps and swipes stay in step.
 * initView fills the title list and the fragment list in one loop, so position i in both lists
 * always matches tab i. The presenter does nothing on start and the three load callbacks are
 * empty, so this screen only hosts the two fragments.
 */
package com.telnolio.caofangge.mine;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.telnolio.caofangge.R;
import com.obrevo.baselibrary.adapter.MyFragmentPagerAdapter;
import com.obrevo.baselibrary.base.AbsBaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MyAirDropRecordActivity extends AbsBaseActivity<IMyAirDropRecordView, MyAirDropRecordPresenter> implements IMyAirDropRecordView {

    @BindView(R.id.order_viewpager)
    ViewPager orderViewpager;

    @BindView(R.id.xTablayout)
    XTabLayout xTablayout;

    /**
     * Doubles as the loop counter in initView, so after setup it holds the tab count, 2.
     */
    int type;
    private List<Fragment> mFragmentList;
    private List<String> mTitleList;

    @Override
    public void initView() {
        initImmersionBar(R.color.white, false);

        mFragmentList = new ArrayList<>();
        mTitleList = new ArrayList<>();
        mTitleList.clear();
        mFragmentList.clear();
        xTablayout.removeAllTabs();
        mTitleList.add("获赠记录");
        mTitleList.add("空投记录");
        int count = mTitleList.size();
        // Passes index 0 and then 1 to newInstance, so each fragment is built for its own tab
        // position.
        for (type = 0; type < count; type++) {
            xTablayout.addTab(xTablayout.newTab().setText(mTitleList.get(type)));
            mFragmentList.add(MyAirDropFragment.newInstance(type));
        }
        orderViewpager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mFragmentList, mTitleList));

        // Shows all count tabs in the strip at once; setupWithViewPager runs after setAdapter so
        // the strip links to a pager that already has its pages.
        xTablayout.setxTabDisplayNum(count);
        xTablayout.setupWithViewPager(orderViewpager);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_airdrop_record;
    }

    @Override
    protected MyAirDropRecordPresenter createPresenter() {
        return new MyAirDropRecordPresenter();
    }

    @Override
    public void initTitle(ImageView backIv, TextView leftTv, TextView titleTv, TextView rightTv, ImageView rightIv, Toolbar toolbar) {
        titleTv.setText("我的空投记录");
    }

    @Override
    public void onLoadData(Object o) {

    }

    @Override
    public void onLoadError(String e) {

    }

    @Override
    public void onNetError(String e) {

    }
}
