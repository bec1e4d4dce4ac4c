/*
 * Shop-server stand-in: the promotion lists — exclusive products of a category, the flash-deal
 * zones (data "flashDeals", timed from now) and their products, and the outfits (data "outfits")
 * with likes kept per signed-in account.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

final class PromoApi {

    private PromoApi() {
    }

    static void register(Routes r, final Shop shop) {
        r.add("POST", "/v9/product/anon/{skip}/{limit}/get-exclusive", req -> {
            JsonObject f = req.json == null ? new JsonObject() : req.json;
            List<JsonObject> list = BrowseApi.inCategory(shop, req.param("categoryId"), null);
            return HomeApi.page(shop, req, HomeApi.sort(shop, HomeApi.filter(shop, list, f), HomeApi.str(f, "sorter")));
        });

        r.add("GET", "/v9/collection/anon/get-crazy-price-zone", req -> {
            JsonObject deals = shop.obj("flashDeals");
            long now = System.currentTimeMillis();
            JsonObject zone = new JsonObject();
            for (String k : new String[]{"title", "description", "imageUrl", "imageUrl2"}) {
                if (deals.has(k)) zone.add(k, shop.out(deals.get(k)));
            }
            long end = now;
            JsonArray tabs = new JsonArray();
            for (JsonElement e : zones(shop)) {
                JsonObject z = e.getAsJsonObject();
                JsonObject t = new JsonObject();
                t.add("collectionId", z.get("collectionId"));
                t.add("name", z.get("name"));
                t.add("offValue", z.get("offValue"));
                for (String k : new String[]{"image", "image2", "icon", "pcImage"}) {
                    if (z.has(k)) t.add(k, shop.out(z.get(k)));
                }
                long zoneEnd = now + Math.round(z.get("hours").getAsDouble() * 3600_000L);
                t.addProperty("startDate", now - 3600_000L);
                t.addProperty("endDate", zoneEnd);
                t.addProperty("createDate", now - 3600_000L);
                t.addProperty("serverTime", now);
                end = Math.max(end, zoneEnd);
                tabs.add(t);
            }
            zone.addProperty("startTime", now - 3600_000L);
            zone.addProperty("endTime", end);
            zone.add("flashDealsTab", tabs);
            return zone;
        });
        r.add("GET", "/v9/collection/anon/{skip}/{limit}/get-flash-deals-products2", req -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement z : zones(shop)) for (JsonElement p : z.getAsJsonObject().getAsJsonArray("products")) ids.add(p.getAsString());
            return zoneProducts(shop, req, ids);
        });
        r.add("GET", "/v9/collection/anon/{id}/{skip}/{limit}/get-flash-deals-products", req -> {
            Set<String> ids = new LinkedHashSet<>();
            for (JsonElement z : zones(shop)) {
                if (!z.getAsJsonObject().get("collectionId").getAsString().equals(req.var("id"))) continue;
                for (JsonElement p : z.getAsJsonObject().getAsJsonArray("products")) ids.add(p.getAsString());
            }
            return zoneProducts(shop, req, ids);
        });

        r.add("GET", "/v9/collection/anon/{skip}/{limit}/get-match-clothes", req -> {
            JsonArray all = shop.list("outfits");
            int skip = Math.max(0, req.intVar("skip"));
            int limit = Math.max(0, req.intVar("limit"));
            JsonArray out = new JsonArray();
            for (int i = skip; i < all.size() && i < skip + limit; i++) out.add(outfit(shop, req, all.get(i).getAsJsonObject()));
            return out;
        });
        r.add("POST", "/v9//collection/like", req -> like(shop, req, true));
        r.add("POST", "/v9//collection/unlike", req -> like(shop, req, false));
    }

    private static JsonArray zones(Shop shop) {
        JsonElement z = shop.obj("flashDeals").get("zones");
        return z != null && z.isJsonArray() ? z.getAsJsonArray() : new JsonArray();
    }

    /** The skip/limit page of the given products as ZoneProductEntity objects. */
    private static JsonArray zoneProducts(Shop shop, ShopServer.Req req, Set<String> ids) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) list.addAll(HomeApi.products(shop, p -> p.get("id").getAsString().equals(id)));
        JsonArray out = new JsonArray();
        for (JsonElement p : HomeApi.page(shop, req, list)) {
            JsonObject z = new JsonObject();
            z.add("product", p);
            out.add(z);
        }
        return out;
    }

    /** OutfitsProductModle.ResultBean: the look, its products, and its likes from the data plus the accounts'. */
    private static JsonObject outfit(Shop shop, ShopServer.Req req, JsonObject o) {
        String id = o.get("id").getAsString();
        int likes = o.get("likeNum").getAsInt();
        for (JsonObject a : shop.accounts.values()) if (HomeApi.has(a, "likedOutfits", id)) likes++;
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.add("name", o.get("name"));
        c.add("pcImage", shop.out(o.get("image")));
        c.add("pcImages", shop.out(o.get("images")));
        c.addProperty("likeNum", likes);
        c.add("instagramLikeNum", o.get("instagramLikeNum"));
        c.addProperty("selectNumber", "1");
        JsonArray products = new JsonArray();
        for (JsonElement p : o.getAsJsonArray("products")) {
            for (JsonObject d : HomeApi.products(shop, x -> x.get("id").getAsString().equals(p.getAsString()))) {
                products.add(HomeApi.product(shop, req, d));
            }
        }
        JsonObject bean = new JsonObject();
        bean.add("collection", c);
        bean.add("products", products);
        bean.addProperty("isLiked", req.account != null && HomeApi.has(req.account, "likedOutfits", id));
        return bean;
    }

    private static Object like(Shop shop, ShopServer.Req req, boolean like) {
        JsonObject account = req.requireAccount();
        String id = AccountApi.orEmpty(req.param("collectionId"));
        boolean known = false;
        for (JsonElement o : shop.list("outfits")) known |= o.getAsJsonObject().get("id").getAsString().equals(id);
        if (!known) throw new ShopServer.Fail(404, "No such outfit: " + id);
        synchronized (account) {
            JsonArray liked = account.has("likedOutfits") ? account.getAsJsonArray("likedOutfits") : new JsonArray();
            JsonArray next = new JsonArray();
            for (JsonElement e : liked) if (!e.getAsString().equals(id)) next.add(e);
            if (like) next.add(id);
            account.add("likedOutfits", next);
        }
        return like;
    }
}
