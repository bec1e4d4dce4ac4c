package com.dalvitro.dalvitro.view.activity

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvitro.dalvitro.databinding.ProductHeadViewBinding
import com.dalvitro.dalvitro.databinding.ViewViewPagerBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductViewModule
import com.dalvitro.dalvitro.utils.ScreenUtils
import com.dalvitro.dalvitro.view.BaseApplication
import com.dalvitro.dalvitro.view.adapter.ProductImageAdapter
import com.dalvitro.dalvitro.view.customview.ClockView
import com.dalvitro.dalvitro.view.mvpview.ProductDetailView
import com.dalvitro.dalvitro.view.presenter.ProductDetailPresenter
import com.garrivan.domain.entity.ModelInfoStature
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.VariantEntity
import java.util.ArrayList

class ProductActivity : MvpActivity<ProductDetailView, ProductDetailPresenter>(), ProductDetailView {

    class ProductAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var productViewModule: ProductViewModule? = null
        var context: Context? = null
        var reFreshStatus: Int = 0
        var onButtonClickListener: OnButtonClickListener? = null
        private var headBinding: ProductHeadViewBinding? = null
        private var imageAdapter: ProductImageAdapter? = null
        private var footerViewHolder: FooterViewHolder? = null
        private var cv_pre: ClockView? = null
        private var cv_sale: ClockView? = null
        var onVariantSelectListener: OnVariantSelectListener? = null
        var sizePopWindow: ListPopupWindow? = null
        private val defaultSizes: ArrayList<String> = ArrayList()
        private var height = 0


        /**
         * Each ClockView is stopped under its own timer key. Views that were never bound are
         * skipped.
         */
        fun closeTimeCountDown(){
            // 关闭预售倒计时
            if(cv_pre != null){
                cv_pre?.stop("timer_pre")
            }
            // 关闭闪售倒计时
            if(cv_sale != null){
                cv_sale?.stop("timer_flash_deal")
            }
        }

        private inner class ImagesViewHolder(var binding: ViewViewPagerBinding) : RecyclerView.ViewHolder(binding.root) {
            fun bind() {
                // Without main images the pager keeps whatever adapter and size it already had.
                if (productViewModule?.productMainImages != null) {
                    imageAdapter = ProductImageAdapter(productViewModule?.productMainImages, context,
                            productViewModule?.productOrginalMainImages,
                            productViewModule?.videoUrl()
                    )
                    binding.vpProductImage.adapter = imageAdapter
                    if (BaseApplication.mSession.appConfig != null) {
                        var layoutParams = binding.vpProductImage.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        if (BaseApplication.mSession.appConfig.aspectRatio != 0.0) {
                            // The view is sized by width divided by the ratio, so a ratio of 0.75
                            // on a 1080 px wide screen gives 1440 px. A zero ratio is sent to the
                            // 4:3 branch so the division never runs with it.
                            layoutParams.height = (ScreenUtils.getScreenWidth().toDouble() / BaseApplication.mSession.appConfig.aspectRatio).toInt()
                        } else {
                            // This gives a 3:4 portrait box, so a 1080 px width becomes 1440 px.
                            layoutParams.height = (ScreenUtils.getScreenWidth() * 4f / 3f).toInt()

                        }
                        binding.vpProductImage.layoutParams = layoutParams
                    } else {
                        var layoutParams = binding.vpProductImage.layoutParams
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        layoutParams.height = (ScreenUtils.getScreenWidth() * 4f / 3f).toInt()
                        binding.vpProductImage.layoutParams = layoutParams
                    }

                    binding.executePendingBindings()
                }
            }
        }

        private fun updateSizeDec(variant: VariantEntity?) {
            // A null variant leaves the current size text as it is.
            if(variant == null){
                return
            }

            // An empty description hides the line instead of showing a blank one.
            if(!com.garrivan.domain.utils.TextUtils.isEmpty(variant.description)){
                headBinding!!.includeVariantSelect.tvSizeDec.text = variant.description
                headBinding!!.includeVariantSelect.tvSizeDec.visibility = View.VISIBLE
            }else{
                headBinding!!.includeVariantSelect.tvSizeDec.visibility = View.GONE
            }
        }

        private fun swipeDescription(position:Int){
        }

        private fun changeSizeChart(position: Int) {
            // Without sizeChart2 the chips keep their current labels.
            if(productViewModule!!.productEntity.sizeChart2 == null) {
                return
            }

            // Any open size list is closed before the chips are relabelled.
            if (sizePopWindow != null) {
                sizePopWindow?.dismiss()
            }

            // position must be a valid index into supportCountries. The chosen country is then
            // looked up in every size row.
            val country = productViewModule!!.productEntity.sizeChart2.supportCountries[position]
            // Sizes are collected only once, from the variants, without duplicates and in
            // first-seen order. Each size's index must match the order of the chips in flexSize,
            // because getChildAt(index) is relabelled.
            if(defaultSizes.isEmpty()) {
                productViewModule!!.productEntity!!.variants.forEach {
                    if(defaultSizes.contains(it.size).not()) {
                        defaultSizes.add(it.size)
                    }
                }
            }

            // For each default size, show the matching size of the selected country
            defaultSizes.forEachIndexed { index, size ->
                for (countrySizes in productViewModule!!.productEntity.sizeChart2.countryAndSizesList) {
                    // The find flag lets a match stop both the inner and the row loops, so the
                    // first row that holds both the size and the country wins. If there is no
                    // match, the chip keeps its current text.
                    var find = false
                    for (sizeItem in countrySizes) {
                        if (sizeItem.size.equals(size)) {
                            for (countrySize in countrySizes) {
                                if (countrySize.country.equals(country)) {
                                    find = true
                                    (headBinding!!.includeVariantSelect.flexSize.getChildAt(index) as TextView).text = countrySize.size
                                    break
                                }
                            }
                            if (find) {
                                break
                            }
                        }
                    }

                    if(find) {
                        break
                    }
                }
            }
        }

        // 0: loading, 1: no more data
        fun setFooterStatus(status: Int) {
            // Any status other than 0 or 1 is ignored. reFreshStatus is recorded even before the
            // footer is bound, but the views only change when the footer holder exists.
            when (status) {
                0 -> {
                    reFreshStatus = 0
                    if (footerViewHolder != null) {
                        footerViewHolder?.pb_load?.visibility = View.VISIBLE
                    }
                    if (footerViewHolder != null) {
                        footerViewHolder?.tv_no_data?.visibility = View.GONE
                    }
                }

                1 -> {
                    reFreshStatus = 1
                    if (footerViewHolder != null) {
                        footerViewHolder?.pb_load?.visibility = View.GONE
                    }
                    if (footerViewHolder != null) {
                        footerViewHolder?.tv_no_data?.visibility = View.VISIBLE
                    }
                }
            }
        }

        inner class HeadViewHolder(var binding: ProductHeadViewBinding) : RecyclerView.ViewHolder(binding.root)

        interface OnButtonClickListener{
            fun onSave(position : Int,id:String,like:Boolean)
            fun onBuy(productEntity: ProductEntity)
            fun onLogin()
            fun onShare()
        }

        interface OnVariantSelectListener{
            fun onVariantSelect(variant: VariantEntity?)
            fun showDescription(html : String)
            fun onPromotionSwitch(type : Int)
            fun showModelStature(modle : ModelInfoStature)
            fun addNotifyBuy(flag: Boolean)
            fun webviewShowDialog(url : String)
            fun simpleMessageFree()
        }

    }

}
