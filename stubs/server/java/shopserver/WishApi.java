/*
 * Shop-server stand-in: the wishlist calls (like/unlike a product, clear, a customer's wishlist) and
 * the browsing history. Likes live on the account's "wannaLists" (the first list takes new ones,
 * newest first); viewed products on the caller's session under "viewed" (newest first).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class WishApi {

    private WishApi() {
    }

    static void register(Routes r, final Shop shop) {
        r.add("GET", "/v9/wanna-list/{id}/add-product", req -> add(req.requireAccount(),
                ProductApi.record(shop, req.var("id")).get("id").getAsString()));
        r.add("POST", "/v9/wanna-list/remove-products", req -> {
            List<String> gone = Arrays.asList(AccountApi.orEmpty(req.param("productIds")).split(","));
            JsonObject account = req.requireAccount();
            synchronized (account) {
                for (JsonElement w : lists(account)) {
                    JsonArray kept = new JsonArray();
                    for (JsonElement p : w.getAsJsonObject().getAsJsonArray("productIds")) {
                        if (!gone.contains(p.getAsString())) kept.add(p);
                    }
                    w.getAsJsonObject().add("productIds", kept);
                }
            }
            return true;
        });
        r.add("POST", "/v9/wanna-list/clear-products", req -> {
            JsonObject account = req.requireAccount();
            synchronized (account) {
                for (JsonElement w : lists(account)) w.getAsJsonObject().add("productIds", new JsonArray());
            }
            return true;
        });
        r.add("GET", "/v9/wanna-list/anon/{customerId}/{skip}/{limit}/all-products", req -> {
            List<String> ids = new ArrayList<>();
            for (JsonObject a : shop.accounts.values()) {
                if (!a.get("id").getAsString().equals(req.var("customerId"))) continue;
                for (JsonElement w : lists(a)) {
                    for (JsonElement p : w.getAsJsonObject().getAsJsonArray("productIds")) ids.add(p.getAsString());
                }
            }
            return HomeApi.page(shop, req, records(shop, ids));
        });
        r.add("GET", "/browseProductHistory/{skip}/{limit}/show", req -> {
            JsonObject s = ProductApi.session(shop, req);
            List<String> ids = new ArrayList<>();
            synchronized (s) {
                if (s.has("viewed")) for (JsonElement e : s.getAsJsonArray("viewed")) ids.add(e.getAsString());
            }
            return HomeApi.page(shop, req, records(shop, ids));
        });
    }

    /** Puts a product first on the account's first wish list (CartApi's move-to-wish-list too). */
    static boolean add(JsonObject account, String id) {
        synchronized (account) {
            JsonArray ids = lists(account).get(0).getAsJsonObject().getAsJsonArray("productIds");
            ids.remove(new JsonPrimitive(id));
            JsonArray moved = new JsonArray();
            moved.add(id);
            moved.addAll(ids);
            lists(account).get(0).getAsJsonObject().add("productIds", moved);
        }
        return true;
    }

    /** The account's wish lists, with an empty first one made when it has none. */
    private static JsonArray lists(JsonObject account) {
        if (!account.has("wannaLists")) account.add("wannaLists", new JsonArray());
        JsonArray lists = account.getAsJsonArray("wannaLists");
        if (lists.size() == 0) {
            JsonObject w = new JsonObject();
            w.addProperty("id", "w" + account.get("id").getAsString());
            w.addProperty("name", "My Wishlist");
            w.add("productIds", new JsonArray());
            lists.add(w);
        }
        return lists;
    }

    /** The data records of the ids still on sale, in the ids' order. */
    private static List<JsonObject> records(Shop shop, List<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : ids) out.addAll(HomeApi.products(shop, p -> p.get("id").getAsString().equals(id)));
        return out;
    }

    /** Records a product page view in the caller's browsing history (newest first); ProductApi's show2 calls it. */
    static JsonObject recordView(Shop shop, ShopServer.Req req, JsonObject d) {
        JsonObject s = ProductApi.session(shop, req);
        synchronized (s) {
            JsonArray viewed = new JsonArray();
            viewed.add(d.get("id"));
            if (s.has("viewed")) for (JsonElement e : s.getAsJsonArray("viewed")) if (!e.equals(d.get("id"))) viewed.add(e);
            s.add("viewed", viewed);
        }
        return d;
    }
}
