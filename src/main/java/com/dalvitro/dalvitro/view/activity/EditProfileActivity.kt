/*
 * Lets a signed-in customer edit their name, gender and birthday, pick a cropped oval head photo,
 * and send the changes. onCreate fills the form from BaseApplication.mSession.customer and sets up
 * the click handlers. The photo path runs through a runtime permission check, the crop activity
 * and onActivityResult, which stores the cropped Uri and builds a multipart part. saveProfile
 * checks the names and gender, then starts an icon upload and a profile update through execute.
 * The update's subscriber writes the edited values back into the session, finishes the activity
 * and posts a sticky event carrying resultUri, while selectGender carries the chosen code from the
 * gender dialog to the save path.
 */
package com.dalvitro.dalvitro.view.activity

import android.Manifest
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.widget.ArrayAdapter

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.events.MessageEvent
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.KeyBoardUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.MultipartBodyUtils
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.dawn.videoplayerlibrary.crop.CropImage
import com.dawn.videoplayerlibrary.crop.CropImageView

import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

import kotlinx.android.synthetic.main.activity_edit_profile.*

import okhttp3.MultipartBody

import org.greenrobot.eventbus.EventBus

class EditProfileActivity : RxActivity<Any>() {
    /**
     * Request code used for both the camera-only request and the camera-plus-storage request.
     */
    private val REQUEST_PERMISSION_CODE = 100
    /**
     * Built from the cropped image in onActivityResult and null until a crop succeeds; saveProfile
     * hands it to the icon upload.
     */
    private var filePart: MultipartBody.Part? = null
    private var imageFile: File? = null
    /**
     * Uri of the last successful crop; it is shown in iv_head and sent in the sticky
     * update_profile event once the profile update completes.
     */
    private var resultUri: Uri? = null
    /**
     * initData overwrites the initial 0 with the session's gender, and saveProfile sends the value
     * as a string, so 2 becomes "2".
     */
    private var selectGender: Int? = 0//选择的性别,1为男性，2为女性
    /**
     * Held in a field so the list's click handler can dismiss it and selectGender can set its list
     * selection after show().
     */
    private var dialog: AlertDialog? = null
    /**
     * The synthetic layout views exist only after setContentView, so the title, listeners and form
     * data are all set after it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        tv_title.text = getString(R.string.edit_profile)
        tv_right.text = getString(R.string.save)
        initEvent()
        initData()
    }

    /**
     * Does nothing when there is no session customer. Any gender other than 2 shows the man text,
     * so 0 and 1 both show man, while selectGender keeps the raw value.
     */
    private fun initData() {
        val customer = BaseApplication.mSession.customer
        if (customer == null) return
        et_firstName.setText(customer.name?.firstName)
        et_lastName.setText(customer.name?.lastName)
        val genderStr = if (customer.gender == 2) getString(R.string.women) else getString(R.string.man)
        selectGender = customer.gender
        tv_gender.text = genderStr
        tv_birthday.text = customer.birthday
        // An image_uri extra takes priority over the server face image; the server URL is used
        // only when there is no extra and the customer has an id.
        if (intent.getStringExtra("image_uri") != null) {
            Glide.with(this).load(Uri.parse(intent.getStringExtra("image_uri"))).into(iv_head)
        } else if (customer.id != null) {
            Glide.with(this).load(UrlMapper.getFaceImageUrl(customer.id)).into(iv_head)
        }

    }

    private fun initEvent() {
        ib_back.setOnClickListener { finish() }
        tv_right.setOnClickListener { saveProfile() }
        // The dialog preselects the gender stored in the session, not a choice made earlier on
        // this screen.
        ll_gender.setOnClickListener { selectGender(BaseApplication.mSession.customer.gender) }
        ll_birthday.setOnClickListener { editBirthday() }
        rl_change_password.setOnClickListener { startActivity(Intent(this, ChangePasswordActivity::class.java)) }
        rl_change_email.setOnClickListener { startActivity(Intent(this, ChangeEmailActivity::class.java)) }
        rl_address.setOnClickListener { startActivity(Intent(this, ShippingAddressActivity::class.java)) }
        rl_photo.setOnClickListener { preSelectPhoto() }
    }

