/*
 * Runs a payment page inside a WebView and turns where it navigates into the outcome of the
 * checkout. onCreate sets up the WebView, then posts the gateway form built from the ResultBean
 * passed in the intent. The WebViewClient watches each URL for marker substrings. Success, the
 * close button and the back key all go through clearBagItems, which always ends on the order
 * confirmation screen with RESULT_OK. A failure URL ends the screen with result code -100 instead.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.OneButtonDialog
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.ChicMePage
import com.garrivan.domain.entity.BoletoBancarioModule.ResultBean
import com.garrivan.domain.entity.OceanPayResult
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.google.firebase.analytics.FirebaseAnalytics

import java.net.URLEncoder
import java.util.HashMap

import kotlinx.android.synthetic.main.activity_webview.*

import org.apache.http.util.EncodingUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class BeleBancarioActivity : RxActivity<OceanPayResult>() {
    private val payUrl = "https://shop.example/geekopay/pay?payMethod="
    /**
     * Substring markers matched anywhere in a URL the page navigates to, not full URLs.
     */
    private val successKey = "geekopay/app-success"
    private val failedKey = "geekopay/app-fail"
    private val freeKey = "geekopay/app-free"
    private var headers: HashMap<String, String>? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Set in loadWeb during onCreate, so handlers that read it, such as the close button and back
     * key, only run after it exists.
     */
    internal lateinit var payResult: ResultBean
    private val geekfinish = "geekopay/back"
    private val safachangefinish = "shoppingcart/show"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        ib_back.setImageResource(R.drawable.ic_close)
        ib_back.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                // Closing the page is treated like finishing the payment: the bag is cleared and
                // the confirmation screen opens, even if the page never reported success.
                clearBagItems(payResult.transactionId)
            }
        })
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)

        // The client must be installed before loadWeb posts the form, or the first redirects would
        // not be checked for the marker URLs.
        configWeb()
        loadWeb()

    }


    private fun loadWeb() {
        // The title comes from the "policyName" extra that forPayUrl sets.
        tv_title.text = intent.getStringExtra("policyName")

        payResult = intent.getSerializableExtra("payResult")as ResultBean


        // Every form field below is read from this params object; a null value is first turned
        // into text by toString before it is encoded.
        val info = payResult.params

        fun encoded(value: String?) = URLEncoder.encode(value.toString(), "UTF-8")
        // Form body posted to the payment gateway; each value is form-encoded, so a space, '+' or '&' in it arrives as it is
        val str = "merNo=" + encoded(info.merNo) + "&gatewayNo=" + encoded(info.gatewayNo) + "&paymentMethod=" + encoded(info.paymentMethod) + "&APMType=" + encoded(info.APMType) + "&orderNo=" + encoded(info.orderNo) + "&orderAmount=" + encoded(info.orderAmount) + "&orderCurrency=" + encoded(info.orderCurrency) + "&returnUrl=" + encoded(info.returnUrl) + "&notifyUrl=" + encoded(info.notifyUrl) + "&cancelUrl=" + encoded(info.cancelUrl) + "&shopperId=" + encoded(info.shopperId) + "&goodsInfo=" + encoded(info.goodsInfo) + "&firstName=" + encoded(info.firstName) + "&lastName=" + encoded(info.lastName) + "&email=" + encoded(info.email) + "&ip=" + encoded(info.ip) + "&phone=" + encoded(info.phone) + "&country=" + encoded(info.country) + "&state=" + encoded(info.state) +  "&city=" + encoded(info.city) + "&address=" + encoded(info.address) + "&zip=" + encoded(info.zip) + "&shipFirstName=" + encoded(info.shipFirstName) + "&shipLastName=" + encoded(info.shipLastName) + "&shipAddress=" + encoded(info.shipAddress) + "&shipCity=" + encoded(info.shipCity) + "&shipState=" + encoded(info.shipState) + "&shipCountry=" + encoded(info.shipCountry) + "&shipZip=" + encoded(info.shipZip) + "&shipEmail=" + encoded(info.shipEmail) + "&shipPhone=" + encoded(info.shipPhone) + "&cpfNumber=" + encoded(info.cpfNumber) + "&areaCode=" + encoded(info.areaCode) + "&birthDay=" + encoded(info.birthDay) + "&remark=" + encoded(info.remark)+ "&signInfo=" + encoded(info.signInfo)


        // The form is sent as a POST body to the URL from the server response, not to any address
        // held in this class.
        webView.postUrl(payResult.payURL, EncodingUtils.getBytes(str, "BASE64"))

    }

    private fun configWeb() {

        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        webView.settings.setJavaScriptCanOpenWindowsAutomatically(true)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pages loaded over HTTPS may not pull in HTTP resources on API 21 and up.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW)
        }
        webView.setWebChromeClient(object : WebChromeClient() {
        })
        webView.webViewClient = object : WebViewClient() {
            // The checks run in order, so a URL holding more than one marker is handled by the
            // first match. Returning true stops the WebView from loading that URL. Any other URL
            // goes to the default handling.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains(successKey)) {
                    // The transaction id is read from the success URL's query, not from payResult.
                    val transactionID = UrlParamFetcher.getParamByKey(url, "transactionId")
                    clearBagItems(transactionID)
                    return true
                }
                if (url.contains(failedKey)) {
                   getPayResult(url)
                    return true
                }
                if (url.contains(geekfinish)) {
                    finish()
                    return true
                }
                if (url.contains(safachangefinish)) {
                    finish()
                    return true
                }
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Hides the loading bar after the first page finishes; nothing here shows it again
                // for later pages.
                pb_web_load.visibility = View.GONE
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
            }
        }


    }

    private fun getPayResult(url:String){
         // errMsg is taken from the fail URL, turned into bytes, URL-decoded and turned back into
         // text before it is shown.
         var errMsg = UrlParamFetcher.getParamByKey(url, "errMsg")
        Toast.makeText(this, ScreenUtils.ByteToString(URLUtil.decode(ScreenUtils.strToByteArray(errMsg))), Toast.LENGTH_SHORT).show()

        var intent = Intent()
        if(payResult.orderId!=null)
            intent.putExtra("orderId",payResult.orderId)
        // The caller tells a gateway failure apart from success by the code -100. orderId is added
        // only when the bean has one.
        this@BeleBancarioActivity.setResult(-100,intent)
        this@BeleBancarioActivity.finish()
    }


    /**
     * Used for every ending except a gateway failure. Both callbacks open the confirmation screen,
     * so reaching the server is not required to leave this page.
     */
    private fun clearBagItems(transactionID: String) {
        showIndicator()
        // The second argument is always true here. The callback runs later, so the progress
        // indicator stays up until it returns.
        getApplicationComponent().api().clearpayBagItems(transactionID, true).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                hideIndicator()
                // After a network failure the result is the same as after a response: confirmation
                // screen, RESULT_OK, finish.
                startActivity(OrderConfirmActivity.navigator(this@BeleBancarioActivity, transactionID))
                setResult(Activity.RESULT_OK)
                finish()
                var bundle = Bundle()
                bundle.putString("currency", BaseApplication.mSession.customer.currency.value)
                // finish only schedules closing, so the intent extras are still readable for the
                // logging after it. The value is money times the "double" extra, for example
                // "25.50" with 2.0 gives 51.0, or 25.5 when the extra is missing.
                var money = intent.getStringExtra("money") as String
                bundle.putDouble("value", java.lang.Double.parseDouble(money) * intent.getDoubleExtra("double", 1.0))
                bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionID)
                mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle)

            }

            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                hideIndicator()
                // onResponse does not look at the response body or HTTP status before leaving the
                // page.
                enterConfirmPage(transactionID)
            }
        })
    }

    private fun enterConfirmPage(transactionID: String) {
        startActivity(OrderConfirmActivity.navigator(this, transactionID))
        setResult(Activity.RESULT_OK)
        finish()
        // Any error while logging is swallowed, so it cannot undo the navigation and result
        // already set above.
        try {
            val analytics = BaseApplication.analytics
            val event = analytics.eventClient.createEvent(AmazonEventName.PURCHASE)
                    .withAttribute("money", intent.getStringExtra("money"))

                    .withAttribute("unit", BaseApplication.mSession.customer.currency.value)
                    .withAttribute("type", intent.getStringExtra("payMethodId"))
                    .withAttribute("relatedId", transactionID)
                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    .withAttribute("currentPage", ChicMePage.SHOPPINGCART)
            BaseApplication.recordAmazonEvent(event)


            var bundle = Bundle()
            bundle.putString("currency", BaseApplication.mSession.customer.currency.value)
            // This path logs the amount under "price", while the failure callback uses "value".
            bundle.putDouble("price", java.lang.Double.parseDouble(intent.getStringExtra("money") as String) * intent.getDoubleExtra("double", 1.0))
            bundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, transactionID)
            mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ECOMMERCE_PURCHASE, bundle)

        } catch (ignored: Exception) {
        }
        setLoggerPurchase(intent.getDoubleExtra("double", 1.0))
    }

    override fun onDestroy() {
        if (webView != null) {

            // The page is replaced with a blank document and its history cleared first. The
            // WebView is then taken out of its parent before destroy is called.
            webView!!.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView!!.clearHistory()

            val parent = webView!!.getParent() as ViewGroup
            parent.removeView(webView)
            webView!!.destroy()
        }
        super.onDestroy()
    }
    fun setLoggerPurchase(price: Double){
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The event is not passed to super. The screen closes through clearBagItems, whose
        // callbacks call finish.
        if (keyCode === KeyEvent.KEYCODE_BACK) {
            clearBagItems(payResult.transactionId)
            return false
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {

        /**
         * The extra keys here must match the ones read in loadWeb, clearBagItems and
         * enterConfirmPage. The "double" value scales the money amount for analytics.
         */
        fun forPayUrl(context: Context, policyName: String, payResult: ResultBean, money: String, payMethodId:String, double: Double, currency: String): Intent {

            val intent = Intent(context, BeleBancarioActivity::class.java)
            intent.putExtra("policyName", policyName)
            intent.putExtra("payResult", payResult)
            intent.putExtra("money", money)
            intent.putExtra("payMethodId", payMethodId)
            intent.putExtra("double", double)
            intent.putExtra("currency", currency)

            return intent
        }
    }

    /**
     * Handles an OceanPayResult. Success clears the bag with that result's transaction id. A
     * declined payment or a server error shows a one-button dialog, and a network error shows a
     * snackbar.
     */
    private inner class PayResultSubscriber : BaseObserver<OceanPayResult>() {

        override fun onHandleSuccess(result: OceanPayResult) {
            if (result.success) {
                clearBagItems(result.transactionId)
            } else {
                // result.details is shown as the dialog's message, and the page stays open.
                OneButtonDialog.forMessage(result.details).show(fragmentManager, "failedMsg")
            }
        }

        protected override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            OneButtonDialog.forMessage(e.result).show(fragmentManager, "failedMsg")
        }

        protected override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
        }
    }
}
