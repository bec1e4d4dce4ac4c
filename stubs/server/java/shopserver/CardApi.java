package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Saved cards (bound, listed, chosen and removed per customer, data "cards" keyed by customer id; a
 * guest's on the guest session), instalment plans, and the card, boleto, dLocal and Mercado Pago
 * payments. The payment providers are not rebuilt: every payment places the bag's order (or takes
 * the given one) and answers it declined, so the order stays unpaid. A card is bound through a plain
 * stand-in of the card provider's form page.
 */
final class CardApi {

    private static final AtomicInteger NEXT_CARD = new AtomicInteger(7001);
    static final String DECLINED = "The payment was declined. Your order is saved unpaid.";

    private CardApi() {
    }

    static void register(Routes r, final Shop shop) {
        r.add("GET", "/quickpay-record/history", req -> cardList(shop, req, null, "19"));
        r.add("GET", "/mercadopago/get-cards", req -> cardList(shop, req, "19", null));
        r.add("GET", "/v9//pay/get-cards", req -> cardList(shop, req, req.param("payMethod"), null));
        r.add("GET", "/quickpay-record/{id}/remove", req -> {
            remove(shop, req, "id", req.var("id"));
            return cardList(shop, req, null, "19");
        });
        r.add("POST", "/mercadopago/remove-card", req -> {
            remove(shop, req, "quickpayId", req.param("token"));
            return cardList(shop, req, "19", null);
        });
        r.add("POST", "/v9/pay/unbind-card", req -> {
            remove(shop, req, "quickpayId", req.param("quickpayId"));
            return cardList(shop, req, req.param("payMethod"), null);
        });
        r.add("POST", "/quickpay-record/{id}/use", req -> use(shop, req, "id", req.var("id")));
        r.add("GET", "/v9/quickpay-record/{cardId}/use", req -> use(shop, req, "id", req.var("cardId")));
        r.add("POST", "/v9/mercadopago/use-card", req -> use(shop, req, "quickpayId", req.param("cardId")));

        r.add("POST", "/v9/pay/bind-card", req -> bind(shop, req, req.param("payMethod"), req.params));
        r.add("POST", "/v9/dlocal/get-installments-plans", req -> {
            double amount = HomeApi.num(req.param("amount"), 0);
            JsonArray plans = new JsonArray();
            for (JsonElement e : shop.list("instalments")) {
                int n = e.getAsInt();
                JsonObject p = new JsonObject();
                p.addProperty("installments", n);
                p.addProperty("installment_amount", String.format(Locale.US, "%.2f", amount / n));
                plans.add(p);
            }
            JsonObject out = new JsonObject();
            out.add("installments", plans);
            return out;
        });

        r.add("GET", "/v9/oceanpayment/get-pay-params", req -> {
            JsonObject card = selected(shop, req, "15");
            if (card == null) throw new ShopServer.Fail(400, "Please choose a card.");
            JsonObject order = place(shop, req, "15");
            JsonObject total = OrderApi.order(shop, req, order).getAsJsonObject("orderTotal");
            JsonObject out = new JsonObject();
            out.add("quickpay_id", card.get("quickpayId"));
            out.add("order_number", order.get("id"));
            out.add("order_amount", total.get("amount"));
            out.add("order_currency", total.get("currency"));
            out.addProperty("methods", "Credit Card");
            out.addProperty("backUrl", shop.url("{base}order-confirm/credit-card"));
            out.addProperty("noticeUrl", shop.url("{base}oceanpayment/notice"));
            JsonArray items = OrderApi.order(shop, req, order).getAsJsonArray("orderItems");
            out.addProperty("productNum", String.valueOf(items.size()));
            out.add("productName", items.get(0).getAsJsonObject().get("productName"));
            out.add("productSku", items.get(0).getAsJsonObject().get("sku"));
            out.addProperty("terminal", "shop");
            out.addProperty("account", "shop");
            out.addProperty("billing_ip", req.exchange.getRemoteAddress().getAddress().getHostAddress());
            out.addProperty("signValue", Integer.toHexString((order.get("id").getAsString() + total.get("amount").getAsString()).hashCode()));
            return out;
        });
        // Every pay route from here to 305 places the bag's order or loads the named unpaid one,
        // and then answers success false with the DECLINED text. The routes below /quickpay/pay
        // call no payment provider and leave the order's status unchanged, whereas a working card
        // or wallet payment would charge the customer.
        r.add("GET", "/quickpay/pay", req -> declined(place(shop, req, "17")));
        r.add("GET", "/pay/quickpay-by-order", req -> declined(byOrder(shop, req)));
        r.add("POST", "/v9/pay/quickpay", req -> declined(place(shop, req, req.param("payMethod"))));
        r.add("POST", "/v9/pay/quickpay-by-order", req -> declined(byOrder(shop, req)));
        r.add("POST", "/v9/pay/pay", req -> declined(place(shop, req, req.param("payMethod"))));
        r.add("POST", "/v9/pay/pay-by-order", req -> declined(byOrder(shop, req)));
        r.add("POST", "/v9/mercadopago/pay", req -> declined(place(shop, req, "19")));
        r.add("POST", "/v9/mercadopago/pay-by-order", req -> declined(byOrder(shop, req)));
        r.add("POST", "apacpay/get-pay-params", req -> boleto(shop, req, place(shop, req, req.param("payMethod"))));

        // The shop's card pages and the card provider's 3-D Secure page (PayProvider answers them unpaid);
        // dLocal's card and CVV fields answer with the card's token.
        r.add("GET", "/i/ocean3d", req -> PayProvider.pay(shop, req.param("orderId") != null ? byOrder(shop, req)
                : place(shop, req, "15"), "ocean3d"));
        r.add("GET", "/gateway/service/create", req -> PayProvider.pay(shop, PayApi.order(shop, req, req.param("order_number")), "oceanpay"));
        r.add("POST", "/gateway/service/pay", req -> PayProvider.pay(shop, PayProvider.order(shop, req.param("orderNo")), "boleto"));
        // The boleto page Print Boleto opens in the browser: the digit line the order's confirmation gave.
        r.add("GET", "/gateway/service/pay", req -> new ShopServer.Page("<!DOCTYPE html><html><body><h1>Boleto</h1><p>"
                + HomeApi.str(PayProvider.order(shop, req.param("orderNo")), "digitableLine") + "</p></body></html>"));
        r.add("GET", "/i/dlocal", req -> new ShopServer.Redirect(shop.url("{base}app.com?token=DL") + NEXT_CARD.getAndIncrement()
                + "&installments=1&bin=411111&document="));
        r.add("GET", "/i/cvv", req -> new ShopServer.Redirect(shop.url("{base}app.com?token=CVV") + NEXT_CARD.getAndIncrement()));

        // The card provider's form (bind screens load it), and its answer page: a form of the fields the bind
        // screens' script hands to their FORMOUT interface, which they send on to a bind-card route below. A
        // malformed card number is refused (quickpay_status 0).
        r.add("GET", "/w-site/anon/oceanpay", req -> new ShopServer.Page("<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width\"></head><body><form method=\"post\" action=\"/oceanpayResponse/go-back\">"
                + "<p><input name=\"card_number\" inputmode=\"numeric\" placeholder=\"Card number\"></p>"
                + "<p><input name=\"expiry\" placeholder=\"MM/YY\"> <input name=\"cvv\" inputmode=\"numeric\" placeholder=\"CVV\"></p>"
                + "<p><button type=\"submit\">Add card</button></p></form></body></html>"));
        r.add("POST", "/oceanpayResponse/go-back", req -> {
            String number = AccountApi.orEmpty(req.param("card_number"));
            boolean valid = number.matches("[0-9]{12,19}");
            return new ShopServer.Page("<!DOCTYPE html><html><body><form action=\"/oceanpayResponse/go-back\">"
                    + "<input type=\"hidden\" name=\"quickpay_status\" value=\"" + (valid ? 1 : 0) + "\">"
                    + "<input type=\"hidden\" name=\"card_number\" value=\"" + (valid ? number : "") + "\"></form></body></html>");
        });
        // addNewCard/addBtNewCard put "?" + the provider's form into the last path segment.
        r.add("GET", "/v9/oceanpayment/{bind}", req -> bind(shop, req, "15", query(req.var("bind"))));
        r.add("GET", "/v9/oceanpayment-cc-on-bra/{bind}", req -> bind(shop, req, "17", query(req.var("bind"))));
    }

