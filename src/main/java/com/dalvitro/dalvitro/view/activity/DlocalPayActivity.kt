/*
 * Hosts a web payment page in a WebView and turns its callback redirect into a server-side payment
 * call. onCreate wires the back button, then configWeb sets up settings, the cookie and the
 * clients before loadWeb builds the request headers and loads the page with intent extras as query
 * parameters. When the page navigates to a URL containing dlocalUrl, getDlocalResult reads the
 * card parameters from it and posts them, either against an existing order or as a new payment. A
 * successful result goes through clearBagItems to enterConfirmPage, which opens the confirmation
 * screen, sets RESULT_OK, finishes and records purchase analytics.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.OneButtonDialog
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.net.CookiesManager
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.MeXiModule
import com.garrivan.domain.entity.OceanPayResult
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.google.firebase.analytics.FirebaseAnalytics

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DlocalPayActivity : RxActivity<OceanPayResult>() {

    /**
     * Null until loadWeb fills it; shouldOverrideUrlLoading and the retry load in getDlocalResult
     * reuse this same map, so later requests send the same accept-language, accessToken and wid
     * values.
     */
    private var headers: HashMap<String, String>? = null
    /**
     * Base of every page load here; the query string is appended by plain concatenation with the
     * extras as given, and isPayHost compares scheme and host against this value.
     */
    private val payUrl = "https://www.shop.example/i/dlocal"
    /**
     * Matched by substring, so any URL containing this text anywhere, including in its query, is
     * handled as the payment callback.
     */
    private val dlocalUrl = "app.com"       //app回调
    /**
     * Set at the end of onCreate; recordAmazonEventData dereferences it with !! inside its try
     * block.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        findViewById<ImageButton>(R.id.ib_back).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        // configWeb runs first so the client, settings and cookie are in place before loadWeb
        // issues the first request.
        configWeb()
        loadWeb()
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }


    private fun loadWeb() {
        headers = HashMap()
        // Sends the language code of the application context's locale, for example "en".
        headers?.put("accept-language", BaseApplication.getContext().resources.configuration.locale.language)

        // The accessToken takes the first available source: the session token when a customer is
        // set, else the cached CookiesManager.Cookies, else the suid value parsed from
        // getCookis(). Example: for "suid=abc123; lang=x" the text before the first ";" is
        // "suid=abc123", and removing "suid=" leaves "abc123".
        if (BaseApplication.mSession.customer != null) {
            headers?.put("accessToken", BaseApplication.mSession.accessToken)
        } else if (CookiesManager.Cookies!= null) {
            headers?.put("accessToken", CookiesManager.Cookies!!)
        } else {
            headers?.put("accessToken", CookiesManager.getCookis().substring(0, CookiesManager.getCookis().indexOf(";")).replace("suid=", ""))
        }
        headers?.put("wid", DeviceUtils.getUniqueId(BaseApplication.getContext()))

        // The title comes from the "name" extra that forPayUrl stores.
        findViewById<TextView>(R.id.tv_title).text = intent.getStringExtra("name")
        // The query carries currency, country, amount, isApp=1 and payMethodId; since the extras
        // are nullable Strings joined with +, a missing extra appears as the text "null".
        findViewById<WebView>(R.id.webView).loadUrl(payUrl + "?" + "currency=" + intent.getStringExtra("currency") + "&" + "country=" + intent.getStringExtra("country")+ "&" + "amount=" + intent.getStringExtra("amount") + "&" + "isApp=1" + "&payMethodId=" + intent.getStringExtra("payMethodId"),headers)

        // Logs the same URL without the payMethodId parameter.
        Log.e("tagUrl",payUrl + "?" + "currency=" + intent.getStringExtra("currency") + "&" + "country=" + intent.getStringExtra("country")+ "&" + "amount=" + intent.getStringExtra("amount") + "&" + "isApp=1")
    }


    private fun configWeb() {
        // Enables JavaScript and DOM storage for the page and sets LOAD_NO_CACHE so each load is
        // fetched from the network rather than the HTTP cache.
        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true
        findViewById<WebView>(R.id.webView).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.webView).settings.allowFileAccess = true
        findViewById<WebView>(R.id.webView).settings.setSupportZoom(true)
        findViewById<WebView>(R.id.webView).settings.builtInZoomControls = true
        findViewById<WebView>(R.id.webView).settings.javaScriptCanOpenWindowsAutomatically = true
        findViewById<WebView>(R.id.webView).settings.cacheMode = WebSettings.LOAD_NO_CACHE
        findViewById<WebView>(R.id.webView).settings.domStorageEnabled =true
        findViewById<WebView>(R.id.webView).settings.databaseEnabled = true

        // Hands the app's cookie string from CookiesManager to the WebView cookie store for the
        // payment URL and syncs it, so the first page request carries it along with the headers.
        CookieSyncManager.createInstance(this)
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        cookieManager.setCookie(payUrl + "?" + "currency=" + intent.getStringExtra("currency") + "&" + "country=" + intent.getStringExtra("country")+ "&" + "amount=" + intent.getStringExtra("amount") + "&" + "isApp=1" + "&payMethodId=" + intent.getStringExtra("payMethodId"), CookiesManager.getCookis())
        CookieSyncManager.getInstance().sync()

        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            // Every navigation is handled here and true is returned, so the WebView never follows
            // a link by itself: callback URLs go to getDlocalResult and are not loaded, URLs on
            // payUrl's scheme and host are loaded with the headers, and all others are loaded
            // without them.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains(dlocalUrl)) {
                    getDlocalResult(url)
                }else if (isPayHost(url)) {
                    view.loadUrl(url, headers)
                }else {
                    view.loadUrl(url)
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Either this or onProgressChanged reaching 100 hides the progress bar, whichever
                // comes first.
                findViewById<ProgressBar>(R.id.pb_web_load).visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
        }
        findViewById<WebView>(R.id.webView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) {
                    findViewById<ProgressBar>(R.id.pb_web_load).visibility = View.GONE
                }
            }
        }
    }

    /**
     * Compares scheme and host with payUrl ignoring case; path, query and port play no part. An
     * https URL on payUrl's host written in upper case matches, an http URL on that host does not,
     * and a URL with no host returns false.
     */
    private fun isPayHost(url: String): Boolean {
        val uri = Uri.parse(url)
        val payUri = Uri.parse(payUrl)
        val host = uri.host ?: return false
        return uri.scheme.equals(payUri.scheme, ignoreCase = true) && host.equals(payUri.host, ignoreCase = true)
    }

    /**
     * Reads the Len and Data parameters from the URL, requests the result through getGiroPayResult
     * and hands the response to PayResultSubscriber via execute.
     */
    private fun getPayResult(url: String) {
        val len = UrlParamFetcher.getParamByKey(url, "Len")
        val data = UrlParamFetcher.getParamByKey(url, "Data")
        val api = applicationComponent.api().getGiroPayResult(len, data)
        execute(PayResultSubscriber(), api)
    }

    private inner class PayResultSubscriber : BaseObserver<OceanPayResult>() {

        /**
         * A successful payment clears the bag and opens the confirmation page; a declined one
         * shows the returned details in a dialog and leaves the page open.
         */
        override fun onHandleSuccess(t: OceanPayResult) {
            if (t.success) {
                clearBagItems(t.transactionId)
            } else {
                OneButtonDialog.forMessage(t.details).show(fragmentManager, "failedMsg")
            }
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            OneButtonDialog.forMessage(e.result).show(fragmentManager, "failedMsg")
        }

        override fun onNetWorkError(t: Throwable?) {
            super.onNetWorkError(t)
            showSnackBar(getString(R.string.net_unavailable))
        }
    }
    /**
     * The orderId extra picks the endpoint: a non-empty value pays that order with
     * palpayDlocalPayByOrder, an empty one calls dlocalPaypal. A missing extra also takes the
     * order branch, because equals on a null String against "" is false.
     */
    private fun getDlocalResult(url:String) {
        val token = UrlParamFetcher.getParamByKey(url, "token")
        val installments = UrlParamFetcher.getParamByKey(url, "installments")
        val bin = UrlParamFetcher.getParamByKey(url, "bin")
        val document = UrlParamFetcher.getParamByKey(url, "document")
        if (!intent.getStringExtra("orderId").equals("")) {
            ApiConnection.getInstance(this).createApi(AppApi::class.java)
                    .palpayDlocalPayByOrder(intent.getStringExtra("orderId"), intent.getStringExtra("payMethodId"), token, installments, bin, document).enqueue(object : Callback<BaseResponse<MeXiModule>>{
                        override fun onResponse(call: Call<BaseResponse<MeXiModule>>?, response: Response<BaseResponse<MeXiModule>>?) {
                            // The envelope flag and result.success are checked separately; any
                            // response failing the outer check is dropped with no message and the
                            // page stays open.
                            if (response != null && response.isSuccessful && response.body()!!.success) {
                                val result = response.body()!!.result
                                if (result.success) {
                                    if (BaseApplication.mSession.hasLogin()) {
                                        // Copies the document from the callback onto the session
                                        // customer only when logged in.
                                        BaseApplication.mSession.customer.document = document
                                    }
                                    clearBagItems(result.transactionId)
                                }else {
                                    // In the order branch a declined payment shows the details and
                                    // closes without setting a result.
                                    UIUitls.showLongToast(result.details)
                                    finish()
                                }
                            }
                        }
                        override fun onFailure(call: Call<BaseResponse<MeXiModule>>?, t: Throwable?) {
                            showSnackBar(getString(R.string.net_unavailable))
                        }
                    })
        }else {
            ApiConnection.getInstance(this).createApi(AppApi::class.java)
                    .dlocalPaypal(intent.getStringExtra("payMethodId"), token, installments, bin, document).enqueue(object : Callback<BaseResponse<MeXiModule>>{
                        override fun onResponse(call: Call<BaseResponse<MeXiModule>>?, response: Response<BaseResponse<MeXiModule>>?) {
                            if (response != null && response.isSuccessful && response.body()!!.success) {
                                val result = response.body()!!.result
                                if (result.success) {
                                    if (BaseApplication.mSession.hasLogin()) {
                                        BaseApplication.mSession.customer.document = document
                                    }
                                    clearBagItems(result.transactionId)
                                }else {
                                    // A declined new payment sends a logged-in customer to
                                    // SettleAccountActivity for the returned orderId; a guest gets
                                    // the payment page reloaded with the same headers to retry.
                                    // The local intent below shadows the activity's only inside
                                    // the logged-in branch, so the reload still reads the
                                    // activity's extras.
                                    UIUitls.showLongToast(result.details)
                                    if (BaseApplication.mSession.hasLogin()) {
                                        val intent = Intent(this@DlocalPayActivity, SettleAccountActivity::class.java)
                                        intent.putExtra("orderId", result.orderId)
                                        startActivity(intent)
                                        setResult(Activity.RESULT_OK)
                                        finish()
                                    }else {
                                        findViewById<WebView>(R.id.webView).loadUrl(payUrl + "?" + "currency=" + intent.getStringExtra("currency") + "&" + "country=" + intent.getStringExtra("country")+ "&" + "amount=" + intent.getStringExtra("amount") + "&" + "isApp=1" + "&payMethodId=" + intent.getStringExtra("payMethodId"),headers)
                                    }

                                }
                            }

                        }

                        override fun onFailure(call: Call<BaseResponse<MeXiModule>>?, t: Throwable?) {
                            showSnackBar(getString(R.string.net_unavailable))
                        }
                    })
        }
    }

    /**
     * The bag-clearing request's outcome is ignored, and enterConfirmPage runs right away without
     * waiting, so the confirmation screen opens even if that request fails.
     */
    private fun clearBagItems(transactionId:String) {
        applicationComponent.api().clearpayBagItems(transactionId, true).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {

            }
            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
            }
        })
        enterConfirmPage(transactionId)
    }

    private fun enterConfirmPage(transactionId: String) {
        // finish() only schedules closing, so the analytics below still run and can read this
        // activity's intent; payMethodId is recorded as the event type.
        startActivity(OrderConfirmActivity.navigator(this, transactionId))
        setResult(Activity.RESULT_OK)
        finish()
        val pageName = intent.getStringExtra("payMethodId")
        recordAmazonEventData(transactionId, pageName)
    }

    fun recordAmazonEventData(relatedId: String, type: String) {
        // Any exception from the analytics calls, such as a null analytics client or session field
        // hit by !! or a non-numeric money extra, is caught and printed, and setLoggerPurchase
        // still runs afterwards.
        try {
            val mobileAnalyticsManager = BaseApplication.analytics
            val myEvent = mobileAnalyticsManager!!.eventClient.createEvent(AmazonEventName.PURCHASE).withAttribute("money", intent.getStringExtra("money")).withAttribute("unit", BaseApplication.mSession.customer.currency.value).withAttribute("type", type).withAttribute("relatedId", relatedId).withAttribute("ip", BaseApplication.mSession.configInfo.ip).withAttribute("currentPage", ChicMePage.SHOPPINGCART)
            BaseApplication.recordAmazonEvent(myEvent)

            val param = Bundle()
            param.putString(FirebaseAnalytics.Param.CURRENCY, BaseApplication.mSession.customer.currency.value)
            // The value is money times the "double" extra, which defaults to 1.0: money "25.50"
            // with no multiplier gives 25.5, with 2.0 gives 51.0. Intents built by forPayUrl carry
            // neither extra, so for them VALUE is omitted.
            intent.getStringExtra("money")?.let { param.putDouble(FirebaseAnalytics.Param.VALUE, it.toDouble() * intent.getDoubleExtra("double", 1.00)) }
            param.putString(FirebaseAnalytics.Param.TRANSACTION_ID, relatedId)
            mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, param)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        setLoggerPurchase(intent.getDoubleExtra("double", 1.00))
    }

    companion object {

        /**
         * Stores every extra that loadWeb, configWeb and getDlocalResult read; passing an empty
         * orderId selects the new-payment branch in getDlocalResult.
         */
        fun forPayUrl(context: Context,payMethodId: String, country: String, amount: String, currency: String, name: String, orderId: String): Intent {
            val intent = Intent(context, DlocalPayActivity::class.java)
            intent.putExtra("payMethodId", payMethodId)
            intent.putExtra("country", country)
            intent.putExtra("amount", amount)
            intent.putExtra("currency", currency)
            intent.putExtra("name", name)
            intent.putExtra("orderId", orderId)
            return intent
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also deletes the WebView's disk cache files, not only its in-memory cache.
        findViewById<WebView>(R.id.webView).clearCache(true)
    }

    fun setLoggerPurchase(price: Double) {
    }
}
