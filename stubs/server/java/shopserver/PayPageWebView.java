/*
 * Stand-in for a WebView's page loads under Robolectric (whose WebView loads no page), for the payment
 * pages: a page of the shop or of a payment provider is requested from the shop-server stand-in
 * (system property shop.server.url takes the place of the page's host), and a redirect it answers
 * reaches the WebView's own WebViewClient as the page's redirect would. "javascript:callJs(url, data)"
 * does what the app's local page web/index.html does: it posts the data's fields to the url. Other
 * answers are dropped; a page that does not redirect shows nothing.
 */
package shopserver;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowWebView;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.Map.Entry;

@Implements(WebView.class)
public class PayPageWebView extends ShadowWebView {

    @RealObject
    private WebView webView;

    @Implementation
    @Override
    protected void loadUrl(String url, Map<String, String> headers) {
        super.loadUrl(url, headers);
        if (url != null && url.startsWith("javascript:callJs(")) {
            JsonArray args = JsonParser.parseString("[" + url.substring("javascript:callJs(".length(), url.lastIndexOf(')')) + "]").getAsJsonArray();
            StringBuilder form = new StringBuilder();
            for (Entry<String, JsonElement> e : JsonParser.parseString(args.get(1).getAsString()).getAsJsonObject().entrySet()) {
                if (form.length() > 0) form.append('&');
                form.append(encode(e.getKey())).append('=').append(encode(e.getValue().getAsString()));
            }
            open(args.get(0).getAsString(), headers, form.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            open(url, headers, null);
        }
    }

    @Implementation
    protected void postUrl(String url, byte[] postData) {
        super.loadUrl(url, null);
        open(url, null, postData);
    }

    private void open(String url, Map<String, String> headers, byte[] body) {
        String base = System.getProperty("shop.server.url");
        if (base == null || url == null || !(url.startsWith("http://") || url.startsWith("https://"))) return;
        new Handler(Looper.getMainLooper()).post(() -> {
            String location;
            try {
                Uri u = Uri.parse(url);
                String local = base.replaceAll("/$", "") + u.getEncodedPath() + (u.getEncodedQuery() == null ? "" : "?" + u.getEncodedQuery());
                HttpURLConnection c = (HttpURLConnection) new URL(local).openConnection();
                c.setInstanceFollowRedirects(false);
                if (headers != null) for (Entry<String, String> h : headers.entrySet()) c.setRequestProperty(h.getKey(), h.getValue());
                if (body != null) {
                    c.setDoOutput(true);
                    c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    try (OutputStream out = c.getOutputStream()) {
                        out.write(body);
                    }
                }
                location = c.getResponseCode() / 100 == 3 ? c.getHeaderField("Location") : null;
                c.disconnect();
            } catch (Exception e) {
                return;
            }
            WebViewClient client = getWebViewClient();
            if (location != null && client != null && !client.shouldOverrideUrlLoading(webView, location)) {
                webView.loadUrl(location);
            }
        });
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
