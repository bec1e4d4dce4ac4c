/*
 * Shop-server stand-in: orders, tracking and support endpoints (order lists by status, order detail,
 * confirm receipt, cancel with a reason, related products, unpaid count, packages and their tracking
 * points, self-service questions, support tickets and their ratings, the customer's product reviews).
 * Orders live in data "orders" and tickets in data "tickets", each keyed by customer id (CartApi's
 * checkout adds unpaid orders there). An order keeps prices in the data's base currency: {id,
 * transactionId, orderTime, status, shipping, items[{variantId, quantity, price}], shippingDetail,
 * packages[{name, trackingId, trackingNumber, slug, status, statusView, shipFrom, items[item index],
 * points[{location, checkpointTime, message}]}]}. Reviews (data "reviews") may be written for a product of a
 * paid, not canceled order.
 * Status: 0 unpaid, 2 paid, 3 processing, 4 shipped, 5 received (a confirmed receipt; offers its reviews),
 * 7 canceled, 10 completed; the received list holds 5 and 10. An order with a "returnLabel" {to[lines],
 * items[item index]} has one. Nothing here pays.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Predicate;

final class OrderApi {

    private static final Map<Integer, String> STATUS = new TreeMap<>();
    private static final AtomicInteger NEXT_TICKET = new AtomicInteger(8001);

    static {
        STATUS.put(0, "Unpaid");
        STATUS.put(2, "Paid");
        STATUS.put(3, "Processing");
        STATUS.put(4, "Shipped");
        STATUS.put(5, "Confirmed");
        STATUS.put(7, "Canceled");
        STATUS.put(10, "Completed");
    }

    private OrderApi() {
    }

    static void register(Routes r, final Shop shop) {
        list(r, shop, "get-orders2", o -> true);
        list(r, shop, "get-unpaid-orders2", o -> status(o) == 0);
        list(r, shop, "get-paid-orders", o -> status(o) == 2);
        list(r, shop, "get-proccessing-orders", o -> status(o) == 3);
        list(r, shop, "get-shipped-orders", o -> status(o) == 4);
        list(r, shop, "get-receipt-orders", o -> status(o) == 5 || status(o) == 10);
        list(r, shop, "get-canceled-orders", o -> status(o) == 7);

        r.add("GET", "/v9/order/unpaid-orders-count2", req -> {
            int n = 0;
            for (JsonElement o : orders(shop, req.requireAccount())) if (status(o.getAsJsonObject()) == 0) n++;
            return n;
        });
        r.add("POST", "/v9/order/get-order-details", req -> order(shop, req, find(shop, req, req.param("orderId"))));

        r.add("GET", "order/{orderId}/receipt", req -> {
            JsonObject o = find(shop, req, req.var("orderId"));
            if (status(o) < 2 || status(o) > 4) throw new ShopServer.Fail(400, "Only a paid, processing or shipped order can be confirmed as received.");
            o.addProperty("status", 5);
            o.addProperty("receiptTime", System.currentTimeMillis());
            return true;
        });

        r.add("POST", "/v9/order/cancel", req -> {
            JsonObject o = find(shop, req, req.param("orderId"));
            if (!cancelable(o)) throw new ShopServer.Fail(400, "This order can no longer be canceled.");
            String reason = req.param("cancelReasonCode");
            boolean known = false;
            for (JsonElement d : shop.obj("dictionaries").getAsJsonArray("cancel-order-reasons")) {
                known |= d.getAsJsonObject().get("value").getAsString().equals(reason);
            }
            if (!known) throw new ShopServer.Fail(400, "Please select a reason.");
            o.addProperty("status", 7);
            o.addProperty("cancelReasonCode", reason);
            o.addProperty("cancleDate", System.currentTimeMillis());
            return true;
        });

        r.add("POST", "/v9/order/anon/{skip}/{limit}/get-same-category-products", req -> {
            JsonObject o = find(shop, req, req.param("orderId"));
            List<String> bought = new ArrayList<>();
            List<String> cats = new ArrayList<>();
            for (JsonElement i : o.getAsJsonArray("items")) {
                JsonObject p = productOf(shop, i.getAsJsonObject().get("variantId").getAsString());
                bought.add(p.get("id").getAsString());
                for (JsonElement c : p.getAsJsonArray("categories")) cats.add(c.getAsString());
            }
            return HomeApi.page(shop, req, HomeApi.products(shop, p -> {
                boolean same = false;
                for (JsonElement c : p.getAsJsonArray("categories")) same |= cats.contains(c.getAsString());
                return same && !bought.contains(p.get("id").getAsString());
            }));
        });

        r.add("POST", "/v9/tracking/get-packages", req -> {
            int skip = Integer.parseInt(AccountApi.orEmpty(req.param("skip")).isEmpty() ? "0" : req.param("skip"));
            int limit = Integer.parseInt(AccountApi.orEmpty(req.param("limit")).isEmpty() ? "20" : req.param("limit"));
            JsonArray all = new JsonArray();
            for (JsonElement e : orders(shop, req.requireAccount())) {
                JsonObject o = e.getAsJsonObject();
                if (!o.has("packages")) continue;
                for (JsonElement p : o.getAsJsonArray("packages")) {
                    JsonObject pk = packageOf(shop, req, o, p.getAsJsonObject());
                    pk.add("shipFromMsg", p.getAsJsonObject().get("shipFrom"));
                    JsonArray images = new JsonArray();
                    for (JsonElement item : pk.getAsJsonArray("products")) {
                        JsonObject img = new JsonObject();
                        img.add("imageURL", item.getAsJsonObject().get("imageURL"));
                        images.add(img);
                    }
                    pk.add("products", images);
                    all.add(pk);
                }
            }
            JsonArray out = new JsonArray();
            for (int i = Math.max(0, skip); i < all.size() && i < skip + limit; i++) out.add(all.get(i));
            return out;
        });
        r.add("POST", "/v9/tracking/get-by-order-id", req -> {
            JsonObject o = find(shop, req, req.param("orderId"));
            return logistics(shop, req, o);
        });
        r.add("POST", "/v9/tracking/get-by-id", req -> {
            String id = req.param("id");
            for (JsonElement e : orders(shop, req.requireAccount())) {
                JsonObject o = e.getAsJsonObject();
                if (!o.has("packages")) continue;
                for (JsonElement p : o.getAsJsonArray("packages")) {
                    if (p.getAsJsonObject().get("trackingId").getAsString().equals(id)) return packageOf(shop, req, o, p.getAsJsonObject());
                }
            }
            throw new ShopServer.Fail(404, "No tracking information for this package yet.");
        });

        r.add("GET", "comment/{productId}/get", req -> {
            JsonObject c = review(shop, req.requireAccount(), x -> x.get("productId").getAsString().equals(req.var("productId")));
            if (c == null) return JsonNull.INSTANCE;
            JsonObject out = new JsonObject();
            for (String k : new String[]{"id", "content", "score", "sizingRecommendation", "images"}) out.add(k, c.get(k));
            return out;
        });
        r.add("POST", "/comment/add2", req -> {
            JsonObject account = req.requireAccount();
            String productId = AccountApi.orEmpty(req.param("productId"));
            boolean bought = false;
            for (JsonElement e : orders(shop, account)) {
                JsonObject o = e.getAsJsonObject();
                if (status(o) == 0 || status(o) == 7) continue;
                for (JsonElement i : o.getAsJsonArray("items")) bought |= productOf(shop, i.getAsJsonObject().get("variantId").getAsString()).get("id").getAsString().equals(productId);
            }
            if (!bought) throw new ShopServer.Fail(400, "Only products from a paid order can be reviewed.");
            if (review(shop, account, x -> x.get("productId").getAsString().equals(productId)) != null) {
                throw new ShopServer.Fail(400, "You have already reviewed this product.");
            }
            JsonObject c = new JsonObject();
            c.addProperty("id", "r" + NEXT_TICKET.getAndIncrement());
            c.addProperty("productId", productId);
            c.add("customerId", account.get("id"));
            JsonObject name = account.getAsJsonObject("name");
            c.addProperty("customerName", name.get("firstName").getAsString() + " " + name.get("lastName").getAsString().charAt(0) + ".");
            Object ok = writeReview(req, c);
            synchronized (shop.data) {
                shop.list("reviews").add(c);
            }
            return ok;
        });
        r.add("POST", "/comment/update2", req -> {
            JsonObject c = review(shop, req.requireAccount(), x -> x.get("id").getAsString().equals(req.param("id")));
            if (c == null) throw new ShopServer.Fail(404, "This review was not found.");
            return writeReview(req, c);
        });

        r.add("GET", "/csq/anon/get-questions", req -> shop.out(shop.list("selfQuestions")));

        r.add("GET", "/ticket/platform/get", req -> orderTicket(shop, req, ticket(shop, req, t -> !t.has("orderId"))));
        r.add("GET", "/ticket/{ticketId}/get", req -> {
            JsonObject t = ticket(shop, req, x -> x.get("id").getAsString().equals(req.var("ticketId")));
            if (t == null) throw new ShopServer.Fail(404, "This conversation was not found.");
            return orderTicket(shop, req, t);
        });
        r.add("GET", "/ticket/{orderNo}/order/get", req -> {
            find(shop, req, req.var("orderNo"));
            return orderTicket(shop, req, ticket(shop, req, t -> t.has("orderId") && t.get("orderId").getAsString().equals(req.var("orderNo"))));
        });
        r.add("POST", "/ticket/v2/add", req -> {
            JsonObject t = ticket(shop, req, x -> !x.has("orderId"));
            return addReply(shop, req, t == null ? newTicket(shop, req, null) : t);
        });
        r.add("POST", "/ticket/v2/reply", req -> {
            JsonObject t = ticket(shop, req, x -> x.get("id").getAsString().equals(req.param("id")));
            if (t == null) throw new ShopServer.Fail(404, "This conversation was not found.");
            return addReply(shop, req, t);
        });
        r.add("POST", "/ticket/order/add", req -> {
            String orderId = req.param("operaId");
            find(shop, req, orderId);
            JsonObject t = ticket(shop, req, x -> x.has("orderId") && x.get("orderId").getAsString().equals(orderId));
            return addReply(shop, req, t == null ? newTicket(shop, req, orderId) : t);
        });
        r.add("GET", "/ticket/rate-service/{ticketId}/get", req -> {
            JsonObject t = ticket(shop, req, x -> x.get("id").getAsString().equals(req.var("ticketId")));
            if (t == null) throw new ShopServer.Fail(404, "This conversation was not found.");
            JsonObject rate = new JsonObject();
            rate.add("id", t.get("id"));
            if (t.has("rate")) rate.add("ticketRateService", t.get("rate"));
            return rate;
        });
        r.add("POST", "/ticket/rate-service", req -> {
            JsonObject t = ticket(shop, req, x -> x.get("id").getAsString().equals(req.param("id")));
            if (t == null) throw new ShopServer.Fail(404, "This conversation was not found.");
            if (!canBeRated(t)) throw new ShopServer.Fail(400, "Support has not answered yet.");
            int rate;
            try {
                rate = Integer.parseInt(AccountApi.orEmpty(req.param("rate")));
            } catch (NumberFormatException e) {
                throw new ShopServer.Fail(400, "Please choose a rating.");
            }
            if (rate < 1 || rate > 5) throw new ShopServer.Fail(400, "Please choose a rating.");
            JsonObject s = new JsonObject();
            s.addProperty("rate", rate);
            s.addProperty("message", AccountApi.orEmpty(req.param("message")));
            s.addProperty("reviewMsg", AccountApi.orEmpty(req.param("reviewMsg")));
            t.add("rate", s);
            t.remove("reviewFlag");
            return true;
        });
    }

    /** The review (data "reviews") the account wrote for the product, or null. */
    private static JsonObject review(Shop shop, JsonObject account, Predicate<JsonObject> test) {
        for (JsonElement e : shop.list("reviews")) {
            JsonObject c = e.getAsJsonObject();
            if (c.has("customerId") && c.get("customerId").equals(account.get("id")) && test.test(c)) return c;
        }
        return null;
    }

    /** Checks and stores the review's parts: content, score 1-5, sizingRecommendation 1-3, an image. */
    private static Object writeReview(ShopServer.Req req, JsonObject c) {
        String content = AccountApi.orEmpty(req.param("content")).trim();
        int score = (int) HomeApi.num(req.param("score"), 0);
        int fit = (int) HomeApi.num(req.param("sizingRecommendation"), 0);
        if (content.isEmpty()) throw new ShopServer.Fail(400, "Please share your experience first!");
        if (score < 1 || score > 5 || fit < 1 || fit > 3) throw new ShopServer.Fail(400, "Please rate the product and its fit.");
        c.addProperty("content", content);
        c.addProperty("score", score);
        c.addProperty("sizingRecommendation", String.valueOf(fit));
        JsonArray images = new JsonArray();
        if (req.param("imageFiles") != null) images.add(req.param("imageFiles"));
        c.add("images", images);
        c.addProperty("createTime", new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(new java.util.Date()));
        return true;
    }

    private static void list(Routes r, Shop shop, String name, Predicate<JsonObject> test) {
        r.add("GET", "/v9/order/{skip}/{limit}/" + name, req -> {
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement e : orders(shop, req.requireAccount())) if (test.test(e.getAsJsonObject())) hits.add(e.getAsJsonObject());
            hits.sort((a, b) -> Long.compare(b.get("orderTime").getAsLong(), a.get("orderTime").getAsLong()));
            int skip = Math.max(0, req.intVar("skip"));
            JsonArray out = new JsonArray();
            for (int i = skip; i < hits.size() && i < skip + Math.max(0, req.intVar("limit")); i++) out.add(order(shop, req, hits.get(i)));
            return out;
        });
    }

    /** The customer's orders (data "orders" keyed by customer id), created empty when missing. */
    static JsonArray orders(Shop shop, JsonObject account) {
        return keyed(shop, "orders", account);
    }

    /** The account's list under a data key holding lists by customer id, created empty when missing. */
    static JsonArray keyed(Shop shop, String name, JsonObject account) {
        synchronized (shop.data) {
            if (!shop.data.has(name)) shop.data.add(name, new JsonObject());
            JsonObject all = shop.data.getAsJsonObject(name);
            String id = account.get("id").getAsString();
            if (!all.has(id)) all.add(id, new JsonArray());
            return all.getAsJsonArray(id);
        }
    }

    private static JsonObject find(Shop shop, ShopServer.Req req, String orderId) {
        for (JsonElement e : orders(shop, req.requireAccount())) {
            if (e.getAsJsonObject().get("id").getAsString().equals(orderId)) return e.getAsJsonObject();
        }
        throw new ShopServer.Fail(404, "Order not found.");
    }

    private static int status(JsonObject o) {
        return o.get("status").getAsInt();
    }

    private static boolean cancelable(JsonObject o) {
        return status(o) == 0 || status(o) == 2;
    }

    /** The data product of a variant id "<productId>-<n>". */
    private static JsonObject productOf(Shop shop, String variantId) {
        String pid = variantId.substring(0, variantId.lastIndexOf('-'));
        for (JsonObject p : HomeApi.products(shop, p -> p.get("id").getAsString().equals(pid))) return p;
        throw new ShopServer.Fail(404, "Unknown product " + pid);
    }

    /** OrderItem of an order line. */
    private static JsonObject item(Shop shop, ShopServer.Req req, JsonObject line) {
        String variantId = line.get("variantId").getAsString();
        JsonObject p = productOf(shop, variantId);
        int n = Integer.parseInt(variantId.substring(variantId.lastIndexOf('-') + 1)) - 1;
        JsonArray sizes = p.getAsJsonArray("sizes");
        JsonArray colors = p.getAsJsonArray("colors");
        JsonObject i = new JsonObject();
        i.add("productId", p.get("id"));
        i.addProperty("variantId", variantId);
        i.add("productName", p.get("name"));
        i.add("name", p.get("name"));
        i.add("sku", p.get("sku"));
        i.add("color", colors.get((n / sizes.size()) % colors.size()));
        i.add("size", sizes.get(n % sizes.size()));
        i.add("quantity", line.get("quantity"));
        i.addProperty("qty", line.get("quantity").getAsString());
        i.add("price", shop.price(line.get("price").getAsDouble(), req));
        i.add("realPrice", shop.price(line.get("price").getAsDouble(), req));
        JsonArray images = p.getAsJsonArray("images");
        String image = shop.url("{base}image/medium/") + images.get((n / sizes.size()) % images.size()).getAsString();
        i.addProperty("productImageUrl", image);
        i.addProperty("imageURL", image);
        return i;
    }

    /** OrderHistoryEntity of an order. */
    static JsonObject order(Shop shop, ShopServer.Req req, JsonObject o) {
        JsonObject out = new JsonObject();
        for (String k : new String[]{"id", "transactionId", "orderTime", "paymentTime", "cancleDate", "shippingDetail"}) {
            if (o.has(k)) out.add(k, o.get(k));
        }
        int status = status(o);
        out.addProperty("status", status);
        out.addProperty("statusView", STATUS.getOrDefault(status, ""));
        double total = 0;
        JsonArray items = new JsonArray();
        for (JsonElement e : o.getAsJsonArray("items")) {
            JsonObject line = e.getAsJsonObject();
            total += line.get("price").getAsDouble() * line.get("quantity").getAsInt();
            items.add(item(shop, req, line));
        }
        double shipping = o.has("shipping") ? o.get("shipping").getAsDouble() : 0;
        out.add("orderItems", items);
        out.add("itemTotal", shop.price(total, req));
        out.add("shippingPrice", shop.price(shipping, req));
        out.add("orderTotal", shop.price(total + shipping, req));
        out.add("currency", shop.price(0, req).get("currency"));
        out.addProperty("expiredPaymentTime", o.get("orderTime").getAsLong() + 48L * 3600 * 1000);
        out.addProperty("isCanCanceled", cancelable(o));
        out.addProperty("hasReturnLabel", o.has("returnLabel"));
        JsonObject logistics = logistics(shop, req, o);
        out.add("logistics", logistics);
        JsonArray packages = logistics.getAsJsonArray("packages");
        if (packages.size() > 0 && packages.get(0).getAsJsonObject().has("trackingNumber")) {
            out.add("trackingNumber", packages.get(0).getAsJsonObject().get("trackingNumber"));
        }
        return out;
    }

    /** LogisticsMoudle: the order's packages, or one package holding every item before it ships. */
    private static JsonObject logistics(Shop shop, ShopServer.Req req, JsonObject o) {
        JsonObject l = new JsonObject();
        l.add("orderId", o.get("id"));
        JsonArray packages = new JsonArray();
        if (o.has("packages")) {
            for (JsonElement p : o.getAsJsonArray("packages")) packages.add(packageOf(shop, req, o, p.getAsJsonObject()));
        } else {
            JsonObject p = new JsonObject();
            p.addProperty("orderId", o.get("id").getAsString());
            p.addProperty("name", "Package 1");
            p.addProperty("status", 0);
            p.addProperty("statusView", STATUS.getOrDefault(status(o), ""));
            JsonArray items = new JsonArray();
            for (JsonElement e : o.getAsJsonArray("items")) items.add(item(shop, req, e.getAsJsonObject()));
            p.add("products", items);
            packages.add(p);
        }
        l.add("packages", packages);
        return l;
    }

    /** packagesModule of a shipped package, its points as origin points. */
    private static JsonObject packageOf(Shop shop, ShopServer.Req req, JsonObject o, JsonObject d) {
        JsonObject p = new JsonObject();
        p.add("orderId", o.get("id"));
        for (String k : new String[]{"name", "trackingId", "trackingNumber", "slug", "status", "statusView"}) p.add(k, d.get(k));
        p.add("trackingStatusView", d.get("statusView"));
        JsonArray items = new JsonArray();
        JsonArray lines = o.getAsJsonArray("items");
        for (JsonElement i : d.getAsJsonArray("items")) items.add(item(shop, req, lines.get(i.getAsInt()).getAsJsonObject()));
        p.add("products", items);
        p.add("originPoints", d.has("points") ? d.get("points") : new JsonArray());
        return p;
    }

    /** The signed-in customer's first ticket that passes the test, or null. */
    private static JsonObject ticket(Shop shop, ShopServer.Req req, Predicate<JsonObject> test) {
        for (JsonElement t : keyed(shop, "tickets", req.requireAccount())) if (test.test(t.getAsJsonObject())) return t.getAsJsonObject();
        return null;
    }

    private static boolean canBeRated(JsonObject t) {
        for (JsonElement r : t.getAsJsonArray("ticketReplies")) {
            if ("seller".equals(r.getAsJsonObject().get("sender").getAsString())) return true;
        }
        return false;
    }

    /** OrderTicket: the subject choices, the customer's name, the ticket (if any) and its order. */
    private static JsonObject orderTicket(Shop shop, ShopServer.Req req, JsonObject t) {
        JsonObject account = req.requireAccount();
        JsonObject out = new JsonObject();
        out.add("subjectSelections", shop.obj("dictionaries").get("ticket-subjects"));
        out.add("cusomerName", account.get("name"));
        if (t == null) return out;
        JsonObject ticket = t.deepCopy();
        ticket.remove("rate");
        ticket.remove("orderId");
        ticket.add("customerId", account.get("id"));
        ticket.addProperty("canBeRated", canBeRated(t));
        if (!ticket.has("updateDate")) ticket.add("updateDate", ticket.get("openDate"));
        out.add("ticket", ticket);
        if (t.has("orderId")) out.add("order", order(shop, req, find(shop, req, t.get("orderId").getAsString())));
        return out;
    }

    private static JsonObject newTicket(Shop shop, ShopServer.Req req, String orderId) {
        JsonArray tickets = keyed(shop, "tickets", req.requireAccount());
        JsonObject t = new JsonObject();
        synchronized (tickets) {
            t.addProperty("id", "t" + NEXT_TICKET.getAndIncrement());
            if (orderId != null) t.addProperty("orderId", orderId);
            t.addProperty("type", 4);
            t.addProperty("openDate", System.currentTimeMillis());
            t.addProperty("state", 1);
            t.add("ticketReplies", new JsonArray());
            tickets.add(t);
        }
        return t;
    }

    /** Adds the customer's message (text or image part) to the ticket; the subject index names its subject. */
    private static Object addReply(Shop shop, ShopServer.Req req, JsonObject t) {
        String message = AccountApi.orEmpty(req.param("message")).trim();
        String file = req.param("imageFiles");
        if (message.isEmpty() && file == null) throw new ShopServer.Fail(400, "Please enter a message.");
        JsonArray subjects = shop.obj("dictionaries").getAsJsonArray("ticket-subjects");
        for (JsonElement s : subjects) {
            if (s.getAsJsonObject().get("value").getAsString().equals(req.param("subject"))) t.add("subject", s.getAsJsonObject().get("label"));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("sender", "buyers");
        reply.addProperty("message", message);
        reply.addProperty("date", System.currentTimeMillis());
        JsonArray images = new JsonArray();
        if (file != null) images.add(shop.url("{base}image/comment/") + file);
        reply.add("imageUrls", images);
        t.getAsJsonArray("ticketReplies").add(reply);
        t.addProperty("updateDate", System.currentTimeMillis());
        return t.get("id").getAsString();
    }
}
