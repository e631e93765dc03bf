/*
 * Supplies the bottom-tab fragments and tab views for the home screen in two layouts: a five-tab
 * set with the market tab and a four-tab set without it. Icons, pressed icons and titles are
 * parallel arrays indexed by tab position, and that position must also match the order of the
 * fragment arrays. A caller picks one layout and uses its fragment method, view method and icon
 * arrays together.
 */
package com.telnolio.caofangge.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.telnolio.caofangge.R;
import com.telnolio.caofangge.home.HomeFragment;
import com.telnolio.caofangge.market.MarketFragment;
import com.telnolio.caofangge.mine.MineFragment;
import com.telnolio.caofangge.project.ProjectFragment;
import com.telnolio.caofangge.shop.ShopFragment;

/**
 * 首页底部 tab: 开启二级市场时五个, 否则四个 (无市场)
 */
public class DataGenerator {

    /**
     * The index order is home, project, market, shop, mine; reordering one array without the
     * others mismatches icon, title and fragment.
     */
    public static final int[] mTabRes = {R.mipmap.icon_tab_home, R.mipmap.icon_tab_project, R.mipmap.icon_tab_market, R.mipmap.icon_tab_shop, R.mipmap.icon_tab_mine};
    public static final int[] mTabResPressed = {R.mipmap.icon_tab_home_select, R.mipmap.icon_tab_project_select, R.mipmap.icon_tab_market_select, R.mipmap.icon_tab_shop_select, R.mipmap.icon_tab_mine_select};
    /**
     * The four-tab arrays drop the market entry, so shop is index 2 here but index 3 in the
     * five-tab arrays.
     */
    public static final int[] mTabResFour = {R.mipmap.icon_tab_home, R.mipmap.icon_tab_project, R.mipmap.icon_tab_shop, R.mipmap.icon_tab_mine};
    public static final int[] mTabResPressedFour = {R.mipmap.icon_tab_home_select, R.mipmap.icon_tab_project_select, R.mipmap.icon_tab_shop_select, R.mipmap.icon_tab_mine_select};
    private static final String[] mTabTitle = {"首页", "项目", "市场", "商城", "我的"};
    private static final String[] mTabTitleFour = {"首页", "项目", "商城", "我的"};

    /**
     * Each call builds new fragment instances, so two calls yield separate fragments.
     */
    public static Fragment[] getFragments() {
        return new Fragment[]{new HomeFragment(), new ProjectFragment(), new MarketFragment(), new ShopFragment(), new MineFragment()};
    }

    public static Fragment[] getFourFragments() {
        return new Fragment[]{new HomeFragment(), new ProjectFragment(), new ShopFragment(), new MineFragment()};
    }

    /**
     * position must be 0 to 4, or the array access throws ArrayIndexOutOfBoundsException. Only the
     * normal icon is set here; the pressed arrays are left for the caller to swap in.
     */
    public static View getTabView(Context context, int position) {
        return tabView(context, mTabRes[position], mTabTitle[position]);
    }

    /**
     * position must be 0 to 3 here, since the four-tab arrays have four entries.
     */
    public static View getTabFourView(Context context, int position) {
        return tabView(context, mTabResFour[position], mTabTitleFour[position]);
    }

    private static View tabView(Context context, int icon, String title) {
        // Inflated with a null parent, so the root's XML layout params are not applied until the
        // caller attaches the view to its tab.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_main_tab, null);
        ((ImageView) view.findViewById(R.id.tab_content_image)).setImageResource(icon);
        ((TextView) view.findViewById(R.id.tab_content_text)).setText(title);
        return view;
    }
}
