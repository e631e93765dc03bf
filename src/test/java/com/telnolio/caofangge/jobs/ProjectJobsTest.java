/*
 * Robolectric tests for the projects tab of MainActivity, project detail, blind boxes (detail,
 * purchase, opening, records) and both kinds of synthesis. They drive screens by taps and check
 * the rows in backend.store. Views are usually found with shown, which returns the first visible
 * view with an id, so hidden views sharing that id are passed over. Clicks are wrapped in short
 * looper idles. Started screens are first peeked with nextName and then built with next. The held
 * and focused helpers count backend rows, so each test can compare state before and after an
 * action.
 */
package com.telnolio.caofangge.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.obrevo.baselibrary.utils.DataHolder;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.telnolio.caofangge.AppTestBase;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.AddGoodsActivity;
import com.telnolio.caofangge.goods.CommitOrderActivity;
import com.telnolio.caofangge.goods.GoodsDetailsActivity;
import com.telnolio.caofangge.goods.bean.GoodsDetailBean;
import com.telnolio.caofangge.home.AddSyntheticActivity;
import com.telnolio.caofangge.home.SyntheticDetailActivity;
import com.telnolio.caofangge.home.SyntheticProductActivity;
import com.telnolio.caofangge.home.SyntheticProductAppointActivity;
import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.main.MainActivity;
import com.telnolio.caofangge.mine.BlindBoxActivity;
import com.telnolio.caofangge.mine.CertificationActivity;
import com.telnolio.caofangge.mine.MineHaveActivity;
import com.telnolio.caofangge.mine.MyBlindBoxRecordActivity;
import com.telnolio.caofangge.mine.MySyntheticRecordActivity;
import com.telnolio.caofangge.mine.SyntheticRecordDetailActivity;
import com.telnolio.caofangge.mine.WithdrawalResultActivity;
import com.telnolio.caofangge.project.BlindBoxDetailActivity;
import com.telnolio.caofangge.project.ProjectDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;
import java.time.Duration;
import java.util.List;

/** Projects tab, project detail, blind boxes (detail, buy, open, records) and synthesis, against the backend stand-in. */
public class ProjectJobsTest extends AppTestBase {

    /** Projects tab: the three lists by status, and following / unfollowing an upcoming project. */
    @Test
    public void projectsTabListsByStatusAndFollows() {
        // The first list shows the on-sale blind box. Each filter or section tap replaces the
        // list, which the test checks by waiting for a new name and, once, by the old one being
        // gone.
        login(3);
        View tab = projectTab();
        waitForText(tab, "十二生肖盲盒");
        click(tab, R.id.tv_search_hold_blind);
        waitForText(tab, "敦煌盲盒");
        assertNull(findText(tab, "十二生肖盲盒"));
        click(tab, R.id.activity_synthetic);
        waitForText(tab, "生肖贺岁合成");
        click(tab, R.id.tv_search_end_synth);
        waitForText(tab, "生肖指定合成");
        click(tab, R.id.activity_project);
        waitForText(tab, "春日限定专题");
        click(tab, R.id.tv_search_hold);
        waitForText(tab, "敦煌新品专题");
        // Following shows the unfollow button and adds a focuses row for user 3 and project 2;
        // unfollowing reverses both.
        click(tab, R.id.tv_focus_project);
        waitForToast("您已经关注该专题");
        idleUntil(() -> shown(tab, R.id.tv_focus_in_project) != null);
        assertTrue(focused(3, 2));
        click(tab, R.id.tv_focus_in_project);
        waitForToast("您已取消关注该专题");
        idleUntil(() -> shown(tab, R.id.tv_focus_project) != null);
        assertFalse(focused(3, 2));
    }

    /** Following needs a login: without a token the login screen opens and nothing is sent. */
    @Test
    public void followNeedsLogin() {
        // No login is made here, so the follow tap starts the login screen instead.
        View tab = projectTab();
        click(tab, R.id.activity_project);
        waitForText(tab, "春日限定专题");
        click(tab, R.id.tv_search_hold);
        waitForText(tab, "敦煌新品专题");
        click(tab, R.id.tv_focus_project);
        // The start is read from the application's queue rather than the activity's.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        // No focuses row exists for user 0 and project 2.
        assertFalse(focused(0, 2));
    }

