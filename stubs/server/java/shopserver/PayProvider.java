/*
 * Stand-in for the payment providers (PayPal, Geekopay, Computop, SafeCharge, Apacpay, POLi, Oceanpayment): billing
 * services that are not rebuilt here. A provider's page answers at once with the redirect its real
 * page ends in, and it answers unpaid: the cancel or failure URL that the app's payment screen
 * watches. The order stays unpaid. Only test code may replace {@link #answer} (to mark an order paid
 * and answer a success URL).
 */
package shopserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class PayProvider {

    /** The redirect (relative to the server's base URL) that a provider's page ends in for an order. */
    public interface Answer {
        String redirect(JsonObject order, String provider);
    }

    public static volatile Answer answer = PayProvider::unpaid;

    private PayProvider() {
    }

    static void register(Routes r, final Shop shop) {
        r.add("GET", "/checkoutnow", req -> pay(shop, order(shop, orderId(req.param("token"))), "paypal"));
        r.add("POST", "/safecharge/pay", req -> pay(shop, order(shop, req.param("invoice_id")), "safecharge"));
        r.add("POST", "/apacpay/pay", req -> pay(shop, order(shop, req.param("orderNo")), "apacpay"));
        r.add("POST", "/computop/pay", req -> pay(shop, order(shop, req.param("Data")), "computop"));
    }

    /** The order of a transaction id, whoever placed it (the provider knows its payments, not the shop's sessions). */
    static JsonObject order(Shop shop, String transactionId) {
        List<JsonElement> all = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : shop.obj("orders").entrySet()) e.getValue().getAsJsonArray().forEach(all::add);
        for (JsonObject g : shop.guests.values()) if (g.has("orders")) g.getAsJsonArray("orders").forEach(all::add);
        for (JsonElement o : all) if (o.getAsJsonObject().get("transactionId").getAsString().equals(transactionId)) return o.getAsJsonObject();
        throw new ShopServer.Fail(404, "No such payment.");
    }

    static Object pay(Shop shop, JsonObject order, String provider) {
        return new ShopServer.Redirect(shop.url("{base}") + answer.redirect(order, provider));
    }

    static String token(JsonObject order) {
        return "EC-" + order.get("transactionId").getAsString();
    }

    /** The transaction id in a PayPal token or a Computop Data value. */
    static String orderId(String tokenOrData) {
        return tokenOrData == null ? "" : tokenOrData.replaceFirst("^EC-", "");
    }

    private static String unpaid(JsonObject order, String provider) {
        String tx = order.get("transactionId").getAsString();
        String message = "errMsg=The%20payment%20was%20not%20completed.";
        switch (provider) {
            case "paypal":
                return "shoppingcart/pay_result?token=" + token(order);
            case "computop":
                return "computoppay/fail?Len=" + tx.length() + "&Data=" + tx + "&" + message;
            case "ocean3d":
                return "app.com?success=false&orderId=" + order.get("id").getAsString() + "&transactionId=" + tx;
            case "oceanpay":
                return "order-confirm/credit-card?payment_status=0&order_number=" + order.get("id").getAsString()
                        + "&payment_details=The%20payment%20was%20not%20completed.";
            default:
                return "geekopay/app-fail?" + message + "&oid=" + order.get("id").getAsString();
        }
    }
}
