// Stand-in for the app's server: the calls of the shop and market, goods detail, orders and payment.
package backend;

import static backend.StartRoutes.i;
import static backend.StartRoutes.str;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.stream.Collectors;

/**
 * Registers the shop, market, order and payment calls on a Backend and answers them from the
 * Store's in-memory JSON rows, mostly by copying fields into a new JsonObject. A purchase runs
 * through buySure, pay and complete. buySure checks the captcha, real-name status, listing state,
 * project window, any open unpaid order and recent cancels; it then takes the quantity off
 * quantityRemain and inserts an order with status 0 that expires after PAY_MILLIS. expire runs
 * before the listing-detail, buy, order and sold-out work: it closes overdue unpaid orders with
 * status 6 and returns their stock, and cancel does the same with status 4. A balance payment
 * needs a trade-password pass within TX_PASSWORD_MILLIS, and removing that mark means each pass
 * covers one payment. It then moves the amount out of account B, and for a resale into the
 * seller's A, and completes the order with status 3, granting one item per unit. The other
 * channels only record an unpaid payment.
 */
class ShopRoutes {

    /** How long an unpaid order holds its stock. */
    private static final long PAY_MILLIS = 15 * 60 * 1000;
    /** A passed trade-password check (Store.checkTxPassword) lets a balance payment through this long. */
    private static final long TX_PASSWORD_MILLIS = 5 * 60 * 1000;

    static void install(Backend b) {
        b.route("shop/getShopProductDetail", ShopRoutes::listingDetail);
        b.route("user/metaProduct/getMetaProductDetail", ShopRoutes::itemDetail);
        b.route("compoundActivity/productDetail", r -> {
            JsonObject activity = r.store.find("compoundActivities", r.num("id", 0));
            JsonObject meta = activity == null ? null : r.store.find("metaProducts", i(activity, "metaProductId"));
            if (meta == null) throw new Backend.Fail("合成活动不存在");
            JsonObject v = goods(r.store, meta);
            v.addProperty("id", i(activity, "id"));
            v.addProperty("quantity", i(activity, "quantity"));
            return v;
        });
        b.route("hsp/listChainRecord", ShopRoutes::chainRecords);
        b.route("order/codeReg", r -> {
            r.me();
            listing(r.store, r.num("shopId", 0));
            return r.store.captcha();
        });
        b.route("order/getPayChannelList", r -> r.store.rows("payChannels").stream()
                .filter(c -> c.getAsJsonArray("clientTypes").contains(new JsonPrimitive(r.num("clientType", 0))))
                .collect(Collectors.toList()));
        b.route("order/buySure", ShopRoutes::buySure);
        b.route("order/pay", ShopRoutes::pay);
        b.route("order/cancelOrder", ShopRoutes::cancel);
        b.route("payOrder/listPage", ShopRoutes::orderList);
        b.route("payOrder/detail", r -> order(r, myOrder(r, r.num("payOrderId", 0), false)));
        b.route("shop/soldOut", ShopRoutes::soldOut);
    }

    static JsonObject listing(Store s, int id) {
        JsonObject row = s.find("shopProducts", id);
        if (row == null) throw new Backend.Fail("商品不存在");
        return row;
    }

    /** A user as the detail beans show one: id, nick name, avatar and chain address. */
    static JsonObject userVO(Store s, int id) {
        JsonObject u = s.find("users", id), v = new JsonObject();
        v.addProperty("userId", id);
        if (u == null) return v;
        v.addProperty("nickName", str(u, "nickName"));
        v.addProperty("avatar", str(u, "avatar"));
        v.addProperty("duAddress", str(u, "accountAddress"));
        return v;
    }

    /** Items of a product a user has with this status (1 held, 2 on sale, 3 sold). */
    static List<JsonObject> items(Store s, int userId, int metaProductId, int status) {
        return s.rows("userMetaProducts").stream().filter(x -> i(x, "userId") == userId
                && i(x, "metaProductId") == metaProductId && i(x, "status") == status).collect(Collectors.toList());
    }

