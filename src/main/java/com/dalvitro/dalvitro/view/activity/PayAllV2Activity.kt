/*
 * Hosts a third-party payment page in a WebView and turns the page's navigations into activity
 * results for the caller. Each companion factory puts one of three payment payloads plus a
 * PayMethod into the intent. loadWeb then either injects a JavaScript call into a bundled asset
 * page or posts form data straight to the payment URL. The WebViewClient matches every navigated
 * URL against fixed substrings. Success clears the bag through the API and opens order
 * confirmation, failure shows a message, and back or cancel finishes with result code -100. The
 * three nullable payload fields are shared by the close button, the back key and the failure and
 * finish branches, which all copy orderId and transactionId from whichever payload is set.
 */
package com.dalvitro.dalvitro.view.activity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.ChicMePage
import com.garrivan.domain.entity.ApacpayModule
import com.garrivan.domain.entity.OceanPayResult
import com.garrivan.domain.entity.PayMethod
import com.garrivan.domain.entity.PoLiModule
import com.garrivan.domain.entity.SafaChangeModule
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson

import java.util.HashMap

import kotlinx.android.synthetic.main.activity_webview.*
import org.apache.http.util.EncodingUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Uses RxActivity's execute and getApplicationComponent for the API calls made when a payment
 * ends.
 */
class PayAllV2Activity : RxActivity<OceanPayResult>() {
    private val payUrl = "https://www.shop.example/geekopay/pay?payMethod="
    /**
     * The URL keys below are tested with String.contains in the fixed order of the if-chain in
     * shouldOverrideUrlLoading, so a URL holding several keys takes the first matching branch. For
     * example, a URL with both ppp_status=CANCEL and geekopay/back is handled by the cancel
     * branch.
     */
    private val successKey = "geekopay/app-success"
    private val successKeyV2 = "geekopay/success"
    private val failedKey = "geekopay/app-fail"
    private val freeKey = "geekopay/app-free"
    private val geekfinish = "geekopay/back"
    /**
     * Matched as a query fragment anywhere in the URL and routed to getPayResult, exactly like
     * failedKey.
     */
    private val geekopayv2 = "ppp_status=FAIL"
    private val safachangefinish = "shoppingcart/show"
    private val geekopayfail = "ppp_status=CANCEL"
    /**
     * A full address matched with contains, so any URL that embeds it, even as a parameter value,
     * ends the activity.
     */
    private val checkout = "https://www.shop.example/checkout"
    private val safechargeUrl = "https://www.shop.example/i/safecharge"
    private val successKeycomputoppay = "computoppay/success"
    private val failedKeycomputoppay = "computoppay/fail"
    private val freeKeycomputoppay = "computoppay/free"
    private val computfinish = "computoppay/back"

    /**
     * Assigned at the end of loadWeb by a cast of the payMethod extra. An intent without that
     * extra makes the cast throw and stops the activity during onCreate.
     */
    internal lateinit var paymentMethod: PayMethod

    /**
     * Overwritten with the orderId of each payload that loadWeb or getPayResult handles.
     */
    private var orderId: String? = null
    /**
     * Filled from intent extras in loadWeb. When more than one is set, the result extras are
     * written in the order payResult, apacpay, poLiModule, and putExtra replaces earlier values,
     * so poLiModule's ids win.
     */
    var payResult: SafaChangeModule? = null
    var apacpay: ApacpayModule? = null
    var poLiModule: PoLiModule? = null
    private var headers:HashMap<String, String>? = null

