// Stand-in for the app's server: the calls of minting, albums and putting a product on sale.
package backend;

import static backend.StartRoutes.i;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;

class MintRoutes {

    /** mintAudits.auditState: 1 待审核, 2 铸造中, 3 未通过, 4 铸造成功, 5 铸造失败. */
    static final int PENDING = 1, REFUSED = 3;

    static void install(Backend b) {
        b.route("user/metaProduct/myMintList", r -> {
            int me = i(r.me(), "id");
            List<JsonObject> rows = r.store.rows("mintAudits").stream().filter(x -> i(x, "userId") == me).collect(Collectors.toList());
            Collections.reverse(rows);
            return Backend.page(rows, r);
        });
        b.route("metaProduct/publish", r -> {
            JsonObject row = mint(r, new JsonObject());
            row.addProperty("userId", i(r.me(), "id"));
            row.addProperty("createTime", Store.now());
            return i(r.store.insert("mintAudits", row), "id");
        });
        b.route("metaProduct/publishDetail", r -> publishDetail(r.store, audit(r, r.num("auditId", 0))));
        b.route("metaProduct/editPublishProduct", r -> {
            JsonObject row = audit(r, r.num("id", 0));
            if (i(row, "auditState") != PENDING && i(row, "auditState") != REFUSED) throw new Backend.Fail("该铸造记录不可修改");
            mint(r, row).remove("reason");
            return null;
        });
        b.route("product/albumList", r -> {
            int userId = r.num("userId", i(r.me(), "id"));
            return Backend.page(r.store.rows("albums").stream().filter(a -> i(a, "userId") == userId).map(MintRoutes::album)
                    .collect(Collectors.toList()), r);
        });
        b.route("user/userAlbumList", r -> {
            if (r.store.find("users", r.num("userId", 0)) == null) throw new Backend.Fail("用户不存在");
            List<JsonObject> rows = r.store.rows("albums").stream().filter(a -> i(a, "userId") == r.num("userId", 0)).map(a -> {
                JsonObject v = album(a);
                JsonArray goods = new JsonArray();
                for (JsonObject p : albumProducts(r.store, i(a, "id"))) if (i(p, "state") != 2) goods.add(product(r.store, p));
                v.add("productList", goods);
                return v;
            }).collect(Collectors.toList());
            Collections.reverse(rows);
            return Backend.page(rows, r);
        });
        b.route("product/albumDetail", r -> {
            JsonObject a = r.store.find("albums", r.num("id", 0));
            if (a == null) throw new Backend.Fail("专辑不存在");
            JsonObject v = album(a);
            v.addProperty("productNum", r.store.rows("metaProducts").stream().filter(m -> i(m, "albumId") == i(a, "id")).count());
            return v;
        });
        b.route("product/addAlbum", r -> {
            JsonObject me = r.me();
            if (!certified(me)) throw new Backend.Fail("请先实名认证或企业认证");
            JsonObject a = new JsonObject();
            a.addProperty("userId", i(me, "id"));
            a.addProperty("createTime", Store.now());
            return String.valueOf(i(r.store.insert("albums", albumFields(r, a)), "id"));
        });
        b.route("product/updateAlbum", r -> {
            JsonObject a = r.store.find("albums", r.num("id", 0));
            if (a == null) throw new Backend.Fail("专辑不存在");
            if (i(a, "userId") != i(r.me(), "id")) throw new Backend.Fail("无权修改该专辑");
            return String.valueOf(i(albumFields(r, a), "id"));
        });
        b.route("product/depositRateList", r -> r.store.config().get("depositRates"));
        b.route("product/albumProductList", r -> {
            int me = i(r.me(), "id"), skip = r.num("isPackAgeSelect", 0) == 1 ? r.num("productId", 0) : 0;
            return Backend.page(albumProducts(r.store, r.num("albumId", 0)).stream().filter(p -> i(p, "sellerId") == me && i(p, "id") != skip)
                    .map(p -> product(r.store, p)).collect(Collectors.toList()), r);
        });
        b.route("product/putawayProduct", MintRoutes::putaway);
        b.route("product/putawayProductAgain", MintRoutes::putaway);
    }

