/*
 * Hosts a WebView that opens a card-binding payment page, watches its navigation for known result
 * paths, and turns the page's form fields into data that is sent to the backend to save the card.
 * loadPage builds the request headers and opens the page. The WebViewClient injects JavaScript
 * that calls back into FormDataInterface, which fills sBuffer and hashMap on the UI thread.
 * handleResult or handleBtResult then submits the data, picked by selectedQuickpayMethod ("17"
 * goes to handleBtResult). A successful bind sets RESULT_OK and finishes, and some failures call
 * loadPage again to restart the flow.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.CookiesManager
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.MeXiModule
import com.garrivan.domain.entity.QuickPayInfo
import com.garrivan.domain.module.BaseResponse

import kotlinx.android.synthetic.main.activity_add_new_card.*

import org.jsoup.Jsoup

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddNewCardActivity : BaseActivity() {

    /**
     * Rows shown by QuickPayAdapter; removeQuickpay replaces it with the server's list, and null
     * yields zero rows.
     */
    private var quickPayInfoList: ArrayList<QuickPayInfo>? = null
    private lateinit var mAdapter: QuickPayAdapter
    private lateinit var headers: HashMap<String, String>

    /**
     * Path fragments matched with contains() against every URL the WebViewClient sees.
     */
    private val IPAY_BIND_SUCCESS = "/ipay/bind/success"
    private val OCEAN_PAY_BIND_SUCCESS = "/oceanpayResponse/go-back"
    private val IPAY_BINDCPF_SUCCESS = "/credit-binding/success"
    private val GATEWAYCANCEL = "/gateway/cancel"
    /**
     * Holds "name=value&" pairs from the last getContent call; it stays null until getContent
     * first runs, and both page callbacks test it to choose between submitting and injecting
     * jsCode.
     */
    var sBuffer: StringBuffer? = null

    /**
     * Also the reference for isSiteUrl, which decides which navigations carry the custom headers.
     */
    private val ADD_NEW_CARD_URL = "https://www.shop.example/w-site/anon/oceanpay"
    /**
     * Set when onPageStarted has already requested the sendPay page's HTML, so onPageFinished does
     * not request it a second time.
     */
    var flagTruev1 = false
    /**
     * Read from the intent; the value "17" routes every result to handleBtResult instead of
     * handleResult.
     */
    var selectedQuickpayMethod: String? = null
    /**
     * Field name to value from the last getContent call, plus payMethod added by handleResult;
     * sent as the addNewCardV2 body. Duplicate input names keep only the last value here, while
     * sBuffer keeps both.
     */
    var hashMap: HashMap<String, String> = HashMap()
    /**
     * Becomes true once a bind-success URL is seen; until then getContent only stores fields
     * without submitting them.
     */
    var flagTrue = false


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_card)
        // The views and the WebView client must be set up before loadPage, so the first load
        // already has the JavaScript bridge and URL handling.
        initView()
        initWebView()
        loadPage()
    }


    private fun initView() {
        setSupportActionBar(toolbar)
        val actionBar = supportActionBar
        actionBar?.title = ""
        ib_back.setOnClickListener { finish() };
        tv_title.text = getString(R.string.ocean_pay)
    }


    private fun initData() {
    }

    /**
     * Exposed to page scripts as "FORMOUT". WebView calls these methods on a background thread, so
     * each one hops to the UI thread before touching fields or views.
     */
    private inner class FormDataInterface {
        @JavascriptInterface
        fun processFormData(url: String, formData: String) {
            runOnUiThread {
                // formData arrives from jsCode with its trailing '&' still attached; the
                // "quickpay_status=1" check in the handlers still matches it.
                if (selectedQuickpayMethod == "17") {
                    handleBtResult(formData)
                } else {
                    handleResult(formData)
                }
            }
        }

        @JavascriptInterface
        fun getContent(htmlContent: String) {

            Log.i("html content", "html content:$htmlContent")

            // Selecting "input" under every "form" collects all form inputs on the page in
            // document order.
            val document = Jsoup.parse(htmlContent)

            val formData = document.select("form").select("input")

            runOnUiThread {
            // A fresh buffer and map on each call, so fields from an earlier page are discarded.
            sBuffer = StringBuffer()
            hashMap = HashMap()
            for (ele in formData) {
                // Jsoup's select also matches the element it is called on, so this inner loop runs
                // once per input.
                val inputData = ele.select("input")

                for (ele2 in inputData) {
                    val name = ele2.attr("name")
                    val value = ele2.attr("value")
                    hashMap[name] = value
                    // For inputs a=1 and quickpay_status=1, the buffer becomes
                    // "a=1&quickpay_status=1&".
                    sBuffer!!.append("$name=$value&")

                }

            }
            // Before a success URL has been seen, the fields are only kept so the page callbacks
            // can submit them later.
            if (!flagTrue) return@runOnUiThread

            // Drop the trailing '&' before passing the query string on
            if (selectedQuickpayMethod == "17") {
                handleBtResult(sBuffer.toString().removeSuffix("&"))
            } else {
                handleResult(sBuffer.toString().removeSuffix("&"))
            }
            }

        }
    }

    private fun initWebView() {


        // JavaScript must be on for the injected scripts and the FORMOUT bridge to work.
        wv_ocean_pay.settings.javaScriptEnabled = true
        wv_ocean_pay.settings.domStorageEnabled = true
        wv_ocean_pay.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // The name "FORMOUT" must match the window.FORMOUT calls in the injected JavaScript
        // strings.
        wv_ocean_pay.addJavascriptInterface(FormDataInterface(), "FORMOUT")


        wv_ocean_pay.webViewClient = object : WebViewClient() {
            // Serializes every form on the page and hands it to FORMOUT.processFormData
            private val jsCode =
                    "function parseForm(form){var values='';for(var i=0 ; i< form.elements.length; i++){   values+=form.elements[i].name+'='+form.elements[i].value+'&'}var url=form.action;console.log('parse form fired');window.FORMOUT.processFormData(url,values);   }for(var i=0 ; i< document.forms.length ; i++){   parseForm(document.forms[i]);};"

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)

                Log.e("addurlStarted:", url)
                // On the sendPay page, the body HTML is sent to getContent, which records the form
                // fields for later submission.
                if (url.contains("gateway/sendPay")) {
                    flagTruev1 = true
                    view.loadUrl("javascript:window.FORMOUT.getContent(document.body.innerHTML);")
                }
                // Loading is stopped and jsCode is injected so processFormData can read the
                // current forms. If getContent captured more than two characters, those fields are
                // submitted at once with the last character cut, e.g. "x=1&" (length 4) becomes
                // "x=1".
                if (url.contains(OCEAN_PAY_BIND_SUCCESS)) {
                    view.stopLoading()
                    view.loadUrl("javascript:(function() { $jsCode})()")
                    flagTrue = true
                    if (sBuffer != null && sBuffer!!.length > 2) {
                        if (selectedQuickpayMethod == "17") {
                            handleBtResult(sBuffer.toString().substring(0, sBuffer.toString().length - 1))
                        } else {
                            handleResult(sBuffer.toString().substring(0, sBuffer.toString().length - 1))
                        }
                        return
                    }

                    // When nothing usable was captured, only the injected script's processFormData
                    // call can produce a result.
                    view.stopLoading()
                    view.loadUrl("javascript:(function() { $jsCode})()")
                    return
                }


                // For the CPF success path, only the injected script's callback drives the result
                // here.
                if (url.contains(IPAY_BINDCPF_SUCCESS)) {
                    view.stopLoading()
                    view.loadUrl("javascript:(function() { $jsCode})()")
                }
                // Cancel closes the screen without setting a result, leaving the caller's default.
                if (url.contains(GATEWAYCANCEL)) {
                    finish()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.e("addurlFinished:", url)

                // This covers the case where onPageStarted did not already request the sendPay
                // HTML.
                if (url!!.contains("gateway/sendPay") && !flagTruev1) {
                    view!!.loadUrl("javascript:window.FORMOUT.getContent(document.body.innerHTML);")
                }

                // Once any getContent call has run, sBuffer is submitted even if it is empty.
                // Otherwise jsCode is injected to read the forms now.
                if (url.contains(OCEAN_PAY_BIND_SUCCESS)) {
                    flagTrue = true
                    view!!.stopLoading()
                    if (sBuffer != null) {
                        if (selectedQuickpayMethod == "17") {
                            handleBtResult(sBuffer.toString().removeSuffix("&"))
                        } else {
                            handleResult(sBuffer.toString().removeSuffix("&"))
                        }
                    } else {
                        view.stopLoading()
                        view.loadUrl("javascript:(function() { $jsCode})()")
                    }
                }

                if (url.contains(IPAY_BINDCPF_SUCCESS)) {
                    view!!.stopLoading()
                    view.loadUrl("javascript:(function() { $jsCode})()")

                }
                if (url.contains(GATEWAYCANCEL)) {
                    finish()
                }
            }

            // Always returns true, so this method performs every navigation itself. Only URLs on
            // the base site's scheme and host get the custom headers.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                Log.e("addurlUrlLoading:", url)
//             对IPAY支付成功页面特殊处理
                if (url.contains(IPAY_BIND_SUCCESS)) {
                    setResult(Activity.RESULT_OK)
                    finish()
                    return true
                }

                // The CPF success and cancel cases call finish() but still fall through to the
                // load below.
                if (url.contains(IPAY_BINDCPF_SUCCESS)) {
                    setResult(Activity.RESULT_OK)
                    finish()
                }
                if (url.contains(GATEWAYCANCEL)) {
                    finish()
                }
                if (isSiteUrl(url)) {
                    view.loadUrl(url, headers)
                } else {
                    view.loadUrl(url)
                }

                return true
            }
        }

        wv_ocean_pay.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The progress bar is hidden only when loading reaches 100 and is never shown
                // again here.
                if (newProgress == 100) {
                    pb_web_load.visibility = View.GONE
                }
            }
        }


    }


    /**
     * List adapter for saved cards that reuses views through CardViewHolder. The check icon
     * carries the record id, and clicking it calls removeQuickpay.
     */
    private inner class QuickPayAdapter : BaseAdapter(), View.OnClickListener {

        override fun getCount(): Int {

            return quickPayInfoList?.size ?: 0
        }

        override fun getItem(position: Int): Any {
            return position
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val holder: CardViewHolder
            // A new row is inflated and its holder stored in the tag only when there is no
            // recycled view. Otherwise the holder is read back from the tag.
            val view = if (convertView == null) {
                View.inflate(this@AddNewCardActivity, R.layout.item_quick_pay, null).also {
                    holder = CardViewHolder()
                    holder.tv_card_no = it.findViewById(com.geeko.joyshoetique.R.id.tv_card_no)
                    holder.iv_check = it.findViewById(R.id.iv_check)
                    it.tag = holder
                }
            } else {
                holder = convertView.tag as CardViewHolder
                convertView
            }

            val quickPayInfo = quickPayInfoList?.get(position)
            // Rows are filled in only when the item has a quickpayRecord.
            if (quickPayInfo?.quickpayRecord != null) {
                if (!TextUtils.isEmpty(quickPayInfo.quickpayRecord?.cardNumber)) {
                    holder.tv_card_no?.text = quickPayInfo.quickpayRecord?.cardNumber
                } else holder.tv_card_no?.text = ""
                holder.iv_check?.setImageDrawable(resources.getDrawable(R.drawable.ic_circle_des))



                // The record id stored here is read back as a String in onClick.
                holder.iv_check?.tag = quickPayInfo.quickpayRecord.id

                // The icon is resized to the x60 dimension on every bind.
                var layoutParams = holder.iv_check?.layoutParams as LinearLayout.LayoutParams
                layoutParams.width = resources.getDimension(R.dimen.x60).toInt()
                layoutParams.height = resources.getDimension(R.dimen.x60).toInt()

                holder.iv_check?.layoutParams = layoutParams

                holder.iv_check?.setOnClickListener(this)
            }
            return view
        }

        override fun onClick(v: View) {
            val id = v.tag as String
            // Icons without an id tag, or with an empty one, do nothing when clicked.
            if (!TextUtils.isEmpty(id))
                removeQuickpay(id)
        }

    }

    /**
     * Reads the intent extras and closes when shippingDetail is missing. It then builds the
     * headers and opens the bind page, and the result handlers call it again to restart after
     * failures.
     */
    private fun loadPage() {

        val shippingDetail = intent.getSerializableExtra("shippingDetail")
        selectedQuickpayMethod = intent.getStringExtra("selectedQuickpayMethod")


        if (shippingDetail == null) {
            finish()
            return
        }
        headers = HashMap()
        // accessToken comes from the session for a signed-in customer, otherwise from
        // CookiesManager.Cookies. As a last choice it comes from the suid cookie: "suid=abc;
        // path=/" gives "abc".
        headers["accept-language"] = BaseApplication.getContext().resources.configuration.locale.language
        if (BaseApplication.mSession.customer != null)
            headers["accessToken"] = BaseApplication.mSession.accessToken
        else if (CookiesManager.Cookies != null) headers["accessToken"] = CookiesManager.Cookies
        else headers["accessToken"] = CookiesManager.getCookis().substring(0, CookiesManager.getCookis().indexOf(";")).replace("suid=", "")
        headers["wid"] = DeviceUtils.getUniqueId(this)
        // For method "17", the page loaded is ADD_NEW_CARD_URL?payMethod=17&isapp=1.
        wv_ocean_pay.loadUrl("$ADD_NEW_CARD_URL?payMethod=$selectedQuickpayMethod&isapp=1", headers);

    }

    private fun isSiteUrl(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(ADD_NEW_CARD_URL)
        val host = target.host ?: return false
        return base.scheme.equals(target.scheme, ignoreCase = true) &&
                host.equals(base.host, ignoreCase = true)
    }

    private class CardViewHolder {
        var tv_card_no: TextView? = null
        var iv_check: ImageView? = null

    }


    /**
     * Only data containing "quickpay_status=1" is submitted. payMethod is added to hashMap, and
     * the map is posted. A success body finishes with RESULT_OK. An unsuccessful or missing body
     * reloads the page with a message, and a network failure only shows a message.
     */
    private fun handleResult(url: String) {
        if (url.contains("quickpay_status=1")) {

            hashMap["payMethod"] = selectedQuickpayMethod!!
            applicationComponent.api().addNewCardV2(hashMap).enqueue(object : Callback<BaseResponse<Any>> {
                override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                    hideIndicator()
                    if (response != null && response.body() != null) {
                        if (response.isSuccessful && response.body()!!.success) {
                            setResult(Activity.RESULT_OK)
                            finish()
                        } else {
                            loadPage()
                            showSnackBar(getString(R.string.net_unavailable))
                        }
                    } else {
                        loadPage()
                        showSnackBar(getString(R.string.add_card_failed))
                    }
                }

                override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                    hideIndicator()
                    showSnackBar(getString(R.string.net_unavailable))
                }

            })
        } else {
            loadPage()
            showSnackBar(getString(R.string.add_card_failed))
        }
    }

    /**
     * Sends the query string with "?" prefixed, e.g. "a=1&quickpay_status=1" becomes
     * "?a=1&quickpay_status=1". On refusal it shows the server's result text if there is one, and
     * it never reloads the page.
     */
    private fun handleBtResult(url: String) {
        if (url.contains("quickpay_status=1")) {

            applicationComponent.api().addBtNewCard("?${url}").enqueue(object : Callback<BaseResponse<Any>> {
                override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                    hideIndicator()
                    if (response == null) {
                        showSnackBar(getString(R.string.add_card_failed))
                        return
                    }
                    if (response.isSuccessful && response.body()!!.success) {
                        setResult(Activity.RESULT_OK)
                        finish()
                    } else {
                        showSnackBar(response.body()?.result?.toString() ?: getString(R.string.add_card_failed))
                    }
                }

                override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
                    hideIndicator()
                    showSnackBar(getString(R.string.net_unavailable))
                }

            })
        } else {
            showSnackBar(getString(R.string.add_card_failed))
        }
    }


    /**
     * Deletes a saved card, then replaces quickPayInfoList with the returned list and refreshes
     * the adapter when the body reports success.
     */
    private fun removeQuickpay(id: String) {
        showIndicator()
        applicationComponent.api().removeCard(id)
                .enqueue(object : Callback<BaseResponse<ArrayList<QuickPayInfo>>> {

                    override fun onFailure(call: Call<BaseResponse<ArrayList<QuickPayInfo>>>?, t: Throwable?) {
                        hideIndicator()
                        showSnackBar(getString(R.string.net_unavailable))
                    }

                    override fun onResponse(call: Call<BaseResponse<ArrayList<QuickPayInfo>>>?, response: Response<BaseResponse<ArrayList<QuickPayInfo>>>?) {
                        if (response == null) return
                        if (response.isSuccessful) {
                            if (response.body()!!.success) {
                                quickPayInfoList = response.body()!!.result
                                mAdapter.notifyDataSetChanged()
                            }

                        }
                        hideIndicator()
                    }

                })

    }


    override fun onDestroy() {
        if (wv_ocean_pay != null) {
            // The WebView is blanked and cleared, then detached from its parent before destroy().
            wv_ocean_pay.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            wv_ocean_pay.clearHistory()
            wv_ocean_pay.clearCache(true)
            (wv_ocean_pay.parent as ViewGroup).removeView(wv_ocean_pay)
            wv_ocean_pay.destroy()
        }

        super.onDestroy()
    }

    /**
     * Posts payMethod to NewCardPay. It finishes with RESULT_OK only when both the response body
     * and its result report success, and otherwise shows the result details in a toast.
     */
    private fun payments() {
        val orderInfo = HashMap<String, String>()

        orderInfo["payMethod"] = selectedQuickpayMethod!!

        val call = ApiConnection.getInstance(this).createApi(AppApi::class.java).NewCardPay(orderInfo)
        call.enqueue(object : Callback<BaseResponse<MeXiModule>> {

            override fun onFailure(call: Call<BaseResponse<MeXiModule>>?, tr: Throwable?) {
                UIUitls.showToast(getString(R.string.net_unavailable))
            }

            override fun onResponse(call: Call<BaseResponse<MeXiModule>>?, response: Response<BaseResponse<MeXiModule>>?) {
                if (response != null && response.isSuccessful) {

                    if (response.body()!!.success) {
                        if (response.body()!!.result.success) {

                            setResult(Activity.RESULT_OK)
                            finish()

                        } else {
                            UIUitls.showToast(response.body()!!.result.details)
                        }
                    }
                }
            }
        })
    }

    fun add_CARD() {
        // Records the ADD_CARD analytics event with the customer id. Any exception is caught and
        // printed, so analytics cannot break the caller.
        try {
            BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.ADD_CARD).withAttribute("customerId", BaseApplication.mSession.customer.id).let { BaseApplication.recordAmazonEvent(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
