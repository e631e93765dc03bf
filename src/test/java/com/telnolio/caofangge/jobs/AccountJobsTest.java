/*
 * Drives the account screens end to end under Robolectric against the Backend that AppTestBase
 * starts. Each test logs in or registers through real taps and typing, waits on the main looper
 * for toasts or texts, then checks both the screen that opens next and the rows in the backend's
 * store. SMS codes are read from the store's smsCodes rows once a screen's countdown has started,
 * so no test guesses a code, and wrong derives a near miss from the real one. Countdowns and
 * ClickUtils' repeat guard are passed by advancing the looper clock 61 seconds or resetting
 * lastClickTime by reflection.
 */
package com.telnolio.caofangge.jobs;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.obrevo.baselibrary.activity.CommentWebActivity;
import com.obrevo.baselibrary.net.BaseResponseBean;
import com.obrevo.baselibrary.utils.MMKVUtils;
import com.telnolio.caofangge.AppTestBase;
import com.telnolio.caofangge.R;
import com.telnolio.caofangge.login.LoginActivity;
import com.telnolio.caofangge.main.MainActivity;
import com.telnolio.caofangge.mine.SettingActivity;
import com.telnolio.caofangge.mine.VersionActivity;
import com.telnolio.caofangge.mine.WithdrawalResultActivity;
import com.telnolio.caofangge.model.ManagerNet;
import com.telnolio.caofangge.utils.ClickUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashMap;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Log in, register, passwords, settings, safety, trade password, version and about, against the backend stand-in. */
public class AccountJobsTest extends AppTestBase {

