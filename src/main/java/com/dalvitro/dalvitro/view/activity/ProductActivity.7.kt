package com.dalvitro.dalvitro.view.activity

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.garrivan.domain.entity.PriceEntity
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.utils.TextUtils

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {
    private var currentVariant: VariantEntity? = null

    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private var currentVariant: VariantEntity? = null
        internal var productViewModule: ProductViewModule? = null
        private var num: Int = 0
        private var headBinding: ProductHeadViewBinding? = null

        private fun getEarlyBirdDiscount(price: PriceEntity): String {
            // Percentage below the product's highest price, rounded: max 50.0 and price 40.0 give
            // (10 / 50) * 100 = 20, so "20% OFF".
            val maxPrice = productViewModule?.productEntity?.maxPrice()?.amount!!.toFloat()
            return Math.round((maxPrice - price.amount.toFloat()) / maxPrice * 100).toString() + "% OFF"
        }

        internal fun handlerNum(string: String?) {
            // An empty field is reset to 1 so the quantity never stays blank.
            if (TextUtils.isEmpty(string)) {
                headBinding?.includeVariantSelect?.etProductQty?.setText("1")
                headBinding?.includeVariantSelect?.etProductQty?.setSelection(1)
                this.num = 1
                return
            }
            val numInt = string!!.toInt()
            // Zero is treated like empty: both the field and num become 1.
            if (numInt == 0) {
                headBinding?.includeVariantSelect?.etProductQty?.setText("1")
                headBinding?.includeVariantSelect?.etProductQty?.setSelection(1)
                this.num = 1
                return
            }
            num = numInt

            //inventory
            if (currentVariant == null) {
                // With no variant selected, any nonzero quantity is kept without a stock check.
                return
            }
            // Domestic delivery stock takes precedence over the isAutoInventory rule, and this
            // branch returns before the below-1 reset further down.
            if (currentVariant!!.domesticDelivery.enabled) {
                if (num > currentVariant!!.domesticDelivery.inventory) {
                    headBinding!!.includeVariantSelect.etProductQty
                            .setText(currentVariant!!.domesticDelivery.inventory.toString())
                    headBinding!!.includeVariantSelect
                            .etProductQty.setSelection(headBinding!!.includeVariantSelect.etProductQty.text.length)
                    headBinding!!.includeVariantSelect.tvNumLeft.text = "Only " + currentVariant!!.domesticDelivery.inventory.toString() + " left"
                    headBinding!!.includeVariantSelect.tvNumLeft.visibility = View.VISIBLE
                } else {
                    headBinding!!.includeVariantSelect.tvNumLeft.visibility = View.GONE
                }
                return
            }
            // With automatic inventory, the field is capped at the variant's stock and "Only N
            // left" is shown; otherwise the hard cap of 10000 applies.
            if (productViewModule!!.productEntity!!.isAutoInventory && num > currentVariant!!.inventory) {
                headBinding!!.includeVariantSelect.etProductQty
                        .setText(currentVariant!!.inventory.toString())
                headBinding!!.includeVariantSelect
                        .etProductQty.setSelection(headBinding!!.includeVariantSelect.etProductQty.text.length)
                headBinding!!.includeVariantSelect.tvNumLeft.text = "Only " + currentVariant!!.inventory.toString() + " left"
                headBinding!!.includeVariantSelect.tvNumLeft.visibility = View.VISIBLE
            } else {
                //不控制库存时最多10000件
                headBinding!!.includeVariantSelect.tvNumLeft.visibility = View.GONE
                if (num > 10000) {
                    num = 10000
                    headBinding!!.includeVariantSelect.etProductQty.setText(num.toString() + "")
                    // 5 is the length of "10000", so the cursor lands at the end.
                    headBinding!!.includeVariantSelect.etProductQty.setSelection(5)
                    return
                }
            }

            // Negative input is reset to 1 in the field; otherwise the cursor moves to the end of
            // the text.
            if (num < 1) {
                headBinding!!.includeVariantSelect.etProductQty.setText("1")
                headBinding!!.includeVariantSelect.etProductQty.setSelection(1)
            } else {
                headBinding!!.includeVariantSelect.etProductQty.setSelection(headBinding!!.includeVariantSelect.etProductQty.text.length)
            }
        }

        internal fun desCount() {
            // The quantity never drops below 1 through this button.
            if (num == 1) {
                return
            }
            num--
            headBinding?.includeVariantSelect?.etProductQty?.setText(num.toString() + "")
        }

        internal fun addCount() {
            num++
            headBinding?.includeVariantSelect?.etProductQty?.setText(num.toString() + "")
        }
    }
}
