/*
 * Turns a variant picked in the edit-outfit bottom sheet into a one-item add-to-cart request. It
 * stores the pick on the callback's product, wraps the variant id and quantity in a list, and
 * sends that list as JSON through addProductsAll. The reply goes to EditVariantResponseCallback.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.serializer.JsonSerializerUtil
import com.garrivan.domain.entity.ShopthisOutfitModule
import com.garrivan.domain.entity.VariantEntity
import okhttp3.MediaType
import okhttp3.RequestBody

class EditVariantListener(val callback: ProductDetailCallback) : EditVariantOutFitsBottomSheet.OnEditVariantListener {
    override fun onEdit(v: VariantEntity?, num: Int) {
        val shopthisOutfitModule = ShopthisOutfitModule()
        callback.productEntity.variantSlelect = v
        val arrayList = ArrayList<ShopthisOutfitModule>()
        shopthisOutfitModule.variantId = v!!.id
        shopthisOutfitModule.quantity = num
        arrayList.add(shopthisOutfitModule)

        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), JsonSerializerUtil().serialize(arrayList))
        ApiConnection.getNoRxjavaInstance(callback.listener.activity).createApi(AppApi::class.java).addProductsAll(body).enqueue(EditVariantResponseCallback(this))
    }
}
