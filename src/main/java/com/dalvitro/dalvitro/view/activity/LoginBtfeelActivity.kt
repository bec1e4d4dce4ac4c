/*
 * Runs the sign-in screen for email/password and Facebook login. The email field is prefilled from
 * the cache or from the launching intent, and it offers suggestions for the part after the @. A
 * server flag decides whether an image-code row is shown and required. Both login paths hand a
 * request observable to execute with a UserSubscriber. That subscriber shows a progress dialog,
 * stores the returned token and customer in HeadInterceptor and the session, then posts a
 * "login_in" event and closes the screen. Facebook results only arrive because onActivityResult
 * forwards them to the CallbackManager created in initFacebookLogin.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.utils.CleanableMultiAutoCompleteTextView
import com.dalvitro.dalvitro.utils.EmailAutoTokenizer
import com.dalvitro.dalvitro.utils.EmailUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.net.HeadInterceptor
import com.dalvitro.data.utils.ACache
import com.dalvitro.data.utils.DesUtil
import com.garrivan.domain.entity.LoginInEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.common.collect.Lists
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.functions.Consumer

import java.util.Arrays
import java.util.concurrent.TimeUnit

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LoginBtfeelActivity : RxActivity<LoginInEntity>() {

    /**
     * True only after registerIsCode gets a successful reply whose result is true. Until then, and
     * after a failed call, checkData does not demand the code.
     */
    var codeFlag=false;
    /**
     * Suffix suggestions for the email field. initData replaces the whole list before it backs the
     * dropdown adapter.
     */
    var recommendMailBox: ArrayList<String>? = ArrayList()
    /**
     * Created in initFacebookLogin and null before that, which is why onActivityResult uses a safe
     * call.
     */
    private var callbackManager: CallbackManager? = null;

    /**
     * Shared by every UserSubscriber: each onStart overwrites it with a new dialog, and the error
     * and completion handlers dismiss whatever is stored here.
     */
    private var dialog: ProgressDialog? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * The views must be inflated before the init steps, since each one looks them up.
     * registerIsCode runs last, and its asynchronous reply may reveal the code row after
     * everything else is set up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loginbtfeel)
        var tvSignUp = findViewById<TextView>(R.id.tv_sign_up)
        tvSignUp.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        var forgotPassword = findViewById<TextView>(R.id.tv_forgot_password)
        forgotPassword.setPaintFlags(Paint.UNDERLINE_TEXT_FLAG)
        loadBackgroundImage()
        initData()
        initEvent()
        initFacebookLogin()
        registerIsCode()

    }


    /**
     * Registers one callback on the shared LoginManager. onSuccess turns the access token and user
     * id into the server's Facebook login request, and UserSubscriber(true) marks that path so the
     * typed fields are not cached afterwards.
     */
    private fun initFacebookLogin() {
        var loginManager = LoginManager.getInstance()
        callbackManager = CallbackManager.Factory.create();

        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {
                // Both values become null when result is null, and they are passed on to the
                // request as they are.
                val token = result?.accessToken?.token;
                val userId = result?.accessToken?.userId
                val observable = applicationComponent.api().faceBookLogin(userId, token)
                execute(UserSubscriber(true), observable)
            }

            override fun onCancel() {
                showSnackBar(getString(R.string.cancle_facebook_login))
            }

            override fun onError(error: FacebookException?) {
                showSnackBar(getString(R.string.facebook_login_failed))
            }

        })

    }

    private fun initData() {
        val asString = ACache.get(this).getAsString("email")
        if (!com.garrivan.domain.utils.TextUtils.isEmpty(asString)) {
            var enEmail: String? = DesUtil.decryptDES(asString)
            if (!com.garrivan.domain.utils.TextUtils.isEmpty(enEmail)) {
                findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email).setText(enEmail)
            }
        }

        var intent = intent
        var email = intent.getStringExtra("email")
        // Only whether isOpen is present matters, not its value. navigator never sets it, so both
        // promo texts stay hidden when the screen is launched through navigator.
        var isOpen = intent.getStringExtra("isOpen")

        if (isOpen != null) {
            findViewById<TextView>(R.id.tv_give).setVisibility(View.VISIBLE)
            findViewById<TextView>(R.id.tv_give_body).setVisibility(View.VISIBLE)
        } else {
            findViewById<TextView>(R.id.tv_give).setVisibility(View.GONE)
            findViewById<TextView>(R.id.tv_give_body).setVisibility(View.GONE)
        }

        if (!com.garrivan.domain.utils.TextUtils.isEmpty(email)) {
            findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email).setText(email)
        }
        // Suffix list for the dropdown adapter. The field's tokenizer decides which part of the
        // typed text is matched against these entries.
        recommendMailBox = Lists.newArrayList("@gmail.com", "@hotmail.com","@yahoo.com",
                "@outlook.com","@icloud.com","@msn.com","@aol.com","@ask.com","@live.com","@qq.com",
                "@0355.com","@163.com","@163.net","@236.net","@3721.net","@yeah.net","@googlemail.com",
                "@mail.com","@aim.com","@walla.com","@inbox.com","@hongkong.com","@ctimail.com","@hknet.com",
                "@netvigator.com ","@mail.hk.com","@swe.com.hk ","@ITCCOLP.COM.HK","@BIZNETVIGATOR.COM",
                "@cyber.net.pk ","@omantel.net.om","@libero.it ",
                "@webmail.co.za ","@xtra.co.nz ","@pacific.net.sg","@FASTMAIL.FM ",
                "@emirates.net.ae ","@eim.ae ","@net.sy","@scs-net.org","@mail.sy ",
                "@ttnet.net.tr ","@superonline.com ","@yemen.net.ye ","@y.net.ye ","@cytanet.com.cy",
                "@twcny.rr.com","@comcast.net ","@warwick.net ","@cs.com","@verizon.net ",
                "@bigpond.com","@otenet.gr ","@cyber.net.pk","@cal3.vsnl.net.in","@rediffmail.com ",
                "@sancharnet.in","@NDF.VSNL.NET.IN ","@DEL3.VSNL.NET.IN","@yandex.ru","@t-online.de",
                "@NETVISION.NET.IL","@BIGPOND.NET.AU ","@MAIL.RU","@ADSL.LOXINFO.COM ","@QUALITYNET.NET ",
                "@ZAHAV.NET.IL ","@netvision.net.il ","@xx.org.il","@hn.vnn.vn ","@hcm.fpt.vn ",
                "@hcm.vnn.vn ","@candel.co.jp","@zamnet.zm","@amet.com.ar")
        // The !! holds because the list was assigned just above.
        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, recommendMailBox!!)
        findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email).setAdapter(arrayAdapter)
        findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email).setTokenizer(EmailAutoTokenizer())
    }

    /**
     * Wires the close, login, Facebook, sign-up and forgot-password controls and the password
     * focus hint. It also fills the promo texts from the server messages held in the session.
     */
    private fun initEvent() {
        findViewById<ImageButton>(R.id.ib_close).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                finish();
            }
        })

        // throttleFirst passes the first tap and drops further taps for the next 500 ms, so a
        // double tap 200 ms apart starts one login request, not two.
        RxView.clicks(findViewById<Button>(R.id.bt_login))
            .throttleFirst(500,TimeUnit.MILLISECONDS)
                .subscribe(object : Consumer<Any> {
                    override fun accept(t: Any) {
                        login()
                    }
                })
        RxView.clicks(findViewById<RelativeLayout>(R.id.fl_facebook))
            .throttleFirst(500,TimeUnit.MILLISECONDS)
                .subscribe(object : Consumer<Any> {
                    override fun accept(t: Any) {
                        facebookLogin()
                    }
                })



        // This is only an early hint. When the password field loses focus, a trimmed length of 1
        // to 5 shows a toast; checkData repeats the same range check to actually block submission.
        findViewById<EditText>(R.id.et_password).setOnFocusChangeListener(object : View.OnFocusChangeListener {
            override fun onFocusChange(v: View, hasFocus: Boolean) {
                if (!hasFocus) {
                    val et = findViewById<EditText>(R.id.et_password)
                    val s = et.getText().toString()
                    val length = s.trim().length
                    if (1 <= length && 5 >= length) {
                        UIUitls.showToast(getString(R.string.invalid_password))
                    }
                }
            }
        })


        findViewById<TextView>(R.id.tv_sign_up).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@LoginBtfeelActivity, SignUpBtFeelActivity::class.java))

            }
        })

        findViewById<TextView>(R.id.tv_forgot_password).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@LoginBtfeelActivity, ResetPasswordActivity::class.java))

            }
        })

        // Each message is looked up by key and may be absent, in which case the matching view
        // keeps the text from its layout.
        val m1171 = BaseApplication.mSession.allMessages.get("M1171")
        val m1173 = BaseApplication.mSession.allMessages.get("M1173")
        val m1072 = BaseApplication.mSession.allMessages.get("M1072")
        // M1072 and M1171 are applied only when imageUrl is also set, even though only their
        // message is used. M1173 needs just a message.
        if (m1072!=null){
            if (m1072.imageUrl!=null){
                if (m1072.message!=null){
                    // Html.fromHtml renders any markup in the message as styled text instead of
                    // showing the tags.
                    findViewById<TextView>(R.id.tv_m1072).setText(Html.fromHtml(m1072.message))
                }
            }
        }

        if (m1171!=null){
            if (m1171.imageUrl!=null){
                if (m1171.message!=null){
                    findViewById<TextView>(R.id.tv_give).setText(Html.fromHtml(m1171.message))
                }
            }
        }
        if (m1173!=null) {
            if (m1173.message != null) {
                findViewById<TextView>(R.id.tv_give_body).setText(Html.fromHtml(m1173.message))
            }
        }

    }

    /**
     * Logs the attempt with type "1" to both analytics clients inside a try, so an analytics
     * failure is only printed and the Facebook dialog still opens. The result comes back through
     * onActivityResult to the callback registered in initFacebookLogin.
     */
    private fun facebookLogin() {

        try {
            val mobileAnalyticsManager = BaseApplication.analytics;
            val eventClient = mobileAnalyticsManager.eventClient
            val event = eventClient.createEvent(AmazonEventName.LOGIN)
                .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                .withAttribute("currentPage", ChicMePage.LOGIN)
                .withAttribute("type", "1")
            BaseApplication.recordAmazonEvent(event)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            val mBundle = Bundle()
            mBundle.putString("currentPage", ChicMePage.LOGIN)
            mBundle.putString("ip", BaseApplication.mSession.configInfo.ip)
            mBundle.putString("type", "1")
            mFirebaseAnalytics!!.logEvent("login", mBundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        var loginManager = LoginManager.getInstance()
        // Asks only for the public_profile and email read permissions.
        loginManager.logInWithReadPermissions(this, Arrays.asList("public_profile", "email"))
    }

    /**
     * Validation runs first and returns before any analytics or network work. The same events as
     * in facebookLogin are logged, but with type "2".
     */
    private fun login() {
        if (!checkData()) return

        try {
            val mobileAnalyticsManager = BaseApplication.analytics;
            val eventClient = mobileAnalyticsManager.eventClient
            val event = eventClient.createEvent(AmazonEventName.LOGIN)
                .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                .withAttribute("currentPage", ChicMePage.LOGIN)
                .withAttribute("type", "2")
            BaseApplication.recordAmazonEvent(event)
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            val mBundle = Bundle()
            mBundle.putString("currentPage", ChicMePage.LOGIN)
            mBundle.putString("ip", BaseApplication.mSession.configInfo.ip)
            mBundle.putString("type", "2")
            mFirebaseAnalytics!!.logEvent("login", mBundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // trim with it <= ' ' strips spaces and control characters at both ends, so stray
        // whitespace around the password or email is not sent.
        var password = findViewById<EditText>(R.id.et_password).text.toString().trim { it <= ' ' }
        var email = findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email).text.toString().trim { it <= ' ' }
        // The code field's text is always sent, as an empty string when the row is hidden or left
        // blank.
        var observable = applicationComponent.api().login(fcmToken, email, password,findViewById<EditText>(R.id.ed_code).text.toString())
        execute(UserSubscriber(false), observable)
    }

    /**
     * Reads the cached push token. A missing or empty entry yields "", so login always receives a
     * non-null string.
     */
    private val fcmToken: String

        get() {
            var token = ACache.get(this).getAsString("fcmToken")
            if (android.text.TextUtils.isEmpty(token)) {
                token = ""
            }
            return token
        }

    /**
     * Checks run in order and stop at the first failure with a single toast: email format, then
     * password length, then the code when codeFlag is set. A trimmed password of 1 to 5 characters
     * fails, for example "abc" with length 3; length 0, or 6 and up, passes this check.
     */
    private fun checkData(): Boolean {
        var password = findViewById<EditText>(R.id.et_password).text.toString().trim { it <= ' ' }
        var email = findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email).text.toString().trim { it <= ' ' }
        if (!EmailUtils.isEmail(email)) {
            UIUitls.showToast(R.string.invalid_email)
            return false
        }
        var length = password.length
        if (1 <= length && 5 >= length) {
            UIUitls.showToast(R.string.invalid_password)
            return false
        }
        if(codeFlag){
            if(com.garrivan.domain.utils.TextUtils.isEmpty(findViewById<EditText>(R.id.ed_code).text.toString())){
                UIUitls.showToast(getString(R.string.toast_invalid_security))
                return false
            }
        }
        return true
    }

    /**
     * Finishes this screen whenever a "login_in" event is posted on the default bus, including the
     * one from UserSubscriber.onComplete. Any other registered instance of this screen closes too.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginInEvent(event: MessageEvent) {
        if ("login_in" == event.message) {
            finish()
        }
    }


    override fun onStart() {
        super.onStart()

        // onStart can run many times for one instance, and EventBus throws on a second
        // registration of the same subscriber, so this guard is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }


    /**
     * Unregistering here pairs with the registration in onStart. The bitmap is recycled only if it
     * is present and not already recycled, and then the field is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        if (bitmap != null) {
            if (!bitmap!!.isRecycled) {
                bitmap!!.recycle()
                bitmap = null
            }
        }

    }

    /**
     * This forwarding is what lets the Facebook SDK deliver its result to the callback from
     * initFacebookLogin; without it, onSuccess, onCancel and onError never fire.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private var bitmap: Bitmap? = null
    private fun loadBackgroundImage() {
    }

    fun addEmail(){
        Lists.newArrayList("@gmail.com\",\"@yahoo.com\",\"@msn.com\",\"@hotmail.com\",\"@aol.com\",\"@ask.com\",\"@live.com\",\"@qq.com\",\"@0355.com\",\"@163.com\",\"@163.net\",\"@236.net\",\"@3721.net\",\"@yeah.net\",\"@googlemail.com\",\"@mail.com\",\"@aim.com\",\"@walla.com\",\"@inbox.com\",\"@hongkong.com\",\"@ctimail.com\",\"@hknet.com\",\"@netvigator.com \",\"@mail.hk.com\",\"@swe.com.hk \",\"@ITCCOLP.COM.HK\",\"@BIZNETVIGATOR.COM\",\"@cyber.net.pk \",\"@omantel.net.om\",\"@libero.it \",\"@webmail.co.za \",\"@xtra.co.nz \",\"@pacific.net.sg\",\"@FASTMAIL.FM \",\"@emirates.net.ae \",\"@eim.ae \",\"@net.sy\",\"@scs-net.org\",\"@mail.sy \",\"@ttnet.net.tr \",\"@superonline.com \",\"@yemen.net.ye \",\"@y.net.ye \",\"@cytanet.com.cy\",\"@twcny.rr.com\",\"@comcast.net \",\"@warwick.net \",\"@cs.com\",\"@verizon.net \",\"@bigpond.com\",\"@otenet.gr \",\"@cyber.net.pk\",\"@cal3.vsnl.net.in\",\"@rediffmail.com \",\"@sancharnet.in\",\"@NDF.VSNL.NET.IN \",\"@DEL3.VSNL.NET.IN\",\"@yandex.ru\",\"@t-online.de\",\"@NETVISION.NET.IL\",\"@BIGPOND.NET.AU \",\"@MAIL.RU EV\",\"@ADSL.LOXINFO.COM \",\"@QUALITYNET.NET \",\"@ZAHAV.NET.IL \",\"@netvision.net.il \",\"@xx.org.il\",\"@hn.vnn.vn \",\"@hcm.fpt.vn \",\"@hcm.vnn.vn \",\"@candel.co.jp\",\"@zamnet.zm\",\"@amet.com.ar")
    }

    /**
     * facebookLogin chooses whether the typed email and password are cached when the login
     * succeeds.
     */
    private inner class UserSubscriber(var facebookLogin: Boolean) : BaseObserver<LoginInEntity>() {

        /**
         * Runs as each login request starts; the new dialog overwrites the shared field.
         */
        override fun onStart() {
            super.onStart()
            dialog = ProgressDialog(this@LoginBtfeelActivity)
            dialog?.setMessage("Loading")
            dialog?.show()
        }

        /**
         * Stores the token and customer id in HeadInterceptor and the session, and marks the
         * session as logged in. The dialog stays open here and is closed in onComplete.
         */
        override fun onHandleSuccess(loginResult: LoginInEntity?) {
            ACache.get(BaseApplication.getContext()).put("email_address","")
            HeadInterceptor.setAccessToken(loginResult?.accessToken)
            HeadInterceptor.setUserId(loginResult?.customer?.id)
            BaseApplication.mSession.setAccessToken(loginResult?.accessToken)
            BaseApplication.mSession.customer = loginResult?.customer
            BaseApplication.mSession.setCurrentLoginState(true)
            // Only the email login caches the fields. The "email" entry is the one initData
            // decrypts to prefill the field next time.
            if (!facebookLogin) {
                ACache.get(BaseApplication.getContext()).put("email",DesUtil.encryptDES(findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email).text.toString()))
                ACache.get(BaseApplication.getContext()).put("password",DesUtil.encryptDES(findViewById<EditText>(R.id.et_password).text.toString()))
            }

            try {
                // The customer id and email go to the event service from BaseApplication only
                // below Android O, and only when both are non-null. Any exception here is
                // swallowed so it cannot stop the steps that follow.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    if (loginResult?.customer?.id !=null && loginResult?.customer?.email !=null){
                        BaseApplication.getCriteoEventService().setCustomerId(loginResult?.customer?.id)
                        BaseApplication.getCriteoEventService().setEmail(loginResult?.customer?.email)

                    }
                }

            } catch (e: Exception) {
            }

            try {
                // The success event always carries type "1" together with the session's customer
                // id.
                if (BaseApplication.mSession.customer!=null){
                    val mobileAnalyticsManager = BaseApplication.analytics;
                    val eventClient = mobileAnalyticsManager.eventClient
                    val event = eventClient.createEvent(AmazonEventName.LOGIN_SUCCESS)
                        .withAttribute("type", "1")
                        .withAttribute("customerId", BaseApplication.mSession.customer.id)
                        .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.LOGIN)
                    BaseApplication.recordAmazonEvent(event)
                }

            } catch (e: Exception) {
                e.printStackTrace()
            }

        }

        /**
         * On a server error the dialog is dismissed and the screen stays open so the user can
         * retry, with the server's result text shown in a snackbar.
         */
        override fun handleServerError(errBody: ApiException?) {
            super.handleServerError(errBody)
            dialog?.dismiss()
            showSnackBar(errBody?.result)
        }


        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            dialog?.dismiss()
            showSnackBar(getString(R.string.net_unavailable))
        }

        /**
         * Dismisses the dialog, posts "login_in" as a sticky event and closes the screen.
         * onLoginInEvent closes any other registered instances as well.
         */
        override fun onComplete() {
            dialog?.dismiss()
            EventBus.getDefault().postSticky(MessageEvent(("login_in")))
            finish()
        }

    }

    /**
     * Asks the server whether login needs the image code. A successful reply sets codeFlag, then
     * either shows the code row with a first image and a refresh button or hides the row. A failed
     * call or an unsuccessful reply leaves codeFlag false and the row as laid out.
     */
    fun registerIsCode(){

        val call1 = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).registerCodeV2();
        call1.enqueue(object : Callback<BaseResponse<Boolean>> {
            override fun onFailure(call: Call<BaseResponse<Boolean>>?, t: Throwable?) {
            }

            override fun onResponse(call: Call<BaseResponse<Boolean>>?, response: Response<BaseResponse<Boolean>>?) {
                if (response?.body()?.success == true){
                    codeFlag=response!!.body()!!.result!!
                    if (response!!.body()!!.result!!){
                        findViewById<LinearLayout>(R.id.liner_code).setVisibility(View.VISIBLE)
                        registerImaview()
                        // Each tap on refresh fetches a new image through registerImaview.
                        findViewById<ImageView>(R.id.iv_refresh).setOnClickListener(object : View.OnClickListener{
                            override fun onClick(v: View?) {
                                registerImaview()
                            }
                        })
                    }else{
                        findViewById<LinearLayout>(R.id.liner_code).setVisibility(View.GONE)
                    }
                }
            }
        })
    }

    /**
     * Fetches the code image as raw bytes. A null body returns early; otherwise the decoded bitmap
     * is set on iv_code on the UI thread.
     */
    fun registerImaview(){
        val call = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).registerImaview();
        call.enqueue(object : Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>?, t: Throwable?) {
            }

            override fun onResponse(call: Call<ResponseBody>?, response: Response<ResponseBody>?) {
                val bt = response?.body()?.bytes() ?: return
                // decodeByteArray returns null for bytes it cannot decode, and that null then
                // clears the image view.
                val image = BitmapFactory.decodeByteArray(bt, 0, bt!!.size)
                runOnUiThread ( object : Runnable{
                    override fun run() {
                        findViewById<ImageView>(R.id.iv_code).setImageBitmap(image)
                    }
                })
            }
        })
    }

    companion object {

        /**
         * Builds the launch intent with the email extra that initData puts into the field. isOpen
         * is not set, so the promo texts stay hidden.
         */
        fun navigator(context: Context, email: String): Intent {
            var intent: Intent = Intent(context, LoginBtfeelActivity::class.java)
            intent.putExtra("email", email)
            return intent
        }
    }

}
