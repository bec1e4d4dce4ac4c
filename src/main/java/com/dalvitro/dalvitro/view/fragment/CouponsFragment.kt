/*
 * Shows the user's usable coupons in a list and applies a chosen one to the shopping cart. After
 * injection, initData asks couponRepository for the coupons and hands the observable to execute
 * with CouponsSubscriber, which fills the RecyclerView with a CouponAdapter on success. Each row's
 * select button calls selectCoupon, which either returns to MainActivity when the cart is empty or
 * calls api.useCoupon, whose UseCouponCallBack opens the cart on success. The activity's loading
 * indicator is shown before each request and hidden when its result arrives.
 */
package com.dalvitro.dalvitro.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemSelectCouponBinding
import com.dalvitro.dalvitro.internal.dl.components.CreditAndCouponComponent
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.activity.BaseActivity
import com.dalvitro.dalvitro.view.activity.MainActivity
import com.dalvitro.dalvitro.view.activity.ShoppingCartActivity
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.repository.CouponDataRepository
import com.garrivan.domain.entity.UseCouponEntity
import com.garrivan.domain.exception.ApiException
import com.garrivan.domain.interactor.BaseObserver
import com.garrivan.domain.module.BaseResponse

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CouponsFragment : RxFragment<ArrayList<UseCouponEntity>>() {
    @Inject
    lateinit var couponRepository: CouponDataRepository
    @Inject
    lateinit var api: AppApi

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_coupons, container, false)
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // Injection must come before initData, since couponRepository and api are lateinit and
        // reading them first would throw.
        getComponent(CreditAndCouponComponent::class.java).inject(this)
        super.onActivityCreated(savedInstanceState)

        initData()
    }

    /**
     * Skipped while detached, when activity is null.
     */
    fun showLoading() {
        if (activity != null)
            (activity as BaseActivity).showIndicator()

    }

    fun hideLoading() {
        if (activity != null)
            (activity as BaseActivity).hideIndicator()
    }

    private fun initData() {
        showLoading()
        val observable = couponRepository.allUseCoupon()
        execute(CouponsSubscriber(), observable)
    }

    inner class CouponsSubscriber : BaseObserver<ArrayList<UseCouponEntity>>() {
        /**
         * A null list still gets an adapter, which then shows no rows.
         */
        override fun onHandleSuccess(t: ArrayList<UseCouponEntity>?) {
            hideLoading()

            view!!.findViewById<RecyclerView>(R.id.rcv_coupon).layoutManager = LinearLayoutManager(context)
            view!!.findViewById<RecyclerView>(R.id.rcv_coupon).adapter = CouponAdapter(t)
        }

        override fun onNetWorkError(e: Throwable?) {
            super.onNetWorkError(e)
            (activity as BaseActivity).showSnackBar(getString(R.string.net_unavailable))
        }

        override fun handleServerError(e: ApiException?) {
            super.handleServerError(e)
            (activity as BaseActivity).showSnackBar(e?.result)
        }
    }

    fun selectCoupon(useCoupon: UseCouponEntity?) {
        useCoupon ?: return
        // With an empty cart there is nothing to apply the coupon to, so the user goes back to
        // MainActivity's first tab, clearing activities above it.
        if (BaseApplication.mSession.shoppingCartItemCount == 0) {
            val intent = Intent(context, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            intent.putExtra("tabId", 0)
            startActivity(intent)
        } else {
            (activity as BaseActivity).showIndicator()
            // The response is handled in UseCouponCallBack, which hides the indicator shown here.
            api.useCoupon(useCoupon.coupon.id).enqueue(UseCouponCallBack())
        }
    }

    private inner class UseCouponCallBack : Callback<BaseResponse<Any>> {
        override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {
            // If the fragment is no longer attached to a BaseActivity, the result is dropped.
            val baseActivity = activity as? BaseActivity ?: return
            baseActivity.hideIndicator()
            baseActivity.showSnackBar(getString(R.string.net_unavailable))
        }

        override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
            val baseActivity = activity as? BaseActivity ?: return
            baseActivity.hideIndicator()
            // Success needs both an HTTP success and a success flag in the body; otherwise the
            // body's result is shown as the message.
            if (response?.isSuccessful!! && response.body()!!.success) {
                startActivity(Intent(context, ShoppingCartActivity::class.java))
            } else {
                baseActivity.showSnackBar(response.body()?.result?.toString())
            }
        }

    }


    inner class CouponAdapter(var t: ArrayList<UseCouponEntity>?) : RecyclerView.Adapter<CouponAdapter.CouponViewHolder>() {

        override fun onBindViewHolder(holder: CouponViewHolder, position: Int) {
            // Positions stay below getItemCount, which is 0 for a null list, so get is only
            // reached when a list exists.
            val useCoupon = t?.get(position)


            holder.binding?.useCoupon = useCoupon

            // The listener is replaced on every bind so it captures the coupon now shown in this
            // row.
            holder.binding?.btSelect?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    selectCoupon(useCoupon)
                }
            })

            // Applies the new binding values now rather than on the next frame, so a recycled row
            // does not show the old coupon.
            holder.binding?.executePendingBindings()
        }

        override fun getItemCount(): Int {
            return if (t == null) 0 else t!!.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CouponViewHolder {
            val binding = ItemSelectCouponBinding.inflate(LayoutInflater.from(context), parent, false)
            return CouponViewHolder(binding)
        }


        inner class CouponViewHolder(var binding: ItemSelectCouponBinding) : RecyclerView.ViewHolder(binding.root)
    }

}
