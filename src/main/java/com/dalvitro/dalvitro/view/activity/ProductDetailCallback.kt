/*
 * Receives product details and shows them in an EditVariantOutFitsBottomSheet added under the tag
 * "edit". Which lateinit listener the constructor set decides where the indicator is hidden and
 * which activity hosts the sheet. It also decides the edit listener: EditVariantListener for
 * ProductAdapterButtonListener, EditVariantSelectListener for OrderDetailButtonListener. Those
 * edit listeners read productEntity and the listener back from this object.
 */
package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.view.customview.EditVariantOutFitsBottomSheet
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.module.BaseResponse

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Built by OrderDetailButtonListener (buttonListener) or by ProductAdapterButtonListener (listener);
 * only the one passed in is set.
 */
class ProductDetailCallback : Callback<BaseResponse<ProductDetailEntity>> {
    val productEntity: ProductEntity
    /**
     * Only one of these two is initialized per instance, and reading the other throws
     * UninitializedPropertyAccessException. That is why both callbacks here check
     * ::buttonListener.isInitialized first.
     */
    lateinit var buttonListener: OrderDetailButtonListener
    lateinit var listener: ProductAdapterButtonListener

    constructor(buttonListener: OrderDetailButtonListener, productEntity: ProductEntity) {
        this.buttonListener = buttonListener
        this.productEntity = productEntity
    }

    constructor(listener: ProductAdapterButtonListener, productEntity: ProductEntity) {
        this.listener = listener
        this.productEntity = productEntity
    }

    override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {
        if (::buttonListener.isInitialized) {
            buttonListener.activity.hideIndicator()
        } else {
            listener.activity.hideIndicator()
        }
    }

    override fun onResponse(
        call: Call<BaseResponse<ProductDetailEntity>>?,
        response: Response<BaseResponse<ProductDetailEntity>>?
    ) {
        // The product adapter path returns early here, so the code below serves only the order
        // detail path.
        if (!::buttonListener.isInitialized) {
            listener.activity.hideIndicator()
            if (response!!.isSuccessful && response.body() != null && response.body()!!.success) {
                val edit = EditVariantOutFitsBottomSheet.editProduct(response.body()!!.result as ProductDetailEntity)
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state. The cost is that the sheet may not be restored.
                listener.activity.supportFragmentManager.beginTransaction().add(edit, "edit").commitAllowingStateLoss()
                edit.onEditVariantListener = EditVariantListener(this);
            }
            return
        }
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
                buttonListener.activity.supportFragmentManager
                    .beginTransaction()
                    .add(prouductFragment, "edit")
                    .commitAllowingStateLoss()
                prouductFragment.onEditVariantListener = EditVariantSelectListener(this)
            }
        }
    }
}