    /** The fields every mode of the goods detail shows: the meta product, its author, album and contract. */
    static JsonObject goods(Store s, JsonObject meta) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"image", "sourceFile", "sourceFileType", "productLevelIcon", "productTag", "productType",
                "thematicActivityId", "albumId", "description", "story", "feature"}) {
            if (meta.has(k)) v.add(k, meta.get(k));
        }
        int id = i(meta, "id");
        v.addProperty("metaProductId", id);
        v.addProperty("mateProductName", str(meta, "productName"));
        v.addProperty("metaProductQuantity", meta.has("quantity") ? i(meta, "quantity") : s.rows("shopProducts").stream()
                .filter(x -> i(x, "metaProductId") == id && i(x, "type") == 1).mapToInt(x -> i(x, "quantityRemain") + i(x, "sales") + held(s, i(x, "id"))).sum());
        JsonObject album = s.find("albums", i(meta, "albumId"));
        v.addProperty("albumName", album == null ? "" : str(album, "name"));
        v.add("contractAddress", s.config().get("contractAddress"));
        v.add("contractType", s.config().get("contractType"));
        v.add("createUserMetaVO", userVO(s, i(meta, "authorId")));
        v.addProperty("shareProductUrl", s.origin + "/share/goods?metaProductId=" + id);
        v.addProperty("nowTime", Store.now());
        return v;
    }

    /** Stock of a listing held by unpaid orders. */
    static int held(Store s, int shopId) {
        return s.rows("orders").stream().filter(o -> i(o, "shopProductId") == shopId && i(o, "status") == 0).mapToInt(o -> i(o, "quantity")).sum();
    }

    private static Object listingDetail(Backend.Request r) {
        Store s = r.store;
        expire(s);
        JsonObject row = listing(s, r.num("id", 0)), meta = s.find("metaProducts", i(row, "metaProductId"));
        JsonObject v = goods(s, meta);
        int id = i(row, "id"), sellerId = i(row, "sellerId");
        v.addProperty("id", id);
        v.addProperty("type", i(row, "type"));
        v.addProperty("state", row.has("state") ? i(row, "state") : 1);
        v.add("price", row.get("price"));
        v.addProperty("quantityRemain", i(row, "quantityRemain"));
        v.addProperty("quantity", v.get("metaProductQuantity").getAsInt());
        // 2: sold out for now, unpaid orders may give stock back
        v.addProperty("buyState", i(row, "quantityRemain") == 0 && held(s, id) > 0 ? 2 : 1);
        v.addProperty("isSelf", r.user != null && i(r.user, "id") == sellerId);
        v.add("userMetaVO", userVO(s, sellerId));
        List<JsonObject> onSale = items(s, sellerId, i(meta, "id"), 2);
        if (i(row, "type") == 2 && !onSale.isEmpty()) v.add("tokenId", onSale.get(0).get("tokenId"));
        JsonObject project = s.find("thematicActivities", i(meta, "thematicActivityId"));
        if (project != null) {
            v.addProperty("buyType", 3);
            v.addProperty("timeState", i(project, "status"));
            v.add("startTime", project.get("startTime"));
            v.add("endTime", project.get("endTime"));
        }
        s.rows("blindBoxActivities").stream().filter(x -> i(x, "shopProductId") == id).findFirst().ifPresent(box -> {
            JsonObject d = new JsonObject();
            d.addProperty("description", str(box, "description"));
            d.addProperty("descriptionImg", str(box, "descriptionImg"));
            v.add("blindBoxActivity", d);
            v.addProperty("buyType", 3);
            v.addProperty("timeState", i(box, "blindBoxActivityStatus"));
            v.add("startTime", box.get("startTime"));
            v.add("endTime", box.get("endTime"));
        });
        return v;
    }

    /** One of the caller's own items (id of a userMetaProducts row) with its product's counts: held, on sale, free to list. */
    private static Object itemDetail(Backend.Request r) {
        Store s = r.store;
        JsonObject me = r.me(), item = s.find("userMetaProducts", r.num("id", 0));
        if (item == null || i(item, "userId") != i(me, "id")) throw new Backend.Fail("藏品不存在");
        JsonObject meta = s.find("metaProducts", i(item, "metaProductId")), v = goods(s, meta);
        int held = items(s, i(me, "id"), i(meta, "id"), 1).size(), onSale = items(s, i(me, "id"), i(meta, "id"), 2).size();
        v.addProperty("id", i(item, "id"));
        v.addProperty("type", 2);
        v.addProperty("quantity", held + onSale);
        v.addProperty("quantityOnline", onSale);
        v.addProperty("quantityRemain", held);
        v.addProperty("highPrice", s.rows("shopProducts").stream().filter(x -> i(x, "metaProductId") == i(meta, "id"))
                .mapToDouble(x -> x.get("price").getAsDouble()).max().orElse(0));
        v.add("tokenId", item.get("tokenId"));
        v.addProperty("isSelf", i(meta, "authorId") == i(me, "id"));
        v.add("userMetaVO", userVO(s, i(me, "id")));
        return v;
    }

    /** Chain records of a product, newest first; onlySelf keeps the caller's own. */
    private static Object chainRecords(Backend.Request r) {
        Store s = r.store;
        int me = "true".equals(r.str("onlySelf")) ? i(r.me(), "id") : 0, meta = r.num("metaProductId", 0);
        List<JsonObject> rows = s.rows("chainRecords").stream()
                .filter(x -> i(x, "metaProductId") == meta && (me == 0 || i(x, "buyerId") == me || i(x, "sellerId") == me))
                .sorted(Comparator.comparing((JsonObject x) -> i(x, "id")).reversed()).map(x -> {
                    JsonObject v = new JsonObject();
                    for (String k : new String[]{"event", "state", "quantity", "price", "createTime", "tokenId", "txHash"}) v.add(k, x.get(k));
                    for (String who : new String[]{"buyer", "seller"}) {
                        JsonObject u = userVO(s, i(x, who + "Id"));
                        v.addProperty(who + "NickName", str(u, "nickName"));
                        v.addProperty(who + "Address", str(u, "duAddress"));
                    }
                    return v;
                }).collect(Collectors.toList());
        return Backend.page(rows, r);
    }

    /** Unpaid orders past their time are closed and give their stock back. */
    static void expire(Store s) {
        long now = System.currentTimeMillis();
        for (JsonObject o : s.rows("orders")) {
            if (i(o, "status") == 0 && o.get("expireAt").getAsLong() < now) close(s, o, 6);
        }
    }

    private static void close(Store s, JsonObject o, int status) {
        o.addProperty("status", status);
        JsonObject row = s.find("shopProducts", i(o, "shopProductId"));
        row.addProperty("quantityRemain", i(row, "quantityRemain") + i(o, "quantity"));
    }

    private static Object buySure(Backend.Request r) {
        Store s = r.store;
        JsonObject me = r.me(), row = listing(s, r.num("id", 0));
        int id = i(row, "id"), n = r.num("buyNumber", 0), myId = i(me, "id");
        r.store.checkCaptcha(r.str("challenge"), r.str("validate"), r.str("seccode"));
        expire(s);
        if (!me.has("isRealInfo") || !me.get("isRealInfo").getAsBoolean()) throw new Backend.Fail("您当前未认证，请先进行实名认证");
        if (i(row, "state") == 2) throw new Backend.Fail("该藏品已下架");
        if (i(row, "sellerId") == myId) throw new Backend.Fail("不能购买自己出售的藏品");
        JsonObject meta = s.find("metaProducts", i(row, "metaProductId")), project = s.find("thematicActivities", i(meta, "thematicActivityId"));
        if (project != null && i(project, "status") != 2) throw new Backend.Fail(i(project, "status") == 1 ? "活动未开始" : "活动已结束");
        if (s.rows("orders").stream().anyMatch(o -> i(o, "buyerId") == myId && i(o, "status") == 0)) throw new Backend.Fail("您当前有待支付订单，请在个人中心-我的订单-我买到的列表中完成订单支付");
        long now = System.currentTimeMillis();
        List<Long> cancels = s.rows("orders").stream().filter(o -> i(o, "buyerId") == myId && o.has("cancelAt"))
                .map(o -> o.get("cancelAt").getAsLong()).filter(t -> now - t < 24 * 3600 * 1000).sorted().collect(Collectors.toList());
        if (cancels.size() > 3 && now - cancels.get(cancels.size() - 1) < 3 * 3600 * 1000) throw new Backend.Fail("您今日取消订单次数过多，请3小时后再试");
        if (n < 1) throw new Backend.Fail("请输入购买数量");
        if (n > i(row, "quantityRemain")) throw new Backend.Fail("库存不足");
        String channel = r.str("payChannelCode");
        if (s.rows("payChannels").stream().noneMatch(c -> str(c, "payChannelCode").equals(channel))) throw new Backend.Fail("请选择支付方式");
        row.addProperty("quantityRemain", i(row, "quantityRemain") - n);
        JsonObject o = new JsonObject();
        o.addProperty("orderNo", "CF" + now + String.format(Locale.ROOT, "%04d", s.nextId("orders") % 10000));
        o.addProperty("buyerId", myId);
        o.addProperty("sellerId", i(row, "sellerId"));
        o.addProperty("shopProductId", id);
        o.addProperty("metaProductId", i(meta, "id"));
        o.addProperty("type", i(row, "type"));
        o.addProperty("quantity", n);
        o.add("price", row.get("price"));
        o.addProperty("amount", row.get("price").getAsBigDecimal().multiply(BigDecimal.valueOf(n)).setScale(2, RoundingMode.HALF_UP));
        o.addProperty("payChannelCode", channel);
        o.addProperty("status", 0);
        o.addProperty("createTime", Store.now());
        o.addProperty("expireAt", now + PAY_MILLIS);
        return String.valueOf(s.insert("orders", o).get("id").getAsInt());
    }

    /** An order of the caller: as its buyer, or unless buyerOnly also as its seller. */
    private static JsonObject myOrder(Backend.Request r, int id, boolean buyerOnly) {
        int me = i(r.me(), "id");
        expire(r.store);
        JsonObject o = r.store.find("orders", id);
        if (o == null || (i(o, "buyerId") != me && (buyerOnly || i(o, "sellerId") != me))) throw new Backend.Fail("订单不存在");
        return o;
    }

    private static Object pay(Backend.Request r) {
        Store s = r.store;
        JsonObject me = r.me(), o = myOrder(r, r.num("orderId", 0), true), v = new JsonObject();
        if (i(o, "status") != 0) throw new Backend.Fail(i(o, "status") == 6 ? "订单已超时关闭" : "订单已支付或已取消");
        String channel = str(o, "payChannelCode"), orderNo = str(o, "orderNo");
        BigDecimal amount = o.get("amount").getAsBigDecimal();
        if ("yftPayBalance".equals(channel)) {
            JsonElement checked = me.remove("txPasswordCheckedAt");
            if (checked == null || System.currentTimeMillis() - checked.getAsLong() > TX_PASSWORD_MILLIS) throw new Backend.Fail("请先输入交易密码");
            s.move(me, "B", amount.negate(), "购买藏品", orderNo);
            if (i(o, "type") == 2) s.move(s.find("users", i(o, "sellerId")), "A", amount, "出售藏品", orderNo);
            complete(s, o);
            v.addProperty("result", "SUCCESS");
            return v;
        }
        // The other channels are billing services: the stand-in opens a payment there that stays unpaid.
        JsonObject payment = new JsonObject();
        payment.addProperty("orderId", i(o, "id"));
        payment.addProperty("payChannelCode", channel);
        payment.addProperty("tradeNo", UUID.randomUUID().toString().replace("-", ""));
        payment.addProperty("status", "NOTPAY");
        payment.addProperty("createTime", Store.now());
        s.insert("payments", payment);
        if ("wechatPay".equals(channel)) {
            v.addProperty("openId", "YOUR_WECHAT_APP_ID");
            v.addProperty("partnerId", "YOUR_WECHAT_MCH_ID");
            v.addProperty("prepayId", "wx" + str(payment, "tradeNo"));
            v.addProperty("package", "Sign=WXPay");
            v.addProperty("nonceStr", UUID.randomUUID().toString().replace("-", ""));
            v.addProperty("timeStamp", System.currentTimeMillis() / 1000);
            v.addProperty("sign", md5("appid=YOUR_WECHAT_APP_ID&noncestr=" + str(v, "nonceStr") + "&package=Sign=WXPay&partnerid=YOUR_WECHAT_MCH_ID&prepayid="
                    + str(v, "prepayId") + "&timestamp=" + str(v, "timeStamp") + "&key=YOUR_WECHAT_API_KEY"));
        } else if (channel.endsWith("Alipay")) {
            v.addProperty("result", "app_id=YOUR_ALIPAY_APP_ID&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + Store.now()
                    + "&biz_content={\"out_trade_no\":\"" + orderNo + "\",\"total_amount\":\"" + amount + "\",\"subject\":\"购买藏品\"}");
        } else {
            v.addProperty("result", s.origin + "/cashier/" + channel + "?orderNo=" + orderNo + "&amount=" + amount);
        }
        return v;
    }

    private static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02X", x));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A paid order: done, the listing's sales grow, the items go to the buyer (from the seller's on-sale ones for a resale). */
    private static void complete(Store s, JsonObject o) {
        o.addProperty("status", 3);
        o.addProperty("payTime", Store.now());
        JsonObject row = s.find("shopProducts", i(o, "shopProductId"));
        row.addProperty("sales", i(row, "sales") + i(o, "quantity"));
        List<JsonObject> sold = items(s, i(o, "sellerId"), i(o, "metaProductId"), 2);
        for (int k = 0; k < i(o, "quantity"); k++) {
            JsonObject item = s.grant(i(o, "buyerId"), i(o, "metaProductId"), 1, o.get("price").getAsBigDecimal(), i(o, "sellerId"));
            if (i(o, "type") == 2 && k < sold.size()) {
                sold.get(k).addProperty("status", 3);
                item.add("tokenId", sold.get(k).get("tokenId"));
                List<JsonObject> recs = s.rows("chainRecords");
                recs.get(recs.size() - 1).add("tokenId", item.get("tokenId"));
            }
        }
    }

    private static Object cancel(Backend.Request r) {
        JsonObject o = myOrder(r, r.num("orderId", 0), true);
        if (i(o, "status") != 0) throw new Backend.Fail("订单不能取消");
        close(r.store, o, 4);
        o.addProperty("cancelAt", System.currentTimeMillis());
        return null;
    }

    /** An order as the list and detail beans read it. */
    private static JsonObject order(Backend.Request r, JsonObject o) {
        Store s = r.store;
        JsonObject meta = s.find("metaProducts", i(o, "metaProductId")), v = new JsonObject();
        v.addProperty("orderId", i(o, "id"));
        for (String k : new String[]{"orderNo", "status", "price", "quantity", "payChannelCode", "createTime", "payTime"}) v.add(k, o.get(k));
        v.addProperty("amount", o.get("amount").getAsBigDecimal().toPlainString());
        v.addProperty("productName", str(meta, "productName"));
        v.add("productImage", meta.get("image"));
        v.add("img", meta.get("image"));
        v.add("thematicActivityId", meta.get("thematicActivityId"));
        v.addProperty("buyerNickName", str(s.find("users", i(o, "buyerId")), "nickName"));
        v.addProperty("sellerNickName", str(s.find("users", i(o, "sellerId")), "nickName"));
        v.addProperty("buyName", str(v, "buyerNickName"));
        v.addProperty("payCountDown", i(o, "status") == 0 ? Math.max(0, (o.get("expireAt").getAsLong() - System.currentTimeMillis()) / 1000) : 0);
        s.rows("payChannels").stream().filter(c -> str(c, "payChannelCode").equals(str(o, "payChannelCode"))).findFirst()
                .ifPresent(c -> v.add("payChannelName", c.get("payChannelName")));
        return v;
    }

    /** type 1: orders the caller bought, 2: sold; orderStatus when given filters; newest first. */
    private static Object orderList(Backend.Request r) {
        int me = i(r.me(), "id"), type = r.num("type", 1);
        String status = r.str("orderStatus");
        expire(r.store);
        List<JsonObject> rows = r.store.rows("orders").stream()
                .filter(o -> i(o, type == 2 ? "sellerId" : "buyerId") == me && (status == null || i(o, "status") == Integer.parseInt(status)))
                .sorted(Comparator.comparing((JsonObject o) -> i(o, "id")).reversed()).map(o -> order(r, o)).collect(Collectors.toList());
        return Backend.page(rows, r);
    }

    /** Takes the caller's resale listing off the shop; its unsold items are held again. */
    private static Object soldOut(Backend.Request r) {
        JsonObject me = r.me(), row = listing(r.store, r.num("shopId", 0));
        expire(r.store);
        if (i(row, "sellerId") != i(me, "id")) throw new Backend.Fail("只能下架自己的藏品");
        if (i(row, "type") != 2) throw new Backend.Fail("首发藏品不能下架");
        if (i(row, "state") == 2) throw new Backend.Fail("该藏品已下架");
        if (held(r.store, i(row, "id")) > 0) throw new Backend.Fail("该藏品有待支付订单，暂不能下架");
        List<JsonObject> onSale = items(r.store, i(me, "id"), i(row, "metaProductId"), 2);
        for (int k = 0; k < i(row, "quantityRemain") && k < onSale.size(); k++) onSale.get(k).addProperty("status", 1);
        row.addProperty("state", 2);
        return null;
    }
}
