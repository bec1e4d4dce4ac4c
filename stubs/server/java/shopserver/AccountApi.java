/*
 * Shop-server stand-in: start-up, session and account endpoints (version, app configuration,
 * welcome page, device token, suid, login, login-by-key, Facebook login (refused), register,
 * logout) and the message lists MainActivity loads.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

final class AccountApi {

    private static final AtomicInteger NEXT_ID = new AtomicInteger(2001);
    /** The key the app hands DesUtils for its sign-in keys. */
    private static final String LOGIN_KEY = "LOGIN_KEY_PLACEHOLDER";

    private AccountApi() {
    }

    static void register(Routes r, final Shop shop) {
        r.add("GET", "version/get", req -> {
            JsonObject c = shop.out(shop.obj("config")).getAsJsonObject();
            c.addProperty("ip", req.exchange.getRemoteAddress().getAddress().getHostAddress());
            return c;
        });
        r.add("GET", "/appConfiguration/get", req -> shop.out(shop.obj("appConfig")));
        r.add("GET", "/context/anon/get-welcome-page-configs", req -> shop.out(shop.obj("welcome")));
        r.add("GET", "/context/anon/get-suid", req -> req.suid);

        r.add("POST", "/v9/login-customer/anon/update-device-token", req -> {
            String token = req.param("deviceToken");
            if (token == null) throw new ShopServer.Fail(400, "deviceToken is missing.");
            shop.guest(req.suid).addProperty("deviceToken", token);
            if (req.account != null) req.account.addProperty("deviceToken", token);
            JsonObject ok = new JsonObject();
            ok.addProperty("success", true);
            ok.addProperty("result", 1);
            ok.addProperty("code", 200);
            return ok;
        });

        r.add("POST", "/v9/login-customer/anon/login", req -> {
            String email = req.param("email");
            String password = req.param("password");
            if (email == null || email.trim().isEmpty() || password == null || password.isEmpty()) {
                throw new ShopServer.Fail(400, "Please enter your email and password.");
            }
            JsonObject account = shop.accounts.get(Shop.key(email));
            if (account == null || !password.equals(account.get("password").getAsString())) {
                throw new ShopServer.Fail(400, "The email or password is incorrect.");
            }
            String deviceToken = req.header("deviceToken");
            if (deviceToken != null && !deviceToken.isEmpty()) account.addProperty("deviceToken", deviceToken);
            return signIn(shop, req, account);
        });

        r.add("POST", "/v9/login-customer/anon/login-by-key", req -> {
            JsonObject account = shop.accounts.get(Shop.key(keyEmail(req.param("key"))));
            if (account == null) throw new ShopServer.Fail(400, "The sign-in key is not valid.");
            return signIn(shop, req, account);
        });

        r.add("GET", "/v9/login-customer/anon/login-by-facebook/{fbId}/{accessToken}", req -> {
            throw new ShopServer.Fail(400, "Facebook sign-in is not available.");
        });

        r.add("POST", "/v9/customer/anon/register2", req -> {
            String email = req.param("email");
            String password = req.param("password");
            if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                throw new ShopServer.Fail(400, "Please enter a valid email address.");
            }
            if (password == null || password.length() < 6) {
                throw new ShopServer.Fail(400, "The password needs at least 6 characters.");
            }
            JsonObject account = account(email, password, req.param("name.firstName"), req.param("name.lastName"));
            if (shop.accounts.putIfAbsent(Shop.key(email), account) != null) {
                throw new ShopServer.Fail(400, "This email address is already registered.");
            }
            return signIn(shop, req, account);
        });

        r.add("GET", "/v9/login-customer/logout", req -> {
            String token = req.header("accessToken");
            if (token != null) shop.tokens.remove(token);
            return req.suid;
        });

        r.add("POST", "/v9/message/get-by-codes", req -> {
            List<String> codes = Arrays.asList(orEmpty(req.param("codes")).split(","));
            JsonArray out = new JsonArray();
            for (JsonElement m : shop.list("messages")) {
                if (codes.contains(m.getAsJsonObject().get("id").getAsString())) out.add(shop.out(m));
            }
            return out;
        });
        r.add("GET", "/v9/share-message/anon/get-all", req -> shop.out(shop.list("shareMessages")));
    }

    /** The email of a sign-in key as the app makes it (DES of "email#time#days" under its key, Base64), else "". */
    private static String keyEmail(String key) {
        try {
            DESKeySpec spec = new DESKeySpec(LOGIN_KEY.getBytes(StandardCharsets.UTF_8));
            Cipher des = Cipher.getInstance("DES/CBC/PKCS5Padding");
            des.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(spec), new IvParameterSpec(spec.getKey(), 0, 8));
            return new String(des.doFinal(Base64.getMimeDecoder().decode(key)), StandardCharsets.UTF_8).split("#")[0];
        } catch (Exception unreadable) {
            return "";
        }
    }

    /** A new account (not yet kept). */
    private static JsonObject account(String email, String password, String firstName, String lastName) {
        JsonObject account = new JsonObject();
        account.addProperty("id", "c" + NEXT_ID.getAndIncrement());
        account.addProperty("email", email.trim());
        account.addProperty("password", password);
        JsonObject name = new JsonObject();
        name.addProperty("firstName", orEmpty(firstName));
        name.addProperty("lastName", orEmpty(lastName));
        account.add("name", name);
        return account;
    }

    /**
     * The customer of a guest order's shipping address's email: its account, else a new guest customer
     * without a password; null for an address without an email.
     */
    static JsonObject guestCustomer(Shop shop, JsonObject address) {
        if (!address.has("email")) return null;
        String email = address.get("email").getAsString();
        return shop.accounts.computeIfAbsent(Shop.key(email), k -> account(email, "", null, null));
    }

    /** LoginInEntity for a new access token of the account; the guest session records the customer. */
    private static JsonObject signIn(Shop shop, ShopServer.Req req, JsonObject account) {
        shop.guest(req.suid).addProperty("customerId", account.get("id").getAsString());
        JsonObject login = new JsonObject();
        login.addProperty("accessToken", shop.newToken(account));
        login.add("customer", customer(shop, req, account));
        login.add("wannaLists", account.has("wannaLists") ? account.get("wannaLists") : new JsonArray());
        login.addProperty("inviteFriendUrl", shop.baseUrl + "i/share/register?key=" + account.get("id").getAsString());
        login.addProperty("needShowPickUp", false);
        return login;
    }

    /** CustomerEntity of an account. */
    static JsonObject customer(Shop shop, ShopServer.Req req, JsonObject account) {
        JsonObject c = new JsonObject();
        for (String k : new String[]{"id", "email", "name", "gender", "birthday", "points"}) {
            if (account.has(k)) c.add(k, account.get(k));
        }
        c.addProperty("communicationEmail", account.get(account.has("communicationEmail") ? "communicationEmail" : "email").getAsString());
        c.addProperty("isConfirmEmail", account.has("isConfirmEmail") && account.get("isConfirmEmail").getAsBoolean());
        JsonObject cur = shop.currency(req);
        JsonObject currency = new JsonObject();
        currency.add("label", cur.get("label"));
        currency.add("value", cur.get("value"));
        c.add("currency", currency);
        return c;
    }

    static String orEmpty(String s) {
        return s == null ? "" : s;
    }
}
