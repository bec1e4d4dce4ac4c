/*
 * Lets a customer send a suggestion with optional cropped photos, and change the contact email the
 * suggestion is sent under. Tapping the add-photo view checks permissions and starts the crop
 * library. onActivityResult then turns each cropped URI into a multipart part in images and a
 * thumbnail at the front of the photo row. Submitting reads the two text fields and the shown
 * email, builds plain-text request bodies and passes them with images to the ticket repository.
 * SuggestionSubscriber clears the form and images on success, while the email dialog updates the
 * session and label only when its request completes.
 */
package com.dalvitro.dalvitro.view.activity

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.components.DaggerTicketComponent
import com.dalvitro.dalvitro.internal.dl.modules.TicketModule
import com.dalvitro.dalvitro.utils.EmailUtils
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.MultipartBodyUtils
import com.dalvitro.data.repository.TicketDataRepository
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.dawn.videoplayerlibrary.crop.CropImage
import com.dawn.videoplayerlibrary.crop.CropImageView
import com.google.android.flexbox.FlexboxLayout

import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Implements OnRequestPermissionsResultCallback so the answers to the requests made in preAddPhoto
 * come back to onRequestPermissionsResult.
 */
class SuggestionActivity : RxActivity<Any>(), ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Shared by both permission requests; onRequestPermissionsResult does not check it and reacts
     * to any permission result.
     */
    private val REQUEST_PERMISSION_CODE = 100
    private val REQUEST_CAMERA_CODE = 11
    private val SELECT_FILE = 10
    private var image: File? = null
    private var photoURI: Uri? = null
    private var dialog: AlertDialog? = null
    /**
     * Multipart image parts in the order they were cropped. Submit sends them as they are, and
     * they are emptied only after a successful submission, so a failed send keeps them for the
     * next try.
     */
    private val images: ArrayList<MultipartBody.Part> = ArrayList()
    /**
     * Filled by initialInjector; submit depends on it.
     */
    @Inject
    lateinit var ticketRepository: TicketDataRepository

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before anything else, so ticketRepository is set before any click can reach submit.
        initialInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_suggetion)

        findViewById<TextView>(R.id.tv_title).text = getString(R.string.suggestion)
        findViewById<TextView>(R.id.tv_right).text = getString(R.string.submit)
        // Submit sends whatever this label holds as the sender, so changeEmail updates it once the
        // new address is accepted.
        findViewById<TextView>(R.id.tv_email).text =
            BaseApplication.mSession.customer.communicationEmail
        initEvent()
    }

    private fun initialInjector() = DaggerTicketComponent.builder()
        .applicationComponent(applicationComponent)
        .ticketModule(TicketModule())
        .build()
        .inject(this)

    private fun initEvent() {
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_right).setOnClickListener {
            preSubmit()
        }
        findViewById<ImageView>(R.id.iv_add_photo).setOnClickListener {
            preAddPhoto()
        }
        findViewById<LinearLayout>(R.id.ll_email).setOnClickListener {
            showChangeEmailDialog()
        }
    }

    /**
     * Opens a field pre-filled with the current contact email, with the cursor at the end. Only a
     * value EmailUtils accepts is passed to changeEmail; anything else just shows a toast.
     */
    private fun showChangeEmailDialog() {
        val context = this
        val editText = EditText(context).apply {
            setText(BaseApplication.mSession.customer.communicationEmail)
            setSelection(text.length)
        }

        // The x30 dimension, as whole pixels, is used as left and right spacing around the field.
        val padding = this@SuggestionActivity.resources?.getDimension(R.dimen.x30)?.toInt()!!

        AlertDialog.Builder(context)
            .setTitle(R.string.change_email)
            .setView(editText, padding, 0, padding, 0)
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm,
                object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        editText.text.toString().let {
                            if (EmailUtils.isEmail(it)) {
                                di.dismiss()
                                changeEmail(it)
                            } else {
                                UIUitls.showToast("Please input a available email!")
                            }
                        }
                    }
                })
            .create()
            .show()
    }

    /**
     * Sends the address with the customer id on the executor's thread and delivers callbacks on
     * the post-execution scheduler, so the subscriber can touch views.
     */
    private fun changeEmail(email: String) {
        applicationComponent.api()
            .changeContactEmail(email, BaseApplication.mSession.customer.id)
            .subscribeOn(Schedulers.from(applicationComponent.threadExecutor()))
            .observeOn(applicationComponent.postExecutionThread().scheduler)
            .subscribe(ChangeContactEmailSubscriber(email))
    }

    /**
     * Keeps the requested address so the session and label change only once the request completes;
     * the error callbacks leave both as they were.
     */
    inner class ChangeContactEmailSubscriber(var email: String) :
        BaseObserver<Any>(){

        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        /**
         * Nothing happens on the result itself; all updates wait for onComplete.
         */
        override fun onHandleSuccess(result: Any?) {

        }

        override fun onComplete() {
            super.onComplete()
            // The session copy is written only while logged in, but the label is updated either
            // way.
            if (BaseApplication.mSession.hasLogin()) {
                BaseApplication.mSession.customer.communicationEmail = email
            }
            hideIndicator()
            findViewById<TextView>(R.id.tv_email).text = email
        }

        /**
         * Each ending path hides the indicator that onStart showed.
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
     * On M and later, missing storage permission gives type 2 and both permissions are requested;
     * only camera missing gives type 1 and only camera is requested; both granted gives 0 and the
     * crop screen opens. For example, storage granted but camera denied is type 1, which yields a
     * one-element result. Below M there are no runtime checks, so it goes straight to addPhoto.
     */
    private fun preAddPhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val type = when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED -> 2
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED -> 1
                else -> 0
            }

            when (type) {
                0 -> addPhoto()

                1 -> ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.CAMERA),
                    REQUEST_PERMISSION_CODE
                )

                2 -> ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    REQUEST_PERMISSION_CODE
                )
            }
        } else {
            addPhoto()
        }
    }

    /**
     * Starts the crop library's screen with guidelines on; its result comes back to
     * onActivityResult under request code 203.
     */
    private fun addPhoto() {
        CropImage.activity()
            .setGuidelines(CropImageView.Guidelines.ON)
            .start(this)

    }

    @Throws(IOException::class)
    private fun choseFromCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            createImageFile()?.let {
                photoURI = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    FileProvider.getUriForFile(this, "$packageName.fileprovider", it)
                } else {
                    Uri.fromFile(it)
                }
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_CAMERA_CODE)
            }
        }
    }

    @Throws(IOException::class)
    private fun createImageFile(): File? {
        // Create an image file name
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val imageFileName = "JPEG_${timeStamp}_"
        val storageDir: File? = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        image = File.createTempFile(
            imageFileName, /* prefix */
            ".jpg", /* suffix */
            storageDir      /* directory */
        )
        return image
    }

    private fun selectFromAlbum() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE)
    }

    /**
     * Only the suggestion is required; an empty comment is allowed and sent as an empty Experence
     * section.
     */
    private fun preSubmit() {
        if (findViewById<EditText>(R.id.et_suggestion).text.isEmpty()) {
            showSnackBar(getString(R.string.suggestion_empty))
        } else {
            submit()
        }
    }

    private fun submit() {
        val suggestion = findViewById<EditText>(R.id.et_suggestion).text.toString()
        val comment = findViewById<EditText>(R.id.et_comment).text
        // Joins both fields into one text body. For example, suggestion "Faster" and comment
        // "Good" give "Suggestion:Faster\n<br/>\nExperence:Good".
        val message = "Suggestion:$suggestion\n<br/>\nExperence:$comment"
        val type = MediaType.parse("text/plain")
        // The sender comes from the email label rather than the session, so it reflects the last
        // completed changeEmail.
        val name = RequestBody.create(type, findViewById<TextView>(R.id.tv_email).text.toString())

        val msg = RequestBody.create(MediaType.parse("text/plain"), message)
        // images may be empty when no photo was added.
        val observable = ticketRepository.sendSuggestion(images, name, msg)
        execute(SuggestionSubscriber(), observable)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the crop request is handled; every other request code is left to super.
        when (requestCode) {
            // crop activity request
            203 -> {
                val result = CropImage.getActivityResult(data)
                // A successful crop is queued as an imageFiles part and shown. 204 is the crop
                // error result, whose message is shown instead. Any other result code, such as a
                // cancel, does nothing.
                if (resultCode == Activity.RESULT_OK) {
                    result.uri.let {
                        // The part and the thumbnail are added together, so the photo row gains
                        // one view for each entry in images.
                        images.add(MultipartBodyUtils.prepareFilePart(this, "imageFiles", it))
                        createImage(it)
                    }
                } else if (resultCode == 204) {
                    // crop error result
                    val error = result.error
                    showSnackBar(error.message)
                }
            }
        }
    }

    /**
     * Builds an ImageView sized x150 by x200, loads the URI into it with Glide and inserts it at
     * index 0. The newest photo therefore comes first, and views already in the row shift toward
     * the end.
     */
    private fun createImage(uri: Uri) {
        val width =
            resources.getDimension(R.dimen.x150).toInt()
        val height =
            resources.getDimension(R.dimen.x200).toInt()

        val imageView = ImageView(this)
        val params = ViewGroup.LayoutParams(width, height)
        Glide.with(this)
            .load(uri)
            .into(imageView)
        imageView.layoutParams = params
        findViewById<FlexboxLayout>(R.id.fbl_photo).addView(imageView, 0)
    }

    private fun preSelectPhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val type = when {
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ) != PackageManager.PERMISSION_GRANTED -> 2
                ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CAMERA
                ) != PackageManager.PERMISSION_GRANTED -> 1
                else -> 0
            }

            when (type) {
                0 -> addPhoto()

                1 -> ActivityCompat.requestPermissions(
                    this, arrayOf(Manifest.permission.CAMERA),
                    REQUEST_PERMISSION_CODE
                )

                2 -> ActivityCompat.requestPermissions(
                    this, arrayOf(
                        Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    REQUEST_PERMISSION_CODE
                )
            }
        } else {
            addPhoto()
        }
    }

    /**
     * Opens the crop screen when every requested permission was granted, whether one or two were
     * asked for. If any denied permission no longer shows a rationale, meaning the user chose not
     * to be asked again, it offers the settings dialog. A plain denial does nothing, so the next
     * tap asks again.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        //grant all the permission or not
        if (permissions.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED
            || permissions.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            addPhoto()
        } else if (
            permissions.indices.any {
                grantResults[it] != PackageManager.PERMISSION_GRANTED &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[it])
            }
        ) {
            //deny the permission and dont ask again
            showPermissionDialog()
        }
    }

    /**
     * The positive button opens this app's system details page, where a permission denied for good
     * can be turned back on.
     */
    private fun showPermissionDialog() {
        AlertDialog.Builder(this)
            .setTitle(getString(R.string.permission_required))
            .setMessage(getString(R.string.permission_explain))
            .setPositiveButton(getString(R.string.settings),
                object : DialogInterface.OnClickListener {
                    override fun onClick(di: DialogInterface, i: Int) {
                        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        intent.data = Uri.parse("package:$packageName")
                        startActivity(intent)
                    }
                })
            .setNegativeButton(R.string.no, null)
            .show()
    }

    inner class SuggestionSubscriber : BaseObserver<Any>(){
        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        /**
         * Resets the form only after the server accepted the suggestion, so the text survives a
         * failed send.
         */
        override fun onHandleSuccess(result: Any?) {
            showSnackBar("Thank you for your suggestion.")
            findViewById<EditText>(R.id.et_suggestion).setText("")
            findViewById<EditText>(R.id.et_comment).setText("")
            // Removes every child except the last. Because createImage always inserts at index 0,
            // the child kept is the one that has stayed at the end. For example, three thumbnails
            // plus one other view give a childCount of 4, so indices 0 to 2 are removed.
            val childCount = findViewById<FlexboxLayout>(R.id.fbl_photo).childCount
            findViewById<FlexboxLayout>(R.id.fbl_photo).removeViews(0, childCount -1)
            // Cleared together with the thumbnails, so the next submission does not resend old
            // parts.
            images.clear()
        }

        /**
         * Each ending path hides the indicator that onStart showed.
         */
        override fun onComplete() {
            super.onComplete()
            hideIndicator()
        }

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

}
