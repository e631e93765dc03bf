/*
 * Hosts the main screen: a bottom TabLayout whose selection swaps fragments into home_container.
 * In initView the activity asks the presenter for the secondary-market switch and the app version.
 * The switch answer sets the fragment array and builds either five or four tabs. Selecting a tab
 * recolours every tab's icon and text, then shows the fragment at that index. The version answer
 * may open an update dialog.
 */
package com.telnolio.caofangge.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.tabs.TabLayout;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.bean.VersionBean;
import com.telnolio.caofangge.utils.ActivityCollector;
import com.telnolio.caofangge.view.DataGenerator;
import com.obrevo.baselibrary.base.AbsBaseActivity;
import com.obrevo.baselibrary.dialog.DialogVersionUpData;
import com.obrevo.baselibrary.utils.MMKVUtils;

public class MainActivity extends AbsBaseActivity<IMainView, MainPresenter> implements IMainView {

    @BindView(R.id.home_container)
    FrameLayout homeContainer;
    @BindView(R.id.bottom_tab_layout)
    TabLayout bottomTabLayout;
    @BindView(R.id.drawerLayout)
    DrawerLayout drawerLayout;

    /**
     * Null until the switch answer arrives; index i holds the fragment for tab i, with five or
     * four entries.
     */
    private Fragment[] fragments;

    /**
     * Mirrors the last switch value, and is true before any answer arrives.
     */
    boolean isMaretOpen = true;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initTitle(ImageView backIcon, TextView titleView, TextView leftTxt, TextView eText, ImageView infoImgView, Toolbar toobar) {

    }

    @Override
    public void initView() {
        initImmersionBar(R.color.white, true);
        ActivityCollector.addActivity(this);
        // The tab bar is not built here; it is built when this request answers, through
        // getSecondaryMarketSwitch.
        mPresenter.getSecondaryMarketSwitch();

        // Locked closed, so the drawer cannot be swiped open.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        // Type 1 and the installed version name are sent; the answer comes back through
        // getAppVersion.
        mPresenter.getAppVersion(1, AppUtils.getAppVersionName());

    }


    @Override
    public void onLoadData(Object data) {

    }

    @Override
    public void onLoadError(String msg) {

    }

    @Override
    public void onNetError(String msg) {

    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    /**
     * 初始化tab数据
     */
    private void initTab(int length) {

        // The listener is registered before any tab is added, so selecting the first tab, whether
        // on adding it or through the select() call below, runs this code and shows fragments[0].
        bottomTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                onTabItemSelected(position);


                // Each tab's icon is indexed by i in the chosen arrays, so those arrays need at
                // least length entries. The selected tab gets the pressed icon and c_1677ff text,
                // and all others get the normal icon and c_b4b4b4.
                for (int i = 0; i < bottomTabLayout.getTabCount(); i++) {
                    // This relies on every tab having a custom view with tab_content_image and
                    // tab_content_text, as the tabs added below do.
                    View view = bottomTabLayout.getTabAt(i).getCustomView();
                    ImageView tabIcon = view.findViewById(R.id.tab_content_image);
                    TextView tabText = view.findViewById(R.id.tab_content_text);
                    if (i == position) {
                        if (length == 5) {
                            tabIcon.setImageResource(DataGenerator.mTabResPressed[i]);
                        } else {
                            tabIcon.setImageResource(DataGenerator.mTabResPressedFour[i]);
                        }

                        //设置实体按钮上的文字颜色
                        tabText.setTextColor(getResources().getColor(R.color.c_1677ff));
                    } else {
                        if (length == 5) {
                            tabIcon.setImageResource(DataGenerator.mTabRes[i]);
                        } else {
                            tabIcon.setImageResource(DataGenerator.mTabResFour[i]);
                        }

                        //设置实体按钮上的文字颜色
                        tabText.setTextColor(getResources().getColor(R.color.c_b4b4b4));
                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        //布局添加tab标签
        if (length == 5) {
            for (int i = 0; i < 5; i++) {
                bottomTabLayout.addTab(bottomTabLayout.newTab().setCustomView(DataGenerator.getTabView(this, i)));
            }
        } else {
            for (int i = 0; i < 4; i++) {
                bottomTabLayout.addTab(bottomTabLayout.newTab().setCustomView(DataGenerator.getTabFourView(this, i)));
            }

        }

        //默认第一个选中
        bottomTabLayout.getTabAt(0).select();

    }


    /**
     * 切换不同的Fragment
     */
    public void onTabItemSelected(int position) {
        // Positions 0 to 4 map to the fragment with the same index. Any other position leaves
        // currentFragment null, so nothing is replaced.
        Fragment currentFragment = null;
        switch (position) {
            case 0:
                currentFragment = fragments[0];
                // select() keeps the tab strip in step when this method is called directly with a
                // position rather than from the listener.
                bottomTabLayout.getTabAt(0).select();
                break;
            case 1:
                currentFragment = fragments[1];
                bottomTabLayout.getTabAt(1).select();
                break;
            case 2:
                currentFragment = fragments[2];
                bottomTabLayout.getTabAt(2).select();
                break;
            case 3:
                currentFragment = fragments[3];
                bottomTabLayout.getTabAt(3).select();
                break;
            case 4:
                currentFragment = fragments[4];
                bottomTabLayout.getTabAt(4).select();
                break;
            default:
                break;
        }

        if (currentFragment != null) {
            // replace drops whatever fragment the container held. commitAllowingStateLoss lets the
            // commit go through even after the activity's state is saved.
            getSupportFragmentManager().beginTransaction().replace(R.id.home_container, currentFragment).commitAllowingStateLoss();
        }


    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Needs a loaded fragments array. Selecting the last tab (Mine, with five tabs or four)
        // fires onTabSelected, which shows that fragment.
        if (fragments == null) {
            // fragments stays null until the switch answer arrives, so an intent arriving earlier
            // changes no tab.
            return;
        }
        Fragment currentFragment = fragments[fragments.length - 1];
        bottomTabLayout.getTabAt(fragments.length - 1).select();
    }

    @Override
    public void getAppVersion(VersionBean data) {
        // Any difference in the version string opens the dialog, not only a newer one. Installed
        // "1.2.0" with server "1.3.0" shows it; server "1.2.0" does not.
        if (data != null) {
            if (!AppUtils.getAppVersionName().equals(data.getVersion())) {
                // The dialog gets the download URL, shows the server version as its title and the
                // update notes as its content.
                DialogVersionUpData dialog = new DialogVersionUpData(this, data.getUrl());
                dialog.setTitle(data.getVersion());
                dialog.setContent(data.getUpdateContent());
                dialog.show();
            }
        }

    }

    @Override
    public void getSecondaryMarketSwitch(Boolean data) {
        // initTab is reached only through this callback, so the tab bar is built once for each
        // switch answer. True gives five fragments and tabs and stores "1" under show_market;
        // false gives four and stores "0".
        isMaretOpen = data;
        if (data) {
            fragments = DataGenerator.getFragments();
            initTab(5);
            MMKVUtils.put("show_market", "1", false);
        } else {
            fragments = DataGenerator.getFourFragments();
            initTab(4);
            MMKVUtils.put("show_market", "0", false);
        }


    }
}
