// Stand-in for the app's server: the calls of the wallet, top-up and withdrawal, certification and bound accounts.
package backend;

import static backend.StartRoutes.i;
import static backend.StartRoutes.number;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Wallet accounts A, B, C are the user fields balanceA/B/C with their walletFlows (Store.move). The user's real name and
 * bound accounts are user fields too: realName, idCard, walletA {aliAccount, bankAccount}, walletB {bankAccount}, walletC
 * {bankAccount, bindStatus 1 review / 2 bound / 3 refused, errorMsg}. Tables: authFlows (e-sign flows: type 1 person,
 * 2 enterprise; artist applications: type 3), depositOrders, ybFiles. Pages it serves are kept in store.files.
 */
final class WalletRoutes {

    private static final String ACCOUNTS = "ABC";
    private static final BigDecimal MIN = new BigDecimal("0.01"), MAX_WITHDRAW = new BigDecimal("10000");

    static void install(Backend b) {
        b.route("userWallet/queryWalletFlowPage", WalletRoutes::wallet);
        b.route("userWithdraw/listCanWithdraw", r -> Backend.page(withdrawable(r.store, r.me()), r));
        b.route("userWithdraw/getCanWithdrawAmount", r -> money(r.store.balance(r.me(), "B")));
        b.route("userWithdraw/withdraw", WalletRoutes::withdraw);
        b.route("depositOrder/deposit", WalletRoutes::deposit);
        b.route("user/getRealAuthAndBindAccount", WalletRoutes::authAndBind);
        b.route("userWithdraw/bindWithDrawAccount", WalletRoutes::bind);
        b.route("global/upload/video", WalletRoutes::upload);
        b.route("userWithdraw/ybUploadFile", WalletRoutes::ybUpload);
        b.route("userAuth/personAuth", WalletRoutes::personAuth);
        b.route("userAuth/orgAuth", WalletRoutes::orgAuth);
        b.route("userAuth/esignNotify", WalletRoutes::esignNotify);
        b.route("userAuth/add", WalletRoutes::artistAuth);
    }

    private static Object wallet(Backend.Request r) {
        JsonObject me = r.me(), w = new JsonObject();
        List<JsonObject> flows = mine(r.store, "walletFlows", me);
        flows.sort(Comparator.comparingInt((JsonObject f) -> i(f, "id")).reversed());
        JsonArray subs = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        for (int k = 0; k < ACCOUNTS.length(); k++) {
            BigDecimal balance = r.store.balance(me, ACCOUNTS.substring(k, k + 1));
            total = total.add(balance);
            JsonObject sub = new JsonObject();
            sub.addProperty("walletType", k + 1);
            sub.addProperty("accountBalance", money(balance));
            subs.add(sub);
        }
        w.addProperty("accountBalance", money(total));
        w.addProperty("withdrawAmount", money(withdrawals(flows, 2)));
        w.addProperty("alreadyWithdrawAmount", money(withdrawals(flows, 4)));
        w.add("subWalletList", subs);
        w.add("userWalletFlowList", Backend.page(flows.stream().map(WalletRoutes::flow).collect(Collectors.toList()), r));
        return w;
    }

    /** The sum of the withdrawals (flowType 2) in a state: 2 waiting for review, 4 paid out. */
    private static BigDecimal withdrawals(List<JsonObject> flows, int state) {
        return flows.stream().filter(f -> i(f, "flowType") == 2 && i(f, "transactionStatus") == state)
                .map(f -> f.get("amount").getAsBigDecimal().negate()).reduce(BigDecimal.ZERO, BigDecimal::add);
    }

    /** A flow as WalletBean reads it; without a flowType a flow out is a purchase (1), in is income (A: 3) or a top-up (B: 5). */
    private static JsonObject flow(JsonObject f) {
        BigDecimal amount = f.get("amount").getAsBigDecimal();
        String account = f.get("account").getAsString();
        JsonObject v = new JsonObject();
        v.add("orderNo", f.get("orderNo"));
        v.add("remark", f.get("title"));
        v.add("createTime", f.get("createTime"));
        v.addProperty("transactionAmount", money(amount.abs()));
        v.addProperty("walletType", ACCOUNTS.indexOf(account) + 1);
        v.addProperty("flowType", f.has("flowType") ? i(f, "flowType") : amount.signum() < 0 ? 1 : "B".equals(account) ? 5 : 3);
        v.addProperty("transactionStatus", i(f, "transactionStatus"));
        v.add("rejectionReason", f.get("rejectionReason"));
        return v;
    }

