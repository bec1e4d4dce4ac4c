package com.dalvitro.dalvitro.view.activity

import android.animation.ValueAnimator
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ItemProductViewBinding
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.ViewViewPagerBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.customview.ClockView2
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.dalvitro.data.net.Api.AppApi
import com.dalvitro.data.net.ApiConnection
import com.dalvitro.data.utils.ACache
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.ProductCommentEntity
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.VariantEntity
import com.garrivan.domain.module.BaseResponse
import javax.inject.Inject
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {

    private var currentVariant: VariantEntity? = null
    private var firstOrder: Boolean = false
    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter

    /**
     * Lists one product's images, details and a grid of products, with a loading footer.
     */
    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val VIEW_TYPE_HEAD = 1
        private val VIEW_TYPE_ITEMS = 2
        private val VIEW_TYPE_FOOTER = 4
        private var VIEW_TYPE_IMAGES = 3

        private var data: ArrayList<ProductEntity> = ArrayList()
        internal var context: Context? = null
        internal var productDetail: ProductDetailEntity? = null
        private var headBinding: ProductHeadViewBinding? = null
        private var currentVariant: VariantEntity? = null
        private var commentEntity: ProductCommentEntity? = null
        internal var currentIndex: Int = 0
        private var onVariantSelectListener: OnVariantSelectListener? = null
        private var onButtonClickListener: OnButtonClickListener? = null
        private var firstOrder: Boolean = false
        private var footerViewHolder: FooterViewHolder? = null
        private var variantColors: ArrayList<String>? = null
        private var num: Int = 0
        lateinit var productDetailPresenter: ProductDetailPresenter
        private var ib_bag: NotificationView? = null
        private var cv_product: ClockView2? = null
        interface OnButtonClickListener {
            fun onSave(position: Int, id: String, like: Boolean)
            fun onBuy(productEntity: ProductEntity)
            fun onShare()
            fun onLogin()
        }

        interface OnVariantSelectListener {
            fun onVariantSelect(variant: VariantEntity?)
            fun showModelStature(modle: ModelInfoStature)
            fun webviewShowDialog(url: String)
            fun onPromotionSwitch(type: Int)
            fun showDescription(html: String)
            fun simpleMessageFree()
            fun addNotifyBuy(flag:Boolean)
        }


        private var productViewModule: ProductViewModule? = null


        /**
         * Grows or shrinks the view's height from start to end pixels.
         */
        private fun animation(view: View, start: Int, end: Int) {
            val anim = ValueAnimator.ofInt(start, end)
            anim.addUpdateListener { animator ->
                val layoutParams = view.layoutParams
                layoutParams.height = animator.animatedValue as Int
                // Assigning the params back makes the view lay out again at the new height.
                view.layoutParams = layoutParams
            }
            anim.interpolator = AccelerateInterpolator()
            // The height change runs over 300 ms and speeds up toward the end.
            anim.duration = 300
            anim.start()
        }

        private fun enterReviewsPage() {
            // Needs the context, the product module and the comment summary to be set already.
            val intent = AllReviewActivity.navigator(context!!, productViewModule!!.productEntity.id,
                    productViewModule!!.productEntity.name, commentEntity!!.commentSummary)
            context?.startActivity(intent)
        }

        fun setFirstOrder(firstOrder: Boolean) {
            this.firstOrder = firstOrder
        }

        private fun setDefaultProduct() {

            if (productDetail == null) return

            // An index of -1 becomes 0 only when there is at least one color; otherwise it is left
            // as is before the product lookup.
            if (currentIndex == -1) {
                if (variantColors?.size!! > 0) {
                    currentIndex = 0
                }

            }
            // The first call creates the module; later calls swap its product so existing
            // references stay valid.
            if (productViewModule == null) {
                productViewModule = ProductViewModule(productDetail!!.products[currentIndex])
            } else {
                productViewModule!!.setProductEntity(productDetail!!.products[currentIndex])
            }


            // Positions 0 and 1 are the images and head rows, the only ones that show the chosen
            // product.
            notifyItemRangeChanged(0, 2)
        }

        override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
            super.onViewAttachedToWindow(holder)
            val layoutParams = holder.itemView.layoutParams
            // The images, head and footer rows span the whole grid width
            if ((holder.itemViewType == VIEW_TYPE_FOOTER || holder.itemViewType == VIEW_TYPE_HEAD
                            || holder.itemViewType == VIEW_TYPE_IMAGES)
                    && layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                layoutParams.isFullSpan = true
            }
        }

        override fun getItemCount(): Int {
            // Two rows come before the products and one after: images at 0, head at 1, products
            // from 2, footer last. With 4 products that is 7 rows, footer at 6.
            return data.size + 3
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // The context is taken from the parent, so it is null until the first row is created.
            context = parent.context
            val inflater = LayoutInflater.from(context)
            if (viewType == VIEW_TYPE_IMAGES) {
                val binding = ViewViewPagerBinding.inflate(inflater, parent, false)
                return ImagesViewHolder(binding)
            }
            if (viewType == VIEW_TYPE_HEAD) {
                val binding = ProductHeadViewBinding.inflate(inflater, parent, false)
                return HeadViewHolder(binding)
            }
            if (viewType == VIEW_TYPE_FOOTER) {
                val view = inflater.inflate(R.layout.view_load_footer, parent, false)
                // The footer holder is kept so it can be reached after creation.
                footerViewHolder = FooterViewHolder(view)
                return footerViewHolder!!
            }
            val binding = ItemProductViewBinding.inflate(inflater, parent, false)
            return ItemProductViewHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val itemViewType = getItemViewType(position)
            if (itemViewType == VIEW_TYPE_IMAGES) {
                (holder as ImagesViewHolder).bind()
            } else if (itemViewType == VIEW_TYPE_HEAD) {
                (holder as HeadViewHolder).bind()
            } else if (itemViewType != VIEW_TYPE_FOOTER) {
                (holder as ItemProductViewHolder).bind(data[position - 2], position)
            }
        }

        override fun getItemViewType(position: Int): Int {
            return when {
                position == 0 -> // 3.ViewPage
                    VIEW_TYPE_IMAGES
                position == 1 -> //1,head view
                    VIEW_TYPE_HEAD
                // Checked after rows 0 and 1, so with no products the footer falls on row 2.
                position == data.size + 2 -> //footerview
                    VIEW_TYPE_FOOTER
                else ->
                    //2.rv
                    VIEW_TYPE_ITEMS
            }
        }


        internal fun addToCart(isBuy: Boolean) {
            // Nothing happens until a variant has been chosen.
            if (currentVariant == null) {
                return
            }
            val productViewModule1: ProductViewModule? =  this.getProductViewModule();
            // A product whose status is not 1, or a variant with no stock, is not added to the
            // cart. The button instead asks to be told when it is back in stock, which needs a
            // signed-in customer.
            if(productViewModule1!!.productEntity.status!=1
                || !currentVariant!!.hasInventory()){
                if (!BaseApplication.mSession.hasLogin()) {
                    if (onButtonClickListener != null) {
                        onButtonClickListener!!.onLogin()
                    }
                } else {
                    val retrofit = ApiConnection.getInstance(BaseApplication.getContext())
                            .createApi(AppApi::class.java)
                    retrofit.productNotify(this.currentVariant!!.id,
                            BaseApplication.mSession.customer.communicationEmail)
                            .enqueue(object : Callback<BaseResponse<*>> {
                                override fun onFailure(call: Call<BaseResponse<*>>?, t: Throwable?) {
                                    Log.e("tag", t.toString())
                                }

                                override fun onResponse(call: Call<BaseResponse<*>>?, response: Response<BaseResponse<*>>?) {
                                    Log.e("tag", response.toString())
                                    UIUitls.showToast("Success")
                                    // Once the request is answered, the button stays disabled so
                                    // the same variant is not asked for twice.
                                    headBinding!!.btBuy.isEnabled = false
                                    headBinding!!.btBuy.setBackgroundResource(R.color.color_cacaca)
                                    getOnVariantSelectListener()!!.addNotifyBuy(true);
                                    val mCache = ACache.get(context)
                                    // Keeps the variant id for 60 * 60 * 24 = 86400 seconds, one
                                    // day.
                                    mCache.put(currentVariant!!.id, currentVariant!!.id, 60 * 60 * 24)
                                }
                            })
                }
                return
            }


                // The bag count shown is raised here, before productBuy is called.
                BaseApplication.mSession.shoppingCartItemCount += num
                this.ib_bag!!.setNotificationNum(BaseApplication.mSession.shoppingCartItemCount, true)
                // Counts as a flash sale only while the countdown has not run out and the product
                // carries a limited-time promotion.
                val flahSale = !cv_product!!.timeOver && getProductViewModule()?.productEntity?.limitedTimePurchasePromotion != null
                // Only variants with domestic delivery send their unified id, warehouse and
                // country code. Others pass null for all three.
                if (currentVariant!!.domesticDelivery.enabled) {
                    productDetailPresenter.productBuy(currentVariant!!.id, num,  currentVariant!!.unifiedId, currentVariant!!.domesticDelivery.warehouseId, currentVariant!!.domesticDelivery.countryCode, isBuy, flahSale)
                } else {
                    productDetailPresenter.productBuy(currentVariant!!.id, num, null, null, null, isBuy, flahSale)
                }

        }

    }

}
