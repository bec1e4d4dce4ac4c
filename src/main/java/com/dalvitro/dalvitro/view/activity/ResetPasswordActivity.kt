/*
 * Lets a user request a password reset by email. The submit button closes the keyboard and trims
 * the typed address. Only if EmailUtils accepts it does the address go to the reset endpoint.
 * ResetSubscriber then shows progress and any returned text, and either closes the screen on
 * completion or shows an error message on failure.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.view.View

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.EmailUtils
import com.dalvitro.dalvitro.utils.KeyBoardUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import kotlinx.android.synthetic.main.activity_reset_password.*

class ResetPasswordActivity : RxActivity<Any>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_reset_password)
        tv_title.text = getString(R.string.reset_password)
        initEvent()
    }

    private fun initEvent() {
        ib_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                finish()
            }
        })
        bt_submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(p0: View?) {
                submitEmail()
            }
        })
    }

    private fun submitEmail() {
        KeyBoardUtils.closeKeybord(et_email, this)
        val email = et_email.text.toString()
        val valueEmail = email.trim()
        // An address the check rejects shows an error, and nothing is sent.
        val isEmail = EmailUtils.isEmail(valueEmail)
        if (!isEmail) {
            showSnackBar(getString(R.string.invalid_email))
            return
        }
        val rebindEmailObservable = getApplicationComponent().api().resetPassword(valueEmail)
        execute(ResetSubscriber(), rebindEmailObservable)
    }

    // Hides the indicator on completion and on both error paths, but closes the screen only after
    // completion.
    inner class ResetSubscriber : BaseObserver<Any>() {
        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        /**
         * Shows the server's reply as text; the success toast and closing follow when the stream
         * completes.
         */
        override fun onHandleSuccess(result: Any?) {
            showSnackBar(result?.toString())
        }

        override fun onComplete() {
            super.onComplete()
            hideIndicator()
            UIUitls.showToast("Success")
            finish()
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