    /** Income of account A (sales) not yet withdrawn; withdrawAccountType 1 goes to Alipay, 2 (default) to the bank card. */
    private static boolean canWithdraw(JsonObject f) {
        return "A".equals(f.get("account").getAsString()) && f.get("amount").getAsBigDecimal().signum() > 0 && !f.has("withdrawId");
    }

    private static int accountType(JsonObject f) {
        return f.has("withdrawAccountType") ? i(f, "withdrawAccountType") : 2;
    }

    private static List<JsonObject> withdrawable(Store s, JsonObject me) {
        return mine(s, "walletFlows", me).stream().filter(WalletRoutes::canWithdraw).map(f -> {
            JsonObject v = new JsonObject();
            for (String k : new String[]{"id", "orderNo", "createTime"}) v.add(k, f.get(k));
            v.add("remark", f.get("title"));
            v.add("transactionAmount", f.get("amount"));
            v.add("withdrawFee", s.config().get("withdrawFee"));
            v.addProperty("withdrawAccountType", accountType(f));
            v.addProperty("withdrawAccountHasBand", bound(me, 1, accountType(f)));
            return v;
        }).collect(Collectors.toList());
    }

    private static Object withdraw(Backend.Request r) {
        JsonObject me = r.me(), out;
        realName(me);
        String no = number("TX", r.store.nextId("walletFlows") % 10000);
        int walletType = r.num("walletType", 0);
        if (walletType == 1) {
            JsonElement ids = r.body.get("ids");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) throw new Backend.Fail("请选择要提现的订单");
            List<JsonObject> orders = new ArrayList<>();
            BigDecimal total = BigDecimal.ZERO;
            for (JsonElement id : ids.getAsJsonArray()) {
                JsonObject f = r.store.find("walletFlows", id.getAsInt());
                if (f == null || i(f, "userId") != i(me, "id") || !canWithdraw(f) || orders.contains(f)) throw new Backend.Fail("订单不可提现");
                if (!bound(me, 1, accountType(f))) throw new Backend.Fail(accountType(f) == 1 ? "请先绑定支付宝" : "请先绑定账户A银行卡");
                orders.add(f);
                total = total.add(f.get("amount").getAsBigDecimal());
            }
            out = r.store.move(me, "A", total.negate(), "账户A提现", no);
            out.add("withdrawFee", r.store.config().get("withdrawFee"));
            for (JsonObject f : orders) f.addProperty("withdrawId", i(out, "id"));
        } else if (walletType == 2) {
            BigDecimal amount = BigDecimal.valueOf(r.dbl("withdrawAmount", 0)).setScale(2, RoundingMode.HALF_UP);
            if (amount.compareTo(MIN) < 0 || amount.compareTo(MAX_WITHDRAW) > 0) throw new Backend.Fail("单笔提现0.01～10000元");
            if (!bound(me, 2, 2)) throw new Backend.Fail("请先绑定账户B银行卡");
            out = r.store.move(me, "B", amount.negate(), "账户B提现", no);
        } else {
            throw new Backend.Fail("钱包类型错误");
        }
        out.addProperty("flowType", 2);
        out.addProperty("transactionStatus", 2);
        return no;
    }

    /** A top-up order of account B, unpaid: the answer is the pay page of the payment service, which stays unpaid here. */
    private static Object deposit(Backend.Request r) {
        JsonObject me = r.me(), order = new JsonObject(), v = new JsonObject();
        realName(me);
        if (!bound(me, 2, 2)) throw new Backend.Fail("请先绑定账户B银行卡");
        if (!"yftPay".equals(r.str("payChannelCode"))) throw new Backend.Fail("暂不支持该支付方式");
        BigDecimal amount = BigDecimal.valueOf(r.dbl("amount", 0)).setScale(2, RoundingMode.HALF_UP);
        if (amount.compareTo(MIN) < 0) throw new Backend.Fail("请输入正确的充值金额");
        String no = number("CZ", r.store.nextId("depositOrders") % 10000);
        order.addProperty("userId", i(me, "id"));
        order.addProperty("orderNo", no);
        order.addProperty("amount", amount);
        order.addProperty("payChannelCode", r.str("payChannelCode"));
        order.addProperty("clientType", r.str("clientType"));
        order.addProperty("status", 0);
        order.addProperty("createTime", Store.now());
        r.store.insert("depositOrders", order);
        v.addProperty("result", page(r.store, "pay-" + no, "易付通收银台", "<h3>账户B充值</h3><p>订单号 " + no + "</p><h2>¥ " + money(amount) + "</h2><p>待支付</p>"));
        return v;
    }

    /** The real name and the bound accounts; each wallet is an object (the screens read walletA without a null check). */
    private static Object authAndBind(Backend.Request r) {
        JsonObject me = r.me(), v = new JsonObject();
        v.add("realName", me.get("realName"));
        if (me.has("idCard")) v.addProperty("idCard", mask(me.get("idCard").getAsString(), 4));
        int count = 0;
        for (int k = 0; k < 3; k++) {
            JsonObject w = wallet(me, k + 1), out = new JsonObject();
            for (String key : new String[]{"aliAccount", "bindStatus", "errorMsg"}) if (w.has(key)) out.add(key, w.get(key));
            if (w.has("bankAccount")) out.addProperty("bankAccount", "**** " + mask(w.get("bankAccount").getAsString(), 0));
            if (w.has("bankAccount") && i(w, "bindStatus") % 2 == 0) count++;
            v.add("wallet" + ACCOUNTS.charAt(k), out);
        }
        v.addProperty("walletAccountBindCount", count);
        return v;
    }

    private static Object bind(Backend.Request r) {
        JsonObject me = r.me(), row = new JsonObject();
        realName(me);
        int type = r.num("type", 0), walletType = r.num("walletType", 0);
        String account = r.str("account");
        if (account == null || account.trim().isEmpty()) throw new Backend.Fail(type == 1 ? "请输入支付宝账号" : "请输入银行卡号");
        if (type == 1) {
            if (walletType != 1) throw new Backend.Fail("支付宝只能绑定为账户A");
            if (bound(me, 1, 1)) throw new Backend.Fail("支付宝账号已绑定");
            if (!account.matches("1\\d{10}|[^@\\s]+@[^@\\s]+\\.[A-Za-z]+")) throw new Backend.Fail("请输入正确的支付宝账号");
            row.addProperty("aliAccount", account);
        } else if (type == 2 && walletType >= 1 && walletType <= 3) {
            if (!account.matches("\\d{12,19}")) throw new Backend.Fail("请输入正确的银行卡号");
            String phone = r.str("telphone");
            if (phone == null || !phone.matches("1\\d{10}")) throw new Backend.Fail("请输入正确的手机号");
            JsonObject old = wallet(me, walletType);
            if (old.has("bankAccount") && i(old, "bindStatus") == 1) throw new Backend.Fail("正在审核中，请耐心等待");
            if (old.has("bankAccount") && i(old, "bindStatus") != 3) throw new Backend.Fail("该账户已绑定银行卡");
            if (walletType == 3) {
                for (String k : new String[]{"province", "city", "district"}) {
                    if (r.str(k) == null || r.str(k).isEmpty()) throw new Backend.Fail("请选择身份证地址");
                    row.addProperty(k, r.str(k));
                }
                for (String k : new String[]{"frontUrl", "backUrl"}) {
                    String code = r.str(k);
                    if (r.store.rows("ybFiles").stream().noneMatch(f -> i(f, "userId") == i(me, "id") && f.get("fileCode").getAsString().equals(code))) {
                        throw new Backend.Fail("请上传身份证照片");
                    }
                    row.addProperty(k, code);
                }
                row.addProperty("bindStatus", 1);
            }
            row.addProperty("bankAccount", account);
            row.addProperty("telphone", phone);
        } else {
            throw new Backend.Fail("绑定类型错误");
        }
        JsonObject w = wallet(me, walletType);
        row.entrySet().forEach(e -> w.add(e.getKey(), e.getValue()));
        if (walletType == 3) w.remove("errorMsg");
        me.add("wallet" + ACCOUNTS.charAt(walletType - 1), w);
        return null;
    }

    /** Keeps the uploaded part "file" and answers the URL this server serves it at. */
    private static Object upload(Backend.Request r) {
        r.me();
        Backend.Part file = r.parts.get("file");
        if (file == null || file.data.length == 0) throw new Backend.Fail("请选择要上传的文件");
        String name = UUID.randomUUID().toString().replace("-", "");
        if (file.filename != null && file.filename.matches(".*\\.[A-Za-z0-9]+")) name += file.filename.substring(file.filename.lastIndexOf('.'));
        r.store.files.put(name, file.data);
        return r.store.origin + "/files/" + name;
    }

    /** Hands a file uploaded here to the payment service (yeepay) for the user and answers the file code it keeps. */
    private static Object ybUpload(Backend.Request r) {
        JsonObject me = r.me(), row = new JsonObject();
        String path = r.str("filePath"), prefix = r.store.origin + "/files/";
        if (path == null || !path.startsWith(prefix) || !r.store.files.containsKey(path.substring(prefix.length()))) throw new Backend.Fail("文件不存在");
        row.addProperty("userId", i(me, "id"));
        row.addProperty("filePath", path);
        r.store.insert("ybFiles", row);
        // No request goes out to the payment service here. The file code is made locally from the
        // new ybFiles row's id, so id 7 gives YBF00000007. The code is kept on the row, and bind
        // accepts a front or back photo only if it finds the code among the same user's ybFiles
        // rows.
        row.addProperty("fileCode", String.format("YBF%08d", i(row, "id")));
        return row.get("fileCode").getAsString();
    }

    private static Object personAuth(Backend.Request r) {
        JsonObject me = r.me(), flow = new JsonObject();
        if (flag(me, "isRealInfo")) throw new Backend.Fail("您已完成实名认证");
        String name = r.str("realName"), idCard = r.str("idCard");
        if (name == null || name.trim().isEmpty() || name.length() > 20) throw new Backend.Fail("姓名限制在1-20字内");
        if (!idCard18(idCard)) throw new Backend.Fail("请输入正确的身份证号码");
        if (r.store.rows("users").stream().anyMatch(u -> u.has("idCard") && idCard.equalsIgnoreCase(u.get("idCard").getAsString()))) {
            throw new Backend.Fail("该身份证号已被认证");
        }
        flow.addProperty("type", 1);
        flow.addProperty("realName", name);
        flow.addProperty("idCard", idCard.toUpperCase());
        return esign(r.store, me, flow, name + " " + mask(idCard, 4));
    }

    private static Object orgAuth(Backend.Request r) {
        JsonObject me = r.me(), flow = new JsonObject();
        if (flag(me, "isCompanyAuth")) throw new Backend.Fail("您已完成企业认证");
        for (String k : new String[]{"companyName", "socialCode", "registeredAddress", "legalPerson", "companyType", "businessScope", "operatingPeriod", "registrationAuthority"}) {
            if (r.str(k) == null || r.str(k).trim().isEmpty()) throw new Backend.Fail("请填写完整的企业信息");
            flow.addProperty(k, r.str(k));
        }
        if (!r.str("socialCode").matches("[A-Za-z0-9]{15,18}")) throw new Backend.Fail("请输入正确的社会信用码/营业执照注册号");
        flow.addProperty("type", 2);
        return esign(r.store, me, flow, r.str("companyName") + " " + r.str("legalPerson"));
    }

    /**
     * Starts an e-sign flow and answers {url} of its page (the identity service's part, a local page here): confirming
     * there sends the service's notice (userAuth/esignNotify) and returns to the app's scheme, which closes the screen.
     */
    private static Object esign(Store s, JsonObject me, JsonObject flow, String who) {
        String id = UUID.randomUUID().toString().replace("-", "");
        flow.addProperty("flowId", id);
        flow.addProperty("userId", i(me, "id"));
        flow.addProperty("status", 0);
        flow.addProperty("createTime", Store.now());
        s.insert("authFlows", flow);
        String notify = s.origin + Backend.PREFIX + "userAuth/esignNotify?flowId=" + id;
        JsonObject v = new JsonObject();
        v.addProperty("url", page(s, "esign-" + id, "e签宝身份认证", "<h3>身份认证</h3><p>" + esc(who) + "</p><button onclick=\"fetch('" + notify
                + "',{mode:'no-cors'}).then(function(){location.href='commiliancaofangge://esign?flowId=" + id + "'})\">确认认证</button>"));
        return v;
    }

    /** The identity service's notice that a flow passed: the user becomes real-name (1) or enterprise (2) certified. */
    private static Object esignNotify(Backend.Request r) {
        String id = r.str("flowId");
        JsonObject flow = r.store.rows("authFlows").stream().filter(f -> f.has("flowId") && f.get("flowId").getAsString().equals(id)
                && i(f, "status") == 0 && i(f, "type") < 3).findFirst().orElseThrow(() -> new Backend.Fail("认证流程不存在"));
        JsonObject user = r.store.find("users", i(flow, "userId"));
        flow.addProperty("status", 1);
        if (i(flow, "type") == 1) {
            user.add("realName", flow.get("realName"));
            user.add("idCard", flow.get("idCard"));
            user.addProperty("isRealInfo", true);
            user.addProperty("type1Status", 2);
        } else {
            user.addProperty("isCompanyAuth", true);
        }
        return null;
    }

    /** An artist application (type "2"): waits for review, so the hub shows "认证中" (type2Status 1). */
    private static Object artistAuth(Backend.Request r) {
        JsonObject me = r.me(), flow = new JsonObject();
        if (!"2".equals(r.str("type"))) throw new Backend.Fail("认证类型错误");
        realName(me);
        if (i(me, "type2Status") == 1) throw new Backend.Fail("认证审核中，请勿重复提交");
        if (i(me, "type2Status") == 2) throw new Backend.Fail("您已完成艺术家认证");
        String name = r.str("name"), desc = r.str("userDesc") == null ? "" : r.str("userDesc");
        if (name == null || name.length() < 5 || name.length() > 50) throw new Backend.Fail("艺术家名字限制在5-50字内");
        if (desc.length() > 300) throw new Backend.Fail("简介限制在300字内");
        flow.addProperty("userId", i(me, "id"));
        flow.addProperty("type", 3);
        flow.addProperty("name", name);
        flow.addProperty("userDesc", desc);
        flow.addProperty("status", 0);
        flow.addProperty("createTime", Store.now());
        r.store.insert("authFlows", flow);
        me.addProperty("type2Status", 1);
        return null;
    }

    private static void realName(JsonObject me) {
        if (!me.has("idCard")) throw new Backend.Fail("请先完成实名认证");
    }

    /** The user's wallet (1-3) field, or an empty object. */
    private static JsonObject wallet(JsonObject me, int walletType) {
        String key = "wallet" + ACCOUNTS.charAt(walletType - 1);
        return me.has(key) ? me.getAsJsonObject(key) : new JsonObject();
    }

    /** Whether the wallet has an account of the type (1 Alipay, 2 bank card) bound. */
    private static boolean bound(JsonObject me, int walletType, int type) {
        JsonObject w = wallet(me, walletType);
        return w.has(type == 1 ? "aliAccount" : "bankAccount") && (walletType < 3 || i(w, "bindStatus") == 2);
    }

    private static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    private static List<JsonObject> mine(Store s, String table, JsonObject me) {
        return s.rows(table).stream().filter(x -> i(x, "userId") == i(me, "id")).collect(Collectors.toList());
    }

    static String money(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    /** All but the first `keep` and the last four characters as stars. */
    private static String mask(String v, int keep) {
        return v.length() <= keep + 4 ? v : v.substring(0, keep) + (keep == 0 ? "" : "*".repeat(v.length() - keep - 4)) + v.substring(v.length() - 4);
    }

    /** An 18-digit ID number with its check character. */
    static boolean idCard18(String id) {
        if (id == null || !id.matches("\\d{17}[\\dXx]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int k = 0; k < 17; k++) sum += (id.charAt(k) - '0') * w[k];
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    private static String esc(String v) {
        return v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    /** A page this server serves (a local stand-in for the outside service's page); answers its URL. */
    private static String page(Store s, String name, String title, String body) {
        s.files.put(name + ".html", html(title, body));
        return s.origin + "/files/" + name + ".html";
    }

    /** A plain page: the title and the body's markup. */
    static byte[] html(String title, String body) {
        return ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\"><title>" + title
                + "</title></head><body style=\"font-family:sans-serif;text-align:center\">" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
    }
}
