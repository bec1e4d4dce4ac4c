package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductDetailCallback(val listener: ProductAdapterButtonListener, val productEntity: ProductEntity) : Callback<BaseResponse<ProductDetailEntity>> {
    /**
     * The indicator shown by onBuy is hidden on both outcomes.
     */
    override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
        listener.activity.hideIndicator()
    }

    override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
        listener.activity.hideIndicator()
        if (response!!.isSuccessful && response.body() != null && response.body()!!.success) {
            // The editor sheet's listener is attached after the commit. The commit runs later, so
            // the listener is in place before the sheet can report an edit.
            val edit = EditVariantOutFitsBottomSheet.editProduct(response.body()!!.result as ProductDetailEntity)
            listener.activity.supportFragmentManager.beginTransaction().add(edit, "edit").commitAllowingStateLoss()
            edit.setOnEditVariantListener(EditVariantListener(this));
        }
    }
}
