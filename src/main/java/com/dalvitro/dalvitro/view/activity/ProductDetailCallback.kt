package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.module.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductDetailCallback(
    val buttonListener: OrderDetailButtonListener,
    val productEntity: ProductEntity
) : Callback<BaseResponse<ProductDetailEntity>> {

    override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
        buttonListener.activity.hideIndicator()
    }

    /**
     * The indicator is hidden first on every path. Only a successful reply with success set opens
     * the variant editor sheet.
     */
    override fun onResponse(
        call: Call<BaseResponse<ProductDetailEntity>>?,
        response: Response<BaseResponse<ProductDetailEntity>>?
    ) {
        buttonListener.activity.hideIndicator()
        if (response == null) {
            throw NullPointerException()
        }
        if (response.isSuccessful && response.body() != null) {
            val data = response.body()
            if (data!!.success) {
                val detail = data.result
                val prouductFragment = EditVariantOutFitsBottomSheet.editProduct(
                    detail
                )
                // commitAllowingStateLoss lets the sheet be added even after the activity saved
                // its state, though it may then be lost on restore.
                buttonListener.activity.supportFragmentManager
                    .beginTransaction()
                    .add(prouductFragment, "edit")
                    .commitAllowingStateLoss()
                // The commit is only scheduled, so the sheet has not run when its listener is
                // attached here.
                prouductFragment.setOnEditVariantListener(EditVariantSelectListener(this))
            }
        }
    }
}
