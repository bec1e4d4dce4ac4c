/*
 * Binds a ProductListViewModule to the view_select_variant layout and passes the same model on to
 * the included view_include_select_variant binding. Three dirty bits coordinate the work:
 * setProduct or a productEntity change on the observed product sets 0x1, a whole change reported
 * by the included binding sets 0x2, and invalidateAll sets 0x4. executeBindings snapshots and
 * clears the bits, reads the image URL, name, prices and discount when 0x1 or 0x4 is set, and
 * writes them to the views. It applies strike-through to the max price only after a full
 * invalidation and ends by running the included binding's own pass.
 */
package com.dalvitro.dalvitro.databinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ViewSelectVariantBindingImpl extends ViewSelectVariantBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots in total. The root in slot 0 contains one include, named
        // view_include_select_variant, whose binding is placed in slot 6 and bound with the given
        // layout id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, 
            new String[] {"view_include_select_variant"},
            new int[] {6},
            new int[] {R.layout.view_include_select_variant});
        sViewsWithIds = new android.util.SparseIntArray();
        // Only views without expressions are looked up by id here (slots 7 and 8); slots 1 to 5
        // hold expression views, which are located by their tags instead.
        sViewsWithIds.put(R.id.tv_close, 7);
        sViewsWithIds.put(R.id.bt_buy, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shows the product entity's name; it is absent from sViewsWithIds and from the base fields,
     * so only this class keeps a reference to it.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ViewSelectVariantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewSelectVariantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Field count 2: local field 0 is the product and 1 is the included binding, matching
        // onFieldChange. Arguments follow the base order, so bt_buy from slot 8 comes first and
        // the include from slot 6 second.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[8]
            , (com.dalvitro.dalvitro.databinding.ViewIncludeSelectVariantBinding) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags that located the expression views and the root, now that mapping is
        // done.
        this.ivProduct.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        this.tvOff.setTag(null);
        // Records this binding on the root view so that it can be retrieved from it.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces every pending bit with 0x4 alone, so the next pass rereads the whole
                // product and reapplies the strike-through; the included binding is invalidated as
                // well, so both refresh.
                mDirtyFlags = 0x4L;
        }
        includeVariantSelect.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pass pending in the included binding counts as pending here too, since executeBindings
        // runs it.
        if (includeVariantSelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.product is accepted; any other id leaves state untouched and returns false.
        if (BR.product == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product) {
        // Moves observation of local field 0 from the previous product to this one before storing
        // it, so later property changes on the new product reach onChangeProduct.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            // OR keeps the bits already pending: for example, 0x4 from construction becomes 0x5 if
            // setProduct runs before the first pass.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding's own product property; requestRebind then schedules
        // the pass that reads the new values.
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding receives the same owner, so both follow one lifecycle.
        includeVariantSelect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the product registered in setProduct, and 1 is the included
            // binding.
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule) object, fieldId);
            case 1 :
                return onChangeIncludeVariantSelect((com.dalvitro.dalvitro.databinding.ViewIncludeSelectVariantBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule Product, int fieldId) {
        // BR._all and BR.productEntity both set the product bit; any other property returns false,
        // so a change to it triggers no pass.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.productEntity) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeVariantSelect(com.dalvitro.dalvitro.databinding.ViewIncludeSelectVariantBinding IncludeVariantSelect, int fieldId) {
        // Only a whole-binding change of the include sets 0x2. That bit makes hasPendingBindings
        // true, but no view in this class depends on it.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears under the lock, so changes that arrive during the pass set fresh
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule product = mProduct;
        java.lang.String productMediumImageUrl = null;
        com.garrivan.domain.entity.ProductEntity productProductEntity = null;
        java.lang.String productProductEntityName = null;
        com.garrivan.domain.entity.PriceEntity productMinPrice = null;
        java.lang.String productMinPriceToString = null;
        com.garrivan.domain.entity.PriceEntity productMaxPrice = null;
        java.lang.String productMaxPriceToString = null;
        java.lang.String productDiscount = null;

        // The mask 0x5 covers the product bit and the invalidation bit; with 0x2 alone, nothing is
        // read and only the included binding's pass runs.
        if ((dirtyFlags & 0x5L) != 0) {



                // A null product leaves every value null, so the text views receive null and the
                // image loader gets a null URL.
                if (product != null) {
                    // read product.mediumImageUrl
                    productMediumImageUrl = product.getMediumImageUrl();
                    // read product.productEntity
                    productProductEntity = product.getProductEntity();
                    // read product.minPrice
                    productMinPrice = product.getMinPrice();
                    // read product.maxPrice
                    productMaxPrice = product.getMaxPrice();
                    // read product.discount
                    productDiscount = product.getDiscount();
                }


                // Name and price strings are derived only when their parent objects exist, so a
                // product without an entity or price still binds, with those texts null.
                if (productProductEntity != null) {
                    // read product.productEntity.name
                    productProductEntityName = productProductEntity.name;
                }
                if (productMinPrice != null) {
                    // read product.minPrice.toString()
                    productMinPriceToString = productMinPrice.toString();
                }
                if (productMaxPrice != null) {
                    // read product.maxPrice.toString()
                    productMaxPriceToString = productMaxPrice.toString();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            includeVariantSelect.setProduct(product);
            // Runs under the same condition as the read block, so views are written only with
            // values just recomputed; the included binding has already been handed the same
            // product.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productMediumImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, productProductEntityName);
            // tvMaxPrice (slot 4) and tvMinPrice (slot 3) show the PriceEntity toString results,
            // and tvOff shows the discount string as read.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productMinPriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOff, productDiscount);
        }
        // Runs only when 0x4 was pending, that is after construction or invalidateAll, not on
        // every product change.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.tvMaxPrice.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // Always runs last, so the included binding's pending pass sees the product set above.
        executeBindingsOn(includeVariantSelect);
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): includeVariantSelect
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
