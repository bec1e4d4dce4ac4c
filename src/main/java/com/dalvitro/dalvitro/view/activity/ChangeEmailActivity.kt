/*
 * Lets a signed-in customer change two addresses. The first is the registered login email, which
 * needs the password and triggers a confirmation mail. The second is the contact email, prefilled
 * from the session's customer. Each button validates its fields locally, shows a snack bar and
 * stops at the first failure, and otherwise passes an API observable and a subscriber to execute.
 * Each subscriber shows the indicator on start and hides it on completion or on a network or
 * server error. On success the contact subscriber closes the screen, while the account subscriber
 * clears its inputs on completion.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.EmailUtils
import com.dalvitro.dalvitro.utils.KeyBoardUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.utils.TextUtils

class ChangeEmailActivity : RxActivity<Any>() {


    /**
     * The contact field is filled from BaseApplication.mSession, so mSession.customer must already
     * be set when this screen opens.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_email)

        findViewById<TextView>(R.id.tv_title).text=getString(R.string.change_email)
        findViewById<EditText>(R.id.et_contact_email).setText(BaseApplication.mSession.customer.communicationEmail)
        initEvent()
    }

    private fun initEvent() {
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.bt_send).setOnClickListener {
            sendConfirmEmail()
        }

        findViewById<Button>(R.id.bt_save).setOnClickListener {
            saveEmail()
        }
    }

    private fun sendConfirmEmail() {
        KeyBoardUtils.closeKeybord(findViewById<EditText>(R.id.et_password), this)
        val userName = findViewById<EditText>(R.id.et_registered_email).text.toString().trim()
        val password = findViewById<EditText>(R.id.et_password).text.toString().trim()
        if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(password)) {
            showSnackBar(getString(R.string.email_password_empty))
            return
        }
        if(!EmailUtils.isEmail(userName)) {
            showSnackBar(getString(R.string.invalid_email))
            return
        }
        if(password.length<0 || password.length>20){
            showSnackBar(getString(R.string.password_length_invaild))
            return
        }

        val observable = applicationComponent.api().changeRegisteredEmail(
                userName,
                password
        )
        // The request outcome is delivered to ChangeAccountSubscriber, which reports the result in
        // a snack bar.
        execute(ChangeAccountSubscriber(), observable)
    }

    /**
     * Only the format of the contact email is checked, and the request pairs the new address with
     * the session customer's id.
     */
    private fun saveEmail() {
        KeyBoardUtils.closeKeybord(findViewById<EditText>(R.id.et_password), this)
        val email = findViewById<EditText>(R.id.et_contact_email).text.toString().trim()
        if(!EmailUtils.isEmail(email)) {
            showSnackBar(getString(R.string.invalid_email))
            return
        }
        val observable = applicationComponent.api().changeContactEmail(
                email,
                BaseApplication.mSession.customer.id
        )
        execute(ChangeContactEmailSubscriber(), observable)
    }

    inner class ChangeAccountSubscriber : BaseObserver<Any>() {

        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onHandleSuccess(result: Any?) {
            showSnackBar(getString(R.string.confirmation_email_has_sent))
        }

        /**
         * Both credential fields are cleared after the confirmation message, so a second send
         * needs them typed again.
         */
        public override fun onComplete() {
            super.onComplete()
            hideIndicator()
            findViewById<EditText>(R.id.et_password).setText("")
            findViewById<EditText>(R.id.et_registered_email).setText("")
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }

        /**
         * The snack bar shows the server-provided result text; when e is null, null is passed on.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            showSnackBar(e?.result)
        }
    }

    inner class ChangeContactEmailSubscriber : BaseObserver<Any>() {

        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onHandleSuccess(result: Any?) {
            // Success leaves the screen straight away, with no message shown.
            this@ChangeEmailActivity.finish()
        }

        public override fun onComplete() {
            super.onComplete()
            hideIndicator()
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            showSnackBar(e?.result)
        }
    }

}
