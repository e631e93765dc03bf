/*
 * Drives the home tab, banners, announcements and search through the real screens under
 * Robolectric, with the test backend's store as both the seed data and the place the checks read
 * from. Each test starts MainActivity through home(), which waits until the new-listings list has
 * data, so every later step sees a loaded home tab. Tests change store rows or swap backend
 * routes, then trigger a pull-to-refresh, a load-more or a tap and wait with idleUntil for the
 * adapters to show the change. Intents that taps start are taken with getNextStartedActivity,
 * which consumes them, so each check sees only the intent its own tap started.
 */
package com.telnolio.caofangge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import backend.Backend;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.obrevo.baselibrary.activity.CommentWebActivity;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.telnolio.caofangge.AppTestBase;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.GoodsDetailsActivity;
import com.telnolio.caofangge.home.AdvActivity;
import com.telnolio.caofangge.home.AdvDetailsActivity;
import com.telnolio.caofangge.home.SearchActivity;
import com.telnolio.caofangge.home.SyntheticDetailActivity;
import com.telnolio.caofangge.home.bean.AdvListBean;
import com.telnolio.caofangge.main.MainActivity;
import com.telnolio.caofangge.mine.MyWebviewActivity;
import com.telnolio.caofangge.project.BlindBoxDetailActivity;
import com.telnolio.caofangge.project.ProjectDetailActivity;
import com.telnolio.caofangge.shop.bean.ShopBean;
import com.youth.banner.Banner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.junit.Test;

/** Home tab, announcements, search and the web pages, from the home tab on, against the backend stand-in. */
public class HomeJobsTest extends AppTestBase {

    @Test
    public void homeTabShowsTheStoreAndRefreshes() {
        // A createTime far in the future makes this the newest listing, so it must head rv_new;
        // top 0 keeps it out of the recommended list.
        int newest = addListing(metaProduct("墨竹图"), 9.9, 1, 0, "2099-01-01 10:00:00");
        MainActivity main = home();
        View root = main.findViewById(R.id.home_container);
        // Opening the home tab makes the app ask the backend for a random token; the backend keeps
        // one row per token, and the app must store that same value in MMKV under "randomtoken".
        idleUntil(() -> backend.store.table("randomTokens").size() == 1);
        assertEquals(backend.store.table("randomTokens").get(0).getAsString(), MMKVUtils.get("randomtoken", "", false));
        assertEquals(newest, data(root.findViewById(R.id.rv_new)).get(0).getId());
        // The new-listings strip is expected to hold exactly six entries with the seeded data plus
        // the one listing added above.
        assertEquals(6, data(root.findViewById(R.id.rv_new)).size());
        waitForText(root, "醒狮藏品空投名单公示");
        RecyclerView recommend = root.findViewById(R.id.rv_recommend);
        // The recommended list has its own request, so its adapter may still be unset or empty
        // when rv_new has already loaded.
        idleUntil(() -> recommend.getAdapter() != null && !data(recommend).isEmpty());
        // Every recommended entry must come from a shopProducts row whose top flag is 1.
        assertTrue(data(recommend).stream().allMatch(d -> backend.store.find("shopProducts", d.getId()).get("top").getAsInt() == 1));
        Banner banner = root.findViewById(R.id.banner);
        // The count before the refresh, so that deleting one banner row can be checked as a drop
        // of exactly one.
        int banners = banner.getRealCount();

        // top 1 and a later createTime than the first listing, so after a refresh this one must be
        // both recommended and first in rv_new.
        int pick = addListing(metaProduct("墨竹图二"), 19.9, 1, 1, "2099-02-01 10:00:00");
        backend.store.table("banners").remove(0);
        pull(root.findViewById(R.id.srl));
        // The listing, recommendation and banner answers arrive independently, so all three
        // conditions are waited on together.
        idleUntil(() -> data(recommend).stream().anyMatch(d -> d.getId() == pick) && data(root.findViewById(R.id.rv_new)).get(0).getId() == pick
                && banner.getRealCount() == banners - 1);
        waitForText(root, "墨竹图二");

        // The first recommended row opens GoodsDetailsActivity with its own listing id as
        // productId.
        recommend.getChildAt(0).performClick();
        assertExtra(shadowOf(main).getNextStartedActivity(), GoodsDetailsActivity.class, "productId", data(recommend).get(0).getId());
    }

