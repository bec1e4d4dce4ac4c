/*
 * Shows the signed-in customer's account screen. Name, email and avatar come from
 * BaseApplication.mSession, and each row starts another activity. onCreate wires the clicks, then
 * getData asks the server for the unpaid order count, which only decides the status passed to the
 * orders screen. Sign-out goes through a confirm dialog, then loginOut, then LoginOutSubscriber,
 * which clears the stored password, the session and the header values before closing the screen.
 * onProfileChanged is an EventBus subscriber for "update_profile" messages and keeps the last
 * avatar Uri so the edit screen receives it.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AlertDialog

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.net.CookiesManager
import com.dalvitro.data.net.HeadInterceptor
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.facebook.login.LoginManager

import kotlinx.android.synthetic.main.activity_personal.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Response

class PersonalActivity : RxActivity<Any>() {

    /**
     * Avatar Uri from the last "update_profile" event. It is null until one arrives, and after
     * that it is passed as the string extra "image_uri" to EditProfileActivity.
     */
    private var imageUri: Uri?=null
    /**
     * Unpaid order count written by getData's callback. It stays 0 until an answer with a count
     * arrives.
     */
    var unpaid :Int=0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal)
        initEvent()
        // The request is asynchronous, so a tap on the orders row before the answer arrives still
        // sees unpaid as 0.
        getData()

    }

    private fun initEvent() {
        ib_back.setOnClickListener {
            finish()
        }
        tv_title.text = resources.getString(R.string.my_account)
        tv_name.text = BaseApplication.mSession.customer.name.toString()
        tv_email.text = BaseApplication.mSession.customer.email
        // The avatar URL is built from the customer id. If loading fails, the ic_head drawable is
        // shown instead.
        Glide.with(this)
                .load(UrlMapper.getFaceImageUrl(BaseApplication.mSession.customer.id))
                .error(R.drawable.ic_head)
                .fitCenter()
                .into(iv_head)

        iv_right.setImageResource(R.mipmap.iv_setttings)
        iv_right.setOnClickListener {
            this.startActivity(Intent(this@PersonalActivity,SettingActivity::class.java))
        }

        // linear_login and linear_details open the same editor with the same optional extra.
        linear_login.setOnClickListener{
            val intent = Intent(this@PersonalActivity,EditProfileActivity::class.java)
            if(imageUri!=null){
                intent.putExtra("image_uri",imageUri!!.toString())
            }
            this.startActivity(intent)
        }

        linear_details.setOnClickListener {
            val intent = Intent(this@PersonalActivity,EditProfileActivity::class.java)
            if(imageUri!=null){
                intent.putExtra("image_uri",imageUri!!.toString())
            }
            this.startActivity(intent)
        }
        linear_my.setOnClickListener {
            // Any unpaid order gives status 1. For example, unpaid 2 gives 1 and unpaid 0 gives 0.
            val status = if(unpaid>0)1 else 0
            this.startActivity(OrdersActivity.navigator(this@PersonalActivity, status))
            // The event is recorded after navigation has started. Any exception from analytics is
            // dropped, so the tap still completes.
            try {
                BaseApplication.recordAmazonEvent(BaseApplication.analytics.eventClient.createEvent(AmazonEventName.ORDERS)
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.MAIN_ME)
                )
            } catch (e: Exception) {

            }
        }


        linear_coupons.setOnClickListener {
            // The second argument is 0 here and 1 for linear_ponits. Both rows open
            // CreditAndCouponActivity.
            val intent = CreditAndCouponActivity.navigator(this,0)
            this.startActivity(intent)
        }
        linear_ponits.setOnClickListener{
            val intent = CreditAndCouponActivity.navigator(this,1)
            this.startActivity(intent)
        }
        linear_track.setOnClickListener {

            val intent = Intent(this@PersonalActivity, TrackOrderActivity::class.java)
            this.startActivity(intent)
        }
        linear_wallet.setOnClickListener {

            val intent = Intent(this@PersonalActivity, MyCreditCardsActivity::class.java)
            this.startActivity(intent)
        }
        linear_wishlist.setOnClickListener {
            this.startActivity(Intent(this@PersonalActivity, WishListActivity::class.java))
        }
        linear_adress.setOnClickListener {
            this.startActivity(Intent(this@PersonalActivity, SelectAddressActivity::class.java))
        }
        linear_support.setOnClickListener {
            this.startActivity(Intent(this@PersonalActivity, SupportActivity::class.java))
        }
        linear_share.setOnClickListener {
            this.startActivity(Intent(this@PersonalActivity, ReferfriendActivity::class.java))
        }
        tv_log.setOnClickListener {
            // Sign-out needs confirmation. Only the positive button calls loginOut, and the
            // negative button just closes the dialog.
            val builder = AlertDialog.Builder(this@PersonalActivity)
                    .setMessage("Are your sure to sign out?")
                    .setPositiveButton(getString(R.string.yes), DialogInterface.OnClickListener { dialog, which ->
                        loginOut()
                    })
                    .setNegativeButton(getString(R.string.no), null)
            builder.show()


        }

    }

    /**
     * The indicator is hidden again in the success and error callbacks.
     */
    fun loginOut() {
        showIndicator()
        // The logout request is handed to execute together with LoginOutSubscriber, which receives
        // its result.
        val observable = applicationComponent.api().loginOut()
        execute(LoginOutSubscriber(), observable)
    }

    /**
     * Runs the local sign-out once the server accepts the logout. Errors only report and hide the
     * indicator, leaving the session as it was.
     */
    inner class LoginOutSubscriber() : BaseObserver<Any>() {
        override fun onHandleSuccess(result: Any?) {
            hideIndicator()
            EventBus.getDefault().postSticky(MessageEvent("login_out"))
            // The cached password is overwritten with an empty string.
            ACache.get(this@PersonalActivity).put("password", "")
            BaseApplication.mSession.clear()
            BaseApplication.mSession.hasLogin()
            // HeadInterceptor's access token and user id are reset to empty strings for the
            // requests that follow.
            HeadInterceptor.setAccessToken("")
            HeadInterceptor.setUserId("")
            showSnackBar("Sign Out Success!")
            // Also signs out of the Facebook login.
            LoginManager.getInstance().logOut()
            EventBus.getDefault().postSticky(MessageEvent("change_currency"))
            // Sticky events are stored one per event class, so this second "login_out" replaces
            // "change_currency" as the stored MessageEvent that later subscribers receive.
            EventBus.getDefault().postSticky(MessageEvent("login_out"))
            // finish does not stop this method, so the analytics code below still runs.
            finish()

            try {
                // The session was cleared above, so the event is recorded only if a customer
                // object is still present. Any exception is printed, not rethrown.
                if (BaseApplication.mSession.customer != null) {
                    BaseApplication.recordAmazonEvent(BaseApplication.analytics.eventClient.createEvent(AmazonEventName.SIGN_OUT)
                            .withAttribute("customerId", BaseApplication.mSession.customer.id)
                            .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                            .withAttribute("currentPage", ChicMePage.SETTING)
                    )
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * The screen stays open and the session is untouched when the network fails.
         */
        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            hideIndicator()
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
            hideIndicator()
        }

    }

    /**
     * On success, the result's toString() becomes CookiesManager.Cookies. Errors only show a
     * snackbar, and no indicator is involved.
     */
    inner class getSuidSubscriber() : BaseObserver<Any>() {
        override fun onHandleSuccess(result: Any?) {
            Log.e("tag",result.toString())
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

    /**
     * Builds an AppApi through ApiConnection and enqueues unpaidV1 with a Retrofit callback, so
     * the answer arrives later.
     */
    fun getData(){
       val api = ApiConnection.getInstance(BaseApplication.getContext())
                .createApi(AppApi::class.java)
        val call = api.unpaidV1
        call.enqueue(object: retrofit2.Callback<BaseResponse<*>>{

            override fun onResponse(call: Call<BaseResponse<*>>, response: Response<BaseResponse<*>>) {
                // The result is read as a Double and truncated, e.g. 2.0 becomes 2. An error answer
                // or a body without a count leaves unpaid as it was.
                unpaid = (response.body()?.result as? Double)?.toInt() ?: return
            }

            // A failure is only logged, and unpaid keeps its value.
            override fun onFailure(call: Call<BaseResponse<*>>, t: Throwable) {
                    Log.e("TAG",t.toString())
            }
        })

    }

    /**
     * Opens SettingActivity, the same target as iv_right.
     */
    fun startMySeeting(){
        this@PersonalActivity.startActivity(Intent(this@PersonalActivity, SettingActivity::class.java ))
    }


    /**
     * Because the subscription is sticky, the last posted MessageEvent is also delivered when
     * registration happens. It is handled on the main thread, and only "update_profile" messages
     * act.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onProfileChanged(event: MessageEvent) {
        if (event.message == "update_profile") {
            tv_name.text = BaseApplication.mSession.customer.name.toString()
            tv_email.text = BaseApplication.mSession.customer.email
            // option must be a Uri when it is non-null, otherwise the cast throws
            // ClassCastException.
            if(event.option!=null){
                Glide.with(this)
                        .load(event.option as Uri)
                        .into(iv_head)
                imageUri = event.option as Uri
            }

        }

    }


}
