package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.graphics.Paint
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.utils.TextUtils
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {
    class ProductAdapter(var productDetailActivity1: ProductActivity?, var context: Context, type: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var headBinding: ProductHeadViewBinding? = null
        /**
         * -1 means no product is selected. Any other value must be a valid index into
         * productDetail.products, because bind() reads products[currentIndex] without a range
         * check.
         */
        var currentIndex: Int = -1
        var productDetail: ProductDetailEntity? = null
        private var currentVariant: VariantEntity? = null
        var productViewModule: ProductViewModule? = null
        var type: Int = -1

        init {
            this.type = type
        }

        internal inner class HeadViewHolder(private val binding: ProductHeadViewBinding) : RecyclerView.ViewHolder(binding.root) {
            // Fills the product header, variant, buy button, size chart and promotion views, and wires their clicks.
            fun bind() {
                // With no view module, the header gets no data and none of its click listeners are
                // wired.
                if (productViewModule == null)
                    return
                binding.product = productViewModule
                // headBinding is stored on the adapter before the helper calls below, so adapter
                // code outside this holder works on the row just bound.
                headBinding = binding
                displayVariants()
                handlerPromotion()

                // The instalments row appears only when instalments, its href and its text are all
                // non-null. Otherwise both the row and its label are hidden.
                if (productViewModule!!.productEntity.instalments != null && productViewModule!!.productEntity.instalments.href != null && productViewModule!!.productEntity.instalments.text != null) {
                    // Assigning flags replaces every paint flag, so the underline is the only flag
                    // left set.
                    headBinding!!.tvAging.paint.flags = Paint.UNDERLINE_TEXT_FLAG
                    headBinding!!.linerAging.visibility = View.VISIBLE
                    headBinding!!.tvAging.text = productViewModule!!.productEntity.instalments.text
                    Glide.with(context!!).load(productViewModule!!.productEntity.instalments.icon).into(headBinding!!.imgAgingView)
                    headBinding!!.tvAging.visibility = View.VISIBLE
                    headBinding!!.linerAging.setOnClickListener(LinerAgingClickListener(this@HeadViewHolder))
                } else {
                    headBinding!!.tvAging.visibility = View.GONE
                    headBinding!!.linerAging.visibility = View.GONE
                }

                binding.tvSave.text = context!!.getString(R.string.save)
                // When currentIndex is -1, the SKU text keeps whatever the layout or binding
                // already gave it.
                if (currentIndex != -1) {
                    headBinding?.tvSku!!.text = "SKU: " + productDetail!!.products[currentIndex].parentSku
                }
                headBinding?.imgCopy!!.setOnClickListener(CopyClickListener(this@HeadViewHolder))
                // The buy button is enabled when status is 1 and the variant has inventory. It is
                // also enabled when there is no variant or no product entity. Otherwise it is
                // disabled only if the cache holds the variant id under that same id.
                if (currentVariant != null && productViewModule?.productEntity != null) {
                    if (productViewModule?.productEntity?.status == 1 && currentVariant!!.hasInventory()) {
                        headBinding?.btBuy!!.isEnabled = true
                        headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                    } else {
                        val productId = ACache.get(context).getAsString(currentVariant!!.id)
                        if (productId != null && productId == currentVariant!!.id) {
                            headBinding?.btBuy!!.isEnabled = false
                            headBinding?.btBuy!!.setBackgroundResource(R.color.color_cacaca)
                        }else{
                            headBinding?.btBuy!!.isEnabled = true
                            headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                        }
                    }
                }else{
                    headBinding?.btBuy!!.isEnabled = true
                    headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                }
                binding.llSave.setOnClickListener(SaveClickListener(this@HeadViewHolder))
                if (!TextUtils.isEmpty(productViewModule!!.productEntity.sizeChart)) {
                    binding.includeVariantSelect.tvSizeChart01.visibility = View.VISIBLE
                    binding.includeVariantSelect.ivSizechat.visibility = View.VISIBLE
                    binding.includeVariantSelect.tvSizeChart01.setOnClickListener(SizeChartClickListener(this@HeadViewHolder))
                } else {
                    headBinding!!.includeVariantSelect.tvSizeChart01.visibility = View.GONE
                    headBinding!!.includeVariantSelect.ivSizechat.visibility = View.GONE
                }
                headBinding!!.rlSizeChart.setOnClickListener(SizeChartRowClickListener(this@HeadViewHolder))

                if (productViewModule!!.productEntity == null ||
                        productViewModule!!.productEntity.combinatorialPromotion == null ||
                        !(productViewModule!!.productEntity.combinatorialPromotion.enabled)) {
                    headBinding?.relativeButFree!!.visibility = View.GONE
                } else {
                    headBinding?.relativeButFree!!.visibility = View.VISIBLE
                    headBinding?.tvFreeBuy!!.text = productViewModule!!.productEntity.combinatorialPromotion.title
                    headBinding?.relativeButFree!!.setOnClickListener(FreeBuyClickListener(this@HeadViewHolder))
                    headBinding?.imgFree!!.setOnClickListener(FreeImageClickListener(this@HeadViewHolder))
                }

                binding.rlDescription.setOnClickListener(DescriptionClickListener(this@HeadViewHolder))
                binding.llShare.setOnClickListener(ShareClickListener(this@HeadViewHolder))
                binding.includeVariantSelect.ibAdd.setOnClickListener(AddClickListener(this@HeadViewHolder))
                binding.includeVariantSelect.ibDes.setOnClickListener(DesClickListener(this@HeadViewHolder))
                // The initial value is skipped, so binding the row emits nothing. The debounce
                // turns a burst of typing into one value 200 ms after the last keystroke. Debounce
                // emits off the main thread, which is why the consumer is moved back to it.
                RxTextView.textChanges(binding.includeVariantSelect.etProductQty as TextView)
                        .skipInitialValue()
                        .debounce(200, TimeUnit.MILLISECONDS)
                        .map(QtyTextMapper).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(QtyChangeConsumer(this@HeadViewHolder))
                binding.includeVariantSelect.etProductQty.setOnClickListener(QtyClickListener(this@HeadViewHolder))
                binding.rlReturnPolicy.setOnClickListener(ReturnPolicyClickListener(this@HeadViewHolder))
                binding.rlShippingInfo.setOnClickListener(ShippingInfoClickListener(this@HeadViewHolder))
                binding.btBuy.setOnClickListener(BuyClickListener(this@HeadViewHolder))
                binding.btAddToCart.setOnClickListener(AddToCartClickListener(this@HeadViewHolder))
                swipeModelInfo()
                binding.includeVariantSelect.tvSize.setOnClickListener(SizeClickListener(this@HeadViewHolder))
                // This applies the pending data-binding changes now instead of on the next frame.
                // The recycled row then shows this product before it is measured and drawn.
                binding.executePendingBindings()
            }
        }

    }

    override var presenter: ProductDetailPresenter = ProductDetailPresenter()
    var productViewModule: ProductViewModule? = null
    private var currentVariant: VariantEntity? = null
}
