/*
 * Lets a user write or revise a rating for one ordered product: a star score, a comment, one of
 * three size-fit choices and up to five photos, submitted as a multipart request. On creation the
 * activity reads the OrderItem from its intent and binds it. It shows or hides the photo strip
 * from an app config switch, then fetches any existing rating for the product, whose score, text,
 * fit and images are loaded into the views. The files list is shared state: crop results,
 * downloaded existing images and tile delete buttons all change it, and preConfirm compresses it
 * into upload parts at submit time. Whether an existing rating was found decides between an update
 * call keyed by its id and a new-comment call keyed by product id, and AddCommentSubscriber then
 * closes the screen with a dialog chosen by the score.
 */
package com.dalvitro.dalvitro.view.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ActivityProductRateBinding
import com.dalvitro.dalvitro.databinding.viewmodule.OrderItemViewModule
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.BagExitDialog
import com.dalvitro.dalvitro.view.customview.OneButtonDialog
import com.dalvitro.dalvitro.view.customview.RateView
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.MultipartBodyUtils
import com.dalvitro.data.utils.RealPathUtils
import com.garrivan.domain.entity.OrderItem
import com.garrivan.domain.entity.RateDataModule
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse
import com.dawn.videoplayerlibrary.crop.CropImage
import com.dawn.videoplayerlibrary.crop.CropImageView
import com.google.android.flexbox.FlexboxLayout

import id.zelory.compressor.Compressor

