/*
 * Shop-server stand-in: paying orders. The settle screen's checkout of an unpaid order and its pay
 * method, the pay parameters each payment page posts (per the order's pay method type), the shop's
 * own payment pages (geekopay/pay, computoppay/pay: they place the bag's order and hand it to the
 * provider, see PayProvider), the pages' result calls, the order confirmation (a boleto's with its
 * page and barcode) and the order's contact e-mail. Nothing here pays:
 * an order is paid only when the provider stand-in marks it so (status 2).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Locale;

final class PayApi {

    private PayApi() {
    }

    static void register(Routes r, final Shop shop) {
        PayProvider.register(r, shop);
        r.add("POST", "/v9/order/checkout", req -> settle(shop, req, order(shop, req, req.param("orderId"))));
        r.add("POST", "/v9/order/update-pay-method", req -> {
            JsonObject o = order(shop, req, req.param("orderId"));
            if (payMethod(shop, req.param("payMethod")) == null) throw new ShopServer.Fail(400, "This payment method is not available.");
            o.addProperty("payMethod", req.param("payMethod"));
            return settle(shop, req, o);
        });

        // Pay parameters: for the bag's order (placed now) or for an unpaid order.
        r.add("GET", "/v9/safe-charge/get-pay-params", req -> params(shop, req, place(shop, req, req.param("payMethod"))));
        r.add("GET", "/v9/apacpay/get-pay-params", req -> params(shop, req, place(shop, req, req.param("payMethod"))));
        r.add("GET", "/v9/computop/get-pay-params", req -> params(shop, req, place(shop, req, req.param("payMethod"))));
        r.add("GET", "/v9/pay/get-pay-params-by-order", req -> params(shop, req, unpaid(shop, req, req.param("orderId"))));
        r.add("GET", "/v9/computop/get-pay-params-by-order", req -> params(shop, req, unpaid(shop, req, req.param("orderId"))));
        r.add("GET", "/v9/paypal2/pay-by-order", req -> {
            JsonObject o = unpaid(shop, req, req.param("orderId"));
            o.addProperty("payMethod", "1");
            JsonObject out = new JsonObject();
            out.add("orderId", o.get("id"));
            out.add("transactionId", o.get("transactionId"));
            out.addProperty("TOKEN", PayProvider.token(o));
            out.addProperty("ACK", "Success");
            out.addProperty("success", true);
            return out;
        });

        // The shop's payment pages: the bag's order (or the posted order) goes to the provider.
        for (String page : new String[]{"/geekopay/pay", "/computoppay/pay"}) {
            r.add("GET", page, req -> toProvider(shop, req));
            r.add("POST", page, req -> toProvider(shop, req));
        }

        // What the pages and screens ask after the provider's answer: the order's own state.
        r.add("GET", "/v9/paypal2/anon/{token}/client-call", req -> {
            JsonObject o = order(shop, req, PayProvider.orderId(req.var("token")));
            JsonObject out = result(o, "message");
            out.add("shippingDetail", o.get("shippingDetail"));
            return out;
        });
        r.add("GET", "/computop/decrypt", req -> result(order(shop, req, PayProvider.orderId(req.param("Data"))), "details"));
        r.add("GET", "/v9/pay/client-call/{transactionId}/{isSuccess}", req -> clearBag(shop, req));
        r.add("GET", "/v9/computop/client-call/{transactionId}/{isSuccess}", req -> clearBag(shop, req));

        r.add("POST", "/v9/order/anon/order-confim", req -> {
            JsonObject o = order(shop, req, req.param("transactionId"));
            JsonObject out = OrderApi.order(shop, req, o);
            JsonObject pay = payMethod(shop, HomeApi.str(o, "payMethod"));
            if (pay != null) {
                out.addProperty("payMethod", (int) HomeApi.num(pay.get("id").getAsString(), 0));
                out.add("payMethodName", pay.get("name"));
            }
            if (pay != null && pay.get("type").getAsString().equals("boleto")) {
                // The boleto provider's page for the order, and a barcode of the bank, the amount and the order number.
                out.addProperty("payURL", shop.url("{base}gateway/service/pay?orderNo=") + o.get("transactionId").getAsString());
                String code = String.format(Locale.US, "0019%010d%030d", Math.round(out.getAsJsonObject("orderTotal").get("amount").getAsDouble() * 100),
                        Long.parseLong(o.get("id").getAsString().replaceAll("\\D", "")));
                out.addProperty("barcodeNumber", code);
                o.addProperty("digitableLine", code.replaceAll("(\\d{11})(?=\\d)", "$1 "));
                out.add("digitableLine", o.get("digitableLine"));
            }
            JsonObject address = o.getAsJsonObject("shippingDetail").deepCopy();
            JsonObject buyer = req.account != null ? req.account : AccountApi.guestCustomer(shop, address);
            if (buyer != null && !address.has("email")) address.add("email", buyer.get("email"));
            if (o.has("communicationEmail")) address.add("email", o.get("communicationEmail"));
            out.add("shippingDetail", address);
            if (buyer != null) out.add("buyerId", buyer.get("id"));
            out.add("paymentTotalWithUSD", out.get("orderTotal"));
            String total = out.getAsJsonObject("orderTotal").get("unit").getAsString() + out.getAsJsonObject("orderTotal").get("amount").getAsString();
            out.addProperty("message", paid(o)
                    ? "We have received your payment of " + total + ". Your order will ship soon."
                    : "Please pay " + total + " within 48 hours from My Orders, or the order will be canceled.");
            return out;
        });
        r.add("POST", "/order/anon/change-communication-email", req -> {
            order(shop, req, req.param("transactionId")).addProperty("communicationEmail", req.param("email"));
            return true;
        });
        r.add("GET", "/v9/order/anon/get-amount-rate", req -> {
            JsonObject out = new JsonObject();
            double rate = shop.currency(req).get("rate").getAsDouble();
            for (String id : new String[]{"20", "21", "23"}) out.addProperty(id, 1 / rate);
            return out;
        });
    }

    /** A payment's result: whether the order is paid, its ids, and when unpaid a message under the given key. */
    private static JsonObject result(JsonObject o, String messageKey) {
        JsonObject out = new JsonObject();
        out.addProperty("success", paid(o));
        out.add("orderId", o.get("id"));
        out.add("transactionId", o.get("transactionId"));
        if (!paid(o)) out.addProperty(messageKey, "The payment was not completed. Your order " + o.get("id").getAsString() + " is saved unpaid.");
        return out;
    }

    static boolean paid(JsonObject o) {
        return o.get("status").getAsInt() != 0 && o.get("status").getAsInt() != 7;
    }

    private static JsonObject payMethod(Shop shop, String id) {
        for (JsonElement e : shop.list("payMethods")) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The caller's order (a customer's, else the guest session's) by id or transaction id. */
    static JsonObject order(Shop shop, ShopServer.Req req, String id) {
        JsonObject guest = shop.guest(req.suid);
        JsonArray all = req.account != null ? OrderApi.orders(shop, req.account)
                : guest.has("orders") ? guest.getAsJsonArray("orders") : new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("id").getAsString().equals(id) || o.get("transactionId").getAsString().equals(id)) return o;
        }
        throw new ShopServer.Fail(404, "Order not found.");
    }

    private static JsonObject unpaid(Shop shop, ShopServer.Req req, String id) {
        return unpaid(order(shop, req, id));
    }

    private static JsonObject unpaid(JsonObject o) {
        if (o.get("status").getAsInt() != 0) throw new ShopServer.Fail(400, "This order can no longer be paid.");
        return o;
    }

    /** Places the bag's order (CartApi) with the pay method. */
    private static JsonObject place(Shop shop, ShopServer.Req req, String payMethod) {
        if (payMethod(shop, payMethod) == null) throw new ShopServer.Fail(400, "This payment method is not available.");
        JsonObject o = order(shop, req, ((JsonObject) CartApi.placeOrder(shop, req)).get("orderId").getAsString());
        o.addProperty("payMethod", payMethod);
        return o;
    }

    /** BagSettleEntity of an unpaid order. */
    private static JsonObject settle(Shop shop, ShopServer.Req req, JsonObject o) {
        JsonObject h = OrderApi.order(shop, req, o);
        JsonObject out = new JsonObject();
        out.add("shippingDetail", o.get("shippingDetail"));
        JsonObject method = new JsonObject();
        method.addProperty("title", "Shipping");
        method.add("price", h.get("shippingPrice"));
        out.add("shippingMethod", method);
        out.add("payMethods", shop.out(shop.list("payMethods")));
        out.add("availablePayMethodType", shop.list("availablePayMethodType"));
        JsonArray display = new JsonArray();
        display.add(line("Subtotal", h.getAsJsonObject("itemTotal")));
        display.add(line("Shipping", h.getAsJsonObject("shippingPrice")));
        display.add(line("Order Total", h.getAsJsonObject("orderTotal")));
        out.add("display", display);
        out.add("orderTotal", h.get("orderTotal"));
        return out;
    }

    private static JsonObject line(String label, JsonObject price) {
        JsonObject o = new JsonObject();
        o.addProperty("label", label);
        o.addProperty("value", price.get("unit").getAsString() + price.get("amount").getAsString());
        return o;
    }

    /** The parameters a payment page posts to the provider, by the order's pay method type. */
    private static JsonObject params(Shop shop, ShopServer.Req req, JsonObject o) {
        JsonObject pay = payMethod(shop, HomeApi.str(o, "payMethod"));
        String type = pay == null ? "" : pay.get("type").getAsString();
        JsonObject total = OrderApi.order(shop, req, o).getAsJsonObject("orderTotal");
        JsonObject out = new JsonObject();
        out.add("orderId", o.get("id"));
        out.add("transactionId", o.get("transactionId"));
        JsonObject params = new JsonObject();
        if (type.equals("boleto")) return CardApi.boleto(shop, req, o);
        if (type.equals("poli")) {
            out.addProperty("URL", shop.url("{base}") + "computop/pay");
            out.addProperty("MerchantID", "shop");
            out.addProperty("Data", o.get("transactionId").getAsString());
            out.addProperty("Len", String.valueOf(o.get("transactionId").getAsString().length()));
            out.addProperty("payTimes", "1");
            return out;
        } else if (type.equals("apacpay")) {
            out.addProperty("payURL", shop.url("{base}") + "apacpay/pay");
            params.add("orderNo", o.get("transactionId"));
            params.add("orderAmount", total.get("amount"));
            params.add("orderCurrency", total.get("currency"));
            params.add("paymentMethod", pay.get("id"));
        } else if (type.equals("safecharge")) {
            out.addProperty("payURL", shop.url("{base}") + "safecharge/pay");
            out.addProperty("isFree", false);
            params.add("invoice_id", o.get("transactionId"));
            params.add("total_amount", total.get("amount"));
            params.add("currency", total.get("currency"));
            params.add("payment_method", pay.get("id"));
        } else {
            // The order's other web methods: their own page, posted with the order.
            out.addProperty("payURL", shop.url("{base}") + (type.equals("computop") ? "computoppay/pay" : "geekopay/pay"));
            out.addProperty("isFree", false);
            params.add("invoice_id", o.get("transactionId"));
            params.add("payment_method", o.get("payMethod"));
        }
        out.add("params", params);
        return out;
    }

    /**
     * A shop payment page: the posted order (invoice_id, its transaction id, whoever posts it), else the bag's order
     * placed now, goes to its pay method's provider.
     */
    private static Object toProvider(Shop shop, ShopServer.Req req) {
        String tx = req.param("invoice_id");
        JsonObject o = tx != null ? unpaid(PayProvider.order(shop, tx)) : place(shop, req, req.param("payMethod"));
        JsonObject pay = payMethod(shop, HomeApi.str(o, "payMethod"));
        return PayProvider.pay(shop, o, pay != null && pay.get("type").getAsString().equals("computop") ? "computop" : "geekopay");
    }

    /** After a paid order: its lines leave the bag. */
    private static Object clearBag(Shop shop, ShopServer.Req req) {
        JsonObject o = order(shop, req, req.var("transactionId"));
        if (!paid(o)) return false;
        JsonArray lines = CartApi.lines(shop, req);
        for (JsonElement i : o.getAsJsonArray("items")) {
            for (int n = lines.size() - 1; n >= 0; n--) {
                if (lines.get(n).getAsJsonObject().get("variantId").equals(i.getAsJsonObject().get("variantId"))) lines.remove(n);
            }
        }
        return true;
    }
}
