/*
 * Hosts a WebView that loads the URL passed in the launching intent, sending request headers built
 * from language, country, currency, login state and device id. The headers map built in onCreate
 * is shared with the WebViewClient, which reuses it for every later in-page navigation. Before
 * reusing it, the client strips accessToken for URLs that isSiteUrl rejects. The client also hands
 * app links and several shop paths to DeepLinkUtils, adds to the cart badge count, opens whatsapp
 * links externally and silently drops some schemes. onDestroy tears down the WebView and wipes the
 * cookie store and cache, and navigator builds the launching intent.
 */
package com.dalvitro.dalvitro.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.DeepLinkUtils
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.data.utils.ACache
import com.dalvitro.data.utils.DeviceUtils
import com.mercadopago.lite.util.TextUtil
import kotlinx.android.synthetic.main.activity_webview.*

import java.util.Currency
import java.util.Locale

import kotlin.jvm.JvmStatic

class WebActivity : BaseActivity() {

    /**
     * Filled once in onCreate after initWebView has installed the client, then read by
     * shouldOverrideUrlLoading on each navigation.
     */
    private var headers: HashMap<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        ib_back.setOnClickListener { finish() }
        initWebView()

        //set bag number
        ib_bag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)
        // navigator never puts "type", so the cart button is shown and clickable only when a
        // caller adds that extra itself.
        val type = intent.getStringExtra("type")
        var url  = intent.getStringExtra("url")
        if (!TextUtil.isEmpty(type)) {
            ib_bag.setOnClickListener {
                startActivity(Intent(this, ShoppingCartActivity::class.java))
            }
            ib_bag.visibility = View.VISIBLE
        }

        // Only for this exact URL, a logged-in user's token is appended; "&" is used because the
        // URL already carries a query.
        if(url == "https://www.shop-d.example/policy/return-policy?isApp=1"&&BaseApplication.mSession.hasLogin()){
            url += "&accessToken="+BaseApplication.mSession.accessToken
        }
        headers = HashMap<String, String>()
        // A failure is swallowed, so the page still loads, just without that header.
        try {
            headers?.put("accept-language",  BaseApplication.getContext().getResources().getConfiguration().locale.language)
        }catch (e:Exception){

        }

        try {
            headers?.put("countryCode", Locale.getDefault().country)
            // Currency precedence is the cached value, then the logged-in customer's currency,
            // then the default locale's currency. For example, with no cache, no login and a US
            // locale, the header is "USD"; if Locale has no country, getInstance throws and no
            // currency header is set.
            if (ACache.get(BaseApplication.getContext()).getAsString("currency") != null) {
                headers?.put("currency", ACache.get(BaseApplication.getContext()).getAsString("currency"))
            } else if (BaseApplication.mSession.hasLogin()) headers?.put("currency", BaseApplication.mSession.customer.currency.value) else headers?.put("currency", Currency.getInstance(Locale.getDefault()).toString() + "")
        }catch (e:Exception){

        }

        // This is the header that the client later removes for off-site URLs.
        if(BaseApplication.mSession.hasLogin()) headers?.put("accessToken", BaseApplication.mSession.getAccessToken())
        headers?.put("appVersion", "3.8.99")
        headers?.put("wid", DeviceUtils.getUniqueId(this))
        webView.loadUrl(url, headers)

        // The title extra is optional; without it tv_title keeps the layout's text.
        intent.getStringExtra("title")?.also {
            tv_title.text = it
        }

    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webView.webViewClient = object : WebViewClient() {
            // Every branch returns true, so the WebView never navigates on its own; each allowed
            // page is reloaded through loadUrl so the headers go with it.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // This is tested before the general app-link prefix, which it also contains.
                // Logged out, it opens login and finishes; logged in, it loads the link here with
                // headers.
                if (url.contains("app-link://link.example/loginRoot")) {
                    if (!BaseApplication.mSession.hasLogin()) login() else view.loadUrl(url, headers)
                    return true
                }
                if (url.contains("app-link://link.example/")) {
                    if (url.contains("app-link://link.example/shoppingcart")) {
                        try {
                            // The "type" value fetched on the next line is discarded.
                            val bag = UrlParamFetcher.getParamByKey(url, "count")
                            UrlParamFetcher.getParamByKey(url, "type")
                            if (!TextUtil.isEmpty(bag)) {
                                ib_bag.visibility = View.VISIBLE
                            }
                            //update top number of bag
                            if (!TextUtil.isEmpty(bag)) {
                                // The count is added to the session total; for example, 2 already
                                // in the cart plus count=3 makes the badge show 5. An empty or
                                // non-numeric count does not return here and falls through to
                                // DeepLinkUtils below.
                                BaseApplication.mSession.shoppingCartItemCount = BaseApplication.mSession.shoppingCartItemCount + bag.toInt()
                                ib_bag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)
                                return true
                            }
                        }catch (e:Exception){ }
                    }
                    DeepLinkUtils.getInstance().deepLink(this@WebActivity, url)
                    return true
                }
                if (url.contains("shop-b://shop-b.example")) {
                    DeepLinkUtils.getInstance().deepLink(this@WebActivity, url)
                    return true
                }
                if (url.contains("shop-c://shop-c.example")) {
                    DeepLinkUtils.getInstance().deepLink(this@WebActivity, url)
                    return true
                }
                // These path checks catch ordinary http(s) pages too, so any URL containing these
                // segments is routed to deep linking instead of loading here.
                if (url.contains("/shop-a/")) {
                    DeepLinkUtils.getInstance().deepLink(this@WebActivity, url)
                    return true
                }
                if (url.contains("/shop-c/")) {
                    DeepLinkUtils.getInstance().deepLink(this@WebActivity, url)
                    return true
                }
                if (url.contains("/shop-b/")) {
                    DeepLinkUtils.getInstance().deepLink(this@WebActivity, url)
                    return true
                }
                // From here on, matched links are consumed by returning true with no action,
                // except http-based whatsapp links.
                if (url.contains("mailto:copyright")) {
                    return true
                }
                if (url.contains("whatsapp")) {
                    if (url.contains("http")) {
                        Uri.parse(url)
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                        startActivity(intent)
                    }
                    return true
                }
                if (url.endsWith(".apk")) {
                    return true
                }
                if (url.startsWith("tel:")) {
                    return true
                }
                if (url.startsWith("mailto:")) {
                    return true
                }
                if (url.startsWith("baidu")) {
                    return true
                }
                // minus builds a new map, so the shared headers still keep accessToken for later
                // same-site loads.
                view.loadUrl(url, if (isSiteUrl(url)) headers else headers?.minus("accessToken"))
                return true
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar is only ever hidden; nothing shows it again for later page loads.
                if (newProgress == 100) {
                    pb_web_load.visibility = View.GONE
                }
            }
        }
    }

    override fun onDestroy() {
        // The page is blanked, history cleared and the view detached from its parent before
        // destroy is called.
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.clearHistory()
            (webView.parent as ViewGroup).removeView(webView)
            webView.destroy()
        }
        //清除cookie
        CookieSyncManager.createInstance(applicationContext)
        val cookieManager = CookieManager.getInstance()
        // API 21 and later use removeSessionCookies and flush; older versions persist through
        // CookieSyncManager.sync.
        if (Build.VERSION.SDK_INT >= 21) {
            cookieManager.removeSessionCookies(null)
            cookieManager.removeAllCookie()
            cookieManager.flush()
        } else {
            cookieManager.removeSessionCookie()
            cookieManager.removeAllCookie()
            CookieSyncManager.getInstance().sync()
        }
        webView.clearCache(true)
        super.onDestroy()
    }

    /** True for a page of the site this screen was opened on, same scheme and host; only that site gets the session token. */
    private fun isSiteUrl(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(intent.getStringExtra("url") ?: return false)
        val host = target.host ?: return false
        return base.scheme.equals(target.scheme, ignoreCase = true) && host.equals(base.host, ignoreCase = true)
    }

    private fun login() {
        // The login screen is chosen by the installed package name; finishing means the user is
        // not returned to this page after login.
        val intent = if (packageName == "com.geeko.ivrose") {
            Intent(this, LoginActivity::class.java)
        } else {
            Intent(this, LoginBtfeelActivity::class.java)
        }
        startActivity(intent)
        finish()
    }

    companion object {
        @JvmStatic
        fun navigator(context: Context, url:String, title:String? = null): Intent {
            return Intent(context, WebActivity::class.java).also {
                it.putExtra("title", title)
                it.putExtra("url", url)
            }
        }
    }

}
