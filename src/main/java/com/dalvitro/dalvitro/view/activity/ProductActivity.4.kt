package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ListPopupWindow
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.ViewPreOrderBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.utils.RecyclerViewHelper
import com.dalvitro.dalvitro.view.adapter.ProductImageAdapter
import com.dalvitro.dalvitro.view.adapter.ReviewAllAdapterV2
import com.dalvitro.dalvitro.view.customview.ClockView
import com.dalvitro.dalvitro.view.customview.ClockView2
import com.dalvitro.dalvitro.view.customview.NotificationView
import com.dalvitro.dalvitro.view.customview.Ratings
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.garrivan.domain.entity.CommentEntity
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.ProductCommentEntity
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.VariantEntity
import com.dawn.videoplayerlibrary.JZVideoPlayer
import com.facebook.CallbackManager
import java.text.DecimalFormat
import javax.inject.Inject

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {

    private var callbackManager: CallbackManager? = null

    private var currentVariant: VariantEntity? = null

    @Inject
    lateinit var productDetailPresenter: ProductDetailPresenter

    private var mAdapter: ProductAdapter? = null

    override fun getPresenter(): ProductDetailPresenter = productDetailPresenter

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Hands the result on to the Facebook callback manager so its callbacks fire; nothing
        // happens while it is null.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the product's countdown, keyed by product id, only if a product was loaded.
        mAdapter?.productViewModule?.productEntity?.let {
            val clockView2: ClockView2 = findViewById(R.id.cv_product)
            clockView2.stop(it.id)
        }
        //页面上其他的倒计时
        mAdapter?.closeTimeCountDown()
        // Releases every video player so playback and its resources do not outlive the page.
        JZVideoPlayer.releaseAllVideos()
    }

    /**
     * Builds the product page list from the head, items and footer view types, and passes buy,
     * login, save, share and variant events to the two listeners.
     */
    class ProductAdapter(productDetailPresenter: ProductDetailPresenter, private var ib_bag: NotificationView,
                         private var cv_product: ClockView2) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        interface OnButtonClickListener {
            fun onBuy(productEntity: ProductEntity)

            fun onLogin()

            fun onSave(position: Int, id: String, like: Boolean)

            fun onShare()
        }

        interface OnVariantSelectListener {
            fun addNotifyBuy(flag: Boolean)

            fun onPromotionSwitch(type: Int)

            fun onVariantSelect(variant: VariantEntity?)

            fun showDescription(html: String)

            fun showModelStature(modle: ModelInfoStature)

            fun simpleMessageFree()

            fun webviewShowDialog(url: String)
        }

        private val VIEW_TYPE_HEAD = 1
        private val VIEW_TYPE_ITEMS = 2
        private val VIEW_TYPE_FOOTER = 3
        var data: ArrayList<ProductEntity> = arrayListOf()
        private var productDetail: ProductDetailEntity? = null
        private var mAdapter: ReviewAllAdapterV2? = null
        private var sizePopWindow: ListPopupWindow? = null
        private var cv_sale: ClockView? = null
        private var cv_pre: ClockView? = null
        private var footerViewHolder: FooterViewHolder? = null
        lateinit var productDetailPresenter: ProductDetailPresenter
        /**
         * -1 means no product has been chosen from productDetail.products yet.
         */
        private var currentIndex = -1
        private var currentVariant: VariantEntity? = null
        private var reFreshStatus = 0
        /**
         * -1 means no size is selected.
         */
        private var currentSizeIndex = -1
        var num = 1
        private var hasUpdateComments = false
        private var layoutManager: StaggeredGridLayoutManager? = null
        private var commentEntity: ProductCommentEntity? = null
        private var sizes: List<String>? = null
        var defaultSizes: ArrayList<String> = arrayListOf()
        private var imageAdapter: ProductImageAdapter? = null
        private var height = 0
        private var VIEW_TYPE_IMAGES = 0
        private var headBinding: ProductHeadViewBinding? = null
        private var viewPreOrderBinding: ViewPreOrderBinding? = null
        private var firstOrder: Boolean = false
        private var flashDealView: View? = null
        private var isReviewExpanded = true
        private var isDescriptionExpand = true
        private var context: Context? = null
        var onButtonClickListener: OnButtonClickListener? = null
        var onVariantSelectListener: OnVariantSelectListener? = null
        /**
         * 有颜色的产品变体图片
         */
        private var variantColors: ArrayList<String>? = null

        /**
         * 获取传递过来的Product
         */
        var productViewModule: ProductViewModule? = null
            private set

        init {
            this.productDetailPresenter = productDetailPresenter
        }

        /**
         * 设置产品信息
         */
        fun setProductDetail(productDetailEntity: ProductDetailEntity) {
            this.productDetail = productDetailEntity
            variantColors = ArrayList()
            productDetailEntity.products.forEachIndexed { index, entity ->
                if (entity.id == productDetailEntity.selectedProductId && currentIndex == -1) {
                    currentIndex = index
                }
                // Each product must have at least one variant, or variants.get(0) throws; only the
                // first variant's colour and image are looked at.
                if (!com.garrivan.domain.utils.TextUtils.isEmpty(entity.variants.get(0).color)) {
                    variantColors?.add(entity.variants.get(0).image)
                }
            }

            setDefaultProduct()
        }

        /**
         * 设置评论：头部已创建且评论未刷新过时更新评论区，否则隐藏评论区
         */
        fun setCommentEntity(commentEntity: ProductCommentEntity) {
            this.commentEntity = commentEntity
            // Only the first call that finds the head bound and comments present fills the review
            // area; every other call hides the container, which does nothing while the head is not
            // yet bound.
            if (headBinding != null && commentEntity.comments != null && !hasUpdateComments) {
                updateCommentView()
            } else {
                headBinding?.llReviewContainer?.visibility = View.GONE
            }
        }

        /**
         * 填充评论列表、评分汇总，并显示评论区
         */
        private fun updateCommentView() {
            // Setting the flag here is what stops setCommentEntity from filling the review area a
            // second time.
            hasUpdateComments = true
            val comments = commentEntity?.comments
            // The review adapter and its layout manager are built once; the cast requires comments
            // to be an ArrayList at runtime or it throws ClassCastException.
            if (mAdapter == null) {
                mAdapter = ReviewAllAdapterV2()
                layoutManager = RecyclerViewHelper.StaggeredLayoutDisplay(headBinding?.rcvReviews, mAdapter)
                mAdapter!!.setProducts(comments as ArrayList<CommentEntity>)
                mAdapter!!.notifyDataSetChanged()
                mAdapter!!.setFooterStatus(2)
            }
            headBinding?.btViewMoreReview!!.setOnClickListener { enterReviewsPage() }
            // context and commentSummary must be non-null here; the !! calls throw otherwise.
            headBinding?.tvReviewBy!!.text = context!!.resources.getString(R.string.reviewed_by) + "(" +
                    commentEntity!!.commentSummary!!.sumRatings().toString() + ")"
            // Always one decimal place with at least one integer digit, e.g. 4.37 shows as "4.4"
            // and 0.5 as "0.5".
            val format = DecimalFormat("##0.0")
            headBinding?.includeReview!!.findViewById<TextView>(R.id.tv_ratings).text =
                    format.format(commentEntity!!.commentSummary!!.averageScore())
            headBinding?.includeReview!!.findViewById<RatingBar>(R.id.sv_rating).rating =
                    commentEntity!!.commentSummary!!.averageScorev2()
            headBinding?.includeReview!!.findViewById<Ratings>(R.id.v_ratings).ratings(
                    commentEntity!!.commentSummary!!.score1Rate(),
                    commentEntity!!.commentSummary!!.score2Rate(),
                    commentEntity!!.commentSummary!!.score3Rate(),
                    commentEntity!!.commentSummary!!.score4Rate(),
                    commentEntity!!.commentSummary!!.score5Rate())
            headBinding?.llReviewContainer?.visibility = View.VISIBLE
            // productViewModule must already be set, or this throws.
            headBinding?.rbReview?.rating = productViewModule!!.rating
            headBinding?.llRating?.visibility = View.VISIBLE
            headBinding?.tvReviewNum?.text = "(" + commentEntity?.commentSummary?.sumRatings().toString() + ")"
            headBinding?.llRating?.setOnClickListener { enterReviewsPage() }
        }
    }

    override fun showRetry() {
    }

    override fun hideRetry() {
    }

}
