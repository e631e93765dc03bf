/*
 * Drives the app's shop and market screens end to end under Robolectric, against a backend store
 * that the tests seed with rows and then read back. Each test starts real activities, taps their
 * views, waits on the main looper until a list, dialog, toast or started activity appears, and
 * then checks both what the screen shows and what the store now holds: orders, balances, stock and
 * owned items. The private helpers at the bottom wrap the gestures the tests share, such as
 * opening a tab or a goods detail, choosing a pay channel, solving the captcha, typing the trade
 * password and confirming a dialog. The pay tests lean on user 1's balance B of 401.00 and a
 * listing price of 99.00.
 */
package com.telnolio.caofangge.jobs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.telnolio.caofangge.AppTestBase;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.BlockChainRecListActivity;
import com.telnolio.caofangge.goods.CommitOrderActivity;
import com.telnolio.caofangge.goods.GoodsDetailsActivity;
import com.telnolio.caofangge.home.SearchActivity;
import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.main.MainActivity;
import com.telnolio.caofangge.market.MarketDeailsActivity;
import com.telnolio.caofangge.market.MarketFragment;
import com.telnolio.caofangge.mine.CertificationActivity;
import com.telnolio.caofangge.mine.EnterShelvesActivity;
import com.telnolio.caofangge.mine.MineAddActivity;
import com.telnolio.caofangge.mine.MyOrderActivity;
import com.telnolio.caofangge.mine.MyWebviewActivity;
import com.telnolio.caofangge.mine.OrderDetailActivity;
import com.telnolio.caofangge.mine.PayResultActivity;
import com.telnolio.caofangge.mine.PersonInfoActivity;
import com.telnolio.caofangge.mine.WithdrawalResultActivity;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;
import com.telnolio.caofangge.shop.ShopFragment;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Shop and market tabs, goods detail, buying and paying, my orders. */
public class ShopJobsTest extends AppTestBase {

