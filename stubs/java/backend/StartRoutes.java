// Stand-in for the app's server: the calls the app makes from launch until its tabs show their first page.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Registers the calls the app makes from launch to the first page of each tab: config switches,
 * app version, random tokens, banners, bulletins, categories, shop and market lists, activity
 * pages and a user's profile. Its helpers i and str, which ShopRoutes imports, read a field as 0
 * or "" when it is absent or JSON null. by compares a number or string field in ascending order,
 * and listing lays a shop row over a copy of its meta product. shopList filters on the request's
 * non-zero ids, price bounds, keyword and showType, drops state 2 and sorts. coverList folds
 * resale listings into one cover per meta product, summing their sales. userMain copies the user
 * without passwords, ID card or wallet fields and adds follow and collection counts.
 */
final class StartRoutes {

    static void install(Backend b) {
        b.route("sysConfig/getSecondaryMarketSwitch", r -> r.store.config().get("secondaryMarketSwitch").getAsBoolean());
        b.route("version/getAppVersion", r -> r.store.config().getAsJsonObject("appVersions").get(r.str("clientType")));
        b.route("user/getAppRandomToken", r -> {
            String token = UUID.randomUUID().toString();
            r.store.table("randomTokens").add(token);
            return token;
        });
        b.route("banner/bannerList", r -> r.store.rows("banners").stream().filter(x -> i(x, "type") == r.num("type", 0))
                .sorted(by("sort")).collect(Collectors.toList()));
        b.route("bulletin/list", r -> r.store.rows("bulletins").stream().sorted(by("createTime").reversed()).collect(Collectors.toList()));
        b.route("product/findParentList", r -> categories(r, 0));
        b.route("product/findSubList", r -> categories(r, r.num("parendId", -1)));
        b.route("shop/getShopList", StartRoutes::shopList);
        b.route("shop/getShopCoverList", StartRoutes::coverList);
        b.route("thematicActivity/list", r -> Backend.page(byStatus(r, "thematicActivities", "status").stream().map(x -> {
            JsonObject v = x.deepCopy();
            v.addProperty("isFocus", r.user != null && r.store.rows("focuses").stream()
                    .anyMatch(f -> i(f, "userId") == i(r.user, "id") && i(f, "activityId") == i(x, "id")) ? 1 : 0);
            return v;
        }).collect(Collectors.toList()), r));
        b.route("compoundActivity/listPage", r -> Backend.page(byStatus(r, "compoundActivities", "compoundActivityStatus"), r));
        b.route("blindBoxActivity/pageQuery", r -> Backend.page(byStatus(r, "blindBoxActivities", "blindBoxActivityStatus"), r));
        b.route("user/main", StartRoutes::userMain);
    }