    @Test
    public void bannerTapsOpenTheirScreensAndWebPages() {
        MainActivity main = home();
        Banner banner = main.findViewById(R.id.banner);
        // Page indexes 0 to 5 follow the order of the seeded banner rows; each native page starts
        // its screen with the id taken from the banner's link as an int extra.
        assertExtra(tapBanner(main, banner, 0), ProjectDetailActivity.class, "activityId", 1);
        assertExtra(tapBanner(main, banner, 2), GoodsDetailsActivity.class, "productId", 3);
        assertExtra(tapBanner(main, banner, 3), SyntheticDetailActivity.class, "activityId", 1);
        assertExtra(tapBanner(main, banner, 4), BlindBoxDetailActivity.class, "productId", 6);

        // Page 1 is a web link: its intent is started here for real so the title, loaded URL and
        // close button can be checked.
        Activity web = start(MyWebviewActivity.class, tapBanner(main, banner, 1));
        waitForText(web.getWindow().getDecorView(), "平台规则更新");
        // The loaded URL is built from the backend's origin plus the file path the banner row
        // carries.
        assertEquals(backend.store.origin + "/files/rules.html", shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        web.findViewById(R.id.imv_close).performClick();
        assertTrue(web.isFinishing());

        web = start(CommentWebActivity.class, tapBanner(main, banner, 5));
        waitForText(web.getWindow().getDecorView(), "草方格数字藏品指南");
        WebView page = web.findViewById(R.id.webview);
        assertEquals(backend.store.origin + "/files/guide.html", shadowOf(page).getLastLoadedUrl());
        // Returning true means the WebView does not load the alipays link itself; the page hands
        // it to the system as an ACTION_VIEW intent instead.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "alipays://platformapi/startapp"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(web).getNextStartedActivity().getAction());

        // A banner without a known page or with redirect type 0 opens nothing.
        backend.store.find("banners", 1).addProperty("url", "caofangge://jump?page=unknown&id=1");
        backend.store.find("banners", 2).addProperty("redirectType", 0);
        // A refresh binds a new banner adapter, so waiting for a different adapter object shows
        // the edited rows are displayed.
        Object shown = banner.getAdapter();
        pull(main.findViewById(R.id.srl));
        idleUntil(() -> banner.getAdapter() != shown);
        // Banner rows 1 and 2 sit at pages 0 and 1, and neither tap starts an activity.
        assertNull(tapBanner(main, banner, 0));
        assertNull(tapBanner(main, banner, 1));
    }

    @Test
    public void announcementsListPageAndDetail() {
        // The seeded announcements come first; the added ones are dated in 2023, before the seeded
        // ones, so the total is fifteen and the seeded announcement stays newest. For example,
        // with 3 seeded rows, titles 第3期 to 第14期 are added with days 13 to 24.
        int first = backend.store.table("bulletins").size();
        for (int i = first; i < 15; i++) bulletin("第" + i + "期公告", "2023-01-" + (10 + i) + " 09:00:00");
        MainActivity main = home();
        View root = main.findViewById(R.id.home_container);
        waitForText(root, "醒狮藏品空投名单公示");
        // The marquee lets a tap through at most once a second (ClickUtils), so tap until one opens the detail.
        idleUntil(() -> findText(root, "醒狮藏品空投名单公示").performClick() && shadowOf(main).peekNextStartedActivity() != null);
        Activity detail = next(main);
        // The detail screen shows the announcement's createTime and title, and hands its HTML
        // content to the WebView through loadDataWithBaseURL.
        waitForText(detail.getWindow().getDecorView(), "2024-04-10 09:00:00");
        assertTrue(findText(detail.getWindow().getDecorView(), "醒狮藏品空投名单公示") != null);
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview)).getLastLoadDataWithBaseURL().data.contains("空投将于4月12日发放"));

        root.findViewById(R.id.iv_more_adv).performClick();
        AdvActivity list = (AdvActivity) next(main);
        RecyclerView rv = list.findViewById(R.id.rv_adv);
        // The list loads ten announcements per page, so the first page holds ten of the fifteen.
        idleUntil(() -> titles(rv).size() == 10);
        assertEquals("醒狮藏品空投名单公示", titles(rv).get(0));
        // Scrolling to the last row triggers load-more; the second page brings the remaining five,
        // and the oldest added announcement, titled with the first index, ends the list.
        scrollTo(rv, rv.getAdapter().getItemCount() - 1);
        idleUntil(() -> titles(rv).size() == 15);
        assertEquals("第" + first + "期公告", titles(rv).get(14));

        // A newer announcement must appear on top after a refresh, and the refresh goes back to
        // one page of ten.
        bulletin("系统维护通知", "2024-05-01 09:00:00");
        // Back at the top, so the drag reaches the refresh layout instead of scrolling the list.
        scrollTo(rv, 0);
        pull(list.findViewById(R.id.srl));
        idleUntil(() -> titles(rv).get(0).equals("系统维护通知"));
        assertEquals(10, titles(rv).size());

        // A later page that the server refuses ends the load-more, and that page is asked for again.
        @SuppressWarnings("unchecked")
        Map<String, Backend.Handler> routes = (Map<String, Backend.Handler>) field(backend, "routes");
        // Backend.Fail makes the request fail with this message, which the list screen shows as a
        // toast.
        Backend.Handler pages = routes.put("bulletin/page", r -> {
            throw new Backend.Fail("公告加载失败");
        });
        scrollTo(rv, rv.getAdapter().getItemCount() - 1);
        waitForToast("公告加载失败");
        // Load-more must have stopped loading, not be left spinning after the failure.
        idleUntil(() -> !((BaseQuickAdapter<?, ?>) rv.getAdapter()).getLoadMoreModule().isLoading());
        // pageNum stays 1, the page loaded by the refresh, since the refused page is not counted.
        assertEquals(1, field(list, "pageNum"));
        routes.put("bulletin/page", pages);
        scrollTo(rv, 0);

        // An announcement removed meanwhile is refused by the server and its message shown.
        backend.store.table("bulletins").remove(backend.store.table("bulletins").size() - 1);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity gone = next(list);
        assertTrue(gone instanceof AdvDetailsActivity);
        waitForToast("公告不存在");
        // The failed detail request leaves the title empty.
        assertEquals("", ((TextView) gone.findViewById(R.id.tv_name)).getText().toString());
    }

    @Test
    public void searchByKeywordSortsAndPages() {
        int meta = metaProduct("墨竹图");
        // Eleven listings of one product priced 100 to 110, with type alternating 1 and 2, so a
        // page of ten leaves exactly one for load-more.
        for (int i = 0; i < 11; i++) addListing(meta, 100 + i, 1 + i % 2, 0, "2024-06-01 10:00:00");
        MainActivity main = home();
        main.findViewById(R.id.tv_search).performClick();
        SearchActivity search = (SearchActivity) next(main);
        search("墨竹", search);
        RecyclerView rv = results(search);
        // Results come in ascending price by default, ten to a page: 100 to 109.
        idleUntil(() -> prices(rv).equals(Arrays.asList(100.0, 101.0, 102.0, 103.0, 104.0, 105.0, 106.0, 107.0, 108.0, 109.0)));
        waitForText(rv, "墨竹图");
        scrollTo(rv, rv.getAdapter().getItemCount() - 1);
        idleUntil(() -> prices(rv).size() == 11);
        assertEquals(110.0, prices(rv).get(10), 0);

        // The price sort toggle reloads from the first page in descending order, so the page runs
        // from 110 down to 101.
        search.findViewById(R.id.tv_search_price).performClick();
        idleUntil(() -> prices(results(search)).size() == 10 && prices(results(search)).get(0) == 110.0);
        assertEquals(101.0, prices(results(search)).get(9), 0);

        // A keyword matching nothing shows the empty layout and clears the earlier results.
        search("没有这件藏品", search);
        idleUntil(() -> search.findViewById(R.id.ll_search_empty).isShown());
        assertEquals(0, prices(results(search)).size());
    }

    private MainActivity home() {
        MainActivity main = start(MainActivity.class, null);
        // rv_new is looked up in each poll, since the home fragment and its list may not exist yet
        // when the activity starts.
        idleUntil(() -> main.findViewById(R.id.rv_new) != null && data(main.findViewById(R.id.rv_new)).size() > 0);
        return main;
    }

    /** Taps banner page i (as the banner shows it) and returns the intent it started, or null. */
    private static Intent tapBanner(Activity main, Banner banner, int i) {
        // The adapter position is one ahead of the page index, so page 0 is selected at position
        // 1; false skips the scroll animation.
        banner.setCurrentItem(i + 1, false);
        // Idling lets the page change and its layout finish, so the view holder below exists.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The first child of ViewPager2 is the RecyclerView it pages with.
        RecyclerView pager = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pager.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        // Returns null when the tap started no activity, which the unknown-page and
        // redirect-type-0 checks rely on.
        return shadowOf(main).getNextStartedActivity();
    }

    private static void assertExtra(Intent intent, Class<?> screen, String key, int value) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // getIntExtra falls back to 0, so a missing extra fails unless 0 was expected.
        assertEquals(value, intent.getIntExtra(key, 0));
    }

    private static void search(String keyword, SearchActivity search) {
        ((EditText) search.findViewById(R.id.et_search_content)).setText(keyword);
        search.findViewById(R.id.tv_search).performClick();
        // Idling runs the search request and binds its results before the caller polls.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static RecyclerView results(SearchActivity search) {
        return search.findViewById(R.id.rv_search_list);
    }

    @SuppressWarnings("unchecked")
    private static List<ShopBean.DataBean> data(RecyclerView rv) {
        // Both product lists use a BaseQuickAdapter over ShopBean.DataBean, so the same cast
        // serves rv_new, rv_recommend and the search results.
        return ((BaseQuickAdapter<ShopBean.DataBean, ?>) rv.getAdapter()).getData();
    }

    private static List<Double> prices(RecyclerView rv) {
        return data(rv).stream().map(ShopBean.DataBean::getPrice).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView rv) {
        return ((BaseQuickAdapter<AdvListBean.DataBean, ?>) rv.getAdapter()).getData().stream().map(AdvListBean.DataBean::getTitle).collect(Collectors.toList());
    }

    private int metaProduct(String name) {
        // A copy of meta product 1 with a new name and thematicActivityId 0 is inserted, and the
        // id the store assigns is returned.
        JsonObject meta = backend.store.find("metaProducts", 1).deepCopy();
        meta.addProperty("productName", name);
        meta.addProperty("thematicActivityId", 0);
        return backend.store.insert("metaProducts", meta).get("id").getAsInt();
    }

    private int addListing(int metaProductId, double price, int type, int top, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("metaProductId", metaProductId);
        row.addProperty("type", type);
        // The seller follows the type: 2 for type 1, otherwise 3.
        row.addProperty("sellerId", type == 1 ? 2 : 3);
        row.addProperty("price", price);
        // Ten remaining and no sales, so each listing shows as available.
        row.addProperty("quantityRemain", 10);
        row.addProperty("top", top);
        row.addProperty("sales", 0);
        row.addProperty("createTime", time);
        return backend.store.insert("shopProducts", row).get("id").getAsInt();
    }

    private void bulletin(String title, String time) {
        JsonObject row = new JsonObject();
        row.addProperty("title", title);
        row.addProperty("createTime", time);
        row.addProperty("content", "<p>" + title + "</p>");
        backend.store.insert("bulletins", row);
    }

    private static void scrollTo(RecyclerView rv, int position) {
        rv.scrollToPosition(position);
        // Advancing the clock by 100 ms lets the scroll and the load-more callback run, so the
        // next page is requested.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** A finger drag down the refresh layout, far enough to release into a refresh. */
    private static void pull(View srl) {
        long t = SystemClock.uptimeMillis();
        float x = srl.getWidth() / 2f;
        // Press near the top edge at mid-width, then move down in 25-pixel steps to 600 with
        // rising event times, and lift at 700 ms, so the layout sees a continuous slow drag.
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        for (int y = 25; y <= 600; y += 25) srl.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, x, y, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, x, 600, 0));
    }
}
