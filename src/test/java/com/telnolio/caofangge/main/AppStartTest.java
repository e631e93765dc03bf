package com.telnolio.caofangge.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import com.telnolio.caofangge.AppTestBase;
import com.telnolio.caofangge.MyApplication;
import com.telnolio.caofangge.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The app starts from its launcher against the backend stand-in and shows its tabs and their first pages. */
public class AppStartTest extends AppTestBase {

    @Test
    public void marketOnShowsFiveTabsAndTheUserOnMine() throws Exception {
        login(1);
        MainActivity main = launch("首页", "项目", "市场", "商城", "我的");
        show(main, 2, "青山远黛");
        show(main, 4, "草方格藏家");
    }

    @Test
    public void marketOffShowsFourTabsLoggedOut() throws Exception {
        backend.store.secondaryMarket(false);
        MainActivity main = launch("首页", "项目", "商城", "我的");
        // 去商城 on the home tab goes to the shop, the third of four tabs.
        main.findViewById(R.id.ll_hot).performClick();
        assertEquals(2, main.bottomTabLayout.getSelectedTabPosition());
        waitForText(main.findViewById(R.id.home_container), "青山远黛");
        show(main, 1, "十二生肖盲盒");
        // LoginActivity starts MainActivity again: the new intent shows Mine, the last tab.
        main.onNewIntent(new Intent(main, MainActivity.class));
        assertEquals(3, main.bottomTabLayout.getSelectedTabPosition());
        waitForText(main.findViewById(R.id.home_container), "未登录");
    }

    @Test
    public void marketSwitchThatFailsShowsFourTabs() throws Exception {
        backend.store.config().remove("secondaryMarketSwitch");
        launch("首页", "项目", "商城", "我的");
    }

    /** Starts the launcher activity as the system would, waits for its tabs, and checks the home tab's newest product. */
    private MainActivity launch(String... tabs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo launcher = app.getPackageManager().resolveActivity(intent, 0);
        intent.setClassName(app, launcher.activityInfo.name);
        MainActivity main = (MainActivity) Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), intent).setup().get();
        idleUntil(() -> main.bottomTabLayout.getTabCount() > 0 && findText(main.getWindow().getDecorView(), "敦煌飞天") != null);
        assertEquals(tabs.length, main.bottomTabLayout.getTabCount());
        for (int i = 0; i < tabs.length; i++) {
            TextView text = main.bottomTabLayout.getTabAt(i).getCustomView().findViewById(R.id.tab_content_text);
            assertEquals(tabs[i], text.getText().toString());
        }
        return main;
    }

    private static void show(MainActivity main, int tab, String text) throws Exception {
        main.bottomTabLayout.getTabAt(tab).select();
        waitForText(main.findViewById(R.id.home_container), text);
    }
}
