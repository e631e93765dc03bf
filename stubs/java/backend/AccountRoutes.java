// Stand-in for the app's server: the calls of the account screens: login, register, passwords, settings, version, about.
package backend;

import static backend.StartRoutes.str;

import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.Random;

final class AccountRoutes {

    private static final String PWD_RULE = "密码仅支持英文大小写字母、数字组合，最少6位，不超过16位。";

    static void install(Backend b) {
        b.route("message/loginSendPhoneCode", r -> {
            r.store.sendCode(phone(r, "phone"), "login");
            return "验证码已发送";
        });
        b.route("user/login", AccountRoutes::login);
        b.route("user/register", r -> {
            String phone = phone(r, "mobile");
            r.store.checkCode(phone, "login", r.str("mobileToken"));
            if (byPhone(r.store, phone) != null) throw new Backend.Fail("该手机号已注册");
            JsonObject user = newUser(r.store, phone);
            user.addProperty("password", password(r.str("password"), r.str("password")));
            JsonObject v = new JsonObject();
            v.addProperty("userId", StartRoutes.i(user, "id"));
            return v;
        });
        b.route("message/modifyPassWordSendCode", r -> {
            String phone = phone(r, "phone");
            if (byPhone(r.store, phone) == null) throw new Backend.Fail("该手机号未注册");
            r.store.sendCode(phone, "modifyPassWord");
            return true;
        });
        b.route("user/modifyPassWord", r -> {
            JsonObject user = byPhone(r.store, phone(r, "telPhone"));
            if (user == null) throw new Backend.Fail("该手机号未注册");
            r.store.checkCode(r.str("telPhone"), "modifyPassWord", r.str("code"));
            user.addProperty("password", password(r.str("newPassword"), r.str("confirmNewPassword")));
            return true;
        });
        // 退出登录: the user's sessions end
        b.route("user/logoff", r -> {
            endSessions(r.store, r.me());
            return true;
        });
        // 申请注销账号: the account is marked for deletion and can no longer log in
        b.route("user/logout", r -> {
            r.me().addProperty("cancelApplyTime", Store.now());
            endSessions(r.store, r.user);
            return true;
        });
        b.route("jyVerification/regCode", r -> r.store.captcha());
        b.route("message/commonSendValidateCode", r -> {
            JsonObject me = r.me();
            r.store.checkCaptcha(r.str("challenge"), r.str("validate"), r.str("seccode"));
            r.store.sendCode(me.get("phone").getAsString(), "txPassword");
            return true;
        });
        b.route("user/modifyTxPassword", r -> {
            JsonObject me = r.me();
            r.store.checkCode(me.get("phone").getAsString(), "txPassword", r.str("validateCode"));
            String pwd = String.valueOf(r.str("txPassword"));
            if (!pwd.matches("\\d{6}")) throw new Backend.Fail("请输入6位数字交易密码");
            if (!pwd.equals(r.str("confirmTxPassword"))) throw new Backend.Fail("两次密码输入不一致");
            me.addProperty("txPassword", pwd);
            me.addProperty("haveTxPassWord", true);
            return true;
        });
        b.route("user/checkTxPassword", r -> {
            r.store.checkTxPassword(r.me(), r.str("txPassword"));
            return true;
        });
        b.route("contactUs/list", r -> r.store.rows("contactUs"));
    }

    /**
     * loginType 1: account (or phone) + password; an account without a phone gets no session and must bind one
     * (haveTelPhone false). loginType 2: phone + SMS code, an unknown phone is registered; with isFillTelPhone the
     * phone is bound to the account userId that logged in by password.
     */
    private static Object login(Backend.Request r) {
        JsonObject user;
        if (r.num("loginType", 0) == 1) {
            String account = String.valueOf(r.str("account"));
            user = r.store.rows("users").stream().filter(u -> account.equals(str(u, "phone")) || account.equals(str(u, "account")))
                    .findFirst().orElse(null);
            if (user == null || !str(user, "password").equals(r.str("password"))) throw new Backend.Fail("账号或密码错误");
        } else {
            String phone = phone(r, "mobile");
            r.store.checkCode(phone, "login", r.str("mobileToken"));
            if (Boolean.parseBoolean(r.str("isFillTelPhone"))) {
                user = r.store.find("users", r.num("userId", 0));
                if (user == null || !user.has("pendingBind")) throw new Backend.Fail("请先使用账号密码登录");
                if (byPhone(r.store, phone) != null) throw new Backend.Fail("该手机号已绑定其他账号");
                user.addProperty("phone", phone);
                user.remove("pendingBind");
            } else {
                user = byPhone(r.store, phone);
                if (user == null) user = newUser(r.store, phone);
            }
        }
        if (user.has("cancelApplyTime")) throw new Backend.Fail("该账号已申请注销");
        JsonObject v = new JsonObject();
        v.addProperty("userId", StartRoutes.i(user, "id"));
        v.addProperty("haveTelPhone", !str(user, "phone").isEmpty());
        if (str(user, "phone").isEmpty()) user.addProperty("pendingBind", true);
        else v.addProperty("token", r.store.login(user));
        return v;
    }

    private static String phone(Backend.Request r, String key) {
        String phone = r.str(key);
        if (phone == null || !phone.matches("1\\d{10}")) throw new Backend.Fail("请输入正确的手机号码");
        return phone;
    }

    private static JsonObject byPhone(Store s, String phone) {
        return s.rows("users").stream().filter(u -> phone.equals(str(u, "phone"))).findFirst().orElse(null);
    }

    private static String password(String pwd, String again) {
        if (pwd == null || !pwd.matches("[a-zA-Z0-9]{6,16}")) throw new Backend.Fail(PWD_RULE);
        if (!pwd.equals(again)) throw new Backend.Fail("两次密码输入不一致");
        return pwd;
    }

    /** A new user of the phone, with the fields the seed's users have. */
    private static JsonObject newUser(Store s, String phone) {
        JsonObject u = new JsonObject();
        u.addProperty("phone", phone);
        u.addProperty("nickName", "用户" + phone.substring(7));
        u.addProperty("avatar", "");
        u.addProperty("description", "");
        Random random = new Random();
        u.addProperty("accountAddress", String.format(Locale.ROOT, "0x%016x%016x%08x", random.nextLong(), random.nextLong(), random.nextInt()));
        u.addProperty("businessId", 0);
        for (String flag : new String[]{"isRealInfo", "isCompanyAuth", "isOpenId", "isHaveAliUserId", "haveTxPassWord"}) u.addProperty(flag, false);
        for (String n : new String[]{"type1Status", "type2Status", "type3Status", "type4Status", "likeNum", "favoriteNum"}) u.addProperty(n, 0);
        u.addProperty("createTime", Store.now());
        return s.insert("users", u);
    }

    private static void endSessions(Store s, JsonObject user) {
        s.sessions().entrySet().removeIf(e -> e.getValue().getAsInt() == StartRoutes.i(user, "id"));
    }
}
