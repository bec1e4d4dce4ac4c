/*
 * Opens a payment page in a WebView, putting the prepay fields in the query string and sending
 * language, token and device id as request headers. It then watches for any URL that contains
 * "/order-confirm/credit-card". At that point the payment fields are read, either from the URL
 * query in shouldOverrideUrlLoading or from the page's forms through a script that calls
 * FormDataInterface. Both paths return payment_status, payment_solutions, order_number and
 * payment_details with result code 9 and close the activity. configWebView runs before initData,
 * so the clients and the FORMOUT bridge are in place before the first page loads.
 */
package com.dalvitro.dalvitro.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.appcompat.app.AppCompatActivity

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.OceanPrePayEntity

import java.io.UnsupportedEncodingException
import java.net.URLEncoder

import kotlinx.android.synthetic.main.activity_webview.*

class Ocean3DPayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        setSupportActionBar(toolbar)
        ib_back.setOnClickListener { finish() }
        tv_title.text = getString(R.string.ocean_pay)
        configWebView()
        initData()
    }

    private fun initData() {
        val contentUrl = intent.getStringExtra("contentUrl")
        // If the oceanPrePay extra is missing, this cast throws.
        val prePayEntity = intent.getSerializableExtra("oceanPrePay") as OceanPrePayEntity
        val params = try {
            "backUrl=" + URLEncoder.encode(prePayEntity.backUrl, "UTF-8") +
            "&order_currency=" + URLEncoder.encode(prePayEntity.order_currency, "UTF-8") +
            "&methods=" + URLEncoder.encode(prePayEntity.methods, "UTF-8") +
            "&order_number=" + URLEncoder.encode(prePayEntity.order_number, "UTF-8") +
            "&terminal=" + URLEncoder.encode(prePayEntity.terminal, "UTF-8") +
            "&productNum=" + URLEncoder.encode(prePayEntity.productNum, "UTF-8") +
            "&signValue=" + URLEncoder.encode(prePayEntity.signValue, "UTF-8") +
            "&quickpay_id=" + URLEncoder.encode(prePayEntity.quickpay_id, "UTF-8") +
            "&productName=" + URLEncoder.encode(prePayEntity.productName, "UTF-8") +
            "&billing_ip=" + URLEncoder.encode(prePayEntity.billing_ip, "UTF-8") +
            "&productSku=" + URLEncoder.encode(prePayEntity.productSku, "UTF-8") +
            "&order_amount=" + URLEncoder.encode(prePayEntity.order_amount, "UTF-8") +
            "&noticeUrl=" + URLEncoder.encode(prePayEntity.noticeUrl, "UTF-8") +
            "&account=" + URLEncoder.encode(prePayEntity.account, "UTF-8")
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
            // If the encoding fails, params is null and the URL ends with "?null".
            null
        }

        // Given to loadUrl, these headers go with this first request only.
        val map = HashMap<String, String>()
        map["accept-language"] = BaseApplication.getContext().resources.configuration.locale.language
        // accessToken is added only while a customer is signed in to the session.
        if (BaseApplication.mSession.customer != null)
            map["accessToken"] = BaseApplication.mSession.accessToken
        map["wid"] = DeviceUtils.getUniqueId(BaseApplication.getContext())
        webView.loadUrl("$contentUrl?$params", map)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configWebView() {
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        // The name must match window.FORMOUT in jsCode, or the script cannot reach
        // processFormData.
        webView.addJavascriptInterface(FormDataInterface(), "FORMOUT")
        webView.webViewClient = object : WebViewClient() {

            // The script joins each form element as name=value& without encoding the values. It
            // then passes the form's action URL and that string to processFormData, once for every
            // form in the document.
            private val jsCode = "function parseForm(form){" +
                "var values='';" +
                "for(var i=0 ; i< form.elements.length; i++){" +
                "   values+=form.elements[i].name+'='+form.elements[i].value+'&'" +
                "}" +
                "var url=form.action;" +
                "console.log('parse form fired');" +
                "window.FORMOUT.processFormData(url,values);   " +
                "}" +
                "" +
                "for(var i=0 ; i< document.forms.length ; i++){   parseForm(document.forms[i]);};"

            // Returning true keeps the WebView from loading the confirm URL. The four values are
            // read from its query instead. Any other URL returns false and loads as usual.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                if (url.contains("/order-confirm/credit-card")) {
                    val paymentStatus = UrlParamFetcher.getParamByKey(url, "payment_status")
                    val paymentSolution = UrlParamFetcher.getParamByKey(url, "payment_solutions")
                    val orderNumber = UrlParamFetcher.getParamByKey(url, "order_number")
                    val paymentDetails = UrlParamFetcher.getParamByKey(url, "payment_details")
                    val intent = Intent()
                    intent.putExtra("payment_status",paymentStatus)
                    intent.putExtra("payment_solutions",paymentSolution)
                    intent.putExtra("order_number",orderNumber)
                    intent.putExtra("payment_details",paymentDetails)
                    setResult(9, intent)
                    finish()
                    return true
                }
                return false
            }

            // Handles confirm loads that reach this point. The script reads the forms of the
            // current document, and stopLoading halts the confirm page.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (url.contains("/order-confirm/credit-card")) {
                    view.loadUrl("javascript:(function() { $jsCode})()")
                    view.stopLoading()
                }
            }

            override fun onPageFinished(view: WebView, url: String) {
                super.onPageFinished(view, url)
                // The progress bar is hidden here or when progress reaches 100, whichever comes
                // first.
                pb_web_load.visibility = View.GONE
            }
        }
        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress == 100) pb_web_load.visibility = View.GONE
            }
        }
    }

    // Its methods are called from page script on a thread owned by the WebView, not on the main
    // thread.
    private inner class FormDataInterface {
        @JavascriptInterface
        fun processFormData(url: String, formData: String) {
            // Only form data whose action URL is the confirm path is used, so other forms on the
            // page are ignored.
            if (url.contains("/order-confirm/credit-card")) {
                val map = HashMap<String, String>()
                // With "order_number=A1&payment_status=1&", the trailing empty piece is dropped
                // and the map becomes {order_number=A1, payment_status=1}. The pair "x=" leaves
                // one part and is skipped, and a value that contains '=' gives three parts and is
                // skipped too.
                val split = formData.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (paramStr in split) {
                    val param = paramStr.split("=".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    if (param.size == 2) {
                        map[param[0]] = param[1]
                    }
                }
                // A key not found in the form is put as a null extra.
                val intent = Intent()
                intent.putExtra("payment_status",map["payment_status"])
                intent.putExtra("payment_solutions",map["payment_solutions"])
                intent.putExtra("order_number",map["order_number"])
                intent.putExtra("payment_details",map["payment_details"])
                setResult(9, intent)
                finish()
            }
        }
    }
}
