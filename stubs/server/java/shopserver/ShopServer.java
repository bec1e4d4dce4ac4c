/*
 * Shop-server stand-in (stubs/server): a small HTTP server on 127.0.0.1 that answers the app's
 * AppApi calls from stubs/server/shop-data.json and its own in-memory state.
 * Run: java -cp <classes>:gson-2.8.6.jar shopserver.ShopServer [port [data-file]]
 * Tests: ShopServer s = ShopServer.start(0); ... s.baseUrl() ... s.shop.data ... s.stop();
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ShopServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** Data and state; tests may change {@code shop.data} (e.g. the version config) while it runs. */
    public final Shop shop;
    private final Routes routes = new Routes();
    private final HttpServer http;
    private final ExecutorService workers = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "shopserver");
        t.setDaemon(true);
        return t;
    });

    private ShopServer(HttpServer http, Shop shop) {
        this.http = http;
        this.shop = shop;
        AccountApi.register(routes, shop);
        HomeApi.register(routes, shop);
        ExtrasApi.register(routes, shop);
        WishApi.register(routes, shop);
        ListsApi.register(routes, shop);
        CartApi.register(routes, shop);
        AccountMoreApi.register(routes, shop);
        BrowseApi.register(routes, shop);
        ProductApi.register(routes, shop);
        OrderApi.register(routes, shop);
        PayApi.register(routes, shop);
        ShowingApi.register(routes, shop);
        PromoApi.register(routes, shop);
        AccountExtrasApi.register(routes, shop);
        CardApi.register(routes, shop);
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. Data: see {@link Shop#load(String)}. */
    public static ShopServer start(int port) throws IOException {
        return start(port, Shop.load(null));
    }

    public static ShopServer start(int port, Shop shop) throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final ShopServer server = new ShopServer(http, shop);
        http.createContext("/", server::handle);
        http.setExecutor(server.workers);
        http.start();
        shop.baseUrl = server.baseUrl();
        return server;
    }

    /** e.g. http://127.0.0.1:8080/ (ends with a slash). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        workers.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        ShopServer server = start(port, Shop.load(args.length > 1 ? args[1] : null));
        System.out.println(server.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        // The raw target as sent: a path starting with "//" would otherwise be read as a host.
        String rawPath = ex.getRequestURI().getRawSchemeSpecificPart().split("\\?", 2)[0];
        String verb = ex.getRequestMethod();
        if (rawPath.matches("/+(image|img)/.*")) {
            // Every picture is the one plain placeholder in stubs/server.
            send(ex, "image/png", java.nio.file.Files.readAllBytes(java.nio.file.Paths.get("stubs/server/placeholder.png")));
            return;
        }
        String body;
        try {
            Req req = new Req(ex, shop);
            if (req.newSuid) ex.getResponseHeaders().add("Set-Cookie", "suid=" + req.suid + "; Path=/");
            Routes.Match m = routes.find(verb, rawPath);
            if (m == null) {
                System.err.println("shopserver: no route for " + verb + " " + rawPath);
                throw new Fail(404, "Not served here: " + verb + " " + rawPath);
            }
            req.vars = m.vars;
            Object result = m.route.handler.handle(req);
            if (result == null) throw new IllegalStateException("null result for " + rawPath);
            if (result instanceof Redirect) {
                ex.getResponseHeaders().set("Location", ((Redirect) result).location);
                ex.sendResponseHeaders(302, -1);
                ex.close();
                return;
            }
            if (result instanceof Page) {
                send(ex, "text/html; charset=utf-8", ((Page) result).html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (result instanceof byte[]) {
                send(ex, "application/pdf", (byte[]) result);
                return;
            }
            body = envelope(200, true, GSON.toJsonTree(result));
        } catch (Fail f) {
            body = envelope(f.code, false, GSON.toJsonTree(f.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            body = envelope(500, false, GSON.toJsonTree("Server error: " + e));
        }
        send(ex, "application/json; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String envelope(int code, boolean success, JsonElement result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("success", success);
        o.add("result", result);
        return GSON.toJson(o);
    }

    /** A business error: HTTP 200 with success false and the message as result. */
    public static final class Fail extends RuntimeException {
        final int code;

        public Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** A page's answer: HTTP 302 to the location. */
    static final class Redirect {
        final String location;

        Redirect(String location) {
            this.location = location;
        }
    }

    /** A page's answer: an HTML page. */
    static final class Page {
        final String html;

        Page(String html) {
            this.html = html;
        }
    }

    /** One request: parameters, headers, the guest session (suid cookie) and the signed-in account. */
    public static final class Req {
        public final String verb;
        public final HttpExchange exchange;
        public final Map<String, String> params = new HashMap<>();
        /** The file names of the multipart body's file parts, in order. */
        public final java.util.List<String> files = new java.util.ArrayList<>();
        public JsonObject json;
        /** The JSON body as sent (an array body, too), or null. */
        public JsonElement jsonBody;
        public Map<String, String> vars;
        public final String suid;
        final boolean newSuid;
        /** The account of the accessToken header, or null for a guest. */
        public final JsonObject account;

        Req(HttpExchange ex, Shop shop) throws IOException {
            exchange = ex;
            verb = ex.getRequestMethod();
            parseQuery(ex.getRequestURI().getRawQuery(), params);
            String type = header("Content-Type");
            String body = readBody(ex.getRequestBody());
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                parseQuery(body, params);
            } else if (type != null && type.startsWith("application/json") && !body.trim().isEmpty()) {
                JsonElement e = JsonParser.parseString(body);
                jsonBody = e;
                json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } else if (type != null && type.startsWith("multipart/form-data")) {
                // Text parts become params; a file part gives its file name under its part name.
                for (String part : body.split(java.util.regex.Pattern.quote("--" + type.replaceAll(".*boundary=\"?([^\";]+).*", "$1")))) {
                    String[] hb = part.split("\r\n\r\n", 2);
                    java.util.regex.Matcher m = java.util.regex.Pattern.compile("name=\"([^\"]*)\"(; filename=\"([^\"]*)\")?").matcher(hb[0]);
                    if (hb.length < 2 || !m.find()) continue;
                    params.put(m.group(1), m.group(3) != null ? m.group(3) : hb[1].replaceAll("\r\n$", ""));
                    if (m.group(3) != null) files.add(m.group(3));
                }
            }
            String cookieSuid = cookie("suid");
            newSuid = cookieSuid == null || cookieSuid.isEmpty();
            suid = newSuid ? UUID.randomUUID().toString().replace("-", "") : cookieSuid;
            shop.guest(suid);
            account = shop.accountByToken(header("accessToken"));
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String param(String name) {
            return params.get(name);
        }

        public String var(String name) {
            return vars.get(name);
        }

        public int intVar(String name) {
            try {
                return Integer.parseInt(vars.get(name));
            } catch (NumberFormatException e) {
                throw new Fail(400, "Bad number: " + name);
            }
        }

        /** The signed-in account, or a business error for a guest. */
        public JsonObject requireAccount() {
            if (account == null) throw new Fail(401, "Please sign in first.");
            return account;
        }

        private String cookie(String name) {
            String all = header("Cookie");
            if (all == null) return null;
            for (String part : all.split(";")) {
                String[] kv = part.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(name)) return kv[1];
            }
            return null;
        }

        private static String readBody(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }

        static void parseQuery(String q, Map<String, String> into) throws IOException {
            if (q == null || q.isEmpty()) return;
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                String[] kv = pair.split("=", 2);
                into.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
    }
}
