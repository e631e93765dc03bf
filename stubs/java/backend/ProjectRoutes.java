// Stand-in for the app's server: the calls of projects, blind boxes and synthesis.
package backend;

import static backend.StartRoutes.i;
import static backend.StartRoutes.number;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

class ProjectRoutes {

    /** userMetaProducts status of an item used up (1 held, 2 on sale, 3 sold): a blind box opened or a synthesis material. */
    static final int CONSUMED = 4;
    private static final Random RANDOM = new Random();

    static void install(Backend b) {
        b.route("thematicActivity/focus", ProjectRoutes::focus);
        b.route("thematicActivity/detail", r -> found(r.store, "thematicActivities", r.num("activityId", 0), "专题不存在"));
        b.route("blindBoxActivity/pageQuerySeries", r -> Backend.page(series(r.store, found(r.store, "metaProducts", r.num("metaProductId", 0), "盲盒不存在")), r));
        b.route("user/blindBox/openBlindBox", ProjectRoutes::openBox);
        b.route("user/blindBox/getBlindBoxLogList", r -> Backend.page(mine(r, "blindBoxLogs"), r));
        b.route("compoundActivity/detail", r -> compoundDetail(r.store, compound(r.store, r.num("id", 0))));
        b.route("compoundActivity/listPageMaterial", r -> Backend.page(materials(r.store, compound(r.store, r.num("id", 0))).stream()
                .map(m -> withMeta(r.store, m, "metaProductName", "productImage", "mintUserNickName")).collect(Collectors.toList()), r));
        b.route("user/compound/getCompoundList", ProjectRoutes::chooseList);
        b.route("user/compound/getCompoundProductList", ProjectRoutes::appointList);
        b.route("user/compound/userCompoundMetaProduct", ProjectRoutes::compose);
        b.route("user/compound/getUserMetaProductCompoundList", r -> Backend.page(mine(r, "compoundRecords"), r));
        b.route("user/compound/getCompoundDetailList", r -> {
            JsonObject rec = r.store.find("compoundRecords", r.num("id", 0));
            if (rec == null || i(rec, "userId") != i(r.me(), "id")) throw new Backend.Fail("合成记录不存在");
            return r.store.rows("compoundRecordDetails").stream().filter(d -> i(d, "userMetaProductCompoundId") == i(rec, "id")).collect(Collectors.toList());
        });
    }

    private static JsonObject found(Store s, String table, int id, String msg) {
        JsonObject row = s.find(table, id);
        if (row == null) throw new Backend.Fail(msg);
        return row;
    }

    private static JsonObject compound(Store s, int id) {
        return found(s, "compoundActivities", id, "合成活动不存在");
    }

    /** A copy of row with its meta product's name, image and author's nick name under the given keys, plus the level icon. */
    private static JsonObject withMeta(Store s, JsonObject row, String name, String image, String nick) {
        JsonObject meta = s.find("metaProducts", i(row, "metaProductId")), v = row.deepCopy();
        v.addProperty(name, meta.get("productName").getAsString());
        v.addProperty(image, meta.get("image").getAsString());
        v.addProperty(nick, s.find("users", i(meta, "authorId")).get("nickName").getAsString());
        v.addProperty("createUserId", i(meta, "authorId"));
        v.add("productLevelIcon", meta.get("productLevelIcon"));
        return v;
    }

    /** The logged-in user's rows of a table, newest first. */
    private static List<JsonObject> mine(Backend.Request r, String table) {
        int me = i(r.me(), "id");
        List<JsonObject> rows = r.store.rows(table).stream().filter(x -> i(x, "userId") == me).collect(Collectors.toList());
        Collections.reverse(rows);
        return rows;
    }

    /** The user's held items (status 1) of a meta product. */
    private static List<JsonObject> held(Store s, int userId, int metaProductId) {
        return s.rows("userMetaProducts").stream().filter(x -> i(x, "userId") == userId && i(x, "metaProductId") == metaProductId
                && i(x, "status") == 1).collect(Collectors.toList());
    }

    private static Object focus(Backend.Request r) {
        int me = i(r.me(), "id"), id = r.num("activityId", 0);
        found(r.store, "thematicActivities", id, "专题不存在");
        for (Iterator<JsonElement> it = r.store.table("focuses").iterator(); it.hasNext(); ) {
            JsonObject f = it.next().getAsJsonObject();
            if (i(f, "userId") == me && i(f, "activityId") == id) it.remove();
        }
        if (r.num("isFocus", 0) == 1) {
            JsonObject f = new JsonObject();
            f.addProperty("userId", me);
            f.addProperty("activityId", id);
            r.store.table("focuses").add(f);
        }
        return null;
    }

