/*
 * Shop-server stand-in: order and account extras (an order's return label as a PDF made from the
 * order, messages by type (data "typedMessages"), screenshots of reviews posted elsewhere, whether the
 * account a guest checkout made still has no password and a password for it, the referral share key,
 * invitations by email, and the reminder of a bag left behind). Uploads and invitations are kept under
 * data "outsiteComments" and "invitations", each keyed by customer id.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

final class AccountExtrasApi {

    private AccountExtrasApi() {
    }

    static void register(Routes r, final Shop shop) {
        r.add("GET", "/v9/order/report-return-label", req -> {
            for (JsonElement e : OrderApi.orders(shop, req.requireAccount())) {
                JsonObject o = e.getAsJsonObject();
                if (!o.get("id").getAsString().equals(req.param("orderId"))) continue;
                if (!o.has("returnLabel")) throw new ShopServer.Fail(400, "This order has no return label.");
                return returnLabel(shop, req, o);
            }
            throw new ShopServer.Fail(404, "Order not found.");
        });

        r.add("GET", "/v9/message/getByType/{type}", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement m : shop.list("typedMessages")) {
                if (m.getAsJsonObject().get("type").getAsString().equals(req.var("type"))) out.add(shop.out(m));
            }
            return out;
        });

        r.add("POST", "/outsite-comment/add", req -> {
            JsonObject account = req.requireAccount();
            if (req.files.isEmpty()) throw new ShopServer.Fail(400, "Please add a screenshot of your review.");
            JsonObject c = new JsonObject();
            JsonArray images = new JsonArray();
            for (String f : req.files) images.add(f);
            c.add("images", images);
            c.addProperty("createTime", System.currentTimeMillis());
            OrderApi.keyed(shop, "outsiteComments", account).add(c);
            return images.size();
        });

        r.add("GET", "/v9/customer/anon/{customerId}/is-new", req -> {
            for (JsonObject account : shop.accounts.values()) {
                if (account.get("id").getAsString().equals(req.var("customerId"))) return account.get("password").getAsString().isEmpty();
            }
            throw new ShopServer.Fail(404, "No such customer.");
        });
        r.add("POST", "/v9/customer/anon/change-pwd", req -> {
            String password = AccountApi.orEmpty(req.param("password"));
            JsonObject account = shop.accounts.get(Shop.key(AccountApi.orEmpty(req.param("email"))));
            if (account == null) throw new ShopServer.Fail(400, "No order was placed with this email address.");
            if (!account.get("password").getAsString().isEmpty()) {
                throw new ShopServer.Fail(400, "This account already has a password. Please sign in.");
            }
            if (password.length() < 6 || password.length() > 20) throw new ShopServer.Fail(400, "The password needs 6 to 20 characters.");
            account.addProperty("password", password);
            return true;
        });

        r.add("POST", "/v9//customer/get-register-share-key", req -> {
            JsonObject account = req.requireAccount();
            synchronized (account) {
                account.addProperty("sharedTo", AccountApi.orEmpty(req.param("shareTo")));
                // The same key as the inviteFriendUrl of the sign-in.
                return account.get("id").getAsString();
            }
        });

        r.add("POST", "/v9//customer/send-share-via-emails", req -> {
            JsonObject account = req.requireAccount();
            String subject = AccountApi.orEmpty(req.param("subject")).trim();
            String content = AccountApi.orEmpty(req.param("content")).trim();
            List<String> emails = new ArrayList<>();
            for (String e : AccountApi.orEmpty(req.param("emails")).split(",")) if (!e.trim().isEmpty()) emails.add(e.trim());
            if (emails.isEmpty() || emails.size() > 10) throw new ShopServer.Fail(400, "Please enter 1 to 10 email addresses.");
            for (String e : emails) {
                if (!e.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ShopServer.Fail(400, "Not a valid email address: " + e);
            }
            if (subject.isEmpty() || content.isEmpty()) throw new ShopServer.Fail(400, "Please enter a subject and a note.");
            JsonArray sent = OrderApi.keyed(shop, "invitations", account);
            for (String e : emails) {
                JsonObject i = new JsonObject();
                i.addProperty("email", e);
                i.addProperty("subject", subject);
                i.addProperty("content", content);
                sent.add(i);
            }
            return emails.size();
        });

        r.add("GET", "/v9/message/anon/exit-app-msg2", req -> {
            int count = 0;
            List<JsonObject> products = new ArrayList<>();
            for (JsonElement e : CartApi.lines(shop, req)) {
                String variantId = e.getAsJsonObject().get("variantId").getAsString();
                String pid = variantId.substring(0, variantId.lastIndexOf('-'));
                count += e.getAsJsonObject().get("quantity").getAsInt();
                products.addAll(HomeApi.products(shop, p -> p.get("id").getAsString().equals(pid)));
            }
            if (products.isEmpty()) throw new ShopServer.Fail(400, "Your bag is empty.");
            JsonObject first = products.get(0);
            JsonObject n = new JsonObject();
            n.addProperty("message", "You left " + count + (count == 1 ? " item" : " items") + " in your bag: "
                    + first.get("name").getAsString() + (products.size() > 1 ? " and " + (products.size() - 1) + " more" : "") + ". Check out before they sell out!");
            n.addProperty("image", shop.url("{base}image/medium/") + first.getAsJsonArray("images").get(0).getAsString());
            return n;
        });
    }

    /** A one-page PDF label: the order, the sender (its shipping address), the return address and the items going back. */
    private static byte[] returnLabel(Shop shop, ShopServer.Req req, JsonObject o) {
        JsonObject label = o.getAsJsonObject("returnLabel");
        JsonObject from = o.getAsJsonObject("shippingDetail");
        List<String> lines = new ArrayList<>();
        lines.add("RETURN LABEL  Order " + o.get("id").getAsString());
        lines.add("From: " + from.get("name").getAsString());
        lines.add(from.get("streetAddress1").getAsString());
        lines.add(from.get("city").getAsString() + ", " + from.getAsJsonObject("state").get("value").getAsString() + " "
                + from.get("zipCode").getAsString() + ", " + from.getAsJsonObject("country").get("label").getAsString());
        lines.add("To:");
        for (JsonElement t : label.getAsJsonArray("to")) lines.add(t.getAsString());
        lines.add("Items returned:");
        JsonArray items = OrderApi.order(shop, req, o).getAsJsonArray("orderItems");
        for (JsonElement i : label.getAsJsonArray("items")) {
            JsonObject it = items.get(i.getAsInt()).getAsJsonObject();
            lines.add(it.get("sku").getAsString() + " " + it.get("name").getAsString() + " (" + it.get("color").getAsString() + "/"
                    + it.get("size").getAsString() + ") x " + it.get("qty").getAsString());
        }
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 14 TL 20 400 Td");
        for (String l : lines) text.append(" (").append(l.replaceAll("[^ -~]", "?").replaceAll("([()\\\\])", "\\\\$1")).append(") Tj T*");
        text.append(" ET");
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 288 432] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", pdf.length()));
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = pdf.length();
        pdf.append(xref).append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }
}
