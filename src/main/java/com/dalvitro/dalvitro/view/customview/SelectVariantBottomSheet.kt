/*
 * Shows a bottom sheet where the user picks a color, a size and a quantity for one product, then
 * hands the matching variant and quantity to a listener. forProduct stores the product in the
 * arguments, and onCreateView reads it back through initData. displayedVariant then builds the
 * color thumbnails and the size chips and picks the first variant that exists as the default
 * selection. The click listeners update currentSelectedColor or currentSelectedSize, look up
 * currentVariant again, reset num to 1 and refresh the image, the prices and the Buy button. Typed
 * quantities pass through a debounced stream into handNum, which clamps them, and Buy checks the
 * field before calling onSelectVariantListener and dismissing.
 */
package com.dalvitro.dalvitro.view.customview

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ViewSelectVariantBinding
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule
import com.dalvitro.dalvitro.mapper.UrlMapper
import com.dalvitro.dalvitro.utils.UIUitls
import com.dalvitro.dalvitro.view.activity.WebActivity
import com.garrivan.domain.entity.ProductEntity
import com.garrivan.domain.entity.ProductVariantImage
import com.garrivan.domain.entity.VariantEntity
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jakewharton.rxbinding2.widget.RxTextView
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Build this sheet through forProduct, because initData reads the "product" argument with a
 * non-null assertion and fails if the argument is missing.
 */
class SelectVariantBottomSheet : BottomSheetDialogFragment() {


    /**
     * Wraps the product for the data-bound layout and is the source of every selectedVariant
     * lookup.
     */
    private var viewModule: ProductListViewModule? = null
    var mViewBinding: ViewSelectVariantBinding? = null

    /**
     * Null means no variant matches the current color and size; changeImageAndPrice then disables
     * Buy, and handNum ignores all quantity input.
     */
    var currentVariant: VariantEntity? = null


    /**
     * These start at 0, so when the search finds nothing, selectDefaultColorAndSize still
     * highlights the first color and the first size.
     */
    private var defaultColorIndex = 0
    private var defaultSizeIndex = 0
    private var defaultVariant: VariantEntity? = null

    /**
     * An empty string means nothing is chosen yet; displayedVariant runs its default search only
     * while these are still empty.
     */
    private var currentSelectedColor = ""
    private var currentSelectedSize = ""


