/*
 * Robolectric tests that drive the app's wallet, withdrawal, top-up, certification and
 * account-binding screens against the test backend and then check what its store holds. Each test
 * logs a user in, starts or follows a screen, types and clicks through it, and polls the main
 * looper until a text, toast, dialog or started activity appears. Refusals are checked twice: once
 * in the UI, and once by posting the same request straight to the backend with the logged-in
 * token. The helpers share Robolectric's latest-dialog and started-activity queues, so each one
 * consumes exactly the dialogs and intents its step produces before the next step reads them.
 */
package com.telnolio.caofangge.jobs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.obrevo.baselibrary.activity.CommentWebActivity;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.telnolio.caofangge.AppTestBase;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.mine.BankBindFirstActivity;
import com.telnolio.caofangge.mine.CertificationActivity;
import com.telnolio.caofangge.mine.MyWalletActivity;
import com.telnolio.caofangge.mine.TopUpBActivity;
import com.telnolio.caofangge.mine.WithdrawalActivity;
import com.telnolio.caofangge.mine.bean.RealAuthAndBindBean;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Wallet, withdrawals from A and B, top-up of B, certification and bound accounts, against the backend stand-in. */
public class WalletJobsTest extends AppTestBase {

    /**
     * Runs before every test, so each screen starts with these permissions granted and with "1"
     * stored under is_set_pwd.
     */
    @Before
    public void grant() {
        // Granted on the shadow application up front, so runtime permission checks pass without
        // any dialog that would become the latest dialog the helpers read.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        MMKVUtils.put("is_set_pwd", "1", false);
    }

    @Test
    public void walletShowsBalancesOnTapAndPagesFlows() {
        JsonObject me = login(1);
        // Adds eight refunds of 1 to account B. Account B starts at 401, which the B withdrawal
        // and top-up tests rely on, so it ends at 409.
        for (int k = 1; k <= 8; k++) backend.store.move(me, "B", BigDecimal.ONE, "退款" + k, "RF" + k);
        MyWalletActivity wallet = start(MyWalletActivity.class, null);
        RecyclerView list = wallet.findViewById(R.id.rv_wallet_record);
        // Waits until the record list has at least 12 rows and shows both the newest refund and an
        // older -99.00 flow, so both new and existing flows are loaded.
        idleUntil(() -> list.getAdapter().getItemCount() >= 12 && findText(list, "退款8") != null && findText(list, "-￥99.00") != null);
        // Balances start masked and the eye icon reveals them. The total is 300 in A plus 409 in
        // B, which gives 709.00.
        assertEquals("****", text(wallet, R.id.tv_account_a_money));
        click(wallet, R.id.iv_show_hiddle);
        assertEquals("709.00", text(wallet, R.id.tv_money));
        assertEquals("300.00", text(wallet, R.id.tv_account_a_money));
        assertEquals("409.00", text(wallet, R.id.tv_account_b_money));
        // Tapping the money label masks the amounts again.
        click(wallet, R.id.tv_show_money_text);
        assertEquals("****", text(wallet, R.id.tv_money));
    }

    @Test
    public void withdrawAllOrdersOfAccountAWithTheTradePassword() {
        login(1);
        MyWalletActivity wallet = start(MyWalletActivity.class, null);
        // Waits for a flow row so the wallet has loaded before the A withdrawal button is used.
        waitForText(root(wallet), "售出藏品 敦煌飞天");
        click(wallet, R.id.tv_withdraw_a);
        Activity withdraw = next(wallet);
        waitForText(root(withdraw), "售出藏品 云海日出");
        // The gates behind iv_select and the withdraw buttons read the loaded bind data, so taps
        // before this point would be judged on an empty bean.
        loaded(withdraw);
        // Selects all orders. Their total of 300.00 is the whole A balance.
        click(withdraw, R.id.iv_select);
        assertNotNull(findText(root(withdraw), "¥ 300.00"));
        click(withdraw, R.id.tv_withdraw_alipay);
        // A wrong trade password first must give a toast and leave the screen usable for a second
        // try with the right password.
        pay("654321");
        waitForToast("交易密码错误");
        click(withdraw, R.id.tv_withdraw_alipay);
        pay("123456");
        assertEquals("提现申请成功", text(nextWhenStarted(withdraw), R.id.tv_title));
        // After the full withdrawal, A is zero and the last flow records -300 with
        // transactionStatus 2.
        assertEquals(0, backend.store.balance(backend.store.find("users", 1), "A").signum());
        JsonObject out = last("walletFlows");
        assertEquals(-300, out.get("amount").getAsInt());
        assertEquals(2, out.get("transactionStatus").getAsInt());
        // A fresh wallet screen must list the withdrawn 300.00.
        waitForText(root(start(MyWalletActivity.class, null)), "¥ 300.00");
    }

