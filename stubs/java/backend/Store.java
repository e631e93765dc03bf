// Stand-in for the app's server: its data, in memory, seeded from backend/seed.json ("${origin}" there = this server).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.List;
import java.util.UUID;

public class Store {

    private static final Random RANDOM = new Random();

    public final String origin;
    private final JsonObject db;
    /** Uploaded files by name, served at origin + "/files/" + name. */
    public final Map<String, byte[]> files = new HashMap<>();

    Store(String origin) {
        this.origin = origin;
        db = new JsonObject();
        for (String name : SEEDS) {
            try (InputStream in = Store.class.getResourceAsStream(name)) {
                if (in == null) continue;
                String seed = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${origin}", origin);
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(seed).getAsJsonObject().entrySet()) {
                    if (e.getValue().isJsonArray()) table(e.getKey()).addAll(e.getValue().getAsJsonArray());
                    else if (!db.has(e.getKey())) db.add(e.getKey(), e.getValue());
                    else for (Map.Entry<String, JsonElement> f : e.getValue().getAsJsonObject().entrySet()) db.getAsJsonObject(e.getKey()).add(f.getKey(), f.getValue());
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }

    /** The seed files: the shared one, then one per area of the app; tables (arrays) are appended, objects merged. */
    private static final String[] SEEDS = {"seed.json", "seed-account.json", "seed-home.json", "seed-project.json",
            "seed-shop.json", "seed-mine.json", "seed-mint.json", "seed-wallet.json"};

    /** A collection by name, created empty when missing. */
    public JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The rows of a collection as objects (the list is a copy, the rows are the stored ones). */
    public List<JsonObject> rows(String name) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : table(name)) rows.add(e.getAsJsonObject());
        return rows;
    }

    public JsonObject find(String table, int id) {
        for (JsonObject row : rows(table)) if (row.get("id").getAsInt() == id) return row;
        return null;
    }

    /** The next free id of a collection. */
    public int nextId(String table) {
        int max = 0;
        for (JsonObject row : rows(table)) max = Math.max(max, row.get("id").getAsInt());
        return max + 1;
    }

    /** Adds a row with the next id and returns it. */
    public JsonObject insert(String table, JsonObject row) {
        row.addProperty("id", nextId(table));
        table(table).add(row);
        return row;
    }

