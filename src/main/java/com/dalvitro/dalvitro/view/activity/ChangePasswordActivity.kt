/*
 * Validates and submits a password change, then stores the new password, encrypted with DesUtil,
 * in the ACache entry named "password" and closes the screen. The right-hand title text serves as
 * the save button. savePassword reads three fields and stops with a snack bar at the first failing
 * rule. Otherwise it sends updatePassword through execute with ChangePasswordSubscriber, which
 * shows the indicator on start and hides it on completion or on either error path.
 */
package com.dalvitro.dalvitro.view.activity

import android.os.Bundle
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.KeyBoardUtils
import com.dalvitro.data.utils.ACache
import com.dalvitro.data.utils.DesUtil
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver

class ChangePasswordActivity : RxActivity<Any>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_password)
        window.setBackgroundDrawable(null)
        initEvent()
        findViewById<TextView>(R.id.tv_title).text=getString(R.string.change_password)
        findViewById<TextView>(R.id.tv_right).text=getString(R.string.save)
    }

    private fun initEvent() {
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            savePassword()
        }
    }

    /**
     * Rules apply in order: current password present, new password present, new length from 6 to
     * 20, new differs from current, confirmation equals new. For example, current "abc123" with
     * new "abc123" passes the length rule but stops at the sameness check.
     */
    private fun savePassword() {
        KeyBoardUtils.closeKeybord(findViewById<EditText>(R.id.et_new), this)
        val oldPassword = findViewById<EditText>(R.id.current_password).text.toString().trim()
        val newPassword = findViewById<EditText>(R.id.et_new).text.toString().trim()
        val confirmPassword = findViewById<EditText>(R.id.et_reType_password).text.toString().trim()

        if(oldPassword.isEmpty()){
            showSnackBar(getString(R.string.please_enter_current_password))
            return
        }

        if(newPassword.isEmpty()){
            showSnackBar(getString(R.string.please_enter_new_password))
            return
        }

        if(newPassword.length<6 || newPassword.length>20){
            showSnackBar(getString(R.string.password_length_invaild))
            return
        }

        if(oldPassword==newPassword){
            showSnackBar(getString(R.string.password_same))
            return
        }

        if(newPassword!=confirmPassword){
            showSnackBar(getString(R.string.password_confirm_false))
            return
        }

        val observable = applicationComponent.api().updatePassword(oldPassword, newPassword)
        execute(ChangePasswordSubscriber(), observable)
    }

    inner class ChangePasswordSubscriber : BaseObserver<Any>() {

        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onHandleSuccess(result: Any?) {

        }

        /**
         * The value cached is read again from et_new at completion rather than captured at submit
         * time, so it depends on that field still holding what was sent. The cache write comes
         * before finish, while the view is still in place.
         */
        public override fun onComplete() {
            super.onComplete()
            // Keep the locally cached password in sync with the new one
            ACache.get(this@ChangePasswordActivity)
                    .put("password", DesUtil.encryptDES(findViewById<EditText>(R.id.et_new).text.toString().trim()))

            hideIndicator()
            finish()
        }

        /**
         * Both error paths leave the screen open with the typed fields intact, so the user can
         * correct them and retry.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            showSnackBar(e?.result)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }
    }
}