    /**
     * setContentView must run before the view lookups and the synthetic webView reference.
     * configWeb runs before loadWeb so JavaScript and the client are in place for the first load.
     */
    override  fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_webview)
        showIndicator()
        this.findViewById<ImageButton>(R.id.ib_back).setImageResource(R.drawable.ic_close)
        // Sets -100 only for a logged-in session. Otherwise finish runs without setResult, and the
        // caller receives Android's default RESULT_CANCELED.
        this.findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            val intent = Intent()
            if(payResult!=null){
                intent.putExtra("orderId",payResult!!.orderId)
                intent.putExtra("transactionId",payResult!!.transactionId)
            }
            if(apacpay!=null){
                intent.putExtra("orderId",apacpay!!.orderId)
                intent.putExtra("transactionId",apacpay!!.transactionId)
            }
            if(poLiModule!=null){
                intent.putExtra("orderId",poLiModule!!.orderId)
                intent.putExtra("transactionId",poLiModule!!.transactionId)
            }
            if(BaseApplication.mSession.hasLogin()) setResult(-100,intent)
            finish()
        }
        // enterConfirmPage and clearBagItems read this with !! inside try blocks, so a missing
        // instance only skips their analytics.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        configWeb()
        loadWeb()
    }


    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Handles each of the three payloads independently, so a payload that is absent is simply
     * skipped. The SafaChange flow goes through JavaScript; the other two flows post their data
     * directly.
     */
    private fun loadWeb() {
        if (intent.getSerializableExtra("payResult") != null) payResult =
            intent.getSerializableExtra("payResult") as SafaChangeModule
        if (intent.getSerializableExtra("apacpay") != null) apacpay =
            intent.getSerializableExtra("apacpay") as ApacpayModule
        if (intent.getSerializableExtra("poLiModule") != null) poLiModule =
            intent.getSerializableExtra("poLiModule") as PoLiModule
        if (payResult != null) {

            val params = payResult!!.params
            val data = Gson().toJson(params)
            orderId = payResult!!.orderId
            headers= HashMap<String, String>()

            // A javascript: URL runs against whichever page is current when it executes.
            // onPageFinished therefore issues the same callJs again once index.html has loaded.
            webView.loadUrl("file:///android_asset/web/index.html")
            webView.loadUrl(callJsUrl(payResult?.payURL, data.toString()))

        }
        if (apacpay != null) {
            val params = apacpay!!.params
            orderId = apacpay!!.orderId

            // TextUtils.getUrlAcapayPost builds the post body from params, and that body is sent
            // to payURL.
            val urlStr = TextUtils.getUrlAcapayPost(params)
            webView.postUrl(apacpay!!.payURL, EncodingUtils.getBytes(urlStr, "BASE64"))
        }
        if (poLiModule != null) {
            orderId = poLiModule!!.orderId
            //post请求
            webView.postUrl(poLiModule!!.URL,
                    EncodingUtils.getBytes("MerchantID=" + poLiModule!!.MerchantID
                            + "&Len=" + poLiModule!!.Len + "&Data=" + poLiModule?.Data + "&payTimes=" + poLiModule?.payTimes, "BASE64"))
        }
        paymentMethod = intent.getSerializableExtra("payMethod") as PayMethod
        // The page title shows the payment method's name.
        this.findViewById<TextView>(R.id.tv_title).text = paymentMethod.name
    }

    override fun onResume() {
        super.onResume()
    }

    @SuppressLint("JavascriptInterface")
    private fun configWeb() {
        // JavaScript must be enabled for the callJs injection and for the payment pages
        // themselves.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.settings.defaultTextEncodingName = "utf-8"
        CookieManager.getInstance().setAcceptCookie(true)
        webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets HTTPS pages load some insecure subresources. The setting
            // exists only from API 21.
            webView.settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        webView.webViewClient = object : WebViewClient() {
            // Returning true stops the WebView from loading the URL, because the activity handles
            // it. Returning super's value lets the page load normally.
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String
            ): Boolean {
                Log.e("tagUrl111",url)
                // Reads transactionId from the success URL and clears the bag before moving to
                // order confirmation.
                if (url.contains(successKey)) {
                    val transactionId = UrlParamFetcher.getParamByKey(url, "transactionId")
                    clearBagItems(transactionId)
                    return true
                } else if (url.contains(geekopayfail)) {
                    val intent = Intent()
                    if(payResult!=null){
                        intent.putExtra("orderId",payResult!!.orderId)
                        intent.putExtra("transactionId",payResult!!.transactionId)
                    }
                    if(apacpay!=null){
                        intent.putExtra("orderId",apacpay!!.orderId)
                        intent.putExtra("transactionId",apacpay!!.transactionId)
                    }
                    if(poLiModule!=null){
                        intent.putExtra("orderId",poLiModule!!.orderId)
                        intent.putExtra("transactionId",poLiModule!!.transactionId)
                    }
                    if(BaseApplication.mSession.hasLogin()) setResult(-100,intent)
                    finish()

                    return true
                }
                else if (url.contains(failedKey)) {
                    getPayResult(url)
                    return true
                }
                else if (url.contains(geekopayv2)) {
                    getPayResult(url)
                    return true
                } else if (url.contains(geekfinish)) {

                    val intent = Intent()
                    if  (payResult!=null){
                        intent.putExtra("orderId",payResult!!.orderId)
                        intent.putExtra("transactionId",payResult!!.transactionId)
                    }
                    if  (apacpay!=null){
                        intent.putExtra("orderId",apacpay!!.orderId)
                        intent.putExtra("transactionId",apacpay!!.transactionId)
                    }
                    if  (poLiModule!=null){
                        intent.putExtra("orderId",poLiModule!!.orderId)
                        intent.putExtra("transactionId",poLiModule!!.transactionId)
                    }
                    setResult(-100, intent)
                    finish()

                    return true
                } else if (url.contains(safachangefinish)) {
                    val intent = Intent()
                    if  (payResult!=null){
                        intent.putExtra("orderId",payResult!!.orderId)
                        intent.putExtra("transactionId",payResult!!.transactionId)
                    }
                    if  (apacpay!=null){
                        intent.putExtra("orderId",apacpay!!.orderId)
                        intent.putExtra("transactionId",apacpay!!.transactionId)
                    }
                    if  (poLiModule!=null){
                        intent.putExtra("orderId",poLiModule!!.orderId)
                        intent.putExtra("transactionId",poLiModule!!.transactionId)
                    }
                    setResult(-100, intent)
                    finish()

                    return true
                } else if (url.contains(freeKey)) {
                    val transactionId = UrlParamFetcher.getParamByKey(url, "transactionId")

                    enterConfirmPage(transactionId)
                    return true
                } else if (url.contains(successKeycomputoppay)) {
                    // As in PayActivity, the success page's Len and Data are read by the server.
                    execute(object : BaseObserver<OceanPayResult>() {
                        override fun onHandleSuccess(result: OceanPayResult) {
                            // On success the bag is cleared with the transactionId from the server
                            // result, not from the URL. Otherwise the same URL is handled as a
                            // failure so that its errMsg is shown.
                            if (result.success) clearBagItems(result.transactionId) else getPayResult(url)
                        }
                    }, getApplicationComponent().api().getGiroPayResult(UrlParamFetcher.getParamByKey(url, "Len"), UrlParamFetcher.getParamByKey(url, "Data")))
                    return true
                } else if (url.contains(failedKeycomputoppay)) {
                    getPayResult(url)
                    return true
                }
                else if (url.contains(checkout)) {
                        val intent = Intent()
                        if  (payResult!=null){
                            intent.putExtra("orderId",payResult!!.orderId)
                            intent.putExtra("transactionId",payResult!!.transactionId)
                        }
                        if  (apacpay!=null){
                            intent.putExtra("orderId",apacpay!!.orderId)
                            intent.putExtra("transactionId",apacpay!!.transactionId)
                        }
                    if  (poLiModule!=null){
                        intent.putExtra("orderId",poLiModule!!.orderId)
                        intent.putExtra("transactionId",poLiModule!!.transactionId)
                    }
                    setResult(-100, intent)
                    finish()

                    return true
                } else if (url.contains(computfinish)) {
                    val intent = Intent()
                    if  (payResult!=null){
                        intent.putExtra("orderId",payResult!!.orderId)
                        intent.putExtra("transactionId",payResult!!.transactionId)
                    }
                    if  (apacpay!=null){
                        intent.putExtra("orderId",apacpay!!.orderId)
                        intent.putExtra("transactionId",apacpay!!.transactionId)
                    }
                    if  (poLiModule!=null){
                        intent.putExtra("orderId",poLiModule!!.orderId)
                        intent.putExtra("transactionId",poLiModule!!.transactionId)
                    }

                    setResult(-100, intent)

                    finish()

                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            // Runs for every finished page, not only index.html. Whenever payResult is set, callJs
            // is sent again to the page that just loaded.
            override fun onPageFinished(
                view: WebView?,
                url: String?
            ) {
                super.onPageFinished(view, url)
                hideIndicator()
                this@PayAllV2Activity.findViewById<ProgressBar>(R.id.pb_web_load).visibility = View.GONE
                if (payResult != null) {
                    val params = payResult!!.params
                    val data = Gson().toJson(params)
                    webView.loadUrl(callJsUrl(payResult?.payURL, data.toString()))
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                Log.e("tagUrl111",url)
                super.onPageStarted(view, url, favicon)
            }
        }
    }

    fun loadHtml(){
    }

    private fun callJsUrl(payURL: Any?, data: String): String {
        val gson = Gson()
        return "javascript:callJs(" + gson.toJson(payURL.toString()) + "," + gson.toJson(data) + ")"
    }



    /**
     * Shows the decoded errMsg from the URL, or "Error" when it is empty. A guest stays on the
     * page, and only the SafaChange flow is reloaded for them. A logged-in user is returned to the
     * caller with -100.
     */
    private fun getPayResult(url: String) {
        // The errMsg parameter passes through ScreenUtils byte conversions around URLUtil.decode,
        // which percent-decodes it.
        val errMsg = ScreenUtils.ByteToString(
            URLUtil.decode(
                ScreenUtils.strToByteArray(
                    UrlParamFetcher.getParamByKey(url, "errMsg")
                )
            )
        )
        if (errMsg.equals("")) {
            Toast.makeText(this, "Error", Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, errMsg, Toast.LENGTH_SHORT).show()
        }
        // Reloading repeats the SafaChange steps from loadWeb so a guest can retry. For apacpay
        // and poLiModule, the activity just returns here.
        if (!BaseApplication.mSession.hasLogin()){
            if (payResult != null) {

                val params = payResult!!.params
                val data = Gson().toJson(params)
                orderId = payResult!!.orderId
                headers= HashMap<String, String>()

                webView.loadUrl("file:///android_asset/web/index.html")
                webView.loadUrl(callJsUrl(payResult?.payURL, data.toString()))

            }
            return
        }
        val intent = Intent()
        if (payResult != null) {
            intent.putExtra("orderId",payResult!!.orderId)
            intent.putExtra("transactionId",payResult!!.transactionId)
        }
        if (apacpay != null) {
            intent.putExtra("orderId",apacpay!!.orderId)
            intent.putExtra("transactionId",apacpay!!.transactionId)
        }
        if (poLiModule != null) {
            intent.putExtra("orderId",poLiModule!!.orderId)
            intent.putExtra("transactionId",poLiModule!!.transactionId)
        }
        setResult(-100, intent)
        finish()
    }

    /**
     * Loads a blank page and clears history, then detaches the WebView from its parent before
     * destroy. Destroying it while still attached is avoided.
     */
    override fun onDestroy() {
        if (webView != null) {
            webView.loadDataWithBaseURL(
                null,
                "",
                "text/html",
                "utf-8",
                null
            )
            webView.clearHistory()
            (webView.getParent() as ViewGroup).removeView(webView)
            webView.destroy()
        }
        super.onDestroy()
    }

    /**
     * The back key closes the activity the same way the close button does, instead of navigating
     * back inside the WebView's history.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val intent = Intent()
            if (payResult!=null){
                intent.putExtra("orderId",payResult!!.orderId)
                intent.putExtra("transactionId",payResult!!.transactionId)
            }
            if  (apacpay!=null){
                intent.putExtra("orderId",apacpay!!.orderId)
                intent.putExtra("transactionId",apacpay!!.transactionId)
            }
            if  (poLiModule!=null){
                intent.putExtra("orderId",poLiModule!!.orderId)
                intent.putExtra("transactionId",poLiModule!!.transactionId)
            }
            if(BaseApplication.mSession.hasLogin()) setResult(-100, intent)

            finish()
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 进入订单确认页面
     */
    private fun enterConfirmPage(transactionId: String) {
        // finish only schedules the close, so the analytics code below still runs in this
        // activity.
        startActivity(OrderConfirmActivity.navigator(this, transactionId))
        setResult(Activity.RESULT_OK)
        finish()
        // Any exception, such as missing session data or a money value that isn't numeric, is
        // swallowed so the analytics can't block navigation.
        try {
            //记录全部的亚马逊事件
            val builder = BaseApplication.analytics.eventClient.createEvent(
                AmazonEventName.PURCHASE).withAttribute("money",intent.getStringExtra("money")).withAttribute("unit", BaseApplication.mSession.customer.currency.value)
                    .withAttribute("type",intent.getStringExtra("payMethodId")).withAttribute("relatedId", transactionId).withAttribute("ip",
                    BaseApplication.mSession.configInfo.ip).withAttribute("currentPage", ChicMePage.SHOPPINGCART)
            BaseApplication.recordAmazonEvent(builder)
            val bundle = Bundle()
            bundle.putString(FirebaseAnalytics.Param.CURRENCY,BaseApplication.mSession.customer.currency.value)
            // The price is the money extra times the double extra, which defaults to 1.0. For
            // example, money "10.5" with double 2.0 logs 21.0, and a missing money extra leaves
            // the price out.
            intent.getStringExtra("money")?.let { bundle.putDouble(FirebaseAnalytics.Param.PRICE,it.toDouble()*intent.getDoubleExtra("double",1.0)) }
            bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
            mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle)
        }catch (e: Exception){}
        // Called outside the try, so it runs even when the analytics above failed.
        setLoggerPurchase(intent.getDoubleExtra("double",1.0))

    }

    /**
     * Retrofit runs the call asynchronously. Both outcomes reach the confirmation page, so
     * clearing the bag never blocks the user. onResponse is called for any HTTP reply, error codes
     * included.
     */
    private fun clearBagItems(transactionId: String) {
        getApplicationComponent().api().clearpayBagItems(transactionId,true)
            .enqueue(object : Callback<BaseResponse<Any>> {
                override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                    // On network failure only the Firebase event is logged, with VALUE instead of
                    // PRICE, and the event-client purchase record made in enterConfirmPage is
                    // skipped.
                    startActivity(OrderConfirmActivity.navigator(this@PayAllV2Activity, transactionId))
                    setResult(Activity.RESULT_OK)
                    finish()
                    try {
                        val bundle = Bundle()
                        bundle.putString(FirebaseAnalytics.Param.CURRENCY,BaseApplication.mSession.customer.currency.value)
                        intent.getStringExtra("money")?.let { bundle.putDouble(FirebaseAnalytics.Param.VALUE,it.toDouble()*intent.getDoubleExtra("double",1.0)) }
                        bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionId)
                        mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle)
                    }catch (e: Exception){}

                }

                // enterConfirmPage performs the navigation, sets RESULT_OK, finishes and logs both
                // purchase events.
                override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                    enterConfirmPage(transactionId)

                }
            })
    }

    /**
     * Each factory puts exactly one payload extra plus payMethod. loadWeb reads payMethod without
     * a null check, so intents built here always satisfy it.
     */
    companion object {

        fun forPayUrl(
                context: Context,
                payResult: SafaChangeModule,
                payMethod: PayMethod
        ): Intent {
            val intent = Intent(context, PayAllV2Activity::class.java)
            intent.putExtra("payResult", payResult)
            intent.putExtra("payMethod", payMethod)
            return intent
        }

        fun forApacpayUrl(
                context: Context,
                apacpay: ApacpayModule,
                payMethod: PayMethod
        ): Intent {
            val intent = Intent(context, PayAllV2Activity::class.java)
            intent.putExtra("apacpay", apacpay)
            intent.putExtra("payMethod", payMethod)
            return intent
        }
        fun forPolipayUrl(
                context: Context,
                poLiModule: PoLiModule,
                payMethod: PayMethod
        ): Intent {
            val intent = Intent(context, PayAllV2Activity::class.java)
            intent.putExtra("poLiModule", poLiModule)
            intent.putExtra("payMethod", payMethod)
            return intent
        }


    }

    fun setLoggerPurchase(price:Double){
    }

}
