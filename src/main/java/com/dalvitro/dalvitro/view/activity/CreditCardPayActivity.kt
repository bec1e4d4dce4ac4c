/*
 * Hosts a card-payment web page inside a WebView, attaches language and session headers to the
 * page's own requests, and turns the page's result redirect into app navigation. onCreate
 * configures the WebView client before the first load, so the very first redirect is already
 * intercepted. shouldOverrideUrlLoading routes any URL containing dlocalUrl to getDlocalResult,
 * which opens the order confirmation on success or goes back to settlement or the pay page on
 * failure. The result subscriber path clears bag items, opens the confirmation and records
 * purchase analytics. The orderId intent extra, set only by forPayUrlCheckOut, decides which URL
 * is loaded and where a failure leads.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.OneButtonDialog
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.OceanPayResult
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.android.synthetic.main.activity_webview.*
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CreditCardPayActivity : RxActivity<OceanPayResult>() {

    /**
     * Already carries a query string, so the orderId is appended with "&" and not "?".
     */
    private val payUrl = "https://www.shop.example/i/ocean3d?isApp=1"
    /**
     * Matched by substring anywhere in the URL, so any navigation whose text contains it is
     * intercepted and never loaded.
     */
    private val dlocalUrl = "app.com"
    /**
     * Built in loadWeb and reused for later same-host navigations and reloads; stays null until
     * loadWeb runs.
     */
    private var headers: HashMap<String, String>? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)

        ib_back.setOnClickListener { finish() }

        configWeb()
        loadWeb()
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    /**
     * With orderId "123" this loads payUrl plus "&orderId=123"; a null or empty orderId loads
     * payUrl unchanged.
     */
    private fun loadWeb() {
        headers = HashMap()
        headers?.put("accept-language", BaseApplication.getContext().resources.configuration.locale.language)

        // The token and device id are sent only while a customer is logged in; otherwise only the
        // language header goes out.
        if (BaseApplication.mSession.customer != null) {
            headers?.put("accessToken", BaseApplication.mSession.accessToken)
            headers?.put("wid", DeviceUtils.getUniqueId(BaseApplication.getContext()))
        }

        tv_title.text = intent.getStringExtra("name")
        intent.getStringExtra("orderId")
        if (null == intent.getStringExtra("orderId") || "" == intent.getStringExtra("orderId")) {
            webView.loadUrl(payUrl, headers)
        } else {
            webView.loadUrl(payUrl+"&orderId=" + intent.getStringExtra("orderId"), headers)
        }
    }

    private fun configWeb() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.allowFileAccess = true
        webView.settings.setSupportZoom(true)
        webView.settings.builtInZoomControls = true
        webView.settings.javaScriptCanOpenWindowsAutomatically = true
        webView.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView.settings.domStorageEnabled = true
        webView.settings.databaseEnabled = true
        webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Checked first, so a result URL is handled even when it is on the pay host.
                if (url.contains(dlocalUrl)) {
                    getDlocalResult(url)
                    return true
                }
                // Headers go only to URLs matching payUrl's scheme and host; every other site is
                // loaded without the token.
                if (isPayHost(url)) {
                    // Returning true after loading manually keeps the header choice in the app's
                    // hands instead of the WebView's default loading.
                    view.loadUrl(url, headers)
                } else {
                    view.loadUrl(url)
                }
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hidden here and also at progress 100, whichever comes first.
                pb_web_load.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
        }

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                //newProgress等于100时，webview 加载完毕
                if (newProgress == 100) {
                    pb_web_load.visibility = View.GONE
                }
            }
        }
    }

    private fun isPayHost(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(payUrl)
        val host = target.host ?: return false
        return base.scheme.equals(target.scheme, ignoreCase = true) && host.equals(base.host, ignoreCase = true)
    }

    private fun getDlocalResult(url: String) {
        val success = UrlParamFetcher.getParamByKey(url, "success")
        val transactionId = UrlParamFetcher.getParamByKey(url, "transactionId")
        val orderId = UrlParamFetcher.getParamByKey(url, "orderId")
        // Only the exact string "true" counts as success; a missing or any other value takes the
        // failure path.
        if (success == "true") {
            // Uses transactionId from the redirect URL, not from the intent.
            startActivity(OrderConfirmActivity.navigator(this, transactionId))
            setResult(RESULT_OK)
            finish()
        } else {
            // Started without an orderId, a failure hands the orderId from the redirect URL to the
            // settlement screen; started with one, the pay page is reloaded for that order.
            if (null == intent.getStringExtra("orderId") || "" == intent.getStringExtra("orderId")) {
                var intent = Intent(this,SettleAccountActivity::class.java)
                intent.putExtra("orderId",orderId)
                startActivity(intent)
                setResult(RESULT_OK)
                finish()
            } else {
                if (null == intent.getStringExtra("orderId") || "" == intent.getStringExtra("orderId")) {
                    webView.loadUrl(payUrl, headers)
                } else {
                    webView.loadUrl(payUrl+"&orderId=" + intent.getStringExtra("orderId"), headers)
                }
            }
        }
    }

    /**
     * Maps a payment result to either clearing the bag or a dialog showing the failure details;
     * network errors show a snackbar instead.
     */
    private inner class PayResultSubscriber : BaseObserver<OceanPayResult>() {
        override fun onHandleSuccess(result: OceanPayResult) {
            if (result.success) {
                clearBagItems(result.transactionId)
            } else {
                OneButtonDialog.forMessage(result.details).show(fragmentManager, "failedMsg")
            }
        }

        override fun handleServerError(error: ApiException) {
            super.handleServerError(error)
            OneButtonDialog.forMessage(error.result).show(fragmentManager, "failedMsg")
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
        }
    }

    /**
     * The request runs asynchronously and its callbacks do nothing, so the confirmation page opens
     * at once whatever the server answers.
     */
    private fun clearBagItems(transactionID: String) {
        val call = getApplicationComponent().api().clearBagItems(transactionID, true)
        call.enqueue(object : Callback<BaseResponse<Any>> {
            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
            }

            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
            }
        })

        enterConfirmPage(transactionID)
    }

    /**
     * finish() only schedules closing, so the intent is still readable and the analytics below
     * still run.
     */
    private fun enterConfirmPage(id: String) {
        startActivity(OrderConfirmActivity.navigator(this, id))
        setResult(RESULT_OK)
        finish()
        val payMethodId = intent.getStringExtra("payMethodId")
        recordAmazonEventData(id, payMethodId)
    }


    /**
     * Any exception inside, such as a missing or non-numeric money extra, is caught and printed so
     * analytics never stops the payment flow.
     */
    fun recordAmazonEventData(relatedId: String, type: String) {
        try {
            val analytics = BaseApplication.analytics
            val event = analytics.eventClient.createEvent(AmazonEventName.PURCHASE)
                    .withAttribute("money", intent.getStringExtra("money"))
                    .withAttribute("unit", BaseApplication.mSession.customer.currency.value)
                    .withAttribute("type", type)
                    .withAttribute("relatedId", relatedId)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.SHOPPINGCART)

            BaseApplication.recordAmazonEvent(event)

            val bundle = Bundle()
            bundle.putString("currency", BaseApplication.mSession.customer.currency.value)
            // Money times the "double" extra, which defaults to 1.0, so money "20.5" with no extra
            // logs 20.5.
            bundle.putDouble("value", intent.getStringExtra("money").toDouble() * intent.getDoubleExtra("double", 1.0))
            bundle.putString("transaction_id", relatedId)
            mFirebaseAnalytics!!.logEvent("ecommerce_purchase", bundle)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    companion object {
        /**
         * Without an orderId the activity loads the bare pay page and a failed payment leads to
         * the settlement screen.
         */
        fun forPayUrl(context: Context,name:String): Intent {
            val intent: Intent = Intent(context, CreditCardPayActivity::class.java)
            intent.putExtra("name",name)
            return intent
        }

        fun forPayUrlCheckOut(context: Context,name:String,orderId: String): Intent {
            val intent: Intent = Intent(context, CreditCardPayActivity::class.java)
            intent.putExtra("name",name)
            intent.putExtra("orderId",orderId)
            return intent
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true also removes cached files on disk, not only in memory.
        webView.clearCache(true)
    }
}
