/*
 * Binds a product detail view model to a scrolling layout that shows the product image, name, min
 * and max price and a discount label, and passes the same model to an included variant-selection
 * layout. Setting the product, or a change reported by an observed object, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under a
 * lock and updates only the views whose bits are set. The included binding shares lifecycle owner,
 * invalidation and pending state with this one, and it is executed at the end of every pass.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ViewEditVariantOutBindingImpl extends ViewEditVariantOutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Thirteen slots, one per bound view index. The include at index 7, inside the
        // LinearLayout at index 1, is inflated from view_product_select_list and becomes
        // includeVariantSelect.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"view_product_select_list"},
            new int[] {7},
            new int[] {R.layout.view_product_select_list});
        // These views have ids but no binding expressions. They are mapped to slots 8 to 12 so
        // that mapBindings can place them in the array that fills the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.tv1, 8);
        sViewsWithIds.put(R.id.tv_close, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.liner_01, 11);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.bt_buy, 12);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Bit meanings: 0x1 means the product was replaced or all its properties changed, 0x2 means
     * the include changed, 0x4 means product property 14 changed, and 0x8 means full invalidation.
     * The starting value of -1 is replaced by the constructor's call to invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public ViewEditVariantOutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns a 13-element array indexed by the slot
        // numbers above. The private constructor casts each entry to its field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewEditVariantOutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: 0 holds the product view model and 1 holds the included binding,
        // matching the two cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[12]
            , (com.dalvitro.dalvitro.databinding.ViewProductSelectListBinding) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[10]
            );
        // Views found through binding tags have those tags cleared once they have been looked up.
        this.ivProduct.setTag(null);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        this.tvName.setTag(null);
        this.tvOff.setTag(null);
        setRootTag(root);
        // Schedules the first pass, which writes every value and applies the strike-through.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs. 0x8 alone is enough because every mask tested in
                // executeBindings contains that bit.
                mDirtyFlags = 0x8L;
        }
        // The include keeps its own flags, so it must be invalidated separately.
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
        // Work pending in the include counts as pending here, because executeBindings runs it.
        if (includeVariantSelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the only variable id handled, and it is routed to setProduct. Any other id returns
        // false.
        if (22 == variableId) {
            setProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule Product) {
        // Moves the slot-0 listener to the new model so that its property changes arrive in
        // onFieldChange.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that variable 22 changed, then schedules a rebind
        // instead of binding immediately.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include observes with the same owner.
        includeVariantSelect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; fieldId is the property id
        // reported by the observed object.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule) object, fieldId);
            case 1 :
                return onChangeIncludeVariantSelect((com.dalvitro.dalvitro.databinding.ViewProductSelectListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule Product, int fieldId) {
        // Property id 0 means every property changed, so it sets the same bit as replacing the
        // product. Id 14 sets 0x4, which refreshes only the name. Any other id returns false and
        // triggers no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludeVariantSelect(com.dalvitro.dalvitro.databinding.ViewProductSelectListBinding IncludeVariantSelect, int fieldId) {
        // A change with id 0 from the include sets 0x2, and returning true asks the library to
        // schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock, so a change made during binding sets fresh
        // bits and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule product = mProduct;
        java.lang.String productDetailEntityProductName = null;
        java.lang.String productDetailEntityProductMaxPrice = null;
        java.lang.String productDetailEntityProductMinPrice = null;
        java.lang.String productDiscount = null;
        int tvOffAndroidVisibilityVisibleViewGONE = 0;
        boolean productOffvisibility = false;
        com.garrivan.domain.entity.ProductDetailEntity productDetailEntity = null;
        java.lang.String productImageUrl = null;

        // 0xd is 0x1|0x4|0x8 and 0x9 is 0x1|0x8. Prices, image, discount and visibility reload
        // only when the product is replaced or everything is invalidated. Example: a property-14
        // change leaves dirtyFlags at 0x4, and 0x4 & 0x9 is 0, so the inner block is skipped.
        if ((dirtyFlags & 0xdL) != 0) {

            if ((dirtyFlags & 0x9L) != 0) {

                // With a null product the strings stay null and offvisibility stays false, so the
                // discount label is set to GONE.
                if (product != null) {
                    // read product.discount
                    productDiscount = product.getDiscount();
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                    // read product.maxPrice
                    productDetailEntityProductMaxPrice = product.getMaxPrice();
                    // read product.minPrice
                    productDetailEntityProductMinPrice = product.getMinPrice();
                    // read product.offvisibility
                    productOffvisibility = product.isOffvisibility();
                }
                if (productOffvisibility) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }


                // read product.offvisibility ? View.VISIBLE : View.GONE
                tvOffAndroidVisibilityVisibleViewGONE = ((productOffvisibility) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // The name is read through productDetailEntity.product with a null check at each step, so
        // a missing entity or product binds null text.
        if ((dirtyFlags & 0xdL) != 0) {

                if (product != null) {
                    // read product.productDetailEntity
                    productDetailEntity = product.getProductDetailEntity();
                }


                // read product.productDetailEntity.product
                com.garrivan.domain.entity.ProductEntity productDetailEntityProduct = (productDetailEntity != null) ? productDetailEntity.product : null;


                if (productDetailEntityProduct != null) {
                    // read product.productDetailEntity.product.name
                    productDetailEntityProductName = productDetailEntityProduct.name;
                }
        }
        // Hands the same model to the include so that both layouts show one product.
        if ((dirtyFlags & 0x9L) != 0) {

            this.includeVariantSelect.setProduct(product);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productDetailEntityProductMaxPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productDetailEntityProductMinPrice);
            this.tvOff.setVisibility(tvOffAndroidVisibilityVisibleViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOff, productDiscount);
        }
        // The strike-through on the max price is applied only on full invalidation, meaning the
        // first pass or an explicit invalidateAll. setPaintFlags replaces the TextView's paint
        // flags rather than adding to them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.tvMaxPrice.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
        }
        // This mask includes 0x4, so a property-14 change updates only the name.
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, productDetailEntityProductName);
        }
        // Runs the include's pending bindings now, in the same pass, after it has received the
        // product.
        executeBindingsOn(includeVariantSelect);
    }
}
