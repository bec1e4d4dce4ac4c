/*
 * Runs the sign-up screen: it collects first and last name, email, password and its confirmation,
 * an optional image code and a terms checkbox, checks them locally, and then sends a
 * create-account request through the injected use case. A successful response is treated as a
 * login: the token and customer go into the shared session, the credentials are cached in
 * encrypted form, a sticky "login_in" event is posted and the screen closes. Facebook login is
 * offered as a second path; its result comes back through onActivityResult into the callback
 * manager and then to the API. The state shared across steps is codeFlag, set by the code check
 * and read by checkData, together with the dialog field that the subscribers reuse.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Paint
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.internal.dl.components.DaggerLoginComponent
import com.dalvitro.dalvitro.internal.dl.modules.LoginModule
import com.dalvitro.dalvitro.utils.CleanableMultiAutoCompleteTextView
import com.dalvitro.dalvitro.utils.EmailAutoTokenizer
import com.dalvitro.dalvitro.utils.EmailUtils
import com.dalvitro.dalvitro.utils.ImageUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.AmazonEventName
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.ChicMePage
import com.dalvitro.data.net.CookiesManager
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
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.common.collect.Lists
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding2.widget.RxTextView

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

import java.util.Arrays

import javax.inject.Inject

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * applicationComponent, execute and showSnackBar are used here but not declared in this class, so
 * they come from RxActivity or its ancestors.
 */
class SignUpActivity : RxActivity<LoginInEntity>() {
    /**
     * Each subscriber's onStart assigns a new dialog here. Later dismiss calls act on whichever
     * dialog was assigned last.
     */
    private var dialog: ProgressDialog? = null
    /**
     * Created in initFacebookLogin. The Facebook callback only fires after onActivityResult passes
     * the login result to this manager.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Decoded in loadBackgroundDrawable and recycled in onDestroy. Both places check isRecycled
     * first, so a bitmap that was already recycled is neither shown nor recycled again.
     */
    private var bigDrawable: Bitmap? = null
    /**
     * initEvent replaces this list with the domain suffixes that the email field's dropdown
     * suggests.
     */
    var recommendMailBox: ArrayList<String>? = ArrayList()
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Stays false until registerIsCode receives a successful response whose result is true. While
     * it is false, checkData does not require the security code.
     */
    var codeFlag = false


    companion object {
        /**
         * The "email" extra set here is what initEvent reads back to pre-fill the email field.
         */
        fun navigator(context: Context, email: String): Intent {
            val intent = Intent(context, SignUpActivity::class.java)
            intent.putExtra("email", email)
            return intent
        }
    }

    @Inject
    lateinit var loginUseCase: LoginInUseCase
    @Inject
    lateinit var createAccountUseCase: CreateAccountUseCase


    /**
     * Injection runs before super.onCreate, so the lateinit use cases are already set by the time
     * anything later reads them. setContentView must come before loadBackgroundDrawable and
     * initEvent, because both of them look up views by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initialInjector()
        super.onCreate(savedInstanceState)
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        setContentView(R.layout.activity_sign_up)
        loadBackgroundDrawable()
        initEvent()
        initFacebookLogin()
        registerIsCode()
    }


    /**
     * ImageUtils.loadBigDrawable may return null. The background is only set when a bitmap came
     * back and has not been recycled.
     */
    private fun loadBackgroundDrawable() {
        bigDrawable = ImageUtils.loadBigDrawable(this.resources, R.drawable.bg_sign_up)
        if (bigDrawable != null) {
            if ((!bigDrawable!!.isRecycled)) {
                val drawable = findViewById<ImageView>(R.id.iv_bg)
                drawable.setImageBitmap(bigDrawable)
            }
        }
    }

    /**
     * The component is built from the activity's applicationComponent plus a fresh LoginModule.
     * inject(this) is what fills loginUseCase and createAccountUseCase.
     */
    private fun initialInjector() {
        DaggerLoginComponent.builder().applicationComponent(applicationComponent)
                .loginModule(LoginModule())
                .build().inject(this)
    }

