/*
 * Shop-server stand-in: customers' showings (photos of bought products with a text). The vote
 * periods are months (yyyyMMdd, UTC): the current one, then each earlier month with a showing,
 * newest first. Data "showings" holds {id, customerId, customerName, status, createDate, views,
 * comments (the text), productIds, personalImages (picture names under image/showing/), likeNum,
 * likedBy[customer ids], replies[ShowingComment]}. Likes, replies and new showings (their photo
 * kept as a personal image) change that list in memory. A customer may show the products of
 * their paid, not canceled orders. Also the older shop tab's trending list. The data's showings
 * are dated from the time it loads (see dateFromNow).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.YearMonth;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

final class ShowingApi {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(1);

    private ShowingApi() {
    }

    static void register(Routes r, final Shop shop) {
        dateFromNow(shop);
        r.add("GET", "/v9/showing/anon/range-selections", req -> {
            YearMonth now = YearMonth.now(ZoneOffset.UTC);
            TreeSet<YearMonth> months = new TreeSet<>(Comparator.reverseOrder());
            months.add(now);
            for (JsonElement e : shop.list("showings")) {
                months.add(YearMonth.from(Instant.ofEpochMilli(e.getAsJsonObject().get("createDate").getAsLong()).atZone(ZoneOffset.UTC)));
            }
            JsonArray out = new JsonArray();
            for (YearMonth m : months) {
                JsonObject range = new JsonObject();
                range.addProperty("startDate", m.atDay(1).format(DateTimeFormatter.BASIC_ISO_DATE));
                range.addProperty("endDate", m.atEndOfMonth().format(DateTimeFormatter.BASIC_ISO_DATE));
                range.addProperty("generated", m.isBefore(now));
                out.add(range);
            }
            return out;
        });
        r.add("GET", "/v9/showing/anon/{startDate}/{endDate}/{skip}/{limit}/vote", req -> {
            long from = day(req.var("startDate"));
            long to = day(req.var("endDate")) + 24L * 3600 * 1000;
            return page(shop, req, s -> s.get("createDate").getAsLong() >= from && s.get("createDate").getAsLong() < to);
        });
        r.add("GET", "showing/{customerId}/1/{skip}/{limit}/me", req ->
                page(shop, req, s -> s.get("customerId").getAsString().equals(req.var("customerId"))));
        r.add("GET", "/v9/showing/anon/{customerId}/{skip}/{limit}/like-list", req ->
                page(shop, req, s -> HomeApi.has(s, "likedBy", req.var("customerId"))));
        r.add("GET", "showing/{showingId}/detail", req -> {
            JsonObject s = find(shop, req.var("showingId"));
            JsonObject d = new JsonObject();
            synchronized (s) {
                d.add("showing", showing(shop, s));
                d.addProperty("commentNum", s.getAsJsonArray("replies").size());
                d.addProperty("like", liked(req, s));
                d.addProperty("followed", false);
                JsonArray products = new JsonArray();
                for (JsonElement id : s.getAsJsonArray("productIds")) {
                    products.add(HomeApi.product(shop, req, ProductApi.record(shop, id.getAsString())));
                }
                d.add("products", products);
            }
            return d;
        });
        r.add("GET", "showing/{showingId}/{skip}/{limit}/comments", req -> {
            JsonObject s = find(shop, req.var("showingId"));
            JsonArray out = new JsonArray();
            synchronized (s) {
                JsonArray all = s.getAsJsonArray("replies");
                int skip = Math.max(0, req.intVar("skip"));
                for (int i = skip; i < all.size() && i < skip + Math.max(0, req.intVar("limit")); i++) out.add(all.get(i));
            }
            return out;
        });
        r.add("GET", "/v9/showing/{showingId}/like", req -> like(req, find(shop, req.var("showingId")), true));
        r.add("GET", "/v9/showing/{showingId}/unlike", req -> like(req, find(shop, req.var("showingId")), false));
        r.add("POST", "showing/add/comment", req -> {
            JsonObject account = req.requireAccount();
            JsonObject s = find(shop, req.json == null ? null : HomeApi.str(req.json, "showingId"));
            String text = req.json.has("comments") ? req.json.get("comments").getAsString().trim() : "";
            if (text.isEmpty()) throw new ShopServer.Fail(400, "Please write a comment.");
            JsonObject c = new JsonObject();
            c.addProperty("id", "sr" + s.get("id").getAsString() + "-" + NEXT_ID.getAndIncrement());
            c.add("customerId", account.get("id"));
            c.add("showingId", s.get("id"));
            c.addProperty("comments", text);
            c.addProperty("followed", false);
            c.add("customerName", account.get("name"));
            c.addProperty("createDate", date(System.currentTimeMillis()));
            synchronized (s) {
                s.getAsJsonArray("replies").add(c);
            }
            return true;
        });
        r.add("GET", "showing/{skip}/{limit}/products", req -> {
            JsonArray out = new JsonArray();
            List<String> ids = new ArrayList<>(bought(shop, req.requireAccount()));
            int skip = Math.max(0, req.intVar("skip"));
            for (int i = skip; i < ids.size() && i < skip + Math.max(0, req.intVar("limit")); i++) {
                JsonObject p = new JsonObject();
                p.addProperty("id", ids.get(i));
                p.add("pcMainImage", ProductApi.record(shop, ids.get(i)).getAsJsonArray("images").get(0));
                out.add(p);
            }
            return out;
        });
        r.add("POST", "/showing/add", req -> {
            JsonObject account = req.requireAccount();
            String photo = req.param("imageFiles");
            if (photo == null || photo.isEmpty()) throw new ShopServer.Fail(400, "Please add a photo.");
            Set<String> bought = bought(shop, account);
            JsonArray productIds = new JsonArray();
            for (String id : AccountApi.orEmpty(req.param("productIds")).split(",")) {
                if (!bought.contains(id)) throw new ShopServer.Fail(400, "Please select items you bought.");
                productIds.add(id);
            }
            JsonObject s = new JsonObject();
            s.addProperty("id", "sh" + account.get("id").getAsString() + "-" + NEXT_ID.getAndIncrement());
            s.add("customerId", account.get("id"));
            s.add("customerName", account.get("name"));
            s.addProperty("status", 1);
            s.addProperty("createDate", System.currentTimeMillis());
            s.addProperty("views", 0);
            s.addProperty("comments", AccountApi.orEmpty(req.param("comments")));
            s.addProperty("isAllowShare", "true".equals(req.param("isAllowShare")));
            s.add("productIds", productIds);
            JsonArray images = new JsonArray();
            images.add(photo);
            s.add("personalImages", images);
            s.addProperty("likeNum", 0);
            s.add("likedBy", new JsonArray());
            s.add("replies", new JsonArray());
            synchronized (shop) {
                if (!shop.data.has("showings")) shop.data.add("showings", new JsonArray());
                shop.list("showings").add(s);
            }
            return true;
        });

        r.add("GET", "/v9/collection/anon/get-trending-selling", req -> {
            List<JsonObject> list = HomeApi.products(shop, p -> true);
            list.sort(Comparator.comparingInt((JsonObject p) -> p.get("sold").getAsInt()).reversed());
            JsonArray out = new JsonArray();
            for (JsonObject p : list) out.add(HomeApi.product(shop, req, p));
            return out;
        });
    }

    private static JsonObject find(Shop shop, String id) {
        for (JsonElement e : shop.list("showings")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new ShopServer.Fail(404, "This show is no longer available.");
    }

    /**
     * Moves the data's showings by whole months, so that the newest one's month is the current one,
     * and squeezes the current month's part into its time so far: order kept, none after now.
     */
    private static void dateFromNow(Shop shop) {
        long newest = Long.MIN_VALUE;
        for (JsonElement e : shop.list("showings")) newest = Math.max(newest, e.getAsJsonObject().get("createDate").getAsLong());
        if (newest == Long.MIN_VALUE) return;
        long now = System.currentTimeMillis();
        YearMonth month = YearMonth.now(ZoneOffset.UTC);
        long months = ChronoUnit.MONTHS.between(YearMonth.from(Instant.ofEpochMilli(newest).atZone(ZoneOffset.UTC)), month);
        long start = month.atDay(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        long end = month.plusMonths(1).atDay(1).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        for (JsonElement e : shop.list("showings")) {
            JsonObject s = e.getAsJsonObject();
            long t = Instant.ofEpochMilli(s.get("createDate").getAsLong()).atZone(ZoneOffset.UTC).plusMonths(months).toInstant().toEpochMilli();
            if (t >= start) t = start + (long) ((t - start) * ((double) (now - start) / (end - start)));
            s.addProperty("createDate", t);
        }
    }

    /** The skip/limit page of the showings that pass the test, newest first, as VoteShowing objects. */
    private static JsonArray page(Shop shop, ShopServer.Req req, Predicate<JsonObject> test) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : shop.list("showings")) if (test.test(e.getAsJsonObject())) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingLong((JsonObject s) -> s.get("createDate").getAsLong()).reversed());
        int skip = Math.max(0, req.intVar("skip"));
        JsonArray out = new JsonArray();
        for (int i = skip; i < list.size() && i < skip + Math.max(0, req.intVar("limit")); i++) {
            JsonObject s = list.get(i);
            JsonObject v = new JsonObject();
            synchronized (s) {
                JsonObject showing = showing(shop, s);
                showing.addProperty("commentNum", s.getAsJsonArray("replies").size());
                showing.add("views", s.get("views"));
                v.add("showing", showing);
                v.addProperty("like", liked(req, s));
            }
            out.add(v);
        }
        return out;
    }

    /** The showing as the app reads it (ShowingDetailInfo.Showing; ShowingV2 adds counts). */
    private static JsonObject showing(Shop shop, JsonObject s) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "customerId", "customerName", "status", "likeNum", "comments", "createDate", "personalImages"}) {
            o.add(k, s.get(k));
        }
        o.addProperty("shareUrl", shop.url("{base}showing/") + s.get("id").getAsString());
        return o;
    }

    private static boolean liked(ShopServer.Req req, JsonObject s) {
        return req.account != null && HomeApi.has(s, "likedBy", req.account.get("id").getAsString());
    }

    private static Object like(ShopServer.Req req, JsonObject s, boolean like) {
        JsonPrimitive me = new JsonPrimitive(req.requireAccount().get("id").getAsString());
        synchronized (s) {
            JsonArray by = s.getAsJsonArray("likedBy");
            if (by.contains(me) != like) {
                if (like) by.add(me);
                else by.remove(me);
                s.addProperty("likeNum", s.get("likeNum").getAsInt() + (like ? 1 : -1));
            }
        }
        return true;
    }

    /** Ids of the products in the customer's paid, not canceled orders, newest order first. */
    private static Set<String> bought(Shop shop, JsonObject account) {
        List<JsonObject> orders = new ArrayList<>();
        for (JsonElement e : OrderApi.orders(shop, account)) orders.add(e.getAsJsonObject());
        orders.sort(Comparator.comparingLong((JsonObject o) -> o.get("orderTime").getAsLong()).reversed());
        Set<String> ids = new LinkedHashSet<>();
        for (JsonObject o : orders) {
            int status = o.get("status").getAsInt();
            if (status == 0 || status == 7) continue;
            for (JsonElement i : o.getAsJsonArray("items")) {
                String variantId = i.getAsJsonObject().get("variantId").getAsString();
                ids.add(variantId.substring(0, variantId.lastIndexOf('-')));
            }
        }
        return ids;
    }

    private static long day(String yyyyMMdd) throws Exception {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.parse(yyyyMMdd).getTime();
    }

    private static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("MMM dd.yyyy", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }
}