    /** The bag's dLocal pay method types and the Brazilian card's instalment plans (data "instalments"). */
    static void bag(Shop shop, ShopServer.Req req, JsonObject bag, double total) {
        bag.add("availablePayMethodType", shop.list("availablePayMethodType"));
        JsonArray plans = new JsonArray();
        for (JsonElement n : shop.list("instalments")) {
            if (n.getAsInt() < 2) continue;
            JsonObject p = new JsonObject();
            p.addProperty("number", n.getAsInt());
            p.add("stagePrice", shop.price(total / n.getAsInt(), req));
            p.add("commission", shop.price(0, req));
            plans.add(p);
        }
        bag.add("payInstalmentsByOceanpaymentBRACreditCard", plans);
    }

    /** The cards of the caller, of one pay method or all but one. */
    static JsonArray cards(Shop shop, ShopServer.Req req) {
        synchronized (shop.data) {
            if (req.account == null) {
                JsonObject s = shop.guest(req.suid);
                if (!s.has("cards")) s.add("cards", new JsonArray());
                return s.getAsJsonArray("cards");
            }
            return OrderApi.keyed(shop, "cards", req.account);
        }
    }

    /** QuickPayInfo list: the cards of payMethod (all when null) except those of payMethod but. */
    static JsonArray cardList(Shop shop, ShopServer.Req req, String payMethod, String but) {
        JsonArray out = new JsonArray();
        for (JsonElement e : cards(shop, req)) {
            JsonObject c = e.getAsJsonObject();
            String m = c.get("payMethod").getAsString();
            if ((payMethod != null && !payMethod.equals(m)) || m.equals(but)) continue;
            JsonObject record = c.deepCopy();
            record.remove("isSelected");
            JsonObject info = new JsonObject();
            info.add("quickpayRecord", record);
            info.addProperty("isSelected", c.has("isSelected") && c.get("isSelected").getAsBoolean());
            out.add(info);
        }
        return out;
    }

