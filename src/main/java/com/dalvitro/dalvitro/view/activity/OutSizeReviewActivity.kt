/*
 * Shows a list of outside-station review links loaded from the API, lets the user add cropped
 * photos as screenshot tiles, and uploads those photos as multipart parts. onCreate loads the list
 * through initData and wires the buttons. Adding a photo checks runtime permissions, opens the
 * crop screen, and receives the result in onActivityResult, which hands it to createScreenshot.
 * The images list is the state shared by createScreenshot, each tile's delete handler and
 * uploadPhoto. The upload observer closes the screen only when the request stream completes.
 */
package com.dalvitro.dalvitro.view.activity

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Paint
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.data.net.MultipartBodyUtils
import com.garrivan.domain.entity.OutSizeModel
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.executor.PostExecutionThread
import com.garrivan.domain.interactor.BaseObserver
import com.dawn.videoplayerlibrary.crop.CropImage
import com.dawn.videoplayerlibrary.crop.CropImageView
import com.google.android.flexbox.FlexboxLayout

import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_outsize_review.*
import kotlinx.android.synthetic.main.item_outsize_station.view.*
import kotlinx.android.synthetic.main.item_upload_screenshot.view.*

import okhttp3.MultipartBody

import java.util.ArrayList
import java.util.concurrent.Executor

class OutSizeReviewActivity : RxActivity<ArrayList<OutSizeModel>>() {