    /** The items a blind box (its meta product) may hold, with their probability (percent) and price. */
    private static List<JsonObject> series(Store s, JsonObject box) {
        return s.rows("blindBoxSeries").stream().filter(x -> i(x, "metaProductId") == i(box, "id")).map(x -> {
            JsonObject meta = s.find("metaProducts", i(x, "seriesMetaProductId")), v = x.deepCopy();
            v.addProperty("metaProductName", meta.get("productName").getAsString());
            v.addProperty("productImage", meta.get("image").getAsString());
            v.add("productLevelIcon", meta.get("productLevelIcon"));
            return v;
        }).collect(Collectors.toList());
    }

    /** Opens one of the user's held blind boxes: draws an item by probability, puts it in the collection in place of the box. */
    private static Object openBox(Backend.Request r) {
        JsonObject me = r.me(), item = r.store.find("userMetaProducts", r.num("id", 0));
        if (item == null || i(item, "userId") != i(me, "id")) throw new Backend.Fail("盲盒不存在");
        JsonObject box = r.store.find("metaProducts", i(item, "metaProductId"));
        if (i(box, "productType") != 6) throw new Backend.Fail("该藏品不是盲盒");
        if (i(item, "status") != 1) throw new Backend.Fail("盲盒已拆开或正在寄售");
        List<JsonObject> series = series(r.store, box);
        if (series.isEmpty()) throw new Backend.Fail("盲盒暂无可开出的藏品");
        double total = series.stream().mapToDouble(x -> x.get("probability").getAsDouble()).sum(), at = RANDOM.nextDouble() * total;
        JsonObject drawn = series.get(series.size() - 1);
        for (JsonObject x : series) {
            at -= x.get("probability").getAsDouble();
            if (at < 0) {
                drawn = x;
                break;
            }
        }
        item.addProperty("status", CONSUMED);
        JsonObject got = r.store.grant(i(me, "id"), i(drawn, "seriesMetaProductId"), 0, drawn.get("price").getAsBigDecimal(), null);
        JsonObject shop = r.store.rows("shopProducts").stream().filter(x -> i(x, "metaProductId") == i(box, "id") && i(x, "type") == 1).findFirst().orElse(null);
        JsonObject activity = shop == null ? null : r.store.rows("blindBoxActivities").stream().filter(a -> i(a, "shopProductId") == i(shop, "id")).findFirst().orElse(null);
        JsonObject log = new JsonObject();
        log.addProperty("userId", i(me, "id"));
        log.addProperty("blindBoxActivityId", activity == null ? 0 : i(activity, "id"));
        log.addProperty("metaProductId", i(box, "id"));
        log.addProperty("metaProductName", box.get("productName").getAsString());
        log.addProperty("metaProductImg", box.get("image").getAsString());
        log.addProperty("userMetaProductId", i(got, "id"));
        log.addProperty("seriesMetaProductId", i(drawn, "seriesMetaProductId"));
        log.addProperty("seriesMetaProductName", drawn.get("metaProductName").getAsString());
        log.addProperty("seriesMetaProductImg", drawn.get("productImage").getAsString());
        log.add("seriesProductPrice", drawn.get("price"));
        log.addProperty("createTime", Store.now());
        r.store.insert("blindBoxLogs", log).addProperty("openNo", number("MH", i(log, "id")));
        JsonObject v = new JsonObject();
        v.addProperty("metaProductId", i(drawn, "seriesMetaProductId"));
        v.addProperty("metaProductName", drawn.get("metaProductName").getAsString());
        v.addProperty("metaProductImg", drawn.get("productImage").getAsString());
        v.add("price", drawn.get("price"));
        return v;
    }

    private static List<JsonObject> materials(Store s, JsonObject activity) {
        return s.rows("compoundMaterials").stream().filter(m -> i(m, "compoundActivityId") == i(activity, "id")).collect(Collectors.toList());
    }

    private static JsonObject compoundDetail(Store s, JsonObject activity) {
        return withMeta(s, activity, "metaProductName", "productImage", "mintUserNickName");
    }

    /** Free synthesis: the user's held items that are materials of the activity, one row per product with its count and value. */
    private static Object chooseList(Backend.Request r) {
        int me = i(r.me(), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject m : materials(r.store, compound(r.store, r.num("compoundActivityId", 0)))) {
            List<JsonObject> held = held(r.store, me, i(m, "metaProductId"));
            if (held.isEmpty()) continue;
            JsonObject v = withMeta(r.store, m, "mateProductName", "image", "createNickName");
            v.addProperty("id", i(held.get(0), "id"));
            v.addProperty("quantityRemain", held.size());
            v.add("cost", m.get("unitValue"));
            rows.add(v);
        }
        return Backend.page(rows, r);
    }

    /** Appointed synthesis: each fixed material with the quantity needed and the quantity the user holds. */
    private static Object appointList(Backend.Request r) {
        int me = i(r.me(), "id");
        return materials(r.store, compound(r.store, r.num("compoundActivityId", 0))).stream().map(m -> {
            List<JsonObject> held = held(r.store, me, i(m, "metaProductId"));
            JsonObject v = withMeta(r.store, m, "metaProductName", "image", "createNickName");
            v.addProperty("quantityRemain", held.size());
            v.addProperty("userMetaProductId", held.isEmpty() ? 0 : i(held.get(0), "id"));
            return v;
        }).collect(Collectors.toList());
    }

