/*
 * Hosts a WebView that shows a card-binding page, watches each URL it navigates to for success or
 * cancel markers, and uses injected JavaScript to read the page's forms back through a JavaScript
 * bridge. The form data is then posted to a backend endpoint chosen by the quick pay method, and
 * the activity finishes with RESULT_OK when the server accepts it. onCreate must run initWebView
 * before loadPage, because loadPage starts the first load and also fills the headers map that
 * shouldOverrideUrlLoading later reads. A small adapter lists saved quick pay cards and deletes
 * one when its check icon is tapped.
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
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.utils.DeviceUtils
import com.garrivan.domain.entity.QuickPayInfo
import com.garrivan.domain.module.BaseResponse

import java.util.ArrayList
import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Callers get RESULT_OK only on a confirmed bind, and the default RESULT_CANCELED when the page
 * cancels or the user leaves.
 */
class AddNewCardV2Activity : BaseActivity() {
    /**
     * Filled in loadPage with accept-language and, for a logged-in session, accessToken and wid;
     * these are sent only on loads whose host and scheme match the card page.
     */
    private lateinit var headers: HashMap<String, String>
    /**
     * These markers are matched with contains, so they hit anywhere in a URL, query string
     * included.
     */
    private val IPAY_BIND_SUCCESS = "/ipay/bind/success"
    private val OCEAN_PAY_BIND_SUCCESS = "oceanpayResponse/go-back"
    private val IPAY_BINDCPF_SUCCESS = "/credit-binding/success"
    private val GATEWAYCANCEL = "/gateway/cancel"
    private val ADD_NEW_CARD_URL = "https://www.shop.example/w-site/anon/oceanpay"
    /**
     * Read from the intent extra; "17" routes form data to addBtNewCard, and any other value, null
     * included, goes to addNewCard.
     */
    var selectedQuickpayMethod :String? = null
    private lateinit var mAdapter: QuickPayAdapter
    /**
     * A null list counts as zero rows in the adapter; removeQuickpay replaces it whole with the
     * server's list.
     */
    private var quickPayInfoList: ArrayList<QuickPayInfo>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_new_card)
        initView()
        // Attaching the bridge and clients first means the first page load is already observed.
        initWebView()
        loadPage()
        initData()
    }

    private fun initView() {
        setSupportActionBar(findViewById(R.id.toolbar))
        supportActionBar?.title = ""
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = getString(R.string.ocean_pay)
    }
    private fun initData() {

    }

    private fun initWebView() {
        findViewById<WebView>(R.id.wv_ocean_pay).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.cacheMode = WebSettings.LOAD_NO_CACHE
            // The bridge name must match window.FORMOUT inside jsCode, or processFormData is never
            // reached.
            addJavascriptInterface(FormDataInterface(), "FORMOUT")
            webViewClient = object : WebViewClient() {
                // For every form in the document, the script joins each field as name=value plus a
                // trailing &, so fields quickpay_status and id give "quickpay_status=1&id=5&",
                // then calls processFormData with the form action and that string.
                val jsCode = "function parseForm(form){var values='';for(var i=0 ; i< form.elements.length; i++){   values+=form.elements[i].name+'='+form.elements[i].value+'&'}var url=form.action;console.log('parse form fired');window.FORMOUT.processFormData(url,values);   }for(var i=0 ; i< document.forms.length ; i++){   parseForm(document.forms[i]);};"
                // Stops the go-back success path from running twice when both onPageStarted and
                // onPageFinished see the same URL; it is reset once a page without the marker
                // starts.
                var bindHandled = false
                override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    Log.e("addurl:",url)
                    // On the first sighting of the go-back URL, loading is halted, the analytics
                    // event is logged and the form reader is injected into the current document.
                    if (url.contains(OCEAN_PAY_BIND_SUCCESS) && !bindHandled) {
                        bindHandled = true
                        view.stopLoading()
                        add_CARD()
                        view.loadUrl("javascript:(function() { " + jsCode + "})()");
                    } else if (!url.contains(OCEAN_PAY_BIND_SUCCESS)) {
                        bindHandled = false
                    }
                    // Credit-binding success injects the form reader without the analytics event
                    // and without the bindHandled guard, so it can fire from both callbacks.
                    if (url.contains(IPAY_BINDCPF_SUCCESS)){
                        view.stopLoading()
                        view.loadUrl("javascript:(function() { " + jsCode + "})()");
                    }

                    // Finishing here sets no result, so the caller receives RESULT_CANCELED.
                    if (url.contains(GATEWAYCANCEL)) {
                        finish()
                    }
                }
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    Log.e("addurl:",url)
                    // This path only runs if onPageStarted did not already set bindHandled for
                    // this URL.
                    if (url!!.contains(OCEAN_PAY_BIND_SUCCESS) && !bindHandled) {
                        bindHandled = true
                        add_CARD()
                        view!!.stopLoading()
                        view.loadUrl("javascript:(function() { " + jsCode + "})()");
                    }
                    if (url!!.contains(IPAY_BINDCPF_SUCCESS)){
                        view!!.stopLoading()
                        view.loadUrl("javascript:(function() { " + jsCode + "})()");
                    }


                    if (url!!.contains(GATEWAYCANCEL)) {
                        finish()
                    }
                }
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    Log.e("addurl:",url)
                    // The ipay success URL ends the activity at once, with no form parsing and no
                    // server call.
                    if (url.contains(IPAY_BIND_SUCCESS)) {
                        setResult(Activity.RESULT_OK)
                        finish()
                        return true
                    }
                    if (url.contains(IPAY_BINDCPF_SUCCESS)){
                        setResult(Activity.RESULT_OK)
                        finish()
                    }
                    if (url.contains(GATEWAYCANCEL)) {
                        finish()
                    }
                    // Returning true below means the WebView does not load the URL a second time
                    // itself; headers, and with them the token, go only to the card page's own
                    // host.
                    if (isSiteUrl(url)) {
                        view.loadUrl(url, headers)
                    } else {
                        view.loadUrl(url)
                    }
                    return true
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onProgressChanged(view: WebView?, newProgress: Int) {
                    super.onProgressChanged(view, newProgress)
                    // The progress bar is hidden once a load reports 100 percent.
                    if (newProgress == 100) {
                        this@AddNewCardV2Activity.findViewById<ProgressBar>(R.id.pb_web_load).visibility = View.GONE
                    }
                }

            }
        }
    }

    /**
     * Compares the host without regard to case and also requires the same scheme, so the same host
     * over http against https gives false; a URL with no host, such as about:blank, gives false.
     */
    private fun isSiteUrl(url: String): Boolean {
        val target = Uri.parse(url)
        val base = Uri.parse(ADD_NEW_CARD_URL)
        val host = target.host ?: return false
        return host.equals(base.host, ignoreCase = true) &&
                base.scheme.equals(target.scheme, ignoreCase = true)
    }

    private inner class FormDataInterface {
        @JavascriptInterface
        fun processFormData(url: String, formData: String) {
            // JavascriptInterface methods are called on a WebView background thread, so the work
            // moves to the main thread before touching the UI or starting requests.
            runOnUiThread {
                if (selectedQuickpayMethod.equals("17")){
                    handleBtResult(formData)
                }else{
                    //解析formData 读取QuickpayResponse信息
                    handleResult(formData)
                }
            }
        }
    }

    /**
     * Success is judged by the substring quickpay_status=1; the form string is prefixed with "?"
     * and sent as the request's query string.
     */
    private fun handleResult(formData: String) {
        if (formData.contains("quickpay_status=1")) {
            //绑卡成功
            getApplicationComponent().api().addNewCard("?" + formData)
                    .enqueue(object : Callback<BaseResponse<Any>> {
                        override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                            hideIndicator()
                            if(response == null) {
                                showSnackBar(getString(R.string.add_card_failed))
                                return
                            }
                            else if(!response.isSuccessful || !response.body()!!.success) {
                                showSnackBar(response.body()?.result?.toString() ?: getString(R.string.add_card_failed))
                                return
                            } else {
                                // Only an accepted bind closes the page with RESULT_OK.
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }

                        // A network failure shows a message and leaves the page open.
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
     * Mirrors handleResult but posts to addBtNewCard; it is used when the method is "17".
     */
    private fun handleBtResult(formData: String) {
        if (formData.contains("quickpay_status=1")) {
            //绑卡成功
            getApplicationComponent().api().addBtNewCard("?" + formData)
                .enqueue(object : Callback<BaseResponse<Any>> {
                    override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                        hideIndicator()
                        if(response == null) {
                            showSnackBar(getString(R.string.add_card_failed))
                            return
                        }
                        else if(!response.isSuccessful || !response.body()!!.success) {
                            showSnackBar(response.body()?.result?.toString() ?: getString(R.string.add_card_failed))
                            return
                        } else {
                            setResult(Activity.RESULT_OK)
                            finish()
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

    private fun loadPage() {
        // shippingDetail is only checked for presence here; without it the activity closes before
        // headers is set or anything is loaded.
        val shippingDetail = intent.getSerializableExtra("shippingDetail")
        selectedQuickpayMethod =  intent.getStringExtra("selectedQuickpayMethod")
        if (null == shippingDetail) {
            finish()
            return
        }
        headers = HashMap()
        // Sends the application's locale language code, for example "en".
        headers.put("accept-language", BaseApplication.getContext().getResources().getConfiguration().locale.language)
        // A non-null customer marks a logged-in session; only then are the access token and device
        // id added.
        if (BaseApplication.mSession!!.customer != null) {
            //登录状态才拼装accesstoken和wid参数
            headers.put("accessToken", BaseApplication.mSession!!.accessToken)
            headers.put("wid", DeviceUtils.getUniqueId(this))
        }
        //加载地址
        var url = "$ADD_NEW_CARD_URL?payMethod=$selectedQuickpayMethod&isapp=1"
        findViewById<WebView>(R.id.wv_ocean_pay).loadUrl(url,headers)
    }

    /**
     * Deletes the card by id, then replaces the list with the one the server returns and refreshes
     * the adapter.
     */
    private fun removeQuickpay(id:String){
        showIndicator()
        getApplicationComponent().api().removeCard(id).enqueue(object :Callback<BaseResponse<ArrayList<QuickPayInfo>>>{
            override fun onFailure(call: Call<BaseResponse<ArrayList<QuickPayInfo>>>?, t: Throwable?) {
                hideIndicator()
                showSnackBar(getString(R.string.net_unavailable))
            }

            override fun onResponse(call: Call<BaseResponse<ArrayList<QuickPayInfo>>>?, response: Response<BaseResponse<ArrayList<QuickPayInfo>>>?) {
                if (null == response) return
                if (response.isSuccessful && response.body()!!.success) {
                    quickPayInfoList = response.body()!!.result
                    mAdapter.notifyDataSetChanged()
                }
                hideIndicator()
            }

        })
    }
    /**
     * Shows one row per QuickPayInfo; the adapter itself is the click listener for every row's
     * check icon.
     */
    private inner class QuickPayAdapter() : BaseAdapter(), View.OnClickListener {

        override fun onClick(v: View) {
            // The tag is the record id that getView stored on the icon.
            var removeId = v.getTag() as String
            if (!TextUtils.isEmpty(removeId)) {
                removeQuickpay(removeId)
            }
        }

        override fun getItemId(position: Int): Long = position.toLong()

        /**
         * Returns the position itself, not the QuickPayInfo.
         */
        override fun getItem(position: Int): Any  {
            return position
        }


        override fun getCount(): Int {
            if (quickPayInfoList == null)
                return 0
            else
                return quickPayInfoList!!.size
        }

        /**
         * A new row is inflated only when no recycled view exists; its holder is kept in the
         * view's tag for reuse.
         */
        override fun getView(position: Int, convertView: View?, viewGroup: ViewGroup?): View? {
            var cardViewHolder: CardViewHolder
            var tempConvertView = convertView;
            if (tempConvertView == null) {
                tempConvertView = View.inflate(this@AddNewCardV2Activity, R.layout.item_quick_pay, null);
                cardViewHolder = CardViewHolder();
                cardViewHolder.tv_card_no = tempConvertView.findViewById(R.id.tv_card_no) as TextView?;
                cardViewHolder.iv_check = tempConvertView.findViewById(R.id.iv_check) as ImageView?;
                tempConvertView.setTag(cardViewHolder);
            } else {
                cardViewHolder = tempConvertView.getTag() as CardViewHolder;
            }
            // If the info or its quickpayRecord is null, the row keeps whatever a recycled view
            // last showed.
            var info = quickPayInfoList?.get(position)
            info?.quickpayRecord?.also {
                if (!TextUtils.isEmpty(it.cardNumber)) {
                    cardViewHolder.tv_card_no?.text = it.cardNumber
                } else {
                    cardViewHolder.tv_card_no?.text = ""
                }
                // The icon is sized to the x60 dimension for both width and height and carries the
                // record id for removal.
                cardViewHolder.iv_check?.setImageDrawable(getResources().getDrawable(R.drawable.ic_circle_des))
                cardViewHolder.iv_check?.setTag(it.id)
                var params = cardViewHolder.iv_check?.getLayoutParams() as LinearLayout.LayoutParams
                params.width = getResources().getDimension(R.dimen.x60).toInt()
                params.height = getResources().getDimension(R.dimen.x60).toInt()
                cardViewHolder.iv_check!!.setLayoutParams(params)
                cardViewHolder.iv_check!!.setOnClickListener(this@QuickPayAdapter)
            }
            return tempConvertView
        }
    }
    /**
     * Caches a row's child views so getView avoids repeated findViewById calls.
     */
    private class CardViewHolder {
        var tv_card_no: TextView? = null;
        var iv_check: ImageView? = null;
    }

    /**
     * Records the ADD_CARD analytics event with the customer id; any exception, such as a missing
     * session or customer, is caught and printed so the bind flow continues.
     */
    fun add_CARD(){
        try{
        val logEvent = BaseApplication.analytics.eventClient.createEvent(AmazonEventName.ADD_CARD)
            .withAttribute("customerId", BaseApplication.mSession!!.customer.id)
        BaseApplication.recordAmazonEvent(logEvent)
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passing true clears the WebView's disk cache files as well as its memory cache.
        findViewById<WebView>(R.id.wv_ocean_pay).clearCache(true)
    }

}
