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
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Store {

    public final String origin;
    private final JsonObject db;

    Store(String origin) {
        this.origin = origin;
        try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
            String seed = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("${origin}", origin);
            db = JsonParser.parseString(seed).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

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