    /** Synthesis: checks the chosen materials against the activity, consumes them and adds the target product. */
    private static Object compose(Backend.Request r) {
        JsonObject me = r.me(), activity = compound(r.store, r.num("compoundActivityId", 0));
        int userId = i(me, "id"), quantity = r.num("quantity", 0), status = i(activity, "compoundActivityStatus");
        if (status != 2) throw new Backend.Fail(status == 1 ? "活动未开始" : "活动已结束");
        if (r.num("metaProductId", 0) != i(activity, "metaProductId")) throw new Backend.Fail("合成藏品不符");
        if (quantity < 1 || quantity > i(activity, "remainQuantity")) throw new Backend.Fail("合成数量超出剩余数量");
        Map<Integer, Integer> expend = new LinkedHashMap<>();
        Map<Integer, Integer> first = new LinkedHashMap<>();
        for (JsonElement e : r.body.has("expendParams") ? r.body.getAsJsonArray("expendParams") : new JsonArray()) {
            JsonObject p = e.getAsJsonObject();
            expend.merge(i(p, "metaProductId"), i(p, "expend"), Integer::sum);
            first.putIfAbsent(i(p, "metaProductId"), i(p, "userMetaProductId"));
        }
        Map<Integer, JsonObject> needs = new LinkedHashMap<>();
        for (JsonObject m : materials(r.store, activity)) needs.put(i(m, "metaProductId"), m);
        if (!needs.keySet().containsAll(expend.keySet())) throw new Backend.Fail("所选藏品不是本活动的合成材料");
        BigDecimal cost = BigDecimal.ZERO;
        for (Map.Entry<Integer, JsonObject> n : needs.entrySet()) {
            int used = expend.getOrDefault(n.getKey(), 0);
            if (used < 0 || used > held(r.store, userId, n.getKey()).size()) throw new Backend.Fail("材料不足");
            if (i(activity, "compoundActivityType") == 2) {
                int need = i(n.getValue(), "requiredQuantity") * quantity;
                if (used != need) throw new Backend.Fail(used < need ? "材料不足" : "材料过多");
            } else {
                cost = cost.add(n.getValue().get("unitValue").getAsBigDecimal().multiply(BigDecimal.valueOf(used)));
            }
        }
        if (i(activity, "compoundActivityType") != 2) {
            int c = cost.compareTo(activity.get("unitCost").getAsBigDecimal().multiply(BigDecimal.valueOf(quantity)));
            if (c != 0) throw new Backend.Fail(c < 0 ? "材料不足" : "材料过多");
        }
        JsonObject rec = compoundDetail(r.store, activity);
        rec.remove("id");
        rec.addProperty("userId", userId);
        rec.addProperty("compoundActivityId", i(activity, "id"));
        rec.addProperty("createNickName", rec.get("mintUserNickName").getAsString());
        rec.addProperty("metaProductImage", rec.get("productImage").getAsString());
        rec.addProperty("compoundQuantity", quantity);
        rec.addProperty("totalExpend", expend.values().stream().mapToInt(Integer::intValue).sum());
        rec.addProperty("totalCost", cost);
        rec.addProperty("createTime", Store.now());
        r.store.insert("compoundRecords", rec).addProperty("compoundNo", number("HC", i(rec, "id")));
        for (Map.Entry<Integer, Integer> x : expend.entrySet()) {
            if (x.getValue() == 0) continue;
            List<JsonObject> held = held(r.store, userId, x.getKey());
            held.sort((a, b) -> Boolean.compare(i(b, "id") == first.get(x.getKey()), i(a, "id") == first.get(x.getKey())));
            for (JsonObject item : held.subList(0, x.getValue())) item.addProperty("status", CONSUMED);
            JsonObject d = withMeta(r.store, needs.get(x.getKey()), "metaProductName", "metaProductImage", "createNickName");
            d.remove("id");
            d.addProperty("userId", userId);
            d.addProperty("userMetaProductCompoundId", i(rec, "id"));
            d.addProperty("userMetaProductId", i(held.get(0), "id"));
            d.addProperty("expend", x.getValue());
            d.add("cost", needs.get(x.getKey()).get("unitValue"));
            r.store.insert("compoundRecordDetails", d);
        }
        for (int k = 0; k < quantity; k++) {
            JsonObject got = r.store.grant(userId, i(activity, "metaProductId"), 0, null, null);
            if (k == 0) {
                rec.addProperty("userMetaProductId", i(got, "id"));
                rec.add("tokenId", got.get("tokenId"));
            }
        }
        activity.addProperty("remainQuantity", i(activity, "remainQuantity") - quantity);
        return null;
    }
}
