/*
 * Lets the user set a password for an email passed in through navigator, then logs in with it.
 * preConfirm validates the input and sends setPassword. SetPasswordSubscriber's onComplete then
 * calls login, which uses a plain Retrofit callback instead of execute. On a successful login, the
 * token and user id go to HeadInterceptor and the session, and the session's wanna lists and
 * product id set are rebuilt. The email and password fields are shared state: initData sets email
 * and preConfirm sets password before login reads both.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.KeyBoardUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.HeadInterceptor
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.LoginInEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils
import kotlinx.android.synthetic.main.activity_set_password.*
import retrofit2.Response

/**
 * 设置密码页面
 */
class SetPasswordActivity : RxActivity<Any>() {
    private var email: String? = null
    private var password: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_set_password)
        // Clears the window background so only the layout's own background is drawn.
        window.setBackgroundDrawable(null)
        tv_title.setText(R.string.set_password)
        initEvent()
        initData()

    }

    private fun initData() {

        val tip= intent.getStringExtra("message")
        email = intent.getStringExtra("email")
        tv_email.text=email
        // The message extra is parsed as HTML, so any markup in it formats the text.
        tv_message.text = Html.fromHtml(tip)
    }


    private fun initEvent() {
        ib_back.setOnClickListener { finish() }

        bt_confirm.setOnClickListener {
            preConfirm()
        }
    }


    private fun preConfirm() {

        KeyBoardUtils.closeKeybord(et_password, this@SetPasswordActivity)
        // Trimmed, so leading and trailing spaces neither count toward the length nor reach the
        // server.
        password = et_password.text.toString().trim()
        val confirmPassword = et_confirm_password.text.toString().trim()
        // Length is checked first, and the limits are inclusive. For example, "abc12" (5
        // characters) shows the length error even if the confirmation matches. A 6-character
        // password reaches the match check, and a mismatch shows the confirm error.
        if (!TextUtils.isEmpty(password) && password!!.length >= 6 && password!!.length <= 20) {
            if (password != confirmPassword) {
                // 密码不一致
                showSnackBar(getString(R.string.password_confirm_false))
                return
            }
        } else {
            showSnackBar(getString(R.string.password_length_invaild))
            return
        }
        // Only reached after both checks pass, so password is non-null and 6 to 20 characters
        // long.
        val observable = getApplicationComponent().api().setPassword(email, password)
        execute(SetPasswordSubscriber(), observable)
    }

    private fun login() {
        getApplicationComponent().api().loginNoRxJava(getFcmToken(), email, password).enqueue(object :
            retrofit2.Callback<BaseResponse<LoginInEntity>> {
            override fun onResponse(call: retrofit2.Call<BaseResponse<LoginInEntity>>?, response: Response<BaseResponse<LoginInEntity>>?) {
                if (response != null && response.isSuccessful) {
                    // The session is only updated when the body reports success. Otherwise control
                    // falls straight through to setResult.
                    if (response.body()!!.success) {
                        val loginInEntity = response.body()!!.result

                        HeadInterceptor.setAccessToken(loginInEntity?.accessToken)
                        HeadInterceptor.setUserId(loginInEntity?.customer?.id)
                        BaseApplication.mSession.setAccessToken(loginInEntity?.accessToken)
                        BaseApplication.mSession.customer = loginInEntity?.customer
                        BaseApplication.mSession.setCurrentLoginState(true)

                        // Both collections are cleared before refilling so nothing from a previous
                        // account remains. Ids are gathered from every list, and lists whose
                        // productIds is null add nothing.
                        BaseApplication.mSession.allWannalistIds.clear()
                        BaseApplication.mSession.allWannaLists.clear()
                        BaseApplication.mSession.allWannaLists.addAll(loginInEntity!!.wannaLists!!)
                        for (wannaListEntity in loginInEntity.wannaLists!!) {
                            if (wannaListEntity.productIds != null) {
                                BaseApplication.mSession.allWannalistIds.addAll(wannaListEntity.productIds!!)
                            }
                        }
                    }
                }
                // Runs for any response, successful or not, so the caller always gets RESULT_OK
                // once the server answers.
                setResult(Activity.RESULT_OK)
                finish()
                hideIndicator()
            }

            // On a transport failure no result is set, and the activity stays open.
            override fun onFailure(call: retrofit2.Call<BaseResponse<LoginInEntity>>?, t: Throwable?) {
                hideIndicator()
                showSnackBar(getString(R.string.net_unavailable))
            }
        })
    }

    inner class SetPasswordSubscriber : BaseObserver<Any>(){
        override fun onStart() {
            super.onStart()
            // The indicator shown here is hidden in login's callbacks once the login request
            // finishes.
            showIndicator()
        }

        /**
         * The result is unused; login is started from onComplete instead.
         */
        override fun onHandleSuccess(result: Any?) {
        }

        override fun onComplete() {
            super.onComplete()
            login()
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
     * Returns the cached "fcmToken" value, or an empty string when it is missing or empty, so
     * login never receives null.
     */
    private fun getFcmToken(): String {
        var fcmToken = ACache.get(this@SetPasswordActivity).getAsString("fcmToken")
        if (android.text.TextUtils.isEmpty(fcmToken)) {
            fcmToken = ""
        }
        return fcmToken
    }

    companion object {
        /**
         * The extra keys match those read in initData.
         */
        fun navigator(context: Context, message: String, email: String): Intent {
            val intent = Intent(context, SetPasswordActivity::class.java)
            intent.putExtra("message", message)
            intent.putExtra("email", email)
            return intent
        }
    }
}
