/*
 * Hosts a web payment page in a WebView and turns the page's redirects into app outcomes. onCreate
 * installs the WebView client through configWeb, then loadWeb builds request headers from the
 * session and intent extras and loads the pay url for the chosen method. Every navigation passes
 * through shouldOverrideUrlLoading. A success redirect clears bag items through the api, opens the
 * order confirm screen and records purchase analytics. A fail redirect shows the decoded error and
 * returns RESULT_CANCELED with the order id, and a back or cart redirect just finishes. The
 * headers and money fields are set in loadWeb and read later by the client and the analytics code.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.Toast

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.ScreenUtils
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

class PayAllActivity : RxActivity<OceanPayResult>() {
    private var payMethodId: String = ""
    /**
     * loadWeb appends the method id and query parameters to this url, and isPayHost compares each
     * url's scheme and host against it.
     */
    private val payUrl = "https://www.shop.example/geekopay/pay?payMethod="
    /**
     * These keys are matched by substring against each intercepted url, in the order of the when
     * in shouldOverrideUrlLoading, so the first key found decides the outcome.
     */
    private val successKey = "geekopay/app-success"
    private val failedKey = "geekopay/app-fail"
    private val freeKey = "geekopay/app-free"
    private val geekfinish = "geekopay/back"
    private val safachangefinish = "shoppingcart/show"
    /**
     * Query parameter read from a fail redirect and returned to the caller as the orderId extra.
     */
    private val oid = "oid"

    /**
     * Built in loadWeb and reused for later loads on the pay host, so the session headers go only
     * to that host.
     */
    private var headers: HashMap<String, String>? = null
    private var money: String = ""
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    companion object {
        /**
         * Stores each argument as an extra under the key that loadWeb and recordAmazonEventData
         * read back. double multiplies money in the reported purchase value, e.g. money "10.5" and
         * double 2.0 report 21.0.
         */
        fun forPayUrl(context: Context, payMethodId:String, name: String, cpf:String,  email: String, money:String,  double: Double, currency:String): Intent {
            val intent = Intent(context, PayAllActivity::class.java)
            intent.apply {
                putExtra("payMethodId", payMethodId)
                putExtra("name", name)
                putExtra("cpf", cpf)
                putExtra("email", email)
                putExtra("money", money)
                putExtra("double", double)
                putExtra("currency", currency)
            }
            return intent
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }
        // Must be set before recordAmazonEventData runs, since that method dereferences it with
        // !!.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
        // configWeb runs before loadWeb so the custom WebViewClient already intercepts redirects
        // from the first page.
        configWeb()
        loadWeb()
    }

    private fun loadWeb() {
        // accept-language and wid are always sent; accessToken and email are added only when a
        // customer is in the session.
        headers = HashMap()
        headers?.apply {
            put("accept-language", BaseApplication.getContext().resources.configuration.locale.language)
        }
        if (BaseApplication.mSession.customer != null) {
            headers?.apply {
                put("accessToken", BaseApplication.mSession.accessToken)
            }
            // An empty email extra adds no email header.
            if (intent.getStringExtra("email") != ""){
                headers?.apply {
                    put("email", intent.getStringExtra("email"))
                }
            }
        }
        headers?.apply {
            put("wid", DeviceUtils.getUniqueId(BaseApplication.getContext()))
        }

        // Missing extras keep the empty defaults, so the url then ends in "payMethod=&isapp=1".
        if (intent.getStringExtra("payMethodId") != null) {
            payMethodId = intent.getStringExtra("payMethodId")
        }
        tv_title.text = intent.getStringExtra("name")
        if (intent.getStringExtra("money") != null) {
            money = intent.getStringExtra("money")
        }
        // An empty cpf adds no cpf parameter; otherwise it is appended as is, without encoding.
        if (intent.getStringExtra("cpf")==""){
            webView.loadUrl("$payUrl$payMethodId" + "&isapp=1", headers)
        }else{
            webView.loadUrl("$payUrl$payMethodId" + "&isapp=1" + "&cpf=" + intent.getStringExtra("cpf"), headers)
        }
    }

    private fun configWeb() {
        webView.run {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            CookieManager.getInstance().setAcceptCookie(true)
            settings.javaScriptCanOpenWindowsAutomatically = true
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            }
            webChromeClient = object : WebChromeClient() {}
            webViewClient = object : WebViewClient() {
                // The pay page signals its outcome by redirecting to one of the key urls
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    // Every branch returns true, so the WebView never follows a link on its own.
                    // The else branch reloads the url itself, attaching headers only for the pay
                    // host: a next page on that host gets them, an outside url loads bare.
                    return when {
                        url.contains(successKey) -> {
                            // The transaction id from the success url drives both the bag clear
                            // and the confirm screen.
                            val transactionId = UrlParamFetcher.getParamByKey(url, "transactionId")
                            clearBagItems(transactionId)
                            true
                        }
                        url.contains(failedKey) -> {
                            getPayResult(url)
                            true
                        }
                        url.contains(geekfinish) -> {
                            finish()
                            true
                        }
                        url.contains(safachangefinish) -> {
                            finish()
                            true
                        }
                        else -> {
                            if (isPayHost(url)) {
                                view.loadUrl(url, headers)
                            } else {
                                view.loadUrl(url)
                            }
                            true
                        }
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    // Hides the progress bar after each page load finishes, including redirects
                    // loaded by hand.
                    pb_web_load.visibility = View.GONE
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                }
            }
        }
    }

    private fun isPayHost(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(payUrl)
        val host = target.host ?: return false
        return target.scheme.equals(base.scheme, ignoreCase = true) && host.equals(base.host, ignoreCase = true)
    }

    private fun getPayResult(url: String) {
        val errMsg = UrlParamFetcher.getParamByKey(url, "errMsg")
        // errMsg is turned into bytes, url-decoded and turned back into text before it is shown.
        val msg = ScreenUtils.ByteToString(URLUtil.decode(ScreenUtils.strToByteArray(errMsg)))
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
        // The caller receives RESULT_CANCELED with the oid query value as orderId; a missing
        // parameter gives whatever UrlParamFetcher returns.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra("orderId", UrlParamFetcher.getParamByKey(url, oid)))
        finish()
    }


    private fun clearBagItems(transactionId: String) {
        // Both the response and the failure callback go to the confirm page, so an error from the
        // clear call does not stop the flow.
        applicationComponent.api().clearpayBagItems(transactionId, true).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                enterConfirmPage(transactionId)
            }

            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                enterConfirmPage(transactionId)
            }

        })
    }

    private fun enterConfirmPage(transactionId: String) {
        // finish only schedules the activity's end, so recordAmazonEventData can still read intent
        // and fields after it.
        startActivity(OrderConfirmActivity.navigator(this, transactionId))
        setResult(Activity.RESULT_OK)
        finish()
        recordAmazonEventData(transactionId, payMethodId);
    }


    fun recordAmazonEventData(relatedId: String, type: String) {
        // The try branch reports money and value. Any exception, such as a non-numeric money,
        // falls to the catch branch, which sends the same events without them.
        try {
            val analytics = BaseApplication.analytics
            val customEvent = analytics.eventClient.createEvent(AmazonEventName.PURCHASE).withAttribute("money", money).withAttribute("unit", BaseApplication.mSession.customer.currency.value)
                    .withAttribute("type", type).withAttribute("relatedId", relatedId)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.SHOPPINGCART)
            BaseApplication.recordAmazonEvent(customEvent)

            //google analytics purchase
            val eventPayload = Bundle()
            // ecommerce 订单币种
            eventPayload.putString("currency", BaseApplication.mSession.customer.currency.value)
            // 订单总金额
            eventPayload.putDouble("value", money.toDouble() * intent.getDoubleExtra("double", 1.0))
            // 交易ID
            eventPayload.putString("transaction_id", relatedId)
            mFirebaseAnalytics!!.logEvent("ecommerce_purchase", eventPayload)
        } catch (e:Exception) {
            e.printStackTrace()
            // 亚马逊事件上报
            val analytics = BaseApplication.analytics
            val customEvent = analytics.eventClient.createEvent(AmazonEventName.PURCHASE)
                    .withAttribute("unit", BaseApplication.mSession.customer.currency.value)
                    .withAttribute("type", type).withAttribute("relatedId", relatedId)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.SHOPPINGCART)
            BaseApplication.recordAmazonEvent(customEvent)

            //google analytics purchase
            val eventPayload = Bundle()
            // ecommerce 订单币种
            eventPayload.putString("currency", BaseApplication.mSession.customer.currency.value)
            // 交易ID
            eventPayload.putString("transaction_id", relatedId)
            mFirebaseAnalytics!!.logEvent("ecommerce_purchase", eventPayload)
        }
        //logger
        setLoggerPurchase(intent.getDoubleExtra("double", 1.0))
    }

    /**
     * Receives the same multiplier extra; its body is empty.
     */
    fun setLoggerPurchase(double: Double) {
    }

    /**
     * On success it reuses clearBagItems, so the same confirm path follows. A failed result shows
     * its details, and a server error shows its result, in a dialog. A network error shows a
     * snackbar.
     */
    private inner class PayResultSubscriber : BaseObserver<OceanPayResult>() {
        override fun onHandleSuccess(t: OceanPayResult) {
            if (t.success) {
                clearBagItems(t.transactionId)
            } else {
                OneButtonDialog.forMessage(t.details)
                        .show(fragmentManager, "failedMsg")
            }
        }

        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            OneButtonDialog.forMessage(e.result)
                    .show(fragmentManager, "failedMsg")
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
        }
    }

    override fun onDestroy() {
        // Loads a blank page and clears history, then detaches the WebView from its parent,
        // because destroy is meant to run only after removal from the view hierarchy.
        webView?.let {
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.clearHistory()
            (it.parent as ViewGroup).removeView(it)
            it.destroy()
        }
        super.onDestroy()
    }
}
