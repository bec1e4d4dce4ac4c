/*
 * Shows a bottom sheet for choosing a color and size of a product and an order quantity, then
 * passes the chosen variant and quantity to a listener. The product comes from the fragment
 * arguments set by editProduct. initData finds the selected product, and displayedVariant builds
 * color and size chips and picks the first available variant. Chip clicks change currentVariant.
 * Quantity changes from the +/- buttons and from typing reach handNum through a debounced text
 * stream, and handNum clamps the value against stock or a fixed cap. The save button validates the
 * field, calls onEditVariantListener, dismisses and logs an analytics event.
 */
package com.dalvitro.dalvitro.view.customview

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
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
import io.reactivex.disposables.Disposable

import java.io.Serializable
import java.util.concurrent.TimeUnit

/**
 *
 * @description：EditProduct
 */
class EditVariantBottomSheet : BottomSheetDialogFragment() {

    /**
     * Created on each save in preEditVariant; it is only read there.
     */
    private var mFirebaseAnalytics: FirebaseAnalytics? = null

    /**
     * An empty string means nothing has been chosen yet. displayedVariant tests this to decide
     * whether it is still looking for a default variant.
     */
    private var currentSelectedColor = ""
    private var currentSelectedSize = ""
    /**
     * Index in product.products of the entry whose id matches selectedProductId.
     * selectDefaultColorAndSize also uses it as the index of the color chip to highlight.
     */
    private var selectIndex: Int = 0
    /**
     * Holds the last result of selectedVariant during the default search in displayedVariant,
     * which then passes it to changeVariantSizeDescription.
     */
    private var defaultVariant: VariantEntity? = null
    /**
     * Chip indexes of the default variant's color and size. defaultSizeIndex picks the highlighted
     * size chip and stays 0 when no default is found.
     */
    private var defaultColorIndex: Int = 0
    private var defaultSizeIndex: Int = 0
    private var allVariantColorImage: ArrayList<ProductVariantImage>? = null
    private var allVariantSize: List<String>? = null

