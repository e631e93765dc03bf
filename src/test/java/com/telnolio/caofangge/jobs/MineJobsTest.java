/*
 * Walks the Mine tab and the screens it opens, logged in as user 1 from the test backend's seed
 * data unless a test says otherwise. Screens are reached by tapping entries, and each next
 * activity is taken with next(), so a test follows one path from the tab to the screen it checks.
 * Results are checked both on screen and in the backend store's rows, such as follows,
 * userMetaProducts and shopProducts, or by calling the backend over HTTP. Helper lookups idle the
 * main looper or wait with idleUntil before touching views, since each screen fills itself from
 * asynchronous requests.
 */
package com.telnolio.caofangge.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.telnolio.caofangge.AppTestBase;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.goods.AirDropDetailActivity;
import com.telnolio.caofangge.goods.AirdropObjActivity;
import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.main.MainActivity;
import com.telnolio.caofangge.mine.BlindBoxActivity;
import com.telnolio.caofangge.mine.CertificationActivity;
import com.telnolio.caofangge.mine.MineAddActivity;
import com.telnolio.caofangge.mine.MineAlbumActivity;
import com.telnolio.caofangge.mine.MineCastingActivity;
import com.telnolio.caofangge.mine.MineHaveActivity;
import com.telnolio.caofangge.mine.MyAirDropRecordActivity;
import com.telnolio.caofangge.mine.MyBlindBoxRecordActivity;
import com.telnolio.caofangge.mine.MyFocusFansActivity;
import com.telnolio.caofangge.mine.MyOrderActivity;
import com.telnolio.caofangge.mine.MyRightsActivity;
import com.telnolio.caofangge.mine.MySyntheticRecordActivity;
import com.telnolio.caofangge.mine.MyWalletActivity;
import com.telnolio.caofangge.mine.PersonInfoActivity;
import com.telnolio.caofangge.mine.SettingActivity;
import com.telnolio.caofangge.mine.UpdatePersonInfoActivity;
import com.telnolio.caofangge.mine.UserInfoActivity;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The Mine tab and its screens: profile, person page, follows, collection and sale, listings, rights, airdrops. */
public class MineJobsTest extends AppTestBase {

    /**
     * The full chain address expected for user 1; the tab shows only its first six and last four
     * characters joined by four dots, the clipboard gets all of it, and the airdrop dialog reuses
     * it as a valid address.
     */
    private static final String ADDRESS = "0x8f3c2a9b7d1e4f6a5c0b9e8d7f6a5b4c3d2e1f0a";

    /** Header from user/main, the copied chain address, and each entry opening its screen. */
    @Test
    public void mineTabShowsTheUserAndOpensEachEntry() {
        login(1);
        MainActivity main = mineTab("草方格藏家");
        View tab = main.findViewById(R.id.home_container);
        assertNotNull(findText(tab, "0x8f3c....1f0a"));
        // Loading user/main stores whether a trade password is set under is_set_pwd; user 1 has
        // one.
        assertEquals("1", MMKVUtils.get("is_set_pwd", "", false));
        click(tab, R.id.tv_copy_hash);
        ClipboardManager cm = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(ADDRESS, cm.getPrimaryClip().getItemAt(0).getText().toString());
        // ids and screens are parallel arrays of sixteen entries each: the entry at index k must
        // open screens[k]. Follows and fans share MyFocusFansActivity, and the two certification
        // entries share CertificationActivity.
        int[] ids = {R.id.rl_person_info, R.id.rl_my_wallet, R.id.rl_my_product, R.id.rl_my_ordre, R.id.rl_my_synthetic, R.id.rl_my_add,
                R.id.rl_my_casting, R.id.rl_my_album, R.id.rl_my_focus, R.id.rl_my_fans, R.id.rl_my_auth, R.id.iv_setting, R.id.rl_my_airdrop,
                R.id.rl_my_rights, R.id.rl_my_blindbox, R.id.tv_to_certification};
        Class<?>[] screens = {UserInfoActivity.class, MyWalletActivity.class, MineHaveActivity.class, MyOrderActivity.class,
                MySyntheticRecordActivity.class, MineAddActivity.class, MineCastingActivity.class, MineAlbumActivity.class, MyFocusFansActivity.class,
                MyFocusFansActivity.class, CertificationActivity.class, SettingActivity.class, MyAirDropRecordActivity.class, MyRightsActivity.class,
                MyBlindBoxRecordActivity.class, CertificationActivity.class};
        for (int k = 0; k < ids.length; k++) {
            click(tab, ids[k]);
            // Each tap's intent is consumed here, so the next iteration cannot see an intent from
            // an earlier tap.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[k].getName(), started.getComponent().getClassName());
            // The fans entry is told apart from follows only by the type extra 2.
            if (ids[k] == R.id.rl_my_fans) assertEquals(2, started.getIntExtra("type", 0));
        }
    }