    private fun initEvent() {
        //填充邮箱地址
        val email = intent.getStringExtra("email")
        val edEmail = findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email)
        edEmail.setText(email)

        val ibBack = findViewById<ImageButton>(R.id.ib_back)
        ibBack.setOnClickListener { finish() }

        val tvService = findViewById<TextView>(R.id.tv_service)
        tvService.setOnClickListener {
            val title = getString(R.string.terms_of_service)
            enterPolicyPage(title, "https://www.shop.example/fs/term-of-service")
        }

        val tvPrivacy = findViewById<TextView>(R.id.tv_privacy)
        tvPrivacy.setOnClickListener {
            val title = getString(R.string.privacy_policy)
            enterPolicyPage(title, "https://www.shop.example/fs/privacy-policy")
        }
        //增加下划线
        val textService = findViewById<TextView>(R.id.tv_service)
        // Assigning paintFlags replaces the view's whole flag set with the underline flag alone.
        // textService and textPrivacy are the same views as tvService and tvPrivacy.
        textService.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        val textPrivacy = findViewById<TextView>(R.id.tv_privacy)
        textPrivacy.paintFlags = Paint.UNDERLINE_TEXT_FLAG


        // skipInitialValue drops the emission that happens on subscribe. Each later change
        // re-reads the field's length and clears the layout's error only once the field is
        // non-empty, so clearing the text leaves an error hidden. The same pattern repeats for the
        // last name, password and retyped password fields.
        RxTextView.textChanges(findViewById<TextInputEditText>(R.id.et_firstName))
                .skipInitialValue()
                .map(Function<CharSequence, Boolean> { findViewById<TextInputEditText>(R.id.et_firstName).text!!.length > 0 }).subscribe(Consumer { aBoolean ->
            if (aBoolean) {
                findViewById<TextInputLayout>(R.id.til_firstName).isErrorEnabled = false
            }
        })

        RxTextView.textChanges(findViewById<TextInputEditText>(R.id.et_lastName))
                .skipInitialValue()
                .map(Function<CharSequence, Boolean> { findViewById<TextInputEditText>(R.id.et_lastName).text!!.length > 0 }).subscribe(Consumer { aBoolean ->
            if (aBoolean) {
                findViewById<TextInputLayout>(R.id.til_lastName).isErrorEnabled = false
            }
        })

        RxTextView.textChanges(findViewById<TextInputEditText>(R.id.et_password))
                .skipInitialValue()
                .map(Function<CharSequence, Boolean> { findViewById<TextInputEditText>(R.id.et_password).text!!.length > 0 }).subscribe(Consumer { aBoolean ->
            if (aBoolean) {
                findViewById<TextInputLayout>(R.id.til_password).isErrorEnabled = false
            }
        })

        RxTextView.textChanges(findViewById<TextInputEditText>(R.id.et_reType_password))
                .skipInitialValue()
                .map(Function<CharSequence, Boolean> { findViewById<TextInputEditText>(R.id.et_reType_password).text!!.length > 0 }).subscribe(Consumer { aBoolean ->
            if (aBoolean) {
                findViewById<TextInputLayout>(R.id.til_reType_password).isErrorEnabled = false
            }
        })

        // The Create button's enabled state follows the checkbox. checkData still rejects an
        // unticked box as a second guard.
        findViewById<CheckBox>(R.id.cb_agree).setOnCheckedChangeListener { _, isChecked -> findViewById<Button>(R.id.bt_create).isEnabled = isChecked }

        findViewById<Button>(R.id.bt_create).setOnClickListener { preCreate() }

