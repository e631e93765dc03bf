// Stand-in for the app's server: the calls of the Mine tab: profile, follows, collection, listings, rights, airdrops.
package backend;

import static backend.StartRoutes.by;
import static backend.StartRoutes.i;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;
import java.util.stream.Stream;

class MineRoutes {

    /** userMetaProducts status of an item on sale in a resale listing of its owner (ShopRoutes sells and takes down those). */
    static final int ON_SALE = 2;

    static void install(Backend b) {
        b.route("user/updateUser", MineRoutes::updateUser);
        b.route("yiBaoWallet/createLogin", MineRoutes::walletLogin);
        b.route("user/focuseUser", MineRoutes::follow);
        b.route("user/focusList", MineRoutes::focusList);
        b.route("user/metaProduct/getMetaProductList", MineRoutes::collection);
        b.route("user/metaProduct/putAwayToShop", MineRoutes::putOnSale);
        b.route("user/getMyShopList", r -> Backend.page(newest(mine(r, "shopProducts", "sellerId")
                .filter(x -> (i(x, "state") == 2) == (r.num("state", 1) == 2)).map(x -> {
                    JsonObject v = StartRoutes.listing(r.store, x);
                    if (!v.has("quantity")) v.add("quantity", v.get("quantityRemain"));
                    return v;
                })), r));
        b.route("user/buyWhitelist/getBuyWhitelist", r -> Backend.page(newest(mine(r, "buyWhitelists", "userId").map(x -> withMeta(r.store, x))), r));
        b.route("airDrop/getMyAirDrop", r -> Backend.page(newest(mine(r, "airDrops", "userId").map(a -> {
            JsonObject v = withMeta(r.store, a);
            List<JsonObject> targets = targets(r.store, a);
            v.addProperty("totalNum", targets.size());
            v.addProperty("totalQuantity", targets.stream().mapToInt(t -> i(t, "quantity")).sum());
            return v;
        })), r));
        b.route("airDrop/getAirDropToMy", MineRoutes::received);
        b.route("airDrop/getAirDropDetail", r -> {
            JsonObject a = r.store.find("airDrops", r.num("airDropId", 0));
            if (a == null || i(a, "userId") != i(r.me(), "id")) throw new Backend.Fail("空投记录不存在");
            return Backend.page(targets(r.store, a), r);
        });
    }

    /** The rows of a table whose owner field is the logged-in user. */
    private static Stream<JsonObject> mine(Backend.Request r, String table, String owner) {
        int me = i(r.me(), "id");
        return r.store.rows(table).stream().filter(x -> i(x, owner) == me);
    }

    /** Rows newest first (by createTime). */
    private static List<JsonObject> newest(Stream<JsonObject> rows) {
        return rows.sorted(by("createTime").reversed()).collect(Collectors.toList());
    }

    /** A copy of row with its meta product's name and image as the airdrop and rights beans read them. */
    private static JsonObject withMeta(Store s, JsonObject row) {
        JsonObject meta = s.find("metaProducts", i(row, "metaProductId")), v = row.deepCopy();
        v.add("metaProductName", meta.get("productName"));
        v.add("metaProductImg", meta.get("image"));
        return v;
    }

    private static List<JsonObject> targets(Store s, JsonObject airDrop) {
        return s.rows("airDropTargets").stream().filter(t -> i(t, "airDropId") == i(airDrop, "id")).collect(Collectors.toList());
    }

