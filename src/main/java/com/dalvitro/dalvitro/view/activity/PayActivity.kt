/*
 * Hosts a payment page in a WebView and turns the page's redirects into an app-side payment
 * outcome. Callers build the launch Intent with forPayUrl, and onCreate configures the WebView
 * before loading the pay URL with request headers. When a redirect carries a success or fail
 * marker, getPayResult sends its parameters to the server. PayResultSubscriber then either clears
 * the bag and opens order confirmation or reports the failure. A free marker skips straight to
 * confirmation, which sets RESULT_OK, finishes and logs purchase analytics from the money and
 * double extras.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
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

class PayActivity: RxActivity<OceanPayResult>(){
    companion object {
        /**
         * Packs the extras under fixed keys that loadWeb, enterConfirmPage and
         * recordAmazonEventData read back; d is stored under "double" and later multiplies the
         * money value.
         */
        fun forPayUrl(context:Context, payMethodId:String, name:String, money:String, d:Double, currency:String): Intent{
            val intent = Intent(context,PayActivity::class.java)
            intent.putExtra("payMethodId",payMethodId)
            intent.putExtra("name",name)
            intent.putExtra("money",money)
            intent.putExtra("double",d)
            intent.putExtra("currency",currency)
            return intent
        }
    }
    /**
     * Built in loadWeb and reused in shouldOverrideUrlLoading, so only same-origin navigations
     * carry the access token.
     */
    private var headers:HashMap<String,String>?=null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Also the reference origin for isShopUrl; loadWeb appends the method id and "&isapp=1".
     */
    private val payUrl = "https://www.shop.example/computoppay/pay?payMethod="
    /**
     * These substring markers are tested against every navigation URL in shouldOverrideUrlLoading.
     */
    private val successKey = "computoppay/success"
    private val failedKey = "computoppay/fail"
    private val freeKey = "computoppay/free"
    private val computfinish = "computoppay/back"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        ib_back.setOnClickListener { finish() }
        // configWeb must run before loadWeb so the first load already uses the client and
        // JavaScript settings.
        configWeb()
        loadWeb()
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
    }

    private fun loadWeb() {
        headers = HashMap()
        headers?.put("accept-language", BaseApplication.getContext().resources.configuration.locale.language)
        // The token is added only when a customer is present; guests send just language and wid.
        if(BaseApplication.mSession.customer!=null)headers?.put("accessToken", BaseApplication.mSession.accessToken)
        headers?.put("wid", DeviceUtils.getUniqueId(BaseApplication.getContext()));
        val payMethodId = intent.getStringExtra("payMethodId")
        tv_title.text = intent.getStringExtra("name")
        webView.loadUrl(payUrl+payMethodId+"&isapp="+"1",headers)
    }

    private fun configWeb() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Checks run in order, so a URL holding both a result marker and the back marker
            // counts as a result. Every branch returns true, so the WebView never navigates by
            // itself; ordinary links are reloaded here so headers can be attached selectively.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains(successKey) || url.contains(failedKey)) {
                    getPayResult(url)
                    return true
                }else if (url.contains(freeKey)) {
                    val transactionId = UrlParamFetcher.getParamByKey(url, "transactionId")
                    enterConfirmPage(transactionId)
                    return true
                }else if (url.contains(computfinish)) {
                    finish()
                    return true
                }
                // Headers go only to URLs whose host and scheme match payUrl, keeping the token
                // off other sites.
                if (isShopUrl(url)) view.loadUrl(url, headers)
                else view.loadUrl(url)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                pb_web_load.visibility = View.GONE
            }
        }
    }

    private fun isShopUrl(url: String): Boolean {
        val target = Uri.parse(url)
        val shop = Uri.parse(payUrl)
        // The host comparison ignores case and a null host fails; an http URL on the same host
        // returns false because its scheme differs from https.
        return target.host != null &&
                target.host.equals(shop.host, ignoreCase = true) &&
                shop.scheme.equals(target.scheme, ignoreCase = true)
    }

    private fun getPayResult(url: String) {
        val payResult = UrlParamFetcher.getParamByKey(url, "Len")
        val mac = UrlParamFetcher.getParamByKey(url, "Data")
        // Both URL parameters are forwarded unchanged, and execute routes the response to
        // PayResultSubscriber.
        execute(PayResultSubscriber(),
                getApplicationComponent()
                .api()
                .getGiroPayResult(payResult, mac))
    }
    private inner class PayResultSubscriber : BaseObserver<OceanPayResult>(){
        override fun onHandleSuccess(result: OceanPayResult) {
            // Failure leaves the activity open with RESULT_CANCELED and the order id, so the user
            // can retry or go back.
            if (result.success) clearBagItems(result.transactionId)
            else {
                setResult(Activity.RESULT_CANCELED, Intent().putExtra("orderId", result.orderId))
                OneButtonDialog.forMessage(result.details).show(fragmentManager, "failedMsg")
            }
        }
        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            OneButtonDialog.forMessage(e.result).show(fragmentManager, "failedMsg")
        }
        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
        }
    }
    private fun clearBagItems(transactionId: String) {
        // The clear request is enqueued asynchronously and not awaited; confirmation opens right
        // after.
        getApplicationComponent()
                .api()
                .clearBagItems(transactionId,true)
                .enqueue(object :Callback<BaseResponse<Any>>{
                    override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {

                    }

                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {

                    }

                })
        enterConfirmPage(transactionId)
    }

    private fun enterConfirmPage(transactionId: String) {
        startActivity(OrderConfirmActivity.navigator(this@PayActivity,transactionId))
        setResult(Activity.RESULT_OK)
        finish()
        val payMethodId = intent.getStringExtra("payMethodId")
        recordAmazonEventData(transactionId,payMethodId)
    }

    /**
     * Value is money parsed as Double times the "double" extra, e.g. "20.50" with 2.0 gives 41.0;
     * the multiplier defaults to 1.0. Any exception, such as a missing or non-numeric money
     * string, is printed and skips the rest of the block, but setLoggerPurchase still runs.
     */
    fun recordAmazonEventData(relatedId: String,type:String){
        try {
            val analytics = BaseApplication.analytics
            val eventClient = analytics.eventClient
            //再创建该事件的方法
            val purchase = eventClient.createEvent(AmazonEventName.PURCHASE)
            purchase .withAttribute("money", intent.getStringExtra("money"))
                    .withAttribute("unit",BaseApplication.mSession.customer.currency.value)
                    .withAttribute("type",type)
                    .withAttribute("relatedId",relatedId)
                    .withAttribute("ip",BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage",ChicMePage.SHOPPINGCART)
            BaseApplication.recordAmazonEvent(purchase)

            val bundle = Bundle()
            bundle.putString("currency", BaseApplication.mSession.customer.currency.value)
            bundle.putDouble("value", intent.getStringExtra("money").toDouble()*intent.getDoubleExtra("double",1.0))
            bundle.putString("transaction_id", relatedId)
            mFirebaseAnalytics!!.logEvent("ecommerce_purchase", bundle)

        }catch (e:Exception){
            e.printStackTrace()
        }
        setLoggerPurchase(intent.getDoubleExtra("double",1.0))
    }

    fun setLoggerPurchase(d: Double) {}

}
