/*
 * Runs one customer-support conversation, which is tied to an order, to a known ticket id or to
 * the platform, and shows it as a list of reply rows. onCreate injects the presenter, and initData
 * asks it for the matching ticket; the presenter answers through ticketFetch, which stores
 * currentTicket, fills the subject spinner and the reply list, and settles ticketId. Sending text
 * or a cropped photo first adds a local "buyers" row to the adapter and then goes through
 * sendTicket to one of three presenter calls. A photo passes through a permission check, the crop
 * activity and onActivityResult, which builds imagePart before sendPhoto reads it. Ratings and
 * rating history bypass the presenter and call the API directly with Retrofit callbacks on the
 * activity.
 */
package com.dalvitro.dalvitro.view.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.internal.dl.components.DaggerTicketComponent
import com.dalvitro.dalvitro.internal.dl.modules.TicketModule
import com.dalvitro.dalvitro.modules.TicketReplyModule
import com.dalvitro.dalvitro.utils.ImageUtils
import com.dalvitro.dalvitro.view.adapter.TicketAdapter
import com.dalvitro.dalvitro.view.mvpview.ContactSupportView
import com.dalvitro.dalvitro.view.presenter.ContactSupportPresenter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.MultipartBodyUtils
import com.garrivan.domain.entity.OrderHistoryEntity
import com.garrivan.domain.entity.OrderTicket
import com.garrivan.domain.entity.TicketRate
import com.garrivan.domain.entity.TicketReplyEntity
import com.garrivan.domain.module.BaseResponse
import com.dawn.videoplayerlibrary.crop.CropImage
import com.dawn.videoplayerlibrary.crop.CropImageView

import io.reactivex.Observable
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import javax.inject.Inject

import okhttp3.MultipartBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Acts as its own ContactSupportView, so the presenter's results arrive in ticketFetch and
 * showError below, and the permission results arrive in onRequestPermissionsResult.
 */
class ContactSupportActivity : MvpActivity<ContactSupportView, ContactSupportPresenter>(), ContactSupportView, ActivityCompat.OnRequestPermissionsResultCallback {

    companion object {
        /**
         * Both extras may be null. initData gives order priority over ticketId, and with neither
         * it loads the platform ticket.
         */
        fun navigator(context: Context, order: OrderHistoryEntity? = null, ticketId: String? = null): Intent {
            val intent = Intent(context, ContactSupportActivity::class.java)
            intent.putExtra("order", order)
            intent.putExtra("ticketId", ticketId)
            return intent
        }
    }

    /**
     * Backs the subject spinner. It is cleared and refilled only when the fetched ticket has
     * subject selections; otherwise it keeps its earlier labels, which start out empty.
     */
    private val lists: MutableList<String> = arrayListOf()

    @Inject
    lateinit var api:AppApi

    @Inject
    lateinit var supportPresenter: ContactSupportPresenter

    private var order: OrderHistoryEntity? = null
    /**
     * Set by ticketFetch and read by the spinner, sendTicket and the rating paths, which all
     * tolerate it being null before the first fetch.
     */
    var currentTicket: OrderTicket? = null
    /**
     * Becomes true only when a fetch returns no ticket, and nothing here sets it back. While true
     * and with no order, sendTicket creates a platform ticket instead of replying.
     */
    private var isFirstPlatformTicket = false

    /**
     * Created in initData. ticketFetch builds a new adapter only if this is still null; otherwise
     * it swaps the reply list.
     */
    var mAdapter: TicketAdapter? = null

    var layoutManager: LinearLayoutManager? = null

    private val REQUEST_PERMISSION_CODE = 100
    private val REQUEST_CAMERA_CODE = 11
    private val SELECT_FILE = 10
    private var image: File? = null

    /**
     * Filled in onActivityResult just before the bitmap load, so sendPhoto always sends the part
     * of the latest cropped image.
     */
    private var imagePart: MultipartBody.Part? = null

    /**
     * Comes from the intent. If it is empty, it is filled from currentTicket.ticket.id in
     * ticketFetch and in both rating paths.
     */
    var ticketId: String? = null