    /** The time as the app's beans carry it. */
    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** Makes an SMS code for the phone and purpose; standing in for the SMS provider, it is written to the log. */
    public String sendCode(String phone, String purpose) {
        String code = String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1000000));
        JsonObject sms = new JsonObject();
        sms.addProperty("phone", phone);
        sms.addProperty("purpose", purpose);
        sms.addProperty("code", code);
        sms.addProperty("time", now());
        table("smsCodes").add(sms);
        System.out.println("backend sms: " + phone + " " + purpose + " code " + code);
        return code;
    }

    /** Refuses unless code is the last one sent to the phone for the purpose; a code is used once. */
    public void checkCode(String phone, String purpose, String code) {
        JsonObject last = null;
        for (JsonObject sms : rows("smsCodes")) {
            if (sms.get("phone").getAsString().equals(phone) && sms.get("purpose").getAsString().equals(purpose)) last = sms;
        }
        if (last == null || last.has("used") || !last.get("code").getAsString().equals(code)) throw new Backend.Fail("验证码错误");
        last.addProperty("used", true);
    }

    /** Refuses unless the user has set a trade password and pwd is it; a pass is noted (txPasswordCheckedAt) for the payment that follows. */
    public void checkTxPassword(JsonObject user, String pwd) {
        if (!user.has("txPassword")) throw new Backend.Fail("请先设置交易密码");
        if (!user.get("txPassword").getAsString().equals(pwd)) throw new Backend.Fail("交易密码错误");
        user.addProperty("txPasswordCheckedAt", System.currentTimeMillis());
    }

    /** Standing in for the captcha service (geetest): a new challenge, as VerifyBean reads it (gt, challenge). */
    public JsonObject captcha() {
        JsonObject c = new JsonObject();
        c.addProperty("gt", "YOUR_GEETEST_ID");
        c.addProperty("challenge", UUID.randomUUID().toString().replace("-", ""));
        table("captchas").add(c.deepCopy());
        return c;
    }

    /** The answer the captcha service gives for a solved challenge: geetest_validate (seccode is validate + "|jordan"). */
    public static String captchaValidate(String challenge) {
        return UUID.nameUUIDFromBytes(("geetest" + challenge).getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
    }

    /** Refuses unless validate and seccode answer a challenge made by captcha() and not used yet; a challenge is used once. */
    public void checkCaptcha(String challenge, String validate, String seccode) {
        for (JsonObject c : rows("captchas")) {
            if (c.get("challenge").getAsString().equals(challenge) && !c.has("used")) {
                c.addProperty("used", true);
                if (captchaValidate(challenge).equals(validate) && (validate + "|jordan").equals(seccode)) return;
            }
        }
        throw new Backend.Fail("人机验证失败，请重试");
    }

    /** A user's balance of wallet account "A" or "B" (field balanceA / balanceB of the user). */
    public BigDecimal balance(JsonObject user, String account) {
        return user.has("balance" + account) ? user.get("balance" + account).getAsBigDecimal() : BigDecimal.ZERO;
    }

    /** Changes a balance by delta and records the flow; refuses when the balance would go below zero. */
    public JsonObject move(JsonObject user, String account, BigDecimal delta, String title, String orderNo) {
        BigDecimal after = balance(user, account).add(delta);
        if (after.signum() < 0) throw new Backend.Fail("余额不足");
        user.addProperty("balance" + account, after);
        JsonObject flow = new JsonObject();
        flow.addProperty("userId", user.get("id").getAsInt());
        flow.addProperty("account", account);
        flow.addProperty("amount", delta);
        flow.addProperty("title", title);
        flow.addProperty("orderNo", orderNo);
        flow.addProperty("createTime", now());
        return insert("walletFlows", flow);
    }

    /**
     * Puts one item of a product into a user's collection (table userMetaProducts, status 1 = held) and writes its
     * chain record (table chainRecords; event as the app's ChainRecordBean reads it). Returns the item.
     */
    public JsonObject grant(int userId, int metaProductId, int event, BigDecimal price, Integer fromUserId) {
        JsonObject item = new JsonObject();
        item.addProperty("userId", userId);
        item.addProperty("metaProductId", metaProductId);
        item.addProperty("tokenId", Long.toHexString(RANDOM.nextLong()));
        item.addProperty("status", 1);
        item.addProperty("createTime", now());
        insert("userMetaProducts", item);
        JsonObject rec = new JsonObject();
        rec.addProperty("metaProductId", metaProductId);
        rec.addProperty("userMetaProductId", item.get("id").getAsInt());
        rec.addProperty("event", event);
        rec.addProperty("buyerId", userId);
        if (fromUserId != null) rec.addProperty("sellerId", fromUserId);
        rec.addProperty("price", price);
        rec.addProperty("quantity", 1);
        rec.addProperty("txHash", "0x" + Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong()));
        rec.addProperty("tokenId", item.get("tokenId").getAsString());
        rec.addProperty("state", 1);
        rec.addProperty("createTime", now());
        insert("chainRecords", rec);
        return item;
    }

    public JsonObject config() {
        return db.getAsJsonObject("config");
    }

    public void secondaryMarket(boolean on) {
        config().addProperty("secondaryMarketSwitch", on);
    }

    /** Logged-in sessions: token → user id. */
    public JsonObject sessions() {
        if (!db.has("sessions")) db.add("sessions", new JsonObject());
        return db.getAsJsonObject("sessions");
    }

    /** Starts a session for the user and returns its token. */
    public String login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions().addProperty(token, user.get("id").getAsInt());
        return token;
    }

    public JsonObject userByToken(String token) {
        JsonElement id = token == null ? null : sessions().get(token);
        return id == null ? null : find("users", id.getAsInt());
    }
}
