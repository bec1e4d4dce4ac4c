package com.dalvitro.dalvitro.view.activity

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.view.Gravity
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.VariantEntity
import com.google.android.flexbox.FlexboxLayout

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(),
    ProductDetailView {

    /**
     * 当前选中的规格
     */
    private var currentVariant: VariantEntity? = null

    public class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var context: Context? = null

        private var sizes: List<String>? = null

        /**
         * 当前尺寸选择的index
         */
        private var currentSizeIndex = 0

        var productViewModule: ProductViewModule? = null

        /**
         * Receives the selected variant and relays detail actions back to the host.
         */
        interface OnVariantSelectListener {

            fun onVariantSelect(productVariantEntity: VariantEntity?)

            fun showDescription(html: String)

            fun addNotifyBuy(isVariant: Boolean)

            fun showModelStature(modelInfo: ModelInfoStature)

            fun onPromotionSwitch(position: Int)

            fun simpleMessageFree()

            fun webviewShowDialog(url : String)
        }


        /**
         * 当前选中的规格
         */
        private var currentVariant: VariantEntity? = null

        var sizePopWindow: ListPopupWindow? = null

        private var onVariantSelectListener: OnVariantSelectListener? = null

        private var headBinding: ProductHeadViewBinding? = null

        @SuppressLint("SetTextI18n")
        private fun switchSize(index: Int, isCheckedSize: Boolean) {
            // Without sizes, the first variant is always used. An empty variants list throws here.
            if (sizes == null) {
                currentVariant = productViewModule!!.productEntity.variants[0]
                if (onVariantSelectListener != null) {
                    onVariantSelectListener!!.onVariantSelect(currentVariant)
                }
                if (currentVariant != null) {
                    val productEntity = productViewModule?.productEntity
                    if (productEntity != null) {
                        // The buy button stays enabled with the buy text only when the product
                        // status is 1 and the variant has inventory. Every other case falls
                        // through to the arrival-notice state below.
                        if (productEntity.status == 1) {
                            if (currentVariant!!.hasInventory()) {
                                headBinding?.btBuy!!.isEnabled = true
                                headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                                headBinding?.btBuy!!.setText(
                                    context!!.resources.getString(
                                        R.string.buy_now
                                    )
                                )
                                headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_333333)
                                headBinding?.btAddToCart!!.isEnabled = true
                                updatePrice(currentVariant)
                                selectWareHouse(currentVariant)
                                // This return skips the arrival-notice state that follows.
                                return
                            }
                        }
                    }
                }
                //切换size 商品下架

                headBinding?.btBuy!!.setText(context!!.resources.getString(R.string.arrival_notice))

                headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_cacaca)

                headBinding?.btAddToCart!!.isEnabled = false


                val mCache = ACache.get(context)

                // A cached string under the variant id marks a notice already requested for it, so
                // the button is disabled. A missing entry leaves it enabled to request one.
                val any = mCache.getAsString(this.currentVariant!!.id)

                if (any == null) {
                    headBinding?.btBuy!!.isEnabled = true

                    headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                } else {
                    headBinding?.btBuy!!.isEnabled = false
                    headBinding?.btBuy!!.setBackgroundResource(R.color.color_cacaca)
                }


                updatePrice(currentVariant)

                selectWareHouse(currentVariant)

                return
            }
            // This throws if the binding or the variant-select include is absent, so headBinding
            // must be set before sizes are switched.
            val childCount = headBinding?.includeVariantSelect?.flexSize?.childCount!!
            // The last child of flexSize is not a size chip, so only childCount - 1 views are
            // compared with sizes. With 5 children and 3 sizes, one view is removed from index 3,
            // leaving 3 chips plus the trailing view.
            if (childCount - 1 > sizes!!.size) {
                headBinding?.includeVariantSelect?.flexSize?.removeViews(
                    sizes!!.size,
                    childCount - 1 - sizes!!.size
                )
            } else {
                val dimension = context!!.resources.getDimension(R.dimen.x60)
                val layoutParams = FlexboxLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    dimension.toInt()
                )
                // New chips are inserted before the trailing view. With 2 children and 4 sizes,
                // chips are added at indexes 1, 2 and 3.
                for (i in childCount - 1 until sizes!!.size) {
                    val v = createSizeView(i)

                    v.layoutParams = layoutParams
                    headBinding?.includeVariantSelect?.flexSize?.addView(v, i)
                }
            }
            val childCount1 = headBinding?.includeVariantSelect?.flexSize?.childCount!!
            // Every child except the last is cast to TextView, so only TextViews may be added
            // ahead of the trailing view.
            if (childCount1 - 2 >= 0) {
                for (i in 0..childCount1 - 2) {
                    val child = headBinding?.includeVariantSelect?.flexSize?.getChildAt(i)
                    val textView = child as TextView
                    if (i == index) {
                        textView.setTextColor(context!!.resources.getColor(R.color.color_222222))
                        textView.setBackgroundResource(R.drawable.bg_rect_black)
                    } else {
                        textView.setBackgroundResource(R.drawable.bg_black_rect2)
                        textView.setTextColor(context!!.resources.getColor(R.color.color_222222))
                    }
                    // When isCheckedSize is true, only the highlight changes and the chip labels
                    // are left as they are.
                    if (!isCheckedSize) {
                        textView.text = sizes!!.get(i)
                    }
                }

            }
            if (productViewModule!!.productEntity.sizeChart2 != null) {

                val list = productViewModule!!.productEntity.sizeChart2.supportCountries
                // indexOf returns -1 when defaultCountry is not in supportCountries, and that -1
                // is passed to changeSizeChart.
                val index =
                    list.indexOf(productViewModule!!.productEntity.sizeChart2.defaultCountry)

                // The popup is built once. Later calls only swap its adapter. The click handler
                // keeps reading labels from the list captured when the popup was first built.
                if (sizePopWindow == null) {
                    sizePopWindow = ListPopupWindow(context)
                    sizePopWindow?.setAdapter(
                        ArrayAdapter(
                            context,
                            android.R.layout.simple_list_item_1, list
                        )
                    )
                    sizePopWindow?.isModal = true
                    sizePopWindow?.width =
                        context!!.resources.getDimension(R.dimen.x200).toInt()
                    sizePopWindow?.anchorView = headBinding?.includeVariantSelect?.tvSize
                    // setDropDownGravity exists only from KitKat onward, so older devices keep the
                    // default drop-down position.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                        sizePopWindow?.setDropDownGravity(Gravity.BOTTOM)
                    }
                    headBinding?.includeVariantSelect?.tvSize?.text =
                        context!!.resources.getString(R.string.size) + "(" + productViewModule!!.productEntity.sizeChart2.defaultCountry + ")"

                    sizePopWindow?.onItemClickListener =
                        AdapterView.OnItemClickListener { parent, view, position, id ->
                            headBinding?.includeVariantSelect?.tvSize?.text =
                                context!!.resources.getString(R.string.size) + "(" + list.get(
                                    position
                                ) + ")"
                            changeSizeChart(position)
                        }
                    changeSizeChart(index)
                } else {
                    sizePopWindow?.setAdapter(
                        ArrayAdapter(
                            context,
                            android.R.layout.simple_list_item_1, list
                        )
                    )
                }
            } else {
                headBinding?.includeVariantSelect?.tvSize?.setCompoundDrawablesWithIntrinsicBounds(
                    0, 0, 0, 0
                )
                headBinding?.includeVariantSelect?.tvSize?.text =
                    context!!.resources.getString(R.string.size)
            }


            // An index of -1 means no size is chosen. It is stored and the method returns before
            // any variant lookup, so the buttons keep their previous state.
            currentSizeIndex = index

            if (currentSizeIndex == -1) {
                return
            }
            // Variants are looked up by the size chip's position, so the variants list must be in
            // the same order as sizes.
            currentVariant = productViewModule!!.productEntity.variants[currentSizeIndex]
            if (onVariantSelectListener != null) {
                onVariantSelectListener!!.onVariantSelect(currentVariant)
            }
            if (currentVariant != null) {
                val productEntity = productViewModule?.productEntity
                if (productEntity != null) {
                    if (productEntity.status == 1) {
                        if (currentVariant!!.hasInventory()) {
                            headBinding?.btBuy!!.isEnabled = true
                            headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
                            headBinding?.btBuy!!.setText(
                                context!!.resources.getString(
                                    R.string.buy_now
                                )
                            )
                            headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_333333)
                            headBinding?.btAddToCart!!.isEnabled = true

                            selectWareHouse(currentVariant)

                            updatePrice(currentVariant)

                            // Only the sized path refreshes the size description. The sizeless
                            // path skips it.
                            updateSizeDec(currentVariant)
                            return
                        }
                    }
                }
            }
            //没有库存

            headBinding?.btBuy!!.setText(context!!.resources.getString(R.string.arrival_notice))

            headBinding?.btAddToCart!!.setBackgroundResource(R.color.color_cacaca)

            headBinding?.btAddToCart!!.isEnabled = false


            var Cache = ACache.get(context)

            // Same cache rule as the sizeless path: an entry for this variant id disables the
            // notice button.
            val cacheData = Cache.getAsString(currentVariant!!.id)

            if (cacheData == null) {
                headBinding?.btBuy!!.isEnabled = true

                headBinding?.btBuy!!.setBackgroundResource(R.color.color_db5156)
            } else {
                headBinding?.btBuy!!.isEnabled = false

                headBinding?.btBuy!!.setBackgroundResource(R.color.color_cacaca)
            }

            selectWareHouse(currentVariant)

            updatePrice(currentVariant)

            updateSizeDec(currentVariant)
        }

    }
}
