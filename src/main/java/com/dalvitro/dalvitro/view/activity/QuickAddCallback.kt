/*
 * Serves both as the Retrofit callback for the product request and as the listener of the variant
 * sheet that the answer opens, so one instance carries the flow from fetch to bag. onEdit posts a
 * one-item JSON array to addProductsAll through a non-Rx connection. Only a successful reply to
 * that post opens ShoppingCartActivity.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.module.BaseResponse
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A list row's buy picture (Collection, Trending Now), as the other lists do it: the productDetail2 answer opens the
 * variant sheet, the chosen variant and quantity go into the bag, and the bag opens. Hides the indicator the caller
 * showed.
 */
class QuickAddCallback(val activity: BaseActivity) : Callback<BaseResponse<ProductDetailEntity>>, EditVariantOutFitsBottomSheet.OnEditVariantListener {
    override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
        // A failed request only clears the indicator. Nothing is shown to the user.
        activity.hideIndicator()
    }

    override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
        activity.hideIndicator()
        // A non-2xx reply, an empty body or success false all stop here, with no sheet and no
        // message.
        if (!response!!.isSuccessful || response.body() == null || !response.body()!!.success) return
        val sheet = EditVariantOutFitsBottomSheet.editProduct(response.body()!!.result)
        // commitAllowingStateLoss lets the sheet be added even when the reply arrives after the
        // activity has saved its state.
        activity.supportFragmentManager.beginTransaction().add(sheet, "edit").commitAllowingStateLoss()
        // The sheet reports the chosen variant and quantity back through onEdit below.
        sheet.onEditVariantListener = this
    }

    /**
     * Builds one ShopthisOutfitModule from the choice. For example, a variant with id 42 and num 2
     * becomes a one-element list that is serialized to JSON and posted.
     */
    override fun onEdit(v: VariantEntity?, num: Int) {
        val module = ShopthisOutfitModule()
        module.variantId = v!!.id
        module.quantity = num
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonSerializerUtil().serialize(arrayListOf(module)))
        ApiConnection.getNoRxjavaInstance(activity).createApi(AppApi::class.java).addProductsAll(body).enqueue(object : Callback<BaseResponse<Any>> {
            // A failed add is silent, and the bag simply does not open.
            override fun onFailure(call: Call<BaseResponse<Any>>?, t: Throwable?) {}

            override fun onResponse(call: Call<BaseResponse<Any>>?, response: Response<BaseResponse<Any>>?) {
                if (response!!.isSuccessful && response.body() != null && response.body()!!.success) {
                    activity.startActivity(Intent(activity, ShoppingCartActivity::class.java))
                }
            }
        })
    }
}
