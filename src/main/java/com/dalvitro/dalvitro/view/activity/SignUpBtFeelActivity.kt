/*
 * Runs one sign-up screen that can create an account from a form or log in through Facebook, and
 * either way ends with a logged-in session. onCreate injects the use cases, inflates the layout,
 * wires the views and starts an async check of whether a security code is required, then registers
 * the Facebook callback. On the form path, preCreate trims and validates the fields before
 * createAccount runs the use case with LoginInSubscriber. On the Facebook path, the SDK result
 * comes back through onActivityResult and callbackManager, and the token is sent to the server
 * with UserSubscriber. Both subscribers store the token and customer in HeadInterceptor and the
 * shared session, post a sticky "login_in" event and finish the activity.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.internal.dl.components.DaggerLoginComponent
import com.dalvitro.dalvitro.internal.dl.modules.LoginModule
import com.dalvitro.dalvitro.utils.EmailAutoTokenizer
import com.dalvitro.dalvitro.utils.EmailUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.HeadInterceptor
import com.dalvitro.data.utils.ACache
import com.dalvitro.data.utils.DesUtil
import com.garrivan.domain.entity.LoginInEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.interactor.CreateAccountUseCase
import com.garrivan.domain.interactor.LoginInUseCase
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.common.collect.Lists
import com.google.firebase.analytics.FirebaseAnalytics

import kotlinx.android.synthetic.main.activity_sign_upbt.*

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

import java.util.Arrays

import javax.inject.Inject

/**
 * The LoginInEntity type argument matches the observable that execute, inherited from RxActivity,
 * runs on the Facebook path.
 */
class SignUpBtFeelActivity : RxActivity<LoginInEntity>() {
    @Inject
    lateinit var createAccountUseCase: CreateAccountUseCase

