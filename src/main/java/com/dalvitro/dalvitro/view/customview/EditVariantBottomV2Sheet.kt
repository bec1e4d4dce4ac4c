/*
 * Shows a bottom sheet where the user picks a colour, a size and a quantity for one product, then
 * hands the chosen variant and quantity to OnEditVariantListener. onCreateView reads the product
 * from the fragment arguments and either shows a sold-out state or runs initData, which builds the
 * colour and size chips through displayedVariant and preselects the first colour/size pair that
 * has a variant. Chip clicks change currentVariant, which changeImageAndPrice turns into the
 * image, prices and Save button state. Quantity edits pass through a debounced text stream into
 * handNum, which clamps the number to stock or to 10000. The Save button validates the quantity,
 * notifies the listener, dismisses and logs an add_to_cart analytics event.
 */
package com.dalvitro.dalvitro.view.customview

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ViewEditVariantBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.activity.WebActivity
import com.garrivan.domain.entity.ProductDetailEntity
import com.garrivan.domain.entity.ProductVariantImage
import com.garrivan.domain.entity.VariantEntity
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.firebase.analytics.FirebaseAnalytics
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

class EditVariantBottomV2Sheet : BottomSheetDialogFragment() {
    /**
     * Set in onCreateView and read by every helper through safe calls, so helpers that run before
     * the view exists only change fields.
     */
    var mViewBinding: ViewEditVariantBinding? = null
    var onEditVariantListener: OnEditVariantListener? = null
    var product: ProductDetailEntity? = null
    var currentVariant: VariantEntity? = null
    /**
     * An empty string means no colour has been chosen yet; displayedVariant only searches for a
     * default variant while it is empty.
     */
    private var currentSelectedColor: String = ""
    private var currentSelectedSize: String = ""
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    private var defaultColorIndex = 0
    private var defaultSizeIndex = 0
    /**
     * Its positions match the children of flexColor, so a chip index can be used directly as an
     * index into this list.
     */
    private var allVariantColorImage: ArrayList<ProductVariantImage>? = null
    private var allVariantSize: List<String>? = null
    private var defaultVariant: VariantEntity? = null
    /**
     * Quantity shown in etProductQty; it starts at 1, and desNum will not take it below 1.
     */
    private var num: Int = 1
    private var viewModule: ProductDetailViewModule? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = ViewEditVariantBinding.inflate(inflater, container, false)
        // Makes the quantity field focusable when it is touched; returning false lets the touch
        // still reach the field's normal handling.
        mViewBinding?.includeVariantSelect?.etProductQty?.setOnTouchListener { v, event -> v.isFocusable = true
            v.isFocusableInTouchMode = true
            false
        }

        // The key "product" is the one written by editProduct.
        product = arguments?.get("product") as ProductDetailEntity

        // With no products list, only the close button is wired and the buy button shows sold out;
        // no chips, quantity handling or analytics are set up.
        if (product!!.products == null) { // 售磬
            mViewBinding?.tvClose?.setOnClickListener {
                dismissAllowingStateLoss()
            }
            mViewBinding?.btBuy?.isEnabled = false
            mViewBinding?.btBuy?.text = getString(R.string.sold_out)
            return mViewBinding?.root
        }

        initData()
        // Opens the sheet fully expanded when it is shown, not at its default peek height.
        dialog!!.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet = d.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout?
            val behavior = BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        mViewBinding?.tvClose?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mViewBinding?.btBuy?.setOnClickListener {
            preEditVariant()
        }

        //监听输入的商品数量
        val etProductQty = mViewBinding?.includeVariantSelect?.etProductQty
        // Every setText on this field, from the +/- buttons, setNum, initData or handNum itself,
        // comes back through this stream after 200 ms.
        RxTextView.textChanges(etProductQty!!)
                .skipInitialValue()//过滤掉起始数据
                .debounce(200, TimeUnit.MILLISECONDS) //操作太快,调用太频繁
                .filter { t -> !TextUtils.isEmpty(t) }//过滤掉空数据
                .map { charSequence -> charSequence.toString().toIntOrNull() ?: Int.MAX_VALUE }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { integer ->
                    handNum(integer)
                }