    static boolean certified(JsonObject user) {
        return user.has("isRealInfo") && user.get("isRealInfo").getAsBoolean() || user.has("isCompanyAuth") && user.get("isCompanyAuth").getAsBoolean();
    }

    /** An album as the app's album beans read it: its cover under "logo". */
    static JsonObject album(JsonObject a) {
        JsonObject v = a.deepCopy();
        v.add("logo", a.get("cover"));
        return v;
    }

    /** Checks and writes an album's cover (an upload of this server), name and description into a. */
    private static JsonObject albumFields(Backend.Request r, JsonObject a) {
        String logo = r.str("logo"), name = r.str("name"), description = r.str("description");
        if (!uploaded(r.store, logo)) throw new Backend.Fail("请上传专辑封面");
        if (name == null || name.trim().isEmpty()) throw new Backend.Fail("请输入专辑名称");
        if (name.length() > 20) throw new Backend.Fail("专辑名称不能超过20个字");
        if (description != null && description.length() > 300) throw new Backend.Fail("专辑简介不能超过300个字");
        if (r.store.rows("albums").stream().anyMatch(x -> x != a && i(x, "userId") == i(r.me(), "id") && name.equals(x.get("name").getAsString()))) {
            throw new Backend.Fail("专辑名称已存在");
        }
        a.addProperty("cover", logo);
        a.addProperty("name", name);
        a.addProperty("description", description == null ? "" : description);
        return a;
    }

    /** The album's products: the first-sale listings (type 1) of its meta products. */
    static List<JsonObject> albumProducts(Store s, int albumId) {
        return s.rows("shopProducts").stream().filter(p -> i(p, "type") == 1
                && i(s.find("metaProducts", i(p, "metaProductId")), "albumId") == albumId).collect(Collectors.toList());
    }

    /** A listing as the album product beans read it: id, name, mainImage. */
    static JsonObject product(Store s, JsonObject listing) {
        JsonObject meta = s.find("metaProducts", i(listing, "metaProductId")), v = new JsonObject();
        v.addProperty("id", i(listing, "id"));
        v.add("name", meta.get("productName"));
        v.add("mainImage", meta.get("image"));
        return v;
    }

