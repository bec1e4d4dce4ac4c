/*
 * Settings screen that wires each row of the inflated layout to an action: opening other
 * activities, opening web pages through WebActivity with a title, clearing the Glide disk cache,
 * opening the store listing, signing out and deleting the account. Sign-out and account deletion
 * both end the local session the same way. They blank the stored password, clear the session,
 * reset the HeadInterceptor token and user id, and post sticky EventBus messages. Policy clicks,
 * rating and sign-out also record an analytics event, but only when the session has a customer,
 * and any exception from that recording is caught and printed.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.SelectDelectUserDialog
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.CookiesManager
import com.dalvitro.data.net.HeadInterceptor
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.facebook.login.LoginManager

import kotlinx.android.synthetic.main.activity_setting.*

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SettingActivity : RxActivity<Any>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        // The synthetic view references resolve against the layout set on the line above, so
        // initEvent must run after setContentView.
        tv_title.text = getString(R.string.setting)
        initEvent()
    }

    private fun initEvent() {
        // The sign-out row starts hidden and no code here shows it again. Its click handler is
        // still attached below, and preLoginOut does nothing for a logged-out session.
        rl_sign_out.visibility = View.GONE
        ib_back.setOnClickListener {
            finish()
        }
        rl_suggestion.setOnClickListener {
            // A logged-out user is sent through loginIn instead of the suggestion screen. The !!
            // throws if mSession itself is null.
            if (!BaseApplication.mSession!!.hasLogin()) {
                loginIn()
            } else
                startActivity(Intent(this, SuggestionActivity::class.java))
        }
        rl_notification.setOnClickListener {
            startActivity(Intent(this, NotificationSettingActivity::class.java))
        }
        rl_change_currency.setOnClickListener {
            startActivity(Intent(this, CurrencyChangeActivity::class.java))
        }
        rl_clear_cache.setOnClickListener {
            clearCache()
        }
        rl_rate_app.setOnClickListener {
            rateApp()
        }
        rl_sign_out.setOnClickListener {
            preLoginOut()
        }
        rl_contact_support.setOnClickListener {
            enterContactSupportPage()
        }
        rl_faq.setOnClickListener {
            enterPolicyPage(resources.getString(R.string.faq), "https://www.shop.example/fs/faq")
        }
        rl_out_of_stock.setOnClickListener {
            enterPolicyPage(resources.getString(R.string.out_of_stock), "https://www.shop.example/fs/out-of-stock?isApp=1")
        }
        rl_credit_policy.setOnClickListener {
            enterPolicyPage(getString(R.string.credit_policy), "https://www.shop.example/fs/point-policy")
        }
        rl_about_us.setOnClickListener {
            enterPolicyPage(getString(R.string.about_us), "https://www.shop.example/f/mobile/about-us")
        }
        rl_coupon_policy.setOnClickListener {
            enterPolicyPage(getString(R.string.coupon_policy), "https://www.shop.example/fs/coupon_policy")
        }
        rl_pre_policy.setOnClickListener {
            enterPolicyPage(getString(R.string.per_order_policy), "https://www.shop.example/fs/preorder_policy_mobile")
        }
        rl_shipping_policy.setOnClickListener {
            enterPolicyPage(getString(R.string.shipping_policy), "https://www.shop.example/fs/shipping-policy")
        }
        rl_term_service.setOnClickListener {
            enterPolicyPage(getString(R.string.terms_of_service), "https://www.shop.example/fs/term-of-service")
        }
        rl_privacy_policy.setOnClickListener {
            enterPolicyPage(getString(R.string.privacy_policy), "https://www.shop.example/fs/privacy-policy")
        }
        rl_return_policy.setOnClickListener {
            // The two listed package names get the /fs/ return-policy page, and every other
            // package gets the /policy/ page. The contact and terms rows below make the same
            // package split.
            if (packageName == "com.geeko.ladifit" || packageName == "com.geeko.joyshoetique") {
                enterPolicyPage(getString(R.string.return_policy), "https://www.shop.example/fs/return-policy")
            } else {
                enterPolicyPage(getString(R.string.return_policy), "https://www.shop.example/policy/return-policy?isApp=1")
            }
        }
        rl_whole_sale.setOnClickListener {
            enterPolicyPage(getString(R.string.wholesale_policy), "https://www.shop.example/fs/wholesale-program")
        }
        rl_intellectual.setOnClickListener {
            var appName = packageName
            enterPolicyPage("Intellectual Property Rights", "https://www.shop.example/fs/copyright?isApp=1")
        }
        rl_contact_us.setOnClickListener {
            if (packageName == "com.geeko.ladifit" || packageName == "com.geeko.joyshoetique") {
                enterPolicyPage(getString(R.string.contact_us), "https://www.shop.example/fs/contact-us")
            } else {
                enterPolicyPage(getString(R.string.contact_us), "https://www.shop.example//f/mobile/contact_us")
            }
        }
        rl_conditions.setOnClickListener {
            if (packageName == "com.geeko.ladifit" || packageName == "com.geeko.joyshoetique") {
                enterPolicyPage("Terms & Conditions Notice", "https://www.shop.example/fs/term-of-service?isApp=1")
            } else {
                enterPolicyPage("Terms & Conditions Notice", "https://www.shop.example/fs/terms-conditions-notice?isApp=1")
            }
        }
        // The delete-account row is shown only for a logged-in session. It is hidden again once
        // the delete request succeeds.
        if (BaseApplication.mSession!!.hasLogin()) {
            rl_delect_user.visibility = View.VISIBLE
        } else {
            rl_delect_user.visibility = View.GONE
        }
        // Account deletion: on success the local session is cleared as on sign-out
        rl_delect_user.setOnClickListener {
            val dialog = SelectDelectUserDialog(this@SettingActivity)
            dialog.show()
            dialog.setClickListener(object : SelectDelectUserDialog.ClickListenerInterface {
                override fun doConfirm(reason: String?) {
                    // An empty reason only shows a toast and leaves the dialog open, so the user
                    // can pick a reason and confirm again.
                    if (reason.equals("")) {
                        UIUitls.showToast(resources.getString(R.string.pelase_select_reason))
                        return
                    } else {
                        // Retrofit's Android default runs enqueue callbacks on the main thread,
                        // which is what lets onResponse below change view visibility directly.
                        val apiConnection = ApiConnection.getInstance(BaseApplication.getContext())
                        val appApi = apiConnection.createApi(AppApi::class.java)
                        val call = appApi.getDelect()
                        call.enqueue(object : Callback<BaseResponse<*>> {
                            override fun onResponse(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
                                // Only a successful body dismisses the dialog, hides both account
                                // rows and clears the session.
                                val result = response.body()
                                if (result != null && result.success) {
                                    dialog.dismiss()
                                    rl_sign_out.visibility = View.GONE
                                    rl_delect_user.visibility = View.GONE
                                    // Both messages are posted sticky, so a subscriber that
                                    // registers later still receives the latest "login_out" and
                                    // "change_currency" events.
                                    EventBus.getDefault().postSticky(MessageEvent("login_out"))
                                    EventBus.getDefault().postSticky(MessageEvent("change_currency"))
                                    val cache = ACache.get(this@SettingActivity)
                                    // The cached password entry is overwritten before the session
                                    // is cleared, mirroring LoginOutSubscriber.onHandleSuccess.
                                    cache.put("password", "")
                                    BaseApplication.mSession!!.clear()
                                    HeadInterceptor.setAccessToken("")
                                    HeadInterceptor.setUserId("")
                                    // Unlike the sign-out path, the activity stays open here, and
                                    // no LoginManager logout or analytics event follows.
                                    showSnackBar("Sign Out Success!")
                                }
                            }

                            // A network failure is only logged. The confirm dialog stays open, and
                            // so does a response whose body is null or not successful, so the user
                            // can retry or cancel.
                            override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
                                Log.e("TAG", t.toString())
                            }
                        })
                    }
                }

                override fun doCancel() {
                    dialog.dismiss()
                }
            })
        }
    }

    private fun enterContactSupportPage() {
        // Contact support opens a fixed help URL in WebActivity, titled with the contact_support
        // string.
        startActivity(WebActivity.navigator(this, "https://www.shop.example/i/e-help", getString(R.string.contact_support)))
    }

    /**
     * The page is opened before the analytics block, so an exception while building the event
     * cannot stop navigation.
     */
    private fun enterPolicyPage(title: String, url: String) {
        startActivity(WebActivity.navigator(this, url, title))
        try {
            // Without a customer no event is recorded. Any exception from reading the customer id
            // or configInfo.ip is caught and printed below.
            if (BaseApplication.mSession.customer != null) {
                // run returns the result of the last withAttribute call, and apply hands that same
                // object to recordAmazonEvent. Each event therefore carries url, customerId, ip
                // and currentPage.
                BaseApplication.analytics.eventClient.run {
                    createEvent(AmazonEventName.POLICY_CLICK)
                        .withAttribute("url", url)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SETTING)
                }.apply {
                    BaseApplication.recordAmazonEvent(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun preLoginOut() {
        // When logged out there is nothing to end, so no dialog appears.
        if (!BaseApplication.mSession!!.hasLogin()) {
            return
        }
        // Only the positive button calls loginOut. The null negative listener just lets the dialog
        // dismiss.
        AlertDialog.Builder(this)
                .setMessage("Are your sure to sign out?")
                .setPositiveButton(getString(R.string.yes)) { dialog, i ->
                    loginOut()
                }
                .setNegativeButton(getString(R.string.no), null)
                .apply {
                    show()
                }
    }

    private fun rateApp() {
        val uri = Uri.parse("market://details?id=" + packageName)
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        try {
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            // When no app handles the market URI, the same id is opened as an https store page.
            // This fallback start has no catch of its own.
            startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)))
        }
        try {
            // The rate event is recorded after the store intent has been started, whichever branch
            // launched it.
            if (BaseApplication.mSession.customer != null) {
                BaseApplication.analytics.eventClient.run {
                    createEvent(AmazonEventName.RATE_APP)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.SETTING)
                }.apply {
                    BaseApplication.recordAmazonEvent(this)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun clearCache() {
        // Glide's clearDiskCache does disk I/O and must not run on the main thread, so it gets its
        // own thread. The memory cache is left as it is.
        Thread {
            Glide.get(this).clearDiskCache()
        }.start()
        // The snackbar appears right away, before the background clear has finished.
        showSnackBar("Cache has been cleared!")
    }

    private fun loginOut() {
        // The indicator shown here is hidden by LoginOutSubscriber on success, on a network error
        // and on a server error.
        showIndicator()
        val getSuid = getApplicationComponent().api().loginOut()
        // The sign-out request comes from the application component's api, and its outcome is
        // delivered to a new LoginOutSubscriber.
        execute(LoginOutSubscriber(), getSuid)
    }
      /**
       * Handles the sign-out result. On success it tears down the local login state and closes the
       * screen. On failure it only reports the error and leaves the session intact.
       */
      inner   class LoginOutSubscriber : BaseObserver<Any>() {
            override fun onHandleSuccess(result: Any?) {
                rl_sign_out.visibility = View.GONE
                hideIndicator()
                EventBus.getDefault().postSticky(MessageEvent("login_out"))
                var cache = ACache.get(this@SettingActivity)
                cache.put("password", "")
                // The customer is read before clear() so the SIGN_OUT event below can still carry
                // its id.
                val customer = BaseApplication.mSession.customer
                BaseApplication.mSession!!.clear()
                BaseApplication.mSession!!.hasLogin()
                HeadInterceptor.setAccessToken("")
                HeadInterceptor.setUserId("")
                showSnackBar("Sign Out Success!")
                // Ends the LoginManager login as well, so that SDK's session does not outlive the
                // app's own.
                LoginManager.getInstance().logOut()
                rl_delect_user.visibility = View.GONE
                EventBus.getDefault().postSticky(MessageEvent("change_currency"))
                EventBus.getDefault().postSticky(MessageEvent("login_out"))
                // finish is called before the analytics block. The event still uses the customer
                // captured earlier rather than the cleared session.
                finish()
                try {
                    if (customer != null) {
                        BaseApplication.analytics.eventClient.run {
                            createEvent(AmazonEventName.SIGN_OUT)
                                .withAttribute("customerId", customer.id)
                                .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                                .withAttribute("currentPage", ChicMePage.SETTING)
                        }.apply {
                            BaseApplication.recordAmazonEvent(this)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            /**
             * After the base handling, a network failure shows the net_unavailable message and
             * hides the indicator. The session and rows are untouched.
             */
            override fun onNetWorkError(e: Throwable?) {
                super.onNetWorkError(e)
                showSnackBar(getString(R.string.net_unavailable))
                hideIndicator()
            }

            override fun handleServerError(e: ApiException?) {
                super.handleServerError(e)
                // The server's result text from the ApiException is shown as the message. A null
                // exception passes null.
                showSnackBar(e?.result)
                hideIndicator()
            }
        }

   /**
    * On success it stores the string form of the result in CookiesManager.Cookies. Its errors only
    * show a snackbar, with no indicator to hide.
    */
   inner class getSuidSubscriber : BaseObserver<Any>() {
        override fun onHandleSuccess(result: Any?) {
            Log.e("tag", result.toString())
            // The string form of a null result is "null", and that is what would be stored.
            CookiesManager.Cookies = result.toString()
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
        }
    }
}