    @Test
    public void withdrawARefusesWithoutTheBoundAccountOrWithOtherOrders() throws Exception {
        // Removes the Alipay account from the logged-in user's walletA. The later backend answer
        // about binding shows that the stored user changes too.
        login(1).getAsJsonObject("walletA").remove("aliAccount");
        Activity withdraw = start(WithdrawalActivity.class, null);
        waitForText(root(withdraw), "支付宝未绑定");
        loaded(withdraw);
        click(withdraw, R.id.iv_select);
        click(withdraw, R.id.tv_withdraw_alipay);
        waitForDialog("您的账户当前未绑定支付宝，请先绑定后再提现");
        // Direct calls show the backend refuses by itself: order 1203 because no Alipay account is
        // bound, and order 1201 because that order cannot be withdrawn.
        assertEquals("请先绑定支付宝", call("userWithdraw/withdraw", "{\"walletType\":1,\"ids\":[\"1203\"]}"));
        assertEquals("订单不可提现", call("userWithdraw/withdraw", "{\"walletType\":1,\"ids\":[\"1201\"]}"));
        // Neither refusal moved money, so A still holds 300.
        assertEquals(300, backend.store.balance(backend.store.find("users", 1), "A").intValue());
    }

    @Test
    public void withdrawFromAccountBWithinItsBounds() {
        login(1);
        MyWalletActivity wallet = start(MyWalletActivity.class, null);
        waitForText(root(wallet), "售出藏品 敦煌飞天");
        click(wallet, R.id.tv_withdraw_accout_b);
        Activity withdraw = next(wallet);
        waitForText(root(withdraw), "¥401.00");
        loaded(withdraw);
        // Both "." and 10000.01 fall outside the single-withdrawal range of 0.01 to 10000 and are
        // refused before the password dialog.
        type(withdraw, R.id.et_price, ".");
        click(withdraw, R.id.tv_withdraw);
        waitForToast("单笔提现0.01～10000元");
        type(withdraw, R.id.et_price, "10000.01");
        click(withdraw, R.id.tv_withdraw);
        waitForToast("单笔提现0.01～10000元");
        // 500 passes the range check but exceeds the 401 balance, so the refusal comes only after
        // the password is entered.
        type(withdraw, R.id.et_price, "500");
        click(withdraw, R.id.tv_withdraw);
        pay("123456");
        waitForToast("余额不足");
        // 100.5 succeeds, so B drops from 401 to 300.50.
        type(withdraw, R.id.et_price, "100.5");
        click(withdraw, R.id.tv_withdraw);
        pay("123456");
        assertEquals("提现申请成功", text(nextWhenStarted(withdraw), R.id.tv_title));
        assertEquals("300.50", backend.store.balance(backend.store.find("users", 1), "B").toPlainString());
        assertEquals("账户B提现", last("walletFlows").get("title").getAsString());
    }