    /**
     * Null when the product has no colors or no sizes; lookups then pass null for that part of the
     * selection.
     */
    private var allVariantColorImage: ArrayList<ProductVariantImage>? = null
    private var allVariantSize: List<String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = ViewSelectVariantBinding.inflate(inflater, container, false)
        // The listener returns false, so the normal touch handling (cursor placement, keyboard)
        // still runs after the field becomes focusable.
        mViewBinding?.includeVariantSelect?.etProductQty?.setOnTouchListener { v, event ->
            v.isFocusable = true
            v.isFocusableInTouchMode = true
            false
        }
        initData()
        // Expands the sheet fully as soon as the dialog is shown, instead of opening it in the
        // peek position.
        dialog?.setOnShowListener {
            val d = it as BottomSheetDialog
            val bottomSheet =
                d.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        mViewBinding?.tvClose?.setOnClickListener {
            dismissAllowingStateLoss()

        }

        mViewBinding?.btBuy?.setOnClickListener {
            preEditVariant()
        }

        // Debounces edits by 200 ms, so handNum clamps only after typing pauses, and skips empty
        // text, so clearing the field triggers nothing. Text that does not parse becomes
        // Int.MAX_VALUE; for example "99999999999" overflows Int and is then clamped to the stock
        // or to 10000. setText calls from addNum, desNum and handNum go through this stream too.
        mViewBinding?.includeVariantSelect?.etProductQty!!.let {
            RxTextView.textChanges(it)
                    .skipInitialValue()
                    .debounce(200, TimeUnit.MILLISECONDS)
                    .filter { t -> !TextUtils.isEmpty(t) }.map {
                        it.toString().toIntOrNull() ?: Int.MAX_VALUE
                    }
                    .observeOn(AndroidSchedulers.mainThread()).subscribe {
                        handNum(it)
                    }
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
     * Mirrors the quantity in the field; color and size clicks reset it to 1.
     */
    private var num: Int = 1

    /**
     * Only writes the text; any limit is applied later by handNum through the debounced text
     * stream.
     */
    private fun desNum() {
        mViewBinding?.includeVariantSelect?.etProductQty?.let {
            num--
            it.setText(num.toString())
        }

    }

    private fun addNum() {
        mViewBinding?.includeVariantSelect?.etProductQty?.let {
            num++
            it.setText(num.toString())
        }
    }


    /**
     * Clamps a quantity, checking in order: domestic-delivery stock when that is enabled, then
     * variant stock unless the product uses auto inventory, otherwise a cap of 10000. Example with
     * a stock of 5 and input 8: num becomes 8, the field is set to "5" and "Only 5 left" is shown.
     * The new text then runs back through the stream as handNum(5), which leaves num at 5 and
     * keeps the label.
     */
    private fun handNum(input: Int?) {
        if (currentVariant == null) return

        if (input == null) {
            num = 1
            mViewBinding?.includeVariantSelect?.etProductQty?.setText("1")
            mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(1)

            return
        }


        // Clearing the field here does not loop, because the stream filters out empty text; Buy
        // then rejects the empty field.
        if (input < 0) {
            num = 0
            mViewBinding?.includeVariantSelect?.etProductQty?.setText("")
            return
        }
        num = input
        // This branch returns in both cases, so domestic-delivery quantities skip both the
        // auto-inventory check and the 10000 cap.
        if (currentVariant?.domesticDelivery?.enabled!!) {
            if (num >= currentVariant?.domesticDelivery?.inventory!!) {
                mViewBinding?.includeVariantSelect?.etProductQty?.let {
                    if (num > currentVariant!!.domesticDelivery.inventory) it.setText(currentVariant!!.domesticDelivery.inventory.toString())
                }
                mViewBinding?.includeVariantSelect?.etProductQty?.let {
                    // Moves the cursor to the end of the text, which may just have been replaced.
                    it.setSelection(mViewBinding?.includeVariantSelect?.etProductQty?.text?.length!!)
                }
                mViewBinding?.includeVariantSelect?.tvNumLeft?.let {
                    it.text = "Only ${currentVariant!!.domesticDelivery.inventory} left"
                }
                mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.VISIBLE
            } else {
                mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.GONE
            }
            return
        }
        // Products with auto inventory skip the stock check and fall through to the 10000 cap.
        if (!viewModule?.productEntity?.isAutoInventory!! && num >= currentVariant!!.inventory) {
            mViewBinding?.includeVariantSelect?.etProductQty?.let {
                if (num > currentVariant!!.inventory) it.setText(currentVariant!!.inventory.toString())
            }
            mViewBinding?.includeVariantSelect?.etProductQty?.let {
                it.setSelection(mViewBinding?.includeVariantSelect?.etProductQty?.text?.length!!)
            }
            mViewBinding?.includeVariantSelect?.tvNumLeft?.let {
                it.text = "Only ${currentVariant!!.inventory} left"
            }
            mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.VISIBLE
            return

        } else {
            mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.GONE
            if (num > 10000) {
                num = 10000
                mViewBinding?.includeVariantSelect?.etProductQty?.setText(10000.toString())
                // Position 5 is the length of "10000", so the cursor ends up after the last digit.
                mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(5)
            }
        }
    }

    /**
     * Reads the field text rather than num, so a value typed within the last 200 ms, which handNum
     * has not yet seen, is used as typed.
     */
    private fun preEditVariant() {
        var inputQty = mViewBinding?.includeVariantSelect?.etProductQty?.text?.toString()
        if (TextUtils.isEmpty(inputQty)) {
            UIUitls.showToast("Qty. is  inViable.")
            return
        }

        // Text that does not parse becomes 0 and is rejected below along with "0" and negative
        // values, so the listener only ever gets qty of at least 1.
        val qty = inputQty!!.toIntOrNull() ?: 0
        if (qty < 1) {
            UIUitls.showToast("Qty. is  inViable.")
            return

        }
        // If no listener is set, the choice goes nowhere, but the sheet still closes.
        onSelectVariantListener?.onSelectVariant(currentVariant, qty)

        dismissAllowingStateLoss()


    }

    private fun initData() {
        // The cast needs a ProductEntity stored under "product", which forProduct provides.
        val product = arguments!!.get("product") as ProductEntity
        viewModule = ProductListViewModule(product)
        mViewBinding?.setProduct(viewModule)
        displayedVariant()
    }

    /**
     * Finds the default by color first: for each color in order, it tries every size until
     * selectedVariant returns a variant. After a match, currentSelectedColor is no longer empty,
     * so later colors skip the search. Example with colors [Red, Blue] and sizes [S, M] where only
     * Blue-M exists: Red-S, Red-M and Blue-S fail, Blue-M matches, and both default indices become
     * 1.
     */
    private fun displayedVariant() {
        allVariantColorImage = viewModule?.productEntity?.allVariantColorImage()
        allVariantSize = viewModule?.productEntity?.allVariantSize()
        mViewBinding?.includeVariantSelect?.flexColor?.removeAllViews()

        if (allVariantColorImage != null) {
            val imageHeight = context?.resources?.getDimension(R.dimen.x110)
            val imageWidth = context?.resources?.getDimension(R.dimen.x82)

            // One LayoutParams instance is shared by every thumbnail, so all of them get the same
            // size.
            val layoutParams = FlexboxLayout.LayoutParams(imageWidth!!.toInt(), imageHeight!!.toInt())
            allVariantColorImage!!.forEachIndexed { colorIndex, productVariantImage ->
                val imageView = createFlexColorImageView(colorIndex)
                imageView.layoutParams = layoutParams
                Glide.with(context!!).load(UrlMapper.getSmallImage(productVariantImage.image)).into(imageView)


                // the first available variant becomes the default selection
                if (TextUtils.isEmpty(currentSelectedColor)) {


                    if (allVariantSize != null) {
                        for (sizeIndex in allVariantSize!!.indices) {
                            defaultVariant = viewModule?.productEntity?.selectedVariant(allVariantColorImage!![colorIndex].color, allVariantSize!![sizeIndex])
                            // currentVariant is overwritten on every attempt, so if no pair
                            // matches it ends up null and Buy shows sold out.
                            currentVariant = defaultVariant
                            if (currentVariant != null) {
                                currentSelectedColor = productVariantImage.color
                                currentSelectedSize = allVariantSize!![sizeIndex]
                                defaultColorIndex = colorIndex
                                defaultSizeIndex = sizeIndex
                                break
                            }
                        }

                    } else {

                        // Without sizes, a variant is looked up by color alone.
                        defaultVariant = viewModule?.productEntity?.selectedVariant(allVariantColorImage!![colorIndex].color, null)
                        currentVariant = defaultVariant
                        if (currentVariant != null) {

                            currentSelectedColor = productVariantImage.color
                            defaultColorIndex = colorIndex
                        }
                    }


                }

                mViewBinding?.includeVariantSelect?.flexColor?.addView(imageView)
            }

        }
        var flexChildCount = mViewBinding?.includeVariantSelect?.flexSize?.childCount
        // Chips are added only while flexSize holds at most one child, so a second pass would not
        // duplicate them, unlike flexColor, which is cleared first.
        if (allVariantSize != null && flexChildCount!! <= 1) {
            val imageHeight = context!!.resources.getDimension(R.dimen.x60)
            val layoutParams = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, imageHeight.toInt())
            if (!TextUtils.isEmpty(viewModule?.productEntity?.sizeChart)) {
                mViewBinding?.includeVariantSelect?.tvSizeChart?.visibility = View.VISIBLE
                mViewBinding?.includeVariantSelect?.tvSizeChart?.setOnClickListener {
                    context!!.startActivity(WebActivity.navigator(context!!, viewModule?.productEntity!!.sizeChart, "Size & Colors"))
                }
            } else {
                // INVISIBLE rather than GONE keeps the link's space in the layout when the product
                // has no size chart.
                mViewBinding?.includeVariantSelect?.tvSizeChart?.visibility = View.INVISIBLE
            }
            allVariantSize!!.forEachIndexed { sizeIndex, productVariantSize ->
                val view = createFlexSizeView(sizeIndex)
                view.layoutParams = layoutParams
                view.text = productVariantSize
                view.setOnClickListener(FlexSizeClickListener(sizeIndex))
                // Entered only if the color pass found nothing, or if there are no colors; it then
                // searches size-first over the colors.
                if (TextUtils.isEmpty(currentSelectedSize)) {
                    if (allVariantColorImage != null) {

                        for (colorIndex in allVariantColorImage!!.indices) {
                            defaultVariant = viewModule?.productEntity?.selectedVariant(allVariantColorImage!![colorIndex].color, allVariantSize!![sizeIndex])
                            currentVariant = defaultVariant
                            if (currentVariant != null) {
                                currentSelectedColor = allVariantColorImage!![colorIndex].color
                                currentSelectedSize = allVariantSize!![sizeIndex]
                                defaultColorIndex = colorIndex
                                defaultSizeIndex = sizeIndex
                                break
                            }
                        }
                    } else {

                        // Without colors, a variant is looked up by size alone.
                        defaultVariant = viewModule?.productEntity?.selectedVariant(null, allVariantSize!![sizeIndex])
                        currentVariant = defaultVariant
                        if (currentVariant != null) {
                            currentSelectedSize = allVariantSize!![sizeIndex]
                            defaultSizeIndex = sizeIndex
                        }
                    }
                }


                // Inserting at sizeIndex places each chip before any child that was already in
                // flexSize, so that child stays last; the highlight loops rely on this and stop at
                // childCount - 2.
                mViewBinding?.includeVariantSelect?.flexSize?.addView(view, sizeIndex)


            }
        }

        // Runs after both passes, so the highlight, the Buy state and the description all reflect
        // the default that was found; with a null default, the description is left unchanged.
        selectDefaultColorAndSize()
        changeImageAndPrice()
        changeVariantSizeDescription(defaultVariant)
    }

    /**
     * The 3-pixel padding lets the background color show around the image as a selection border.
     */
    private fun createFlexColorImageView(itemIndex: Int): ImageView {
        var imageView = ImageView(context)
        imageView.setPadding(3, 3, 3, 3)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setOnClickListener(FlexColorImageClickListener(itemIndex))
        return imageView
    }

    private fun createFlexSizeView(textIndex: Int): TextView {
        var textView = TextView(context)
        textView.setBackgroundResource(R.drawable.bg_rectangle_gray_bound)
        // The same dimension sets the text size and, multiplied by three, the horizontal padding
        // of each chip.
        val textSize = context!!.resources.getDimension(R.dimen.x10).toInt()
        textView.textSize = textSize.toFloat()
        textView.setTextColor(context!!.resources.getColor(R.color.color_999999))
        textView.gravity = Gravity.CENTER
        textView.setPadding(textSize * 3, 0, textSize * 3, 0)

        textView.setOnClickListener(FlexSizeClickListener(textIndex))
        return textView
    }

    /**
     * Highlights the tapped thumbnail and clears the others, then looks up the variant again using
     * the kept size and resets the quantity to 1. The size description is not refreshed here.
     */
    private inner class FlexColorImageClickListener(private val index: Int) : View.OnClickListener {
        override fun onClick(p0: View) {
            var childCount = mViewBinding?.includeVariantSelect?.flexColor?.childCount
            for (i in 0..childCount!! - 1) {
                var childView = mViewBinding?.includeVariantSelect?.flexColor?.getChildAt(i) as ImageView
                if (index == i) {
                    childView.setBackgroundResource(R.color.colorAccent)
                    val productVariantImage = allVariantColorImage?.get(index)
                    // A thumbnail with an empty color gets highlighted but leaves the selection
                    // and the variant as they were.
                    if (!TextUtils.isEmpty(productVariantImage?.color)) {
                        mViewBinding?.includeVariantSelect?.tvColorDec?.text = context!!.getString(R.string.you_select, productVariantImage?.color!!)
                        currentSelectedColor = productVariantImage.color
                        currentVariant = viewModule?.productEntity?.selectedVariant(currentSelectedColor, currentSelectedSize)
                        num = 1
                        changeImageAndPrice()
                        mViewBinding?.includeVariantSelect?.etProductQty?.setText(num.toString())
                    }
                } else {
                    childView.setBackgroundResource(R.color.white)
                }
            }
        }

    }

    /**
     * Switches Buy between enabled and sold out; when no variant matches, it returns before
     * loading anything, so the previous image and prices stay on screen.
     */
    private fun changeImageAndPrice() {
        if (currentVariant == null) {
            mViewBinding?.btBuy?.isEnabled = false
            mViewBinding?.btBuy?.text = getString(R.string.sold_out)
            mViewBinding?.btBuy?.setTextColor(context!!.resources.getColor(R.color.black))

            return

        } else {
            mViewBinding?.btBuy?.isEnabled = true
            mViewBinding?.btBuy?.text = getString(R.string.buy)
            mViewBinding?.btBuy?.setTextColor(context!!.resources.getColor(R.color.white))

        }


        Glide.with(this).load(UrlMapper.getMediumBitmapUrl(currentVariant!!.image)).into(mViewBinding?.ivProduct!!)
        mViewBinding?.tvMaxPrice?.text = currentVariant!!.maxPrice().toString()
        mViewBinding?.tvMinPrice?.text = currentVariant!!.minPrice().toString()
        mViewBinding?.tvOff?.text = currentVariant!!.getDiscount()
    }


    private fun changeVariantSizeDescription(variantSize: VariantEntity?) {
        // A null variant leaves the description as it was.
        variantSize ?: return
        if (!TextUtils.isEmpty(variantSize.description)) {
            mViewBinding?.includeVariantSelect?.tvSizeDec?.text = variantSize.description
            mViewBinding?.includeVariantSelect?.tvSizeDec?.visibility = View.VISIBLE
        } else {
            mViewBinding?.includeVariantSelect?.tvSizeDec?.visibility = View.GONE
        }


    }

    /**
     * Paints the highlight for the default indices found by displayedVariant and shows the chosen
     * color's label.
     */
    private fun selectDefaultColorAndSize() {

        if (defaultColorIndex != -1) {
            var childCount = mViewBinding?.includeVariantSelect?.flexColor?.childCount
            for (i in 0..childCount!! - 1) {
                var childView = mViewBinding?.includeVariantSelect?.flexColor?.getChildAt(i) as ImageView
                if (defaultColorIndex == i) {
                    childView.setBackgroundResource(R.color.colorAccent)
                    val productVariantImage = allVariantColorImage?.get(defaultColorIndex)
                    if (!TextUtils.isEmpty(productVariantImage?.color)) {
                        mViewBinding?.includeVariantSelect?.tvColorDec?.text = context!!.getString(R.string.you_select, productVariantImage?.color!!)

                    }
                } else {
                    childView.setBackgroundResource(R.color.white)
                }

            }

        }
        if (defaultSizeIndex != -1) {

            var childCount = mViewBinding?.includeVariantSelect?.flexSize?.childCount
            // Stops before the last child of flexSize, which is the child that was in it before
            // the chips were inserted.
            for (i in 0..childCount!! - 2) {
                var childView = mViewBinding?.includeVariantSelect?.flexSize?.getChildAt(i) as TextView
                if (defaultSizeIndex == i) {
                    childView.setBackgroundResource(R.drawable.bg_rectangle_333)
                    childView.setTextColor(context!!.resources.getColor(R.color.white))

                } else {
                    childView.setBackgroundResource(R.drawable.bg_rectangle_gray_bound)
                    childView.setTextColor(context!!.resources.getColor(R.color.color_999999))
                }
            }

        }


    }

    /**
     * Like the color listener, but it also refreshes the size description for the new variant.
     */
    private inner class FlexSizeClickListener(private val index: Int) : View.OnClickListener {
        override fun onClick(p0: View) {
            var childCount = mViewBinding?.includeVariantSelect?.flexSize?.childCount
            for (i in 0..childCount!! - 2) {
                var childView = mViewBinding?.includeVariantSelect?.flexSize?.getChildAt(i) as TextView
                if (i == index) {
                    childView.setBackgroundResource(R.drawable.bg_rectangle_333)
                    childView.setTextColor(context!!.resources.getColor(R.color.white))
                    // The size comes from the chip's text, trimmed of characters at or below a
                    // space, so the lookup uses the same string that was shown.
                    currentSelectedSize = childView.text.toString().trim { it <= ' ' }
                    currentVariant = viewModule?.productEntity?.selectedVariant(currentSelectedColor, currentSelectedSize)
                    num = 1
                    mViewBinding?.includeVariantSelect?.etProductQty?.setText(num.toString())

                    changeImageAndPrice()
                    changeVariantSizeDescription(currentVariant)

                } else {
                    childView.setBackgroundResource(R.drawable.bg_rectangle_gray_bound)
                    childView.setTextColor(context!!.resources.getColor(R.color.color_999999))


                }
            }
        }

    }

    /**
     * ProductEntity must be Serializable to go into the Bundle through putSerializable;
     * onCreateView reads it back under the same "product" key.
     */
    companion object {
        @JvmStatic
        fun forProduct(product: ProductEntity): SelectVariantBottomSheet {
            var selectVariantBottomSheet = SelectVariantBottomSheet()
            var bundle = Bundle()
            bundle.putSerializable("product", product)
            selectVariantBottomSheet.arguments = bundle
            return selectVariantBottomSheet
        }
    }


    /**
     * qty is always at least 1, and v is the variant that was current when Buy was pressed.
     */
    interface OnSelectVariantListener {
        fun onSelectVariant(v: VariantEntity?, num: Int)
    }

    /**
     * Set by the host after creating the sheet; it is kept only in this field and not in the
     * arguments.
     */
    var onSelectVariantListener: OnSelectVariantListener? = null
}
