package com.dalvitro.dalvitro.view.activity

import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.utils.PackNameIntent
import com.dalvitro.dalvitro.view.adapter.ProductCollectionShowAdapter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.module.BaseResponse
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Forwards header button events to the adapter's own listener; productEntity is the product whose
 * id is sent on like.
 */
class HeadProductButtonListener(private val holder: VoteShowActivity.ProductAdapter.HeadViewHolder, private val productEntity: ProductEntity) : ProductCollectionShowAdapter.OnButtonClickListener {
    override fun onLogin() {
        PackNameIntent.startActivityLogin(holder.adapter.context!!)
    }

    override fun onLike(position: Int, id: String, like: Boolean) {
        // The wishlist state comes from the product at position, while the id comes from
        // productEntity; the flag sent is the inverse of that state.
        val listViewModule = ProductListViewModule(holder.adapter.products!![position])

        holder.adapter.onButtonClickListener?.onLike(position, this.productEntity.id, !listViewModule.isWishlist)
    }

    override fun onBuy(productEntity: ProductEntity) {
        // Fetches product detail first and forwards onBuy only on a successful response; failures
        // are dropped silently.
        ApiConnection.getNoRxjavaInstance(holder.adapter.context).createApi(AppApi::class.java).productDetail2(productEntity.id, null).enqueue(object : Callback<BaseResponse<ProductDetailEntity>> {
            override fun onFailure(call: Call<BaseResponse<ProductDetailEntity>>?, t: Throwable?) {}

            override fun onResponse(call: Call<BaseResponse<ProductDetailEntity>>?, response: Response<BaseResponse<ProductDetailEntity>>?) {
                if (response!!.isSuccessful && response.body() != null && response.body()!!.success) {
                    holder.adapter.onButtonClickListener?.onBuy(productEntity)
                }
            }
        })
    }
}
