package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.VariantEntity
import java.util.ArrayList

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {
    private lateinit var productId: String
    private var imageUrls: ArrayList<String> = arrayListOf()
    private var fromPage: String = ""

    private var utm_source: String? = null

    private var utm_campaign: String? = null

    private var utm_medium: String? = null

    companion object {

        /**
         * Generates Java overloads for the defaulted parameters. Absent values are still put as
         * null extras.
         */
        @JvmOverloads
        fun navigator(context: Context, productId: String, imageUrls: ArrayList<String>? = null, fromPage: String? = null, utm_source: String? = null, utm_campaign: String? = null, utm_medium: String? = null): Intent {
            val it = Intent(context, ProductActivity::class.java)
            it.putExtra("productId", productId)
            it.putExtra("utm_source", utm_source)
            it.putExtra("utm_campaign", utm_campaign)
            it.putExtra("utm_medium", utm_medium)
            it.putExtra("fromPage", fromPage)
            it.putStringArrayListExtra("imageUrls", imageUrls)
            return it
        }
    }

    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        interface OnVariantSelectListener{
            fun onVariantSelect(variant: VariantEntity?)
            fun showModelStature(modle: ModelInfoStature)
            fun addNotifyBuy(flag: Boolean)
            fun webviewShowDialog(url: String)
            fun showDescription(html: String)
            fun onPromotionSwitch(type: Int)
            fun simpleMessageFree()
        }


        interface OnButtonClickListener{
            fun onSave(position: Int, id: String, like: Boolean)
            fun onShare()
            fun onBuy(productEntity: ProductEntity)
            fun onLogin()

        }

        /**
         * This is inner so it can reach the adapter's listeners. Both listeners are optional, so a
         * click with none set does nothing.
         */
        inner class ItemProductViewHolder(var binding: ItemProductViewBinding): RecyclerView.ViewHolder(binding.root) {
            fun bind(productEntity: ProductEntity, position: Int) {
                val viewmodule = ProductListViewModule(productEntity)
                binding.product = viewmodule
                val ivimage =binding.ivProduct
                // Writing the width and height into the existing params is not enough on its own.
                // Assigning them back to the view triggers the relayout, so each row resizes to
                // the size its view model gives.
                val lp = ivimage.layoutParams
                lp.width = viewmodule.itemWidth
                lp.height = viewmodule.itemHeight
                ivimage.layoutParams = lp

                // A tap on the row acts exactly like the buy button. It clears any chosen variant
                // before opening the product.
                binding.root.setOnClickListener {
                    onVariantSelectListener?.onVariantSelect(null)
                    onButtonClickListener?.onBuy(productEntity)
                }

                binding.ibLike.setOnClickListener {
                    // The position is captured when the row is bound, so it can be stale if items
                    // are inserted or removed without a rebind.
                    onButtonClickListener?.onSave(position, viewmodule.pID, viewmodule.like)
                }
                binding.ivBuy.setOnClickListener {
                    onVariantSelectListener?.onVariantSelect(null)
                    onButtonClickListener?.onBuy(productEntity)
                }
            }
        }

        private class FooterViewHolder(footer_view: View) : RecyclerView.ViewHolder(footer_view) {
            val tv_no_data: TextView
            val pb_load: ProgressBar

            init {
                // This cast throws if the footer layout lacks this id.
                tv_no_data = footer_view.findViewById<View>(R.id.tv_no_data) as TextView
                pb_load = footer_view.findViewById<ProgressBar>(R.id.pb_load) as ProgressBar
            }
        }
    }
}
