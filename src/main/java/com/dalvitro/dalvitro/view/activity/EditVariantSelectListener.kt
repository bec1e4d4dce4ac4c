/*
 * Takes the variant and quantity chosen in EditVariantOutFitsBottomSheet and posts them as an
 * add-to-cart request. AddEditedVariantCallback handles the reply.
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

/*
加车
 */
class EditVariantSelectListener(val buyCallback: ProductDetailCallback) :
    EditVariantOutFitsBottomSheet.OnEditVariantListener {

    override fun onEdit(v: VariantEntity?, num: Int) {
        val item = ShopthisOutfitModule()
        // Records the chosen variant on the product entity held by the ProductDetailCallback that
        // created this listener.
        buyCallback.productEntity.variantSlelect = v
        val list = ArrayList<ShopthisOutfitModule>()
        if (v == null) {
            throw NullPointerException()
        }
        item.variantId = v.id
        item.quantity = num
        list.add(item)
        // The body is a JSON array with one object holding the variant id and quantity. For
        // example, num 2 gives a single entry with quantity 2.
        val date = RequestBody.create(
            MediaType.parse("application/json; charset=utf-8"),
            JsonSerializerUtil().serialize(list)
        )
        ApiConnection.getNoRxjavaInstance(buyCallback.buttonListener.activity)
            .createApi(AppApi::class.java)
            .addProductsAll(date)
            .enqueue(AddEditedVariantCallback(this))
    }
}
