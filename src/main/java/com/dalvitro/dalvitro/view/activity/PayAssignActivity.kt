/*
 * Runs a payment web page inside a WebView and turns its redirects into an order outcome. onCreate
 * sets up the back button, configures the WebView client, and only then loads the fixed pay URL
 * with language, session-token and device-id headers. The `headers` field is filled by loadWeb and
 * read again by the client, so links on the pay host keep those headers. A redirect carrying a
 * success or fail marker is not loaded. Its "Len" and "Data" query values go to a server result
 * query, whose subscriber either clears the bag and opens order confirmation or shows a failure
 * dialog.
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
import android.widget.ImageButton
import android.widget.ProgressBar

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.OneButtonDialog
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.OceanPayResult
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayAssignActivity : RxActivity<OceanPayResult>() {

    /**
     * Besides being the first page loaded, this URL's host is what isPayHost compares against.
     */
    private val payUrl ="https://www.shop.example/geekopay/pay?payMethod=12"
    /**
     * The markers are matched with contains, so they may appear anywhere in a URL, including its
     * query string.
     */
    private val successKey = "computoppay/success"
    private val failedKey = "computoppay/fail"
    private val freeKey = "computoppay/free"

    /**
     * This is null until loadWeb runs, and it is shared with the WebViewClient so that same-host
     * navigations can resend the same headers.
     */
    private var headers: HashMap<String, String>? = null

    companion object {
        fun forPayUrl(context: Context, payMethodId: String): Intent =
            Intent(context, PayAssignActivity::class.java).apply {
                putExtra("payMethodId", payMethodId)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        // The client is configured before the first load so that the first page's redirects are
        // already intercepted.
        configWeb()
        loadWeb()
    }

    private fun loadWeb() {
        headers = HashMap()

        headers?.let {
            // This sends only the language part of the locale, for example "en" with no region.
            it["accept-language"] = BaseApplication.getContext().resources.configuration.locale.language
        }

        // Guests send only the language and wid headers, and signed-in customers also send their
        // access token.
        if (BaseApplication.mSession.customer != null) {
            headers?.let {
                it["accessToken"] = BaseApplication.mSession.accessToken
            }
        }

        headers?.let {
            it["wid"] = DeviceUtils.getUniqueId(BaseApplication.getContext())
        }

        val payMethodId=intent.getStringExtra("payMethodId")
        // WebView sends these extra headers only for this one request, which is why
        // shouldOverrideUrlLoading passes them again.
        findViewById<WebView>(R.id.webView).loadUrl(payUrl,headers)
    }

    private fun configWeb() {

        findViewById<WebView>(R.id.webView).settings.javaScriptEnabled = true

        findViewById<WebView>(R.id.webView).settings.domStorageEnabled = true

        findViewById<WebView>(R.id.webView).webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // This runs for every finished page, but nothing shows the bar again, so it
                // effectively hides on the first load.
                findViewById<ProgressBar>(R.id.pb_web_load).visibility = View.GONE
            }
            override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
                // The marker check comes before the host check, so a success or fail redirect from
                // any host is caught, and returning true keeps the WebView from loading it.
                if (url.contains(successKey) || url.contains(failedKey)) {
                    getPayResult(url)
                    return true
                }
                // Keep the request headers on in-page navigation within the pay host
                if (isPayHost(url)) {
                    webView.loadUrl(url, headers)
                } else {
                    webView.loadUrl(url)
                }
                // Returning true cancels the WebView's own load, because the URL was already
                // reloaded above with or without headers.
                return true
            }
        }

    }

    private fun isPayHost(url: String): Boolean {
        val uri = Uri.parse(url)
        val host = uri.host ?: return false
        return "https".equals(uri.scheme, ignoreCase = true) &&
            host.equals(Uri.parse(payUrl).host, ignoreCase = true)
    }

    private fun getPayResult(url: String) {
        val gross = UrlParamFetcher.getParamByKey(url, "Len")
        val remark = UrlParamFetcher.getParamByKey(url, "Data")

        val getResultCall =
            with(applicationComponent.api()) {
                getGiroPayResult(gross, remark)
            }
        // The subscriber below receives the outcome of this query.
        execute(PayResultSubscriber(), getResultCall)
    }

    /**
     * It is an inner class so that it can set the activity result, show dialogs and navigate.
     */
    private inner class PayResultSubscriber : BaseObserver<OceanPayResult>() {
        override fun onHandleSuccess(result: OceanPayResult) {
            // On success, clearBagItems also opens confirmation and finishes. On failure the
            // activity stays open, and its result is already set to cancelled with the order id
            // for whenever it finishes.
            if (result.success) {
                clearBagItems(result.transactionId)
            } else {
                //需要弹窗提示
                setResult(Activity.RESULT_CANCELED, Intent().putExtra("orderId", result.orderId))
                OneButtonDialog.forMessage(result.details)
                    .show(fragmentManager, "failedMsg")
            }
        }

        /**
         * A server error shows the exception's result text in the same dialog and leaves the
         * activity result unchanged.
         */
        override fun handleServerError(e: ApiException) {
            super.handleServerError(e)
            //需要弹窗提示
            OneButtonDialog.forMessage(e.result)
                .show(fragmentManager, "failedMsg")
        }

        /**
         * A network error shows only a snackbar, and the web page stays where it is.
         */
        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
        }
    }

    private fun clearBagItems(transactionId: String) {
        // The clear request is only enqueued and its callbacks do nothing, so confirmation opens
        // right away without waiting for it to finish.
        getApplicationComponent().api().clearBagItems(transactionId, true).enqueue(object :
            Callback<BaseResponse<Any>> {

            override fun onResponse(
                call: Call<BaseResponse<Any>>?,
                response: Response<BaseResponse<Any>>?
            ) {
            }

            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
            }
        })
        enterConfirmPage(transactionId)
    }

    private fun enterConfirmPage(transactionId: String) {
        // The confirmation screen is started before finishing, so the caller receives RESULT_OK
        // while confirmation is on top.
        startActivity(OrderConfirmActivity.navigator(this, transactionId))
        setResult(Activity.RESULT_OK)
        finish()
    }

}
