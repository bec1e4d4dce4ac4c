/*
 * Shop-server stand-in: the shop's data (read from shop-data.json, mutable so tests can change a
 * value such as config."android-app-min-v") and its in-memory state (guest sessions by suid,
 * accounts by email, access tokens).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Locale;
import java.util.Map;
import java.util.Map.Entry;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Shop {

    /** The data file's content. Answers read it on every request, so changes show at once. */
    public final JsonObject data;
    /** The server's own base URL; "{base}" in data strings is replaced by it. */
    volatile String baseUrl = "http://127.0.0.1/";

    /** Accounts by lower-case email: seeds from the data file, then registered ones. */
    final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    /** accessToken -> lower-case email. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** Guest sessions by suid (deviceToken, currency ...). */
    final Map<String, JsonObject> guests = new ConcurrentHashMap<>();

    public Shop(JsonObject data) {
        this.data = data;
        for (JsonElement e : list("accounts")) {
            JsonObject a = e.getAsJsonObject().deepCopy();
            accounts.put(key(a.get("email").getAsString()), a);
        }
    }

    /**
     * Reads the data file: the given path, else system property "shopserver.data", else
     * stubs/server/shop-data.json under the working directory, else the class-path resource
     * "/shop-data.json".
     */
    public static Shop load(String path) throws IOException {
        if (path == null) path = System.getProperty("shopserver.data");
        if (path == null && new File("stubs/server/shop-data.json").isFile()) path = "stubs/server/shop-data.json";
        if (path != null) {
            try (Reader r = Files.newBufferedReader(new File(path).toPath(), StandardCharsets.UTF_8)) {
                return new Shop(JsonParser.parseReader(r).getAsJsonObject());
            }
        }
        InputStream in = Shop.class.getResourceAsStream("/shop-data.json");
        if (in == null) throw new IOException("shop-data.json not found");
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return new Shop(JsonParser.parseReader(r).getAsJsonObject());
        }
    }

    static String key(String email) {
        return email.trim().toLowerCase(Locale.ROOT);
    }

    JsonObject guest(String suid) {
        return guests.computeIfAbsent(suid, s -> new JsonObject());
    }

    JsonObject accountByToken(String token) {
        if (token == null || token.isEmpty()) return null;
        String email = tokens.get(token);
        return email == null ? null : accounts.get(email);
    }

    String newToken(JsonObject account) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, key(account.get("email").getAsString()));
        return token;
    }

    /** A top-level array of the data, or an empty one. */
    JsonArray list(String name) {
        JsonElement e = data.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    JsonObject obj(String name) {
        JsonElement e = data.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    /** A copy of a data value with "{base}" in its strings replaced by the server's base URL. */
    JsonElement out(JsonElement e) {
        if (e == null || e.isJsonNull()) return new JsonObject();
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            return p.isString() ? new JsonPrimitive(url(p.getAsString())) : p;
        }
        if (e.isJsonArray()) {
            JsonArray a = new JsonArray();
            for (JsonElement x : e.getAsJsonArray()) a.add(out(x));
            return a;
        }
        JsonObject o = new JsonObject();
        for (Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) o.add(x.getKey(), out(x.getValue()));
        return o;
    }

    String url(String s) {
        return s.replace("{base}", baseUrl);
    }

    /** The currency dictionary entry the caller asked for (header "currency", then its session), else the first. */
    JsonObject currency(ShopServer.Req req) {
        String want = req.header("currency");
        JsonObject session = req.account != null ? req.account : guest(req.suid);
        if ((want == null || want.isEmpty()) && session.has("currency")) want = session.get("currency").getAsString();
        JsonArray all = obj("dictionaries").getAsJsonArray("currency");
        for (JsonElement e : all) {
            if (e.getAsJsonObject().get("value").getAsString().equals(want)) return e.getAsJsonObject();
        }
        return all.get(0).getAsJsonObject();
    }

    /** PriceEntity {amount, unit, currency} for a price in the data's base currency. */
    JsonObject price(double amount, ShopServer.Req req) {
        JsonObject c = currency(req);
        JsonObject p = new JsonObject();
        p.addProperty("amount", String.format(Locale.US, "%.2f", amount * c.get("rate").getAsDouble()));
        p.addProperty("unit", c.get("unit").getAsString());
        p.addProperty("currency", c.get("value").getAsString());
        return p;
    }
}