    @Test
    public void shopTabSortsFiltersRefreshesAndPages() {
        // Tab index 3 is the shop; the helper only returns once ShopFragment is in the container
        // and a title has loaded.
        MainActivity main = tab(3, ShopFragment.class);
        RecyclerView grid = main.findViewById(R.id.rv_new);
        // A cap of 2 compares only the first two rows, so the long default list need not be fully
        // laid out.
        assertEquals(List.of("青山远黛", "醒狮"), texts(grid, R.id.tv_title, 2));
        tap(main, R.id.tv_search_price);
        // The first tap on the price header reorders the top two rows.
        idleUntil(() -> texts(grid, R.id.tv_title, 2).equals(List.of("醒狮", "青山远黛")));
        tap(main, R.id.tv_search_price);
        // A second tap on the same header gives a different pair at the top, so the header
        // switches between two price orders.
        idleUntil(() -> texts(grid, R.id.tv_title, 2).equals(List.of("敦煌飞天", "云海日出")));
        tap(main, R.id.tv_search_sales);
        idleUntil(() -> texts(grid, R.id.tv_title, 2).equals(List.of("敦煌飞天", "醒狮")));
        // the filter drawer: category and sub-category; a keyword; copyright goods from a price on
        openDrawer(main);
        tapTag(main.findViewById(R.id.item_sort), "数字艺术");
        // Choosing a category loads its sub-categories, so the test waits for exactly two tags in
        // the second row before picking one.
        idleUntil(() -> ((ViewGroup) main.findViewById(R.id.item_type)).getChildCount() == 2);
        tapTag(main.findViewById(R.id.item_type), "插画");
        tap(main, R.id.tv_enter);
        // A cap of 9 takes in the whole short result, so a single title proves the filter cut the
        // list down to one item.
        idleUntil(() -> texts(grid, R.id.tv_title, 9).equals(List.of("青山远黛")));
        openDrawer(main);
        // Reset clears the category choice first, so the keyword result is not also narrowed by
        // the earlier filter.
        tap(main, R.id.tv_reset);
        ((EditText) main.findViewById(R.id.et_content_search)).setText("狮");
        tap(main, R.id.tv_search);
        idleUntil(() -> texts(grid, R.id.tv_title, 9).equals(List.of("醒狮")));
        openDrawer(main);
        tap(main, R.id.tv_reset);
        tapTag(main.findViewById(R.id.product_type), "版权品");
        ((EditText) main.findViewById(R.id.et_small_price)).setText("150");
        // a top price that is only a point sets no top
        ((EditText) main.findViewById(R.id.et_big_price)).setText(".");
        tap(main, R.id.tv_enter);
        idleUntil(() -> texts(grid, R.id.tv_title, 9).equals(List.of("敦煌飞天", "云海日出")));
        // new listings come with a pull; past a page, more load at the end of the list
        tap(main, R.id.tv_reset);
        // Ten one-piece listings of meta product 3 from seller 2, priced 10 to 19, enough to fill
        // the first page.
        for (int k = 0; k < 10; k++) listing(3, 1, 2, 10 + k);
        pull(main.findViewById(R.id.srl));
        // After the pull refresh the adapter holds exactly ten rows, one full page.
        idleUntil(() -> ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() == 10);
        grid.scrollToPosition(9);
        // Scrolling to the tenth row triggers loading more at the end; 14 rows means the next page
        // added four.
        idleUntil(() -> ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().size() == 14);
        tap(main, R.id.tv_search_all);
        assertEquals(SearchActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void marketTabAndTheListingsOfOneProduct() {
        // A second listing of meta product 1 at 120, so that product's listings screen later shows
        // two prices.
        listing(1, 2, 3, 120);
        MainActivity main = tab(2, MarketFragment.class);
        RecyclerView covers = main.findViewById(R.id.rv_new);
        // Tab index 2 is the market; by default the covers are ordered with the first title on
        // top.
        idleUntil(() -> texts(covers, R.id.tv_title, 9).equals(List.of("青山远黛", "醒狮")));
        tap(main, R.id.tv_search_hot);
        idleUntil(() -> texts(covers, R.id.tv_title, 9).equals(List.of("醒狮", "青山远黛")));
        tap(main, R.id.activity_blind_box);
        idleUntil(() -> texts(covers, R.id.tv_title, 9).equals(List.of("十二生肖盲盒")));
        // Back to the shop covers before one is opened, since the blind-box list does not hold the
        // wanted title.
        tap(main, R.id.activity_shop);
        // row climbs from the title to its list item, so the cover image of that same item is
        // clicked.
        row(waitFor(covers, "青山远黛")).findViewById(R.id.iv_bg).performClick();
        MarketDeailsActivity listings = (MarketDeailsActivity) started(main, MarketDeailsActivity.class);
        RecyclerView rv = listings.findViewById(R.id.rv_new);
        idleUntil(() -> texts(rv, R.id.tv_price, 9).equals(List.of("￥120.00", "￥168.00")));
        // A one-element array, because the anonymous observer below cannot change a plain local
        // int.
        int[] answers = {0};
        rv.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                answers[0]++;
            }
        });
        tap(listings, R.id.tv_search_price);
        idleUntil(() -> answers[0] > 0); // the ascending answer is in before the descending one is asked for
        tap(listings, R.id.tv_search_price);
        idleUntil(() -> texts(rv, R.id.tv_price, 9).equals(List.of("￥168.00", "￥120.00")));
        // After the descending sort the 168.00 listing is on top, and its cover opens shop product
        // 5.
        rv.getChildAt(0).findViewById(R.id.iv_bg).performClick();
        assertEquals(5, shadowOf(listings).getNextStartedActivity().getIntExtra("productId", 0));
    }

    @Test
    public void goodsDetailOfAListingLeadsToAuthorAlbumImageAndChainRecords() {
        // User 3 is logged in, which is the case the real-name refusal below needs.
        login(3);
        GoodsDetailsActivity detail = detail(5, null);
        // see waits for each text in turn, so the check does not depend on the order in which the
        // detail's parts load.
        see(root(detail), "青山远黛", "￥168.00", "收藏品", "铸造总量500份", "草方格藏家", "青山画室", "山水系列", "2条", "立即购买");
        tap(detail, R.id.ll_casting_author);
        Intent person = shadowOf(detail).getNextStartedActivity();
        assertEquals(PersonInfoActivity.class.getName(), person.getComponent().getClassName());
        // The casting author is user 2.
        assertEquals(2, person.getIntExtra("userId", 0));
        tap(detail, R.id.tv_album_name);
        // The album link carries album id 1.
        assertEquals(1, shadowOf(detail).getNextStartedActivity().getIntExtra("id", 0));
        tap(detail, R.id.iv_top_main);
        // Tapping the main image adds an image preview fragment under the tag GPreview.
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("GPreview"));
        // user 3 has no real name: buying is refused and certification opened
        waitForBuyable(detail);
        tapText(root(detail), "立即购买");
        waitForToast("您当前未认证，请先进行实名认证");
        assertEquals(CertificationActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        tap(detail, R.id.tv_block_chain_more);
        BlockChainRecListActivity records = (BlockChainRecListActivity) started(detail, BlockChainRecListActivity.class);
        see(root(records), "铸造500份");
        // Only the row of the purchase at 99.0 is opened; its look button shows the record dialog.
        row(waitFor(root(records), "买入¥99.0")).findViewById(R.id.ll_look).performClick();
        waitForText(dialog(), "购买记录");
        // Dismissed so that the next dialog() call does not find this one still showing.
        dialogNow().dismiss();
        tap(records, R.id.iv_select);
        // The select button filters the records, and the empty view shows, so no record passes the
        // filter.
        idleUntil(() -> records.findViewById(R.id.ll_chain_empty).isShown());
    }

    @Test
    public void shareSaysWeChatIsMissingCopiesTheLinkAndMakesThePosterAndBuyingNeedsALogin() {
        // No login here, which is what the buy step at the end of this test relies on.
        GoodsDetailsActivity detail = detail(1, null);
        waitForText(root(detail), "青山远黛");
        tap(detail, R.id.iv_share);
        // Robolectric has no WeChat installed, so sharing to it ends in this toast.
        tapText(dialog(), "微信好友");
        waitForToast("未安装微信，请先安装微信！");
        tap(detail, R.id.iv_share);
        tapText(dialog(), "复制链接");
        waitForToast("复制成功");
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the store's origin plus the share path for meta product 1.
        assertEquals(backend.store.origin + "/share/goods?metaProductId=1", clip.getPrimaryClip().getItemAt(0).getText().toString());
        tap(detail, R.id.iv_share);
        tapText(dialog(), "生成海报");
        waitForToast("海报生成中");
        // The poster is built after a delay; one second of looper time lets it finish before its
        // dialog is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1000));
        View poster = dialog();
        waitForText(poster, "青山远黛");
        assertTrue(((ImageView) poster.findViewById(R.id.iv_qr_code)).getDrawable() instanceof BitmapDrawable);
        // Storage permissions granted and external storage mounted, so sharing the poster gets
        // past its file checks and ends at the same missing-WeChat toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // Cleared so waitForToast sees the new toast and not the identical one already shown
        // earlier.
        ShadowToast.reset();
        tapText(poster, "微信好友");
        waitForToast("未安装微信，请先安装微信！");
        tapText(root(detail), "立即购买");
        // With no one logged in, buying opens the login screen instead of the order screen.
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ownItemGoesOnSaleAndComesOffAndTheOtherModesShow() {
        // User 1 gets a bound wallet C, which the on-sale dialog needs; is_set_pwd marks a trade
        // password as already set.
        login(1).add("walletC", JsonParser.parseString("{bankAccount: '6228480000000000001', bindStatus: 2}"));
        MMKVUtils.put("is_set_pwd", "1", false);
        GoodsDetailsActivity own = detail(803, "userCasting");
        see(root(own), "青山远黛", "最高买入价", "￥168.00", "可上架2", "上架");
        // Reads the activity's private bean by reflection and waits until wallet C is in, so the
        // on-sale tap is not made before that answer.
        idleUntil(() -> ((RealAuthAndBindBean) field(own, "realAuthAndBindBean")).getWalletC() != null);
        tap(own, R.id.tv_goods_status);
        View shelves = dialog();
        ((EditText) shelves.findViewById(R.id.et_count)).setText("3");
        shelves.findViewById(R.id.dialog_confirm).performClick();
        // Asking for 3 when only 2 can be listed is refused.
        waitForToast("上架数量不能大于可上架数量");
        ((EditText) shelves.findViewById(R.id.et_count)).setText("2");
        ((EditText) shelves.findViewById(R.id.et_price)).setText(".");
        shelves.findViewById(R.id.dialog_confirm).performClick();
        // A price that is only a point is refused with the price-range message.
        waitForToast("请根据藏品的实际价值设置一个适当的价格，藏品的价格区间0～99999元");
        ((EditText) shelves.findViewById(R.id.et_price)).setText("188");
        shelves.findViewById(R.id.dialog_confirm).performClick();
        EnterShelvesActivity enter = (EnterShelvesActivity) started(own, EnterShelvesActivity.class);
        waitForText(root(enter), "数量：2");
        // The correct trade password lists 2 pieces at 188, and the result screen follows.
        password("123456");
        Activity listedResult = started(enter, WithdrawalResultActivity.class);
        // Back from the result opens my listings and closes the result, so it is not shown again.
        listedResult.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MineAddActivity.class.getName(), shadowOf(listedResult).getNextStartedActivity().getComponent().getClassName());
        assertTrue(listedResult.isFinishing());
        // The new listing is found by its price of 188 and has both pieces left.
        assertEquals(2, backend.store.rows("shopProducts").stream().filter(x -> x.get("price").getAsDouble() == 188).findFirst().get().get("quantityRemain").getAsInt());
        // the older listing (shop product 5) taken off sale: it leaves the shop, one item is held again
        GoodsDetailsActivity listed = detail(5, null);
        waitForText(root(listed), "下架");
        tap(listed, R.id.tv_goods_status);
        // The confirm dialog is the one titled for taking the item off sale.
        confirm("下架藏品");
        assertEquals("soldOut", started(listed, WithdrawalResultActivity.class).getIntent().getStringExtra("from"));
        // State 2 marks shop product 5 as off sale.
        assertEquals(2, num("shopProducts", 5, "state"));
        // Exactly one of user 1's meta product 1 items has status 1 again, the piece that had been
        // on sale.
        assertEquals(1, backend.store.rows("userMetaProducts").stream().filter(x -> x.get("userId").getAsInt() == 1
                && x.get("metaProductId").getAsInt() == 1 && x.get("status").getAsInt() == 1).count());
        // a video item shows its player; a synthesis product has no buying part
        GoodsDetailsActivity video = detail(805, "userCasting");
        waitForText(root(video), "云海日出");
        assertTrue(video.findViewById(R.id.fl_video_layout).isShown());
        // The synthetic extra opens product 801 in the synthesis mode.
        Intent synthetic = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("productId", 801).putExtra("synthetic", "synthetic");
        GoodsDetailsActivity target = start(GoodsDetailsActivity.class, synthetic);
        waitForText(root(target), "铸造总量30份");
        // The bottom buying bar is hidden in that mode.
        assertEquals(View.GONE, target.findViewById(R.id.ll_bottom).getVisibility());
    }

    @Test
    public void buyWithTheBalanceIntoTheCollectionAndMyOrders() {
        JsonObject me = login(1);
        // Counts taken before buying, so the checks below test the increase and not a fixed total.
        long items = mine("userMetaProducts"), records = mine("chainRecords");
        CommitOrderActivity order = commit(1, "账户B余额支付");
        ((EditText) order.findViewById(R.id.et_input_count)).setText("2");
        // Two pieces at 99.00 each come to 198.00.
        waitForText(root(order), "￥198.00");
        submit(order);
        password("123456");
        PayResultActivity result = (PayResultActivity) started(order, PayResultActivity.class);
        // Status 3 is what a paid order carries here.
        assertEquals(3, num("orders", 1, "status"));
        // 401.00 minus 198.00 leaves 203.00 in balance B.
        assertEquals(new BigDecimal("203.00"), backend.store.balance(me, "B"));
        // 120 in stock minus the 2 bought leaves 118.
        assertEquals(118, num("shopProducts", 1, "quantityRemain"));
        assertEquals(items + 2, mine("userMetaProducts"));
        // One new owned item and one chain record for each of the two pieces.
        assertEquals(records + 2, mine("chainRecords"));
        tap(result, R.id.tv_order);
        MyOrderActivity orders = (MyOrderActivity) started(result, MyOrderActivity.class);
        waitForText(root(orders), "已完成");
        row(waitFor(root(orders), "x2")).findViewById(R.id.ll_order_item).performClick();
        OrderDetailActivity detail = (OrderDetailActivity) started(orders, OrderDetailActivity.class);
        // The order number on the screen is read from the store, so it matches whatever number the
        // order was given.
        see(root(detail), "已完成", backend.store.find("orders", 1).get("orderNo").getAsString(), "卖家", "青山画室", "x2", "¥198.00", "账户B余额支付");
        // a resale: the seller's item changes hands and the price reaches the seller's account A
        order = commit(8, "账户B余额支付");
        submit(order);
        password("123456");
        started(order, PayResultActivity.class);
        // The resale price reaches seller 3's account A as 66.00.
        assertEquals(new BigDecimal("66.00"), backend.store.balance(backend.store.find("users", 3), "A"));
        // The seller's item 903 gets status 3, and a row with the same token is now user 1's.
        assertEquals(3, num("userMetaProducts", 903, "status"));
        assertTrue(backend.store.rows("userMetaProducts").stream().anyMatch(x -> x.get("userId").getAsInt() == 1 && x.get("tokenId").getAsString().equals("3c5a7e21")));
        // That resale listing had one piece, so nothing is left.
        assertEquals(0, num("shopProducts", 8, "quantityRemain"));
    }

    @Test
    public void balanceRefusalsThePendingOrderAndPayingItFromMyOrders() {
        JsonObject me = login(1);
        CommitOrderActivity order = commit(1, "账户B余额支付");
        ((EditText) order.findViewById(R.id.et_input_count)).setText("5");
        // Five pieces cost 495.00, more than the 401.00 in balance B.
        submit(order);
        password("123456");
        waitForToast("余额不足");
        assertEquals(0, num("orders", 1, "status"));
        // The order stays at status 0 and still holds its 5 pieces, 120 minus 5 leaving 115.
        assertEquals(115, num("shopProducts", 1, "quantityRemain"));
        // another buy is refused while this order waits; it is paid from my orders
        submit(order);
        // A second buy while the order waits is refused with a dialog, and its confirm button
        // opens my orders.
        confirm("当前存在待支付订单");
        MyOrderActivity orders = (MyOrderActivity) started(order, MyOrderActivity.class);
        tapText(root(orders), "立即支付");
        password("654321");
        waitForToast("交易密码错误");
        // A wrong password leaves balance B at 401.00.
        assertEquals(new BigDecimal("401.00"), backend.store.balance(me, "B"));
        // Raised on the user row itself, so the store now reports 501 for balance B.
        me.addProperty("balanceB", 501);
        tapText(root(orders), "立即支付");
        password("123456");
        started(orders, PayResultActivity.class);
        assertEquals(3, num("orders", 1, "status"));
        // 501.00 minus 495.00 leaves 6.00.
        assertEquals(new BigDecimal("6.00"), backend.store.balance(me, "B"));
    }

    @Test
    public void billingChannelsStayUnpaidPagesOpenAndCancelOrTimeoutGiveTheStockBack() {
        login(1);
        // The WeChat channel stops at the missing-app toast, yet the order is made and holds one
        // piece: 119 left.
        submit(commit(1, "微信支付"));
        waitForToast("未安装微信，请先安装微信！");
        assertEquals(119, num("shopProducts", 1, "quantityRemain"));
        cancel(1);
        // Status 4 marks the cancelled order, and its piece is back in stock.
        assertEquals(4, num("orders", 1, "status"));
        assertEquals(120, num("shopProducts", 1, "quantityRemain"));
        submit(commit(1, "支付宝支付"));
        waitForToast("支付失败");
        // The failed Alipay attempt left order 2 unpaid, and it is cancelled the same way.
        cancel(2);
        CommitOrderActivity order = commit(1, "银盛支付");
        submit(order);
        idleUntil(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent browser = shadowOf(order).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The browser opens the store's cashier page for order 3, named by its order number.
        assertTrue(browser.getDataString().startsWith(backend.store.origin + "/cashier/yinshengPay?orderNo=" + backend.store.find("orders", 3).get("orderNo").getAsString()));
        assertTrue(backend.store.rows("payments").stream().allMatch(p -> p.get("status").getAsString().equals("NOTPAY")));
        // Opening the page pays nothing: every payment stays NOTPAY and no order reaches status 3.
        assertTrue(backend.store.rows("orders").stream().noneMatch(o -> o.get("status").getAsInt() == 3));
        cancel(3);
        // an H5 channel; the waiting order is paid again from its detail by its own channel
        CommitOrderActivity h5 = commit(1, "杉德支付");
        submit(h5);
        // The Sande channel opens the in-app web view instead of a browser, and its order is
        // number 4.
        started(h5, MyWebviewActivity.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", 4).putExtra("type", 1);
        OrderDetailActivity detail = start(OrderDetailActivity.class, intent);
        waitForText(root(detail), "杉德支付");
        tap(detail, R.id.tv_pay_order);
        // Paying again from the detail uses the order's own channel page.
        assertTrue(started(detail, MyWebviewActivity.class).getIntent().getStringExtra("url").contains("/cashier/shandePay"));
        assertEquals(0, num("orders", 4, "status"));
        // unpaid past its time, the order is closed and its stock is back
        backend.store.find("orders", 4).addProperty("expireAt", System.currentTimeMillis() - 1);
        waitForText(root(start(OrderDetailActivity.class, intent)), "已关闭");
        assertEquals(120, num("shopProducts", 1, "quantityRemain"));
        // my orders by status: the cancelled ones
        MyOrderActivity orders = start(MyOrderActivity.class, null);
        tapText(root(orders), "已取消");
        ViewPager pages = orders.findViewById(R.id.order_viewpager);
        // Orders 1 to 3 were cancelled and order 4 was closed, so the cancelled page lists exactly
        // three.
        idleUntil(() -> texts(((FragmentPagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()).getView().findViewById(R.id.rv_order_list),
                R.id.tv_order_status, 9).equals(List.of("已取消", "已取消", "已取消")));
    }

    // --- the app's navigation and a user's input

    /** MainActivity (the README's start) on one of its tabs, once that tab's fragment is in place. */
    private MainActivity tab(int index, Class<? extends Fragment> cls) {
        // The tab bar is filled after the activity starts, so the test waits for all five tabs
        // before selecting one.
        MainActivity main = start(MainActivity.class, null);
        TabLayout tabs = main.findViewById(R.id.bottom_tab_layout);
        idleUntil(() -> tabs.getTabCount() == 5);
        tabs.getTabAt(index).select();
        idleUntil(() -> cls.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.home_container)));
        waitForText(main.findViewById(R.id.home_container), "青山远黛");
        return main;
    }

    /** The goods detail as ShopAdapter (a listing) or MineHaveListAdapter (userCasting, an own item) starts it. */
    private GoodsDetailsActivity detail(int productId, String userCasting) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GoodsDetailsActivity.class).putExtra("productId", productId);
        // The userCasting extra is added only for the own-item mode; a listing passes just the
        // product id.
        return start(GoodsDetailsActivity.class, userCasting == null ? intent : intent.putExtra("userCasting", userCasting));
    }

    /** From the goods detail of a listing to its order screen, a pay channel chosen (is_set_pwd: as the Mine tab keeps it). */
    private CommitOrderActivity commit(int productId, String channel) {
        MMKVUtils.put("is_set_pwd", "1", false);
        GoodsDetailsActivity detail = detail(productId, null);
        waitForBuyable(detail);
        // Waits until the wallet answer has stored the account B entry, which the buy step reads.
        idleUntil(() -> !"".equals(MMKVUtils.get("wallet_account_b", "", false)));
        tapText(root(detail), "立即购买");
        CommitOrderActivity order = (CommitOrderActivity) started(detail, CommitOrderActivity.class);
        // The pay channel is chosen by clicking the whole list row that holds its name.
        row(waitFor(root(order), channel)).performClick();
        idle();
        return order;
    }

    /** The order button, then the captcha solved. */
    private void submit(CommitOrderActivity order) {
        // Cleared first so a toast from an earlier attempt is not taken for this one.
        ShadowToast.reset();
        tap(order, R.id.tv_order_action);
        tapText(dialog(), "点击按钮进行验证");
        // The captcha is passed after a delay, so 600 ms of looper time lets it finish and the
        // order go on.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
    }

    private void password(String digits) {
        waitForText(dialog(), "请输入交易密码");
        // Each digit is pressed on the dialog's own keypad by finding the key with that label.
        for (char d : digits.toCharArray()) findText(dialog(), String.valueOf(d)).performClick();
        idle();
    }

    /** Cancels an unpaid order from its detail screen. */
    private void cancel(int orderId) {
        // Type 1 opens the detail in the mode that shows the cancel button for an unpaid order.
        OrderDetailActivity detail = start(OrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", orderId).putExtra("type", 1));
        waitForText(root(detail), "待支付");
        tap(detail, R.id.tv_cancel_order);
        confirm("取消订单");
        // A finished cancel always leads to the result screen, which is consumed here.
        started(detail, WithdrawalResultActivity.class);
    }

    /** A listing in the store: first sale (type 1) or resale (2). */
    private void listing(int metaProductId, int type, int sellerId, double price) {
        // Locale.ROOT keeps a point as the decimal mark; each listing has one piece, no sales and
        // a fixed creation time.
        backend.store.insert("shopProducts", JsonParser.parseString(String.format(Locale.ROOT, "{metaProductId: %d, type: %d, sellerId: %d, price: %s,"
                + " quantityRemain: 1, sales: 0, top: 0, createTime: '2024-05-01 10:00:00'}", metaProductId, type, sellerId, price)).getAsJsonObject());
    }

    private int num(String table, int id, String key) {
        // Fails with a null pointer if the row or the key is not there.
        return backend.store.find(table, id).get(key).getAsInt();
    }

    /** Rows of user 1 (owner or buyer). */
    private long mine(String table) {
        // Rows that have no userId are matched on buyerId instead, so orders count toward user 1
        // as buyer.
        return backend.store.rows(table).stream().filter(x -> (x.has("userId") ? x.get("userId") : x.get("buyerId")).getAsInt() == 1).count();
    }

    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    private static void see(View root, String... texts) {
        for (String t : texts) waitForText(root, t);
    }

    private static TextView waitFor(View root, String text) {
        waitForText(root, text);
        // The wait comes first, so the lookup finds a view that is already there.
        return findText(root, text);
    }

    private static void tap(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    private static void tapText(View root, String text) {
        waitFor(root, text).performClick();
        idle();
    }

    private static void tapTag(TagFlowLayout tags, String text) {
        idleUntil(() -> findText(tags, text) != null);
        // Every child that holds the text is clicked, not only the first one.
        for (int k = 0; k < tags.getChildCount(); k++) if (findText(tags.getChildAt(k), text) != null) tags.getChildAt(k).performClick();
        idle();
    }

    /** The filter drawer opened by its button; its slide is run to the end (Robolectric draws no frames). */
    private static void openDrawer(MainActivity main) {
        // The drawer's button is on the shop tab, so this helper works only while that tab is
        // showing.
        tap(main, R.id.tv_shop_search);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        // computeScroll runs the drawer's slide to the end, since no frames are drawn.
        main.findViewById(R.id.drawerLayout).computeScroll();
        idle();
    }

    private static void pull(View srl) {
        long t = SystemClock.uptimeMillis();
        // All events share one timestamp, which is enough for the refresh layout to see a drag.
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        // Fifteen moves from 30 down to 870 in steps of 60, far past the pull needed to refresh.
        for (int y = 30; y <= 900; y += 60) srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 50, y, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50, 900, 0));
        idle();
    }

    /** The right button of the newest DialogCommon, once it shows this title. */
    private static void confirm(String title) {
        waitForText(dialog(), title);
        // Called again instead of reusing the earlier result, since the wait may have returned a
        // newer dialog.
        dialog().findViewById(R.id.dialog_confirm).performClick();
        idle();
    }

    private static Dialog dialogNow() {
        return ShadowDialog.getLatestDialog();
    }

    /** The window of the newest dialog once it shows. */
    private static View dialog() {
        // Waits until it is actually showing, so a dialog that was already dismissed is not read.
        idleUntil(() -> dialogNow() != null && dialogNow().isShowing());
        return dialogNow().getWindow().getDecorView();
    }

    /** The activity the app started from this one, which must be of this class. */
    private static Activity started(Activity from, Class<? extends Activity> cls) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        // Peeks first so that a wrong class fails with the class names compared, and next then
        // takes the activity.
        assertEquals(cls.getName(), shadowOf(from).peekNextStartedActivity().getComponent().getClassName());
        return next(from);
    }

    /** The texts of a view in the first shown items of a list. */
    private static List<String> texts(RecyclerView rv, int id, int max) {
        List<String> texts = new ArrayList<>();
        // Only children that are attached are read, so rows scrolled out of view are not seen.
        for (int k = 0; k < rv.getChildCount() && texts.size() < max; k++) {
            TextView t = rv.getChildAt(k).findViewById(id);
            if (t != null) texts.add(t.getText().toString());
        }
        return texts;
    }

    /** The list item a view is in. */
    private static View row(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        // Climbs parents until the parent is the RecyclerView itself; a view that is not inside a
        // list ends in a failed cast at the top of the tree.
        return v;
    }
}
