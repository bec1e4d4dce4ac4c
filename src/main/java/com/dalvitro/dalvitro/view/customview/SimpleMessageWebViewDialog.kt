/*
 * Opens a URL in a WebView inside a dialog that cannot be cancelled, with the URL passed in
 * through the argument bundle. initData switches on JavaScript and DOM storage, then builds a
 * header map from the app locale, the session and the device, and sends those headers with the
 * load request. The session decides the currency header and whether an access token is sent. Only
 * the close icon dismisses the dialog.
 */
package com.dalvitro.dalvitro.view.customview

import android.app.DialogFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebView
import android.widget.ImageView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.utils.DeviceUtils

import java.util.Currency
import java.util.Locale

class SimpleMessageWebViewDialog : DialogFragment() {
    companion object {
        /**
         * The "message" value is a URL, and initData passes it straight to loadUrl.
         */
        fun forMessage(message: String): SimpleMessageWebViewDialog {
            val dialog = SimpleMessageWebViewDialog()
            val bundle = Bundle()
            bundle.putString("message", message)
            dialog.arguments = bundle
            return dialog
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_simple_web_view, container, false)

        return view
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        isCancelable = false
        initData()
    }

    private fun initData() {

        view!!.findViewById<WebView>(R.id.wb_message).settings.javaScriptEnabled = true
        view!!.findViewById<WebView>(R.id.wb_message).settings.domStorageEnabled = true
        val message = arguments["message"] as String

        // The map is rebuilt from scratch on each initData call, so values from an earlier session
        // state are not carried over.
        headers = HashMap()
        val context = BaseApplication.getContext()
        val local = context.resources.configuration.locale
        // Only the language part of the locale is sent, so a locale such as en_US gives "en".
        val language = local.language

        headers?.put("accept-language", language)

        // A logged-in customer's own currency wins, and otherwise the currency comes from the
        // device's default locale.
        if (BaseApplication.mSession.hasLogin()) {
            headers?.put("currency", BaseApplication.mSession.customer.currency.value!!)
        } else {
            // Concatenating the Currency with "" uses its string form, which is the currency code,
            // for example "USD" for Locale.US.
            headers?.put("currency", "" + Currency.getInstance(Locale.getDefault()))
        }
        if (BaseApplication.mSession.hasLogin()) {
            // The token header is left out entirely for guests rather than sent empty.
            headers?.put("accessToken", BaseApplication.mSession.accessToken)
        }
        headers?.put("wid", DeviceUtils.getUniqueId(BaseApplication.getContext()))

        // The headers go with this load call.
        view!!.findViewById<WebView>(R.id.wb_message).loadUrl(message, headers)

        view!!.findViewById<ImageView>(R.id.iv_close)
            .setOnClickListener { dismissAllowingStateLoss() }

    }

    /**
     * Filled in initData, so it stays null until the view has been created.
     */
    private var headers: MutableMap<String, String>? = null
}