    @Test
    public void codeLoginFromMineRegistersTheNumberAndMineShowsTheUser() {
        MainActivity main = mine(start(MainActivity.class, null));
        waitForText(main.findViewById(R.id.home_container), "未登录");
        // Without a token the Mine header reads 未登录, and tapping it opens the login screen.
        click(main, R.id.rl_person_info);
        Activity login = next(main);
        // On first run the login screen shows the agreement dialog at once. Confirming it stores
        // isFirst as false in the jame preferences, which login() presets to skip the dialog.
        assertEquals("用户协议和隐私政策", dialogText(R.id.dialog_title));
        tapDialog(R.id.dialog_confirm);
        assertFalse(login.getSharedPreferences("jame", Context.MODE_PRIVATE).getBoolean("isFirst", true));

        String code = sendCode(login, R.id.et_account, "13912345678", "login");
        // The code is typed wrong first, so one flow checks both guards in order. Without the
        // agreement box ticked, the screen stops at the agreement toast, and only once the box is
        // ticked does the wrong code reach the backend.
        type(login, R.id.et_code, wrong(code));
        click(login, R.id.tv_login);
        waitForToast("请勾选以代表确认阅读并同意《隐私政策》与《用户服务协议》");
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login, R.id.tv_login);
        waitForToast("验证码错误");
        type(login, R.id.et_code, code);
        click(login, R.id.tv_login);
        waitForToast("登录成功");
        // The number was unknown before, so a successful code login creates a user with that
        // phone. Both the kept token and the stored userId must point at that new row.
        JsonObject user = userByPhone("13912345678");
        assertEquals(user.get("id").getAsInt(), tokenUser());
        assertEquals(user.get("id").getAsString(), MMKVUtils.get("userId", "", false));
        // The new user's display name is 用户 followed by the last four digits of the phone:
        // 13912345678 gives 用户5678.
        waitForText(mine(next(login)).findViewById(R.id.home_container), "用户5678");
    }

    @Test
    public void firstRunDialogAndAgreementPages() {
        LoginActivity login = start(LoginActivity.class, null);
        // Declining the first-run dialog finishes the screen. A fresh start shows the dialog again
        // because isFirst was never cleared.
        tapDialog(R.id.dialog_back);
        assertTrue(login.isFinishing());
        login = start(LoginActivity.class, null);
        // The agreement links are ClickableSpans inside one text, so tapSpan finds each span by
        // its text and calls onClick directly. Each link opens CommentWebActivity with a title and
        // a page URL.
        tapSpan(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_message), "《用户协议》");
        assertPage(login, "用户协议", "https://m.app.example/useragreement");
        tapSpan(login.findViewById(R.id.tv_private_rule), "《隐私政策》");
        assertPage(login, "隐私政策", "https://m.app.example/privacypolicy");
        tapSpan(login.findViewById(R.id.tv_private_rule), "《用户服务协议》");
        assertPage(login, "用户服务协议", "https://m.app.example/useragreement");
    }

    @Test
    public void passwordLoginOfAnAccountWithoutPhoneBindsOne() {
        LoginActivity login = login();
        // Account square2021 is user 61, which has no phone. The right password therefore opens
        // the bind screen instead of logging in, and no session exists yet.
        passwordLogin(login, "square2021", "wrong123", "账号或密码错误");
        passwordLogin(login, "square2021", "pass2021", null);
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Activity bind = next(login);
        assertEquals(61, bind.getIntent().getIntExtra("userId", 0));
        assertEquals("square2021", ((TextView) bind.findViewById(R.id.tv_account)).getText().toString());
        assertTrue(backend.store.sessions().entrySet().isEmpty());

        // Binding a number that user 2 already uses is refused, and user 2 keeps it. A free number
        // is bound, logs user 61 in and leads on to MainActivity.
        String[][] tries = {{"13800000002", "该手机号已绑定其他账号"}, {"13700001111", "绑定成功！"}};
        for (String[] t : tries) {
            type(bind, R.id.et_code, sendCode(bind, R.id.et_phone, t[0], "login"));
            click(bind, R.id.tv_commit);
            waitForToast(t[1]);
        }
        assertEquals("13700001111", backend.store.find("users", 61).get("phone").getAsString());
        assertEquals(2, userByPhone("13800000002").get("id").getAsInt());
        assertEquals(61, tokenUser());
        assertEquals(MainActivity.class.getName(), nextScreen(bind));
    }

    @Test
    public void registerFromLoginThenPasswordLogin() {
        LoginActivity login = login();
        click(login, R.id.tv_register);
        Activity register = next(login);
        // 13800000001 already exists with password abc12345, which must stay unchanged. The new
        // number is registered with the typed password and then logs in with it.
        String[][] tries = {{"13800000001", "该手机号已注册"}, {"13955556666", "注册成功"}};
        for (String[] t : tries) {
            type(register, R.id.et_code, sendCode(register, R.id.et_phone, t[0], "login"));
            type(register, R.id.et_pwd, "reg12345");
            click(register, R.id.tv_register);
            waitForToast(t[1]);
        }
        // A successful registration closes its screen, which returns to the login screen that the
        // last step uses.
        assertTrue(register.isFinishing());
        assertEquals("abc12345", userByPhone("13800000001").get("password").getAsString());
        assertEquals("reg12345", userByPhone("13955556666").get("password").getAsString());
        passwordLogin(login, "13955556666", "reg12345", "登录成功");
    }

    @Test
    public void forgotPasswordSetsANewLoginPassword() throws Exception {
        LoginActivity login = login();
        click(login, R.id.tv_pwd_login);
        click(login, R.id.tv_forget_pwd);
        Activity forget = next(login);
        // Asking for a code for an unregistered number is refused before any code is sent.
        type(forget, R.id.et_phone, "13900000000");
        click(forget, R.id.tv_get_code);
        waitForToast("该手机号未注册");
        String code = sendCode(forget, R.id.et_phone, "13800000001", "modifyPassWord");
        TextView getCode = forget.findViewById(R.id.tv_get_code);
        // After a send, the button shows the countdown from 60 and stays disabled. 61 s of looper
        // time later it reads 重新获取.
        idleUntil(() -> "60秒".contentEquals(getCode.getText()));
        assertFalse(getCode.isEnabled());
        type(forget, R.id.et_pwd, "new12345");
        type(forget, R.id.et_second_pwd, "new12345");
        type(forget, R.id.et_code, wrong(code));
        commit(forget);
        waitForToast("验证码错误");
        type(forget, R.id.et_code, code);
        commit(forget);
        waitForToast("密码修改成功");
        assertTrue(forget.isFinishing());
        assertEquals("new12345", userByPhone("13800000001").get("password").getAsString());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取", getCode.getText().toString());

        // Once the password is reset, the old password fails and the new one logs in.
        passwordLogin(login, "13800000001", "abc12345", "账号或密码错误");
        passwordLogin(login, "13800000001", "new12345", "登录成功");
    }

    @Test
    public void settingsLogOutEndsTheSession() {
        login(1);
        MainActivity main = mine(start(MainActivity.class, null));
        waitForText(main.findViewById(R.id.home_container), "草方格藏家");
        click(main, R.id.iv_setting);
        Activity setting = next(main);
        assertEquals("已设置", ((TextView) setting.findViewById(R.id.tv_pwd_status)).getText().toString());
        // Clearing the backend's sessions makes the logout call answer 用户未登录, and in that case the
        // app keeps its local token.
        backend.store.sessions().entrySet().clear();
        exit(setting);
        waitForToast("用户未登录");
        assertFalse(token().isEmpty());

        // With a fresh session the logout succeeds: the token is cleared, the backend session ends
        // and LoginActivity opens. After that, Mine reads 未登录 and the wallet row leads to login.
        login(1);
        exit(setting);
        idleUntil(() -> token().isEmpty());
        assertTrue(backend.store.sessions().entrySet().isEmpty());
        assertEquals(LoginActivity.class.getName(), nextScreen(setting));
        main = mine(start(MainActivity.class, null));
        waitForText(main.findViewById(R.id.home_container), "未登录");
        click(main, R.id.rl_my_wallet);
        assertEquals(LoginActivity.class.getName(), nextScreen(main));
    }

    @Test
    public void safetyPagesAndAccountCancellation() {
        login(3);
        SettingActivity setting = start(SettingActivity.class, null);
        click(setting, R.id.rl_safe);
        Activity safe = next(setting);
        click(safe, R.id.rl_private);
        assertPage(safe, "隐私政策", "https://m.portal.example/privacypolicy");
        click(safe, R.id.rl_server);
        assertPage(safe, "服务协议", "https://m.portal.example/useragreement");
        // Backing out of the first dialog sends nothing. Confirming the second one records
        // cancelApplyTime on user 3, ends the session and leads to login, where a code login for
        // the same phone is then refused.
        click(safe, R.id.rl_cancellation);
        assertEquals("申请注销账号", dialogText(R.id.dialog_title));
        tapDialog(R.id.dialog_back);
        click(safe, R.id.rl_cancellation);
        tapDialog(R.id.dialog_confirm);
        idleUntil(() -> token().isEmpty());
        assertTrue(backend.store.find("users", 3).has("cancelApplyTime"));
        assertTrue(backend.store.sessions().entrySet().isEmpty());

        Activity login = next(safe);
        type(login, R.id.et_code, sendCode(login, R.id.et_account, "13800000003", "login"));
        ((CheckBox) login.findViewById(R.id.cb_agreement)).setChecked(true);
        click(login, R.id.tv_login);
        waitForToast("该账号已申请注销");
    }

    @Test
    public void tradePasswordIsSetAfterCaptchaAndCodeThenChecked() throws Exception {
        login(3);
        SettingActivity setting = start(SettingActivity.class, null);
        assertEquals("未设置", ((TextView) setting.findViewById(R.id.tv_pwd_status)).getText().toString());
        click(setting, R.id.rl_pwd);
        Activity set = next(setting);
        // Before any trade password exists, the check call answers 请先设置交易密码.
        assertEquals("请先设置交易密码", checkTxPassword("123456"));
        click(set, R.id.tv_get_code);
        // Asking for a code first shows a captcha dialog. Tapping its button marks the captcha
        // used, and only then does the code countdown start.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "点击按钮进行验证").performClick();
        idleUntil(() -> {
            // Each round moves the looper clock 100 ms forward, so delayed steps of the captcha
            // flow and the countdown's first tick get to run.
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
            return ((TextView) set.findViewById(R.id.tv_get_code)).getText().toString().endsWith("秒");
        });
        assertTrue(backend.store.rows("captchas").get(0).has("used"));
        String code = code("13800000003", "txPassword");
        type(set, R.id.et_pwd, "246810");
        // The screen itself rejects mismatched entries, the backend then rejects a wrong code, and
        // only the right code sets the password.
        type(set, R.id.et_second_pwd, "246801");
        commit(set);
        waitForToast("两次密码输入不一致");
        type(set, R.id.et_second_pwd, "246810");
        type(set, R.id.et_code, wrong(code));
        commit(set);
        waitForToast("验证码错误");
        type(set, R.id.et_code, code);
        commit(set);
        idleUntil(() -> shadowOf(set).peekNextStartedActivity() != null);
        Intent result = shadowOf(set).getNextStartedActivity();
        assertEquals(WithdrawalResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("setPwd", result.getStringExtra("from"));
        assertEquals("1", MMKVUtils.get("is_set_pwd", "", false));
        JsonObject user = backend.store.find("users", 3);
        assertEquals("246810", user.get("txPassword").getAsString());
        assertTrue(user.get("haveTxPassWord").getAsBoolean());

        // With the password set, the right one passes and a wrong one gets 交易密码错误. Once the token
        // is removed, the call answers 用户未登录.
        assertNull(checkTxPassword("246810"));
        assertEquals("交易密码错误", checkTxPassword("123456"));
        MMKVUtils.remove("token", false);
        assertEquals("用户未登录", checkTxPassword("246810"));
    }

    @Test
    public void versionChecksAndContactList() {
        login(1);
        SettingActivity setting = start(SettingActivity.class, null);
        click(setting, R.id.rl_version);
        Activity version = next(setting);
        // At the current version, the version page shows ll_new without the new-version tip, and
        // MainActivity shows no update dialog within a second.
        idleUntil(() -> version.findViewById(R.id.ll_new).isShown());
        assertFalse(version.findViewById(R.id.tv_new_version_tip).isShown());
        mine(start(MainActivity.class, null));
        long end = System.currentTimeMillis() + 1000;
        idleUntil(() -> System.currentTimeMillis() > end);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown == null || !shown.isShowing());

        // Raising the configured version to 1.1.0 makes the tip appear, and tapping it views the
        // download link under the backend's origin. MainActivity then shows the update dialog with
        // the version and its notes.
        backend.store.config().getAsJsonObject("appVersions").getAsJsonObject("1").addProperty("version", "1.1.0");
        VersionActivity newer = start(VersionActivity.class, null);
        idleUntil(() -> newer.findViewById(R.id.tv_new_version_tip).isShown());
        newer.findViewById(R.id.tv_new_version_tip).performClick();
        assertEquals(backend.store.origin + "/files/caofangge-1.0.0.apk", shadowOf(newer).getNextStartedActivity().getDataString());
        MainActivity main = start(MainActivity.class, null);
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals("版本号V1.1.0", dialogText(R.id.dialog_title));
        assertEquals("1. 新增二级市场\n2. 优化藏品详情页", dialogText(R.id.dialog_message));
        tapDialog(R.id.dialog_confirm);
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());

        click(setting, R.id.rl_about);
        Activity about = next(setting);
        RecyclerView list = about.findViewById(R.id.rv_about);
        // The about list has four rows. Tapping the last row copies nothing, while tapping the
        // second copies its address and toasts 复制成功.
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() == 4);
        assertTrue(findText(list, "客服电话") != null && findText(list, "周一至周日 9:00-21:00") != null);
        ClipboardManager clip = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        list.getChildAt(3).performClick();
        assertFalse(clip.hasPrimaryClip());
        list.getChildAt(1).performClick();
        waitForToast("复制成功");
        assertEquals("bd@app.example", clip.getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The main screen on its Mine tab (the last one). */
    private static MainActivity mine(Activity activity) {
        TabLayout tabs = activity.findViewById(R.id.bottom_tab_layout);
        // The tab bar may still be filling, so this waits until it has more than three tabs before
        // selecting the last one.
        idleUntil(() -> tabs.getTabCount() > 3);
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        shadowOf(getMainLooper()).idle();
        return (MainActivity) activity;
    }

    /** The login screen after its first-run dialog was agreed to once. */
    private LoginActivity login() {
        // commit writes the flag synchronously before the activity reads it, so no agreement
        // dialog appears.
        RuntimeEnvironment.getApplication().getSharedPreferences("jame", Context.MODE_PRIVATE).edit().putBoolean("isFirst", false).commit();
        LoginActivity login = start(LoginActivity.class, null);
        assertNull(ShadowDialog.getLatestDialog());
        return login;
    }

    private static void passwordLogin(Activity login, String account, String pwd, String toast) {
        click(login, R.id.tv_pwd_login);
        type(login, R.id.et_account, account);
        type(login, R.id.et_pwd, pwd);
        click(login, R.id.tv_login);
        // A null toast skips the wait, for logins whose result is checked through the screen that
        // opens next.
        if (toast != null) waitForToast(toast);
    }

    /**
     * Once an earlier countdown has run out, types the phone, asks for a code and waits for the screen's countdown;
     * returns the code the stand-in sent (what the user reads in the SMS).
     */
    private String sendCode(Activity a, int field, String phone, String purpose) {
        // Advancing the looper 61 s ends any countdown left from an earlier send, so the get-code
        // button is enabled again.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        type(a, field, phone);
        click(a, R.id.tv_get_code);
        // The button turning disabled shows that the send call answered and the countdown began,
        // so the code's row is already in the store.
        idleUntil(() -> !a.findViewById(R.id.tv_get_code).isEnabled());
        return code(phone, purpose);
    }

    private String code(String phone, String purpose) {
        // Takes the newest smsCodes row and checks it matches this phone and purpose, so a code
        // from a different send is never used.
        JsonObject last = backend.store.rows("smsCodes").get(backend.store.table("smsCodes").size() - 1);
        assertEquals(phone + " " + purpose, last.get("phone").getAsString() + " " + last.get("purpose").getAsString());
        return last.get("code").getAsString();
    }

    /** A code that is not the one sent. */
    private static String wrong(String code) {
        // Keeps the first five characters and switches the sixth between 0 and 1: 123450 becomes
        // 123451, and 123456 becomes 123450. The code must have at least six characters, or
        // substring throws.
        return code.substring(0, 5) + (code.charAt(5) == '0' ? '1' : '0');
    }

    private JsonObject userByPhone(String phone) {
        // Returns null when no user row carries that phone.
        return backend.store.rows("users").stream().filter(u -> phone.equals(u.get("phone").getAsString())).findFirst().orElse(null);
    }

    private static String token() {
        return (String) MMKVUtils.get("token", "", false);
    }

    /** The id of the user whose token the app keeps. */
    private int tokenUser() {
        return backend.store.userByToken(token()).get("id").getAsInt();
    }

    /** user/checkTxPassword as the paying screens send it: null when it passes, else the message. */
    private static String checkTxPassword(String pwd) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("txPassword", pwd);
        // toBlocking().first() waits on the calling thread for the first response, so no looper
        // idling is needed. 111111 is the success code.
        BaseResponseBean<Object> r = ManagerNet.checkTxPassword(map).toBlocking().first();
        return "111111".equals(r.getCode()) ? null : r.getMsg();
    }

    private static void exit(Activity setting) {
        click(setting, R.id.tv_exit);
        assertEquals("是否退出？", dialogText(R.id.dialog_title));
        tapDialog(R.id.dialog_confirm);
    }

    /** The submit button, tapped as a while after the last tap (past the screen's one-second repeat guard). */
    private static void commit(Activity a) throws Exception {
        // lastClickTime is static, so it carries across screens and tests; zeroing it lets the
        // next tap through.
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0);
        click(a, R.id.tv_commit);
    }

    private static void tapDialog(int id) {
        ShadowDialog.getLatestDialog().findViewById(id).performClick();
    }

    private static String dialogText(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    private static void tapSpan(TextView view, String text) {
        Spanned s = (Spanned) view.getText();
        for (ClickableSpan span : s.getSpans(0, s.length(), ClickableSpan.class)) {
            // Every span whose covered text matches is clicked, not only the first match.
            if (s.subSequence(s.getSpanStart(span), s.getSpanEnd(span)).toString().equals(text)) span.onClick(view);
        }
    }

    private static String nextScreen(Activity from) {
        // getNextStartedActivity removes the intent it returns, so the next call sees the activity
        // started after it.
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    private static void assertPage(Activity from, String title, String url) {
        // The started intent is consumed here as well, so consecutive assertPage calls check the
        // pages in the order they opened.
        Intent page = shadowOf(from).getNextStartedActivity();
        assertEquals(CommentWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(title, page.getStringExtra("title"));
        assertEquals(url, page.getStringExtra("pageUrl"));
    }
}
