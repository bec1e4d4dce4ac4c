/*
 * Shop-server stand-in: the browsing calls of the tabs and product lists (menu list with a filter,
 * category and collection lists, new-arrival filter, sorters, currency, search, the Me tab's feed
 * and "you may like"). Lists reuse HomeApi's product, filter, sort and page helpers.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

final class BrowseApi {

    private BrowseApi() {
    }

    static void register(Routes r, final Shop shop) {
        r.add("POST", "/v9/product/anon/{skip}/{limit}/filter", req -> {
            JsonObject f = req.json == null ? new JsonObject() : req.json;
            String menuId = HomeApi.str(f, "menuId");
            List<JsonObject> list = HomeApi.products(shop, p -> menuId == null || HomeApi.has(p, "menus", menuId));
            return HomeApi.page(shop, req, HomeApi.sort(shop, HomeApi.filter(shop, list, f), HomeApi.str(f, "sorter")));
        });
        r.add("POST", "/v9/filter/anon/{menuId}/get-by-menu-id", req -> {
            String menuId = req.var("menuId");
            List<JsonObject> list = HomeApi.products(shop, p -> HomeApi.has(p, "menus", menuId));
            return HomeApi.filterOf(shop, req, list.isEmpty() ? HomeApi.products(shop, p -> true) : list, menuId);
        });

        r.add("GET", "/v9/filter/anon/{id}/get-by-category-id", req -> {
            JsonObject f = HomeApi.filterOf(shop, req, inCategory(shop, req.var("id"), null), null);
            f.addProperty("categoryId", req.var("id"));
            return f;
        });
        r.add("POST", "/v9/product/anon/{skip}/{limit}/w-filter", req -> {
            JsonObject f = req.json == null ? new JsonObject() : req.json;
            List<JsonObject> list = inCategory(shop, HomeApi.str(f, "categoryId"), req.param("parentSkus"));
            return HomeApi.page(shop, req, HomeApi.sort(shop, HomeApi.filter(shop, list, f), HomeApi.str(f, "sorter")));
        });

        r.add("GET", "/product/{skip}/{limit}/{collectionId}/c/show", req -> {
            String id = req.var("collectionId");
            return HomeApi.page(shop, req, HomeApi.products(shop, p -> HomeApi.has(p, "collections", id)));
        });
        r.add("POST", "product/{skip}/{limit}/{collectionId}/c/filter", req -> {
            String id = req.var("collectionId");
            Set<String> skus = skus(req.param("parentSkus"));
            List<JsonObject> list = HomeApi.products(shop, p -> HomeApi.has(p, "collections", id)
                    && (skus == null || skus.contains(p.get("sku").getAsString())));
            return HomeApi.page(shop, req, HomeApi.sort(shop, HomeApi.filter(shop, list, formFilter(req)), req.param("sort")));
        });

        r.add("GET", "/context/anon/get-sorters2", req -> shop.out(shop.list("sorters")));
        r.add("POST", "/context/anon/get-currency", req -> {
            JsonObject c = shop.currency(req);
            JsonObject out = new JsonObject();
            out.add("name", c.get("value"));
            out.add("unit", c.get("unit"));
            return out;
        });
        r.add("POST", "/context/anon/update-currency", req -> {
            String value = AccountApi.orEmpty(req.param("currency"));
            boolean known = false;
            for (JsonElement c : shop.obj("dictionaries").getAsJsonArray("currency")) {
                known |= c.getAsJsonObject().get("value").getAsString().equals(value);
            }
            if (!known) throw new ShopServer.Fail(400, "Unknown currency: " + value);
            shop.guest(req.suid).addProperty("currency", value);
            if (req.account != null) req.account.addProperty("currency", value);
            // No result: the app reads it from an untyped BaseResponse, where any value (a string, an object) fails the drawer's cast to BaseInfoResponse.
            return JsonNull.INSTANCE;
        });

        r.add("GET", "/v9/search/anon/get-hot-words", req -> shop.out(shop.list("hotWords")));
        r.add("POST", "/v9/search/anon/simple", req -> {
            String q = AccountApi.orEmpty(req.param("searchValue")).trim().toLowerCase(Locale.ROOT);
            JsonArray found = new JsonArray();
            Set<String> words = new HashSet<>();
            JsonArray wordList = new JsonArray();
            for (JsonObject p : q.isEmpty() ? new ArrayList<JsonObject>() : matches(shop, q)) {
                JsonObject item = new JsonObject();
                item.add("id", p.get("id"));
                item.add("name", p.get("name"));
                found.add(item);
                for (String w : p.get("name").getAsString().toLowerCase(Locale.ROOT).split("\\s+")) {
                    if (w.startsWith(q) && words.add(w)) wordList.add(w);
                }
            }
            JsonObject product = new JsonObject();
            product.addProperty("count", found.size());
            product.add("result", found);
            JsonObject w = new JsonObject();
            w.addProperty("count", wordList.size());
            w.add("result", wordList);
            JsonObject group = new JsonObject();
            group.add("product", product);
            group.add("words", w);
            JsonObject out = new JsonObject();
            out.add("groupResult", group);
            return out;
        });
        r.add("POST", "/v9/search/anon/{skip}/{limit}/products", req -> {
            String q = AccountApi.orEmpty(req.param("searchValue")).trim().toLowerCase(Locale.ROOT);
            return HomeApi.page(shop, req, q.isEmpty() ? new ArrayList<>() : matches(shop, q));
        });

        r.add("GET", "/v9/customer/anon/{userId}/feed-summary", req -> {
            JsonObject account = req.account != null && req.var("userId").equals(req.account.get("id").getAsString())
                    ? req.account : null;
            JsonObject feed = new JsonObject();
            feed.addProperty("customerId", req.var("userId"));
            feed.addProperty("loginCustomer", account != null);
            int wanna = 0;
            if (account != null && account.has("wannaLists")) {
                for (JsonElement w : account.getAsJsonArray("wannaLists")) wanna += w.getAsJsonObject().getAsJsonArray("productIds").size();
            }
            feed.addProperty("wannaListNum", wanna);
            int likes = 0;
            for (JsonElement s : shop.list("showings")) if (HomeApi.has(s.getAsJsonObject(), "likedBy", req.var("userId"))) likes++;
            feed.addProperty("likeNumOfShowing", likes);
            feed.addProperty("points", account != null && account.has("points") ? account.get("points").getAsInt() : 0);
            feed.addProperty("canUseCouponCount", account == null ? 0 : CartApi.bag(shop, req).get("canUseCouponCount").getAsInt());
            int[] byStatus = new int[11];
            if (account != null) {
                for (JsonElement o : OrderApi.orders(shop, account)) {
                    String s = o.getAsJsonObject().get("status").getAsString();
                    int n = "unpaid".equals(s) ? 0 : Integer.parseInt(s);
                    if (n >= 0 && n < byStatus.length) byStatus[n]++;
                }
            }
            feed.addProperty("awaitingDeliveryCount", byStatus[3]);
            feed.addProperty("orderShippedCount", byStatus[4]);
            feed.addProperty("orderAwaitingReviewCount", byStatus[5]);
            feed.addProperty("orderCancelCount", byStatus[7]);
            return feed;
        });
        r.add("GET", "/product/1/{skip}/{limit}/show", req -> {
            List<JsonObject> list = HomeApi.products(shop, p -> true);
            list.sort(Comparator.comparingDouble((JsonObject p) -> p.get("score").getAsDouble()).reversed());
            return HomeApi.page(shop, req, list);
        });
    }

    /** Products of a category or of any category below it, limited to the given parent skus (comma list) if any. */
    static List<JsonObject> inCategory(Shop shop, String id, String parentSkus) {
        Set<String> ids = new HashSet<>();
        collect(shop.list("categories"), id, false, ids);
        Set<String> skus = skus(parentSkus);
        return HomeApi.products(shop, p -> {
            boolean in = id == null || id.isEmpty();
            for (JsonElement c : p.getAsJsonArray("categories")) in |= ids.contains(c.getAsString());
            return in && (skus == null || skus.contains(p.get("sku").getAsString()));
        });
    }

    private static void collect(JsonArray tree, String id, boolean below, Set<String> into) {
        for (JsonElement e : tree) {
            JsonObject c = e.getAsJsonObject();
            boolean in = below || c.get("id").getAsString().equals(id);
            if (in) into.add(c.get("id").getAsString());
            if (c.has("children")) collect(c.getAsJsonArray("children"), id, in, into);
        }
    }

    private static Set<String> skus(String list) {
        return list == null || list.trim().isEmpty() ? null : new HashSet<>(Arrays.asList(list.split(",")));
    }

    /** A FilterEntity from the form fields colors, sizes, tags (comma lists), startPrice, endPrice, currency. */
    static JsonObject formFilter(ShopServer.Req req) {
        JsonObject f = new JsonObject();
        JsonArray items = new JsonArray();
        for (String[] k : new String[][]{{"colors", "color"}, {"sizes", "size"}, {"tags", "tags"}}) {
            String v = req.param(k[0]);
            if (v == null || v.isEmpty()) continue;
            JsonObject item = new JsonObject();
            item.addProperty("fieldName", k[1]);
            JsonArray sel = new JsonArray();
            for (String s : v.split(",")) {
                JsonObject o = new JsonObject();
                o.addProperty("value", s);
                sel.add(o);
            }
            item.add("selections", sel);
            items.add(item);
        }
        f.add("filterItems", items);
        for (String k : new String[]{"startPrice", "endPrice", "currency"}) {
            if (req.param(k) != null) f.addProperty(k, req.param(k));
        }
        return f;
    }

    /** Products whose name, sku or tags contain the lower-case query. */
    private static List<JsonObject> matches(Shop shop, String q) {
        return HomeApi.products(shop, p -> p.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)
                || p.get("sku").getAsString().toLowerCase(Locale.ROOT).contains(q)
                || p.get("tags").toString().toLowerCase(Locale.ROOT).contains(q));
    }
}