    private fun preSelectPhoto() {
        if (Build.VERSION.SDK_INT >= 23) {
            // 0: all granted, 1: camera missing, 2: storage missing
            var permissionCheck = 0
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
                permissionCheck = 1
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                // The storage check runs second, so when both permissions are missing the result
                // is 2 and both are requested together.
                permissionCheck = 2
            when (permissionCheck) {
                0 -> addPhoto()
                1 -> ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION_CODE);
                2 -> {
                    ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE),
                            REQUEST_PERMISSION_CODE);
                }
            }
        } else addPhoto()
    }

    /**
     * Opens the crop library's picker with an oval crop shape and guidelines; the result comes
     * back through onActivityResult.
     */
    private fun addPhoto() {
        CropImage.activity()
                .setCropShape(CropImageView.CropShape.OVAL)
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this)
    }

    /**
     * Seeds the picker from birthday text in year-month-day form, or from the current year with
     * month 5 and day 20 when the text is empty. Picker months are zero-based, so "1990-07-04"
     * gives year 1990, month 6 and day 4.
     */
    private fun editBirthday() {
        val birthdayStr = tv_birthday.text.toString()
        var year = Calendar.getInstance().get(Calendar.YEAR)
        var month = 5
        var day = 20
        if (!TextUtils.isEmpty(birthdayStr)) {
            year = birthdayStr.split("-".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()[0].toInt()
            month = birthdayStr.split("-".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()[1].toInt() - 1
            day = birthdayStr.split("-".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()[2].toInt()
        }

        // The listener's year parameter shadows the outer one. Month and day are padded to two
        // digits, so month index 2 and day 9 in 2001 write "2001-03-09".
        val dialog = DatePickerDialog(this, DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
            val monthStr = if (monthOfYear + 1 >= 10) "${monthOfYear + 1}" else "0${monthOfYear + 1}"
            val dayStr = if (dayOfMonth >= 10) "$dayOfMonth" else "0$dayOfMonth"
            tv_birthday.text = "$year-$monthStr-$dayStr"
        }, year, month, day)
        val datePicker = dialog.datePicker
        // Caps the picker at the current time, so no future birthday can be chosen.
        datePicker.maxDate = Date().time
        dialog.show()
    }

    /**
     * Item 0 maps to code 1 with the man text, and item 1 maps to code 2 with the women text.
     */
    private fun selectGender(gender: Int) {
        val modeList = ArrayAdapter<String>(this, android.R.layout.simple_selectable_list_item)
        modeList.add(getString(R.string.man))
        modeList.add(getString(R.string.women))
        dialog = AlertDialog.Builder(this)
                .setAdapter(modeList) { dialog, which ->
                    when (which) {
                        0 -> {
                            selectGender = 1
                            this.dialog?.dismiss()
                            tv_gender.setText(R.string.man)
                        }
                        1 -> {
                            selectGender = 2
                            this.dialog?.dismiss()
                            tv_gender.setText(R.string.women)
                        }
                    }
                }
                .setTitle("Select your gender")
                .show()
        // Scrolls the list to the current gender, so code 1 gives position 0 and code 2 gives
        // position 1.
        dialog?.listView?.setSelection(gender - 1)
    }

    /**
     * save profile change
     */
    private fun saveProfile() {
        KeyBoardUtils.closeKeybord(et_lastName, this)
        val firstName: String = et_firstName.text.toString().trim()
        val lastName: String = et_lastName.text.toString().trim()
        val gender: String = tv_gender.text.toString().trim()
        val birthday: String = tv_birthday.text.toString().trim()
        // Checks stop at the first failure, names before gender, and show a single snackbar.
        if (TextUtils.isEmpty(firstName) || TextUtils.isEmpty(lastName)) {
            showSnackBar(getString(R.string.name_empty))
            return
        }
        // Only the displayed gender text is checked here; the value actually sent is selectGender.
        if (TextUtils.isEmpty(gender)) {
            showSnackBar(getString(R.string.gender_empty))
            return
        }
        // Both requests start one after the other without waiting. The upload only reports errors,
        // while the update alone drives the indicator, the session write-back and finish().
        val uploadImage = getApplicationComponent().api().uploadCustomerIcon(filePart)
        execute(UploadIconSubscriber(), uploadImage)
        // The birthday is sent exactly as displayed, which may be empty if none was ever set.
        val updateProfile = getApplicationComponent().api().updateProfile(BaseApplication.mSession.customer.id, birthday, selectGender.toString(), firstName, lastName)
        execute(UpdateProfileSubscriber(), updateProfile)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 203: crop activity request, 204: crop error result
        if (requestCode == 203) {
            // getActivityResult reads the crop library's result out of the returned intent.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                resultUri = result.uri
                Glide.with(this).load(resultUri).into(iv_head)
                // "imageFile" is the multipart form field name; prepareFilePart reads the cropped
                // Uri that was set just above.
                filePart = MultipartBodyUtils.prepareFilePart(this, "imageFile", resultUri!!)
            } else if (resultCode == 204) {
                showSnackBar(result.error.message)
            }
        }
    }

    /**
     * Creates an empty temp JPEG in the app's external pictures folder, named with a JPEG_ prefix
     * and the yyyyMMdd_HHmmss time. createTempFile inserts a generated part before .jpg, so names
     * do not clash.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss").format(Date())
        return File.createTempFile(
                "JPEG_${timeStamp}_",
                ".jpg",
                getExternalFilesDir(Environment.DIRECTORY_PICTURES))
    }

    /**
     * Opens the picker only when every requested permission was granted, telling the one- and
     * two-permission requests apart by array size. Otherwise, if no rationale would be shown for
     * one of them, as after the user chose not to be asked again, it offers the settings dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissions.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED || permissions.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            addPhoto()
        else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE) || !ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA))
            showPermissionDialog()
    }

    /**
     * dialog  to jump to system permission settings
     */
    private fun showPermissionDialog() {
        AlertDialog.Builder(this).setTitle(getString(R.string.permission_required))
                .setMessage(getString(R.string.permission_explain))
                .setPositiveButton(getString(R.string.settings)) { dialog, which ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The package: scheme points the settings screen at this app's own details
                    // page.
                    intent.data = Uri.parse("package:$packageName")//需要跳转的包
                    startActivity(intent)
                }
                .setNegativeButton(R.string.no, null)
                .show()
    }

    /**
     * update message Subscriber
     */
    inner class UpdateProfileSubscriber : BaseObserver<Any>() {
        /**
         * The loading indicator shown here is hidden again on completion, server error or network
         * error.
         */
        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        /**
         * Copies the submitted values into the session customer so other screens see them without
         * reloading; the views still hold the text that was sent.
         */
        override fun onHandleSuccess(result: Any?) {
            BaseApplication.mSession.customer.birthday = tv_birthday.text.toString().trim()
            BaseApplication.mSession.customer.gender = selectGender!!
            BaseApplication.mSession.customer.name.firstName = et_firstName.text.toString().trim()
            BaseApplication.mSession.customer.name.lastName = et_lastName.text.toString().trim()
            finish()
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
            hideIndicator()

        }

        override fun onComplete() {
            super.onComplete()
            // A sticky post lets a subscriber that registers later still receive the
            // update_profile event and the image Uri, which is null when no crop was made.
            EventBus.getDefault().postSticky(MessageEvent("update_profile", resultUri))
            hideIndicator()
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
            hideIndicator()
        }
    }

    /**
     * upload image Subscriber
     */
    inner class UploadIconSubscriber : BaseObserver<Any>() {
        /**
         * Only reports failures and leaves the loading indicator to the profile update.
         */
        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
        }

        /**
         * Nothing to do on success, because iv_head already shows the cropped image.
         */
        override fun onHandleSuccess(result: Any?) {
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            showSnackBar(getString(R.string.net_unavailable))
        }
    }
}
