/*
 * Runs the sign-in screen: email/password or Facebook login, an email field that is pre-filled and
 * auto-completed, and an optional image captcha. onCreate wires up the views, then asks the server
 * whether a security code is needed; the answer lands in codeFlag, which checkData reads later.
 * Both login paths end in execute with a UserSubscriber. It shows a progress dialog, stores the
 * returned token and customer in HeadInterceptor and the session, and on completion posts a sticky
 * "login_in" EventBus message and closes the screen. After an email login the address is kept
 * encrypted in ACache and read back by initData on the next visit.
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
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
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
import com.garrivan.domain.utils.TextUtils
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.common.collect.Lists
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.functions.Consumer

import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.TimeUnit

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 登录界面
 */

class LoginActivity : RxActivity<LoginInEntity>() {
    /**
     * Created in initFacebookLogin and given every activity result in onActivityResult; before it
     * is created, the safe call there does nothing.
     */
    private var callbackManager: CallbackManager? = null
    /**
     * Email domain suffixes offered by the email field's drop-down; initEvent replaces this empty
     * list before any adapter uses it.
     */
    var recommendMailBox: ArrayList<String>? = ArrayList()
    /**
     * Progress dialog of the request in flight; UserSubscriber creates a new one in onStart and
     * dismisses it on error or completion.
     */
    private var dialog: ProgressDialog? = null
    private var bitmap: Bitmap? = null
    /**
     * Fetched again before each analytics log in facebookLogin and login.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * Stays false until the registerCodeV2 response says a security code is needed. checkData only
     * requires the code field while it is true, so a login sent before that response arrives skips
     * the code check.
     */
    var codeFlag: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Hides the status bar for the whole screen.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(R.layout.activity_login)
        val signUp = findViewById<TextView>(R.id.tv_sign_up)
        // Underlines the sign-up and forgot-password links, which initEvent turns into navigation.
        signUp.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        val forgotPassword = findViewById<TextView>(R.id.tv_forgot_password)
        forgotPassword.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        // initData only fills fields and sets visibility, initEvent attaches listeners and the
        // email adapter, and initFacebookLogin registers the callback that onActivityResult relies
        // on. registerIsCode starts the asynchronous captcha check last.
        initData()
        initEvent()
        //初始化FaceBook登录按钮
        initFacebookLogin()
        registerIsCode()
    }

    /**
     * 初始化FaceBook登录按钮
     */
    private fun initFacebookLogin() {
        // The callback is registered on the shared LoginManager singleton; results reach it only
        // through callbackManager.onActivityResult, see onActivityResult.
        val loginManager = LoginManager.getInstance()
        callbackManager = CallbackManager.Factory.create()
        loginManager.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
            override fun onCancel() {
                showSnackBar(getString(R.string.cancle_facebook_login))
            }

            override fun onSuccess(result: LoginResult?) {
                // Token and user id are null if the result or its access token is null; they are
                // passed to faceBookLogin as they are.
                val token = result?.accessToken?.token
                val userId = result?.accessToken?.userId
                //facebookLogin
                val userTask =
                    applicationComponent.api().faceBookLogin(userId, token)
                // true marks a Facebook login, so UserSubscriber does not cache the typed email.
                execute((UserSubscriber(true)), userTask)
            }

            override fun onError(error: FacebookException?) {
                showSnackBar(getString(R.string.facebook_login_failed))
            }

        })
        // Server-supplied texts are looked up by key in the session's message map; each view keeps
        // its layout text when its entry or message is missing.
        val giveTitle = BaseApplication.mSession.allMessages["M1171"]
        val giveBody = BaseApplication.mSession.allMessages["M1173"]
        val doNotHaveAccount = BaseApplication.mSession.allMessages["M1072"]
        if (doNotHaveAccount != null) {
            if (doNotHaveAccount.message != null) {
                val tvM1072 = findViewById<TextView>(R.id.tv_m1072)
                // The message is rendered as HTML, so tags in it become styling in the TextView.
                @Suppress("DEPRECATION")
                tvM1072.text = Html.fromHtml(doNotHaveAccount.message)
            }
        }
        // The give title is only set when the entry has both an image URL and a message.
        if (giveTitle != null && giveTitle.imageUrl != null && giveTitle.message != null) {
            val tvGive = findViewById<TextView>(R.id.tv_give)
            @Suppress("DEPRECATION")
            tvGive.text = Html.fromHtml(giveTitle.message)
        }

        if (giveBody != null && giveBody.message != null) {
            val tvGiveBody = findViewById<TextView>(R.id.tv_give_body)
            @Suppress("DEPRECATION")
            tvGiveBody.text = Html.fromHtml(giveBody.message)
        }
    }

    /**
     * 填入EMail
     */
    private fun initData() {
        // UserSubscriber stored this address DES-encrypted after an email login; it is decrypted
        // here and written into the field only when the result is non-empty.
        val email = ACache.get(this).getAsString("email")
        if (!TextUtils.isEmpty(email)) {
            val s = DesUtil.decryptDES(email)
            if (!TextUtils.isEmpty(s)) {
                val et_email = findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email)
                et_email.setText(s)
            }

        }

        // Extras from the launching Intent; navigator supplies only "email".
        val eMail = intent.getStringExtra("email")
        val e = intent.getStringExtra("isOpen")
        // Any non-null "isOpen" value, even an empty one, shows the two give views. Without it
        // they are hidden, so screens opened through navigator never show them.
        if (e == null) {
            val tvGive = findViewById<TextView>(R.id.tv_give)
            tvGive.visibility = View.GONE
            val tvGiveBody = findViewById<TextView>(R.id.tv_give_body)
            tvGiveBody.visibility = View.GONE
        } else {
            val tv_give = findViewById<TextView>(R.id.tv_give)
            tv_give.visibility = View.VISIBLE
            val tv_give_body = findViewById<TextView>(R.id.tv_give_body)
            tv_give_body.visibility = View.VISIBLE

        }
        // This runs after the cached value is set, so an address passed in the Intent replaces the
        // remembered one.
        if (!TextUtils.isEmpty(eMail)) {
            val et_email = findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email)
            et_email.setText(eMail)
        }
    }

    /**
     * 初始化事件
     */
    private fun initEvent() {
        val ib_close = findViewById<ImageButton>(R.id.ib_close)
        ib_close.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })
        val bt_login = findViewById<Button>(R.id.bt_login)
        // throttleFirst lets the first tap through and drops further taps for 500 ms, so a double
        // tap sends one login request.
        RxView.clicks(bt_login).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Any?> {
            override fun accept(t: Any?) {
                login()
            }
        })
        val fl_facebook = findViewById<FrameLayout>(R.id.fl_facebook)
        RxView.clicks(fl_facebook).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(object : Consumer<Any?> {
            override fun accept(t: Any?) {
                //facebookLogin
                facebookLogin()
            }

        })
        // Suffix list for the email drop-down; how typed text is matched against a suffix is left
        // to EmailAutoTokenizer and the adapter's filter.
        recommendMailBox = Lists.newArrayList(
            "@gmail.com", "@hotmail.com", "@yahoo.com", "@outlook.com", "@icloud.com",
            "@msn.com", "@aol.com", "@ask.com", "@live.com", "@qq.com", "@0355.com",
            "@163.com", "@163.net", "@236.net", "@3721.net", "@yeah.net", "@googlemail.com",
            "@mail.com", "@aim.com", "@walla.com", "@inbox.com", "@hongkong.com",
            "@ctimail.com", "@hknet.com", "@netvigator.com ", "@mail.hk.com", "@swe.com.hk ",
            "@ITCCOLP.COM.HK", "@BIZNETVIGATOR.COM", "@cyber.net.pk ", "@omantel.net.om",
            "@libero.it ", "@webmail.co.za ", "@xtra.co.nz ", "@pacific.net.sg", "@FASTMAIL.FM ",
            "@emirates.net.ae ", "@eim.ae ", "@net.sy", "@scs-net.org", "@mail.sy ", "@ttnet.net.tr ",
            "@superonline.com ", "@yemen.net.ye ", "@y.net.ye ", "@cytanet.com.cy", "@twcny.rr.com",
            "@comcast.net ", "@warwick.net ", "@cs.com", "@verizon.net ", "@bigpond.com",
            "@otenet.gr ", "@cyber.net.pk", "@cal3.vsnl.net.in", "@rediffmail.com ",
            "@sancharnet.in", "@NDF.VSNL.NET.IN ", "@DEL3.VSNL.NET.IN", "@yandex.ru",
            "@t-online.de", "@NETVISION.NET.IL", "@BIGPOND.NET.AU ", "@MAIL.RU",
            "@ADSL.LOXINFO.COM ", "@QUALITYNET.NET ", "@ZAHAV.NET.IL ", "@netvision.net.il ",
            "@xx.org.il", "@hn.vnn.vn ", "@hcm.fpt.vn ", "@hcm.vnn.vn ", "@candel.co.jp",
            "@zamnet.zm", "@amet.com.ar")
        //设置自动联想提示
        val adapter = ArrayAdapter<String>(this, android.R.layout
                .simple_dropdown_item_1line, recommendMailBox)
        // Both lookups return the same email field: one gets the suggestion adapter, the other the
        // tokenizer.
        val et_email = findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email)
        et_email.setAdapter(adapter)
        val et_email2 = findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email)
        et_email2.setTokenizer(EmailAutoTokenizer())
        val tvSignUp = findViewById<TextView>(R.id.tv_sign_up)
        tvSignUp.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@LoginActivity, SignUpActivity::class.java))
            }
        })
        val tvForgotPassword = findViewById<TextView>(R.id.tv_forgot_password)
        tvForgotPassword.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                startActivity(Intent(this@LoginActivity, ResetPasswordActivity::class.java))
            }
        })
    }

    /**
     * FaceBook登录
     */
    private fun facebookLogin() {
        //通过LoginManager登录FaceBook
        try {
            // Analytics are recorded with type "1" for the Facebook path, while login uses "2".
            // Any exception here is printed and swallowed, so tracking problems never block the
            // login.
            BaseApplication.recordAmazonEvent(
                    BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.LOGIN)
                            .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                            .withAttribute("currentPage", ChicMePage.LOGIN)
                            .withAttribute("type", "1"))
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("currentPage", ChicMePage.LOGIN)
            bundle.putString("ip", BaseApplication.mSession.configInfo.ip)
            bundle.putString("type", "1")
            mFirebaseAnalytics!!.logEvent("login", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Starts the Facebook login UI, asking for public_profile and email; the outcome comes
        // back through onActivityResult to the callback registered in initFacebookLogin.
        LoginManager.getInstance().logInWithReadPermissions(this, Arrays.asList("public_profile", "email"))
    }

    /**
     * 登陆
     */
    private fun login() {
        // Validation runs first, so an invalid form produces no analytics event and no request.
        if (!checkData()) {
            return
        }
        try {
            BaseApplication.recordAmazonEvent(
                    BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.LOGIN)
                            .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                            .withAttribute("currentPage", ChicMePage.LOGIN)
                            .withAttribute("type", "2"))
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(this)
            val bundle = Bundle()
            bundle.putString("ip", BaseApplication.mSession.configInfo.ip)
            bundle.putString("type", "2")
            bundle.putString("currentPage", ChicMePage.LOGIN)
            mFirebaseAnalytics!!.logEvent("login", bundle)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //登陆操作

        val et_password = findViewById<EditText>(R.id.et_password)
        // Trims characters with a code up to ' ' (spaces and control characters) from both ends:
        // st walks forward to the first kept character, then end walks back. For "  ab ", st
        // becomes 2 and end becomes 3, giving "ab". An all-blank value ends with st past end and
        // yields an empty string.
        var str = et_password.getText().toString()
        var st = 0
        var end = str.length - 1
        var end2 = false
        while (st <= end) {
            val c = if (!end2) str[st] else str[end]
            val drop = c <= ' '
            if (!end2) {
                if (!drop) end2 = true else st++
            } else {
                if (!drop) {
                    break
                } else end--
            }
        }
        // Copies only when something was trimmed; otherwise the original string is reused.
        val password = if (st > 0 || end < str.length - 1) {
            str.subSequence(st, end + 1)
        } else str
        // Same trimming as for the password above, applied to the email field.
        val et_email = findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email)
        var str1 = et_email.getText().toString()
        var st1 = 0
        var end1 = str1.length - 1
        var end3 = false
        while (st1 <= end1) {
            val c = if (!end3) str1[st1] else str1[end1]
            val drop = c <= ' '
            if (!end3) {
                if (!drop) end3 = true else st1++
            } else {
                if (!drop) {
                    break
                } else end1--
            }
        }
        val email = if (st1 > 0 || end1 < str1.length - 1) {
            str1.subSequence(st1, end1 + 1)
        } else str1

        val api = applicationComponent.api()
        // Sent as empty when no FCM token has been cached.
        val fcmToken = getFcmToken()
        val et_code = findViewById<EditText>(R.id.ed_code)
        // The code field is sent even when it is hidden; checkData validates it only while
        // codeFlag is set.
        val code = et_code.getText().toString().trim()
        val userTask = api.login(fcmToken, email.toString(), password.toString(), code)
        // false marks an email login, so a successful result caches the typed address.
        execute(UserSubscriber(false), userTask)
    }

    /**
     * 读取缓存的FCM令牌，没有则返回空字符串
     */
    private fun getFcmToken(): String {
        // Covers both a missing cache entry (null) and an empty value.
        var fcmToken = ACache.get(this).getAsString("fcmToken")
        if (android.text.TextUtils.isEmpty(fcmToken)) {
            fcmToken = ""
        }
        return fcmToken
    }

    /**
     * 检查输入的用户名和密码
     */
    private fun checkData(): Boolean {
        // Repeats the trimming that login performs, so the values checked here equal the ones
        // login sends.
        var et_password = findViewById<EditText>(R.id.et_password)
        var str = et_password.getText().toString()
        var st = 0
        var end = str.length - 1
        var end2 = false
        while (st <= end) {
            val c = if (!end2) str[st] else str[end]
            val drop = c <= ' '
            if (!end2) {
                if (!drop) end2 = true else st++
            } else {
                if (!drop) {
                    break
                } else end--
            }
        }
        val password = if (st > 0 || end < str.length - 1) {
            str.subSequence(st, end + 1)
        } else str
        val et_email = findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email)
        var str1 = et_email.getText().toString()
        var st1 = 0
        var end1 = str1.length - 1
        var end3 = false
        while (st1 <= end1) {
            val c = if (!end3) str1[st1] else str1[end1]
            val drop = c <= ' '
            if (!end3) {
                if (!drop) end3 = true else st1++
            } else {
                if (!drop) {
                    break
                } else end1--
            }
        }
        val email = if (st1 > 0 || end1 < str1.length - 1) {
            str1.subSequence(st1, end1 + 1)
        } else str1

        // The email format is checked before the password, and only the first failing rule shows a
        // toast.
        if (!EmailUtils.isEmail(email.toString())) {
            UIUitls.showToast(getString(R.string.invalid_email))
            return false
        }

        //判断密码是否满足规则
        if (1 > password.length || 5 < password.length) {
            // The security code is required only when the captcha check turned codeFlag on; an
            // empty code field then blocks the login with its own toast.
            if (codeFlag) {
                val ed_code = findViewById<EditText>(R.id.ed_code)
                if (TextUtils.isEmpty(ed_code.text.toString())) {
                    UIUitls.showToast(getString(R.string.toast_invalid_security))
                    return false
                }
            }
            return true
        } else {
            // Reached for passwords of one to five characters after trimming.
            UIUitls.showToast(getString(R.string.invalid_password))
            return false
        }
    }

    /**
     * 收到登录成功通知后关闭页面
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginInEvent(event: MessageEvent) {
        // Only the "login_in" message closes the screen; other MessageEvents are ignored.
        if (event.message == "login_in") {
            finish()
        }
    }

    override fun onStart() {
        super.onStart()
        // The check keeps a second onStart from registering this activity twice, which EventBus
        // rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistered only here, so the activity keeps receiving events while stopped, until it
        // is destroyed.
        EventBus.getDefault().unregister(this)
        // Frees the bitmap field if one is held and not yet recycled.
        if (bitmap != null)
            if (!bitmap!!.isRecycled) {
                bitmap?.recycle()
                bitmap = null
            }


    }

    /**
     * 处理第三方登陆接口令牌
     * @param requestCode Int
     * @param resultCode Int
     * @param data Intent?
     */

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results so the Facebook SDK can finish its login and call the callback
        // registered in initFacebookLogin.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Observer for both login requests; facebookLogin decides whether the typed email is cached on
     * success. It reads and writes the activity's dialog field, so each request replaces the
     * previous dialog.
     */
    private inner class UserSubscriber(var facebookLogin: Boolean) : BaseObserver<LoginInEntity>() {
        override fun onStart() {
            super.onStart()
            dialog = ProgressDialog(this@LoginActivity)
            dialog?.setMessage("Loading")
            dialog?.show()
        }

        override fun onHandleSuccess(t: LoginInEntity?) {
            //设置AccessToken和UserId
            ACache.get(BaseApplication.getContext()).put("email_address", "")
            // Token and user id are handed to HeadInterceptor and then to the session, which also
            // receives the customer and the logged-in flag.
            HeadInterceptor.setAccessToken(t?.accessToken)
            val id = t?.customer?.id
            HeadInterceptor.setUserId(id)
            //控制用户登陆状态，跟随程序的生命周期
            BaseApplication.mSession.setAccessToken(t?.accessToken)
            BaseApplication.mSession.customer = t?.customer
            BaseApplication.mSession.setCurrentLoginState(true)
            if (!facebookLogin) {
                //EMail缓存
                val et_email = findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email)
                // Caches the field's raw text, encrypted with DesUtil, for initData to pre-fill
                // next time.
                ACache.get(BaseApplication.getContext()).put("email", DesUtil.encryptDES(et_email.getText().toString()))

            }

            try {
                // Criteo gets the customer id and email only below Android O and only when both
                // are non-null; any failure is ignored.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    if (t!!.customer.id != null && t!!.customer.email != null) {
                        BaseApplication.getCriteoEventService().setCustomerId(t!!.customer.id)
                        BaseApplication.getCriteoEventService().setEmail(t!!.customer.email)
                    }
                }
            } catch (e: Exception) {
            }

            try {
                // The success event is recorded only when the session now holds a customer.
                if (BaseApplication.mSession.customer != null) {
                    BaseApplication.recordAmazonEvent(
                            BaseApplication.analytics.getEventClient().createEvent(AmazonEventName.LOGIN_SUCCESS)
                                    .withAttribute("type", "1")
                                    .withAttribute("customerId", BaseApplication.mSession.customer.id)
                                    .withAttribute("ip", BaseApplication.mSession.configInfo.ip)
                                    .withAttribute("currentPage", ChicMePage.LOGIN))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Errors close the dialog and show the server's message or a network notice; the screen
         * stays open for another try.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            dialog?.dismiss()
            showSnackBar(e?.result)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            dialog?.dismiss()
            showSnackBar(getString(R.string.net_unavailable))
        }

        /**
         * On completion the dialog closes, and a sticky "login_in" message is posted, which
         * EventBus keeps so subscribers registering later can still receive it. Then this activity
         * finishes.
         */
        override fun onComplete() {
            dialog?.dismiss()
            //发布登陆成功后的通知
            EventBus.getDefault().postSticky(MessageEvent("login_in"))
            finish()
        }
    }

    override fun onBackPressed() {
        val et_email = findViewById<CleanableMultiAutoCompleteTextView>(R.id.et_email)
        // Focus-change listeners are cleared before the normal back handling, so losing focus
        // while the screen leaves triggers none of them.
        et_email.onFocusChangeListener = null
        val et_password = findViewById<EditText>(R.id.et_password)
        et_password.onFocusChangeListener = null
        super.onBackPressed()
    }

    /**
     * 点击指定控件空白处关闭键盘
     * @param ev MotionEvent
     * @return Boolean
     */

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // 获得当前得到焦点的View，一般情况下就是EditText（特殊情况就是轨迹求或者实体案件会移动焦点）
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // On a press, the keyboard is hidden when the focused view is an EditText and the
            // press falls outside it. The event is then dispatched normally, so the touched view
            // still receives it.
            val v = currentFocus
            if (isShouldHideInput(v, ev)) {
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(v!!.windowToken, 0)
            }
            return super.dispatchTouchEvent(ev)
        }
        // Other actions go to the window first and fall back to onTouchEvent when no view consumes
        // them.
        if (window.superDispatchTouchEvent(ev)) {
            return true
        }
        return onTouchEvent(ev)
    }

    /**
     * Returns true only for a focused EditText and a point outside its bounds in the window; edges
     * count as outside because the comparisons are strict. For a field at left 40, top 200, 300
     * wide and 100 high, a touch at (100, 250) keeps the keyboard, while one at (100, 300) hides
     * it.
     */
    fun isShouldHideInput(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val leftTop = intArrayOf(0, 0)
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop)
            val left = leftTop[0]
            val top = leftTop[1]
            val bottom = top + v.getHeight()
            val right = left + v.getWidth()
            return !(event.x > left
                    && event.x < right
                    && event.y > top
                    && event.y < bottom
                    )
        }
        // 如果焦点不是EditText则忽略
        return false
    }

    //检测是否需要二次验证码
    fun registerIsCode() {
        // Asks the server whether a security code is needed. The request runs asynchronously, so
        // the code row keeps its layout state until onResponse arrives.
        var api = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
        api.registerCodeV2().enqueue(object : Callback<BaseResponse<Boolean>> {
            // On failure only the call is logged, codeFlag stays false and no code is required.
            override fun onFailure(call: Call<BaseResponse<Boolean>>, t: Throwable) {
                Log.e("tag", call.toString())
            }

            override fun onResponse(call: Call<BaseResponse<Boolean>>, response: Response<BaseResponse<Boolean>>) {
                val body = response.body()
                if (body != null) {
                    // The response is ignored unless the body exists and reports success; then its
                    // result sets codeFlag and shows or hides the code row.
                    if (body.success) {
                        val module: Boolean = body.result

                        codeFlag = module;
                        if (module) {
                            val linear_code = findViewById<LinearLayout>(R.id.liner_code)
                            linear_code.visibility = View.VISIBLE
                            // Loads the first captcha image, and the refresh icon loads a new one
                            // on each tap.
                            registerImaview();
                            val iv_refresh = findViewById<ImageView>(R.id.iv_refresh)
                            iv_refresh.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    registerImaview();
                                }
                            })
                        } else {
                            val linear_code = findViewById<LinearLayout>(R.id.liner_code)
                            linear_code.visibility = View.GONE;
                        }
                    }
                }
            }

        })

    }

    //获取验证码图片
    fun registerImaview() {
        var api = ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java)
        // Fetches a captcha image as raw bytes and decodes them into a Bitmap.
        api.registerImaview().enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                Log.e("tag", call.toString())
            }

            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                // A missing body leaves the current image as it is.
                val body = response.body() ?: return
                val bytes = body.bytes()
                // decodeByteArray returns null for bytes it cannot decode, which clears the
                // ImageView.
                val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
                // The view update is posted to the UI thread.
                this@LoginActivity.runOnUiThread(object : Runnable {
                    override fun run() {
                        var iV_code = findViewById<ImageView>(R.id.iv_code)
                        iV_code.setImageBitmap(bitmap)
                    }
                })

            }

        })
    }

    companion object {
        /**
         * Builds an Intent carrying the address that initData pre-fills; without "isOpen" the give
         * texts stay hidden.
         */
        fun navigator(context: Context, email: String): Intent {
            val intent = Intent(context, LoginActivity::class.java)
            intent.putExtra("email", email);
            return intent;

        }
    }
}