    private val REQUEST_PERMISSION_CODE: Int = 100
    private val SELECT_FILE = 120
    /**
     * Holds one part per screenshot whose bitmap has loaded. Parts are added in onResourceReady,
     * removed by that tile's delete button and sent as a whole by uploadPhoto.
     */
    val images: ArrayList<MultipartBody.Part> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_outsize_review)
        initData()
        initEvent()
    }

    private fun initEvent() {
        ib_back.setOnClickListener {
            finish()
        }
        tv_title.text = getString(R.string.station_outside_review)

        fl_add.setOnClickListener {
            preAddPhoto()
        }
        bt_confirm.setOnClickListener {
            uploadPhoto()
        }
    }

    private fun preAddPhoto() {
        // Runtime permission checks only run on API 23 and above; older versions go straight to
        // the crop screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 1: only the camera is missing; 2: storage is missing, so both are requested
            var request = 0
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                request = 1
            }
            // The storage check runs second, so if both permissions are missing request goes from
            // 1 to 2 and both are asked for in one call. If only storage is missing, the camera is
            // still requested alongside it.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                request = 2
            }
            // Only case 0 opens the crop screen; cases 1 and 2 only show the permission request.
            when (request) {
                0 -> {
                    addPhoto()
                }
                1 -> {
                    ActivityCompat.requestPermissions(this@OutSizeReviewActivity, arrayOf(Manifest.permission.CAMERA), REQUEST_PERMISSION_CODE)
                }
                2 -> {
                    ActivityCompat.requestPermissions(this@OutSizeReviewActivity, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_PERMISSION_CODE)
                }
            }
        } else {
            addPhoto()
        }
    }

    private fun addPhoto() {
        // Starts the crop library's activity from this activity, and its result returns to
        // onActivityResult under request code 203.
        CropImage.activity()
            .setGuidelines(CropImageView.Guidelines.ON)
            .start(this)
    }

    private fun initData() {
        var observable = getApplicationComponent().api().outSizeReviewLists("6")
        // execute subscribes OutSizeListSubscriber to the list request.
        execute(OutSizeListSubscriber(), observable)
    }

    private inner class OutSizeListSubscriber : BaseObserver<ArrayList<OutSizeModel>>() {
        override fun onHandleSuccess(result: ArrayList<OutSizeModel>?) {
            // A null or empty list returns early, so neither the link rows nor the M1105 session
            // message are shown.
            if (result == null || result.isEmpty()) return
            createOutSizeList(result)
            // If the session has no M1105 entry, iv_coupon and tv_description keep their layout
            // contents.
            var entity = BaseApplication.mSession.allMessages.get("M1105")
            if (entity != null) {
                Glide.with(this@OutSizeReviewActivity).load(entity.imageUrl).into(iv_coupon)
                tv_description.text = entity.message
            }
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            showSnackBar(e?.result)
        }
    }

    private fun createOutSizeList(list: ArrayList<OutSizeModel>) {
        for (item in list) {
            // Each row is inflated against ll_web for its layout params but not attached, then
            // added explicitly below. Rows are appended, so a second call adds duplicates.
            val inflate = LayoutInflater.from(this).inflate(R.layout.item_outsize_station, ll_web, false)
            inflate.tv_station.text = item.message
            // Plain assignment replaces all existing paint flags with underline only.
            inflate.tv_station.paintFlags = Paint.UNDERLINE_TEXT_FLAG
            Glide.with(this).load(item.imageUrl).into(inflate.iv_station)
            inflate.tv_station.setOnClickListener {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.href))
                startActivity(intent)
            }
            ll_web.addView(inflate)
        }
    }

    private fun addScreenShots() {
        val intent = Intent()
        intent.type = "image/*"
        intent.action = Intent.ACTION_GET_CONTENT
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 203: crop request, 204: crop error result
        if (requestCode == 203) {
            val result = CropImage.getActivityResult(data)
            // On RESULT_OK the cropped image's uri becomes a screenshot tile. Other result codes
            // apart from 204, such as a cancel, are ignored.
            if (resultCode == RESULT_OK) {
                val mCurrentPhotoPath = result.uri
                createScreenshot(mCurrentPhotoPath)
            } else if (resultCode == 204) {
                showSnackBar(result.error.message)
            }
        }
    }

    private fun createScreenshot(mCurrentPhotoPath: Uri?) {
        val inflate = LayoutInflater.from(this).inflate(R.layout.item_upload_screenshot, null)

        val width = resources.getDimension(R.dimen.x172)
        val height = resources.getDimension(R.dimen.x210)
        inflate.layoutParams = FlexboxLayout.LayoutParams(width.toInt(), height.toInt())
        // Index 0 puts the newest tile first.
        flex_screenshots.addView(inflate, 0)

        val maxWidth = resources.getDimension(R.dimen.x600).toInt()
        val maxHeight = resources.getDimension(R.dimen.y800).toInt()
        // Glide decodes the image to fit within the x600 by y800 dimensions. The part and the
        // delete handler are only set up once the bitmap arrives, so a load that never completes
        // leaves a tile with no part.
        Glide.with(this).asBitmap().load(mCurrentPhotoPath).into(object : SimpleTarget<Bitmap>(maxWidth, maxHeight) {
            override fun onResourceReady(resource: Bitmap, glideAnimation: Transition<in Bitmap>?) {
                // The uri is asserted non-null here; it comes from the crop result.
                val prepareFilePart = MultipartBodyUtils.prepareFilePart(this@OutSizeReviewActivity, "imageFiles", mCurrentPhotoPath!!)
                if (!images.contains(prepareFilePart)) {
                    images.add(prepareFilePart)
                }
                inflate.iv_shot.setImageBitmap(resource)
                // Deleting restores the add button whatever the remaining tile count is, and
                // removes this tile's own part.
                inflate.iv_delete.setOnClickListener {
                    flex_screenshots.removeView(inflate)
                    fl_add.visibility = View.VISIBLE
                    images.remove(prepareFilePart)
                }
            }
        })
        // Runs right after the insert, not after Glide finishes. For example, a childCount of 4
        // after the insert hides the add button.
        if (flex_screenshots.childCount > 3) {
            fl_add.visibility = View.GONE
        }
    }

    private fun uploadPhoto() {
        // With no parts, nothing is sent and no indicator is shown.
        if (images.isEmpty()) return
        showIndicator()
        var observable = getApplicationComponent().api().uploadOutSizeReviewShot(images)
            .subscribeOn(Schedulers.from(getApplicationComponent().threadExecutor() as Executor))
        var thread: PostExecutionThread = getApplicationComponent().postExecutionThread()
        // The request runs on the app's thread executor and is observed on the post-execution
        // scheduler. addDisposable registers it so that dispose in onDestroy can cancel it.
        addDisposable(observable.observeOn(thread.getScheduler())
            .subscribeWith(UploadSubscriber()))
    }

    inner class UploadSubscriber : BaseObserver<Any>() {
        override fun onHandleSuccess(result: Any?) {
            // Shows a toast for each emitted result; leaving the screen is left to onComplete.
            UIUitls.showToast("Upload Success!")
        }

        /**
         * The screen is closed only when the stream completes; errors hide the indicator too.
         */
        override fun onComplete() {
            super.onComplete()
            hideIndicator()
            finish()
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            // On errors the indicator is hidden but the screen stays open with the same images, so
            // confirm can be pressed again.
            hideIndicator()
            showSnackBar(e?.result)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            hideIndicator()
            showSnackBar(getString(R.string.net_unavailable))
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Disposes the registered subscriptions once the activity is destroyed.
        dispose()
    }
}