    /**
     * The injector runs before super.onCreate, so supportPresenter, which getPresenter returns, is
     * already set when the base class runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initialInjector()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_support)
        val view: TextView = findViewById(R.id.tv_title)
        view.text = getString(R.string.contact_support)
        initData()
        initEvent()
    }

    private fun initData() {
        // The extra is read and cast only when present, so order stays null for ticket-id and
        // platform threads.
        if (intent.getSerializableExtra("order") != null) order = intent.getSerializableExtra("order") as OrderHistoryEntity
        ticketId = intent.getStringExtra("ticketId")
        // Only one fetch is started. An order wins over a ticket id, an empty or null ticket id
        // counts as absent, and the platform ticket is the fallback.
        if (order != null) {
            updateView()
            supportPresenter.orderTicket(order!!)
        } else if (!TextUtils.isEmpty(ticketId)) {
            supportPresenter.ticket(ticketId!!)
        } else supportPresenter.platformTicket()
        mAdapter = TicketAdapter()
        layoutManager = LinearLayoutManager(this)
        findViewById<RecyclerView>(R.id.rcv_ticket).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.rcv_ticket).adapter = mAdapter
        // rate gives the chosen score, and viewType is used as the list position of the rating row
        // that gets removed on success.
        mAdapter!!.onButtonClickListener = object : TicketAdapter.OnrateServiceClickListener {
            override fun rateService(message: String, rate: Int, viewType: Int) {
                // The rating may come before ticketId is known, so it falls back to the id of the
                // loaded ticket.
                if (TextUtils.isEmpty(ticketId) && currentTicket != null && currentTicket!!.ticket != null) ticketId = currentTicket!!.ticket.id
                // The score is sent as text, for example 4 becomes "4", together with the typed
                // message.
                getApplicationComponent().api().rateServiceV2(ticketId, rate.toString(), message, "").enqueue(object : Callback<BaseResponse<Any>> {
                    override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
                        this@ContactSupportActivity.showSnackBar(this@ContactSupportActivity.getString(R.string.net_unavailable))
                    }

                    override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
                        // A non-success HTTP status shows the server's status message and leaves
                        // the rating row in place.
                        if (!response.isSuccessful) { this@ContactSupportActivity.showSnackBar(response.message()); return }
                        this@ContactSupportActivity.showSnackBar(this@ContactSupportActivity.getString(R.string.thank_rate))
                        // Retrofit calls onResponse for any HTTP reply, including error codes;
                        // only network failures reach onFailure. The rating row at position
                        // viewType is dropped only for a successful reply.
                        mAdapter!!.ticketReplies.remove(mAdapter!!.ticketReplies[viewType])
                        mAdapter!!.notifyDataSetChanged()
                        // Keeps the newest row in view after the removal.
                        layoutManager?.scrollToPosition(mAdapter!!.ticketReplies.size - 1)
                    }
                })
            }

        }
        // With no order, this hides the order panel; with an order, it fills the panel again.
        updateView()
    }

    private fun initEvent() {
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            finish()
        }
        findViewById<ImageButton>(R.id.ib_photo).setOnClickListener {
            preSelectPhoto()
        }
        findViewById<Button>(R.id.bt_send).setOnClickListener {
            sendMessage()
        }
        // The rate button does nothing until a ticket id is known and ticketFetch has marked the
        // ticket as rateable.
        findViewById<ImageButton>(R.id.ib_rate).setOnClickListener {
            if (TextUtils.isEmpty(ticketId) && currentTicket != null && currentTicket!!.ticket != null) ticketId = currentTicket!!.ticket.id
            if (!TextUtils.isEmpty(ticketId) && canBeRated) {
                val intent = RateServiceActivity.navigator(this, ticketId!!)
                startActivity(intent)
            }
        }
    }

    /**
     * Runtime permissions are checked only on API 23 and up; older versions go straight to the
     * crop flow. Either none, only CAMERA, or CAMERA plus READ_EXTERNAL_STORAGE are requested. For
     * example, with camera granted and storage denied, both are asked for again. The answer
     * arrives in onRequestPermissionsResult under REQUEST_PERMISSION_CODE.
     */
    private fun preSelectPhoto() {
        if (Build.VERSION.SDK_INT >= 23) {
            var result: Int
            val listPermissionsNeeded = arrayListOf<String>()
            result = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
            if (result != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
            }
            result = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
            if (result != PackageManager.PERMISSION_GRANTED) {
                // storage access is always requested together with the camera
                listPermissionsNeeded.clear()
                listPermissionsNeeded.add(Manifest.permission.CAMERA)
                listPermissionsNeeded.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }

            if (listPermissionsNeeded.isNotEmpty()) {
                when (listPermissionsNeeded.size) {
                    1 -> {
                        ActivityCompat.requestPermissions(this, arrayOf(listPermissionsNeeded[0]), REQUEST_PERMISSION_CODE)
                    }
                    2 -> {
                        ActivityCompat.requestPermissions(this, arrayOf(listPermissionsNeeded[0], listPermissionsNeeded[1]), REQUEST_PERMISSION_CODE)
                    }
                }
            } else {
                addPhoto()
            }
        } else {
            addPhoto()
        }

    }

