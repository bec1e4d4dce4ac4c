/*
 * Lets the user write a post about products they bought, attach cropped photos and send it to the
 * server as one multipart request. `onCreate` calls `initEvent`, which wires the buttons and
 * starts `getSelectProduct` to fill the product grid. The photo button goes through `preAddPhoto`
 * to `addPhoto`, and each crop result lands in `onActivityResult`, which adds an upload part to
 * `images` and a thumbnail. `addData` reads `images` together with `mBoughtProductAdapter`, which
 * stays null until the product fetch succeeds.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.BoughtProductAdapter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.net.MultipartBodyUtils
import com.garrivan.domain.entity.BoughtProduct
import com.garrivan.domain.module.BaseResponse
import com.dawn.videoplayerlibrary.crop.CropImage
import com.dawn.videoplayerlibrary.crop.CropImageView

import kotlinx.android.synthetic.main.activity_show.*

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ShowActivity : BaseActivity() {
    private var mBoughtProductAdapter: BoughtProductAdapter? = null
    private val REQUEST_PERMISSION_CODE = 100
    private val REQUEST_CAMERA_CODE = 11
    /**
     * Gains one part per successful crop and nothing here removes entries, so every photo picked
     * on this screen is uploaded.
     */
    private val images: ArrayList<MultipartBody.Part> = ArrayList()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_show)
        initEvent()
    }

    fun initEvent() {
        // If the key is missing, `tv_agree` keeps whatever text the layout gave it.
        val entity = BaseApplication.mSession.allMessages.get("M1071")
        if (entity != null) {
            tv_agree.text = entity.message
        }

        ib_back.setOnClickListener { finish() }
        iv_add_photo.setOnClickListener { preAddPhoto() }
        tv_right.text = resources.getString(R.string.submit)
        // The fetch is asynchronous, so submit can be tapped before the grid loads; `addData` then
        // finds a null adapter and shows the select-items toast.
        getSelectProduct()
        tv_right.setOnClickListener {
            addData()
        }
    }

    private fun preAddPhoto() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The storage check runs after the camera check and overwrites `reject`, so a missing
            // storage permission always yields 2 and requests both. Only camera alone missing
            // gives 1.
            var reject = 0 //默认2个权限都同意
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                reject = 1 //拒绝了相机
            }
            if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                reject = 2
            }
            when (reject) {
                0 -> addPhoto()
                1 //直接请求
                -> ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA),
                        REQUEST_PERMISSION_CODE)
                2 -> {
                    //同时请求
                    ActivityCompat.requestPermissions(this, arrayOf(android.Manifest.permission.CAMERA,
                            android.Manifest.permission.READ_EXTERNAL_STORAGE), REQUEST_PERMISSION_CODE)
                }
            }
        } else {
            addPhoto()
        }
    }

    fun addData() {
        val text = et_comments.text.toString()
        // Trims characters at or below space from both ends by hand. For "  ab " start moves to 2
        // and end to 3, giving "ab". Empty text gives end -1, skips the loop and yields an empty
        // sequence.
        var start = 0
        var end = text.length - 1
        var head = true
        while (start <= end) {
            val value = if (head) text.get(start) else text.get(end)
            if (head) {
                if (value <= ' ') {
                    start++
                } else {
                    head = false
                }
            } else {
                if (value <= ' ') {
                    end--
                } else {
                    break
                }
            }
        }
        if (text.subSequence(start, end + 1).toString().length < 50) {
            UIUitls.showToast(R.string.show_detail_write_des)
            return
        }
        if (images.size == 0) {
            UIUitls.showToast(R.string.show_detail_select_photo)
            return
        }
        // Any of a null adapter, a null id list or an empty id list stops the submit.
        if (mBoughtProductAdapter == null || mBoughtProductAdapter!!.getSelectedProductIds() == null || mBoughtProductAdapter!!.getSelectedProductIds().size == 0) {
            UIUitls.showToast(R.string.show_detail_select_items)
            return
        }
        val body1 = RequestBody.create(MediaType.parse("text"), et_comments.text.toString())
        // The second form field is always the literal "false".
        val body2 = RequestBody.create(MediaType.parse("text"), "false")
        val body3 = RequestBody.create(MediaType.parse("text"), list2String(mBoughtProductAdapter!!.getSelectedProductIds()))

        showIndicator()
        // Both callbacks hide the indicator. A non-successful HTTP response shows nothing and
        // keeps the screen open for another try.
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).getAddShowing(images, body1, body2, body3).enqueue(object : Callback<BaseResponse<Any>> {
            override fun onResponse(call: Call<BaseResponse<Any>>, response: Response<BaseResponse<Any>>) {
                hideIndicator()
                if (response.isSuccessful) {
                    UIUitls.showToast("Succeed")
                    finish()
                }
            }

            override fun onFailure(call: Call<BaseResponse<Any>>, t: Throwable) {
                UIUitls.showToast(R.string.net_unavailable)
                hideIndicator()
            }
        })
    }

    private fun addPhoto() {
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 203: crop image request, 204: crop image error result
        if (requestCode == 203) {
            // The result is read before `resultCode` is checked, so it is available to both the
            // success branch and the error branch.
            val result = CropImage.getActivityResult(data)
            if (resultCode == Activity.RESULT_OK) {
                val resultUri = result.uri
                // Every photo uses the part name "imageFiles", so the request carries that field
                // once per image.
                images.add(MultipartBodyUtils.prepareFilePart(this, "imageFiles", resultUri))
                createImage(resultUri)
            } else if (resultCode == 204) {
                showSnackBar(result.error.message)
            }
        }
    }

    private fun createImage(uri: Uri) {
        // The thumbnail size comes from dimension resources and is converted from float pixels to
        // int by truncation.
        val width = resources.getDimension(R.dimen.x150).toInt()
        val height = resources.getDimension(R.dimen.x200).toInt()
        val imageView = ImageView(this)
        val params = ViewGroup.LayoutParams(width, height)
        Glide.with(this).load(uri).into(imageView)
        imageView.layoutParams = params
        // Index 0 places the newest thumbnail before the container's existing children.
        fbl_photo.addView(imageView, 0)
        // Each new photo replaces this listener on the container. Returning false leaves the long
        // click unconsumed.
        fbl_photo.setOnLongClickListener { v ->
            false
        }
    }

    fun getSelectProduct() {
        // A failure leaves the adapter null, and the user is not told.
        ApiConnection.getInstance(BaseApplication.getContext()).createApi(AppApi::class.java).getBoughtProductsUrl(0, 2000).enqueue(object : Callback<BaseResponse<ArrayList<BoughtProduct>>> {
            override fun onResponse(call: Call<BaseResponse<ArrayList<BoughtProduct>>>, response: Response<BaseResponse<ArrayList<BoughtProduct>>>) {
                if (response.isSuccessful) {
                    // `body()!!` throws if a successful response has no body.
                    mBoughtProductAdapter = BoughtProductAdapter(response.body()!!.result, this@ShowActivity)
                    mgv_products.adapter = mBoughtProductAdapter
                }
            }

            override fun onFailure(call: Call<BaseResponse<ArrayList<BoughtProduct>>>, t: Throwable) {
            }

        })
    }

    /**
     * Joins ids with commas and drops the trailing one, so ["a","b"] becomes "a,b,", then "a,b".
     * Null or empty input returns "".
     */
    fun list2String(ids: List<String>?): String {
        if (ids == null) {
            return ""
        }
        val stringBuffer = StringBuffer()
        for (id in ids) {
            stringBuffer.append(id)
            stringBuffer.append(",")
        }
        return if (stringBuffer.length > 0) stringBuffer.toString().substring(0, stringBuffer.length - 1) else ""
    }
}
