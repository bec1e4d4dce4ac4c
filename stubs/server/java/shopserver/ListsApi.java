/*
 * Shop-server stand-in: the list screens reached from the shop page — editor's picks (collections
 * with their first product images, paged). Early-bird and pick-detail products are served by
 * HomeApi and BrowseApi.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ListsApi {

    private ListsApi() {
    }

    static void register(Routes r, final Shop shop) {
        r.add("GET", "/v9/collection/anon/{skip}/{limit}/get", req -> {
            JsonArray all = shop.list("collections");
            int skip = Math.max(0, req.intVar("skip"));
            int limit = Math.max(0, req.intVar("limit"));
            JsonArray out = new JsonArray();
            for (int i = skip; i < all.size() && i < skip + limit; i++) out.add(pick(shop, all.get(i)));
            return out;
        });
    }

    /** PickColletionEntity: the collection with its product count and up to five product images ("/name": UrlMapper.getImageUrl joins the base and the name). */
    private static JsonObject pick(Shop shop, JsonElement e) {
        JsonObject c = shop.out(e).getAsJsonObject();
        String id = c.get("id").getAsString();
        JsonArray images = new JsonArray();
        int n = 0;
        for (JsonObject p : HomeApi.products(shop, p -> HomeApi.has(p, "collections", id))) {
            if (n++ < 5) images.add("/" + p.getAsJsonArray("images").get(0).getAsString());
        }
        c.addProperty("productQuantity", n);
        c.add("mainImages", images);
        c.add("pcImages", images);
        return c;
    }
}
