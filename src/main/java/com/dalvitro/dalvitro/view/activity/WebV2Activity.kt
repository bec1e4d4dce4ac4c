/*
 * Shows a web page in a WebView under a title bar with a back button and an optional shopping-bag
 * button. onCreate configures the WebView through initWebView before it loads the "url" extra,
 * which the companion's navigator puts into the Intent. The WebViewClient stops some URLs from
 * loading, and the WebChromeClient hides the progress bar once a load reaches 100. onDestroy
 * blanks the WebView, detaches it and destroys it, then removes cookies and clears the cache.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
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
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.mercadopago.lite.util.TextUtil

import kotlinx.android.synthetic.main.activity_webview.*

class WebV2Activity : BaseActivity() {
    private lateinit var headers: HashMap<String, String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        ib_back.setOnClickListener { finish() }
        // initWebView has to run before loadUrl below, so that JavaScript, DOM storage and both
        // clients are in place for the first page.
        initWebView()
        // The badge count comes from the session's cart count whether or not the bag button is
        // made visible below.
        ib_bag.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount)
        var url = intent.getStringExtra("url")
        // Any non-empty "type" extra makes the bag visible and opens the cart on click. navigator
        // never sets "type", so intents built by it leave the bag as the layout defines it.
        if (!TextUtil.isEmpty(intent.getStringExtra("type"))) {
            ib_bag.setOnClickListener { startActivity(Intent(this, ShoppingCartActivity::class.java)) }
            ib_bag.visibility = View.VISIBLE
        }
        webView.loadUrl(url)
        // The title extra may be null, for example from navigator with its default title; tv_title
        // then keeps its layout text.
        val title = intent.getStringExtra("title")
        if (title != null) {
            tv_title.text = title
        }
    }

    private fun initWebView() {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webView.webViewClient = object : WebViewClient() {
            // Swallow apk downloads and tel:, mailto: and baidu links instead of loading them
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true tells the WebView that the URL is handled, so nothing loads. A
                // "tel:123" link, for example, neither dials nor navigates.
                if (url.endsWith(".apk")) {
                    return true
                } else if (url.startsWith("tel:")) {
                    return true
                } else if (url.startsWith("mailto:")) {
                    return true
                } else if (url.startsWith("baidu")) {
                    return true
                }
                // Any URL not matched above falls through to the default handling, which lets the
                // WebView load it.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }
        webView.webChromeClient = object :WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // Only a progress of exactly 100 hides the bar, and nothing here makes it visible
                // again for later loads.
                if (newProgress == 100) {
                    pb_web_load.visibility = View.GONE
                }
            }
        }

    }

    override fun onDestroy() {
        if (webView != null) {
            // The empty page stops the current content before the view is removed from its parent
            // and destroyed; removeView comes before destroy.
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.clearHistory()
            (webView.parent as ViewGroup).removeView(webView)
            webView.destroy()
        }
        CookieSyncManager.createInstance(applicationContext);
        val cookieManager = CookieManager.getInstance();
        // API 21 added removeSessionCookies and flush. Older versions use removeSessionCookie and
        // CookieSyncManager.sync, which needs the createInstance call above.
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

    private fun login() {
        if (packageName=="com.geeko.ivrose"){
            startActivity(Intent(this, LoginActivity::class.java))
        }else{
            startActivity(Intent(this, LoginBtfeelActivity::class.java))
        }
        finish()
    }

    companion object {
        @JvmStatic
        fun navigator(context: Context, url: String, title: String? = null): Intent {
            val intent = Intent(context, WebV2Activity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("url", url)
            return intent


        }
    }
}