        mViewBinding?.includeVariantSelect?.ibAdd?.setOnClickListener {
            addNum()
        }
        mViewBinding?.includeVariantSelect?.ibDes?.setOnClickListener {
            desNum()
        }
        return mViewBinding?.root
    }

    /**
     * Implemented by the host, which receives the chosen variant (it may be null) and the
     * validated quantity.
     */
    interface OnEditVariantListener {
        fun onEdit(v: VariantEntity?, num: Int)
    }

    companion object {
        @JvmStatic
        fun editProduct(product: ProductDetailEntity): EditVariantBottomV2Sheet {
            val fragment = EditVariantBottomV2Sheet()
            val bundle = Bundle()
            bundle.putSerializable("product", product)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Only the text is changed here; the new value reaches handNum through the text stream, which
     * clamps it.
     */
    private fun desNum() {
        if (num == 1) return
        mViewBinding?.includeVariantSelect?.etProductQty?.setText("${--num}")

    }

    /**
     * No upper bound is checked here; handNum caps the value once the text change comes through
     * the stream.
     */
    private fun addNum() {

        mViewBinding?.includeVariantSelect?.etProductQty?.setText("${++num}")

    }


    /**
     * Clamps a typed quantity to what the current variant allows, rewriting the field and showing
     * an "Only N left" note when the value meets or passes the limit.
     */
    private fun handNum(amount: Int?) {

        // Before any variant is chosen, quantities are neither checked nor clamped.
        if (currentVariant == null) return
        // The stream filters out empty text and maps bad text to Int.MAX_VALUE, so a null amount
        // only comes from other callers.
        if (amount == null) {
            num = 1
            mViewBinding?.includeVariantSelect?.etProductQty?.setText("1")
            mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(1)
            return
        }

        if (amount < 0) {
            num = 0
            mViewBinding?.includeVariantSelect?.etProductQty?.setText("")
        }

        num = amount
        // Domestic-delivery stock takes priority: the function returns here, skipping both the
        // auto-inventory check and the 10000 cap. For example, with an inventory of 5 and 8 typed,
        // the field becomes "5" and "Only 5 left" is shown.
        if (currentVariant?.domesticDelivery?.enabled!!) {
            if (num >= currentVariant?.domesticDelivery?.inventory as Int) {
                // The text is rewritten only when it differs from the inventory, so the text
                // change caused by the rewrite does not loop forever; the note stays visible at
                // exactly the limit.
                if (num != currentVariant!!.domesticDelivery!!.inventory) {
                mViewBinding?.includeVariantSelect?.etProductQty?.setText("${currentVariant!!.domesticDelivery!!.inventory}")
                mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(
                    mViewBinding?.includeVariantSelect?.etProductQty!!.text!!.length
                )
                }
                mViewBinding?.includeVariantSelect?.tvNumLeft?.text =
                    "Only ${currentVariant!!.domesticDelivery!!.inventory} left"
                mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.VISIBLE
            } else {
                mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.GONE
            }
            return
        }

        //判断是否AI预测
        if (!viewModule?.productDetailEntity?.product?.isAutoInventory!!) {
            // Same clamp-and-note rule as the domestic branch, but using the variant's own
            // inventory.
            if (num >= currentVariant!!.inventory) {
                if (num != currentVariant!!.inventory) {
                mViewBinding?.includeVariantSelect?.etProductQty?.setText("${currentVariant!!.inventory}")
                mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(
                        mViewBinding?.includeVariantSelect!!.etProductQty.text.length
                )
                }
                mViewBinding?.includeVariantSelect?.tvNumLeft?.text = "Only ${currentVariant!!.inventory} left"
                mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.VISIBLE
                return
            }
        }

        mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.GONE
        // General upper bound. The cursor is set at 5, the length of "10000", and the next stream
        // event sees 10000 and changes nothing.
        if (num > 10000) {
            num = 10000
            mViewBinding?.includeVariantSelect?.etProductQty?.setText("${10000}")
            mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(5)
        }
    }

    /**
     * Reads the field again instead of num, because within the 200 ms debounce num can lag behind
     * what the user has typed.
     */
    private fun preEditVariant() {
        val number =
            mViewBinding?.includeVariantSelect?.etProductQty?.text?.toString()
        if (TextUtils.isEmpty(number)) {
            UIUitls.showToast("Qty. is  inViable.")
            return
        }
        // Text that does not parse becomes 0 and is rejected by the check below, as are zero and
        // negative numbers.
        val amount = number!!.toIntOrNull() ?: 0
        if (amount < 1) {
            UIUitls.showToast("Qty. is  inViable.")
            return
        }
        // The listener gets the quantity before the sheet is dismissed; the analytics event is
        // logged afterwards.
        onEditVariantListener?.onEdit(currentVariant, amount)
        dismissAllowingStateLoss()

        // Any exception while logging is swallowed, so a missing activity or variant here does not
        // affect the edit that was already delivered.
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity!!)
            val bundle = Bundle()
            bundle.putString("currency", currentVariant!!.minPrice().unit)
            bundle.putString("price", currentVariant!!.minPrice().amount)
            mFirebaseAnalytics!!.logEvent("add_to_cart", bundle)
        } catch (e: Exception) {
        }
    }

    /**
     * Picks from products the entry whose id matches selectedProductId, sets it as the entity's
     * product, and builds the view model and chips from it.
     */
    private fun initData() {

        val productDetailEntity = arguments?.get("product") as ProductDetailEntity
        if (productDetailEntity.products != null) {
            for (item in productDetailEntity.products!!) {
                // The first entry with a matching id wins; with no match, product keeps whatever
                // value it already had.
                if (productDetailEntity.selectedProductId == item.id) {
                    productDetailEntity.product = item
                    break
                }
            }
        } else {
            UIUitls.showToast(resources.getString(R.string.sold_out))
            dismiss()
        }
        // Without a product, the view model and chips are never built, so the fields stay empty
        // and currentVariant stays unset.
        if (productDetailEntity.product == null) {
            UIUitls.showToast(resources.getString(R.string.sold_out))
            return
        }
        viewModule = ProductDetailViewModule(productDetailEntity)
        mViewBinding?.product = viewModule
        displayedVariant()
        // Writes the starting quantity into the field so that handNum checks it against the
        // variant just chosen.
        mViewBinding?.includeVariantSelect?.etProductQty?.setText(num.toString())
    }

    /**
     * Before the view exists, only num is stored; initData later puts it into the field, and that
     * text change reaches handNum.
     */
    fun setNum(num: Int) {
        this.num = num
        mViewBinding?.includeVariantSelect?.etProductQty?.setText(num.toString())
    }


    /**
     * Rebuilds the colour chips, builds the size chips, and picks a default variant by trying
     * colours in order and, for each colour, sizes in order. For example, with colours [Red, Blue]
     * and sizes [S, M], where only Red/M exists, the default becomes Red/M with indices 0 and 1.
     */
    private fun displayedVariant() {
        //遍历出可选的颜色和大小
        allVariantColorImage = viewModule?.productDetailEntity?.allVariantColorImage()
        allVariantSize = viewModule?.productDetailEntity?.product?.allVariantSize()
        // Colour chips are cleared and rebuilt on every call, unlike the size chips below.
        mViewBinding?.includeVariantSelect?.flexColor?.removeAllViews()
        if (allVariantColorImage != null) {
            val imgHeight = context!!.resources.getDimension(R.dimen.x110).toInt()
            val imgWidth = context!!.resources.getDimension(R.dimen.x82).toInt()
            val lp = FlexboxLayout.LayoutParams(imgWidth, imgHeight)
            var colorIndex = 0
            for (v in allVariantColorImage!!) {
                val iv = createFlexColorImageView(colorIndex)
                iv.layoutParams = lp
                Glide.with(context!!).load(UrlMapper.getSmallImage(v.image)).into(iv)
                // The search stops for later colours once a colour has been stored, but
                // currentVariant keeps being overwritten with null on the failed tries before
                // that.
                if (TextUtils.isEmpty(currentSelectedColor)) {
                    if (allVariantSize != null) {
                        val sizeSize = allVariantSize!!.size
                        var sizeIndex = 0
                        // Stops at the first size that gives a variant for this colour.
                        while (sizeIndex < sizeSize) {
                            defaultVariant =
                                viewModule?.productDetailEntity?.product?.selectedVariant(
                                        allVariantColorImage!![colorIndex].color,
                                        allVariantSize!![sizeIndex]
                                )
                            currentVariant = defaultVariant
                            if (currentVariant != null) {
                                currentSelectedColor = allVariantColorImage!![colorIndex].color!!
                                currentSelectedSize = allVariantSize!![sizeIndex]
                                defaultColorIndex = colorIndex
                                defaultSizeIndex = sizeIndex
                                break
                            }
                            sizeIndex++
                        }
                    } else {
                        // Products without sizes match on colour alone.
                        defaultVariant = viewModule?.productDetailEntity?.product?.selectedVariant(
                            allVariantColorImage!![colorIndex].color,
                            null
                        )
                        currentVariant = defaultVariant
                        if (currentVariant != null) {
                            currentSelectedColor = allVariantColorImage!![colorIndex].color!!
                            defaultColorIndex = colorIndex
                        }
                    }
                }
                mViewBinding?.includeVariantSelect?.flexColor?.addView(iv)
                colorIndex++
            }
        }

        val childCount: Int? = mViewBinding?.includeVariantSelect?.flexSize?.childCount
        if (allVariantSize != null) {
            // Size chips are added only while flexSize holds at most one child, so calling this
            // again does not add duplicate sizes.
            if (childCount!! <= 1) {
                val height = context!!.resources.getDimension(R.dimen.x60).toInt()
                val lp = FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    height
                )
                // Opens the size chart page with the product id added as a productId query
                // parameter.
                mViewBinding?.includeVariantSelect?.tvSizeChart?.setOnClickListener {
                    if (context != null) {
                        context!!.startActivity(
                                WebActivity.navigator(
                                        context!!,
                                        viewModule?.productDetailEntity?.product?.sizeChart!! + "?productId=" + viewModule?.productDetailEntity?.product?.id,
                                        context!!.getString(R.string.size_chart)
                                )
                        )
                    }
                }

                val sizeChart = viewModule?.productDetailEntity?.product?.sizeChart
                // INVISIBLE, not GONE, so the space for the link is kept even when there is no
                // chart.
                if (!TextUtils.isEmpty(sizeChart)) {
                    mViewBinding?.includeVariantSelect?.tvSizeChart?.visibility =
                            View.VISIBLE
                } else {
                    mViewBinding?.includeVariantSelect?.tvSizeChart?.visibility =
                            View.INVISIBLE
                }


                for (index in 0 until allVariantSize!!.size) {
                    val size = allVariantSize!![index]
                    val tv = createFlexSizeView(index)
                    tv.layoutParams = lp
                    tv.text = size
                    tv.setOnClickListener(FlexSizeClickListener(index))
                    // This second search runs only if the colour pass stored no size, for example
                    // when there are no colours or none of them had a matching variant.
                    if (TextUtils.isEmpty(currentSelectedSize)) {
                        if (allVariantColorImage != null) {
                            for (i in 0 until allVariantColorImage!!.size) {
                                defaultVariant = viewModule?.productDetailEntity?.product?.selectedVariant(
                                    allVariantColorImage!![i].color,
                                    allVariantSize!![index]
                                )
                                currentVariant = defaultVariant
                                if (currentVariant != null) {
                                    currentSelectedColor = allVariantColorImage!![i].color!!
                                    currentSelectedSize = allVariantSize!![index]
                                    defaultColorIndex = i
                                    defaultSizeIndex = index
                                    break
                                }
                            }
                        } else {
                            defaultVariant = viewModule?.productDetailEntity?.product?.selectedVariant(
                                null,
                                allVariantSize!![index])
                            currentVariant = defaultVariant
                            if (currentVariant != null) {
                                currentSelectedSize = allVariantSize!![index]
                                defaultSizeIndex = index
                            }
                        }
                    }
                    // Inserting at index places the size chips before any child that was already
                    // there, which stays last; this is why the size loops stop at childCount - 2.
                    mViewBinding?.includeVariantSelect?.flexSize?.addView(tv, index)
                }
            }
        }
        // The default indices start at 0, so when no variant was found the first colour and size
        // chips are still highlighted, while changeImageAndPrice shows sold out.
        selectDefaultColorAndSize()
        changeImageAndPrice()
        changeVariantSizeDescription(defaultVariant)
    }

    /**
     * The padding leaves a 3 px edge of the background showing, which is how the selected chip is
     * marked in the accent colour.
     */
    private fun createFlexColorImageView(index: Int): ImageView {
        val iv = ImageView(context)
        iv.setPadding(3, 3, 3, 3)
        iv.scaleType = ImageView.ScaleType.FIT_XY
        iv.setOnClickListener(FlexColorImageClickListener(index))
        return iv
    }

    private fun createFlexSizeView(index: Int): TextView {
        val tv = LayoutInflater.from(context).inflate(R.layout.edit_textview, null) as TextView
        tv.setOnClickListener(FlexSizeClickListener(index))
        return tv
    }

    /**
     * A null variant disables the button and shows sold out; otherwise the button reads Save, and
     * the variant's image, price range and discount are shown.
     */
    private fun changeImageAndPrice() {
        if (currentVariant == null) {
            mViewBinding?.btBuy?.isEnabled = false
            mViewBinding?.btBuy?.text = getString(R.string.sold_out)
            return
        } else {
            mViewBinding?.btBuy?.isEnabled = true
            mViewBinding?.btBuy?.text = getString(R.string.save)
        }
        Glide.with(this).load(UrlMapper.getMediumBitmapUrl(currentVariant!!.image))
            .into(mViewBinding?.ivProduct!!)
        mViewBinding?.tvMaxPrice?.text = currentVariant!!.maxPrice().toString()
        mViewBinding?.tvMinPrice?.text = currentVariant!!.minPrice().toString()
        mViewBinding?.tvOff?.text = currentVariant!!.discount

    }

    private inner class FlexColorImageClickListener : View.OnClickListener {
        /**
         * Position of this chip in flexColor, fixed when the chip is created.
         */
        private var index = -1

        constructor(index: Int) {
            this.index = index
        }

        override fun onClick(v: View) {
            val childCount: Int? = mViewBinding?.includeVariantSelect?.flexColor?.childCount
            // Walks every colour chip so that exactly one ends up highlighted and the rest turn
            // white.
            for (i in 0..childCount!! - 1) {
                val iv =
                    mViewBinding?.includeVariantSelect?.flexColor?.getChildAt(i) as ImageView
                if (index == i) {
                    iv.setBackgroundResource(R.color.colorAccent)
                    // Colours and products are matched by position: the i-th colour picks the i-th
                    // entry of products. The variant for the highlighted size becomes current, or
                    // the entry's first variant when there are no sizes.
                    val colorImage = allVariantColorImage?.get(index)
                    if (!TextUtils.isEmpty(colorImage?.color)) {
                        mViewBinding?.includeVariantSelect?.tvColorDec?.text =
                            context?.getString(R.string.you_select, colorImage?.color)
                        currentSelectedColor = colorImage!!.color!!
                        product!!.product = viewModule?.productDetailEntity?.products?.get(i)
                        viewModule = ProductDetailViewModule(product!!)
                        //获取当前颜色的商品属性列表
                        val variants = if (allVariantSize != null) viewModule?.productDetailEntity?.product?.selectedVariant(currentSelectedColor, currentSelectedSize) else viewModule?.productDetailEntity?.products?.get(i)?.variants!![0]
                        currentVariant = variants

                        changeImageAndPrice()
                        // Writing the text again makes handNum check the current quantity against
                        // the newly selected variant's stock.
                        mViewBinding?.includeVariantSelect?.etProductQty?.setText(num.toString())
                    }
                } else {
                    iv.setBackgroundResource(R.color.white)
                }
            }
        }
    }

    /**
     * Highlights the tapped size chip, stores its size and looks up the variant for the stored
     * colour and this size.
     */
    private inner class FlexSizeClickListener : View.OnClickListener {
        private var index = -1

        constructor(i: Int) {
            this.index = i
        }

        override fun onClick(v: View) {
            val childCount: Int? = mViewBinding?.includeVariantSelect?.flexSize?.childCount
            // Leaves out the last child, which is not a size chip (see the note in
            // displayedVariant).
            for (i in 0..childCount!! - 2) {
                val tv = mViewBinding?.includeVariantSelect?.flexSize?.getChildAt(i) as TextView
                if (i == index) {
                    tv.setBackgroundResource(R.drawable.bg_rectangle_333)
                    tv.setTextColor(context!!.resources.getColor(R.color.white))
                    //将选择的尺寸存起来
                    currentSelectedSize = tv.text.toString().trim { it <= ' ' }
                    //获取当前选择的商品属性
                    val variant =
                        viewModule?.productDetailEntity?.product?.selectedVariant(currentSelectedColor, currentSelectedSize)
                    currentVariant = variant
                    //根据当前的商品属性展示图片和价格
                    changeImageAndPrice()
                    changeVariantSizeDescription(currentVariant)
                } else {
                    tv.setBackgroundResource(R.drawable.bg_rectangle_gray_bound)
                    tv.setTextColor(context!!.resources.getColor(R.color.color_999999))
                }
            }
        }
    }

    /**
     * Does nothing for a null variant; otherwise it fills the size description text, and the view
     * is set to GONE in both branches.
     */
    private fun changeVariantSizeDescription(variant: VariantEntity?) {
        if (variant == null) {
            return
        }
        if (!TextUtils.isEmpty(variant.description)) {
            mViewBinding?.includeVariantSelect?.tvSizeDec?.text = variant.description
            mViewBinding?.includeVariantSelect?.tvSizeDec?.visibility = View.GONE
        } else {
            mViewBinding?.includeVariantSelect?.tvSizeDec?.visibility = View.GONE
        }
    }

    /**
     * Applies the indices chosen in displayedVariant to the chip backgrounds and the "you select"
     * colour text; currentVariant itself is not changed here.
     */
    private fun selectDefaultColorAndSize() {

        if (defaultColorIndex != -1) {
            val count = mViewBinding?.includeVariantSelect?.flexColor?.childCount!!
            val start = 0
            val end = count - 1
            for (i in start..end) {
                val iv = mViewBinding?.includeVariantSelect?.flexColor?.getChildAt(i) as ImageView
                if (defaultColorIndex == i) {
                    iv.setBackgroundResource(R.color.colorAccent)
                    val colorImage = allVariantColorImage?.get(defaultColorIndex)
                    if (!TextUtils.isEmpty(colorImage?.color)) {
                        mViewBinding?.includeVariantSelect?.tvColorDec?.text =
                            context!!.getString(R.string.you_select, colorImage?.color)
                    }
                } else {
                    iv.setBackgroundResource(R.color.white)
                }
            }
        }

        if (defaultSizeIndex != -1) {
            val count = mViewBinding?.includeVariantSelect?.flexSize?.childCount!!
            val start = 0
            // The last size child is skipped here too, matching FlexSizeClickListener.
            val end = count - 2
            for (i in start..end) {
                val tv = mViewBinding?.includeVariantSelect?.flexSize?.getChildAt(i) as TextView
                if (i == defaultSizeIndex) {
                    tv.setBackgroundResource(R.drawable.bg_rectangle_333)
                    tv.setTextColor(context!!.resources.getColor(R.color.white))
                } else {
                    tv.setBackgroundResource(R.drawable.bg_rectangle_gray_bound)
                    tv.setTextColor(context!!.resources.getColor(R.color.color_999999))
                }
            }
        }
    }

}