    /**
     * Null until onCreateView has run, so every view access goes through it with safe calls.
     */
    var mViewBinding: ViewEditVariantBinding? = null
    /**
     * Set by the host before the user saves; if it is null, saving only dismisses the sheet.
     */
    var onEditVariantListener: OnEditVariantListener? = null
    /**
     * Null means no purchasable variant. changeImageAndPrice then disables the button, and handNum
     * ignores input.
     */
    var currentVariant: VariantEntity? = null
    var product: ProductDetailEntity? = null
    /**
     * The quantity handNum last accepted; it starts at 1 and desNum keeps it from dropping below
     * 1.
     */
    private var num = 1
    /**
     * Wraps product for data binding and variant lookups; a color click rebuilds it.
     */
    private var viewModule: ProductDetailViewModule? = null
    /**
     * Subscription to the quantity field's text; it is disposed in onDestroyView.
     */
    private var qtyDisposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = ViewEditVariantBinding.inflate(inflater, container, false)
        val edNum = mViewBinding?.includeVariantSelect?.etProductQty
        // Returning false lets the touch continue to the EditText's own handling, so focus and the
        // cursor still work.
        edNum?.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View, event: MotionEvent): Boolean {// make the quantity field focusable once touched
                v.isFocusable = true
                v.isFocusableInTouchMode = true
                return false
            }
        })
        // Expects the entity that editProduct stored under "product".
        product = arguments?.get("product") as ProductDetailEntity

        // With no product list the sheet only offers close and a disabled sold-out button. No
        // variant chips, quantity stream or forced expansion are set up.
        if (product!!.products == null) {
            mViewBinding?.tvClose?.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    dismissAllowingStateLoss()
                }

            })
            mViewBinding?.btBuy?.setEnabled(false)
            mViewBinding?.btBuy?.setText(getString(R.string.sold_out))
            return mViewBinding?.root
        }

        // Runs before the quantity stream subscribes, so currentVariant is already chosen when the
        // first quantity event reaches handNum.
        initData()
        // Forces the sheet fully open when it is shown, so the whole variant panel is visible
        // instead of only the peek height.
        dialog!!.setOnShowListener(object : DialogInterface.OnShowListener {
            override fun onShow(dialog: DialogInterface) {
                val dialog1 = dialog as BottomSheetDialog
                val bottomSheet =
                    dialog1.findViewById<FrameLayout>(R.id.design_bottom_sheet) ?: throw NullPointerException()
                val behavior = BottomSheetBehavior.from(bottomSheet)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        })
        mViewBinding?.tvClose?.setOnClickListener { dismissAllowingStateLoss() }
        mViewBinding?.btBuy?.setOnClickListener {
            preEditVariant()
        }
        // Runs each quantity change through handNum. skipInitialValue ignores the text present at
        // subscription, debounce waits for a 200 ms pause in typing, and empty text is dropped so
        // clearing the field changes nothing. debounce emits off the main thread, hence observeOn
        // before touching views. Text written by handNum itself comes back through this stream,
        // but the rewritten value already lies within limits, so the loop stops.
        qtyDisposable = RxTextView.textChanges(mViewBinding?.includeVariantSelect?.etProductQty!!)
            .skipInitialValue()
            .debounce(200, TimeUnit.MILLISECONDS)
            .filter { text -> !TextUtils.isEmpty(text) }
            .map { charSequence ->
                val num = charSequence.toString()
                // Text that is not a number or does not fit an Int becomes Int.MAX_VALUE, which
                // handNum then clamps. For example, "99999999999" goes to the stock limit or to
                // 10000.
                num.toIntOrNull() ?: Int.MAX_VALUE
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { integer -> handNum(integer) }
            )
        mViewBinding?.includeVariantSelect?.ibAdd?.setOnClickListener {
            addNum()
        }
        mViewBinding?.includeVariantSelect?.ibDes?.setOnClickListener {
            desNum()
        }
        return mViewBinding?.root
    }

    /**
     * Disposes before the views go away, so a pending debounced value cannot reach handNum
     * afterwards.
     */
    override fun onDestroyView() {
        qtyDisposable?.dispose()
        qtyDisposable = null
        super.onDestroyView()
    }

    /**
     * Quantity 1 is the floor. The new text goes back through the debounced stream, which passes
     * it to handNum.
     */
    private fun desNum() {
        if (num == 1)
            return
        mViewBinding?.includeVariantSelect?.etProductQty?.let {
            num -= 1
            it.setText(num.toString())
        }
    }

    /**
     * No upper bound here. For example, with stock 3 and num 3, a tap shows 4, and handNum then
     * writes 3 back.
     */
    private fun addNum() {
        mViewBinding?.includeVariantSelect?.etProductQty?.let {
            num += 1
            it.setText(num.toString())
        }
    }

    /**
     * Checks a typed or stepped quantity against the current variant. With domestic delivery on,
     * its own stock is the limit and no 10000 cap applies. Otherwise the variant's stock is the
     * limit unless the product uses auto inventory, in which case only the 10000 cap applies.
     * Reaching the limit shows the "Only N left" label, and exceeding it also rewrites the field.
     */
    private fun handNum(amount: Int?) {
        if (currentVariant == null)
            return

        if (amount == null) {
            num = 1
            mViewBinding?.includeVariantSelect?.etProductQty?.setText("1")
            mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(1)
            return
        }

        // Clearing the field yields empty text, which the stream's filter drops, so no follow-up
        // event arrives.
        if (amount < 0) {
            num = 0
            mViewBinding?.includeVariantSelect?.etProductQty?.setText("")
        }

        num = amount

        // Domestic delivery is checked first and returns on its own, so the product-level
        // auto-inventory rule never applies to it.
        if (currentVariant?.domesticDelivery?.enabled!!) {//單獨計算
            val inventory = currentVariant?.domesticDelivery?.inventory ?: throw TypeCastException(
                "null cannot be cast to non-null type kotlin.Int"
            )
            // Passing the stock rewrites the field to the stock, and reaching or passing it shows
            // "Only N left". For example, typing 8 with inventory 5 shows 5 and "Only 5 left". The cursor
            // is moved to the end of the new text.
            if (num >= inventory) {
                if (num != inventory) {
                    mViewBinding?.includeVariantSelect?.etProductQty?.setText("${currentVariant!!.domesticDelivery.inventory}")
                    mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(
                        mViewBinding?.includeVariantSelect?.etProductQty!!.text.length
                    )
                }
                mViewBinding?.includeVariantSelect?.tvNumLeft?.setText(
                    "Only ${currentVariant!!.domesticDelivery.inventory} left"
                )
                mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.VISIBLE
            } else {
                mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.GONE
            }
            return
        }

        // Same clamp as above, against the variant's own inventory. For example, with inventory 4
        // and not auto inventory, typing 6 writes 4 back and shows "Only 4 left".
        if (viewModule?.productDetailEntity?.product?.isAutoInventory!! == false
            && num >= currentVariant!!.inventory
        ) {
            if (num != currentVariant!!.inventory) {
                mViewBinding?.includeVariantSelect?.etProductQty?.setText("${currentVariant!!.inventory}")
                mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(
                    mViewBinding?.includeVariantSelect?.etProductQty!!.text.length
                )
            }
            mViewBinding?.includeVariantSelect?.tvNumLeft?.setText(
                "Only ${currentVariant!!.inventory} left"
            )
            mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.VISIBLE
        } else {
            mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.GONE
            // Cap for stock-free cases. setSelection(5) puts the cursor after the five digits of
            // "10000".
            if (num > 10000) {
                num = 10000
                mViewBinding?.includeVariantSelect?.etProductQty?.setText("10000")
                mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(5)
            }
        }
    }


    /**
     *  Validates the quantity, hands the edit to the listener and logs an analytics event.
     */
    private fun preEditVariant() {
        // Reads the field text rather than num, so the quantity sent is whatever the field
        // currently shows.
        val productNum = mViewBinding?.includeVariantSelect?.etProductQty?.getText()?.toString()
        if (TextUtils.isEmpty(productNum)) {
            UIUitls.showToast("Qty. is  inViable.")
            return
        }
        // Rejects values below 1, such as 0, with the same toast used for an empty field.
        if (Integer.parseInt(productNum!!) < 1) {
            UIUitls.showToast("Qty. is  inViable.")
            return
        }

        // The listener runs before dismissal, so it gets the values while the fragment is still
        // attached.
        onEditVariantListener?.onEdit(currentVariant, Integer.parseInt(productNum))
        dismissAllowingStateLoss()
        // Any analytics failure is swallowed, so it cannot undo or block the edit that was just
        // handed over. The event carries the currency and amount of the variant's minimum price.
        try {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(activity as Context)
            val bundle = Bundle()
            bundle.putString("currency", currentVariant!!.minPrice().unit)
            bundle.putString("price", currentVariant!!.minPrice().amount)
            mFirebaseAnalytics!!.logEvent("add_to_cart", bundle)
        } catch (e: Exception) {
        }

    }

    /**
     * Receives the chosen variant, which may be null, and the parsed quantity when the user saves.
     */
    interface OnEditVariantListener {
        fun onEdit(v: VariantEntity?, num: Int)
    }

    companion object {
        @JvmStatic
        fun editProduct(product: ProductDetailEntity): EditVariantBottomSheet {
            // Stores the product as a Serializable argument. Fragment arguments are restored when
            // the fragment is recreated, so onCreateView and initData can read it again. The
            // entity must implement Serializable for the cast to succeed.
            val instanceVarient = EditVariantBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable("product", product as Serializable)
            instanceVarient.arguments = bundle
            return instanceVarient
        }
    }

    /**
     * Links the selected product to product.product and records its index. If no id matches,
     * product.product keeps its prior value and selectIndex stays 0. When product.product is null,
     * a sold-out toast is shown and viewModule stays null, so no chips or default variant are set
     * up.
     */
    private fun initData() {
        product = arguments?.get("product") as ProductDetailEntity
        if (product!!.products != null) {
            for ((i, value) in product!!.products!!.withIndex()) {
                if (product!!.selectedProductId.equals(value.id)) {
                    product!!.product = value
                    selectIndex = i
                    break
                }
            }
        } else {
            UIUitls.showToast(resources.getString(R.string.sold_out))
        }

        if (product!!.product == null) {// 没有product
            UIUitls.showToast(resources.getString(R.string.sold_out))
            return
        }
        viewModule = ProductDetailViewModule(product)
        // Binds the wrapper to the layout so data-bound fields show this product.
        mViewBinding?.product = viewModule
        displayedVariant()
    }

    /**
     * Public setter. Writing the field also sends the value through the debounced stream, so
     * handNum validates it against stock. The view must already be created for the field to exist.
     */
    fun setNum(num: Int) {
        this.num = num
        mViewBinding?.includeVariantSelect?.etProductQty?.setText(this.num.toString())
    }

    /**
     * Builds a color chip for each entry of allVariantColorImage and a size chip for each size of
     * the selected product. While building, it looks for the first color and size pair for which
     * selectedVariant returns a variant. For example, with colors [Red, Blue] and sizes [S, M],
     * where only Blue/M exists, Red fails for S and M and Blue fails for S, so Blue/M becomes the
     * default with both indexes 1.
     */
    private fun displayedVariant() {
        //颜色尺寸
        allVariantColorImage = viewModule?.productDetailEntity?.allVariantColorImage()
        allVariantSize = viewModule?.productDetailEntity?.product?.allVariantSize()

        mViewBinding?.includeVariantSelect?.flexColor?.removeAllViews()
        if (allVariantColorImage != null) {
            val flexw = (context?.resources?.getDimension(R.dimen.x110))!!.toInt()
            val fleXh = context?.resources?.getDimension(R.dimen.x82)?.toInt()
            // FlexboxLayout.LayoutParams takes width then height, so each color chip is x82 wide
            // and x110 tall. One params object is shared by all chips.
            val layoutParams = FlexboxLayout.LayoutParams(fleXh!!, flexw)
            for ((index, productVariantImage) in allVariantColorImage!!.withIndex()) {
                val imageView = createFlexColorImageView(index)
                imageView.layoutParams = layoutParams
                //加载
                Glide.with(context!!).load(UrlMapper.getSmallImage(productVariantImage.image))
                    .into(imageView)

                // Only searches while no color is set. Once a match is found, the remaining chips
                // just get their images.
                if (TextUtils.isEmpty(currentSelectedColor)) {

                    if (allVariantSize != null) {//双有
                        for (i in allVariantSize!!.indices) {
                            defaultVariant = viewModule?.productDetailEntity?.product?.selectedVariant(
                                allVariantColorImage!!.get(
                                    index
                                ).color,
                                allVariantSize!!.get(i)
                            )
                            // currentVariant is overwritten on each attempt, so it ends null if no
                            // size matches any color.
                            currentVariant = defaultVariant
                            if (currentVariant != null) {
                                currentSelectedColor = allVariantColorImage!!.get(index).color
                                currentSelectedSize = allVariantSize!!.get(i)
                                defaultColorIndex = index
                                defaultSizeIndex = i

                                break
                            }
                        }
                    } else {
                        defaultVariant = viewModule?.productDetailEntity?.product?.selectedVariant(
                            allVariantColorImage!!.get(
                                index
                            ).color, null
                        )
                        currentVariant = defaultVariant
                        if (currentVariant != null) {
                            currentSelectedColor = allVariantColorImage!!.get(index).color
                            defaultColorIndex = index
                        }

                    }
                }
                mViewBinding?.includeVariantSelect?.flexColor?.addView(imageView)
            }
        }
        //addSize
        val colorCount = mViewBinding?.includeVariantSelect?.flexSize?.childCount
        // Size chips are only added while flexSize holds at most one child. Chips are inserted at
        // index i, ahead of any child already there, which selectDefaultColorAndSize relies on by
        // skipping the last child.
        if (allVariantSize != null && colorCount!! <= 1) {
            val layoutParamsFS = FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, context?.getResources()?.getDimension(R.dimen.x60)?.toInt()!!)
            // Opens the size chart page with the product id appended as a query parameter.
            mViewBinding?.includeVariantSelect?.tvSizeChart?.setOnClickListener {//sizechart
                context?.let { it1 ->
                    it1.startActivity(
                        WebActivity.navigator(
                            context!!,
                            viewModule?.productDetailEntity?.product?.sizeChart!! + "?productId=" + viewModule?.productDetailEntity?.product?.id,
                            getContext()!!.getString(R.string.size_chart)
                        )
                    )
                }
            }

            //是否有sizechart
            val sizeChart = viewModule?.productDetailEntity?.product?.sizeChart
            if (!TextUtils.isEmpty(sizeChart)) {
                mViewBinding?.includeVariantSelect?.tvSizeChart?.setVisibility(View.VISIBLE)
            } else {
                // INVISIBLE rather than GONE keeps the space the link takes, so the size row does
                // not shift.
                mViewBinding?.includeVariantSelect?.tvSizeChart?.setVisibility(View.INVISIBLE)
            }

            for ((i, s) in allVariantSize!!.withIndex()) {
                val textView = createFlexSizeView(i)
                textView.layoutParams = layoutParamsFS
                textView.text = s
                //点击事件
                textView.setOnClickListener(FlexSizeClickListener(i))
                // Only searches when the color pass found nothing, which covers products that have
                // sizes but no color images.
                if (TextUtils.isEmpty(currentSelectedSize)) {

                    if (allVariantColorImage != null) {//双有
                        for (k in allVariantColorImage!!.indices) {//color
                            defaultVariant = viewModule?.productDetailEntity?.product?.selectedVariant(
                                allVariantColorImage!!.get(
                                    k
                                ).color,
                                allVariantSize!!.get(i)
                            )
                            currentVariant = defaultVariant
                            if (currentVariant != null) {
                                currentSelectedColor = allVariantColorImage!!.get(k).color
                                currentSelectedSize = allVariantSize!!.get(i)
                                defaultColorIndex = k
                                defaultSizeIndex = i
                                break
                            }
                        }
                    } else {
                        // Without color images, each size is looked up with a null color.
                        defaultVariant = viewModule?.productDetailEntity?.product?.selectedVariant(
                            null, allVariantSize!!.get(
                                i
                            )
                        )
                        currentVariant = defaultVariant
                        if (currentVariant != null) {
                            currentSelectedSize = allVariantSize!!.get(i)
                            defaultSizeIndex = i
                        }
                    }
                }
                mViewBinding?.includeVariantSelect?.flexSize?.addView(textView, i)
            }
        }

        // Highlighting comes first, then the buy button, image and price follow currentVariant,
        // and the description uses the found default.
        selectDefaultColorAndSize()
        changeImageAndPrice()
        changeVariantSizeDescription(defaultVariant);
    }

    private fun createFlexColorImageView(index: Int): ImageView {
        val imageView = ImageView(context)
        // The padding leaves a thin edge where the background shows, which is how the selected
        // chip (accent) is told apart from the others (white).
        imageView.setPadding(3, 3, 3, 3)
        imageView.scaleType = ImageView.ScaleType.FIT_XY
        imageView.setOnClickListener(FlexColorImageClickListener(index))
        return imageView
    }

    private fun createFlexSizeView(i: Int): TextView {
        // Inflated without a parent, so the caller sets the layout params.
        val flexSizeView =
            LayoutInflater.from(context)
                .inflate(R.layout.edit_textview, null) as TextView
        flexSizeView.gravity = Gravity.CENTER
        flexSizeView.setOnClickListener(FlexSizeClickListener(i))
        return flexSizeView
    }

    /**
     * Enables the buy button only when a variant exists. Otherwise it shows sold out and leaves
     * the last image and prices as they were.
     */
    private fun changeImageAndPrice() {
        if (currentVariant == null) {
            mViewBinding?.btBuy?.setEnabled(false)
            mViewBinding?.btBuy?.setText(getString(R.string.sold_out))
            return
        } else {
            mViewBinding?.btBuy?.setEnabled(true)
            mViewBinding?.btBuy?.setText(getString(R.string.save))
        }
        Glide.with(this).load(UrlMapper.getMediumBitmapUrl(currentVariant!!.image))
            .into(mViewBinding?.ivProduct!!)
        mViewBinding?.tvMaxPrice?.text = currentVariant!!.maxPrice().toString()
        mViewBinding?.tvMinPrice?.text = currentVariant!!.minPrice().toString()
        mViewBinding?.tvOff?.text = currentVariant!!.discount
    }

    private fun changeVariantSizeDescription(variant: VariantEntity?) {
        // A null variant, such as a size with no match for the current color, leaves the
        // description view as it was.
        if (variant == null)
            return
        if (!TextUtils.isEmpty(variant.description)) {
            mViewBinding?.includeVariantSelect?.tvSizeDec?.setText(variant.description)
            mViewBinding?.includeVariantSelect?.tvSizeDec?.visibility = View.GONE
        } else {
            mViewBinding?.includeVariantSelect?.tvSizeDec?.visibility = View.GONE
        }

    }

    /**
     * Highlights the color chip at selectIndex, the product's index, and the size chip at
     * defaultSizeIndex. The size pass needs at least two children and stops before the last one,
     * which is not a size chip.
     */
    private fun selectDefaultColorAndSize() {
        if (selectIndex != -1 && (mViewBinding!!.includeVariantSelect!!.flexColor!!.childCount - 1) >= 0) {
            for (i in 0 until mViewBinding!!.includeVariantSelect!!.flexColor!!.childCount) {
                val cirImageView =
                    mViewBinding!!.includeVariantSelect!!.flexColor!!.getChildAt(i) as ImageView
                if (selectIndex == i) {
                    cirImageView.setBackgroundResource(R.color.colorAccent)
                    val productVariantImage = allVariantColorImage?.get(selectIndex)
                    if (!TextUtils.isEmpty(productVariantImage?.color)) {
                        mViewBinding?.includeVariantSelect?.tvColorDec?.text = context!!.getString(
                            R.string.you_select,
                            productVariantImage?.color
                        )
                    }
                } else {
                    cirImageView.setBackgroundResource(R.color.white)
                }
            }
        }
        //说明选择了默认 size
        if (defaultSizeIndex != -1 && (mViewBinding!!.includeVariantSelect!!.flexSize!!.childCount - 2) >= 0) {
            for (i in 0 until mViewBinding!!.includeVariantSelect!!.flexSize!!.childCount - 1) {
                val cirImageView = mViewBinding!!.includeVariantSelect!!.flexSize!!.getChildAt(i) as TextView
                if (defaultSizeIndex == i) {
                    cirImageView.setBackgroundResource(R.drawable.bg_rectangle_333)
                    cirImageView.setTextColor(context!!.resources.getColor(R.color.white))
                } else {
                    cirImageView.setBackgroundResource(R.drawable.bg_rectangle_gray_bound)
                    cirImageView.setTextColor(context!!.resources.getColor(R.color.color_999999))
                }
            }
        }
    }

    /**
     * index is the tapped chip's position and is also used as an index into products, so chip
     * order must match product order. A tap makes that product current, rebuilds viewModule and
     * takes its first variant. It then rewrites the quantity so handNum checks it against the new
     * stock. The chosen size and the size chips are left as they are.
     */
    private inner class FlexColorImageClickListener internal constructor(private var index: Int) : View.OnClickListener {

        override fun onClick(v: View) {
            for (i in 0 until mViewBinding!!.includeVariantSelect!!.flexColor!!.childCount) {
                val cirImageView =
                    mViewBinding!!.includeVariantSelect!!.flexColor!!.getChildAt(i) as ImageView
                if (index == i) {
                    cirImageView.setBackgroundResource(R.color.colorAccent)
                    val productVariantImage = allVariantColorImage?.get(index)
                    if (!TextUtils.isEmpty(productVariantImage?.color)) {
                        mViewBinding?.includeVariantSelect?.tvColorDec?.text = context?.getString(
                            R.string.you_select,
                            productVariantImage?.color
                        )

                        currentSelectedColor = productVariantImage!!.color
                            ?: throw NullPointerException()
                        // Runs only in the i == index branch, so i here equals the tapped chip's
                        // index.
                        product!!.product = viewModule?.productDetailEntity?.products?.get(
                            i
                        )
                        viewModule = ProductDetailViewModule(product)
                        currentVariant = viewModule?.productDetailEntity?.products?.get(
                            i
                        )!!.variants[0]
                        changeImageAndPrice()
                        mViewBinding?.includeVariantSelect?.etProductQty?.setText(num.toString())

                    }
                } else {
                    cirImageView.setBackgroundResource(R.color.white)
                }
            }
        }
    }

    /**
     * Selects the tapped size, finds the variant for the current color and that size, and resets
     * the quantity to 1. If no variant exists, currentVariant becomes null and the button shows
     * sold out.
     */
    private inner class FlexSizeClickListener internal constructor(private var index: Int) : View.OnClickListener {

        override fun onClick(v: View) {
            for (i in 0 until mViewBinding!!.includeVariantSelect!!.flexSize!!.childCount) {
                val cirImageView =
                    mViewBinding!!.includeVariantSelect!!.flexSize!!.getChildAt(i) as TextView
                if (i == index) {
                    cirImageView.setBackgroundResource(R.drawable.bg_rectangle_333)
                    cirImageView.setTextColor(context!!.resources.getColor(R.color.white))
                    val sizeTV = cirImageView.text.toString()
                    // Trims characters at or below a space from both ends. For example, " M " ends
                    // with first = 1 and last = 1, giving "M", so it matches the size names used
                    // for lookup.
                    var first = 0
                    var last = sizeTV.length - 1
                    var isStart = false
                    while (first <= last) {
                        val c = sizeTV[if (isStart == false) first else last]
                        if (isStart == false) {
                            if (c <= ' ') {
                                first++
                            } else {
                                isStart = true
                            }
                        } else {
                            if (c <= ' ') {

                            } else {
                                break
                            }
                            last--
                        }
                    }
                    currentSelectedSize = sizeTV.subSequence(first, last + 1).toString()

                    val productEntity =
                        viewModule?.productDetailEntity?.product?.selectedVariant(currentSelectedColor, currentSelectedSize)
                    // Resetting to 1 and rewriting the field makes handNum check the quantity
                    // against the new variant's stock.
                    num = 1
                    currentVariant = productEntity
                    mViewBinding?.includeVariantSelect?.etProductQty?.setText(num.toString())
                    changeImageAndPrice()
                    changeVariantSizeDescription(productEntity)
                } else {
                    cirImageView.setBackgroundResource(R.drawable.bg_rectangle_gray_bound)
                    cirImageView.setTextColor(context!!.resources.getColor(R.color.color_999999))
                }
            }
        }
    }
}
