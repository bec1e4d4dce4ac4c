/*
 * Connects adapter button events to VoteShowActivity. Login opens one of two login screens, chosen
 * by the app's package name. Likes go to the activity's likeProduct, and head likes are ignored.
 * Buy shows the indicator, fetches the product's details, and hands the reply to
 * ProductDetailCallback with this listener and the product.
 */
package com.dalvitro.dalvitro.view.activity

import android.content.Intent
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.garrivan.domain.entity.ProductEntity

class ProductAdapterButtonListener(val activity: VoteShowActivity): VoteShowActivity.ProductAdapter.OnButtonClickListener {
    override fun onLogin() {
        if (activity.packageName == "com.geeko.ivrose") {
            activity.startActivity(Intent(activity, LoginActivity::class.java))
        }else{
            activity.startActivity(Intent(activity, LoginBtfeelActivity::class.java));

        }
    }

    override fun onLike(position: Int, id: String, like: Boolean) {
        activity.likeProduct(position, id, like)
    }

    override fun onLikeHead(position: Int, id: String, like: Boolean) {}

    override fun onBuy(productEntity: ProductEntity) {
        activity.showIndicator()
        ApiConnection.getNoRxjavaInstance(activity).createApi(AppApi::class.java).productDetail2(productEntity.id, null).enqueue(ProductDetailCallback(this, productEntity))
    }
}