    /** Project detail from the list: header, top image (drawn as the start draws), countdown and products; "提交作品" goes to
     *  AddGoodsActivity for this project. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void projectDetailShowsProductsAndAddsWork() {
        // Native graphics mode lets the top image decode to a real bitmap whose width can be
        // checked.
        login(1);
        View tab = projectTab();
        click(tab, R.id.activity_project);
        waitForText(tab, "春日限定专题");
        // The first visible background image opens the first project in the list.
        shown(tab, R.id.iv_bg).performClick();
        Activity detail = next((Activity) tab.getContext());
        assertTrue(detail instanceof ProjectDetailActivity);
        View root = detail.getWindow().getDecorView();
        waitForText(root, "《春日限定专题》");
        waitForText(root, "青山远黛");
        assertNotNull(findText(root, "春日主题数字藏品首发"));
        ImageView top = detail.findViewById(R.id.iv_top);
        // The image loads asynchronously, so the drawable is polled until it is a bitmap.
        idleUntil(() -> top.getDrawable() instanceof BitmapDrawable);
        assertTrue(((BitmapDrawable) top.getDrawable()).getBitmap().getWidth() > 0);
        idleUntil(() -> ((TextView) detail.findViewById(R.id.tv_down_time)).getText().toString().startsWith("活动结束倒计时"));
        detail.findViewById(R.id.tv_add_product).performClick();
        Intent add = shadowOf(detail).getNextStartedActivity();
        assertEquals(AddGoodsActivity.class.getName(), add.getComponent().getClassName());
        // The add-work intent carries the project's id and name under the extra keys the add
        // screen reads.
        assertEquals(1, add.getIntExtra("activityId", 0));
        assertEquals("春日限定专题", add.getStringExtra("projecName"));

        // Project 99 does not exist, so the screen shows a toast and keeps no project.
        ProjectDetailActivity missing = start(ProjectDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ProjectDetailActivity.class).putExtra("activityId", 99));
        waitForToast("专题不存在");
        // without a project, 提交作品 opens nothing
        click(missing, R.id.tv_add_product);
        assertNull(shadowOf(missing).getNextStartedActivity());
    }

    /** Blind box from the projects tab: series, price, stock and the items with their probability; buying goes on to CommitOrderActivity
     *  for a certified user only, and a box whose sale has not begun counts down instead. */
    @Test
    public void blindBoxDetailShowsSeriesAndBuys() {
        login(1);
        View tab = projectTab();
        waitForText(tab, "十二生肖盲盒");
        shown(tab, R.id.iv_bg).performClick();
        Activity box = next((Activity) tab.getContext());
        assertTrue(box instanceof BlindBoxDetailActivity);
        View root = box.getWindow().getDecorView();
        waitForText(root, "子鼠");
        // The 50% item probability and the 888 stock are shown before the buy button works.
        assertNotNull(findText(root, "50%"));
        assertNotNull(findText(root, "库存888份"));
        waitForBuyable(box);
        // A fresh install has opened no goods detail: the order screen reads the account B balance this detail loads.
        idleUntil(() -> !"".equals(MMKVUtils.get("wallet_account_b", "", false)));
        click(root, R.id.tv_goods_status);
        idleUntil(() -> CommitOrderActivity.class.getName().equals(nextName(box)));
        // DataHolder carries the product bean to the order screen, here product 6.
        assertEquals(6, ((GoodsDetailBean) DataHolder.getInstance().retrieve("goodsDetailBean")).getId());
        // Stock is still 888 before payment.
        assertEquals(888, backend.store.find("shopProducts", 6).get("quantityRemain").getAsInt());
        MMKVUtils.put("is_set_pwd", "1", false); // as the Mine tab keeps it
        // The box count before paying, to compare after the order completes.
        int boxes = held(1, 4);
        Activity order = next(box);
        waitForText(order.getWindow().getDecorView(), "账户B余额支付");
        View channel = findText(order.getWindow().getDecorView(), "账户B余额支付");
        while (!(channel.getParent() instanceof RecyclerView)) channel = (View) channel.getParent();
        channel.performClick();
        click(order.getWindow().getDecorView(), R.id.tv_order_action);
        idleUntil(() -> dialogText("点击按钮进行验证") != null);
        dialogText("点击按钮进行验证").performClick();
        // Time is advanced after the verify tap so the password dialog can appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        idleUntil(() -> dialogText("请输入交易密码") != null);
        // Each digit of the trade password is tapped as a dialog button.
        for (char d : "123456".toCharArray()) dialogText(String.valueOf(d)).performClick();
        // Status 3 marks the paid order.
        idleUntil(() -> last("orders").get("status").getAsInt() == 3);
        // BigDecimal.equals also compares scale, so the balance must be stored as 361.10; 361.1
        // would fail.
        assertEquals(new BigDecimal("361.10"), backend.store.balance(backend.store.find("users", 1), "B"));
        assertEquals(boxes + 1, held(1, 4));

        // User 3 is uncertified, so buying gives a toast and starts CertificationActivity.
        login(3);
        Activity uncertified = start(BlindBoxDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), BlindBoxDetailActivity.class).putExtra("productId", 6));
        waitForBuyable(uncertified);
        click(uncertified.getWindow().getDecorView(), R.id.tv_goods_status);
        waitForToast("您当前未认证，请先进行实名认证");
        assertEquals(CertificationActivity.class.getName(), nextName(uncertified));

        // Product 9's sale has not started, so the buy button is disabled and a countdown shows
        // instead.
        Activity upcoming = start(BlindBoxDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), BlindBoxDetailActivity.class).putExtra("productId", 9));
        waitForText(upcoming.getWindow().getDecorView(), "未开始");
        assertFalse(upcoming.findViewById(R.id.tv_goods_status).isEnabled());
        idleUntil(() -> ((TextView) upcoming.findViewById(R.id.tv_goods_dwonTime)).getText().toString().startsWith("公售倒计时"));
    }

    /** Opening a blind box from the collection: one item drawn by probability takes the box's place; the records list it. */
    @Test
    public void openBlindBoxFromCollectionAndSeeRecords() {
        login(1);
        int boxes = held(1, 4);
        Activity have = start(MineHaveActivity.class, null);
        View root = have.getWindow().getDecorView();
        RecyclerView list = have.findViewById(R.id.rv_mine_shelves);
        // The collection list must load before the blind-box section is chosen.
        idleUntil(() -> list.getAdapter().getItemCount() > 0);
        click(root, R.id.activity_blind_box);
        waitForText(root, "十二生肖盲盒");
        click(root, R.id.tv_open_blind_box);
        assertEquals("拆开盲盒", dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // Opening starts BlindBoxActivity after the backend has drawn an item.
        idleUntil(() -> BlindBoxActivity.class.getName().equals(nextName(have)));
        // The first blindBoxLogs row records the draw.
        JsonObject log = backend.store.rows("blindBoxLogs").get(0);
        int drawn = log.get("seriesMetaProductId").getAsInt();
        // The drawn product must be one of series items 801 to 804.
        assertTrue(drawn >= 801 && drawn <= 804);
        assertEquals(boxes - 1, held(1, 4));
        JsonObject got = backend.store.find("userMetaProducts", log.get("userMetaProductId").getAsInt());
        // The new collection row holds the drawn product with status 1, the same status that held
        // counts.
        assertEquals(drawn, got.get("metaProductId").getAsInt());
        assertEquals(1, got.get("status").getAsInt());
        Activity result = next(have);
        assertNotNull(findText(result.getWindow().getDecorView(), log.get("seriesMetaProductName").getAsString()));

        // Opening the same box again is refused, and the box count stays unchanged.
        click(root, R.id.tv_open_blind_box);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitForToast("盲盒已拆开或正在寄售");
        assertEquals(boxes - 1, held(1, 4));

        Activity records = start(MyBlindBoxRecordActivity.class, null);
        waitForText(records.getWindow().getDecorView(), log.get("seriesMetaProductName").getAsString());
        assertNotNull(findText(records.getWindow().getDecorView(), "十二生肖盲盒"));
    }

    /** Free synthesis (the detail shows the target, which opens as goods detail): pick owned materials worth exactly the cost; they leave the collection and the target comes in. */
    @Test
    public void freeSynthesisConsumesChosenMaterials() {
        login(1);
        // Type 1 is free synthesis for activity 1.
        Activity detail = synthesisDetail(1, 1);
        View root = detail.getWindow().getDecorView();
        waitForText(root, "山水长卷");
        assertNotNull(findText(root, "进行中"));
        waitForText(root, "云海日出");
        // Tapping the target item opens it as goods detail.
        click(root, R.id.ll_add_item);
        Activity target = next(detail);
        assertTrue(target instanceof GoodsDetailsActivity);
        waitForText(target.getWindow().getDecorView(), "山水长卷");
        detail.findViewById(R.id.tv_start_synthetic).performClick();
        // A controller is kept so the product screen can be paused and resumed after materials are
        // chosen.
        ActivityController<SyntheticProductActivity> product = Robolectric.buildActivity(SyntheticProductActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup();
        // The screen keeps its material list in DataHolder; the test waits until the list is
        // loaded before adding materials.
        idleUntil(() -> !((List<?>) DataHolder.getInstance().retrieve("AddSyntheticList")).isEmpty());
        product.get().findViewById(R.id.iv_add_product).performClick();
        Activity add = next(product.get());
        assertTrue(add instanceof AddSyntheticActivity);
        waitForText(add.getWindow().getDecorView(), "青山远黛");
        // Tapping the row picks the material; finishing the screen and resuming the product screen
        // makes it show the choice.
        click(add.getWindow().getDecorView(), R.id.llLayout);
        add.finish();
        product.pause().resume();
        idle();
        View p = product.get().getWindow().getDecorView();
        waitForText(p, "10.00武力值");
        // One material at the shown value is not enough, so the first attempt gives the 材料不足
        // dialog; raising the quantity lets the second attempt reach the confirm dialog.
        product.get().findViewById(R.id.tv_start_synthetic).performClick();
        assertEquals("材料不足", dialogTitle());
        ShadowDialog.getLatestDialog().dismiss();
        shown(product.get().findViewById(R.id.rv_goods), R.id.btnIncrease).performClick();
        idle();
        product.get().findViewById(R.id.tv_start_synthetic).performClick();
        assertEquals("确认合成", dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        idleUntil(() -> WithdrawalResultActivity.class.getName().equals(nextName(product.get())));
        // The material leaves user 1's collection, target 805 arrives, and the activity's
        // remaining quantity drops to 99.
        assertEquals(0, held(1, 1));
        assertEquals(1, held(1, 805));
        assertEquals(99, backend.store.find("compoundActivities", 1).get("remainQuantity").getAsInt());
    }

    /** Appointed synthesis: needed against owned; too few materials are refused, enough compose; the records show what was consumed. */
    @Test
    public void appointedSynthesisAndItsRecords() {
        login(3);
        // User 3 lacks the two needed materials, so confirming gives a toast and no target is
        // added.
        SyntheticProductAppointActivity refused = appoint();
        waitForText(refused.getWindow().getDecorView(), "消耗2");
        confirm(refused);
        waitForToast("材料不足");
        assertEquals(0, held(3, 806));

        login(1);
        SyntheticProductAppointActivity appoint = appoint();
        waitForText(appoint.getWindow().getDecorView(), "消耗2");
        // With user 1 the owned count shows X 2 next to the needed count.
        assertNotNull(findText(appoint.getWindow().getDecorView(), "X 2"));
        confirm(appoint);
        idleUntil(() -> WithdrawalResultActivity.class.getName().equals(nextName(appoint)));
        // Materials 801 and 802 are consumed, target 806 is added, and remaining quantity drops to
        // 29.
        assertEquals(0, held(1, 801));
        assertEquals(0, held(1, 802));
        assertEquals(1, held(1, 806));
        assertEquals(29, backend.store.find("compoundActivities", 801).get("remainQuantity").getAsInt());

        Activity records = start(MySyntheticRecordActivity.class, null);
        View root = records.getWindow().getDecorView();
        waitForText(root, "生肖贺岁");
        // The first visible record opens its detail, which lists what was consumed.
        shown(root, R.id.ll_add_item).performClick();
        Activity detail = next(records);
        assertTrue(detail instanceof SyntheticRecordDetailActivity);
        waitForText(detail.getWindow().getDecorView(), "子鼠");
        assertNotNull(findText(detail.getWindow().getDecorView(), "x2"));
    }

    private View projectTab() {
        MainActivity main = start(MainActivity.class, null);
        TabLayout tabs = main.findViewById(R.id.bottom_tab_layout);
        // The tabs are added asynchronously, so the test waits for more than one before selecting
        // index 1.
        idleUntil(() -> tabs.getTabCount() > 1);
        tabs.getTabAt(1).select();
        idle();
        // The container holds the selected tab's page, which the tests search for views.
        return main.findViewById(R.id.home_container);
    }

    private Activity synthesisDetail(int id, int type) {
        return start(SyntheticDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), SyntheticDetailActivity.class)
                .putExtra("activityId", id).putExtra("compoundActivityType", type));
    }

    /**
     * Activity 801 with type 2 is appointed synthesis; its start button opens the appoint screen.
     */
    private SyntheticProductAppointActivity appoint() {
        Activity detail = synthesisDetail(801, 2);
        waitForText(detail.getWindow().getDecorView(), "生肖贺岁");
        detail.findViewById(R.id.tv_start_synthetic).performClick();
        return (SyntheticProductAppointActivity) next(detail);
    }

    private static void confirm(Activity a) {
        a.findViewById(R.id.tv_start_synthetic).performClick();
        assertEquals("确认合成", dialogTitle());
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
    }

    private static String dialogTitle() {
        Dialog d = ShadowDialog.getLatestDialog();
        // The dialog must be showing, so a dismissed dialog left as the latest one fails here.
        assertTrue(d.isShowing());
        return ((TextView) d.findViewById(R.id.dialog_title)).getText().toString();
    }

    /** A shown text of the newest dialog. */
    private static TextView dialogText(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returns null while no dialog is shown, so idleUntil can poll for a dialog that has not
        // opened yet.
        return d == null || !d.isShowing() ? null : findText(d.getWindow().getDecorView(), text);
    }

    private static String nextName(Activity a) {
        // Peeking leaves the intent for next to build.
        Intent i = shadowOf(a).peekNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    private boolean focused(int userId, int activityId) {
        return backend.store.rows("focuses").stream().anyMatch(f -> f.get("userId").getAsInt() == userId && f.get("activityId").getAsInt() == activityId);
    }

    /**
     * Only rows with status 1 count as held, e.g. a consumed material stops being counted.
     */
    private int held(int userId, int metaProductId) {
        return (int) backend.store.rows("userMetaProducts").stream().filter(x -> x.get("userId").getAsInt() == userId
                && x.get("metaProductId").getAsInt() == metaProductId && x.get("status").getAsInt() == 1).count();
    }

    /** Runs the main looper, a frame on (layout passes wait for the next frame). */
    private static void idle() {
        // About one frame of 20 ms, so posted layout and callbacks run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    private static void click(View root, int id) {
        // Idling first lets the view be laid out and shown; idling after lets the click's handlers
        // run.
        idle();
        shown(root, id).performClick();
        idle();
    }

    /** The first shown view with this id under root. */
    private static View shown(View v, int id) {
        // isShown is false when the view or any ancestor is hidden. The search is depth-first, so
        // the first visible match in child order wins.
        if (v.getId() == id && v.isShown()) return v;
        if (v instanceof ViewGroup) {
            for (int k = 0; k < ((ViewGroup) v).getChildCount(); k++) {
                View f = shown(((ViewGroup) v).getChildAt(k), id);
                if (f != null) return f;
            }
        }
        return null;
    }
}