    static int i(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsInt();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** A record number: prefix, the time to the second, and four digits of the id. */
    static String number(String prefix, int id) {
        return prefix + Store.now().replaceAll("\\D", "") + String.format(Locale.ROOT, "%04d", id);
    }

    /** Ascending order of a number or string field. */
    static Comparator<JsonObject> by(String key) {
        return (a, b) -> {
            JsonPrimitive x = a.getAsJsonPrimitive(key), y = b.getAsJsonPrimitive(key);
            return x.isNumber() ? Double.compare(x.getAsDouble(), y.getAsDouble()) : x.getAsString().compareTo(y.getAsString());
        };
    }

    private static List<JsonObject> categories(Backend.Request r, int parentId) {
        return r.store.rows("categories").stream().filter(c -> i(c, "parentId") == parentId).collect(Collectors.toList());
    }

    /** Rows whose status field equals the request's; 0 or none means all. */
    private static List<JsonObject> byStatus(Backend.Request r, String table, String key) {
        int status = r.num(key, 0);
        return r.store.rows(table).stream().filter(x -> status == 0 || i(x, key) == status).collect(Collectors.toList());
    }

    /** A shop listing as the list beans show it: its meta product, the author's nick name, the project's time state. */
    static JsonObject listing(Store s, JsonObject row) {
        JsonObject meta = s.find("metaProducts", i(row, "metaProductId"));
        JsonObject v = meta.deepCopy();
        row.entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        v.addProperty("nickName", s.find("users", i(meta, "authorId")).get("nickName").getAsString());
        JsonObject project = s.find("thematicActivities", i(meta, "thematicActivityId"));
        v.addProperty("timeState", project == null ? 0 : i(project, "status"));
        return v;
    }

    /** showType "blindBox" keeps blind boxes (productType 6) only, "normal" leaves them out. */
    private static boolean shown(JsonObject v, String showType) {
        return showType == null || ("blindBox".equals(showType) == (i(v, "productType") == 6));
    }

    private static Object shopList(Backend.Request r) {
        String keyWord = r.str("keyWord");
        double low = r.dbl("lowPrice", 0), high = r.dbl("highPrice", 0);
        int sortType = r.num("sortType", 0);
        Comparator<JsonObject> order = sortType == 0 ? (r.num("type", 0) == 2 ? by("createTime") : by("top").thenComparing(by("sales"))).reversed()
                : by(new String[]{"", "price", "sales", "createTime"}[sortType]);
        if (sortType != 0 && r.num("sort", 2) != 1) order = order.reversed();
        List<JsonObject> rows = r.store.rows("shopProducts").stream().map(x -> listing(r.store, x)).filter(v -> {
            for (String key : new String[]{"type", "metaProductId", "categoryId", "categoryChildId", "productTag", "top", "thematicActivityId", "albumId"}) {
                if (r.num(key, 0) != 0 && i(v, key) != r.num(key, 0)) return false;
            }
            double price = v.get("price").getAsDouble();
            return i(v, "state") != 2 && shown(v, r.str("showType")) && (low == 0 || price >= low) && (high == 0 || price <= high)
                    && (keyWord == null || v.get("productName").getAsString().contains(keyWord));
        }).sorted(order).collect(Collectors.toList());
        return Backend.page(rows, r);
    }

    /** Secondary market: one cover per meta product that has resale listings (type 2); hot = most sales, else newest. */
    private static Object coverList(Backend.Request r) {
        Map<Integer, JsonObject> covers = new LinkedHashMap<>();
        for (JsonObject row : r.store.rows("shopProducts")) {
            JsonObject v = listing(r.store, row);
            if (i(v, "type") != 2 || i(v, "state") == 2 || !shown(v, r.str("showType"))) continue;
            JsonObject c = covers.get(i(v, "metaProductId"));
            if (c == null) {
                covers.put(i(v, "metaProductId"), v);
                v.remove("id");
                continue;
            }
            c.addProperty("sales", i(c, "sales") + i(v, "sales"));
            c.addProperty("top", Math.max(i(c, "top"), i(v, "top")));
            if (by("createTime").compare(v, c) > 0) c.add("createTime", v.get("createTime"));
        }
        List<JsonObject> rows = covers.values().stream().sorted(by(r.num("sortType", 0) == 1 ? "sales" : "createTime").reversed())
                .collect(Collectors.toList());
        return Backend.page(rows, r);
    }

    private static Object userMain(Backend.Request r) {
        JsonObject me = r.me(), user = r.store.find("users", r.num("userId", 0));
        if (user == null) throw new Backend.Fail("用户不存在");
        int id = i(user, "id");
        JsonObject v = user.deepCopy();
        v.remove("password");
        v.remove("txPassword");
        for (String k : new String[]{"idCard", "walletA", "walletB", "walletC", "balanceA", "balanceB"}) v.remove(k);
        v.addProperty("self", id == i(me, "id"));
        v.addProperty("attention", r.store.rows("follows").stream().anyMatch(f -> i(f, "userId") == i(me, "id") && i(f, "focusUserId") == id));
        v.addProperty("focusUserNum", r.store.rows("follows").stream().filter(f -> i(f, "userId") == id).count());
        v.addProperty("fansNum", r.store.rows("follows").stream().filter(f -> i(f, "focusUserId") == id).count());
        v.addProperty("albumNum", r.store.rows("albums").stream().filter(a -> i(a, "userId") == id).count());
        v.addProperty("publishProductNum", r.store.rows("metaProducts").stream().filter(p -> i(p, "authorId") == id).count());
        v.addProperty("productNum", r.store.rows("userMetaProducts").stream().filter(p -> i(p, "userId") == id && (i(p, "status") == 1 || i(p, "status") == 2)).count());
        return v;
    }
}