        // The login result returns through onActivityResult to callbackManager, which calls the
        // callback registered in initFacebookLogin.
        findViewById<FrameLayout>(R.id.fl_facebook).setOnClickListener { LoginManager.getInstance().logInWithReadPermissions(this@SignUpActivity, Arrays.asList("public_profile", "email")) }
        // These are the suffixes offered in the email dropdown. Each entry is shown exactly as
        // written here, including its case.
        recommendMailBox = Lists.newArrayList("@gmail.com",
                "@hotmail.com",
                "@yahoo.com",
                "@outlook.com",
                "@icloud.com",
                "@msn.com",
                "@aol.com",
                "@ask.com",
                "@live.com",
                "@qq.com",
                "@0355.com",
                "@163.com",
                "@163.net",
                "@236.net",
                "@3721.net",
                "@yeah.net",
                "@googlemail.com",
                "@mail.com",
                "@aim.com",
                "@walla.com",
                "@inbox.com",
                "@hongkong.com",
                "@ctimail.com",
                "@hknet.com",
                "@netvigator.com ",
                "@mail.hk.com",
                "@swe.com.hk ",
                "@ITCCOLP.COM.HK",
                "@BIZNETVIGATOR.COM",
                "@cyber.net.pk ",
                "@omantel.net.om",
                "@libero.it ",
                "@webmail.co.za ",
                "@xtra.co.nz ",
                "@pacific.net.sg",
                "@FASTMAIL.FM ",
                "@emirates.net.ae ",
                "@eim.ae ",
                "@net.sy",
                "@scs-net.org",
                "@mail.sy ",
                "@ttnet.net.tr ",
                "@superonline.com ",
                "@yemen.net.ye ",
                "@y.net.ye ",
                "@cytanet.com.cy",
                "@twcny.rr.com",
                "@comcast.net ",
                "@warwick.net ",
                "@cs.com",
                "@verizon.net ",
                "@bigpond.com",
                "@otenet.gr ",
                "@cyber.net.pk",
                "@cal3.vsnl.net.in",
                "@rediffmail.com ",
                "@sancharnet.in",
                "@NDF.VSNL.NET.IN ",
                "@DEL3.VSNL.NET.IN",
                "@yandex.ru",
                "@t-online.de",
                "@NETVISION.NET.IL",
                "@BIGPOND.NET.AU ",
                "@MAIL.RU",
                "@ADSL.LOXINFO.COM ",
                "@QUALITYNET.NET ",
                "@ZAHAV.NET.IL ",
                "@netvision.net.il ",
                "@xx.org.il",
                "@hn.vnn.vn ",
                "@hcm.fpt.vn ",
                "@hcm.vnn.vn ",
                "@candel.co.jp",
                "@zamnet.zm",
                "@amet.com.ar")
        // The adapter filters these entries against the token that EmailAutoTokenizer marks out in
        // the typed text, and a picked suggestion replaces that token.
        val arrayAdapter = ArrayAdapter<String>(this, android.R.layout.simple_dropdown_item_1line, recommendMailBox!!)
        findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email).setAdapter(arrayAdapter)
        findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email).setTokenizer(EmailAutoTokenizer())
    }

    /**
     * On success, the Facebook user id and access token are sent to the faceBookLogin endpoint,
     * and UserSubscriber handles the reply. If result is null, both values are passed as null.
     */
    private fun initFacebookLogin() {
        val instance = LoginManager.getInstance()
        callbackManager = CallbackManager.Factory.create()
        instance.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onSuccess(result: LoginResult?) {
                val token = result?.accessToken?.token
                val facebookId = result?.accessToken?.userId
                val call = applicationComponent.api()
                        .faceBookLogin(facebookId, token)
                execute(UserSubscriber(), call)
            }

            override fun onCancel() {
                showSnackBar("You canceled Facebook login.")
            }

            override fun onError(error: FacebookException?) {
                showSnackBar(error?.message)
            }
        })
    }

    /**
     * Every value is trimmed, the password included, so leading or trailing spaces never reach
     * checkData or the server. For example, " abc123 " is sent as "abc123".
     */
    private fun preCreate() {
        val firstName = findViewById<TextInputEditText>(R.id.et_firstName).text.toString().trim()
        val lastName = findViewById<TextInputEditText>(R.id.et_lastName).text.toString().trim()
        val email = findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email).text.toString().trim()
        val password = findViewById<TextInputEditText>(R.id.et_password).text.toString().trim()
        val rePassword = findViewById<TextInputEditText>(R.id.et_reType_password).text.toString().trim()
        if (checkData(firstName, lastName, email, password, rePassword)) {
            createAccount(firstName, lastName, email, password)
        }
    }

    /**
     * Cookies are cleared before the request so that no earlier session's cookies go with it. The
     * reply is handled by LoginInSubscriber, which treats a created account as logged in. The
     * ed_code text is always sent; when codeFlag is false, checkData does not require it.
     */
    private fun createAccount(firstName: String, lastName: String, email: String, password: String) {
        CookiesManager.Cookies = null
        val subscriber = LoginInSubscriber()
        val ed = findViewById<EditText>(R.id.ed_code)
        createAccountUseCase.executeCanEmitNull(subscriber, CreateAccountUseCase.Params.create(email, password, firstName, lastName, ed.text.toString()))
    }

    /**
     * The checks run in order and stop at the first failure, so only one message shows per
     * attempt. Name and password problems appear as TextInputLayout errors, while email, code and
     * agreement problems appear as toasts.
     */
    private fun checkData(firstName: String, lastName: String, email: String, password: String, rePassword: String): Boolean {
        if (TextUtils.isEmpty(firstName)) {
            findViewById<TextInputLayout>(R.id.til_firstName).error = "Please enter your First name."
            return false
        }
        if (TextUtils.isEmpty(lastName)) {
            findViewById<TextInputLayout>(R.id.til_lastName).error = "Please enter your Last name."
            return false
        }
        if (!EmailUtils.isEmail(email)) {
            UIUitls.showToast(getString(R.string.invalid_email))
            return false
        }
        // Six characters is the minimum: "abc12" (5) fails and "abc123" (6) passes.
        if (password.isEmpty() || password.length < 6) {
            findViewById<TextInputLayout>(R.id.til_password).error = getString(R.string.invalid_password)
            return false
        }
        // The comparison is exact and case-sensitive on the trimmed values, so "Abc123" against
        // "abc123" fails.
        if (password != rePassword) {
            findViewById<TextInputLayout>(R.id.til_reType_password).error = getString(R.string.password_confirm_false)
            return false
        }
        // The code is only required when registerIsCode reported that registration needs one.
        if (codeFlag) {
            val ed = findViewById<EditText>(R.id.ed_code)
            if (TextUtils.isEmpty(ed.text.toString())) {
                UIUitls.showToast(getString(R.string.toast_invalid_security))
                return false
            }
        }
        if (!findViewById<CheckBox>(R.id.cb_agree).isChecked) {
            UIUitls.showToast(getString(R.string.login_create_have_not_agree))
            return false
        }
        return true
    }

    private fun enterPolicyPage(title: String, url: String) {
        startActivity(WebActivity.navigator(this, url, title))
    }

    /**
     * Without this forwarding, the Facebook callback registered in initFacebookLogin would never
     * be called.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The bitmap is released here, and the field is cleared so the recycled bitmap is not touched
     * again.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (bigDrawable != null) {
            if ((!bigDrawable!!.isRecycled)) {
                bigDrawable?.recycle()
                bigDrawable = null
            }
        }
    }

    /**
     * On ACTION_DOWN, the keyboard is hidden when the touch lands outside the focused EditText,
     * then normal dispatch follows. For every other action, the window's dispatch and onTouchEvent
     * are called directly. This matches Activity.dispatchTouchEvent, whose extra onUserInteraction
     * call happens only on ACTION_DOWN.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        return if (window.superDispatchTouchEvent(ev)) true else onTouchEvent(ev)
    }

    /**
     * Returns true only when a focused EditText exists and the touch lies outside its box in
     * window coordinates. For example, a field at left 40, top 300, 600 wide and 120 tall spans
     * (40,300)–(640,420). A touch at (100,350) gives false and one at (100,500) gives true. The
     * comparisons are strict, so a touch exactly on an edge counts as outside.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)
        }
        return false
    }
    /**
     * Asks the server whether sign-up needs an image code. Only a body with success true changes
     * anything: the result becomes codeFlag, which shows the code row, loads an image and makes
     * the refresh icon load a new one, or which hides the row. A failed call or an unsuccessful
     * body leaves codeFlag false and the row as it was.
     */
    fun  registerIsCode(){
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).registerCode().enqueue(object : Callback<BaseResponse<Boolean>> {
            override fun onFailure(call: Call<BaseResponse<Boolean>>, t: Throwable) {
                Log.e("tag",call.toString())
            }
            override fun onResponse(call: Call<BaseResponse<Boolean>>, response: Response<BaseResponse<Boolean>>) {
                if (response.body()?.success == true){
                    codeFlag = response.body()!!.result
                   if(codeFlag){
                       var ll   = findViewById<LinearLayout>(R.id.liner_code) as LinearLayout
                       ll.visibility =View.VISIBLE
                       registerImaview()
                       var iv   = findViewById<ImageView>(R.id.iv_refresh) as ImageView
                       iv.setOnClickListener(object : View.OnClickListener{
                           override fun onClick(view: View) {
                               registerImaview()
                           }
                       })
                   }else{
                       var ll   = findViewById<LinearLayout>(R.id.liner_code) as LinearLayout
                       ll.visibility =View.GONE
                   }
                }
            }
        })
    }
    /**
     * Reads the whole response body as bytes and decodes it into a bitmap. A null body returns
     * without any change. If the bytes are not a decodable image, mBitmap is null and the
     * ImageView is cleared. The bitmap is set through runOnUiThread, so the view is only touched
     * on the main thread.
     */
    fun  registerImaview(){
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).registerImaview().enqueue(object : Callback<ResponseBody>{
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("tag",call.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                val bytes = response.body()?.bytes() ?: return

                val mBitmap: Bitmap? = BitmapFactory.decodeByteArray(bytes,0,bytes.size)
                runOnUiThread(object : Runnable{
                    override fun run() {
                        var mIv = findViewById<ImageView>(R.id.iv_code) as ImageView
                        mIv.setImageBitmap(mBitmap)
                    }
                })
            }
        })
    }

    /**
     * Handles the server's reply to a Facebook login. On success it stores the token and customer
     * in HeadInterceptor and the session, marks the user as logged in and records a registration
     * event. onComplete then closes the screen.
     */
    private inner class UserSubscriber : BaseObserver<LoginInEntity>() {
        override fun onHandleSuccess(response: LoginInEntity?) {

            // The cached "email_address" entry is overwritten with an empty value.
            ACache.get(BaseApplication.getContext()).put("email_address", "")
            HeadInterceptor.setAccessToken(response?.accessToken)
            HeadInterceptor.setUserId(response?.customer?.id)
            BaseApplication.mSession.setAccessToken(response?.accessToken)
            BaseApplication.mSession.customer = response?.customer
            BaseApplication.mSession.setCurrentLoginState(true)

            //Firebase analytic
            try {
                mFirebaseAnalytics = FirebaseAnalytics.getInstance(this@SignUpActivity)

                BaseApplication.recordAmazonEvent(BaseApplication.analytics.eventClient.createEvent(AmazonEventName.COMPLETED_REGISTRATION)
                        .withAttribute("ip", BaseApplication.mSession!!.configInfo.ip)
                        .withAttribute("currentPage", ChicMePage.LOGIN)
                        .withAttribute("type", "1".toString()))

                val bundle = Bundle()
                bundle.putString("currentPage", ChicMePage.LOGIN);

                bundle.putString("ip", BaseApplication.mSession!!.configInfo.ip);

                bundle.putString("type", "1".toString());

                mFirebaseAnalytics!!.logEvent("sign_up", bundle)
            } catch (e: Exception) {

            }

        }

        /**
         * The progress dialog opens when the request starts. onError and onComplete each dismiss
         * it.
         */
        override fun onStart() {
            super.onStart()
            dialog = ProgressDialog(this@SignUpActivity)
            dialog?.setMessage("Loading")
            dialog?.show()
        }

        override fun onError(e: Throwable) {
            super.onError(e)
            dialog?.dismiss()
        }

        override fun onComplete() {
            dialog?.dismiss()
            // The event is posted as sticky, so a subscriber that registers after this screen
            // finishes still receives "login_in".
            EventBus.getDefault().postSticky(MessageEvent("login_in"))
            finish()
        }
    }

    private inner class CreateAccountSubscriber : BaseObserver<LoginInEntity>() {

        override fun onHandleSuccess(response: LoginInEntity?) {}

        override fun onStart() {
            super.onStart()
            dialog = ProgressDialog(this@SignUpActivity)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setMessage("Loading")
            dialog?.show()
            findViewById<Button>(R.id.bt_create).isEnabled = false
        }

        override fun onComplete() {
            super.onComplete()
            val email = findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email).text.toString().trim()
            val password = findViewById<TextInputEditText>(R.id.et_password).text.toString().trim()
            dialog = ProgressDialog(this@SignUpActivity)
            dialog?.setCanceledOnTouchOutside(false)
            dialog?.setMessage("Loading")
            dialog?.show()
            findViewById<Button>(R.id.bt_create).isEnabled = false
            loginUseCase.executeCanEmitNull(LoginInSubscriber(), LoginInUseCase.Params.forUser(email, password))
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            dialog?.dismiss()
            showSnackBar(getString(R.string.net_unavailable))
            findViewById<Button>(R.id.bt_create).isEnabled = true
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            dialog?.dismiss()
            showSnackBar(e?.result)
            findViewById<Button>(R.id.bt_create).isEnabled = true
        }
    }

    /**
     * Handles the create-account reply as a login. It stores the same session data as
     * UserSubscriber and also caches the credentials, DES-encrypted, under "email" and "password".
     * The email is taken from the field untrimmed, while the password is trimmed as in preCreate.
     */
    private inner class LoginInSubscriber : BaseObserver<LoginInEntity>() {
        override fun onHandleSuccess(response: LoginInEntity?) {
            ACache.get(BaseApplication.getContext()).put("email_address", "")
            HeadInterceptor.setAccessToken(response?.accessToken)
            HeadInterceptor.setUserId(response?.customer?.id)
            BaseApplication.mSession.setAccessToken(response?.accessToken)
            BaseApplication.mSession.customer = response?.customer
            BaseApplication.mSession.setCurrentLoginState(true)

            val acache = ACache.get(this@SignUpActivity)
            acache.put("email", DesUtil.encryptDES(findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email).text.toString()))
            val acache1 = ACache.get(this@SignUpActivity)
            acache1.put("password", DesUtil.encryptDES(findViewById<TextInputEditText>(R.id.et_password).text.toString().trim()))

            try {
                // This is the same registration event as the one UserSubscriber records, but with
                // currentPage "SIGN_UP". A failure is swallowed so that it cannot block the login.
                BaseApplication.recordAmazonEvent(BaseApplication.analytics.eventClient.createEvent(AmazonEventName.COMPLETED_REGISTRATION)
                        .withAttribute("ip", BaseApplication.mSession!!.configInfo.ip)
                        .withAttribute("currentPage", "SIGN_UP")
                        .withAttribute("type", "1".toString()))
            } catch (e: Exception) {

            }

            // The button is re-enabled here even though onComplete, which finishes the screen,
            // also re-enables it.
            findViewById<Button>(R.id.bt_create).isEnabled = true
        }

        /**
         * The dialog is dismissed and the sticky "login_in" event is posted before finish, so the
         * next screen can react to the new login.
         */
        override fun onComplete() {
            super.onComplete()
            findViewById<Button>(R.id.bt_create).isEnabled = true
            dialog?.dismiss()
            EventBus.getDefault().postSticky(MessageEvent("login_in"))
            finish()
        }

        /**
         * On a network error, the button is re-enabled so the user can retry, and the dialog
         * closes.
         */
        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            findViewById<Button>(R.id.bt_create).isEnabled = true
            dialog?.dismiss()
            showSnackBar(getString(R.string.net_unavailable))
        }

        /**
         * A server-side rejection shows the server's result text in a snackbar and re-enables the
         * button for another try.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            findViewById<Button>(R.id.bt_create).isEnabled = true
            dialog?.dismiss()
            showSnackBar(e?.result)
        }
    }
}