    @Test
    public void loggedOutMineTabSendsToLogin() {
        MainActivity main = mineTab("未登录");
        // These entries need a user, so without a login each one starts LoginActivity instead of
        // its screen.
        for (int id : new int[]{R.id.rl_my_product, R.id.rl_my_package, R.id.tv_to_certification}) {
            click(main.findViewById(R.id.home_container), id);
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /** The wallet entry asks for the camera, then opens the wallet page the stand-in made; only a real-named user gets one. */
    @Test
    public void walletEntryOpensTheWalletPage() throws Exception {
        login(1);
        // CAMERA is granted first, so the entry goes straight to its wallet request without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity main = mineTab("草方格藏家");
        click(main.findViewById(R.id.home_container), R.id.rl_my_package);
        idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Activity web = next(main);
        assertEquals("我的钱包", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        String url = shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl();
        // The WebView does not fetch pages under Robolectric, so the page at the loaded URL is
        // fetched directly to check its content.
        assertTrue(new String(fetch(url), StandardCharsets.UTF_8).contains("账户B余额：401"));

        // The same entry, for a user no longer marked real-named, only shows a toast and starts no
        // screen.
        backend.store.find("users", 1).addProperty("isRealInfo", false);
        click(main.findViewById(R.id.home_container), R.id.rl_my_package);
        waitForToast("请先完成实名认证");
    }

    /** A picked avatar is uploaded, served by the stand-in and saved; nickname and description are edited and shown on return. */
    @Test
    public void profileChangesAvatarNicknameAndDescription() throws Exception {
        // The later checks read this object directly, so they see whatever the backend wrote into
        // this user's row.
        JsonObject user = login(1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        MainActivity main = mineTab("草方格藏家");
        click(main.findViewById(R.id.home_container), R.id.rl_person_info);
        // Built with a controller rather than start, so pause and resume can be driven below to
        // show the refreshed header.
        ActivityController<UserInfoActivity> info = Robolectric.buildActivity(UserInfoActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        View root = info.get().getWindow().getDecorView();
        waitForText(root, "13800000001");
        click(root, R.id.rl_head);
        // The system-picture choice starts the picker for a result, which is answered below.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_System_picture).performClick();
        File picked = File.createTempFile("avatar", ".png");
        // A few bytes in a temp file: the upload must store exactly these bytes, and fetching the
        // new avatar URL must return them unchanged.
        byte[] png = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
        Files.write(picked.toPath(), png);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        media.setCompressPath(picked.getPath());
        media.setCompressed(true);
        // The picker's own result intent is answered with RESULT_OK and one LocalMedia marked
        // compressed, so the compressed path is the one uploaded.
        shadowOf(info.get()).receiveResult(shadowOf(info.get()).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        waitForToast("头像修改成功");
        assertArrayEquals(png, fetch(user.get("avatar").getAsString()));

        // An empty nickname is refused with a prompt; the next call still expecting the old
        // nickname shows nothing was saved.
        edit(info.get(), R.id.rl_name, "草方格藏家", "", "请输入昵称");
        edit(info.get(), R.id.rl_name, "草方格藏家", "山海藏家", "修改成功");
        edit(info.get(), R.id.rl_mine_desc, "收藏数字艺术", "爱收藏的人", "修改成功");
        assertEquals("山海藏家", user.get("nickName").getAsString());
        assertEquals("爱收藏的人", user.get("description").getAsString());
        // Pausing and resuming reloads the profile, so the edited values appear on screen.
        info.pause().resume();
        waitForText(root, "山海藏家");
        waitForText(root, "爱收藏的人");

        // The profile editor saves the description with the avatar it shows.
        backend.store.files.put("avatar2.png", png);
        String avatar = backend.store.origin + "/files/avatar2.png";
        Activity editor = start(UpdatePersonInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), UpdatePersonInfoActivity.class)
                .putExtra("name", "山海藏家").putExtra("logo", avatar));
        type(editor, R.id.et_describe, "只收山水");
        click(editor, R.id.tv_commit);
        idleUntil(editor::isFinishing);
        assertEquals("只收山水", user.get("description").getAsString());
        // The editor sends the avatar it was given along with the description, so the stored
        // avatar becomes that URL.
        assertEquals(avatar, user.get("avatar").getAsString());
    }

    /** Follows and fans lists; a person's page with its counts and albums; follow and unfollow change the store. */
    @Test
    public void followsFansAndPersonPage() {
        login(1);
        MainActivity main = mineTab("草方格藏家");
        main.findViewById(R.id.rl_my_focus).performClick();
        Activity follows = next(main);
        View list = follows.getWindow().getDecorView();
        waitForText(list, "青山画室");
        // Tapping the row opens the person page for the user it shows.
        item(list, "青山画室").performClick();
        Activity person = next(follows);
        View p = person.getWindow().getDecorView();
        waitForText(p, "独立插画师");
        waitForText(p, "青山远黛");
        assertNotNull(findText(p, "《山水系列》"));
        TextView attention = person.findViewById(R.id.tv_attention), fans = person.findViewById(R.id.tv_fans_num);
        assertEquals("已关注", attention.getText().toString());
        // User 2 starts with two fans, one of them user 1; unfollowing drops the count to 1 and
        // following again brings it back to 2.
        assertEquals("2", fans.getText().toString());
        // The product count on the person page must equal user 2's userMetaProducts rows with a
        // status below 3.
        long held = backend.store.rows("userMetaProducts").stream().filter(x -> x.get("userId").getAsInt() == 2 && x.get("status").getAsInt() < 3).count();
        assertEquals(String.valueOf(held), ((TextView) person.findViewById(R.id.tv_product_count)).getText().toString());
        click(p, R.id.tv_attention);
        idleUntil(() -> "1".contentEquals(fans.getText()));
        // The label with two leading spaces marks a user not followed; 已关注 marks one followed.
        assertEquals("  关注", attention.getText().toString());
        assertTrue(!follows(1, 2));
        click(p, R.id.tv_attention);
        idleUntil(() -> "2".contentEquals(fans.getText()));
        assertTrue(follows(1, 2));

        // The follow button inside the list row unfollows too, and the row's label changes in
        // place.
        in(item(list, "青山画室"), R.id.tv_attention).performClick();
        idleUntil(() -> "  关注".contentEquals(((TextView) in(item(list, "青山画室"), R.id.tv_attention)).getText()));
        assertTrue(!follows(1, 2));

        main.findViewById(R.id.rl_my_fans).performClick();
        View fansList = next(main).getWindow().getDecorView();
        waitForText(fansList, "新用户3");
        // In the fans list the same user now shows as not followed, after the unfollow above.
        assertEquals("  关注", ((TextView) in(item(fansList, "青山画室"), R.id.tv_attention)).getText().toString());
        in(item(fansList, "新用户3"), R.id.tv_attention).performClick();
        idleUntil(() -> follows(1, 3));
    }

    @Test
    public void followNeedsLogin() {
        // Without a login the person page still opens from the userId extra, but following asks
        // for a login.
        PersonInfoActivity person = start(PersonInfoActivity.class, new Intent(RuntimeEnvironment.getApplication(), PersonInfoActivity.class).putExtra("userId", 2));
        click(person.getWindow().getDecorView(), R.id.tv_attention);
        assertEquals(LoginActivity.class.getName(), shadowOf(person).getNextStartedActivity().getComponent().getClassName());
        // The seeded follow from user 1 stays, and no row is written for user 0.
        assertTrue(follows(1, 2) && !follows(0, 2));
    }

    /** Put on sale: count within the held ones, the trade password, then a resale listing in the shop and in My listings. */
    @Test
    public void collectionPutsAnItemOnSale() throws Exception {
        MineHaveActivity have = collection();
        View root = have.getWindow().getDecorView();
        // items counts userMetaProducts rows by user, product and status; the row shows status 1
        // and status 2 rows together, while the on-sale dialog allows only status 1. For example,
        // 3 and 1 show x4 and allow 3.
        long held = items(1, 1, 1), onSale = items(1, 1, 2);
        assertEquals("x" + (held + onSale), ((TextView) in(item(root, "青山远黛"), R.id.tv_product_count)).getText().toString());
        in(item(root, "青山远黛"), R.id.tv_up_goods).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("可上架数量" + held, ((TextView) d.findViewById(R.id.tv_count)).getText().toString());
        ((EditText) d.findViewById(R.id.et_price)).setText("88.8");
        ((EditText) d.findViewById(R.id.et_count)).setText(String.valueOf(held + 1));
        d.findViewById(R.id.dialog_confirm).performClick();
        waitForToast("上架数量不能大于可上架数量");
        ((EditText) d.findViewById(R.id.et_count)).setText("2");
        d.findViewById(R.id.dialog_confirm).performClick();
        // A valid count opens a confirm screen showing the count, with the trade password pad on
        // top of it.
        Activity shelves = next(have);
        assertNotNull(findText(shelves.getWindow().getDecorView(), "数量：2"));
        // A wrong password is refused; the correct one lists the items and opens the result
        // screen.
        typePassword("111111");
        waitForToast("交易密码错误");
        typePassword("123456");
        idleUntil(() -> shadowOf(shelves).peekNextStartedActivity() != null);
        Activity result = next(shelves);
        assertNotNull(findText(result.getWindow().getDecorView(), "上架成功"));
        // The newest shopProducts row is the new listing: seller 1, type 2 for resale, at the
        // typed price, and two more of the user's items move to status 2.
        JsonObject listing = backend.store.rows("shopProducts").get(backend.store.rows("shopProducts").size() - 1);
        assertEquals(1, listing.get("sellerId").getAsInt());
        assertEquals(2, listing.get("type").getAsInt());
        assertEquals(88.8, listing.get("price").getAsDouble(), 0);
        assertEquals(onSale + 2, items(1, 1, 2));
        // The listing must also come back from the shop's list request for the same product.
        assertTrue(shopList(1).contains("\"id\":" + listing.get("id")));
        click(result.getWindow().getDecorView(), R.id.tv_enter);
        View mine = next(result).getWindow().getDecorView();
        // My listings shows the count put on sale and the count remaining.
        waitForText(mine, "上架2/剩余2");
    }

    /** The blind-box tab lists boxes only; opening one sends it to BlindBoxActivity (the blind-box job goes on there). */
    @Test
    public void collectionBlindBoxTabOpensABox() {
        MineHaveActivity have = collection();
        View root = have.getWindow().getDecorView();
        click(root, R.id.activity_blind_box);
        waitForText(root, "十二生肖盲盒");
        // The blind-box tab must not show ordinary collection items.
        assertNull(findText(root, "青山远黛"));
        in(item(root, "十二生肖盲盒"), R.id.tv_open_blind_box).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        idleUntil(() -> shadowOf(have).peekNextStartedActivity() != null);
        assertEquals(BlindBoxActivity.class.getName(), shadowOf(have).getNextStartedActivity().getComponent().getClassName());
        // After opening, user 1 still has one status 1 row of product 4.
        assertEquals(1, items(1, 4, 1));
    }

    /** My listings: taking one down (after a confirm) ends on the result screen, leaves the shop and shows under 已下架. */
    @Test
    public void listingsTakeDownLeavesTheShop() throws Exception {
        login(1);
        MainActivity main = mineTab("草方格藏家");
        main.findViewById(R.id.rl_my_add).performClick();
        MineAddActivity add = (MineAddActivity) next(main);
        View root = add.getWindow().getDecorView();
        waitForText(root, "十二生肖盲盒");
        // Listing 7 is marked taken down in the store while the screen still shows it, so the
        // take-down is refused with a toast.
        backend.store.find("shopProducts", 7).addProperty("state", 2);
        in(item(root, "十二生肖盲盒"), R.id.tv_to_down).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        waitForToast("该藏品已下架");
        // The row is picked by its price text; it is listing 5, which is checked below.
        in(item(root, "￥168.00"), R.id.tv_to_down).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        idleUntil(() -> shadowOf(add).peekNextStartedActivity() != null);
        assertNotNull(findText(next(add).getWindow().getDecorView(), "下架成功"));
        assertEquals(2, backend.store.find("shopProducts", 5).get("state").getAsInt());
        assertEquals(0, items(1, 1, 2));
        // The trailing comma keeps ids such as 50 from matching id 5.
        assertTrue(!shopList(1).contains("\"id\":5,"));
        // Switching to the taken-down tab reloads the list with listing 5 in it.
        click(root, R.id.tv_no_shelves);
        waitForText(root, "已下架");
        assertNotNull(findText(root, "￥168.00"));
    }

    @Test
    public void rightsListTheWhitelists() {
        login(1);
        MainActivity main = mineTab("草方格藏家");
        main.findViewById(R.id.rl_my_rights).performClick();
        View root = next(main).getWindow().getDecorView();
        waitForText(root, "敦煌飞天");
        assertNotNull(findText(root, "未使用： 2  已使用： 1"));
        assertNotNull(findText(root, "十二生肖盲盒"));

        // User 3 has no whitelist rights, so the rights screen shows its empty view.
        login(3);
        MyRightsActivity none = start(MyRightsActivity.class, null);
        idleUntil(() -> none.findViewById(R.id.ll_rights_empty).isShown());
    }

    /** Received and sent airdrops, a refused one with its reason, and the detail of one with its targets. */
    @Test
    public void airdropRecordsAndDetail() {
        login(1);
        MainActivity main = mineTab("草方格藏家");
        main.findViewById(R.id.rl_my_airdrop).performClick();
        Activity records = next(main);
        View root = records.getWindow().getDecorView();
        waitForText(root, "醒狮");
        assertNotNull(findText(root, "2024-04-06 09:00:00"));
        ((ViewPager) records.findViewById(R.id.order_viewpager)).setCurrentItem(1);
        waitForText(root, "原因：钱包地址不存在");
        assertNotNull(findText(root, "审核通过"));
        // A refused airdrop cannot be sent again from the app; the button only shows a toast.
        in(item(root, "原因：钱包地址不存在"), R.id.tv_commit).performClick();
        waitForToast("请前往PC端操作空投");
        // Tapping the row's content view opens the detail for that airdrop.
        in(item(root, "云海日出"), R.id.content).performClick();
        Activity detailScreen = next(records);
        assertTrue(detailScreen instanceof AirDropDetailActivity);
        View detail = detailScreen.getWindow().getDecorView();
        waitForText(detail, "0x00000000000000000000000000000000000dead0");
        // The headers carry counts: two wallet addresses and an airdrop count of three.
        assertNotNull(findText(detail, "钱包地址（2）"));
        assertNotNull(findText(detail, "空投数量（3）"));
        assertNotNull(findText(detail, "失败"));

        // An airdrop target is added with a wallet address of 0x and 40 characters.
        Activity targets = start(AirdropObjActivity.class, null);
        // The add dialog takes the address in its et_price field; a valid address raises the
        // target count to one.
        findText(root(targets), "添加").performClick();
        Dialog add = ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.et_price)).setText(ADDRESS);
        add.findViewById(R.id.dialog_confirm).performClick();
        waitForText(root(targets), "钱包地址（1）");
    }

    private MainActivity mineTab(String name) {
        MainActivity main = start(MainActivity.class, null);
        TabLayout tabs = main.findViewById(R.id.bottom_tab_layout);
        // The bottom tabs are added after start, so the last tab is selected only once more than
        // one exists.
        idleUntil(() -> tabs.getTabCount() > 1);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        // The header name shows that user/main has answered, or that the logged-out header is
        // shown.
        waitForText(main.findViewById(R.id.home_container), name);
        return main;
    }

    private MineHaveActivity collection() {
        login(1);
        MainActivity main = mineTab("草方格藏家");
        main.findViewById(R.id.rl_my_product).performClick();
        MineHaveActivity have = (MineHaveActivity) next(main);
        waitForText(have.getWindow().getDecorView(), "青山远黛");
        // The collection screen reads this field when an item is tapped, so the tests wait for its
        // request to answer as well.
        idleUntil(() -> ((RealAuthAndBindBean) field(have, "realAuthAndBindBean")).getWalletC() != null); // the bind status answers too
        return have;
    }

    /** From the profile, the edit screen of a field: it shows the old value, then commits the new one and says so. */
    private void edit(Activity info, int entry, String old, String value, String toast) {
        click(info.getWindow().getDecorView(), entry);
        Activity edit = next(info);
        EditText text = edit.findViewById(R.id.et_content);
        assertEquals(old, text.getText().toString());
        text.setText(value);
        // Both edits end with the same toast text, so earlier toasts are cleared before waiting
        // for this one.
        ShadowToast.reset();
        click(edit.getWindow().getDecorView(), R.id.tv_commit);
        waitForToast(toast);
    }

    private static void typePassword(String digits) {
        View pad = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The pad's keys are found by their digit text and tapped one by one, in the dialog shown
        // last.
        for (char c : digits.toCharArray()) findText(pad, String.valueOf(c)).performClick();
    }

    /** The list item (a RecyclerView child) that shows this text. */
    private static View item(View root, String text) {
        idleUntil(() -> findText(root, text) != null);
        View v = findText(root, text);
        // Climbs from the text view until the parent is a RecyclerView, so v ends as the list's
        // direct child; the text must be inside a RecyclerView.
        for (ViewParent p = v.getParent(); !(p instanceof RecyclerView); p = p.getParent()) v = (View) p;
        return v;
    }

    private static View in(View item, int id) {
        return item.findViewById(id);
    }

    private static void click(View root, int id) {
        // Idling first binds pending updates before the tap, and idling after runs the work the
        // tap posted.
        shadowOf(getMainLooper()).idle();
        root.findViewById(id).performClick();
        shadowOf(getMainLooper()).idle();
    }

    private boolean follows(int userId, int focusUserId) {
        // True when any follows row links userId to focusUserId.
        return backend.store.rows("follows").stream().anyMatch(f -> f.get("userId").getAsInt() == userId && f.get("focusUserId").getAsInt() == focusUserId);
    }

    private long items(int userId, int metaProductId, int status) {
        return backend.store.rows("userMetaProducts").stream().filter(x -> x.get("userId").getAsInt() == userId
                && x.get("metaProductId").getAsInt() == metaProductId && x.get("status").getAsInt() == status).count();
    }

    /** The shop's resale listings of a product, as the stand-in answers the shop screens. */
    private String shopList(int metaProductId) throws Exception {
        // setDoOutput makes this a POST; the JSON body asks for type 2 listings of the product,
        // and the raw response text is returned for substring checks.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "shop/getShopList").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(("{\"type\":2,\"metaProductId\":" + metaProductId + "}").getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole response body; used for the wallet page and the uploaded avatar.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