import java.io.File

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductRateActivity : RxActivity<Any>(), View.OnClickListener {
    companion object {
        /**
         * The OrderItem travels under the "orderItem" key, which initData reads back with
         * getSerializableExtra, so both sides must use the same key.
         */
        fun navigator(context: Context, orderItem: OrderItem): Intent {
            return Intent(context, ProductRateActivity::class.java)
                    .apply {
                        putExtra("orderItem", orderItem)
                    }
        }
    }

    private lateinit var mViewBinding: ActivityProductRateBinding
    private var orderItem: OrderItem? = null
    private var photoURI: Uri? = null
    private var image: File? = null
    /**
     * Request code passed with both permission requests in preAddPhoto.
     */
    private val REQUEST_PERMISSION_CODE = 100
    /**
     * Size-fit value sent with the review: 1 too small, 2 good fit, 3 too large, as set by onClick
     * and SelectLine; it starts at 2, the good-fit value.
     */
    var size_state: Int = 2
    /**
     * Overwritten from the RateView at submit time and read afterwards by AddCommentSubscriber to
     * choose the closing dialog.
     */
    private var rate = 5
    /**
     * Existing rating returned by getData; it stays null until that request succeeds with a
     * result, and while it is null, submit creates a new comment instead of updating.
     */
    var rateDateModle: RateDataModule.ResultBean? = null
    /**
     * Upload parts built from files in preConfirm, cleared before each rebuild.
     */
    private val images = ArrayList<MultipartBody.Part>()
    /**
     * Photo files shown in the photo strip, in the order added; preConfirm builds the uploaded
     * images from this list.
     */
    val files = ArrayList<File>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mViewBinding = DataBindingUtil.setContentView(this, R.layout.activity_product_rate)
        val titleText: TextView = findViewById(R.id.tv_title)
        titleText.text = getString(R.string.rate)
        // initData needs the views and binding set up above, and it also starts the request for an
        // existing rating.
        initData()
        initEvent()
    }

    private fun initEvent() {
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener {
            this@ProductRateActivity.finish()
        }

        findViewById<Button>(R.id.bt_confirm).setOnClickListener {
            // The confirm button only validates and submits; the screen is closed later by
            // AddCommentSubscriber once the request ends.
            preConfirm()
        }

        // All three size boxes go through onClick, which keeps at most one checked.
        findViewById<CheckedTextView>(R.id.ctv_too_small).setOnClickListener(this)
        findViewById<CheckedTextView>(R.id.ctv_good_fit).setOnClickListener(this)
        findViewById<CheckedTextView>(R.id.ctv_too_large).setOnClickListener(this)

        findViewById<ImageView>(R.id.iv_add_photo).setOnClickListener {
            // Picking is allowed only while at most four photos are held: with 4 files a fifth can
            // be added, with 5 the tap does nothing.
            if (files.size <= 4){
                preAddPhoto()
            }
        }


    }

    private fun initData() {
        // The cast is non-null, so a missing extra throws here rather than leaving orderItem null.
        orderItem = intent.getSerializableExtra("orderItem") as OrderItem
        orderItem?.let {
            val orderItemModule = OrderItemViewModule(it)
            mViewBinding.item.setOrderItemModule(orderItemModule)
        }

        if (BaseApplication.mSession.appConfig.uploadReviewImageSwitch) {
            findViewById<FlexboxLayout>(R.id.fbl_photo).visibility = View.VISIBLE
        } else {
            findViewById<FlexboxLayout>(R.id.fbl_photo).visibility = View.GONE
        }
        getData()

    }

    //权限处理
    private fun preAddPhoto() {
        // Runtime permissions are checked only on API 23 and above; below that the crop picker
        // opens directly.
        if (Build.VERSION.SDK_INT >= 23) {
            var deniedPermissions = 0
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                deniedPermissions = 1
            }
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                // This check overwrites the first, so 2 means storage is missing and both
                // permissions are requested, while 1 means only the camera is missing.
                deniedPermissions = 2
            }
            when (deniedPermissions) {
                0 -> addPhoto()
                1 -> ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION_CODE)
                2 -> ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_PERMISSION_CODE)
            }
        } else {
            addPhoto()
        }
    }


    private fun addPhoto() {
        // Opens the crop library's picker with guidelines shown; its result comes back through
        // onActivityResult.
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this)
    }

    /**
     * Syncs the three size boxes to size_state after getData loads an existing rating; a value
     * outside 1 to 3 leaves the boxes unchanged.
     */
    fun SelectLine() {
        when (size_state) {

            1 -> {
                findViewById<CheckedTextView>(R.id.ctv_too_small).isChecked = true
                findViewById<CheckedTextView>(R.id.ctv_good_fit).isChecked = false
                findViewById<CheckedTextView>(R.id.ctv_too_large).isChecked = false
                size_state = 1
            }
            2 -> {
                findViewById<CheckedTextView>(R.id.ctv_good_fit).isChecked = true
                findViewById<CheckedTextView>(R.id.ctv_too_small).isChecked = false
                findViewById<CheckedTextView>(R.id.ctv_too_large).isChecked = false
                size_state = 2
            }
            3 -> {
                findViewById<CheckedTextView>(R.id.ctv_too_large).isChecked = true
                findViewById<CheckedTextView>(R.id.ctv_too_small).isChecked = false
                findViewById<CheckedTextView>(R.id.ctv_good_fit).isChecked = false
                size_state = 3
            }
        }
    }

    /**
     * Toggles the tapped box and clears the other two. size_state takes the tapped choice even
     * when the toggle unchecks it: tapping a checked good-fit box leaves none checked but
     * size_state stays 2.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.ctv_too_small -> {
                findViewById<CheckedTextView>(R.id.ctv_too_small).toggle()
                findViewById<CheckedTextView>(R.id.ctv_good_fit).isChecked = false
                findViewById<CheckedTextView>(R.id.ctv_too_large).isChecked = false
                size_state = 1
            }

            R.id.ctv_good_fit -> {
                findViewById<CheckedTextView>(R.id.ctv_good_fit).toggle()
                findViewById<CheckedTextView>(R.id.ctv_too_small).isChecked = false
                findViewById<CheckedTextView>(R.id.ctv_too_large).isChecked = false
                size_state = 2
            }
            R.id.ctv_too_large -> {
                findViewById<CheckedTextView>(R.id.ctv_too_large).toggle()
                findViewById<CheckedTextView>(R.id.ctv_too_small).isChecked = false
                findViewById<CheckedTextView>(R.id.ctv_good_fit).isChecked = false
                size_state = 3
            }

        }
    }


    /**
     * Reads the score and the trimmed comment; an empty or whitespace-only comment stops
     * submission with a message before any request is built.
     */
    private fun preConfirm() {
        val starView = findViewById<RateView>(R.id.rateView)
        rate = starView.rate
        val etComment = findViewById<EditText>(R.id.et_commit)
        val comment = etComment.text.toString().trim()

        if (TextUtils.isEmpty(comment)) {
            showSnackBar("Please share your experience first!")
            return
        }

        // Each field is sent as its own text part, with score and size as decimal strings, e.g.
        // rate 4 becomes "4".
        val productIdBody = RequestBody.create(MediaType.parse("text"), orderItem?.productId)
        val contentBody = RequestBody.create(MediaType.parse("text"),"$comment")
        val ratingBody = RequestBody.create(MediaType.parse("text"), "$rate")
        val size_stateBody = RequestBody.create(MediaType.parse("text"), "$size_state")

        // parts are rebuilt from the current files on every submit
        images.clear()

        // With an existing rating the update call is keyed by its id and the productId body is not
        // sent; otherwise addComment is keyed by product id. Both branches compress every file and
        // send it under the part name "imageFiles".
        val api = if (rateDateModle != null){
            for (file in files){
                // Compression runs on the calling thread, one photo at a time, before the request
                // is handed off.
                val compressedImageFile = Compressor(this).compressToFile(file)
                images.add(MultipartBodyUtils.prepareFilePart("imageFiles", compressedImageFile))
            }
            getApplicationComponent().api()
                    .addCommentUpdate(RequestBody.create(MediaType.parse("text"),rateDateModle!!.id),contentBody,ratingBody,size_stateBody,images)
        }else{

            for (file in files){
                val compressedImageFile = Compressor(this).compressToFile(file)
                images.add(MultipartBodyUtils.prepareFilePart("imageFiles", compressedImageFile))
            }
            getApplicationComponent().api()
                    .addComment(productIdBody,contentBody,ratingBody ,size_stateBody,images)
        }


        // Hands the chosen call and AddCommentSubscriber to execute; the subscriber's callbacks
        // drive the indicator and the closing dialog.
        execute(AddCommentSubscriber(), api)
    }

    /**
     * Fetches any existing rating through a Retrofit call outside the Rx path. Because enqueue
     * answers later, a submit made before the answer arrives goes through addComment.
     */
    private fun getData(){
        val api = ApiConnection.getInstance(this@ProductRateActivity).createApi(AppApi::class.java)
        val call = api.getDataRate(orderItem?.productId)
        call.enqueue(object : Callback<BaseResponse<RateDataModule.ResultBean>>{
            override fun onResponse(call: Call<BaseResponse<RateDataModule.ResultBean>>?, response: Response<BaseResponse<RateDataModule.ResultBean>>?) {
               Log.e("tag","$response")
                // The form is filled only from a successful response with a non-null result; a
                // failure or empty result leaves the defaults and rateDateModle null.
                if (response!!.isSuccessful ){
                    if (response.body()!!.result != null){
                        rateDateModle = response.body()!!.result
                        if (rateDateModle == null) {
                            return
                        }
                        findViewById<RateView>(R.id.rateView).rate =  rateDateModle!!.score
                        // The stored sizing value becomes the Int size_state, and SelectLine then
                        // checks the matching box.
                        size_state = rateDateModle!!.sizingRecommendation.toInt()
                        findViewById<EditText>(R.id.et_commit).setText(rateDateModle!!.content)
                        SelectLine()
                        if (rateDateModle!!.images != null){
                            // Each stored image URL is downloaded as a bitmap, saved to a file and
                            // added both to files and to the strip, so a later submit uploads the
                            // old photos together with new ones. Downloads may finish in any
                            // order.
                            for (image in rateDateModle!!.images){
                                Glide.with(this@ProductRateActivity).asBitmap().load(UrlMapper.getMediumBitmapUrlNone(image)).into(object : SimpleTarget<Bitmap?>(){
                                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap?>?) {
                                        val file = RealPathUtils.saveBitmapToSD(resource,this@ProductRateActivity)
                                        files.add(file)
                                        createImage(file)
                                    }
                                })
                            }
                        }

                    }
                }

            }

            // A failure is ignored, which leaves the screen in new-comment mode.
            override fun onFailure(call: Call<BaseResponse<RateDataModule.ResultBean>>?, t: Throwable?) {

            }

        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 203: crop request, 204: crop error result
        if (requestCode == 203) {
            val result = CropImage.getActivityResult(data)
            if (resultCode == RESULT_OK) {
                val resultUri = result.uri
                // The cropped image's URI is resolved to a file path, so it is held in files the
                // same way as downloaded images.
                val realPathUtils = RealPathUtils.getRealPath(this, resultUri)
                val file = File(realPathUtils)
                files.add(file)
                createImage(file)
                // The add button is hidden once five photos are held and shown otherwise.
                if (files.size == 5){
                    findViewById<ImageView>(R.id.iv_add_photo).visibility = View.GONE
                }else{
                    findViewById<ImageView>(R.id.iv_add_photo).visibility = View.VISIBLE
                }

            } else if (resultCode == 204) {
                // On result code 204 the crop library's error message is shown instead.
                val error = result.getError()
                showSnackBar(error.message)
            }
        }
    }

    /**
     * Inflates one thumbnail tile sized from the x150 and x200 dimensions and inserts it at index
     * 0 of the strip, so the newest photo appears first. Its delete button removes the tile and
     * its file from files and shows the add button again.
     */
    internal fun createImage(uri: File) {
        val appRoot = LayoutInflater.from(this).inflate(R.layout.item_show_product,null)
        val width = resources.getDimension(R.dimen.x150).toInt()
        val height = resources.getDimension(R.dimen.x200).toInt()
        val params = ViewGroup.LayoutParams(width,height)
        appRoot.layoutParams = params

        Glide.with(this).load(uri).into(appRoot.findViewById<ImageView>(R.id.iv_show_product))
        appRoot.findViewById<ImageButton>(R.id.ib_del).setOnClickListener {
            findViewById<FlexboxLayout>(R.id.fbl_photo).removeView(appRoot)
            files.remove(uri)
            findViewById<ImageView>(R.id.iv_add_photo).visibility = View.VISIBLE
            images.remove(MultipartBodyUtils.prepareFilePart("imageFiles",uri))
        }
         findViewById<FlexboxLayout>(R.id.fbl_photo).addView(appRoot,0)

    }

    /**
     * Observer for the submit request: onStart shows the progress indicator and each ending path
     * hides it.
     */
    inner class AddCommentSubscriber : BaseObserver<Any>(){
        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onComplete() {
            super.onComplete()
            hideIndicator()
            // Scores below 4 use message M1115 with a one-button dialog, and scores of 4 or 5 use
            // M1116 with a two-choice dialog; e.g. rate 3 gives M1115. A missing or empty message
            // just closes the screen.
            if (rate < 4) {
                val message = BaseApplication.mSession.allMessages["M1115"]
                if (message == null || TextUtils.isEmpty(message.message)) {
                    this@ProductRateActivity.finish()
                } else {

                    val dialog = OneButtonDialog.forMessage(message.message)

                    dialog.onBottomBottonClickListener = object : OneButtonDialog.OnBottomBottonClickListener {
                        override fun onButtonClick() {
                            dialog.dismissAllowingStateLoss()
                            this@ProductRateActivity.finish()
                        }
                    }
                    dialog.show(fragmentManager, "rateProduct")
                }
            } else {
                val message = BaseApplication.mSession.allMessages["M1116"]

                if (message == null || TextUtils.isEmpty(message.message)) {
                    this@ProductRateActivity.finish()
                } else {
                    // Confirm finishes this screen and opens OutSizeReviewActivity; cancel only
                    // finishes.
                    val dialog = BagExitDialog(this@ProductRateActivity,message.message)
                    dialog.setClickListener(object : BagExitDialog.ClickListener{
                        override fun onConfirmClick() {
                            dialog.dismiss()
                            this@ProductRateActivity.finish()
                            val intent = Intent(this@ProductRateActivity,OutSizeReviewActivity::class.java)
                            startActivity(intent)
                        }

                        override fun onCancelClick() {
                            dialog.dismiss()
                            this@ProductRateActivity.finish()
                        }
                    })
                    // The dialog cannot be dismissed by back or outside taps, so the user must
                    // pick one of its two buttons, both of which close the screen.
                    dialog.setCancelable(false)
                    dialog.show()
                }
            }
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hideIndicator()
            // A network failure keeps the screen open with the form intact so the user can submit
            // again.
            showSnackBar(this@ProductRateActivity.getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            hideIndicator()
            // A server error shows the exception's result text and keeps the screen open.
            showSnackBar(e?.result)
        }

        /**
         * Left empty because the closing flow runs in onComplete.
         */
        override fun onHandleSuccess(result: Any?) {
        }
    }
}