    /**
     * Opens the crop screen with guidelines shown. Its result returns to onActivityResult under
     * request code 203.
     */
    private fun addPhoto() {
        CropImage.activity().setGuidelines(CropImageView.Guidelines.ON).start(this@ContactSupportActivity)
    }

    /**
     * Labels are added in subjectSelections order, so the spinner position equals the index that
     * sendTicket uses to pick the subject value. Selection is reset to the first entry on each
     * call.
     */
    private fun initQuestions() {
        if (currentTicket?.subjectSelections != null && currentTicket!!.subjectSelections.size > 0) {
            lists.clear()
            (0 until currentTicket!!.subjectSelections.size).forEach {
                lists.add(currentTicket!!.subjectSelections[it].label)
            }
        }
        val adapter = ArrayAdapter<String>(this@ContactSupportActivity, android.R.layout.simple_spinner_dropdown_item, lists)
        findViewById<Spinner>(R.id.sp_about).adapter = adapter
        findViewById<Spinner>(R.id.sp_about).setSelection(0)
    }

    private fun initialInjector() {
        DaggerTicketComponent
                .builder()
                .applicationComponent(getApplicationComponent())
                .ticketModule(TicketModule())
                .build()
                .inject(this)
    }

    /**
     * Loads the rating history of the current ticket and passes it to the adapter as ticketRate.
     * It does nothing without a ticket id, and it stays silent on a non-success status or a null
     * result.
     */
    fun getHistory() {
        if (ticketId == null) return
        getApplicationComponent().api().getHistoryServiceRateV2(ticketId).enqueue(object : Callback<BaseResponse<TicketRate>> {
            override fun onFailure(call: Call<BaseResponse<TicketRate>>, t: Throwable) {
                this@ContactSupportActivity.showSnackBar(this@ContactSupportActivity.getString(R.string.net_unavailable))
            }

            override fun onResponse(call: Call<BaseResponse<TicketRate>>, response: Response<BaseResponse<TicketRate>>) {
                if (!response.isSuccessful) return
                if (response.body()!!.result != null) {
                    val result = response.body()!!.result
                    mAdapter!!.ticketRate = result
                    mAdapter!!.notifyDataSetChanged()
                    layoutManager?.scrollToPosition(mAdapter!!.ticketReplies.size - 1)
                }
            }
        })
    }


    /**
     * The panel is hidden when there is no order or the activity is already destroyed; nothing
     * here makes it visible again.
     */
    private fun updateView() {
        if (order == null || isDestroyed) {
            findViewById<LinearLayout>(R.id.ll_order_msg).visibility = View.GONE
            return
        }
        findViewById<TextView>(R.id.tv_order_no).text = order?.id
        findViewById<TextView>(R.id.tv_pay_date).text = order?.getPaymentTime()
        findViewById<TextView>(R.id.tv_delivery_time).text = order?.deliveryTime
    }