    private static JsonObject find(Shop shop, ShopServer.Req req, String key, String value) {
        for (JsonElement e : cards(shop, req)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) return e.getAsJsonObject();
        }
        throw new ShopServer.Fail(404, "No such card.");
    }

    private static boolean has(Shop shop, ShopServer.Req req, String id) {
        for (JsonElement e : cards(shop, req)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return true;
        }
        return false;
    }

    /** Removes a card; the removed card. */
    private static JsonObject remove(Shop shop, ShopServer.Req req, String key, String value) {
        JsonObject card = find(shop, req, key, value);
        cards(shop, req).remove(card);
        return card;
    }

    /** Chooses a card for its pay method; answers that method's cards. */
    private static Object use(Shop shop, ShopServer.Req req, String key, String value) {
        JsonObject card = find(shop, req, key, value);
        String m = card.get("payMethod").getAsString();
        for (JsonElement e : cards(shop, req)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("payMethod").getAsString().equals(m)) c.addProperty("isSelected", c == card);
        }
        return cardList(shop, req, m, null);
    }

    static JsonObject selected(Shop shop, ShopServer.Req req, String payMethod) {
        JsonObject first = null;
        for (JsonElement e : cards(shop, req)) {
            JsonObject c = e.getAsJsonObject();
            if (!c.get("payMethod").getAsString().equals(payMethod)) continue;
            if (c.has("isSelected") && c.get("isSelected").getAsBoolean()) return c;
            if (first == null) first = c;
        }
        return first;
    }

    /** Binds the card the provider's form reports (quickpay_status 1), chosen for its pay method. */
    private static Object bind(Shop shop, ShopServer.Req req, String payMethod, Map<String, String> form) {
        if (!"1".equals(form.get("quickpay_status"))) throw new ShopServer.Fail(400, "The card could not be added.");
        String number = AccountApi.orEmpty(form.get("card_number"));
        if (payMethod == null || number.length() < 4) throw new ShopServer.Fail(400, "The card could not be added.");
        for (JsonElement e : cards(shop, req)) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("payMethod").getAsString().equals(payMethod)) c.addProperty("isSelected", false);
        }
        JsonObject card = new JsonObject();
        String id;
        do {
            id = "q" + NEXT_CARD.getAndIncrement();
        } while (has(shop, req, id));
        card.addProperty("id", id);
        card.addProperty("createDate", System.currentTimeMillis());
        card.addProperty("payMethod", payMethod);
        String quickpayId = form.get("quickpay_id");
        card.addProperty("quickpayId", quickpayId == null || quickpayId.isEmpty() ? "QP" + card.get("id").getAsString() : quickpayId);
        card.addProperty("cardNumber", "**** **** **** " + number.substring(number.length() - 4));
        card.addProperty("isSelected", true);
        cards(shop, req).add(card);
        return "ok";
    }

    /** "bind-card?a=1&b=2" as a map. */
    private static Map<String, String> query(String segment) {
        Map<String, String> out = new HashMap<>();
        int q = segment.indexOf('?');
        if (!segment.startsWith("bind-card") || q < 0) throw new ShopServer.Fail(404, "Not served here: " + segment);
        for (String pair : segment.substring(q + 1).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) out.put(pair.substring(0, eq), pair.substring(eq + 1));
        }
        return out;
    }

    /** Places the bag's order, unpaid, with the pay method; the stored order. */
    static JsonObject place(Shop shop, ShopServer.Req req, String payMethod) {
        JsonObject order = PayApi.order(shop, req, ((JsonObject) CartApi.placeOrder(shop, req)).get("orderId").getAsString());
        order.addProperty("payMethod", payMethod);
        return order;
    }

    /** The caller's order named by the orderId parameter, still unpaid. */
    private static JsonObject byOrder(Shop shop, ShopServer.Req req) {
        JsonObject o = PayApi.order(shop, req, req.param("orderId"));
        if (o.get("status").getAsInt() != 0) throw new ShopServer.Fail(400, "This order can no longer be paid.");
        return o;
    }

    /** OceanPayResult / MeXiModule of a payment the provider declined. */
    private static JsonObject declined(JsonObject order) {
        JsonObject out = new JsonObject();
        out.addProperty("success", false);
        out.add("orderId", order.get("id"));
        out.add("transactionId", order.get("transactionId"));
        out.addProperty("details", DECLINED);
        return out;
    }

    /** BoletoBancarioModule.ResultBean: the gateway form of the order, posted by BeleBancarioActivity. */
    static JsonObject boleto(Shop shop, ShopServer.Req req, JsonObject order) {
        JsonObject total = OrderApi.order(shop, req, order).getAsJsonObject("orderTotal");
        JsonObject address = order.has("shippingDetail") ? order.getAsJsonObject("shippingDetail") : new JsonObject();
        JsonObject params = new JsonObject();
        params.addProperty("paymentMethod", "Boleto");
        params.addProperty("APMType", "boleto");
        params.add("orderNo", order.get("transactionId"));
        params.add("orderAmount", total.get("amount"));
        params.add("orderCurrency", total.get("currency"));
        params.addProperty("cpfNumber", AccountApi.orEmpty(req.param("cpfNumber")));
        params.add("firstName", address.get("name"));
        params.add("zip", address.get("zipCode"));
        JsonObject out = new JsonObject();
        out.add("orderId", order.get("id"));
        out.add("transactionId", order.get("transactionId"));
        out.addProperty("payURL", shop.url("{base}gateway/service/pay"));
        out.add("params", params);
        return out;
    }
}
