/*
 * Shows a payment web page for a chosen pay method and acts on the redirects the page issues.
 * loadWeb builds the pay URL from the payMethodId extra plus "&isapp=1", adds the cpf extra when
 * it is present, and sends a language header, plus token and device-id headers for signed-in
 * customers. The WebViewClient watches three markers. A fail redirect toasts the decoded error and
 * returns a cancelled result with the order id, and a success redirect clears the bag for its
 * transactionId and opens order confirmation. A back redirect just closes the screen, and any
 * other URL is reloaded without the headers.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.Toast

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.OceanPayResult
import com.garrivan.domain.module.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayBtAllActivity : RxActivity<OceanPayResult>() {

    /**
     * The URL ends at "payMethod=" so that loadWeb can append the method id directly.
     */
    private val payUrl ="https://www.shop.example/geekopay/pay?payMethod="
    private val successKey = "geekopay/app-success"
    private val failedKey = "geekopay/app-fail"
    private val freeKey = "geekopay/app-free"
    /**
     * A URL with this marker closes the screen without setting a result.
     */
    private val computfinish = "geekopay/back"

    companion object {
        fun forPayUrl(context: Context, payMethodId: String, name: String,cpf :String): Intent =
            Intent(context, PayBtAllActivity::class.java).apply {
                putExtra("payMethodId", payMethodId)
                putExtra("name", name)
                putExtra("cpf", cpf)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        configWeb()
        loadWeb()
    }

    private fun loadWeb() {
            val headers = HashMap<String, String>()
            headers["accept-language"] = BaseApplication.getContext().resources.configuration.locale.language

                // Here wid is sent only for signed-in customers, along with the token.
                if (BaseApplication.mSession.customer != null) {
                    headers["accessToken"] =BaseApplication.mSession.accessToken
                    headers["wid"] = DeviceUtils.getUniqueId(BaseApplication.getContext())
                }

                val payMethodId=intent.getStringExtra("payMethodId")
            // Both a null cpf and an empty cpf take the else branch. For example, payMethodId "7"
            // with cpf "123" loads ".../pay?payMethod=7&isapp=1&cpf=123".
            if (intent.getStringExtra("cpf") != null && intent.getStringExtra("cpf") != ""){
                findViewById<WebView>(R.id.webView).loadUrl(payUrl + payMethodId + "&isapp=1&cpf=" + intent.getStringExtra("cpf"),headers)
            }else {
                findViewById<WebView>(R.id.webView).loadUrl(payUrl + payMethodId + "&isapp=1",headers)
            }

    }

    private fun configWeb() {

        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true

        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true

        findViewById<WebView>(R.id.webView).setWebChromeClient (object:WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)

            }
        })

        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
//             处理特殊的URL地址
                if (url.contains(failedKey)) {
                    getPayResult(url)
                    return true
                } else if (url.contains(successKey)) {
                    val transactionId = UrlParamFetcher.getParamByKey(url, "transactionId")
                    clearBagItems(transactionId)
                    return true
                }else if(url.contains(computfinish)) {
                    this@PayBtAllActivity.finish()
                    return true
                }
                // Any other URL is reloaded without headers, so later pages no longer get the
                // language, token or wid headers. Returning true stops the WebView's own load.
                webView.loadUrl(url)

                return true
            }

        }
    }


    private fun getPayResult(url: String) {
        // The errMsg value goes through ScreenUtils byte conversion and URLUtil.decode, so
        // percent-escapes in the message are decoded before it is shown.
        var  error = UrlParamFetcher.getParamByKey(url, "errMsg")
        error = ScreenUtils.ByteToString(URLUtil.decode(ScreenUtils.strToByteArray(error)))
        Toast.makeText(this@PayBtAllActivity, error, Toast.LENGTH_SHORT).show()
        // The caller gets RESULT_CANCELED along with the "oid" parameter as the order id.
        setResult(Activity.RESULT_CANCELED, Intent().putExtra("orderId", UrlParamFetcher.getParamByKey(url, "oid")))
        finish()
    }



    private fun clearBagItems(transactionId: String) {
        // Confirmation opens only after the call completes, and it opens both on any HTTP response
        // and on failure, so the payment outcome never depends on clearing the bag.
        getApplicationComponent().api().clearpayBagItems(transactionId,true).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onResponse(
                call: Call<BaseResponse<Any>>?,
                response: Response<BaseResponse<Any>>?
            ) {
                enterConfirmPage(transactionId)
            }
            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                enterConfirmPage(transactionId)
            }
        })
    }

    private fun enterConfirmPage(transactionId: String) {
        // Confirmation is started before finishing, so the caller receives RESULT_OK while
        // confirmation is shown.
        startActivity(OrderConfirmActivity.navigator(this,transactionId))
        setResult(Activity.RESULT_OK)
        finish()
    }

}