    /**
     * Puts the seller's product that is off sale (a shopProducts row with state 2) into the shop at one price (priceType
     * 1) or as a falling-price sale (2: start price, deposit ratio, end time), optionally packed with other products of
     * its album (productList: productId, price).
     */
    private static Object putaway(Backend.Request r) {
        int me = i(r.me(), "id"), id = r.num("productId", 0);
        JsonObject row = r.store.find("shopProducts", id);
        if (row == null) throw new Backend.Fail("藏品不存在");
        if (i(row, "sellerId") != me) throw new Backend.Fail("无权上架该藏品");
        if (i(row, "state") != 2) throw new Backend.Fail("该藏品已上架");
        int priceType = r.num("priceType", 0);
        double price = r.dbl("price", 0);
        boolean pack = "true".equals(r.str("isPack"));
        if (priceType != 1 && priceType != 2) throw new Backend.Fail("请选择价格类型");
        if (price <= 0 || price > 99999) throw new Backend.Fail("价格须在0.01至99999元之间");
        if ((priceType == 2 || pack) && i(row, "quantityRemain") > 1) throw new Backend.Fail("多件藏品仅支持一口价且不能打包");
        if (priceType == 2) {
            if (!r.store.config().getAsJsonArray("depositRates").contains(r.body.get("deposits"))) throw new Backend.Fail("请选择保证金");
            try {
                if (!new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).parse(r.str("endTime")).after(new Date())) throw new Backend.Fail("截止时间须晚于当前时间");
            } catch (ParseException | NullPointerException e) {
                throw new Backend.Fail("请选择截止时间");
            }
        }
        int albumId = i(r.store.find("metaProducts", i(row, "metaProductId")), "albumId");
        JsonArray packed = new JsonArray();
        if (pack) {
            JsonArray list = r.body.getAsJsonArray("productList");
            if (list == null || list.size() == 0) throw new Backend.Fail("请选择打包商品");
            for (JsonElement e : list) {
                JsonObject p = r.store.find("shopProducts", i(e.getAsJsonObject(), "productId"));
                if (p == null || !albumProducts(r.store, albumId).contains(p) || i(p, "sellerId") != me || p == row) {
                    throw new Backend.Fail("打包藏品须为本专辑的藏品");
                }
                if (e.getAsJsonObject().get("price").getAsDouble() <= 0) throw new Backend.Fail("请输入分账售价");
                JsonObject v = product(r.store, p);
                v.add("creatorName", r.store.find("users", me).get("nickName"));
                v.add("price", e.getAsJsonObject().get("price"));
                packed.add(v);
            }
        }
        row.remove("state");
        row.addProperty("price", price);
        row.addProperty("priceType", priceType);
        row.addProperty("endTime", r.str("endTime"));
        if (priceType == 2) row.add("deposits", r.body.get("deposits"));
        else row.remove("deposits");
        row.addProperty("isPack", pack);
        row.add("packageList", packed);
        row.addProperty("createTime", Store.now());
        return id;
    }

    /** The user's own minting submission, or a refusal. */
    private static JsonObject audit(Backend.Request r, int id) {
        JsonObject row = r.store.find("mintAudits", id);
        if (row == null || i(row, "userId") != i(r.me(), "id")) throw new Backend.Fail("铸造记录不存在");
        return row;
    }

    /** Checks a minting form (metaProduct/publish, editPublishProduct) and writes it into row as waiting for review. */
    private static JsonObject mint(Backend.Request r, JsonObject row) {
        JsonObject me = r.me(), album = r.store.find("albums", r.num("albumId", 0));
        if (!certified(me)) throw new Backend.Fail("请先实名认证或企业认证");
        if (album == null || i(album, "userId") != i(me, "id")) throw new Backend.Fail("请选择专辑");
        String name = r.str("name"), image = r.str("image"), files = r.str("files");
        if (name == null || name.trim().isEmpty()) throw new Backend.Fail("请输入藏品名称");
        JsonObject category = r.store.find("categories", r.num("categoryId", 0)), child = r.store.find("categories", r.num("categoryChildId", 0));
        if (category == null || i(category, "parentId") != 0) throw new Backend.Fail("请选择类型");
        if (child == null || i(child, "parentId") != i(category, "id")) throw new Backend.Fail("请选择分类");
        if (r.num("quantity", 0) < 1) throw new Backend.Fail("藏品数量必须大于0");
        double price = r.dbl("price", 0);
        if (price < 0.01 || price > 99999) throw new Backend.Fail("藏品单价须在0.01至99999元之间");
        if (!uploaded(r.store, image)) throw new Backend.Fail("请上传封面图");
        if (files == null || files.isEmpty()) throw new Backend.Fail("请上传源文件");
        for (String f : files.split(",")) if (!uploaded(r.store, f)) throw new Backend.Fail("源文件未上传成功");
        int activityId = r.num("thematicActivityId", 0);
        if (activityId != 0 && r.store.find("thematicActivities", activityId) == null) throw new Backend.Fail("专题不存在");
        for (String key : new String[]{"name", "image", "files", "description", "story", "feature"}) row.addProperty(key, r.str(key));
        for (String key : new String[]{"albumId", "categoryId", "categoryChildId", "quantity"}) row.addProperty(key, r.num(key, 0));
        row.addProperty("thematicActivityId", activityId);
        row.addProperty("price", price);
        row.addProperty("auditState", PENDING);
        return row;
    }

    /** A URL of this server's files (uploads are served there). */
    private static boolean uploaded(Store s, String url) {
        return url != null && url.startsWith(s.origin + "/files/");
    }

    private static JsonObject publishDetail(Store s, JsonObject row) {
        JsonObject v = row.deepCopy();
        v.add("albumName", s.find("albums", i(row, "albumId")).get("name"));
        v.add("categoryName", s.find("categories", i(row, "categoryId")).get("name"));
        v.add("categoryChildName", s.find("categories", i(row, "categoryChildId")).get("name"));
        JsonObject activity = s.find("thematicActivities", i(row, "thematicActivityId"));
        if (activity != null) v.add("thematicActivityName", activity.get("name"));
        return v;
    }
}
