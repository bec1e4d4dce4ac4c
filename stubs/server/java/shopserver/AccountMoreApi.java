/*
 * Shop-server stand-in: the account screens' endpoints beyond sign-in (captcha switches, password
 * reset, profile edit, password change, account closing, notification inbox, credits).
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class AccountMoreApi {

    private AccountMoreApi() {
    }

    static void register(Routes r, final Shop shop) {
        r.add("POST", "/v9/login-customer/anon/use-validate-code", req -> captcha(shop, "login"));
        r.add("POST", "/v9/customer/anon/use-customer-register-validate-code", req -> captcha(shop, "register"));

        r.add("POST", "/v9/customer/anon/get-change-password-url", req -> {
            String email = AccountApi.orEmpty(req.param("email"));
            JsonObject account = shop.accounts.get(Shop.key(email));
            if (account == null) throw new ShopServer.Fail(400, "No account uses this email address.");
            account.addProperty("passwordResetRequested", System.currentTimeMillis());
            return "A link to reset your password has been sent to " + email.trim() + ".";
        });

        r.add("POST", "/v9/customer/edit", req -> {
            JsonObject account = req.requireAccount();
            if (!account.get("id").getAsString().equals(req.param("id"))) {
                throw new ShopServer.Fail(400, "This profile is not yours.");
            }
            String first = AccountApi.orEmpty(req.param("name.firstName")).trim();
            String last = AccountApi.orEmpty(req.param("name.lastName")).trim();
            if (first.isEmpty() || last.isEmpty()) throw new ShopServer.Fail(400, "Please enter your name.");
            JsonObject name = new JsonObject();
            name.addProperty("firstName", first);
            name.addProperty("lastName", last);
            account.add("name", name);
            String gender = req.param("gender");
            if (gender != null && gender.matches("[012]")) account.addProperty("gender", Integer.parseInt(gender));
            String birthday = req.param("birthday");
            if (birthday != null && !birthday.isEmpty()) {
                if (!birthday.matches("\\d{4}-\\d{2}-\\d{2}")) throw new ShopServer.Fail(400, "The birthday is not valid.");
                account.addProperty("birthday", birthday);
            }
            return AccountApi.customer(shop, req, account);
        });

        r.add("POST", "/v9/customer/update-password", req -> {
            JsonObject account = req.requireAccount();
            String newPassword = AccountApi.orEmpty(req.param("newPassword"));
            if (!account.get("password").getAsString().equals(req.param("oldPassword"))) {
                throw new ShopServer.Fail(400, "The current password is incorrect.");
            }
            if (newPassword.length() < 6) throw new ShopServer.Fail(400, "The password needs at least 6 characters.");
            account.addProperty("password", newPassword);
            return true;
        });

        r.add("POST", "/v9/login-customer/close", req -> {
            String email = Shop.key(req.requireAccount().get("email").getAsString());
            shop.accounts.remove(email);
            shop.tokens.values().removeIf(email::equals);
            return true;
        });

        for (String box : new String[]{"promotion", "order", "other"}) {
            r.add("GET", "/notification/{skip}/{limit}/get-" + box + "-notifications", req -> {
                List<JsonObject> out = new ArrayList<>();
                for (JsonElement e : shop.list("notifications")) {
                    JsonObject n = e.getAsJsonObject();
                    if (box.equals(n.get("box").getAsString()) && mine(n, req)) out.add(n);
                }
                out.sort((a, b) -> Long.compare(b.get("sendTime").getAsLong(), a.get("sendTime").getAsLong()));
                return page(shop, out, req);
            });
        }

        r.add("GET", "/v9/customer/get", req -> {
            JsonObject account = req.requireAccount();
            JsonObject credits = new JsonObject();
            credits.addProperty("points", account.has("points") ? account.get("points").getAsInt() : 0);
            credits.addProperty("overduePoints", account.has("overduePoints") ? account.get("overduePoints").getAsInt() : 0);
            return credits;
        });
        r.add("GET", "/pointsHistory/{skip}/{limit}/getGet", req -> credits(shop, req, true));
        r.add("GET", "/pointsHistory/{skip}/{limit}/getUse", req -> credits(shop, req, false));
    }

    /** Whether the data asks for a captcha on that form ("captcha": {"login": bool, "register": bool}). */
    private static boolean captcha(Shop shop, String form) {
        JsonElement on = shop.obj("captcha").get(form);
        return on != null && on.getAsBoolean();
    }

    /** An entry without customerId is for everyone; one with it only for that signed-in customer. */
    private static boolean mine(JsonObject o, ShopServer.Req req) {
        return !o.has("customerId")
                || req.account != null && o.get("customerId").getAsString().equals(req.account.get("id").getAsString());
    }

    private static JsonArray page(Shop shop, List<JsonObject> all, ShopServer.Req req) {
        int skip = req.intVar("skip");
        int limit = req.intVar("limit");
        JsonArray out = new JsonArray();
        for (int i = skip; i < all.size() && i < skip + limit; i++) {
            JsonObject o = shop.out(all.get(i)).getAsJsonObject();
            o.remove("box");
            out.add(o);
        }
        return out;
    }

    /** The signed-in customer's credit history: received (points above zero) or used, newest first. */
    private static JsonArray credits(Shop shop, ShopServer.Req req, boolean received) {
        String id = req.requireAccount().get("id").getAsString();
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : shop.list("creditHistory")) {
            JsonObject c = e.getAsJsonObject();
            if (id.equals(c.get("customerId").getAsString()) && c.get("points").getAsInt() > 0 == received) out.add(c);
        }
        out.sort((a, b) -> Long.compare(b.get("createTime").getAsLong(), a.get("createTime").getAsLong()));
        return page(shop, out, req);
    }
}
