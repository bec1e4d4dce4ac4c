/*
 * Shows a bottom sheet where the user picks a color, a size and a quantity for a product, then
 * reports the chosen variant through OnEditVariantListener. The product entity arrives as a
 * serialized argument from editProduct. initData matches the selected product, and
 * displayedVariant builds the color thumbnails and size labels and picks the first available
 * variant. The click listeners then swap product, variant, price and image in place. The listeners
 * write the shared state in currentVariant, currentSelectedColor, currentSelectedSize and num;
 * handNum checks the typed quantity against the current variant's stock, and preEditVariant hands
 * the variant and quantity to the listener.
 */
package com.dalvitro.dalvitro.view.customview

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.dalvitro.dalvitro.R
import com.dalvitro.dalvitro.databinding.ViewEditVariantOutBinding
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

/**
 * Create through editProduct: onCreateView and initData cast the "product" argument to
 * ProductDetailEntity, and that cast fails when no arguments were set.
 */
class EditVariantOutFitsBottomSheet : BottomSheetDialogFragment() {
    /**
     * Null until onCreateView inflates the layout; the sheet reaches its views through it.
     */
    var mViewBinding: ViewEditVariantOutBinding? = null
    /**
     * The variant the sheet currently stands for. handNum checks quantities against its inventory,
     * changeImageAndPrice shows its image and prices, and preEditVariant passes it to the
     * listener. Null means no variant matches the selection, which disables the buy button.
     */
    var currentVariant: VariantEntity? = null
    /**
     * Set by the caller; called once with the variant and quantity right before the sheet
     * dismisses itself.
     */
    var onEditVariantListener: OnEditVariantListener? = null
    /**
     * Color thumbnails in the same order as the flexColor children, so a child index reads its
     * color from here.
     */
    private var allVariantColorImage: ArrayList<ProductVariantImage>? = null

