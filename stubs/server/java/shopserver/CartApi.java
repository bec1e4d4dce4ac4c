/*
 * Shop-server stand-in: the bag (shopping cart) and its checkout up to an unpaid order: show, edit,
 * delete, select lines, credits, coupons, shipping methods, pay method, shipping addresses, and
 * placing the order for PayPal (no payment is made here: the PayPal stand-in, PayProvider, answers unpaid).
 * The bag's lines are a JsonArray {variantId, quantity[, selected]} under "bag" on the account, or
 * on the guest session when no one is signed in. Lines move to the customer's wishlist (WishApi).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

final class CartApi {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(5001);

    private CartApi() {
    }

    static void register(Routes r, final Shop shop) {
        r.add("GET", "/v9/shopping-cart/show", req -> bag(shop, req));
        r.add("GET", "/v9/shopping-cart/set-point/{open}", req -> {
            session(shop, req).addProperty("openPointUse", "1".equals(req.var("open")));
            return bag(shop, req);
        });
        r.add("POST", "/v9/shopping-cart/save-update", req -> {
            List<String> ids = ids(req.param("variantIds"));
            List<String> qs = ids(req.param("quantities"));
            for (int i = 0; i < ids.size(); i++) {
                int q = (int) HomeApi.num(i < qs.size() ? qs.get(i) : null, 0);
                if (q < 1) throw new ShopServer.Fail(400, "The quantity must be at least 1.");
                JsonObject line = line(shop, req, ids.get(i));
                if (line == null) line = changedLine(shop, req, ids.get(i), ids);
                if (line == null) throw new ShopServer.Fail(400, "This item is no longer in your bag.");
                line.addProperty("variantId", ids.get(i));
                line.addProperty("quantity", q);
            }
            return bag(shop, req);
        });
        r.add("POST", "/v9/shopping-cart/remove", req -> remove(shop, req));
        r.add("POST", "/v9/shopping-cart/move-to-wish-list", req -> {
            JsonObject account = req.requireAccount();
            for (String id : ids(req.param("productIds"))) WishApi.add(account, id);
            return remove(shop, req);
        });
        r.add("POST", "/v9/shopping-cart/select", req -> {
            boolean select = "1".equals(req.param("select"));
            for (String id : ids(req.param("variantIds"))) {
                JsonObject line = line(shop, req, id);
                if (line != null) line.addProperty("selected", select);
            }
            return bag(shop, req);
        });
        r.add("POST", "/v9/shopping-cart/anon/use-pay-method", req -> {
            if (find(shop.list("payMethods"), req.param("payMethod")) == null) {
                throw new ShopServer.Fail(400, "This payment method is not available.");
            }
            session(shop, req).addProperty("payMethod", req.param("payMethod"));
            return bag(shop, req);
        });

        r.add("GET", "/v9/coupon/anon/get-coupon-selections", req -> couponSelections(shop, req));
        r.add("GET", "/v9/shopping-cart/anon/use-coupon/{couponId}", req -> useCoupon(shop, req,
                find(shop.list("coupons"), req.var("couponId"))));
        r.add("POST", "/v9/coupon/anon/use-coupon-by-code", req -> {
            JsonObject c = null;
            for (JsonElement e : shop.list("coupons")) {
                if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(AccountApi.orEmpty(req.param("code")).trim())) {
                    c = e.getAsJsonObject();
                }
            }
            return useCoupon(shop, req, c);
        });
        r.add("GET", "/v9/shopping-cart/anon/unuse-coupon", req -> {
            session(shop, req).remove("coupon");
            return bag(shop, req);
        });

        r.add("GET", "/v9/shopping-cart/anon/{shippingMethodId}/update-shipping-method", req -> {
            if (find(shop.list("shippingMethods"), req.var("shippingMethodId")) == null) {
                throw new ShopServer.Fail(400, "This shipping method is not available.");
            }
            session(shop, req).addProperty("shippingMethod", req.var("shippingMethodId"));
            return bag(shop, req);
        });

        r.add("GET", "/v9/customer/get-shipping-details", req -> {
            req.requireAccount();
            JsonArray out = new JsonArray();
            for (JsonElement a : addresses(shop, req)) out.add(address(shop, a.getAsJsonObject()));
            return out;
        });
        r.add("GET", "/v9/customer/{id}/set-default-shipping-detail", req -> {
            if (find(addresses(shop, req), req.var("id")) == null) throw new ShopServer.Fail(400, "No such address.");
            for (JsonElement a : addresses(shop, req)) {
                JsonObject o = a.getAsJsonObject();
                o.addProperty("isDefaultAddress", o.get("id").getAsString().equals(req.var("id")));
            }
            return req.var("id");
        });
        r.add("GET", "/customer/delete-address", req -> {
            JsonArray all = addresses(shop, req);
            JsonObject a = find(all, req.param("shippingDetailId"));
            if (a == null) throw new ShopServer.Fail(400, "No such address.");
            all.remove(a);
            if (a.get("isDefaultAddress").getAsBoolean() && all.size() > 0) {
                all.get(0).getAsJsonObject().addProperty("isDefaultAddress", true);
            }
            return a.get("id").getAsString();
        });
        r.add("POST", "/v9/customer/add-address", req -> saveAddress(shop, req, null));
        r.add("POST", "/v9/pay/save-address", req -> saveAddress(shop, req, null));
        r.add("POST", "/customer/update-address", req -> {
            JsonObject a = find(addresses(shop, req), req.param("id"));
            if (a == null) throw new ShopServer.Fail(400, "No such address.");
            return saveAddress(shop, req, a);
        });

        r.add("GET", "/v9/paypal2/pay", req -> placeOrder(shop, req));
        r.add("GET", "/v9/paypal2/anon/set-express-checkout", req -> placeOrder(shop, req));
    }

    /** The account when signed in, else the guest session: it holds the bag and the checkout choices. */
    static JsonObject session(Shop shop, ShopServer.Req req) {
        return req.account != null ? req.account : shop.guest(req.suid);
    }

    static JsonArray lines(Shop shop, ShopServer.Req req) {
        JsonObject s = session(shop, req);
        synchronized (s) {   // as ProductApi.addToBag: a bag made meanwhile on another request is kept
            if (!s.has("bag")) s.add("bag", new JsonArray());
            return s.getAsJsonArray("bag");
        }
    }

    private static JsonObject line(Shop shop, ShopServer.Req req, String variantId) {
        for (JsonElement e : lines(shop, req)) {
            if (variantId.equals(HomeApi.str(e.getAsJsonObject(), "variantId"))) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * The line an edit row changed to another variant (colour or size) of its product: a line of that
     * product whose variant the edit rows no longer name.
     */
    private static JsonObject changedLine(Shop shop, ShopServer.Req req, String variantId, List<String> editIds) {
        if (variant(shop, variantId) == null) return null;
        String product = variantId.substring(0, variantId.lastIndexOf('-') + 1);
        for (JsonElement e : lines(shop, req)) {
            String id = HomeApi.str(e.getAsJsonObject(), "variantId");
            if (id.startsWith(product) && !editIds.contains(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** Takes the lines of the request's variantIds out of the bag, and answers the bag. */
    private static JsonObject remove(Shop shop, ShopServer.Req req) {
        List<String> ids = ids(req.param("variantIds"));
        JsonArray lines = lines(shop, req);
        for (int i = lines.size() - 1; i >= 0; i--) {
            if (ids.contains(HomeApi.str(lines.get(i).getAsJsonObject(), "variantId"))) lines.remove(i);
        }
        return bag(shop, req);
    }

    private static List<String> ids(String s) {
        return s == null || s.trim().isEmpty() ? Arrays.asList() : Arrays.asList(s.trim().split("\\s*,\\s*"));
    }

    private static JsonObject find(JsonArray list, String id) {
        for (JsonElement e : list) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The data record of a variant id "<productId>-<n>" (n counts colour by size from 1), with its index. */
    private static Object[] variant(Shop shop, String variantId) {
        int dash = variantId.lastIndexOf('-');
        if (dash < 0) return null;
        JsonObject d = find(shop.list("products"), variantId.substring(0, dash));
        int n = (int) HomeApi.num(variantId.substring(dash + 1), 0) - 1;
        if (d == null || n < 0 || n >= d.getAsJsonArray("colors").size() * d.getAsJsonArray("sizes").size()) return null;
        return new Object[]{d, n};
    }

    private static boolean selected(JsonObject line) {
        return !line.has("selected") || line.get("selected").getAsBoolean();
    }

    /** Sum in the base currency of the selected lines that can be bought (of products on sale). */
    private static double itemTotal(Shop shop, ShopServer.Req req) {
        double total = 0;
        for (JsonElement e : lines(shop, req)) {
            JsonObject line = e.getAsJsonObject();
            Object[] v = variant(shop, line.get("variantId").getAsString());
            if (v != null && selected(line) && HomeApi.status((JsonObject) v[0]) == 1) total += ((JsonObject) v[0]).get("price").getAsDouble() * line.get("quantity").getAsInt();
        }
        return total;
    }

    /** The customer's coupon list: each coupon, and whether it is usable on the bag. */
    static JsonArray couponSelections(Shop shop, ShopServer.Req req) {
        double total = itemTotal(shop, req);
        JsonArray out = new JsonArray();
        for (JsonElement e : shop.list("coupons")) {
            JsonObject o = new JsonObject();
            o.addProperty("isAvailable", usable(req, e.getAsJsonObject(), total));
            o.add("coupon", coupon(shop, e.getAsJsonObject()));
            out.add(o);
        }
        return out;
    }

    /** A coupon is usable while valid, by its customer (if it names one), on a bag reaching its minimum spend. */
    private static boolean usable(ShopServer.Req req, JsonObject coupon, double itemTotal) {
        long now = System.currentTimeMillis();
        if (coupon.has("endDate") && coupon.get("endDate").getAsLong() < now) return false;
        if (coupon.has("beginDate") && coupon.get("beginDate").getAsLong() > now) return false;
        if (coupon.has("customerId") && (req.account == null || !coupon.get("customerId").equals(req.account.get("id")))) return false;
        return itemTotal > 0 && itemTotal + 0.005 >= coupon.get("minSpend").getAsDouble();
    }

    /** The coupon's discount (base currency) on an item total. */
    private static double off(JsonObject coupon, double itemTotal) {
        double off = coupon.has("percent") ? itemTotal * coupon.get("percent").getAsDouble() / 100 : coupon.get("off").getAsDouble();
        return Math.min(off, itemTotal);
    }

    private static JsonObject coupon(Shop shop, JsonObject c) {
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "couponName", "name", "code", "amount", "description", "beginDate", "endDate"}) {
            if (c.has(k)) o.add(k, c.get(k));
        }
        o.addProperty("serverTime", System.currentTimeMillis());
        return o;
    }

    private static Object useCoupon(Shop shop, ShopServer.Req req, JsonObject c) {
        if (c == null) throw new ShopServer.Fail(400, "The coupon code is not valid.");
        if (!usable(req, c, itemTotal(shop, req))) {
            throw new ShopServer.Fail(400, "This coupon can't be used on your bag.");
        }
        session(shop, req).addProperty("coupon", c.get("id").getAsString());
        return c.get("id").getAsString();
    }

    private static JsonObject shippingMethod(Shop shop, ShopServer.Req req, JsonObject m, double itemTotal) {
        JsonObject o = new JsonObject();
        o.add("id", m.get("id"));
        o.add("title", m.get("title"));
        o.add("shippingTime", m.get("shippingTime"));
        o.add("price", shop.price(shippingPrice(m, itemTotal), req));
        return o;
    }

    /** The session's shipping method, else the first. */
    private static JsonObject method(Shop shop, JsonObject session) {
        JsonObject method = find(shop.list("shippingMethods"), HomeApi.str(session, "shippingMethod"));
        return method != null ? method : shop.list("shippingMethods").get(0).getAsJsonObject();
    }

    private static double shippingPrice(JsonObject m, double itemTotal) {
        return m.has("freeFrom") && itemTotal >= m.get("freeFrom").getAsDouble() ? 0 : m.get("price").getAsDouble();
    }

    /** BagEntity of the caller's bag, read while no other request adds to it (requests run on several threads). */
    static JsonObject bag(Shop shop, ShopServer.Req req) {
        synchronized (session(shop, req)) {
            return bagNow(shop, req);
        }
    }

    /** BagEntity of the caller's bag, its totals computed from the data and the session's choices. */
    private static JsonObject bagNow(Shop shop, ShopServer.Req req) {
        JsonObject s = session(shop, req);
        JsonArray products = new JsonArray();
        for (JsonElement e : lines(shop, req)) {
            JsonObject line = e.getAsJsonObject();
            Object[] v = variant(shop, line.get("variantId").getAsString());
            if (v == null) continue;
            JsonObject d = (JsonObject) v[0];
            JsonObject pv = HomeApi.product(shop, req, d).getAsJsonArray("variants").get((Integer) v[1]).getAsJsonObject();
            JsonObject p = new JsonObject();
            p.add("variantId", line.get("variantId"));
            p.add("productId", d.get("id"));
            p.add("productName", d.get("name"));
            p.add("sku", d.get("sku"));
            p.add("color", pv.get("color"));
            p.add("size", pv.get("size"));
            p.add("imageUrl", pv.get("image"));
            p.addProperty("status", HomeApi.status(d));
            p.add("quantity", line.get("quantity"));
            p.add("inventory", pv.get("inventory"));
            p.addProperty("selected", selected(line));
            p.add("price", pv.get("price"));
            p.add("itemPrice", shop.price(d.has("msrp") ? d.get("msrp").getAsDouble() : d.get("price").getAsDouble(), req));
            p.add("realPrice", pv.get("price"));
            p.add("discount", pv.get("discount"));
            products.add(p);
        }
        double itemTotal = itemTotal(shop, req);
        JsonObject bag = new JsonObject();
        bag.addProperty("serverTime", System.currentTimeMillis());
        JsonObject messages = new JsonObject();
        bag.add("messages", messages);
        for (JsonElement a : addresses(shop, req)) {
            if (a.getAsJsonObject().get("isDefaultAddress").getAsBoolean()) bag.add("shippingDetail", address(shop, a.getAsJsonObject()));
        }

        JsonArray methods = new JsonArray();
        for (JsonElement m : shop.list("shippingMethods")) methods.add(shippingMethod(shop, req, m.getAsJsonObject(), itemTotal));
        JsonObject method = method(shop, s);
        double shipping = itemTotal <= 0 ? 0 : shippingPrice(method, itemTotal);
        bag.add("shippingMethod", shippingMethod(shop, req, method, itemTotal));
        bag.add("shippingMethodList", methods);
        if (products.size() > 0) {
            JsonObject overseas = new JsonObject();
            overseas.addProperty("title", "Ships from overseas");
            overseas.add("shippingPrice", shop.price(shipping, req));
            JsonObject group = new JsonObject();
            group.add("shoppingCartProducts", products);
            JsonArray groups = new JsonArray();
            groups.add(group);
            overseas.add("deliveryItems", groups);
            bag.add("overseasDelivery", overseas);
        }
        bag.add("shoppingCartProductsByOverseas", products);
        bag.add("domesticDeliveryCases", new JsonArray());

        double couponOff = 0;
        int usableCoupons = 0;
        for (JsonElement e : shop.list("coupons")) {
            JsonObject c = e.getAsJsonObject();
            if (!usable(req, c, itemTotal)) continue;
            usableCoupons++;
            if (c.get("id").getAsString().equals(HomeApi.str(s, "coupon"))) {
                couponOff = off(c, itemTotal);
                bag.add("coupon", coupon(shop, c));
            }
        }
        bag.addProperty("canUseCouponCount", usableCoupons);

        double pointOff = 0;
        if (req.account != null && req.account.has("points") && products.size() > 0) {
            int points = req.account.get("points").getAsInt();
            boolean open = s.has("openPointUse") && s.get("openPointUse").getAsBoolean();
            bag.addProperty("canUsePoints", points);
            bag.addProperty("expectedPoints", points);
            bag.add("expectedPointDiscount", shop.price(points / 100.0, req));
            bag.addProperty("openPointUse", open);
            if (open) pointOff = Math.min(points / 100.0, itemTotal - couponOff);
        }

        bag.add("payMethodList", shop.out(shop.list("payMethods")));
        JsonObject pay = find(shop.list("payMethods"), HomeApi.str(s, "payMethod"));
        if (pay != null) bag.add("selectedPayMethod", shop.out(pay));
        CardApi.bag(shop, req, bag, itemTotal + shipping - couponOff - pointOff);

        double total = itemTotal + shipping - couponOff - pointOff;
        JsonObject summary = new JsonObject();
        summary.add("itemTotal", shop.price(itemTotal, req));
        summary.add("subTotal", shop.price(itemTotal, req));
        summary.add("shippingPrice", shop.price(shipping, req));
        summary.add("couponDiscount", shop.price(couponOff, req));
        summary.add("pointDiscount", shop.price(pointOff, req));
        summary.add("orderTotal", shop.price(total, req));
        JsonArray display = new JsonArray();
        display(display, "Subtotal", shop.price(itemTotal, req), "");
        display(display, "Shipping", shop.price(shipping, req), "");
        if (couponOff > 0) display(display, "Coupon", shop.price(couponOff, req), "-");
        if (pointOff > 0) display(display, "Points", shop.price(pointOff, req), "-");
        display(display, "Order Total", shop.price(total, req), "");
        summary.add("display", display);
        bag.add("orderSummary", summary);
        return bag;
    }

    private static void display(JsonArray into, String label, JsonObject price, String sign) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", sign + price.get("unit").getAsString() + price.get("amount").getAsString());
        into.add(o);
    }

    /** The session's saved addresses (stored with country and state codes). */
    static JsonArray addresses(Shop shop, ShopServer.Req req) {
        JsonObject s = session(shop, req);
        if (!s.has("addresses")) s.add("addresses", new JsonArray());
        return s.getAsJsonArray("addresses");
    }

    /** ShippingAddressEntity of a saved address. */
    private static JsonObject address(Shop shop, JsonObject a) {
        JsonObject o = a.deepCopy();
        JsonObject country = new JsonObject();
        country.add("value", a.get("country"));
        country.add("label", a.get("country"));
        for (JsonElement c : shop.obj("dictionaries").getAsJsonArray("country")) {
            if (c.getAsJsonObject().get("value").equals(a.get("country"))) country.add("label", c.getAsJsonObject().get("label"));
        }
        o.add("country", country);
        JsonObject state = new JsonObject();
        state.add("value", a.get("state"));
        state.add("label", a.get("state"));
        o.add("state", state);
        return o;
    }

    private static Object saveAddress(Shop shop, ShopServer.Req req, JsonObject into) {
        String[] fields = {"name", "streetAddress1", "country", "state", "zipCode", "phoneNumber", "city", "unit", "cpf", "phoneArea", "email"};
        for (String k : new String[]{"name", "streetAddress1", "country", "zipCode", "phoneNumber", "city"}) {
            if (AccountApi.orEmpty(req.param(k)).trim().isEmpty()) {
                throw new ShopServer.Fail(400, "Please fill in the " + k.replaceAll("([A-Z])", " $1").toLowerCase(Locale.ROOT) + ".");
            }
        }
        boolean known = false;
        for (JsonElement c : shop.obj("dictionaries").getAsJsonArray("country")) {
            known |= c.getAsJsonObject().get("value").getAsString().equals(req.param("country"));
        }
        if (!known) throw new ShopServer.Fail(400, "We do not ship to this country.");
        JsonArray all = addresses(shop, req);
        JsonObject a = into;
        if (a == null) {
            a = new JsonObject();
            a.addProperty("id", "a" + NEXT_ID.getAndIncrement());
            for (JsonElement o : all) o.getAsJsonObject().addProperty("isDefaultAddress", false);
            a.addProperty("isDefaultAddress", true);
            all.add(a);
        }
        for (String k : fields) if (req.param(k) != null) a.addProperty(k, req.param(k).trim());
        return a.get("id").getAsString();
    }

    /**
     * Places an unpaid order of the bag's selected lines for PayPal (a customer's goes with OrderApi's
     * orders, a guest's on the guest session and under the customer of its address's email), with the
     * checkout token PayPal's page (PayProvider) takes.
     */
    static Object placeOrder(Shop shop, ShopServer.Req req) {
        JsonObject bag = bag(shop, req);
        if (itemTotal(shop, req) <= 0) throw new ShopServer.Fail(400, "Please select the items to check out.");
        if (!bag.has("shippingDetail")) throw new ShopServer.Fail(400, "Please add a shipping address.");
        JsonObject order = new JsonObject();
        String id;
        do {
            id = "o" + NEXT_ID.getAndIncrement();
        } while (shop.data.toString().contains("\"" + id + "\""));
        order.addProperty("id", id);
        order.addProperty("transactionId", "T" + id);
        order.addProperty("orderTime", System.currentTimeMillis());
        order.addProperty("status", 0);
        order.addProperty("payMethod", "1");
        order.addProperty("shipping", shippingPrice(method(shop, session(shop, req)), itemTotal(shop, req)));
        JsonArray items = new JsonArray();
        for (JsonElement e : lines(shop, req)) {
            JsonObject line = e.getAsJsonObject();
            Object[] v = variant(shop, line.get("variantId").getAsString());
            if (v == null || !selected(line) || HomeApi.status((JsonObject) v[0]) != 1) continue;
            JsonObject item = line.deepCopy();
            item.remove("selected");
            item.add("price", ((JsonObject) v[0]).get("price"));
            items.add(item);
        }
        order.add("items", items);
        order.add("shippingDetail", bag.get("shippingDetail"));
        JsonObject s = session(shop, req);
        if (req.account != null) {
            OrderApi.orders(shop, req.account).add(order);
        } else {
            if (!s.has("orders")) s.add("orders", new JsonArray());
            s.getAsJsonArray("orders").add(order);
            JsonObject customer = AccountApi.guestCustomer(shop, bag.getAsJsonObject("shippingDetail"));
            if (customer != null) OrderApi.orders(shop, customer).add(order);
        }
        JsonObject out = new JsonObject();
        out.addProperty("orderId", id);
        out.addProperty("transactionId", "T" + id);
        // The TOKEN is made locally by PayProvider.token from the new order, and ACK is always
        // Success. PayPal's SetExpressCheckout, by contrast, issues the token itself and can
        // answer ACK Failure.
        out.addProperty("TOKEN", PayProvider.token(order));
        out.addProperty("ACK", "Success");
        out.addProperty("success", true);
        return out;
    }
}
