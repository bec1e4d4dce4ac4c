/*
 * Shop-server stand-in: the product page's calls (product detail, its reviews and related products,
 * first-order check, share and back-in-stock notices) and adding variants to the bag. The bag lives
 * on the caller's session (the account when signed in, else the guest session) under "bag": a
 * JsonArray of lines {variantId, quantity}.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ProductApi {

    private ProductApi() {
    }

    static void register(Routes r, final Shop shop) {
        r.add("GET", "/v9/product/anon/{productId}/show2", req -> detail(shop, req, WishApi.recordView(shop, req, record(shop, req.var("productId")))));
        r.add("GET", "/v9/product/anon/{productId}/get-product-comment", req -> {
            String id = record(shop, req.var("productId")).get("id").getAsString();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : shop.list("reviews")) {
                if (id.equals(e.getAsJsonObject().get("productId").getAsString())) all.add(e.getAsJsonObject());
            }
            JsonObject summary = new JsonObject();
            summary.addProperty("id", id);
            summary.addProperty("productId", id);
            int[] scores = new int[6];
            for (JsonObject c : all) scores[c.get("score").getAsInt()]++;
            for (int s = 1; s <= 5; s++) summary.addProperty("score" + s, scores[s]);
            JsonArray comments = new JsonArray();
            for (int i = 0; i < all.size() && i < 6; i++) comments.add(shop.out(all.get(i)));
            JsonObject o = new JsonObject();
            o.add("commentSummary", summary);
            o.add("comments", comments);
            return o;
        });
        r.add("GET", "/comment/{productId}/{skip}/{limit}/show", req -> {
            String id = req.var("productId");
            JsonArray out = new JsonArray();
            int skip = Math.max(0, req.intVar("skip"));
            int n = 0;
            for (JsonElement e : shop.list("reviews")) {
                if (!id.equals(e.getAsJsonObject().get("productId").getAsString())) continue;
                if (n++ >= skip && out.size() < req.intVar("limit")) out.add(shop.out(e));
            }
            return out;
        });
        r.add("GET", "product/{skip}/{limit}/{productId}/scp/show", req -> {
            JsonObject d = record(shop, req.var("productId"));
            String category = d.getAsJsonArray("categories").get(0).getAsString();
            String menu = d.getAsJsonArray("menus").get(0).getAsString();
            return HomeApi.page(shop, req, HomeApi.products(shop, p -> p != d
                    && (HomeApi.has(p, "categories", category) || HomeApi.has(p, "menus", menu))));
        });
        r.add("GET", "/v9/order/anon/is-first-order", req -> {
            JsonObject s = session(shop, req);
            return !s.has("orders") || s.getAsJsonArray("orders").size() == 0;
        });
        r.add("POST", "/product/share/success", req -> {
            record(shop, req.param("productId"));
            return "Thanks for sharing!";
        });
        r.add("POST", "/notify-product-back/add", req -> {
            variant(shop, req, req.param("variantId"));
            String email = req.param("email");
            if (email == null || !email.contains("@")) throw new ShopServer.Fail(400, "Please enter a valid email.");
            JsonObject s = session(shop, req);
            synchronized (s) {
                if (!s.has("backInStock")) s.add("backInStock", new JsonArray());
                JsonObject n = new JsonObject();
                n.addProperty("variantId", req.param("variantId"));
                n.addProperty("email", email);
                s.getAsJsonArray("backInStock").add(n);
            }
            return true;
        });
        r.add("POST", "/v9/shopping-cart/add-product", req -> {
            addToBag(shop, req, req.param("variantId"), (int) HomeApi.num(req.param("quantity"), 1));
            return true;
        });
        r.add("POST", "/v9/shopping-cart/add-products", req -> {
            if (req.jsonBody == null || !req.jsonBody.isJsonArray()) throw new ShopServer.Fail(400, "Nothing to add.");
            for (JsonElement e : req.jsonBody.getAsJsonArray()) {
                JsonObject line = e.getAsJsonObject();
                int quantity = line.has("quantity") ? line.get("quantity").getAsInt() : 1;
                // The outfit screens send 0 for one of each.
                addToBag(shop, req, line.get("variantId").getAsString(), quantity == 0 ? 1 : quantity);
            }
            return true;
        });
    }

    /** The data record of a product id, or a business error. */
    static JsonObject record(Shop shop, String productId) {
        for (JsonObject p : HomeApi.products(shop, p -> p.get("id").getAsString().equals(productId))) return p;
        throw new ShopServer.Fail(404, "This product is no longer available.");
    }

    /** ProductDetailEntity: one product per colour, each holding that colour's size variants. */
    static JsonObject detail(Shop shop, ShopServer.Req req, JsonObject d) {
        JsonObject all = HomeApi.product(shop, req, d);
        JsonArray products = new JsonArray();
        JsonArray images = d.getAsJsonArray("images");
        for (int c = 0; c < d.getAsJsonArray("colors").size(); c++) {
            JsonObject p = all.deepCopy();
            JsonArray variants = new JsonArray();
            for (JsonElement v : all.getAsJsonArray("variants")) {
                if (!v.getAsJsonObject().get("color").equals(d.getAsJsonArray("colors").get(c))) continue;
                JsonObject delivery = new JsonObject();
                delivery.addProperty("enabled", false);
                delivery.add("inventory", v.getAsJsonObject().get("inventory"));
                v.getAsJsonObject().add("domesticDelivery", delivery);
                variants.add(v);
            }
            p.add("variants", variants);
            p.add("pcMainImage", images.get(c % images.size()));
            products.add(p);
        }
        JsonObject o = new JsonObject();
        o.add("product", products.get(0));
        o.add("products", products);
        o.add("selectedProductId", all.get("id"));
        o.add("groupId", all.get("id"));
        return o;
    }

    /** The variant (with its inventory) of a variant id such as "p101-4", or a business error. */
    static JsonObject variant(Shop shop, ShopServer.Req req, String variantId) {
        int dash = variantId == null ? -1 : variantId.lastIndexOf('-');
        if (dash > 0) {
            for (JsonObject p : HomeApi.products(shop, p -> p.get("id").getAsString().equals(variantId.substring(0, dash)))) {
                for (JsonElement v : HomeApi.product(shop, req, p).getAsJsonArray("variants")) {
                    if (v.getAsJsonObject().get("id").getAsString().equals(variantId)) return v.getAsJsonObject();
                }
            }
        }
        throw new ShopServer.Fail(400, "This item is no longer available.");
    }

    /** The caller's session: the signed-in account, else the guest session. */
    static JsonObject session(Shop shop, ShopServer.Req req) {
        return req.account != null ? req.account : shop.guest(req.suid);
    }

    /** Adds to the bag line of the variant (or a new line), within the variant's stock. */
    static void addToBag(Shop shop, ShopServer.Req req, String variantId, int quantity) {
        if (quantity < 1) throw new ShopServer.Fail(400, "Qty. is invalid.");
        int stock = variant(shop, req, variantId).get("inventory").getAsInt();
        JsonObject s = session(shop, req);
        synchronized (s) {
            JsonArray bag = CartApi.lines(shop, req);
            JsonObject line = null;
            for (JsonElement e : bag) {
                if (e.getAsJsonObject().get("variantId").getAsString().equals(variantId)) line = e.getAsJsonObject();
            }
            int had = line == null ? 0 : line.get("quantity").getAsInt();
            if (had + quantity > stock) {
                throw new ShopServer.Fail(400, stock == 0 ? "This item is sold out." : "Only " + stock + " left in stock.");
            }
            if (line == null) {
                line = new JsonObject();
                line.addProperty("variantId", variantId);
                bag.add(line);
            }
            line.addProperty("quantity", had + quantity);
        }
    }
}
