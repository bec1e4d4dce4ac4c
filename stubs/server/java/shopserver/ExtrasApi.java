/*
 * Shop-server stand-in: the settings screens' endpoints (registered/contact email change, email
 * verification mail, push-notification switches, suggestions). Mails are only recorded on the account.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class ExtrasApi {

    private ExtrasApi() {
    }

    static void register(Routes r, final Shop shop) {
        r.add("POST", "/v9/customer/send-change-account-email", req -> {
            JsonObject account = req.requireAccount();
            String email = email(req.param("email"));
            if (!account.get("password").getAsString().equals(req.param("password"))) {
                throw new ShopServer.Fail(400, "The password is incorrect.");
            }
            if (shop.accounts.containsKey(Shop.key(email))) {
                throw new ShopServer.Fail(400, "This email address is already registered.");
            }
            account.addProperty("pendingEmail", email);
            return true;
        });

        r.add("POST", "/v9/customer/anon/change-email", req -> {
            String email = email(req.param("email"));
            for (JsonObject account : shop.accounts.values()) {
                if (account.get("id").getAsString().equals(req.param("customerId"))) {
                    account.addProperty("communicationEmail", email);
                    return true;
                }
            }
            throw new ShopServer.Fail(404, "The customer was not found.");
        });

        r.add("POST", "/v9/customer/send-confirm-email", req -> {
            JsonObject account = req.requireAccount();
            account.addProperty("confirmMailTo", email(req.param("email")));
            return true;
        });

        r.add("GET", "/v9/push-notification/settings", req -> {
            JsonObject off = offTypes(shop, req);
            JsonArray out = new JsonArray();
            for (JsonElement e : shop.list("pushNotificationTypes")) {
                JsonObject t = e.getAsJsonObject().deepCopy();
                t.addProperty("open", !off.has(t.get("pushNotificationType").getAsString()));
                out.add(t);
            }
            return out;
        });
        r.add("GET", "/v9/push-notification/{open}/set-all", req -> {
            boolean open = req.intVar("open") == 1;
            JsonObject off = offTypes(shop, req);
            for (JsonElement e : shop.list("pushNotificationTypes")) {
                String type = e.getAsJsonObject().get("pushNotificationType").getAsString();
                if (open) off.remove(type); else off.addProperty(type, true);
            }
            return true;
        });
        r.add("GET", "/v9/push-notification/{type}/{open}/set", req -> {
            String type = req.var("type");
            boolean known = false;
            for (JsonElement e : shop.list("pushNotificationTypes")) {
                known |= e.getAsJsonObject().get("pushNotificationType").getAsString().equals(type);
            }
            if (!known) throw new ShopServer.Fail(400, "Unknown notification type: " + type);
            JsonObject off = offTypes(shop, req);
            if (req.intVar("open") == 1) off.remove(type); else off.addProperty(type, true);
            return true;
        });

        r.add("POST", "/ticket/add", req -> {
            String message = AccountApi.orEmpty(req.param("message")).trim();
            if (message.isEmpty()) throw new ShopServer.Fail(400, "Please enter your suggestion.");
            JsonObject s = new JsonObject();
            s.addProperty("subject", AccountApi.orEmpty(req.param("subject")));
            s.addProperty("message", message);
            if (req.account != null) s.addProperty("customerId", req.account.get("id").getAsString());
            synchronized (shop) {
                if (!shop.data.has("suggestions")) shop.data.add("suggestions", new JsonArray());
                shop.data.getAsJsonArray("suggestions").add(s);
            }
            return true;
        });
    }

    /** The switched-off push types of the caller (the account when signed in, else the guest session). */
    private static JsonObject offTypes(Shop shop, ShopServer.Req req) {
        JsonObject session = req.account != null ? req.account : shop.guest(req.suid);
        synchronized (session) {
            if (!session.has("pushOff")) session.add("pushOff", new JsonObject());
            return session.getAsJsonObject("pushOff");
        }
    }

    private static String email(String email) {
        email = AccountApi.orEmpty(email).trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ShopServer.Fail(400, "The email address is not valid.");
        return email;
    }
}
