package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.utils.TextUtils

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {
    private var currentVariant:VariantEntity? = null


    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
        private var headBinding: ProductHeadViewBinding? = null
        private var currentVariant: VariantEntity? = null
        var onVariantSelectListener: OnVariantSelectListener? = null
        var productDetail: ProductDetailEntity? = null
        var productViewModule: ProductViewModule? = null
        var currentIndex: Int = 0
        var currentSizeIndex:Int = 0
        private var sizes: List<String?>? = null
        var context: Context? = null
        var defaultSizes:ArrayList<String?> = ArrayList()

        interface OnVariantSelectListener{
            fun onVariantSelect(variant: VariantEntity?)
            fun showDescription(body_html: String)
            fun webviewShowDialog(model_url: String)
            fun simpleMessageFree()
            fun onPromotionSwitch(type: Int)
            fun addNotifyBuy(isAll: Boolean)
            fun showModelStature(modle: ModelInfoStature)
        }

        /**
         * Selects colour `index`. Child i of flexColor is taken to be products[i], so the index
         * must be within both.
         */
        private fun switchColor(index: Int){
            currentIndex = index
            defaultSizes.clear()
            productViewModule!!.productEntity=productDetail!!.products[currentIndex]
            headBinding?.tvSku!!.text="SKU: ${productDetail!!.products[currentIndex].parentSku}"
            headBinding?.tvName!!.text=productDetail!!.products[currentIndex].name
            val childCount = headBinding!!.includeVariantSelect.flexColor.childCount
            for (i in 0 until childCount) {
                val view = headBinding!!.includeVariantSelect.flexColor.getChildAt(i) as ImageView
                // Only the selected swatch gets the highlight; every other child is reset to
                // white.
                if (currentIndex == i){
                    view.setBackgroundResource(R.color.color_e64545)
                    if (!TextUtils.isEmpty(productViewModule!!.productEntity.theme)){
                        // The label uses the first variant's colour, plus "-theme" when a theme is
                        // set, e.g. "Red-Floral".
                        headBinding!!.includeVariantSelect.tvColorDec.text = context?.getString(R.string.you_select,productViewModule!!.productEntity.variants!![0].color+"-"+productViewModule!!.productEntity.theme)
                    }else{
                        headBinding!!.includeVariantSelect.tvColorDec.text = context?.getString(R.string.you_select,productViewModule!!.productEntity.variants!![0].color)
                    }
                    sizes = productViewModule?.productEntity?.allVariantSize()
                    sizes?.apply {
                        // A size index kept from the previous colour is reset to 0 when the new
                        // colour has fewer sizes, e.g. index 4 with 3 sizes becomes 0. With an
                        // empty list the check is 0 > -1, so switchSize(0) still runs.
                        if (currentSizeIndex > this.size - 1){
                            currentSizeIndex = 0
                        }
                        // apply returns the non-null list, so the run branch below is reached only
                        // when allVariantSize() returns null, not when it returns an empty list.
                        switchSize(currentSizeIndex)
                    }?: run {
                        // No sizes to pick from: select the first variant directly
                        if (productViewModule!!.productEntity.variants != null && productViewModule!!.productEntity.variants!!.size > 0){
                            currentVariant = productViewModule!!.productEntity.variants!![0]
                            onVariantSelectListener?.onVariantSelect(currentVariant)


                            // Not buyable: offer an arrival notice unless one was already requested for this variant
                            if (currentVariant == null || productViewModule?.productEntity == null || productViewModule!!.productEntity.status != 1 || !currentVariant!!.hasInventory()){
                                headBinding?.btBuy!!.text = context!!.resources.getString(R.string.arrival_notice)
                                headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_cacaca)
                                headBinding?.btAddToCart!!.isEnabled=false
                                // The cache is keyed by variant id; any stored string means a
                                // notice was already requested, so the button stays greyed out and
                                // disabled.
                                if (ACache.get(context).getAsString(currentVariant!!.id) != null){
                                    headBinding?.btBuy!!.isEnabled = false
                                    headBinding?.btBuy!!.setBackgroundResource(R.color.color_cacaca)
                                }else{
                                    headBinding?.btBuy!!.isEnabled = true
                                    headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                                }
                            }else{
                                headBinding?.btBuy!!.isEnabled = true
                                headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                                headBinding?.btBuy!!.text = context!!.resources.getString(R.string.buy_now)
                                headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_333333)
                                headBinding?.btAddToCart!!.isEnabled=true
                            }
                            // Warehouse and price are refreshed for the variant just picked.
                            selectWareHouse(currentVariant)
                            updatePrice(currentVariant)

                        }


                    }


                }else{
                    view.setBackgroundResource(R.color.white)
                }

            }
            // Position 0 holds the header, which is refreshed after the new product entity is set.
            notifyItemChanged(0)
            handlerPromotion()
            swipeModelInfo()

        }

        /**
         * The model row is shown only when the product has a stature, and a click passes that
         * stature to the listener.
         */
        private fun swipeModelInfo(){
            val model_stature = productViewModule?.productEntity?.modelStature
            model_stature?.apply {
                headBinding!!.viewModel.root.visibility = View.VISIBLE
                headBinding!!.viewModel.root.setOnClickListener {
                    onVariantSelectListener!!.showModelStature(this)
                }
            }?: run {
                headBinding!!.viewModel.root.visibility = View.GONE
            }
        }



        private fun updatePrice(currentVariant: VariantEntity?){
            headBinding!!.tvMaxPrice.text = currentVariant?.maxPrice().toString()
            headBinding!!.tvMinPrice.text = currentVariant?.minPrice().toString()
            headBinding!!.tvDiscount.text = currentVariant?.discount2
            // Discount visibility follows the promotion check on productViewModule, not the
            // variant passed in.
            if (productViewModule?.hasPromotion() == true){
                headBinding!!.tvDiscount.visibility = View.VISIBLE
            }else{
                headBinding!!.tvDiscount.visibility = View.GONE
            }


        }
    }
}
