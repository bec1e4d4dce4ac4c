/*
 * Shows a full-screen, non-cancelable dialog with a WebView. The WebView loads the URL passed to
 * forMessage and sends language, app version, device type and, for a logged-in session, the access
 * token as request headers. The page hands control back by navigating to URLs that contain forApp
 * markers. shouldOverrideUrlLoading intercepts those URLs, may store a lottery token in the
 * session or open a login screen, and dismisses the dialog. A progress overlay is hidden when
 * loading reaches 100, and a close icon also dismisses the dialog.
 */
package com.dalvitro.dalvitro.view.customview

import android.app.DialogFragment
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.RequiresApi
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.utils.UrlParamFetcher
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.LoginActivity
import com.dalvitro.dalvitro.view.activity.LoginBtfeelActivity
import java.util.HashMap

public class SimpleLuckyDrawWebViewDialog : DialogFragment() {
    /**
     * Built in initData and passed only to the initial loadUrl call.
     */
    private var headers: MutableMap<String, String>? = null

    // URL markers the page navigates to when it hands control back to the app
    private val computfinish = "forApp?hasLoged=true"
    private val computToken = "forApp?token"
    /**
     * Broadest marker, checked last, so it catches any forApp URL that the two more specific
     * markers did not match.
     */
    private val computForApp = "forApp"

    public companion object {
        /**
         * Despite the parameter name, the argument is the URL the WebView loads.
         */
        fun forMessage(message: String): SimpleLuckyDrawWebViewDialog {
            val simpleMessageDialog = SimpleLuckyDrawWebViewDialog()
            val argumentsBundle = Bundle()
            argumentsBundle.putString("message", message)
            simpleMessageDialog.arguments = argumentsBundle
            return simpleMessageDialog
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.dialog_luck_web_view, container, false)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches cannot dismiss the dialog; only the close icon or an
        // intercepted forApp URL can.
        isCancelable = false
        initData()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Runs after the view exists; a transparent background and screen-sized layout let the web
        // page's own layout define what the user sees.
        val window = dialog!!.window
                ?: throw NullPointerException()
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setLayout(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())

    }

    private fun initData() {
        // The loaded page gets JavaScript and DOM storage.
        view!!.findViewById<WebView>(R.id.wb_message).settings.javaScriptEnabled = true
        view!!.findViewById<WebView>(R.id.wb_message).settings.domStorageEnabled = true
        view!!.findViewById<WebView>(R.id.wb_message).settings.blockNetworkImage = false
        val message = arguments!!.get("message") as String
        // Color 0 is fully transparent, so the WebView and its container show the transparent
        // window behind them.
        view!!.findViewById<WebView>(R.id.wb_message).setBackgroundColor(0)
        view!!.findViewById<RelativeLayout>(R.id.frame_out).setBackgroundColor(0)
        headers = HashMap<String, String>()
        // Sends the device locale's language code so the page can choose its language.
        headers?.put("accept-language", BaseApplication.getContext().resources.configuration.locale.language)
        headers?.put("appVersion", "3.8.99")
        headers?.put("deviceType", "android")

        // The token header is added only for a logged-in session.
        if (BaseApplication.mSession.hasLogin()) {
            headers?.put("accessToken", BaseApplication.mSession.accessToken)
        }
        view!!.findViewById<WebView>(R.id.wb_message).loadUrl(
                message, headers
        )

        view!!.findViewById<ImageView>(R.id.iv_close).setOnClickListener(object : View.OnClickListener{
            override fun onClick(clickedView: View?) {
                dismissAllowingStateLoss()
            }
        })

        view!!.findViewById<WebView>(R.id.wb_message).setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                // The rl_progress overlay stays visible for every progress value below 100.
                if (null != this@SimpleLuckyDrawWebViewDialog.view?.findViewById<RelativeLayout>(R.id.rl_progress) && newProgress == 100) {
                    this@SimpleLuckyDrawWebViewDialog.view?.findViewById<RelativeLayout>(R.id.rl_progress)?.setVisibility(View.GONE)
                }
            }
        })

        view!!.findViewById<WebView>(R.id.wb_message).setWebViewClient(object : WebViewClient() {

            @RequiresApi(Build.VERSION_CODES.M)
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Branch order matters: the finish marker, then the token marker for logged-out
                // users, then the token marker, then any forApp URL. For example,
                // ".../forApp?token=abc" with no login opens a login screen, stores what
                // UrlParamFetcher returns for "token" as lotteryToken, and dismisses; the same URL
                // with a login only stores the token and dismisses.
                if (null == url) throw NullPointerException()
                if (url.contains(computfinish)) {
                    dismissAllowingStateLoss()
                    return true
                }

                if (!BaseApplication.mSession.hasLogin() && url.contains(computToken)) {
                    // The login activity opened depends on whether the app's package name equals
                    // this value.
                    if (context?.packageName == "com.geeko.ivrose") {
                        startActivity(Intent(context ?: throw NullPointerException(), LoginActivity::class.java))
                    } else {
                        startActivity(Intent(context ?: throw NullPointerException(), LoginBtfeelActivity::class.java))
                    }

                    // The token is stored after the login screen is started, so it is in the
                    // session when login runs.
                    BaseApplication.mSession.lotteryToken = UrlParamFetcher.getParamByKey(url, "token")
                    dismissAllowingStateLoss()
                    return true
                }
                if (url.contains(computToken)) {
                    BaseApplication.mSession.lotteryToken = UrlParamFetcher.getParamByKey(url, "token")
                    dismissAllowingStateLoss()
                    return true
                }

                if (url.contains(computForApp)) {
                    dismissAllowingStateLoss()
                    return true
                }

                // Any other URL gets the default WebViewClient handling.
                return super.shouldOverrideUrlLoading(view, url)
            }
        })

    }
}
