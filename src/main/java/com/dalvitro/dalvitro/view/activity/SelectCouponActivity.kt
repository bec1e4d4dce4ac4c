/*
 * Lets the user pick a coupon from a server list, type a coupon code, or cancel the coupon in use.
 * initData starts the list fetch through execute with CouponsSubscriber, whose onNext attaches a
 * CouponAdapter. initEvent then reads the "id" and "id2" extras and wires the buttons; the adapter
 * reads those extras only when rows bind. Picking a row or submitting a code sends a Retrofit
 * request answered by UseCouponCallBack, which finishes with result code 6 when the body reports
 * success. Cancelling is answered by UnUseCouponCallBack, which finishes with RESULT_OK on HTTP
 * 200.
 */
package com.dalvitro.dalvitro.view.activity

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemSelectCouponBinding
import com.dalvitro.dalvitro.view.customview.SimpleMessageDialog
import com.garrivan.domain.entity.UseCouponEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.DefaultObserver
import com.garrivan.domain.module.BaseResponse
import com.garrivan.domain.utils.TextUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SelectCouponActivity : RxActivity<ArrayList<UseCouponEntity>>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_coupon)
        window.setBackgroundDrawable(null)
        initData()
        initEvent()
    }

    /**
     * Coupon ids passed in by the caller; onBindViewHolder compares them case-sensitively with
     * each row's coupon id to decide which rows show as selected.
     */
    var id: String? = null
    var id2: String? = null
    private fun initEvent() {
        id = intent.getStringExtra("id")
        id2 = intent.getStringExtra("id2")

        findViewById<ImageButton>(R.id.ib_back)
                .setOnClickListener { finish() }

        findViewById<TextView>(R.id.tv_cancel)
                .setOnClickListener { cancelUseCoupon() }

        findViewById<Button>(R.id.bt_use)
                .setOnClickListener { useCouponCode() }
    }

    /**
     * The text is trimmed first, so a code of only spaces counts as empty and no request is sent;
     * a valid code shares UseCouponCallBack with row selection.
     */
    private fun useCouponCode() {
        val code = findViewById<EditText>(R.id.et_code)
        val couponCode = code.text.toString().trim()

        if (TextUtils.isEmpty(couponCode)) {
            showSnackBar(getString(R.string.type_available_code))
            return
        }

        applicationComponent.api()
                .useCouponCode(couponCode)
                .enqueue(UseCouponCallBack())

    }

    /**
     * No indicator is shown for this request, and UnUseCouponCallBack never hides one.
     */
    private fun cancelUseCoupon() {
        applicationComponent.api()
                .unUseCoupon()
                .enqueue(UnUseCouponCallBack())
    }

    private fun initData() {
        val allCoupon = applicationComponent
                .api()
                .allCoupon()

        execute(CouponsSubscriber(), allCoupon)
    }

    inner class CouponsSubscriber : DefaultObserver<ArrayList<UseCouponEntity>>() {

        /**
         * The indicator shown here is hidden on either onError or onComplete, so a failed fetch
         * does not leave it spinning.
         */
        override fun onStart() {
            super.onStart()
            showIndicator()
        }

        override fun onError(exception: Throwable) {
            super.onError(exception)
            hideIndicator()
        }

        override fun onComplete() {
            super.onComplete()
            hideIndicator()
        }

        /**
         * Each emitted list replaces the adapter and layout manager outright, so the rows always
         * reflect the latest list.
         */
        override fun onNext(t: ArrayList<UseCouponEntity>) {
            super.onNext(t)
            val couponList = findViewById<RecyclerView>(R.id.rcv_coupon)
            couponList.layoutManager = LinearLayoutManager(this@SelectCouponActivity)
            couponList.adapter = CouponAdapter(t)
        }

    }

    /**
     * A null entry does nothing; otherwise the indicator stays up until UseCouponCallBack hides it
     * on response or failure.
     */
    fun selectCoupon(useCoupon: UseCouponEntity?) {
        if (useCoupon == null) return
        showIndicator()
        applicationComponent
                .api()
                .useCoupon(useCoupon.coupon.id)
                .enqueue(UseCouponCallBack())
    }

    /**
     * t may be null, in which case getItemCount reports zero rows and onBindViewHolder is never
     * reached.
     */
    internal inner class CouponAdapter(var t: ArrayList<UseCouponEntity>?) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {


        override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {

            val useCoupon = t?.get(position)

            holder.binding?.useCoupon = useCoupon

            // Replacing a null id2 with "" lets the later id2!! and ?.equals(...)!! calls evaluate
            // to a Boolean instead of throwing.
            if (id2 == null) id2 = ""

            // Coupons matching id or id2 are shown as already selected
            if (id != null) {
                // Example: id "A", id2 "" and coupon "A" gives an enabled Selected button; coupon
                // "B" that is not available gives a grey, disabled Select button.
                if (id!!.equals(useCoupon!!.coupon.id, ignoreCase = false)
                        || id2?.equals(useCoupon!!.coupon.id, ignoreCase = false)!!) {
                    holder.binding?.btSelect?.isEnabled = true
                    holder.binding?.btSelect?.setText(resources.getText(R.string.selected))
                    holder.binding?.btSelect?.setBackgroundResource(R.drawable.bg_rectangle_red_bound)
                    holder.binding?.btSelect?.setTextColor(resources.getColor(R.color.white))
                } else {
                    if (useCoupon!!.isAvailable) {
                        holder.binding?.btSelect?.isEnabled = true
                        holder.binding?.btSelect?.setText(resources.getText(R.string.select))
                        holder.binding?.btSelect?.setBackgroundResource(R.drawable.bg_rectangle_red_bound)
                        holder.binding?.btSelect?.setTextColor(resources.getColor(R.color.white))
                    } else {
                        holder.binding?.btSelect?.isEnabled = false
                        holder.binding?.btSelect?.setText(resources.getText(R.string.select))
                        holder.binding?.btSelect?.setBackgroundResource(R.drawable.bg_rectangle_ccc)
                        holder.binding?.btSelect?.setTextColor(resources.getColor(R.color.white))
                    }
                }
            } else {
                // With no "id" extra, a row is enabled when the coupon is available or its id
                // matches id2, and labelled selected only when its id matches id2.
                if (useCoupon!!.isAvailable || id2!!.equals(useCoupon!!.coupon.id, ignoreCase = false)) {
                    holder.binding?.btSelect?.isEnabled = true
                    // Example: id2 "B" and an unavailable coupon "B" gives an enabled Selected
                    // button; an available coupon "C" gives an enabled Select button.
                    holder.binding?.btSelect?.setText(resources.getText(
                            if (id2!!.equals(useCoupon!!.coupon.id, ignoreCase = false)) R.string.selected else R.string.select))
                    holder.binding?.btSelect?.setBackgroundResource(R.drawable.bg_rectangle_red_bound)
                    holder.binding?.btSelect?.setTextColor(resources.getColor(R.color.white))
                } else {
                    holder.binding?.btSelect?.isEnabled = false
                    holder.binding?.btSelect?.setText(resources.getText(R.string.select))
                    holder.binding?.btSelect?.setBackgroundResource(R.drawable.bg_rectangle_ccc)
                    holder.binding?.btSelect?.setTextColor(resources.getColor(R.color.white))
                }
            }

            // The lambda captures this row's entity, and each rebind of a recycled holder replaces
            // the listener, so a click always selects the coupon currently shown.
            holder.binding?.btSelect?.setOnClickListener { selectCoupon(useCoupon) }


            // Forces the data binding to apply useCoupon now rather than on the next frame, so a
            // recycled row never briefly shows the previous coupon.
            holder.binding?.executePendingBindings()
        }

        override fun getItemCount(): Int {
            return if (t == null) 0 else t!!.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
            val binding = ItemSelectCouponBinding.inflate(
                    LayoutInflater.from(this@SelectCouponActivity), parent, false)
            return CouponViewHolder(binding)

        }

        internal inner class CouponViewHolder(var binding: ItemSelectCouponBinding) : RecyclerView.ViewHolder(binding.root)
    }

    /**
     * Shared by row selection and code entry; both expect the same BaseResponse shape.
     */
    private inner class UseCouponCallBack : Callback<BaseResponse<Any>> {

        override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
            hideIndicator()
            // Only an HTTP success whose body flag is true ends the screen with code 6; anything
            // else falls through to show the body's result text.
            if (response!!.isSuccessful) {
                if (response.body()!!.success) {
                    setResult(6)
                    finish()
                    return
                }
            }
            if (response.body() != null) showSnackBar(response.body()!!.result.toString())

        }

        /**
         * An ApiException shows its result in a dialog; any other failure is reported as the
         * network being unavailable.
         */
        override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
            hideIndicator()

            if (t is ApiException) {
                SimpleMessageDialog.forMessage(t.result).show(fragmentManager, "insuranceMsg")
            } else {
                showSnackBar(getString(R.string.net_unavailable))
            }
        }
    }

    private inner class UnUseCouponCallBack : Callback<BaseResponse<Any>> {
        override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
            if (response != null && response.isSuccessful) {
                // Success here is judged by status code 200 rather than by the body's success
                // flag; a successful response with another code shows the body's result instead.
                if (response.code() == 200) {
                    setResult(Activity.RESULT_OK)
                    finish()
                } else {
                    showSnackBar(response.body()!!.result.toString())
                }
            }
        }

        override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
            if (t is ApiException) {
                // An ApiException without a result shows no message at all.
                if (t.result != null) showSnackBar(t.result!!)
            } else {
                showSnackBar(getString(R.string.net_unavailable))
            }

        }
    }
}