    private fun selectFromAlbum() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE)

    }

    private var photoURI: Uri? = null
    private fun choseFromCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (takePictureIntent.resolveActivity(packageManager) != null) {
            val photoFile = createImageFile()
            if (photoFile != null) {
                photoURI = if (Build.VERSION.SDK_INT > 23) {
                    FileProvider.getUriForFile(context(), packageName + ".fileprovider", photoFile)
                } else Uri.fromFile(photoFile)
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
                startActivityForResult(takePictureIntent, REQUEST_CAMERA_CODE)
            }
        }
    }

    private fun createImageFile(): File? {
        val imageFileName = "JPEG_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + "_"
        val storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        image = File.createTempFile(imageFileName, ".jpg", storageDir)
        return image
    }

    /**
     * Presenter callback for every ticket fetch. The spinner is filled before the null check, so a
     * missing ticket still gets subjects and only switches sending to "create platform ticket".
     */
    override fun ticketFetch(result: OrderTicket?) {
        currentTicket = result

        initQuestions()

        if (result?.ticket == null) {
            isFirstPlatformTicket = true
            return
        }
        // canBeRated only ever turns true here, so a ticket that was rateable once stays rateable
        // for this screen.
        if (currentTicket!!.ticket.canBeRated) canBeRated = currentTicket!!.ticket.canBeRated

        // Server replies are mapped in their given order. When reviewFlag is "1", a prompt row
        // from sender "ticket" is added after them.
        var list = arrayListOf<TicketReplyModule>()
        result.ticket.ticketReplies.forEach {
            list.add(TicketReplyModule().mapper(it))
        }
        if (currentTicket!!.ticket.reviewFlag != null) {
            if (currentTicket!!.ticket.reviewFlag == "1") {
                val ticket = TicketReplyEntity()
                ticket.sender = "ticket"
                ticket.message = currentTicket!!.ticket.reviewPrompt
                list.add(TicketReplyModule().mapper(ticket))
            }
        }
        // Taking the order from the result can move later sends onto the order route. updateView
        // is not called here, so the order panel keeps what initData showed.
        order = result.order

        // customId is set only when the adapter is created here, not when an existing adapter gets
        // a new list.
        if (mAdapter == null) {
            mAdapter = TicketAdapter()
            layoutManager = LinearLayoutManager(this)
            findViewById<RecyclerView>(R.id.rcv_ticket).layoutManager = layoutManager
            mAdapter?.ticketReplies = list
            mAdapter?.customId = result.ticket.customerId
            findViewById<RecyclerView>(R.id.rcv_ticket).adapter = mAdapter
        } else {
            mAdapter?.ticketReplies = list
            mAdapter?.notifyDataSetChanged()
        }
        if (TextUtils.isEmpty(ticketId) && currentTicket != null && currentTicket!!.ticket != null) {
            ticketId = currentTicket!!.ticket.id
        }
        mAdapter?.ticketId = ticketId!!
        // Scrolls to the last server reply, not to the added prompt row. For example, with 5
        // replies plus a prompt, this scrolls to position 4.
        layoutManager?.scrollToPosition(result.ticket.ticketReplies.size - 1)
    }

    /**
     * Only the crop request is handled. The upload part is built from the cropped URI under the
     * form field "imageFiles". The bitmap for the local row is read on the io scheduler and handed
     * to sendPhoto on the main thread; any error, including a null bitmap, shows its message in a
     * snackbar.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 203: crop request, 204: crop error result
        if (requestCode == 203) {
            val result: CropImage.ActivityResult = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri

                imagePart = MultipartBodyUtils.prepareFilePart(this@ContactSupportActivity, "imageFiles", resultUri)

                Observable.create(ObservableOnSubscribe<Bitmap> {
                    it.onNext(ImageUtils.readBitmapFromUri(resultUri, this)!!)
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(Consumer<Bitmap> {
                            this.sendPhoto(it)
                        }, Consumer<Throwable> {
                            showSnackBar(it.message)
                        })
            } else if (resultCode == 204) {
                val error = result.error
                showSnackBar(error.message)
            }
        }
    }


    /**
     * Shows the picture as a "buyers" row stamped with the current time before sending it. The
     * photo is sent with empty text and the imagePart prepared in onActivityResult.
     */
    private fun sendPhoto(bitmap: Bitmap?) {
        val ticketReplies = mAdapter!!.ticketReplies
        val ticket = TicketReplyModule()
        ticket.bitmap = bitmap
        ticket.sender = "buyers"
        ticket.date = System.currentTimeMillis()
        ticketReplies.add(ticket)
        // With more than one row, only the insertion is animated and the list scrolls to it; a
        // first row refreshes the whole list.
        if (ticketReplies.size > 1) {
            mAdapter?.notifyItemInserted(ticketReplies.size - 1)
            layoutManager?.scrollToPosition(ticketReplies.size - 1)
        } else mAdapter?.notifyDataSetChanged()
        sendTicket("", imagePart)
    }

    /**
     * Sends a text or a picture under the spinner's subject: the spinner lists subjectSelections in
     * order, so its position is the subject's index, and that subject's value is sent. A thread of
     * an order gets an order ticket; without one, the first message opens a platform ticket and
     * later ones reply to it.
     */
    private fun sendTicket(text: String, image: MultipartBody.Part?) {
        // An empty spinner gives an invalid position, and getOrNull then turns it into an empty
        // subject value instead of throwing.
        val selection = findViewById<Spinner>(R.id.sp_about).selectedItemPosition
        val selectionValue = currentTicket?.subjectSelections?.getOrNull(selection)?.value?.toString() ?: ""
        if (order != null) {
            supportPresenter.sendOrderTicket(text, order!!.id, selectionValue, image)
        } else if (isFirstPlatformTicket) {
            supportPresenter.createPlatformTicket(text, selectionValue, image)
        } else supportPresenter.replyPlatformTicket(currentTicket?.ticket?.id, text, selectionValue, image)
    }


    private fun reSizeBitmap(mCurrentPhotoPath: String): Bitmap {
        val targetW = resources.getDimension(R.dimen.x600).toInt()
        val targetH = resources.getDimension(R.dimen.y800).toInt()
        val bmOptions = BitmapFactory.Options()
        bmOptions.inJustDecodeBounds = true
        BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions)
        val photoW = bmOptions.outWidth
        val photoH = bmOptions.outHeight

        val scaleFactor = Math.min(photoW / targetW, photoH / targetH)
        bmOptions.inJustDecodeBounds = false
        bmOptions.inSampleSize = scaleFactor
        bmOptions.inPurgeable = true

        return BitmapFactory.decodeFile(mCurrentPhotoPath, bmOptions)
    }


    /**
     * The text is trimmed, so "  hi " is sent as "hi", and blank input returns without adding a
     * row. The local row is shown before the request, and the input field is cleared afterwards.
     */
    private fun sendMessage() {
        val text: String = findViewById<EditText>(R.id.et_message).text.toString().trim()
        if (TextUtils.isEmpty(text)) return

        val ticketReplies = mAdapter!!.ticketReplies
        val ticket = TicketReplyModule()
        ticket.message = text
        ticket.sender = "buyers"
        ticket.date = System.currentTimeMillis()
        ticketReplies.add(ticket)
        // This is the same list object the adapter already holds, so it only reassigns the
        // existing reference.
        mAdapter?.ticketReplies = ticketReplies

        if (ticketReplies.size > 1) {
            mAdapter?.notifyItemInserted(ticketReplies.size - 1)
            layoutManager?.scrollToPosition(ticketReplies.size - 1)
        } else mAdapter?.notifyDataSetChanged()

        sendTicket(text, null)

        findViewById<EditText>(R.id.et_message).setText("")
    }


    /**
     * Read by the rate button and set only in ticketFetch.
     */
    private var canBeRated = false
    /**
     * The loading and retry callbacks are left empty; only errors reach the user, through
     * showError.
     */
    override fun hideLoading() {
    }

    override fun showRetry() {
    }

    override fun hideRetry() {
    }

    override fun showLoading() {
    }

    override fun showError(message: String?) {
        showSnackBar(message)
    }

    override fun getPresenter() = supportPresenter

    /**
     * The crop flow continues when every permission in a one- or two-permission request is
     * granted. The request code is not checked.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (permissions.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED || permissions.size == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            addPhoto()
        } else {
            // The dialog points to app settings when a denied permission's rationale check returns false.
            if (permissions.indices.any { grantResults[it] != PackageManager.PERMISSION_GRANTED && !ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[it]) }) {
                showPermissionDialog()
            }
        }
    }

    /**
     * The positive button opens this app's details page in system settings so the permissions can
     * be granted there; the negative button only closes the dialog.
     */
    private fun showPermissionDialog() {
        AlertDialog.Builder(this)
                .setTitle(getString(R.string.permission_required))
                .setMessage(getString(R.string.permission_explain))
                .setPositiveButton(getString(R.string.settings)) { di, i ->
                    val i = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    i.data = Uri.parse("package:$packageName")
                    startActivity(i)
                }.setNegativeButton(R.string.no, null)
                .show()
    }


}
