/*
 * Writes one BagProductViewModule into the item_bag_product row views and keeps them current. The
 * constructor finds every view through mapBindings, hands the id-matched ones to the base class,
 * keeps the tagged text views itself, then calls invalidateAll. setProduct, setVariable and
 * property-change callbacks on the module only set bits in mDirtyFlags and request a rebind.
 * executeBindings later snapshots and clears those bits under the lock, derives texts, colors and
 * visibilities from the module's BagVariantEntity and variant state, and pushes them to the views.
 * Bit 0x1 means the product changed and 0x2 a full refresh; only the full refresh re-applies the
 * paint flags.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter;
import com.dalvitro.dalvitro.databinding.viewmodule.BagProductViewModule;
import com.dalvitro.dalvitro.view.customview.ClockView5;
import com.garrivan.domain.entity.BagVariantEntity;
import com.garrivan.domain.entity.PriceEntity;

public class ItemBagProductBindingImpl extends ItemBagProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids found here fill slots 10 to 20, which hold views exposed only as fields and never
        // written by executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_limit_time, 10);
        sViewsWithIds.put(R.id.bt_normal_limit, 11);
        sViewsWithIds.put(R.id.iv_icon, 12);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.cv_product, 13);
        sViewsWithIds.put(R.id.cb_product, 14);
        sViewsWithIds.put(R.id.linear_edit, 15);
        sViewsWithIds.put(R.id.tv_Promotion, 16);
        sViewsWithIds.put(R.id.linear_product_add, 17);
        sViewsWithIds.put(R.id.img_minus, 18);
        sViewsWithIds.put(R.id.img_add, 19);
        sViewsWithIds.put(R.id.iv_delete_product, 20);
    }
    // views
    @NonNull
    private final TextView discountView;
    /**
     * The private text views below are written only by executeBindings; rootLayout only has its
     * tag cleared.
     */
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView realPriceView;
    @NonNull
    private final TextView itemPriceView;
    @NonNull
    private final TextView productNameView;
    @NonNull
    private final TextView sizeAndColorView;
    @NonNull
    private final TextView itemPriceStrikeView;

    public ItemBagProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the slot count, indices 0 to 20; slots 0 to 9 are located through binding tags in
        // the layout, the rest through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ItemBagProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the count of observed fields, since slot 0 is the product module registered
        // in setProduct. Each cast relies on the slot holding that view type; index 1 is
        // ivProduct, 8 tvQuantity and 9 tvReset.
        super(bindingComponent, root, 1
            , (TextView) bindings[11]
            , (ImageView) bindings[14]
            , (ClockView5) bindings[13]
            , (ImageView) bindings[19]
            , (ImageView) bindings[18]
            , (ImageView) bindings[20]
            , (ImageView) bindings[12]
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[16]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            );
        this.discountView = (TextView) bindings[7];
        // Clearing each tag removes the binding marker that mapBindings used to locate the view.
        this.discountView.setTag(null);
        this.ivProduct.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.realPriceView = (TextView) bindings[2];
        this.realPriceView.setTag(null);
        this.itemPriceView = (TextView) bindings[3];
        this.itemPriceView.setTag(null);
        this.productNameView = (TextView) bindings[4];
        this.productNameView.setTag(null);
        this.sizeAndColorView = (TextView) bindings[5];
        this.sizeAndColorView.setTag(null);
        this.itemPriceStrikeView = (TextView) bindings[6];
        this.itemPriceStrikeView.setTag(null);
        this.tvQuantity.setTag(null);
        this.tvReset.setTag(null);
        // Links the root view back to this binding so a later bind on the same view can find it.
        setRootTag(root);
        // Sets the full-refresh bit so the first executeBindings fills every view, even before any
        // product is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops a pending 0x1 bit; executeBindings treats
                // 0x1 and 0x2 alike except that 0x2 also re-applies the paint flags.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only id 22 is handled; any other id returns false, telling the caller this layout has no
        // such variable.
        boolean variableSet = true;
        // 22: id of the "product" variable
        if (22 == variableId) {
            setProduct((BagProductViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable BagProductViewModule Product) {
        // Registers a listener on slot 0 so that property changes on the new module reach
        // onFieldChange.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding's own product property before scheduling the rebind.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((BagProductViewModule) object, fieldId);
        }
        // Slot 0 is the only registered field, so any other id reports no change.
        return false;
    }
    private boolean onChangeProduct(BagProductViewModule Product, int fieldId) {
        // 0: any property of the module changed
        if (fieldId == 0) {
            // Uses the same monitor as executeBindings, which reads and clears mDirtyFlags under
            // it.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing under the lock means a change that arrives while the views are
            // being updated sets fresh bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        java.lang.String productImageUrl = null;
        java.lang.String productVariantDiscountDescription = null;
        java.lang.String productSizeAndColor = null;
        java.lang.String productVariantRealPriceString = null;
        BagProductViewModule Product = mProduct;
        java.lang.String productVariantItemPriceString = null;
        java.lang.String productVariantProductName = null;
        int productVariantQuantityValue = 0;
        BagVariantEntity productVariant = null;
        PriceEntity productVariantRealPrice = null;
        PriceEntity productVariantItemPrice = null;
        boolean productMaxPriceVisible = false;
        int productVariantState = 0;
        // state values compared below, with or without a product
        int inventoryState = 3;
        int overseasState = 2;
        boolean productVariantStateInventory = false;
        boolean productVariantStateOverseas = false;
        boolean productVariantStateNone = false;
        boolean productVariantStateNotNone = false;
        java.lang.String stringValueOf = null;
        int itemPriceVisibility = 0;
        int realPriceColor = 0;
        int sizeAndColorColor = 0;
        int quantityColor = 0;
        int tvResetVisibility = 0;
        int productVariantInventory = 0;
        java.lang.String tvResetText = null;

        // Bit 0x1 or 0x2 starts the whole computation. With a null product every value keeps its
        // default, so the row shows quantity "0", empty prices, dark texts and a hidden reset
        // label.
        if ((dirtyFlags & 0x3L) != 0) {

                if (Product != null) {
                    // read Product.bagVariantEntity
                    productVariant = Product.getBagVariantEntity();
                    // read Product.variantState
                    productVariantState = Product.getVariantState();
                    // read Product.sizeAndColor
                    productSizeAndColor = Product.getSizeAndColor();
                    // read Product.imageUrl
                    productImageUrl = Product.getImageUrl();
                }

                // The variant may be null even when Product is not; prices, name, discount and
                // quantity then keep their defaults.
                if (productVariant != null) {
                    // read Product.bagVariantEntity.discountDescription
                    productVariantDiscountDescription = productVariant.discountDescription;
                    // read Product.bagVariantEntity.quantity
                    productVariantQuantityValue = productVariant.quantity;
                    // read Product.bagVariantEntity.maxPriceVisible
                    productMaxPriceVisible = productVariant.maxPriceVisible();
                    // read Product.bagVariantEntity.realPrice
                    productVariantRealPrice = productVariant.realPrice;
                    // read Product.bagVariantEntity.productName
                    productVariantProductName = productVariant.productName;
                    // read Product.bagVariantEntity.itemPrice
                    productVariantItemPrice = productVariant.itemPrice;
                }
            if((dirtyFlags & 0x3L) != 0) {

                    // Bits from 0x4 upward record in the local copy which branch each condition
                    // took; 0x2000 is read again below to decide whether the inventory text is
                    // built.
                    if(productMaxPriceVisible) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
            }

            // Example: state 3 sets the inventory flag and state 2 the overseas flag; state 0
            // counts as none, and any non-zero state, 2 and 3 included, counts as not none.
            productVariantStateInventory = productVariantState == inventoryState;
            productVariantStateOverseas = productVariantState == overseasState;
            productVariantStateNone = productVariantState == 0;
            productVariantStateNotNone = productVariantState != 0;

            if ((dirtyFlags & 0x3L) != 0) {

                    if(productVariantStateInventory) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {

                    if(productVariantStateOverseas) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {

                    if(productVariantStateNone) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
            }
            if ((dirtyFlags & 0x3L) != 0) {

                    if(productVariantStateNotNone) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
            }

                // The quantity is shown as its decimal string, so 2 becomes "2".
                stringValueOf = "" + productVariantQuantityValue;
                // read Product.bagVariantEntity.maxPriceVisible ? View.VISIBLE : View.GONE
                itemPriceVisibility = productMaxPriceVisible ? View.VISIBLE : View.GONE;

            // State 0 picks color_222222 for the price, quantity and size texts; any other state
            // picks color_999999.
            realPriceColor = productVariantStateNone ? (getColorFromResource(realPriceView, R.color.color_222222)) : (getColorFromResource(realPriceView, R.color.color_999999));
            quantityColor = productVariantStateNone ? (getColorFromResource(tvQuantity, R.color.color_222222)) : (getColorFromResource(tvQuantity, R.color.color_999999));
            sizeAndColorColor = productVariantStateNone ? (getColorFromResource(sizeAndColorView, R.color.color_222222)) : (getColorFromResource(sizeAndColorView, R.color.color_999999));
            // Prices are shown through PriceEntity.toString; a missing price leaves the text null.
            productVariantRealPriceString = productVariantRealPrice != null ? productVariantRealPrice.toString() : null;
            productVariantItemPriceString = productVariantItemPrice != null ? productVariantItemPrice.toString() : null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The reset label is visible only for states 2 and 3.
            boolean showReset = productVariantStateOverseas || productVariantStateInventory;
            if (showReset) {
                dirtyFlags |= 0x20000L;
            }
            else {
                dirtyFlags |= 0x10000L;
            }
            tvResetVisibility = showReset ? View.VISIBLE : View.GONE;
        }
        // Bit 0x2000 is set only when the state is 3, so only then is the inventory read and
        // passed to left_inventory; an inventory of 5 becomes the format argument 5.
        if ((dirtyFlags & 0x2000L) != 0) {
            if (productVariant != null) {
                // read Product.bagVariantEntity.inventory
                productVariantInventory = productVariant.inventory;
            }
            tvResetText = java.lang.String.format(tvReset.getResources().getString(R.string.left_inventory), productVariantInventory);
        }
        // Any state other than 3 replaces the text with can_ships_from_overseas; state 2 shows it,
        // and the other states set it on a view that is hidden.
        if ((dirtyFlags & 0x3L) != 0) {
            if (!productVariantStateInventory) {
                tvResetText = tvReset.getResources().getString(R.string.can_ships_from_overseas);
            }
        }
        else {
            // The text is applied to tvReset only inside the same 0x3 condition below, so clearing
            // it here leaves the view unchanged.
            tvResetText = null;
        }

        if ((dirtyFlags & 0x3L) != 0) {
                // The color filter is switched on for every non-zero state; the image is then
                // loaded from the module's URL.
                ImageViewBindingAdapter.setColorFilter(this.ivProduct, productVariantStateNotNone);
                ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productImageUrl, 0);
                TextViewBindingAdapter.setText(this.realPriceView, productVariantRealPriceString);
                this.realPriceView.setTextColor(realPriceColor);
                TextViewBindingAdapter.setText(this.itemPriceView, productVariantItemPriceString);
                // itemPriceView and itemPriceStrikeView both get the item price, but only
                // itemPriceView is hidden when maxPriceVisible is false.
                this.itemPriceView.setVisibility(itemPriceVisibility);
                TextViewBindingAdapter.setText(this.productNameView, productVariantProductName);
                TextViewBindingAdapter.setText(this.sizeAndColorView, productSizeAndColor);
                this.sizeAndColorView.setTextColor(sizeAndColorColor);
                TextViewBindingAdapter.setText(this.itemPriceStrikeView, productVariantItemPriceString);
                // The discount description goes through the app's setHtmlText adapter instead of
                // the androidx TextViewBindingAdapter used for the other texts.
                com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter.setHtmlText(this.discountView, productVariantDiscountDescription);
                TextViewBindingAdapter.setText(this.tvQuantity, stringValueOf);
                this.tvQuantity.setTextColor(quantityColor);
                TextViewBindingAdapter.setText(this.tvReset, tvResetText);
                this.tvReset.setVisibility(tvResetVisibility);
        }
        // Runs only on a full refresh, since the value does not depend on the module;
        // setPaintFlags replaces the views' other paint flags with this one.
        if ((dirtyFlags & 0x2L) != 0) {
            // strike-through for the original price
            this.itemPriceView.setPaintFlags(16);
            this.itemPriceStrikeView.setPaintFlags(16);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
