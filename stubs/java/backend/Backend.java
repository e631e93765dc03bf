// Stand-in for the app's server: an HTTP server on 127.0.0.1 answering the REST paths under /api/rest/ from a Store.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Backend {

    public static final String PREFIX = "/api/rest/";
    public static final String NOT_LOGGED_IN = "用户未登录";

    public interface Handler {
        Object handle(Request r);
    }

    /** A refusal: answered as code "000000" with this message. */
    public static class Fail extends RuntimeException {
        public Fail(String msg) {
            super(msg);
        }
    }

    public static class Part {
        public final String filename;
        public final byte[] data;

        Part(String filename, byte[] data) {
            this.filename = filename;
            this.data = data;
        }
    }

    public static class Request {
        public final Store store;
        public final JsonObject body;
        public final Map<String, String> query;
        public final Map<String, Part> parts;
        public final JsonObject user;

        Request(Store store, JsonObject body, Map<String, String> query, Map<String, Part> parts, JsonObject user) {
            this.store = store;
            this.body = body;
            this.query = query;
            this.parts = parts;
            this.user = user;
        }

        /** The user of the token header, or a refusal with "用户未登录". */
        public JsonObject me() {
            if (user == null) throw new Fail(NOT_LOGGED_IN);
            return user;
        }

        /** A parameter from the JSON body or else the query string; null when absent. */
        public String str(String key) {
            JsonElement e = body.get(key);
            if (e != null && !e.isJsonNull()) return e.getAsString();
            return query.get(key);
        }

        public double dbl(String key, double def) {
            String s = str(key);
            return s == null || s.isEmpty() ? def : Double.parseDouble(s);
        }

        public int num(String key, int def) {
            return (int) dbl(key, def);
        }
    }

    private static final Gson GSON = new Gson();

    public final Store store;
    private final HttpServer server;
    private final Map<String, Handler> routes = new HashMap<>();

    private Backend(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store("http://127.0.0.1:" + server.getAddress().getPort());
        server.createContext(PREFIX, this::serve);
        server.createContext("/files/", this::file);
        server.createContext("/cashier/", this::cashier);
        StartRoutes.install(this);
        AccountRoutes.install(this);
        HomeRoutes.install(this);
        ProjectRoutes.install(this);
        ShopRoutes.install(this);
        MineRoutes.install(this);
        MintRoutes.install(this);
        WalletRoutes.install(this);
    }

    public static Backend start() throws IOException {
        return start(0);
    }

    public static Backend start(int port) throws IOException {
        Backend b = new Backend(port);
        b.server.start();
        return b;
    }

    public static void main(String[] args) throws IOException {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).baseUrl());
    }

    public void route(String path, Handler h) {
        if (routes.put(path, h) != null) throw new IllegalStateException("backend: two routes for " + path);
    }

    public String baseUrl() {
        return store.origin + PREFIX;
    }

    public void stop() {
        server.stop(0);
    }

    /** One page of rows as the app's list beans read it: data, count, hasNextPage (1/0), from pageNum and pageSize. */
    public static JsonObject page(List<JsonObject> rows, Request r) {
        int num = Math.max(1, r.num("pageNum", 1)), size = Math.max(1, r.num("pageSize", 10));
        int from = Math.min(rows.size(), (num - 1) * size), to = Math.min(rows.size(), from + size);
        JsonObject page = new JsonObject();
        page.add("data", GSON.toJsonTree(rows.subList(from, to)));
        page.addProperty("count", rows.size());
        page.addProperty("pageNum", num);
        page.addProperty("pageSize", size);
        page.addProperty("hasNextPage", to < rows.size() ? 1 : 0);
        return page;
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(PREFIX.length());
        Handler h = routes.get(path);
        if (h == null) {
            System.err.println("backend: no route for " + path);
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] raw = ex.getRequestBody().readAllBytes();
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        JsonObject body = new JsonObject();
        Map<String, Part> parts = new HashMap<>();
        if (type.startsWith("multipart/")) {
            parts = multipart(raw, type.replaceAll(".*boundary=\"?([^\";]+).*", "$1"));
        } else if (raw.length > 0) {
            JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            if (e.isJsonObject()) body = e.getAsJsonObject();
        }
        JsonObject reply = new JsonObject();
        synchronized (store) {
            Request r = new Request(store, body, query(ex.getRequestURI().getRawQuery()), parts,
                    store.userByToken(ex.getRequestHeaders().getFirst("token")));
            try {
                reply.add("data", GSON.toJsonTree(h.handle(r)));
                reply.addProperty("code", "111111");
                reply.addProperty("msg", "操作成功");
            } catch (RuntimeException e) {
                if (!(e instanceof Fail)) e.printStackTrace();
                reply.addProperty("code", "000000");
                reply.addProperty("msg", e instanceof Fail ? e.getMessage() : "系统繁忙，请稍后再试");
            }
        }
        byte[] out = reply.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /** GET /files/<name>: a file kept in store.files (uploads, pages made here), else one of the seed's, shipped in backend/files. */
    private void file(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/files/".length());
        byte[] data;
        synchronized (store) {
            data = store.files.get(name);
        }
        if (data == null) {
            try (InputStream in = Backend.class.getResourceAsStream("files/" + name)) {
                if (in != null) data = in.readAllBytes();
            }
        }
        send(ex, URLConnection.guessContentTypeFromName(name), data);
    }

    /** GET /cashier/<channel>?orderNo=: the billing service's pay page of that order; nothing here pays it. */
    private void cashier(HttpExchange ex) throws IOException {
        String channel = ex.getRequestURI().getPath().substring("/cashier/".length());
        String no = query(ex.getRequestURI().getRawQuery()).get("orderNo");
        byte[] page = null;
        synchronized (store) {
            for (JsonObject o : store.rows("orders")) {
                if (o.get("orderNo").getAsString().equals(no) && o.get("payChannelCode").getAsString().equals(channel)) {
                    page = WalletRoutes.html("收银台", "<h3>订单支付</h3><p>订单号 " + no + "</p><h2>¥ " + WalletRoutes.money(o.get("amount").getAsBigDecimal())
                            + "</h2><p>" + (o.get("status").getAsInt() == 0 ? "待支付" : "订单已关闭") + "</p>");
                }
            }
        }
        send(ex, "text/html", page);
    }

    /** The data with its content type, or 404 for none. */
    private static void send(HttpExchange ex, String type, byte[] data) throws IOException {
        if (data == null) {
            ex.sendResponseHeaders(404, -1);
        } else {
            ex.getResponseHeaders().set("Content-Type", String.valueOf(type));
            ex.sendResponseHeaders(200, data.length);
            ex.getResponseBody().write(data);
        }
        ex.close();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null) return q;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static Map<String, Part> multipart(byte[] raw, String boundary) {
        Map<String, Part> parts = new HashMap<>();
        Pattern name = Pattern.compile("name=\"([^\"]*)\"(?:; filename=\"([^\"]*)\")?");
        for (String piece : new String(raw, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(boundary))) {
            int head = piece.indexOf("\r\n\r\n");
            Matcher m = name.matcher(head < 0 ? "" : piece.substring(0, head));
            if (!m.find()) continue;
            byte[] data = piece.substring(head + 4, piece.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            parts.put(m.group(1), new Part(m.group(2), data));
        }
        return parts;
    }
}
