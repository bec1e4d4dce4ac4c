package com.dalvitro.dalvitro.view.activity

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.VariantEntity
import com.google.android.flexbox.FlexboxLayout
import java.util.ArrayList

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {

    private var currentVariant: VariantEntity? = null

    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


        var context: Context? = null
        private var currentSizeIndex: Int = 0
        private var variantColors: ArrayList<String>? = null
        private var sizes: List<String>? = null
        private var onVariantSelectListener: OnVariantSelectListener? = null
        private var headBinding: ProductHeadViewBinding? = null
        private var currentVariant: VariantEntity? = null
        var productViewModule: ProductViewModule? = null
        var currentIndex: Int = 0


        interface OnVariantSelectListener {
            fun onVariantSelect(variant: VariantEntity?)
            fun addNotifyBuy(flag: Boolean)
            fun onPromotionSwitch(type: Int)
            fun showModelStature(modle: ModelInfoStature)
            fun simpleMessageFree()
            fun showDescription(html: String)
            fun webviewShowDialog(url: String)
        }

        private fun displayVariants() {
            // Nothing is drawn until both the binding and the view module are set.
            if (headBinding != null && productViewModule != null) {
                //清理数据
                headBinding!!.includeVariantSelect.flexColor.removeAllViews()
                if (variantColors != null) {
                    if (variantColors!!.size > 0) {
                        var layoutWidth = 0
                        var layoutHeight = 0
                        val config = BaseApplication.mSession.appConfig
                        // A missing config or an aspect ratio of 0.0 falls back to the fixed x110
                        // height. Otherwise height is width divided by the ratio: 164 px at 0.75
                        // gives 218 px (218.67 truncated).
                        if (config == null || config.aspectRatio == 0.0) {
                            layoutWidth = context!!.resources.getDimension(R.dimen.x82).toInt()
                            layoutHeight = context!!.resources.getDimension(R.dimen.x110).toInt()
                        } else {
                            layoutWidth = context!!.resources.getDimension(R.dimen.x82).toInt()
                            layoutHeight = (layoutWidth / config.aspectRatio).toInt()
                        }
                        // All color views share this single LayoutParams instance.
                        var itemParams = FlexboxLayout.LayoutParams(layoutWidth, layoutHeight)

                        var colorIndex = 0
                        for (color in variantColors!!) {
                            val imgColor = createColorView(colorIndex)
                            imgColor.layoutParams = itemParams

                            // The selected color gets a highlighted background. The label uses the
                            // first variant's color, with the theme appended when it is non-empty
                            // (for example "Red-Summer").
                            if (currentIndex == colorIndex) {
                                if (!com.garrivan.domain.utils.TextUtils.isEmpty(productViewModule!!.productEntity.theme)) {
                                    headBinding!!.includeVariantSelect.tvColorDec.text = context?.getString(R.string.you_select,"${productViewModule!!.productEntity.variants!![0].color}-${productViewModule!!.productEntity.theme}")
                                } else {
                                    headBinding!!.includeVariantSelect.tvColorDec.text = context?.getString(R.string.you_select,productViewModule!!.productEntity.variants!![0].color)
                                }
                                imgColor.setBackgroundResource(R.color.color_e64545)
                            }
                            Glide.with(context!!)
                                    .load(UrlMapper.getSmallImage(color))
                                    .into(imgColor)
                            headBinding!!.includeVariantSelect.flexColor.addView(imgColor)
                            colorIndex++
                        }
                    }
                }



                // The size list is computed once and reused on later calls.
                if (sizes == null) {
                    sizes = productViewModule?.productEntity?.allVariantSize()
                }

                val sizeCounts =  headBinding!!.includeVariantSelect.flexSize.childCount

                // Size views are built only while flexSize holds at most one child, so repeated
                // calls do not add duplicate sizes. Each view is inserted at its own index, ahead
                // of any child already present.
                if (sizes != null && sizeCounts <= 1) {
                    val layoutHeight = context!!.resources.getDimension(R.dimen.x60).toInt()
                    val itemParams = FlexboxLayout.LayoutParams(FlexboxLayout.LayoutParams.WRAP_CONTENT, layoutHeight)
                    var sizeIndex = 0;
                    for (size in sizes!!) {
                        val textView = createSizeView(sizeIndex)
                        textView.text = size
                        textView.layoutParams = itemParams
                        headBinding?.includeVariantSelect?.flexSize?.addView(textView, sizeIndex)
                        sizeIndex++
                    }
                    // With an empty variant list this is -1, and the search below is skipped.
                    val sizeCount = productViewModule!!.productEntity.variants?.size!!.minus(1)
                    if (sizeCount >= 0) {
                        // Selects the first variant that has inventory. If none has stock,
                        // switchSize is never called and currentSizeIndex keeps its previous
                        // value.
                        for (index in 0..sizeCount) {
                            if (productViewModule!!.productEntity.variants?.get(index)!!.hasInventory()) {
                                currentSizeIndex = index;
                                switchSize(currentSizeIndex)
                                break;
                            } else {
                                if (index == sizeCount)
                                    break
                            }
                        }
                    }
                } else {
                    // This runs when the sizes were already shown, or no size list is available.
                    // It falls back to the first variant and reports it to the listener.
                    if (productViewModule!!.productEntity.variants != null && productViewModule!!.productEntity.variants!!.size > 0) {
                        currentVariant = productViewModule!!.productEntity.variants!![0]
                        if (onVariantSelectListener != null) {
                            onVariantSelectListener!!.onVariantSelect(currentVariant)
                        }
                        // Buying and adding to cart are enabled only when the product status is 1
                        // and this variant has inventory.
                        if (currentVariant != null && (productViewModule?.productEntity?.status == 1 && currentVariant!!.hasInventory())) {
                            headBinding!!.btBuy.isEnabled = true
                            headBinding!!.btBuy.setBackgroundResource(R.color.color_db5156)
                            headBinding!!.btBuy.setText(context!!.resources.getString(R.string.buy_now))
                            headBinding!!.btAddToCart.setBackgroundResource(R.color.color_333333)
                            headBinding!!.btAddToCart.isEnabled = true
                        } else {
                            headBinding!!.btBuy.setText(context!!.resources.getString(R.string.arrival_notice))
                            headBinding!!.btAddToCart.setBackgroundResource(R.color.color_cacaca)
                            headBinding!!.btAddToCart.isEnabled = false
                            // In the arrival-notice state, the button stays enabled only while
                            // ACache holds no string under this variant's id.
                            if (ACache.get(context).getAsString(currentVariant!!.id) == null) {
                                headBinding!!.btBuy.isEnabled = true
                                headBinding!!.btBuy.setBackgroundResource(R.color.color_db5156)
                            } else {
                                headBinding!!.btBuy.isEnabled = false
                                headBinding!!.btBuy.setBackgroundResource(R.color.color_cacaca)
                            }
                        }
                        selectWareHouse(currentVariant)
                    }
                }
            }
        }

    }


}
