/*
 * Shows a web payment page from the "url" extra in a WebView and watches each navigation to learn
 * when the flow has ended. A URL containing the pay-result path returns its token with result code
 * 7. A URL containing the login path returns token and PayerID with code 5. The exact
 * return-to-bag URL just closes the screen, and any other URL is loaded in the same view. Both
 * back actions can show a cancel dialog built from the optional "cancelMsg" extra, and they share
 * one flag so the dialog appears at most once. Callers build the launch intent with navigator.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.Toolbar

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.customview.NormalDialog
import com.garrivan.domain.utils.TextUtils

import kotlin.jvm.JvmOverloads

class PayPalActivity :BaseActivity(){
    /**
     * Matched as a substring and tested before the other two URLs, so a URL containing both this
     * path and the login path gives result 7, not 5.
     */
    val payResultUrl="shoppingcart/pay_result"
    /**
     * Compared with ==, so only this exact string closes the screen, and no result is set.
     */
    val returnBagUrl="shop-app://shoppingcart.example"
    val payPalLogin = "paypal2/anon/login"
    private var normalDialog: NormalDialog?=null
    /**
     * Shared by the toolbar button and onBackPressed, so once the dialog has appeared from either
     * one, the next back action closes the screen directly.
     */
    private var hasShowOnce: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = ""
        val titleText=findViewById<TextView>(R.id.tv_title)
        titleText.text=getString(R.string.PayPal)
        val upBtn=findViewById<ImageButton>(R.id.ib_back)
        upBtn.setOnClickListener {
            val cancelMsg=intent.getStringExtra("cancelMsg")
            // Without a cancel message, or after the dialog has been shown once, back closes the
            // screen without asking.
            if(TextUtils.isEmpty(cancelMsg)||hasShowOnce){
                finish()
            }else{
                normalDialog = NormalDialog.newInstance(
                        cancelMsg!!,
                        getString(R.string.no_thanks),
                        getString(R.string.continues),
                        getString(R.string.cancel_payment))
                normalDialog?.onButtonClickListener = object : NormalDialog.OnButtonClickListener {
                    // onOkClick only closes the dialog, so the payment page stays open, while
                    // onCancelClick closes the screen with no result set.
                    override fun onOkClick() {
                        normalDialog?.dismissAllowingStateLoss()
                    }
                    override fun onCancelClick() {
                        finish()
                    }

                }
                normalDialog?.show(fragmentManager, "cancelPay")
                // The flag is set when the dialog is shown, not when a button is pressed, so
                // closing the dialog any other way still stops a second prompt.
                hasShowOnce=true
            }
        }
        // The clients must be installed before loadUrl so that the first redirects already pass
        // through shouldOverrideUrlLoading.
        initWebView()
        val webTitleStr=intent.getStringExtra("url")
        val  webView = findViewById<WebView>(R.id.webView)
        webView.loadUrl(webTitleStr)

    }

    private fun initWebView() {
        val webView = findViewById<WebView>(R.id.webView)
        val webSettings = webView.settings
        webSettings.javaScriptEnabled=true
        CookieManager.getInstance().setAcceptCookie(true)
        // 设置WebViewClient
        webView.webViewClient = object : WebViewClient() {
            // Every branch returns true, so the app handles each navigation itself, and ordinary
            // pages are reloaded here to keep them inside this WebView. For example,
            // ".../paypal2/anon/login?token=ABC&PayerID=XYZ" sets result 5 with token ABC and
            // payerId XYZ.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains(payResultUrl)) {
                    val token = UrlParamFetcher.getParamByKey(url, "token")
                    var intent = Intent()
                    intent.putExtra("token", token)
                    setResult(7, intent)
                    finish()
                    return true
                }
                if (url==returnBagUrl) {
                    finish()
                    return true
                }
                if (url.contains(payPalLogin)) {
                    val token = UrlParamFetcher.getParamByKey(url, "token")
                    val payerID = UrlParamFetcher.getParamByKey(url, "PayerID")
                    var intent = Intent()
                    intent.putExtra("token", token)
                    intent.putExtra("payerId", payerID)
                    setResult(5, intent)
                    finish()
                    return true
                }
                view.loadUrl(url)
                return true
            }
        }

        // 设置WebChromeClient
        webView.webChromeClient = object: WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The bar is hidden the first time any page reaches 100, and nothing here shows it
                // again for later pages.
                if (newProgress == 100) {
                    val pb = findViewById<ProgressBar>(R.id.pb_web_load)
                    pb.visibility = View.GONE
                }
            }
        }
    }



    override fun onBackPressed() {
        val cancelMsg=intent.getStringExtra("cancelMsg")
        // Same rule as the toolbar handler, but the plain case falls back to the default back
        // behaviour instead of calling finish.
        if(TextUtils.isEmpty(cancelMsg)||hasShowOnce){
           super.onBackPressed()
        }else{
            normalDialog = NormalDialog.newInstance(
                    cancelMsg!!,
                    getString(R.string.no_thanks),
                    getString(R.string.continues),
                    getString(R.string.cancel_payment))
            normalDialog?.onButtonClickListener = object : NormalDialog.OnButtonClickListener {
                override fun onOkClick() {
                    normalDialog?.dismissAllowingStateLoss()
                }
                override fun onCancelClick() {
                    finish()
                }
            }
            normalDialog?.show(fragmentManager, "cancelPay")
            hasShowOnce=true
        }

    }

    override fun onDestroy() {
        // The view first loads a blank page and clears its history. It is then removed from its
        // parent and destroyed, all before the activity's own teardown.
        findViewById<WebView>(R.id.webView)?.run {
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            clearHistory();
            (getParent() as ViewGroup).removeView(this@PayPalActivity.findViewById<WebView>(R.id.webView))
            destroy();
        }
        super.onDestroy()
    }

    companion object {
        /**
         * Creates an extra overload without cancelMsg for Java callers, and that overload sends no
         * confirmation text.
         */
        @JvmOverloads
        fun navigator(context: Context,url:String,cancelMsg:String?=null): Intent {
            val intent = Intent(context, PayPalActivity::class.java)
            intent.putExtra("url",url)
            intent.putExtra("cancelMsg",cancelMsg)
            return intent
        }
    }
}