    /** Changes the fields sent: avatar (a file uploaded here), nickName (1-20), description (1-300). */
    private static Object updateUser(Backend.Request r) {
        JsonObject me = r.me();
        String avatar = r.str("avatar"), nick = r.str("nickName"), desc = r.str("description");
        if (avatar == null && nick == null && desc == null) throw new Backend.Fail("请输入要修改的内容");
        String prefix = r.store.origin + "/files/";
        if (avatar != null && !(avatar.startsWith(prefix) && r.store.files.containsKey(avatar.substring(prefix.length())))) throw new Backend.Fail("请先上传头像");
        if (nick != null && (nick.trim().isEmpty() || nick.length() > 20)) throw new Backend.Fail("昵称长度为1-20字");
        if (desc != null && (desc.trim().isEmpty() || desc.length() > 300)) throw new Backend.Fail("简介长度限制为1-300字");
        if (avatar != null) me.addProperty("avatar", avatar);
        if (nick != null) me.addProperty("nickName", nick);
        if (desc != null) me.addProperty("description", desc);
        return "修改成功";
    }

    /** Standing in for the wallet provider: a wallet page for the real-named user, served here. */
    private static Object walletLogin(Backend.Request r) {
        JsonObject me = r.me();
        if (!me.has("isRealInfo") || !me.get("isRealInfo").getAsBoolean()) throw new Backend.Fail("请先完成实名认证");
        String name = "wallet-" + UUID.randomUUID().toString().replace("-", "") + ".html";
        r.store.files.put(name, ("<html><head><meta charset=\"utf-8\"><title>我的钱包</title></head><body><h3>我的钱包</h3><p>账户A余额："
                + r.store.balance(me, "A") + "</p><p>账户B余额：" + r.store.balance(me, "B") + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        JsonObject v = new JsonObject();
        v.addProperty("url", r.store.origin + "/files/" + name);
        return v;
    }

    /** Follows the user, or unfollows one already followed. */
    private static Object follow(Backend.Request r) {
        int me = i(r.me(), "id"), id = r.num("userId", 0);
        if (r.store.find("users", id) == null) throw new Backend.Fail("用户不存在");
        if (id == me) throw new Backend.Fail("不能关注自己");
        for (Iterator<JsonElement> it = r.store.table("follows").iterator(); it.hasNext(); ) {
            JsonObject f = it.next().getAsJsonObject();
            if (i(f, "userId") == me && i(f, "focusUserId") == id) {
                it.remove();
                return "已取消关注";
            }
        }
        JsonObject f = new JsonObject();
        f.addProperty("userId", me);
        f.addProperty("focusUserId", id);
        r.store.table("follows").add(f);
        return "关注成功";
    }

    /** type 1: the users I follow (buser*); type 2: my fans (user*), isEachFollow when I follow them back. Newest first. */
    private static Object focusList(Backend.Request r) {
        int me = i(r.me(), "id"), type = r.num("type", 0);
        if (type != 1 && type != 2) throw new Backend.Fail("列表类型错误");
        List<JsonObject> follows = r.store.rows("follows");
        Collections.reverse(follows);
        List<JsonObject> rows = follows.stream().filter(f -> i(f, type == 1 ? "userId" : "focusUserId") == me).map(f -> {
            JsonObject u = r.store.find("users", i(f, type == 1 ? "focusUserId" : "userId")), v = new JsonObject();
            String p = type == 1 ? "buser" : "user";
            v.addProperty(p + "Id", i(u, "id"));
            v.add(p + "Name", u.get("nickName"));
            v.add(p + "Image", u.get("avatar"));
            if (type == 1) v.addProperty("focus", true);
            else v.addProperty("isEachFollow", follows.stream().anyMatch(g -> i(g, "userId") == me && i(g, "focusUserId") == i(u, "id")));
            return v;
        }).collect(Collectors.toList());
        return Backend.page(rows, r);
    }

    /** The user's items held or on sale, one row per meta product (showType "blindBox" or "normal"); id is a held item's id. */
    private static Object collection(Backend.Request r) {
        int me = i(r.me(), "id");
        String showType = r.str("showType");
        List<JsonObject> items = r.store.rows("userMetaProducts").stream().filter(x -> i(x, "userId") == me
                && (i(x, "status") == 1 || i(x, "status") == ON_SALE)).sorted(by("createTime").reversed()).collect(Collectors.toList());
        Map<Integer, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject item : items) {
            JsonObject meta = r.store.find("metaProducts", i(item, "metaProductId"));
            if (showType != null && "blindBox".equals(showType) != (i(meta, "productType") == 6)) continue;
            JsonObject v = rows.computeIfAbsent(i(meta, "id"), k -> {
                JsonObject g = new JsonObject();
                g.addProperty("id", items.stream().filter(x -> i(x, "metaProductId") == k && i(x, "status") == 1).findFirst().orElse(item).get("id").getAsInt());
                g.addProperty("userId", me);
                g.add("mateProductName", meta.get("productName"));
                g.add("createNickName", r.store.find("users", i(meta, "authorId")).get("nickName"));
                g.addProperty("self", i(meta, "authorId") == me);
                g.addProperty("highPrice", r.store.rows("shopProducts").stream().filter(x -> i(x, "metaProductId") == k && i(x, "state") != 2)
                        .mapToDouble(x -> x.get("price").getAsDouble()).max().orElse(0));
                for (String key : new String[]{"image", "productLevelIcon", "productTag", "productType", "sourceFileType", "thematicActivityId"}) g.add(key, meta.get(key));
                return g;
            });
            v.addProperty("quantity", i(v, "quantity") + 1);
            v.addProperty("quantityOnline", i(v, "quantityOnline") + (i(item, "status") == ON_SALE ? 1 : 0));
        }
        return Backend.page(List.copyOf(rows.values()), r);
    }

    /** A resale listing (type 2) of count held items of the product of item id, at price; the items are then on sale. */
    private static Object putOnSale(Backend.Request r) {
        int me = i(r.me(), "id"), count = r.num("count", 0);
        if (r.num("userId", me) != me) throw new Backend.Fail("无权操作");
        JsonObject item = r.store.find("userMetaProducts", r.num("id", 0));
        if (item == null || i(item, "userId") != me) throw new Backend.Fail("藏品不存在");
        double price = r.dbl("price", 0);
        if (price < 0.01 || price > 99999) throw new Backend.Fail("请根据藏品的实际价值设置一个适当的价格，藏品的价格区间0～99999元");
        List<JsonObject> held = r.store.rows("userMetaProducts").stream().filter(x -> i(x, "userId") == me && i(x, "status") == 1
                && i(x, "metaProductId") == i(item, "metaProductId")).collect(Collectors.toList());
        if (count < 1) throw new Backend.Fail("上架数量不能为0");
        if (count > held.size()) throw new Backend.Fail("上架数量不能大于可上架数量");
        JsonObject row = new JsonObject();
        row.addProperty("metaProductId", i(item, "metaProductId"));
        row.addProperty("type", 2);
        row.addProperty("sellerId", me);
        row.addProperty("price", BigDecimal.valueOf(price));
        row.addProperty("quantity", count);
        row.addProperty("quantityRemain", count);
        row.addProperty("top", 0);
        row.addProperty("sales", 0);
        row.addProperty("createTime", Store.now());
        r.store.insert("shopProducts", row);
        for (JsonObject x : held.subList(0, count)) x.addProperty("status", ON_SALE);
        return i(row, "id");
    }

    /** Airdrops that reached my wallet address, newest first. */
    private static Object received(Backend.Request r) {
        JsonObject me = r.me();
        String address = me.has("accountAddress") ? me.get("accountAddress").getAsString() : "";
        return Backend.page(r.store.rows("airDropTargets").stream().filter(t -> i(t, "airDropStatus") == 2 && !address.isEmpty()
                && t.get("accountAddress").getAsString().equalsIgnoreCase(address)).map(t -> {
            JsonObject v = withMeta(r.store, r.store.find("airDrops", i(t, "airDropId")));
            v.add("quantity", t.get("quantity"));
            v.add("receiveTime", t.get("receiveTime"));
            return v;
        }).sorted(by("receiveTime").reversed()).collect(Collectors.toList()), r);
    }
}