    @Inject
    lateinit var loginUseCase: LoginInUseCase
    /**
     * Holds one progress dialog shared by the subscribers: a subscriber's onStart replaces it and
     * completion or error paths dismiss it, so it may be null or left over from an earlier
     * request.
     */
    private var dialog: ProgressDialog? = null
    /**
     * Created in initFacebookLogin; onActivityResult hands results to it, and it stays null until
     * that method has run.
     */
    private var callbackManager: CallbackManager? = null
    private var bigDrawable: Bitmap? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Replaced in initEvent by the list of address suffixes that feeds the email dropdown.
     */
    var recommendMailBox: ArrayList<String>? = ArrayList()
    /**
     * Stays false until registerIsCode gets a successful response saying a code is required;
     * checkData asks for ed_code only while it is true, so it does not ask if that response fails
     * or has not arrived.
     */
    var codeFlag = false
    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate, so createAccountUseCase and loginUseCase are set
        // before anything else in creation runs.
        initialInjector()
        super.onCreate(savedInstanceState)
        // Must come before initEvent, because the synthetic view properties look up views in this
        // inflated layout.
        setContentView(R.layout.activity_sign_upbt)
        loadBackgroundDrawable()
        initEvent()
        initFacebookLogin()
    }

    private fun loadBackgroundDrawable() {
    }

    private fun initialInjector() {
        DaggerLoginComponent.builder()
                .applicationComponent(applicationComponent)
                .loginModule(LoginModule())
                .build()
                .inject(this)
    }

    private fun initEvent() {
        // Asynchronous, so the code row keeps its layout state and codeFlag stays false until the
        // response arrives.
        registerIsCode()
        // The extra is put by navigator under the same EMAIL key and prefills the email field.
        val email = intent.getStringExtra(EMAIL)
        et_email.setText(email)
        ib_back.setOnClickListener { finish() }
        tv_service.setOnClickListener {
            val title = getString(R.string.terms_of_service)
            enterPolicyPage(title, "https://www.shop.example/fs/term-of-service")
        }
        tv_privacy.setOnClickListener {
            val title = getString(R.string.privacy_policy)
            enterPolicyPage(title, "https://www.shop.example/fs/privacy-policy")
        }
        tv_service.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        tv_privacy.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // The create button starts disabled and follows the agreement checkbox; checkData checks
        // the box again.
        bt_create.isEnabled = false
        cb_agree.setOnCheckedChangeListener { _, isChecked ->
            bt_create.isEnabled = isChecked
        }
        bt_create.setOnClickListener { preCreate() }
        // Asks for the public_profile and email permissions; the outcome comes back through
        // onActivityResult to callbackManager and then to the callback registered in
        // initFacebookLogin.
        fl_facebook.setOnClickListener { LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email")) }

        recommendMailBox = Lists.newArrayList("@gmail.com", "@hotmail.com", "@yahoo.com", "@outlook.com",
                "@icloud.com", "@msn.com", "@aol.com", "@ask.com", "@live.com", "@qq.com", "@0355.com",
                "@163.com", "@163.net", "@236.net", "@3721.net", "@yeah.net", "@googlemail.com",
                "@mail.com", "@aim.com", "@walla.com", "@inbox.com", "@hongkong.com", "@ctimail.com",
                "@hknet.com", "@netvigator.com ", "@mail.hk.com", "@swe.com.hk ",
                "@ITCCOLP.COM.HK", "@BIZNETVIGATOR.COM", "@cyber.net.pk ", "@omantel.net.om", "@libero.it ",
                "@webmail.co.za ", "@xtra.co.nz ", "@pacific.net.sg", "@FASTMAIL.FM ", "@emirates.net.ae ",
                "@eim.ae ", "@net.sy", "@scs-net.org", "@mail.sy ", "@ttnet.net.tr ", "@superonline.com ",
                "@yemen.net.ye ", "@y.net.ye ", "@cytanet.com.cy", "@twcny.rr.com", "@comcast.net ",
                "@warwick.net ", "@cs.com", "@verizon.net ", "@bigpond.com", "@otenet.gr ", "@cyber.net.pk",
                "@cal3.vsnl.net.in", "@rediffmail.com ", "@sancharnet.in", "@NDF.VSNL.NET.IN ",
                "@DEL3.VSNL.NET.IN", "@yandex.ru", "@t-online.de", "@NETVISION.NET.IL",
                "@BIGPOND.NET.AU ", "@MAIL.RU", "@ADSL.LOXINFO.COM ", "@QUALITYNET.NET ", "@ZAHAV.NET.IL ",
                "@netvision.net.il ", "@xx.org.il", "@hn.vnn.vn ", "@hcm.fpt.vn ", "@hcm.vnn.vn ", "@candel.co.jp",
                "@zamnet.zm", "@amet.com.ar")

        val arrayAdapter = ArrayAdapter(this, android.R.layout.simple_dropdown_item_1line, recommendMailBox)
        et_email.setAdapter(arrayAdapter)
        // setTokenizer means et_email is a multi-auto-complete field, and the tokenizer decides
        // which span of the typed text is matched against the suffix list.
        et_email.setTokenizer(EmailAutoTokenizer())
    }

    private fun initFacebookLogin() {
        val loginManager = LoginManager.getInstance()
        callbackManager = CallbackManager.Factory.create()
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                showSnackBar("You canceled Facebook login.")
            }

            override fun onSuccess(loginResult: LoginResult?) {


                // Both values become null when the result or its token is null, and they are
                // passed on unchanged.
                val faccessToken = loginResult?.accessToken?.token
                val facebookId = loginResult?.accessToken?.userId

                // The server call is built from the Facebook user id and token, and its result is
                // handled by UserSubscriber rather than LoginInSubscriber.
                val loginObservable = applicationComponent.api().faceBookLogin(facebookId, faccessToken)
                execute(UserSubscriber(), loginObservable)

            }

            override fun onError(e: FacebookException?) {
                showSnackBar(e?.message)
            }
        })
    }

    /**
     * 创建账号
     */
    private fun preCreate() {
        // trim with it <= ' ' strips leading and trailing control characters as well as spaces,
        // the same set that Java's String.trim removes.
        val firstName = et_firstName.text.toString().trim { it <= ' ' }
        val lastName = et_lastName.text.toString().trim { it <= ' ' }
        val email = et_email.text.toString().trim { it <= ' ' }
        val password = et_password.text.toString().trim { it <= ' ' }
        val confirmPassword = et_confimpassword.text.toString().trim { it <= ' ' }

        // Nothing is sent unless every check passes; each failing check has already shown its own
        // toast.
        if (checkData(firstName, lastName, email, password, confirmPassword)) {
            createAccount(firstName, lastName, email, password)
        }
    }

    private fun createAccount(firstName: String?, lastName: String?, email: String?, password: String?) {
        // The create-account response goes to LoginInSubscriber, so a successful sign-up logs the
        // user in directly. The code text is sent untrimmed even when codeFlag is false, in which
        // case it may be empty.
        createAccountUseCase.executeCanEmitNull(LoginInSubscriber(), CreateAccountUseCase.Params.create(email, password, firstName, lastName,ed_code.text.toString()))
    }

    /**
     * Checks run in this order: first name, last name, email format, a password of at least 6
     * characters, a matching confirmation, the code when required, and agreement. The first
     * failure stops the rest; for example "abc12" (5 characters) shows invalid_password. An
     * unchecked agreement returns false with no toast. The !! holds because preCreate always
     * passes non-null strings.
     */
    private fun checkData(firstName: String?, lastName: String?, email: String?, password: String?, confirmPassword: String?): Boolean {
        if (TextUtils.isEmpty(firstName)) {
            UIUitls.showToast("Please enter your First name.")
            return false
        } else if (TextUtils.isEmpty(lastName)) {
            UIUitls.showToast("Please enter your Last name.")
            return false
        } else if (!EmailUtils.isEmail(email)) {
            UIUitls.showToast(R.string.invalid_email)
            return false
        } else if (password!!.isEmpty() || password.length < 6) {
            UIUitls.showToast(getString(R.string.invalid_password))
            return false
        } else if (password != confirmPassword) {
            UIUitls.showToast(getString(R.string.the_password))
            return false
        }
        if (codeFlag) {
            if (TextUtils.isEmpty(ed_code.text.toString())) {
                UIUitls.showToast(getString(R.string.toast_invalid_security))
                return false
            }
        }
        if (!cb_agree.isChecked) {
            return false
        }
        return true
    }


    private fun enterPolicyPage(title: String, url: String) {
        startActivity(WebActivity.navigator(this, url, title))
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Facebook SDK delivers the login outcome only through this forwarding; without it
        // onSuccess, onCancel and onError would never run.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (null != bigDrawable && !bigDrawable!!.isRecycled) {
            bigDrawable!!.recycle()
            bigDrawable = null
        }
    }

    /**
     * 登录
     */
    private inner class LoginInSubscriber : BaseObserver<LoginInEntity>() {

        /**
         * Runs after a successful result; the event is posted as sticky, so subscribers that
         * register after this activity finishes still receive it.
         */
        override fun onComplete() {
            super.onComplete()
            dialog?.dismiss()
            EventBus.getDefault().postSticky(MessageEvent("login_in"))
            finish()
        }

        override fun onHandleSuccess(result: LoginInEntity?) {
            // Overwrites the cached "email_address" entry with an empty string.
            ACache.get(BaseApplication.getContext()).put("email_address", "")
            bt_create.isEnabled = true
            // HeadInterceptor and the application session get the same token and customer, and the
            // session is marked as logged in.
            HeadInterceptor.setAccessToken(result?.accessToken)
            HeadInterceptor.setUserId(result?.customer?.id)
            BaseApplication.mSession.accessToken = result?.accessToken
            BaseApplication.mSession.customer = result?.customer
            BaseApplication.mSession.setCurrentLoginState(true)
            // Credentials are cached DES-encrypted: the email as typed in the field, and the
            // password trimmed the same way as when it was sent.
            ACache.get( this@SignUpBtFeelActivity).put("email",  DesUtil.encryptDES(et_email.text.toString()))
            ACache.get( this@SignUpBtFeelActivity).put( "password",DesUtil.encryptDES(et_password.text.toString().trim()))
            // Any analytics exception is swallowed, so a failure to record the event cannot block
            // onComplete from finishing the login.
            try {
                BaseApplication.analytics.eventClient.let {
                    val event2 = it.createEvent(AmazonEventName.COMPLETED_REGISTRATION)
                    event2.withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    event2.withAttribute("currentPage", "SIGN_UP")
                    event2.withAttribute("type", "1")
                    BaseApplication.recordAmazonEvent(event2)
                }
            } catch (e: Exception) {

            }
        }

        /**
         * Both error paths enable the create button again and dismiss any dialog, so the user can
         * retry after the message.
         */
        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            bt_create.isEnabled = true
            dialog?.dismiss()
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            bt_create.isEnabled = true
            dialog?.dismiss()
            showSnackBar(e?.result)
        }
    }

    /**
     * 创账号
     */
    private inner class CreateAccountSubscriber : BaseObserver<Any>() {
        override fun onHandleSuccess(result: Any?) {

        }

        override fun onStart() {
            super.onStart()
            dialog = ProgressDialog(this@SignUpBtFeelActivity)
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setMessage(resources.getString(R.string.loading))
            dialog!!.show()
            bt_create.isEnabled = false
        }

        override fun onComplete() {
            super.onComplete()
            val email = et_email.text.toString().trim { it <= ' ' }
            val password = et_password.text.toString().trim { it <= ' ' }
            dialog = ProgressDialog(this@SignUpBtFeelActivity)
            dialog!!.setCanceledOnTouchOutside(false)
            dialog!!.setMessage("Loading")
            dialog!!.show()
            bt_create.isEnabled = false
            loginUseCase.executeCanEmitNull(LoginInSubscriber(), LoginInUseCase.Params.forUser(email, password))
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            dialog?.dismiss()
            showSnackBar(getString(R.string.net_unavailable))
            bt_create.isEnabled = true
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            dialog?.dismiss()
            showSnackBar(e?.result)
            bt_create.isEnabled = true
        }
    }

    /**
     * Handles the Facebook login call: it shows its own dialog when started, and its onComplete
     * does not call super.
     */
    private inner class UserSubscriber : com.garrivan.domain.interactor.BaseObserver<LoginInEntity>() {

        override fun onComplete() {
            dialog?.dismiss()
            EventBus.getDefault().postSticky(MessageEvent("login_in"))
            finish()
        }

        /**
         * Same session setup as LoginInSubscriber, but it caches no credentials and also logs a
         * Firebase "sign_up" event with the same page, ip and type values.
         */
        override fun onHandleSuccess(result: LoginInEntity?) {
            ACache.get(BaseApplication.getContext()).put("email_address", "")
            HeadInterceptor.setAccessToken(result?.accessToken)
            HeadInterceptor.setUserId(result?.customer?.id)
            BaseApplication.mSession.accessToken = result?.accessToken
            BaseApplication.mSession.customer = result?.customer
            BaseApplication.mSession.setCurrentLoginState(true)
            try {
                // The Firebase instance is only obtained here, so mFirebaseAnalytics stays null
                // until a Facebook login succeeds.
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@SignUpBtFeelActivity);
                BaseApplication.analytics.eventClient.let {
                    val event2 = it.createEvent(AmazonEventName.COMPLETED_REGISTRATION)
                    event2.withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                    event2.withAttribute("currentPage", "SIGN_UP")
                    event2.withAttribute("type", "1")
                    BaseApplication.recordAmazonEvent(event2)
                    val bundle = Bundle()
                    bundle.putString("currentPage", "SIGN_UP")
                    bundle.putString("ip", BaseApplication.mSession.configInfo.ip)
                    bundle.putString("type", "1")
                    mFirebaseAnalytics!!.logEvent("sign_up", bundle);
                }
            } catch (e: Exception) {

            }
        }

        override fun onStart() {
            super.onStart()
            dialog = ProgressDialog(this@SignUpBtFeelActivity)
            dialog?.setMessage("Loading")
            dialog?.show()
        }

        /**
         * Dismisses the dialog after the base handling, so a failed Facebook login does not leave
         * the loading dialog on screen.
         */
        override fun onError(e: Throwable) {
            super.onError(e)
            dialog?.dismiss()
        }
    }
    /**
     * Asks the server whether sign-up needs a code. Only a successful body updates codeFlag: true
     * shows the code row and loads an image, false hides the row. A failed or unsuccessful call
     * changes nothing.
     */
    fun registerIsCode(){
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
            .registerCode().enqueue(object : Callback<BaseResponse<Boolean>>{
                override fun onFailure(call: Call<BaseResponse<Boolean>>, t: Throwable) {
                }

                override fun onResponse(call: Call<BaseResponse<Boolean>>, response: Response<BaseResponse<Boolean>>) {
                    if (response.body()?.success == true){
                       // codeFlag is set before the row changes, so validation matches what the
                       // row shows.
                       codeFlag = response.body()!!.result

                        if (response.body()!!.result){
                            liner_code.visibility = View.VISIBLE
                            registerImaview()
                            // The refresh listener is attached only when a code is required, and
                            // each tap asks for a new image.
                            iv_refresh.setOnClickListener {
                                registerImaview()
                            }
                        }else{
                            liner_code.visibility = View.GONE
                        }
                    }
                }
            })

    }
    /**
     * Loads the code image as raw bytes; a null body returns early.
     */
    fun registerImaview(){
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
            .registerImaview().enqueue(object : Callback<ResponseBody>{
                override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                }

                override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                    val bytes = response.body()?.bytes() ?: return
                    // decodeByteArray returns null for bytes it cannot decode, in which case the
                    // image view is cleared.
                    var bitmap =BitmapFactory.decodeByteArray(bytes,0,bytes.size)
                    // Setting the bitmap is posted to the main thread, where view changes must
                    // happen.
                    runOnUiThread {
                        iv_code.setImageBitmap(bitmap)
                    }
                }
            })
    }

    companion object {
        /**
         * The intent extra key shared by navigator and initEvent.
         */
        private val EMAIL = "email"

        /**
         * 跳转到当前类
         */
        fun navigator(context: Context, email: String): Intent {
            // Builds the intent that opens this screen with the email to prefill.
            val intent = Intent(context, SignUpBtFeelActivity::class.java)
            intent.putExtra(EMAIL, email)
            return intent
        }
    }

}