    @Test
    public void topUpBOpensTheUnpaidPayPage() throws Exception {
        login(1);
        MyWalletActivity wallet = start(MyWalletActivity.class, null);
        click(wallet, R.id.tv_buy_accout_b);
        Activity topUp = next(wallet);
        loaded(topUp);
        type(topUp, R.id.et_price, "100");
        click(topUp, R.id.tv_top_up);
        // The top-up opens the web pay page. Its loaded URL is fetched over HTTP to read the
        // rendered order.
        Activity web = nextWhenStarted(topUp);
        assertTrue(web instanceof CommentWebActivity);
        String page = get(shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        JsonObject order = last("depositOrders");
        assertTrue(page.contains(order.get("orderNo").getAsString()) && page.contains("¥ 100.00") && page.contains("待支付"));
        // Status 0 is the unpaid order the page shows. Because nothing was paid, B stays at 401.
        assertEquals(0, order.get("status").getAsInt());
        assertEquals(401, backend.store.balance(backend.store.find("users", 1), "B").intValue());
        // User 2 has no bank card on account B, so the same top-up ends in a dialog, and the
        // backend refuses it directly too.
        login(2);
        Activity refused = start(TopUpBActivity.class, null);
        loaded(refused);
        type(refused, R.id.et_price, "100");
        click(refused, R.id.tv_top_up);
        waitForDialog("您的账户B当前未绑定银行卡，请先绑定后再提现");
        assertEquals("请先绑定账户B银行卡", call("depositOrder/deposit", "{\"amount\":100,\"payChannelCode\":\"yftPay\"}"));
    }

    @Test
    public void personCertificationThroughTheEsignPage() throws Exception {
        CertificationActivity hub = hub(3, "新用户3");
        assertEquals("未认证", text(hub, R.id.tv_author_status));
        click(hub, R.id.rl_author);
        Activity person = next(hub);
        type(person, R.id.et_name, "张三");
        // Each pair is an ID number and the toast it must raise: first a malformed number, then
        // one already certified by another user.
        String[][] tries = {{"330106199508207898", "请输入正确的身份证号码"}, {"110101199003071233", "该身份证号已被认证"}};
        for (String[] t : tries) {
            type(person, R.id.et_id_card, t[0]);
            click(person, R.id.tv_commit);
            waitForToast(t[1]);
        }
        type(person, R.id.et_id_card, "330106199508207899");
        click(person, R.id.tv_commit);
        // Plays the e-sign page. The ID card is stored on the user only after that page's notice
        // arrives.
        esign(person, "张三");
        assertEquals("330106199508207899", backend.store.find("users", 3).get("idCard").getAsString());
        CertificationActivity again = hub(3, "新用户3");
        // A new hub reads the status again, which turns to certified.
        idleUntil(() -> "已认证".equals(text(again, R.id.tv_author_status)));
    }

    @Test
    public void enterpriseCertificationThroughTheEsignPage() throws Exception {
        CertificationActivity hub = hub(1, "草方格藏家");
        click(hub, R.id.rl_enterprise);
        Activity org = next(hub);
        int[] ids = {R.id.et_name, R.id.et_register_number, R.id.et_register_address, R.id.et_egal_representative, R.id.et_company_type,
                R.id.et_company_business, R.id.et_company_time, R.id.et_company_registration_authority};
        String[] values = {"杭州草方格科技有限公司", "91330106-MA2B3C4D", "浙江省杭州市西湖区文三路1号", "李明", "有限责任公司", "数字藏品技术服务",
                "2020-01-01至长期", "杭州市西湖区市场监督管理局"};
        // Fills the eight enterprise fields in order. The register number at first holds a hyphen,
        // which the form refuses.
        for (int k = 0; k < ids.length; k++) type(org, ids[k], values[k]);
        click(org, R.id.tv_commit);
        waitForToast("统一社会信用代码请勿输入英文与数字以外的字符");
        // The same code written with only letters and digits passes.
        type(org, R.id.et_register_number, "91330106MA2B3C4D5E");
        click(org, R.id.tv_commit);
        esign(org, "杭州草方格科技有限公司");
        assertTrue(backend.store.find("users", 1).get("isCompanyAuth").getAsBoolean());
        CertificationActivity again = hub(1, "草方格藏家");
        idleUntil(() -> "已认证".equals(text(again, R.id.tv_enterprise_status)));
    }

    @Test
    public void artistCertificationWaitsForReview() throws Exception {
        CertificationActivity hub = hub(1, "草方格藏家");
        click(hub, R.id.rl_artist);
        Activity artist = next(hub);
        // A two-character name is under the 5-to-50 limit. The later seven-character name passes.
        type(artist, R.id.et_name, "李明");
        click(artist, R.id.tv_commit);
        waitForToast("艺术家名字限制在5-50字内");
        type(artist, R.id.et_name, "草方格藏家李明");
        type(artist, R.id.et_describe, "数字水墨创作者");
        click(artist, R.id.tv_commit);
        waitForToast("提交成功");
        // Submitting closes the screen and sets type2Status to 1, which the hub shows as under
        // review.
        assertTrue(artist.isFinishing());
        assertEquals(1, backend.store.find("users", 1).get("type2Status").getAsInt());
        CertificationActivity again = hub(1, "草方格藏家");
        idleUntil(() -> "认证中".equals(text(again, R.id.tv_artist_status)));
        // A second request while in review is refused. User 3 has no real-name certification, so
        // that user is refused earlier.
        assertEquals("认证审核中，请勿重复提交", call("userAuth/add", "{\"name\":\"草方格藏家李明\",\"type\":\"2\"}"));
        login(3);
        assertEquals("请先完成实名认证", call("userAuth/add", "{\"name\":\"新用户三号艺术家\",\"type\":\"2\"}"));
    }

    @Test
    public void bindBankCardForAccountB() throws Exception {
        CertificationActivity hub = hub(2, "青山画室");
        click(hub, R.id.rl_wx);
        Activity banks = next(hub);
        click(banks, R.id.rl_account_b);
        Activity bind = next(banks);
        // The form fills in the certified owner's name by itself. Only the card and phone are
        // typed.
        idleUntil(() -> "王青山".equals(text(bind, R.id.et_name)));
        type(bind, R.id.et_bank_id, "6217000010001111");
        // A ten-digit phone is refused. The eleven-digit one is accepted.
        type(bind, R.id.et_phone, "1380000000");
        click(bind, R.id.tv_commit);
        waitForToast("请输入正确的手机号");
        type(bind, R.id.et_phone, "13800000002");
        click(bind, R.id.tv_commit);
        assertEquals("绑定成功", text(nextWhenStarted(bind), R.id.tv_title));
        assertEquals("6217000010001111", backend.store.find("users", 2).getAsJsonObject("walletB").get("bankAccount").getAsString());
        Activity banksAgain = start(BankBindFirstActivity.class, null);
        // The bind list shows the card masked down to its last four digits.
        idleUntil(() -> "银行卡(**** 1111)".equals(text(banksAgain, R.id.tv_bank_id_b)));
        // Binding a second card to the same account is refused by the backend.
        assertEquals("该账户已绑定银行卡", call("userWithdraw/bindWithDrawAccount", "{\"type\":2,\"walletType\":2,\"account\":\"6217000010002222\",\"telphone\":\"13800000002\"}"));
        CertificationActivity hubAgain = hub(2, "青山画室");
        // The hub counts one of three accounts bound.
        idleUntil(() -> "已绑定1/3".equals(text(hubAgain, R.id.tv_wx_status)));
    }

    @Test
    public void bindAccountCWithAddressAndUploadedIdPhotos() throws Exception {
        login(2);
        Activity banks = start(BankBindFirstActivity.class, null);
        click(banks, R.id.rl_account_c);
        Activity bind = next(banks);
        click(bind, R.id.tv_province);
        // Province, city and district are each picked from the list of the latest AlertDialog.
        // Clicking a row opens the next level's dialog, and the idle call lets it show before the
        // next pass reads it.
        for (String place : new String[]{"广东省", "深圳市", "南山区"}) {
            ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            for (int k = 0; k < items.getAdapter().getCount(); k++) if (place.equals(items.getAdapter().getItem(k))) items.performItemClick(null, k, k);
            idle();
        }
        assertEquals("南山区", text(bind, R.id.tv_area));
        type(bind, R.id.et_bank_id, "6222020200005555666");
        type(bind, R.id.et_phone, "13800000002");
        click(bind, R.id.tv_commit);
        // Submitting without photos is refused at the front side, so both sides are then uploaded.
        waitForToast("请上传身份证人像面");
        photo(bind, R.id.iv_id_face);
        photo(bind, R.id.iv_id_no_face);
        click(bind, R.id.tv_commit);
        assertEquals("提交成功！", text(nextWhenStarted(bind), R.id.tv_title));
        JsonObject c = backend.store.find("users", 2).getAsJsonObject("walletC");
        assertEquals(1, c.get("bindStatus").getAsInt());
        assertEquals("南山区", c.get("district").getAsString());
        // Each side gets its own stored file URL with this prefix.
        assertTrue(c.get("frontUrl").getAsString().startsWith("YBF") && !c.get("frontUrl").equals(c.get("backUrl")));
        Activity banksAgain = start(BankBindFirstActivity.class, null);
        idleUntil(() -> "待审核".equals(text(banksAgain, R.id.tv_bind_bank_status_c)));
        // While in review, tapping the account again gives a toast instead of opening the form.
        click(banksAgain, R.id.rl_account_c);
        waitForToast("正在审核中，请耐心等待");
    }

    @Test
    public void bindAlipayForAccountA() throws Exception {
        // User 3 is not real-name certified, so the Alipay row opens a dialog instead of the form.
        click(hub(3, "新用户3"), R.id.rl_alipay);
        waitForDialog("您的账号当前未实名认证，请先完成实名认证");
        CertificationActivity hub = hub(2, "青山画室");
        click(hub, R.id.rl_alipay);
        Activity bind = next(hub);
        idleUntil(() -> "王青山".equals(text(bind, R.id.et_name)));
        type(bind, R.id.et_account, "wangqs");
        click(bind, R.id.tv_commit);
        // A bare name is refused as an Alipay account. An email-shaped one is accepted.
        waitForToast("请输入正确的支付宝账号");
        type(bind, R.id.et_account, "wangqs@example.com");
        click(bind, R.id.tv_commit);
        assertEquals("绑定成功", text(nextWhenStarted(bind), R.id.tv_title));
        assertEquals("wangqs@example.com", backend.store.find("users", 2).getAsJsonObject("walletA").get("aliAccount").getAsString());
        CertificationActivity again = hub(2, "青山画室");
        idleUntil(() -> "已绑定".equals(text(again, R.id.tv_alipay_status)));
    }

    /** The certification hub as MineFragment opens it, once it shows the user. */
    private CertificationActivity hub(int userId, String nickName) {
        login(userId);
        CertificationActivity hub = start(CertificationActivity.class, null);
        // Waiting for the nickname makes sure the hub has loaded the user before the caller taps a
        // row.
        waitForText(root(hub), nickName);
        return hub;
    }

    /** Waits until the screen holds the answer of user/getRealAuthAndBindAccount, which its gates read. */
    private static void loaded(Activity screen) {
        // Polls the screen's private realAuthAndBindBean until its walletA is set. A renamed field
        // fails the test through the rethrown exception.
        idleUntil(() -> {
            try {
                Field f = screen.getClass().getDeclaredField("realAuthAndBindBean");
                f.setAccessible(true);
                return ((RealAuthAndBindBean) f.get(screen)).getWalletA() != null;
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    /**
     * Enters a trade password on the latest dialog by tapping, for each character, the view whose
     * text is that digit. The final idle lets the submission and its answer run.
     */
    private static void pay(String password) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        idleUntil(dialog::isShowing);
        for (char c : password.toCharArray()) findText(dialog.getWindow().getDecorView(), String.valueOf(c)).performClick();
        idle();
    }

    /** Picks a photo for one side as the gallery answers, and waits until both its uploads are done. */
    private void photo(Activity bind, int side) throws Exception {
        // The current row count of ybFiles is the baseline for the wait at the end.
        int uploads = backend.store.table("ybFiles").size();
        // Lets at least 850 ms of wall-clock time pass before the tap on the photo side.
        long picked = System.currentTimeMillis() + 850;
        idleUntil(() -> System.currentTimeMillis() > picked);
        click(bind, side);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_System_picture).performClick();
        // Keeps the gallery intent to answer it later. The next line also takes it off the plain
        // started-activity queue, so a later nextWhenStarted sees the result screen rather than
        // the gallery.
        Intent gallery = shadowOf(bind).getNextStartedActivityForResult().intent;
        shadowOf(bind).getNextStartedActivity();
        File file = File.createTempFile("idcard", ".png");
        // A small temp file that starts with the PNG signature is the picked image, passed as the
        // media's compress path.
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getPath());
        ArrayList<LocalMedia> picks = new ArrayList<>();
        picks.add(media);
        shadowOf(bind).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(picks));
        // Done when ybFiles has exactly one more row and the latest dialog has closed.
        idleUntil(() -> backend.store.table("ybFiles").size() == uploads + 1 && !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Plays the e-sign page: its confirm sends the service's notice, then the page returns to the app's scheme. */
    private static void esign(Activity screen, String shown) throws Exception {
        // The e-sign page shows in a dialog holding a WebView, so the wait lasts until both exist.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && webView(root(ShadowDialog.getLatestDialog())) != null);
        WebView web = webView(root(ShadowDialog.getLatestDialog()));
        String page = get(shadowOf(web).getLastLoadedUrl());
        assertTrue(page.contains(shown));
        // Takes two parts from the page script: the URL passed to fetch, which is the service's
        // notice, and the URL it then sets as location.href.
        Matcher m = Pattern.compile("fetch\\('([^']+)'.*location.href='([^']+)'").matcher(page);
        assertTrue(m.find());
        // Calls the notice itself and checks its answer.
        assertTrue(get(m.group(1)).contains("111111"));
        // Hands the return URL to the page's WebViewClient as if the page had navigated. The
        // screen must handle it and finish.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, m.group(2));
        idle();
        assertTrue(screen.isFinishing());
    }

    /**
     * Depth-first search for the first WebView under v. It returns null when there is none. The
     * loop condition stops at once for views that are not groups.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int k = 0; v instanceof ViewGroup && k < ((ViewGroup) v).getChildCount(); k++) {
            WebView w = webView(((ViewGroup) v).getChildAt(k));
            if (w != null) return w;
        }
        return null;
    }

    /**
     * Reads the whole body as UTF-8. URL.openStream throws for HTTP error statuses, so those fail
     * the test.
     */
    private static String get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The message the backend answers the logged-in user for this call. */
    private String call(String path, String json) throws Exception {
        // Turning on output makes HttpURLConnection send a POST with the JSON body. The token
        // header is the one stored in MMKV for the logged-in user.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("token", (String) MMKVUtils.get("token", "", false));
        c.getOutputStream().write(json.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            // Only the msg field of the JSON answer is returned, whatever the status inside it.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject().get("msg").getAsString();
        }
    }

    private static void waitForDialog(String text) {
        // The latest dialog must be showing and must contain the text. An older dialog that holds
        // the text does not count.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && findText(root(ShadowDialog.getLatestDialog()), text) != null);
    }

    private static Activity nextWhenStarted(Activity from) {
        // Peeking leaves the started intent queued, so next(from) can then take it.
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from);
    }

    private static View root(Dialog d) {
        return d.getWindow().getDecorView();
    }

    private static void idle() {
        // Runs the main looper's tasks that are due now, without advancing the clock.
        shadowOf(getMainLooper()).idle();
    }
}