    /**
     * Size labels; the size view at index i shows allVariantSize[i].
     */
    private var allVariantSize: List<String>? = null
    /**
     * Read from the arguments; its product field is overwritten with whichever entry of products
     * is selected.
     */
    var product: ProductDetailEntity? = null
    private var defaultColorIndex = 0
    /**
     * Index of the size view highlighted by selectDefaultColorAndSize; stays 0 when no size yields
     * a variant.
     */
    private var defaultSizeIndex = 0
    /**
     * Result of the last variant lookup made during displayedVariant; its description is shown
     * under the sizes.
     */
    private var defaultVariant: VariantEntity? = null
    /**
     * Empty means nothing has been chosen yet. displayedVariant searches for a default only while
     * these are empty, and the first hit fills them.
     */
    private var currentSelectedColor = ""
    private var currentSelectedSize = ""
    /**
     * Wraps product for data binding; rebuilt whenever a color tap swaps the product.
     */
    private var viewModule: ProductDetailViewModule? = null
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = ViewEditVariantOutBinding.inflate(inflater, container, false)
        mViewBinding?.includeVariantSelect?.etProductQty?.setOnTouchListener { v, _ ->
            // Keep the sheet from taking over touches on the quantity field
            v.parent.requestDisallowInterceptTouchEvent(true)
            // Returning false leaves the event unconsumed, so the quantity field still handles the
            // touch as usual.
            false
        }
        product = arguments?.get("product") as ProductDetailEntity
        // With no products list the sheet only offers closing: buy is disabled with the sold-out
        // label, and initData, the expand-on-show hook and the quantity controls are never set up.
        if (product!!.products == null) {
            mViewBinding?.tvClose?.setOnClickListener { dismissAllowingStateLoss() }
            mViewBinding?.btBuy?.isEnabled = false
            mViewBinding?.btBuy?.text = getString(R.string.sold_out)
            return mViewBinding?.root
        }
        // Picks the product and default variant and fills the color and size views before any
        // listener below is wired.
        initData()
        dialog!!.setOnShowListener { dialogInterface ->
            // Open the sheet fully expanded
            val bottomSheet = (dialogInterface as BottomSheetDialog)
                .findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            bottomSheet?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
        }
        mViewBinding?.tvClose?.setOnClickListener { dismissAllowingStateLoss() }
        // preEditVariant validates the typed quantity and the product status before calling the
        // listener.
        mViewBinding?.btBuy?.setOnClickListener { preEditVariant() }
        // Skips the current text and waits for 200 ms of quiet, so a burst like "1" then "12"
        // yields one value, 12. Empty text is dropped, so clearing the field leaves num unchanged.
        // Text that is not a valid Int, such as "99999999999", maps to Int.MAX_VALUE, which
        // handNum clamps to stock or to 10000. Debounce emits off the main thread, hence observeOn
        // before handNum touches views.
        RxTextView.textChanges(mViewBinding?.includeVariantSelect?.etProductQty!!)
            .skipInitialValue()
            .debounce(200, TimeUnit.MILLISECONDS)
            .filter { it.isNotEmpty() }
            .map { it.toString().toIntOrNull() ?: Int.MAX_VALUE }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                handNum(it)
            }
        // The plus and minus buttons change num and write it to the field; that text change then
        // passes through the same debounced check.
        mViewBinding?.includeVariantSelect?.ibAdd?.setOnClickListener {
            addNum()
        }
        mViewBinding?.includeVariantSelect?.ibDes?.setOnClickListener {
            desNum()
        }
        return mViewBinding?.root
    }

    /**
     * Stops at 1, so the minus button never drives the quantity to zero.
     */
    private fun desNum() {
        if (num == 1) {
            return
        }
        mViewBinding?.includeVariantSelect?.etProductQty?.run {
            setText((--num).toString())
        }
    }

    /**
     * No upper bound here; handNum applies the limit after the text change. With 3 in stock and
     * num 3, a tap writes "4" and handNum rewrites it to "3".
     */
    private fun addNum() {
        mViewBinding?.includeVariantSelect?.etProductQty?.run {
            setText((++num).toString())
        }
    }

    /**
     * Quantity last accepted by handNum or set by the buttons; starts at 1.
     */
    private var num = 1
    /**
     * Checks a quantity from the text watcher against the current variant. When the field is
     * rewritten to a limit, num itself is corrected only when that new text comes back through the
     * watcher about 200 ms later.
     */
    private fun handNum(amount: Int?) {
        if (currentVariant==null){
            return
        }
        // Resets the field to "1" with the cursor after the digit.
        if (amount == null) {
            num = 1
            mViewBinding?.includeVariantSelect?.etProductQty?.setText("1")
            mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(1)
            return
        }

        if (amount!! < 0) {
            num = 0
            mViewBinding?.includeVariantSelect?.etProductQty?.setText("")
        }
        num = amount

        // Domestic-delivery stock takes priority: its inventory is the limit, and the return below
        // skips the other checks, including the 10000 cap. With inventory 5, input 8 rewrites the
        // field to "5" and shows "Only 5 left". Input 5 shows the label without touching the
        // field, and input 3 hides it.
        if (currentVariant?.domesticDelivery?.enabled!!) {
           var inventory = currentVariant?.domesticDelivery?.inventory as Int
            if (num >= inventory){
                if (num > inventory) {
                    mViewBinding?.includeVariantSelect?.etProductQty?.setText(currentVariant!!.domesticDelivery.inventory.toString())
                    // Puts the cursor after the rewritten digits so typing continues at the end.
                    mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(mViewBinding?.includeVariantSelect?.etProductQty?.text?.length!!)
                }
                mViewBinding?.includeVariantSelect?.tvNumLeft?.text = ("Only "+currentVariant!!.domesticDelivery.inventory + " left")
                mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.VISIBLE
            }else{
                mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.GONE
            }

            return
        }
        // Without auto inventory, the variant's own inventory limits the quantity the same way,
        // and reaching it returns before the 10000 cap. With auto inventory, only the cap applies.
        if (!viewModule?.productDetailEntity?.product?.isAutoInventory!!) {
            if (num >= currentVariant!!.inventory) {
                if (num > currentVariant!!.inventory) {
                    mViewBinding?.includeVariantSelect?.etProductQty?.setText(currentVariant!!.inventory.toString())
                    mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(mViewBinding?.includeVariantSelect!!.etProductQty.text.length)
                }
                mViewBinding?.includeVariantSelect?.tvNumLeft?.text = ("Only "+currentVariant!!.inventory + " left")
                mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.VISIBLE
                return
            }
        }
        // Below stock, or with auto inventory, the remaining-stock label is hidden.
        mViewBinding?.includeVariantSelect?.tvNumLeft?.visibility = View.GONE
        // Upper cap when no inventory limit applied; cursor index 5 is the length of "10000".
        if (num > 10000) {
            num = 10000
            mViewBinding?.includeVariantSelect?.etProductQty?.setText(10000.toString())
            mViewBinding?.includeVariantSelect?.etProductQty?.setSelection(5)
        }

    }

    /**
     * Runs on buy. Reads the quantity from the field text rather than num, so a value still
     * waiting in the debounce is used as typed.
     */
    private fun preEditVariant() {
        val productNum = mViewBinding?.includeVariantSelect?.etProductQty?.text?.toString()
        // An empty field and a value below 1 show the same toast; text that is not an Int becomes
        // 0 and falls into the second check.
        if (TextUtils.isEmpty(productNum)) {
            UIUitls.showToast("Qty. is  inViable.")
            return
        }
        val amount = productNum!!.toIntOrNull() ?: 0
        if (amount < 1) {
            UIUitls.showToast("Qty. is  inViable.")
            return
        }
        // Only status 1 counts as on sale, and any other status shows sold out. A non-null zero
        // minimum price also blocks the edit.
        if (product!!.product.status == 1) {

            if (product!!.product.minPrice() != null) {
                if (product!!.product.minPrice()!!.isZero()) {
                    UIUitls.showToast(resources.getString(R.string.sold_out))
                    return
                }
            }

            // The listener receives currentVariant, which can be null; the sheet then closes with
            // state loss allowed.
            onEditVariantListener?.onEdit(currentVariant, amount)
            dismissAllowingStateLoss()

            // Logs ADD_TO_CART with the variant's minimum price. Any exception in here, a null
            // currentVariant included, is swallowed, so the edit already reported is unaffected.
            try {
                mFirebaseAnalytics = activity?.let { FirebaseAnalytics.getInstance(it) }
                val bundle = Bundle()
                bundle.putString(FirebaseAnalytics.Param.CURRENCY, currentVariant!!.minPrice().unit)
                bundle.putString(FirebaseAnalytics.Param.PRICE, currentVariant!!.minPrice().amount)
                mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, bundle)
            } catch (ignore: Exception) {
            }

        } else {
            UIUitls.showToast(resources.getString(R.string.sold_out))
        }

    }

    /**
     * v is the selected variant, possibly null; num is the typed quantity, at least 1.
     */
    interface OnEditVariantListener {
        fun onEdit(v: VariantEntity?, num: Int)
    }

    /**
     * Finds the product with selectedProductId inside products, stores it in product.product and
     * its position in selectIndex, then builds the view module and the variant views. If no id
     * matches, product.product and selectIndex keep their previous values, for example selectIndex
     * 0.
     */
    private fun initData() {
        product = arguments?.get("product") as ProductDetailEntity
        if (product!!.products != null) {
            var i = 0
            for (data in product!!.products!!) {
                if (product!!.selectedProductId.equals(data.id)) {
                    product!!.product = data
                    selectIndex = i
                    break
                }
                ++i
            }
        } else {
            UIUitls.showToast(resources.getString(R.string.sold_out))
        }
        // A missing product stops setup before viewModule exists, so no color or size views are
        // built.
        if (product!!.product == null) {
            UIUitls.showToast(resources.getString(R.string.sold_out))
            return
        }
        viewModule = ProductDetailViewModule(product!!)
        mViewBinding?.product = viewModule
        displayedVariant()
    }


    /**
     * Builds the color thumbnails and size labels and, while no color or size is chosen, picks the
     * first available variant as the default. Colors are scanned first, and for each color the
     * sizes are tried in order until selectedVariant returns a variant. Take colors Red and Blue
     * and sizes S and M, with only Blue-M returning a variant: Red-S, Red-M and Blue-S miss and
     * Blue-M hits, giving defaultSizeIndex 1.
     */
    private fun displayedVariant() {
        allVariantColorImage = viewModule?.productDetailEntity?.allVariantColorImage()
        allVariantSize = viewModule?.productDetailEntity?.product?.allVariantSize()
        // Color views are cleared and rebuilt on each call.
        mViewBinding?.includeVariantSelect?.flexColor?.removeAllViews()
        allVariantColorImage?.run {
            val itemHeight: Int = context!!.resources.getDimension(R.dimen.x110).toInt()
            val itemWidth: Int = context!!.resources.getDimension(R.dimen.x82).toInt()
            // One LayoutParams object is shared by all thumbnails.
            val flexLayoutParams = FlexboxLayout.LayoutParams(itemWidth, itemHeight)
            forEachIndexed { index, pvi ->
                val imageView = createFlexColorImageView(index)
                imageView.layoutParams = flexLayoutParams
                Glide.with(context!!).load(UrlMapper.getSmallImage(pvi.image)).into(imageView)
                // Once a color is recorded, later thumbnails skip the search. A hit whose color is
                // null leaves currentSelectedColor empty, so the search continues and the next
                // thumbnail overwrites currentVariant.
                if (TextUtils.isEmpty(currentSelectedColor)) {
                    if (allVariantSize!=null) {
                        for (i in 0 until allVariantSize!!.size) {
                            defaultVariant = viewModule?.productDetailEntity?.product?.selectedVariant(
                                allVariantColorImage!![index].color,
                                allVariantSize!![i]
                            )
                            currentVariant = defaultVariant
                            if (currentVariant != null) {
                                if (allVariantColorImage!![index].color != null) {
                                    currentSelectedColor =
                                        allVariantColorImage!![index].color!!
                                }
                                currentSelectedSize = allVariantSize!![i]
                                defaultColorIndex = index
                                defaultSizeIndex = i
                                break
                            }
                        }
                    } else {
                        // Products without sizes are matched by color alone.
                        defaultVariant = viewModule?.productDetailEntity?.product
                            ?.selectedVariant(allVariantColorImage!![index].color, null)
                        currentVariant = defaultVariant
                        if (currentVariant != null) {
                            if (allVariantColorImage!![index].color != null) {
                                currentSelectedColor =
                                    allVariantColorImage!![index].color!!
                            }
                            defaultColorIndex = index
                        }
                    }
                }
                mViewBinding?.includeVariantSelect?.flexColor?.addView(imageView)
            }
        }
        // Counts the children already in flexSize. Size views are built only while it holds at
        // most one child, which keeps a second call from duplicating them.
        val is_gone = mViewBinding?.includeVariantSelect?.flexSize?.childCount
        if (allVariantSize != null) {
            if (is_gone!! <= 1) {
                val itemHeight: Int = context!!.resources.getDimension(R.dimen.x60).toInt()
                val flexLayoutParams =
                    FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, itemHeight)
                // Opens the size chart page with the product id appended as a productId query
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
                if (!TextUtils.isEmpty(sizeChart)) {
                    mViewBinding?.includeVariantSelect?.tvSizeChart?.visibility = View.VISIBLE
                } else {
                    // INVISIBLE rather than GONE keeps the link's space in the layout.
                    mViewBinding?.includeVariantSelect?.tvSizeChart?.visibility = View.INVISIBLE
                }
                for (i in allVariantSize!!.indices) {
                    val size = allVariantSize!![i]
                    val textView = createFlexSizeView(i)
                    textView.layoutParams = flexLayoutParams
                    textView.text = size
                    textView.setOnClickListener(FlexSizeClickListener(i))
                    // The same default search seen from the size side: only when no size was
                    // chosen above, each size tries the colors in order.
                    if (TextUtils.isEmpty(currentSelectedSize)) {
                        allVariantColorImage?.run {
                            for (j in indices) {
                                defaultVariant =
                                    viewModule?.productDetailEntity?.product?.selectedVariant(
                                        allVariantColorImage!![j].color,
                                        allVariantSize!![i]
                                    )
                                currentVariant = defaultVariant
                                if (currentVariant != null) {
                                    if (allVariantColorImage!![j].color != null){
                                        currentSelectedColor =
                                            allVariantColorImage!![j].color!!
                                    }
                                    currentSelectedSize = allVariantSize!![i]
                                    defaultColorIndex = j
                                    defaultSizeIndex = i
                                    break
                                }
                            }
                        }?: run{
                            // Reached only when allVariantColorImage is null. The run block above
                            // returns Unit, which is never null, so a non-null list never falls
                            // through to this size-only lookup.
                            defaultVariant = viewModule?.productDetailEntity?.product
                                ?.selectedVariant(null, allVariantSize!![i])
                            currentVariant = defaultVariant
                            if (currentVariant != null) {
                                currentSelectedSize = allVariantSize!![i]
                                defaultSizeIndex = i
                            }
                        }
                    }
                    // Inserted at index i, so the size views sit ahead of any child flexSize
                    // already held.
                    mViewBinding?.includeVariantSelect?.flexSize?.addView(textView, i)
                }
            }
        }
        // Highlights need the views built above, and changeImageAndPrice reads the currentVariant
        // the search left behind.
        selectDefaultColorAndSize()
        changeImageAndPrice()
        changeVariantSizeDescription(defaultVariant)
    }


    /**
     * The tapped thumbnail's index is also used as the index into products, so the color list and
     * the products list must share the same order. Picking a color switches to that product and
     * looks up the variant for that color and the selected size.
     */
    private inner class FlexColorImageClickListener(private var index: Int) :
        View.OnClickListener {
        /**
         * Walks every color child, giving the dark background to the tapped thumbnail and white to
         * the others.
         */
        override fun onClick(v: View) {
            var colorCount = mViewBinding?.includeVariantSelect?.flexColor?.childCount
            val n = colorCount!! - 1
            if (n >= 0) {
                var i = 0
                while (true) {
                    val imageView =
                        mViewBinding?.includeVariantSelect?.flexColor?.getChildAt(i) as ImageView
                    if (index == i) {
                        imageView.setBackgroundResource(R.color.color_222222)
                        val data = allVariantColorImage?.get(index)
                        // A thumbnail with an empty color changes only its highlight; product,
                        // variant and price stay as they were.
                        if (!TextUtils.isEmpty(data?.color)) {
                            val v = viewModule?.productDetailEntity?.products?.get(i)!!
                            // With a theme, the you_select argument becomes the color, "-", then
                            // the theme; Red and Classic give "Red-Classic".
                            if (!TextUtils.isEmpty(v.theme)) {
                                mViewBinding?.includeVariantSelect?.tvColorDec?.text =
                                    context?.run {
                                    getString(
                                        R.string.you_select,
                                        (data?.color + "-" + viewModule?.productDetailEntity?.products?.get(i)!!.theme)
                                    )
                                }
                            } else {
                                mViewBinding?.includeVariantSelect?.tvColorDec?.text =
                                    context?.getString(R.string.you_select, data?.color)
                            }
                            product!!.product = viewModule?.productDetailEntity?.products?.get(i)
                            // A fresh view module is built because product.product changed, and
                            // rebinding pushes the new product into the layout.
                            viewModule = ProductDetailViewModule(product!!)
                            mViewBinding?.product = viewModule
                            currentSelectedColor = data!!.color!!
                            currentVariant =
                                viewModule?.productDetailEntity?.product?.selectedVariant(
                                    currentSelectedColor, currentSelectedSize.takeIf { it.isNotEmpty() }
                                )
                            changeImageAndPrice()
                            // Rewriting the current quantity sends it through the debounced
                            // handNum again, so it is rechecked against the new variant's stock.
                            mViewBinding?.includeVariantSelect?.etProductQty?.setText(num.toString())
                        }
                    } else {
                        imageView.setBackgroundResource(R.color.white)
                    }
                    if (i == n) {
                        break
                    }
                    i++
                }
            }
        }

    }

    /**
     * Thumbnail with 3 px padding; its click listener keeps the thumbnail's index.
     */
    private fun createFlexColorImageView(index: Int): ImageView {
        val image = ImageView(context)
        image.setPadding(3, 3, 3, 3)
        image.scaleType = ImageView.ScaleType.FIT_XY
        image.setOnClickListener(FlexColorImageClickListener(index))
        return image
    }

    /**
     * Inflated with a null parent, so the XML root's layout params are not applied; callers set
     * FlexboxLayout params themselves.
     */
    private fun createFlexSizeView(i: Int): TextView {
        val inflate = LayoutInflater.from(context).inflate(R.layout.edit_textview,null)
        return inflate as TextView
    }

    /**
     * Syncs the buy button, the large image and the prices with currentVariant. A null variant
     * only disables the button with the sold-out label and leaves the last image and prices on
     * screen.
     */
    private fun changeImageAndPrice() {
        if (currentVariant == null) {
            mViewBinding?.btBuy?.isEnabled = false
            mViewBinding?.btBuy?.text = getString(R.string.sold_out)
            return
        }
        mViewBinding?.btBuy?.isEnabled = true
        mViewBinding?.btBuy?.text = getString(R.string.add_to_bag )
        Glide.with(this)
                .load(UrlMapper.getMediumBitmapUrl(currentVariant!!.image))
                .into(mViewBinding?.ivProduct!!)
        mViewBinding?.tvMaxPrice?.text = currentVariant!!.maxPrice().toString()
        mViewBinding?.tvMinPrice?.text = currentVariant!!.minPrice().toString()
        mViewBinding?.tvOff?.text = currentVariant!!.discount
    }

    /**
     * Shows the variant's size description and hides the label when it is empty; a null variant
     * changes nothing.
     */
    private fun changeVariantSizeDescription(variant: VariantEntity?) {
        variant?:run{
            return
        }
        if (!TextUtils.isEmpty(variant.description)) {
            mViewBinding?.includeVariantSelect?.tvSizeDec?.text = variant.description
            mViewBinding?.includeVariantSelect?.tvSizeDec?.visibility = View.VISIBLE
        } else {
            mViewBinding?.includeVariantSelect?.tvSizeDec?.visibility = View.GONE
        }
    }

    /**
     * Applies the initial highlights after displayedVariant. The color highlight follows
     * selectIndex, the product matched in initData, and uses colorAccent rather than the tap
     * color; the label is filled the same way as in the color tap handler.
     */
    private fun selectDefaultColorAndSize() {
        if (selectIndex != -1) {
            val n = mViewBinding?.includeVariantSelect?.flexColor?.childCount!! - 1
            if (n >= 0) {
                var i = 0
                while (true) {
                    val imageView =
                        mViewBinding?.includeVariantSelect?.flexColor?.getChildAt(i) as ImageView
                    if (selectIndex == i) {
                        imageView.setBackgroundResource(R.color.colorAccent)
                        val data = allVariantColorImage?.get(selectIndex)
                        if (!TextUtils.isEmpty(data?.color)) {
                            val v = viewModule?.productDetailEntity?.products?.get(i)!!
                            if (!TextUtils.isEmpty(v.theme)) {
                                mViewBinding?.includeVariantSelect?.tvColorDec?.text =
                                    context?.run {
                                    getString(
                                        R.string.you_select,
                                        (data?.color + "-" + viewModule?.productDetailEntity?.products?.get(i)!!.theme)
                                    )
                                }
                            } else {
                                mViewBinding?.includeVariantSelect?.tvColorDec?.text =
                                    context?.getString(R.string.you_select, data?.color)
                            }
                        }
                    } else {
                        imageView.setBackgroundResource(R.color.white)
                    }
                    if (i == n) {
                        break
                    }
                    i++
                }
            }
        }
        // The size loop stops at childCount - 2, leaving the last child of flexSize untouched.
        // With 3 size views plus one existing child, n is 2, covering indexes 0 to 2.
        if (defaultSizeIndex != -1) {
            val n = mViewBinding?.includeVariantSelect?.flexSize?.childCount!! - 2
            if (n >= 0) {
                var i = 0
                while (true) {
                    val textView =
                        mViewBinding?.includeVariantSelect?.flexSize?.getChildAt(i) as TextView
                    if (i == defaultSizeIndex) {
                        textView.setBackgroundResource(R.drawable.bg_product_solid)
                        textView.setTextColor(context!!.resources.getColor(R.color.color_9b9b9b))
                    } else {
                        textView.setBackgroundResource(R.drawable.bg_product_solid_f6f6f6)
                        textView.setTextColor(context!!.resources.getColor(R.color.color_9b9b9b))
                    }
                    if (i == n) {
                        break
                    }
                    i++
                }
            }
        }
    }

    /**
     * Highlights the tapped size, takes its label as the new size, and resets the quantity to 1
     * for the variant found with the current color.
     */
    private inner class FlexSizeClickListener(private var index: Int) : View.OnClickListener {
        override fun onClick(v: View) {
            val n = mViewBinding?.includeVariantSelect?.flexSize?.childCount!! - 1
            if (n >= 0) {
                var i = 0
                while (i <= n) {
                    val textView =
                        mViewBinding?.includeVariantSelect?.flexSize?.getChildAt(i) as TextView
                    if (i == index) {
                        textView.setBackgroundResource(R.drawable.bg_product_solid)
                        textView.setTextColor(context!!.resources.getColor(R.color.color_9b9b9b))
                        val charSequence = textView.text.toString()
                        // Strip leading and trailing whitespace from the size label
                        var start = 0
                        var end = charSequence.length - 1
                        var startFlag = false
                        while (start <= end) {
                            val startMatch = charSequence[if (!startFlag) start else end] <= ' '
                            if (!startFlag) {
                                if (!startMatch) {
                                    startFlag = true
                                } else {
                                    start++
                                }
                            } else {
                                if (!startMatch) {
                                    break
                                }
                                end--
                            }
                        }
                        // For " M ", start ends at 1 and end at 1, so the size is "M"; an
                        // all-space label gives an empty string.
                        currentSelectedSize = charSequence.subSequence(start, end + 1).toString()

                        val variant =
                            viewModule?.productDetailEntity?.product?.selectedVariant(
                                currentSelectedColor, currentSelectedSize
                            )
                        // The quantity returns to 1 for the new size, and the rewritten text goes
                        // through handNum again.
                        num = 1
                        currentVariant = variant
                        mViewBinding?.includeVariantSelect?.etProductQty?.setText(num.toString())
                        changeImageAndPrice()
                        changeVariantSizeDescription(variant)
                    } else {
                        textView.setBackgroundResource(R.drawable.bg_product_solid_f6f6f6)
                        textView.setTextColor(context!!.resources.getColor(R.color.color_9b9b9b))
                    }
                    ++i
                }
            }
        }

    }

    /**
     * Position of the selected product in products; set by initData, used for the initial color
     * highlight, and starts at 0.
     */
    private var selectIndex = 0

    companion object {
        /**
         * Stores the product as a Serializable under "product", the key onCreateView and initData
         * read back.
         */
        @JvmStatic
        fun editProduct(product: ProductDetailEntity): EditVariantOutFitsBottomSheet {
            val editVariantOutfitsBottomSheet = EditVariantOutFitsBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable("product", product)
            editVariantOutfitsBottomSheet.arguments = bundle
            return editVariantOutfitsBottomSheet
        }
    }

    /**
     * super.show attaches and shows the sheet. The block afterwards looks up the support-library
     * DialogFragment class by name, builds a new instance of it and sets that instance's
     * mDismissed and mShownByMe fields to false; any exception, such as the class not being found,
     * is only printed.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        try {
            val dfClass = Class.forName("android.support.v4.app.DialogFragment")
            val dialogFragment = dfClass.getConstructor().newInstance()
            dfClass.getDeclaredField("mDismissed")
                .apply {
                    isAccessible = true

                    set(dialogFragment, false)
                }
            dfClass.getDeclaredField("mShownByMe")
                .apply {
                    isAccessible = true
                    set(dialogFragment, false)
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
