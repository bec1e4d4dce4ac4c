/*
 * Shop-server stand-in: the calls MainActivity, HomeFragment and ProductListFragment make on start
 * (menus, filters, dictionaries, banners, collections, product lists, categories, home layout,
 * base info, promotions). Products are built from the data file's short product records.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class HomeApi {

    private HomeApi() {
    }

    static void register(Routes r, final Shop shop) {
        r.add("GET", "/v9/product-menu/anon/get", req -> shop.out(shop.list("menus")));
        r.add("GET", "menu/anon/show", req -> shop.out(shop.list("categories")));
        r.add("GET", "/v9/collection/anon/theme", req -> shop.out(shop.list("banners")));
        r.add("GET", "/v9/index-promotion/anon/get", req -> shop.out(shop.list("promotions")));
        r.add("GET", "/v9/oversea-filter/anon/get", req -> shop.out(shop.obj("oversea")));
        r.add("GET", "/dictionary/anon/get", req -> {
            JsonElement d = shop.obj("dictionaries").get(AccountApi.orEmpty(req.param("typeCode")));
            return d == null ? new JsonArray() : shop.out(d);
        });
        r.add("GET", "/v9/message/anon/app-message/{code}", req -> {
            JsonElement m = shop.obj("appMessages").get(req.var("code"));
            if (m == null) throw new ShopServer.Fail(404, "No message " + req.var("code"));
            return shop.out(m);
        });
        r.add("GET", "/v9/message/anon/index-tips", req -> shop.out(shop.list("indexTips")));
        r.add("GET", "/v9/customer/get-base-info", req -> {
            JsonObject account = req.requireAccount();
            JsonObject info = new JsonObject();
            info.addProperty("noReadNotificationCount", count(account, "notifications", "read"));
            info.addProperty("shoppingCartItemCount", count(account, "bag", null));
            return info;
        });

        r.add("GET", "/v9/collection/anon/get", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : shop.list("collections")) {
                JsonObject c = shop.out(e).getAsJsonObject();
                String id = c.get("id").getAsString();
                JsonArray images = new JsonArray();
                int n = 0;
                for (JsonObject p : products(shop, p -> has(p, "collections", id))) {
                    if (n++ < 3) images.add(p.getAsJsonArray("images").get(0));
                }
                c.addProperty("productQuantity", n);
                c.add("mainImages", images);
                c.add("pcImages", images);
                out.add(c);
            }
            return out;
        });

        r.add("GET", "/v9/filter/anon/{menuId}/get-by-menu-id", req -> {
            String menuId = req.var("menuId");
            List<JsonObject> list = products(shop, p -> has(p, "menus", menuId));
            return filterOf(shop, req, list.isEmpty() ? products(shop, p -> true) : list, menuId);
        });

        r.add("POST", "/v9/product/anon/{skip}/{limit}/{groupNo}/{menuId}/list-by-menu", req -> {
            String menuId = req.var("menuId");
            return page(shop, req, products(shop, p -> has(p, "menus", menuId)));
        });
        r.add("GET", "/v9/product/anon/{skip}/{limit}/get-presell-products", req -> page(shop, req,
                products(shop, p -> p.has("presell"))));
        r.add("POST", "/v9/collection/anon/{skip}/{limit}/get-new-product-selling", req -> {
            List<JsonObject> list = products(shop, p -> true);
            Collections.reverse(list);
            JsonObject f = req.json == null ? new JsonObject() : req.json;
            return page(shop, req, sort(shop, filter(shop, list, f), str(f, "sorter")));
        });
        r.add("POST", "/v9/collection/anon/{skip}/{limit}/filter-trending-selling", req -> {
            List<JsonObject> list = products(shop, p -> true);
            list.sort(Comparator.comparingInt((JsonObject p) -> p.get("sold").getAsInt()).reversed());
            JsonObject f = BrowseApi.formFilter(req);
            return page(shop, req, sort(shop, filter(shop, list, f), req.param("sort")));
        });
    }

    /** Data product records (in data order) that pass the test. */
    static List<JsonObject> products(Shop shop, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : shop.list("products")) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        return out;
    }

    /** The skip/limit page of the list as ProductEntity objects. */
    static JsonArray page(Shop shop, ShopServer.Req req, List<JsonObject> list) {
        int skip = Math.max(0, req.intVar("skip"));
        int limit = Math.max(0, req.intVar("limit"));
        JsonArray out = new JsonArray();
        for (int i = skip; i < list.size() && i < skip + limit; i++) out.add(product(shop, req, list.get(i)));
        return out;
    }

    /** A data record's status: 1 (on sale) unless the record gives another (off the shelf). */
    static int status(JsonObject d) {
        return d.has("status") ? d.get("status").getAsInt() : 1;
    }

    /** ProductEntity from a data record: prices in the caller's currency, one variant per colour and size. */
    static JsonObject product(Shop shop, ShopServer.Req req, JsonObject d) {
        String id = d.get("id").getAsString();
        double price = d.get("price").getAsDouble();
        double msrp = d.has("msrp") ? d.get("msrp").getAsDouble() : price;
        JsonArray images = d.getAsJsonArray("images");
        JsonObject size = shop.obj("imageSize");
        JsonObject p = new JsonObject();
        p.addProperty("id", id);
        p.add("name", d.get("name"));
        p.add("sku", d.get("sku"));
        p.add("parentSku", d.get("sku"));
        if (d.has("description")) p.add("description", d.get("description"));
        p.addProperty("status", status(d));
        p.add("price", shop.price(price, req));
        p.add("msrp", shop.price(msrp, req));
        p.add("shippingPrice", shop.price(d.has("shipping") ? d.get("shipping").getAsDouble() : 0, req));
        p.add("pcMainImage", images.get(0));
        p.add("pcMainImage2", images.get(images.size() > 1 ? 1 : 0));
        p.add("pcExtraImageUrls", images);
        for (String k : new String[]{"pcMainImageWidth", "mainImageWidth"}) p.add(k, size.get("width"));
        for (String k : new String[]{"pcMainImageHeight", "mainImageHeight"}) p.add(k, size.get("height"));
        p.add("reviews", d.get("reviews"));
        p.add("reviewAverageScore", d.get("score"));
        p.addProperty("serverTime", System.currentTimeMillis());
        boolean liked = false;
        if (req.account != null && req.account.has("wannaLists")) {
            for (JsonElement w : req.account.getAsJsonArray("wannaLists")) liked |= has(w.getAsJsonObject(), "productIds", id);
        }
        p.addProperty("like", liked);
        p.addProperty("isLike", liked);
        String off = msrp > price ? Math.round(100 * (msrp - price) / msrp) + "%" : "";
        JsonArray colors = d.getAsJsonArray("colors");
        JsonArray sizes = d.getAsJsonArray("sizes");
        JsonArray stock = d.getAsJsonArray("stock");
        JsonArray variants = new JsonArray();
        for (int c = 0; c < colors.size(); c++) {
            for (int s = 0; s < sizes.size(); s++) {
                int n = c * sizes.size() + s;
                JsonObject v = new JsonObject();
                v.addProperty("id", id + "-" + (n + 1));
                v.addProperty("unifiedId", id + "-" + (n + 1));
                v.add("color", colors.get(c));
                v.add("size", sizes.get(s));
                v.add("image", images.get(c % images.size()));
                v.add("price", shop.price(price, req));
                v.addProperty("inventory", stock.get(n % stock.size()).getAsInt());
                v.addProperty("discount", off.isEmpty() ? "" : "-" + off);
                v.addProperty("discount2", off.isEmpty() ? "" : off + " OFF");
                variants.add(v);
            }
        }
        p.add("variants", variants);
        if (d.has("sizeChart")) {
            // The chart's page, and its rows: each of the product's sizes in every supported country (row order as supportCountries).
            JsonObject chart = shop.obj("sizeCharts").getAsJsonObject(d.get("sizeChart").getAsString());
            JsonArray countries = chart.getAsJsonArray("supportCountries");
            JsonArray rows = new JsonArray();
            for (JsonElement r : chart.getAsJsonArray("sizes")) {
                JsonArray row = new JsonArray();
                for (int i = 0; i < countries.size(); i++) {
                    JsonObject countrySize = new JsonObject();
                    countrySize.add("size", r.getAsJsonArray().get(i));
                    countrySize.add("country", countries.get(i));
                    row.add(countrySize);
                }
                rows.add(row);
            }
            JsonObject sizeChart = new JsonObject();
            sizeChart.add("id", d.get("sizeChart"));
            sizeChart.add("defaultCountry", chart.get("defaultCountry"));
            sizeChart.add("supportCountries", countries);
            sizeChart.add("countryAndSizesList", rows);
            p.add("sizeChart", chart.get("url"));
            p.add("sizeChart2", sizeChart);
        }
        if (d.has("presell")) {
            JsonObject pre = d.getAsJsonObject("presell");
            JsonObject promo = new JsonObject();
            promo.addProperty("type", 4);
            promo.addProperty("enabled", true);
            promo.add("orderNum", d.get("sold"));
            promo.addProperty("serverTime", System.currentTimeMillis());
            promo.add("endTime", pre.get("endTime"));
            JsonArray phases = new JsonArray();
            JsonObject reached = reachedPhase(d);
            for (JsonElement e : pre.getAsJsonArray("phases")) {
                JsonObject ph = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.add("startOrderNum", ph.get("from"));
                o.add("endOrderNum", ph.get("to"));
                o.add("price", shop.price(ph.get("price").getAsDouble(), req));
                phases.add(o);
                if (ph == reached) promo.add("promotionPrice", o.get("price"));
            }
            promo.add("presellPhases", phases);
            p.add("promotion", promo);
        }
        return p;
    }

    /** FilterEntity offering the colours, sizes and tags of the products, and their price range. */
    static JsonObject filterOf(Shop shop, ShopServer.Req req, List<JsonObject> list, String menuId) {
        JsonObject f = new JsonObject();
        JsonArray items = new JsonArray();
        double max = 0;
        for (JsonObject p : list) max = Math.max(max, p.get("price").getAsDouble());
        for (String[] k : new String[][]{{"color", "colors"}, {"size", "sizes"}, {"tags", "tags"}}) {
            Set<String> values = new LinkedHashSet<>();
            for (JsonObject p : list) {
                if (p.has(k[1])) for (JsonElement v : p.getAsJsonArray(k[1])) values.add(v.getAsString());
            }
            JsonObject item = new JsonObject();
            item.addProperty("fieldName", k[0]);
            // The product key less its "s": the list screens send a group's choices under its title plus "s".
            item.addProperty("title", k[1].substring(0, k[1].length() - 1));
            item.addProperty("isDisplay", true);
            item.addProperty("isMultiSelect", true);
            JsonArray sel = new JsonArray();
            for (String v : values) {
                JsonObject o = new JsonObject();
                o.addProperty("value", v);
                o.addProperty("label", v);
                sel.add(o);
            }
            item.add("selections", sel);
            item.add("selectionEntity", new JsonArray());
            item.add("sortBy", new JsonArray());
            items.add(item);
        }
        f.add("filterItems", items);
        f.addProperty("menuId", menuId);
        JsonObject maxPrice = shop.price(max, req);
        // FilterEntity.getMaxPrice reads the amount as a whole number: round it up.
        maxPrice.addProperty("amount", String.valueOf((int) Math.ceil(maxPrice.get("amount").getAsDouble())));
        f.add("currency", maxPrice.get("currency"));
        f.addProperty("startPrice", "0");
        f.add("endPrice", maxPrice.get("amount"));
        f.add("maxPrice", maxPrice);
        return f;
    }

    /** The products matching a FilterEntity: selected colours, sizes, tags and price range (in its currency). */
    static List<JsonObject> filter(Shop shop, List<JsonObject> list, JsonObject f) {
        double rate = 1;
        for (JsonElement c : shop.obj("dictionaries").getAsJsonArray("currency")) {
            if (c.getAsJsonObject().get("value").getAsString().equals(str(f, "currency"))) rate = c.getAsJsonObject().get("rate").getAsDouble();
        }
        double from = num(str(f, "startPrice"), 0) / rate;
        double to = num(str(f, "endPrice"), Double.MAX_VALUE) / rate;
        if (to <= 0) to = Double.MAX_VALUE; // an end price of 0 sets no upper bound
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : list) {
            double price = p.get("price").getAsDouble();
            boolean ok = price >= from - 0.005 && price <= to + 0.005;
            if (ok && f.has("filterItems") && f.get("filterItems").isJsonArray()) {
                for (JsonElement e : f.getAsJsonArray("filterItems")) {
                    JsonObject item = e.getAsJsonObject();
                    String field = str(item, "fieldName");
                    String key = "color".equals(field) ? "colors" : "size".equals(field) ? "sizes" : field;
                    if (!item.has("selections") || item.getAsJsonArray("selections").size() == 0) continue;
                    boolean any = false;
                    for (JsonElement s : item.getAsJsonArray("selections")) any |= has(p, key, str(s.getAsJsonObject(), "value"));
                    ok &= any;
                }
            }
            if (ok) out.add(p);
        }
        return out;
    }

    /** Orders by a sorter such as "sort_real_price asc" or "pc_best_seller_001 desc", or its row in the data's sorters; others keep the order. */
    static List<JsonObject> sort(Shop shop, List<JsonObject> list, String sorter) {
        if (sorter == null || sorter.isEmpty()) return list;
        // Form lists send the row of their sort popup: the n-th of the data's sorters.
        JsonArray sorters = shop.list("sorters");
        if (sorter.matches("\\d+") && Integer.parseInt(sorter) < sorters.size()) {
            sorter = sorters.get(Integer.parseInt(sorter)).getAsJsonObject().get("value").getAsString();
        }
        Comparator<JsonObject> by = null;
        if (sorter.startsWith("sort_real_price")) by = Comparator.comparingDouble(HomeApi::shownPrice);
        if (sorter.contains("best_seller")) by = Comparator.comparingInt(p -> p.get("sold").getAsInt());
        if (sorter.startsWith("pc_new_arrival")) {
            List<JsonObject> all = products(shop, p -> true);
            by = Comparator.comparingInt(all::indexOf);
        }
        if (by == null) return list;
        list.sort(sorter.endsWith(" desc") ? by.reversed() : by);
        return list;
    }

    /** The last pre-sale phase the sold count has reached, or null. */
    private static JsonObject reachedPhase(JsonObject d) {
        if (!d.has("presell")) return null;
        JsonObject reached = null;
        for (JsonElement e : d.getAsJsonObject("presell").getAsJsonArray("phases")) {
            if (d.get("sold").getAsInt() >= e.getAsJsonObject().get("from").getAsInt()) reached = e.getAsJsonObject();
        }
        return reached;
    }

    /** The price the lists show: the pre-sale phase the sold count has reached, else the price. */
    static double shownPrice(JsonObject d) {
        JsonObject phase = reachedPhase(d);
        return (phase != null ? phase : d).get("price").getAsDouble();
    }

    static boolean has(JsonObject o, String arrayName, String value) {
        if (!o.has(arrayName) || !o.get(arrayName).isJsonArray()) return false;
        for (JsonElement e : o.getAsJsonArray(arrayName)) if (e.getAsString().equals(value)) return true;
        return false;
    }

    /** Number of entries of an account's list; with flagToSkip, those without that flag set. */
    static int count(JsonObject account, String listName, String flagToSkip) {
        if (!account.has(listName)) return 0;
        int n = 0;
        for (JsonElement e : account.getAsJsonArray(listName)) {
            JsonObject o = e.getAsJsonObject();
            if (flagToSkip != null && o.has(flagToSkip) && o.get(flagToSkip).getAsBoolean()) continue;
            n += flagToSkip == null && o.has("quantity") ? o.get("quantity").getAsInt() : 1;
        }
        return n;
    }

    static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static double num(String s, double dflt) {
        try {
            return s == null || s.isEmpty() ? dflt : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return dflt;
        }
    }
}
