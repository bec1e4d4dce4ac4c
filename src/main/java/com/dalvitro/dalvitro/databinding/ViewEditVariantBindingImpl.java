/*
 * Binds a ProductDetailViewModule to the view_edit_variant views: product image, name, min and max
 * price, and discount text with its visibility. The same model is also forwarded to the included
 * select list. setProduct and observed property changes set bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits, rewrites only the views whose bits
 * are set, and then runs the included binding's pending work. Bit 0x1 is a new model or a
 * whole-model change, 0x2 a change in the included binding, 0x4 a change of model property 14, and
 * 0x8 a full invalidation.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductDetailViewModule;
import com.garrivan.domain.entity.ProductDetailEntity;
import com.garrivan.domain.entity.ProductEntity;

public class ViewEditVariantBindingImpl extends ViewEditVariantBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 slots. The include sits inside the view at slot 1, and its binding is placed in slot
        // 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        sIncludes.setIncludes(1, 
            new String[] {"view_product_select_list"},
            new int[] {7},
            new int[] {R.layout.view_product_select_list});

        // Ids for views that bind no expressions. Slots 0–6 come instead from layout tags on the
        // root and on the views that carry expressions.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.tv1, 8);
        sViewsWithIds.put(R.id.tv_close, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.liner_01, 11);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.bt_buy, 12);
    }
    /**
     * The root ScrollView and the LinearLayout that holds the include get no public field; they
     * are kept here only so their tags can be cleared.
     */
    @NonNull
    private final ScrollView rootScrollView;
    @NonNull
    private final LinearLayout boundLinearLayout;
    /**
     * -1 sets every bit; invalidateAll in the constructor replaces it with 0x8 straight away.
     */
    private long mDirtyFlags = -1L;

    public ViewEditVariantBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 must equal the slot count given to sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ViewEditVariantBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed fields: 0 is the product and 1 the included binding, as dispatched in
        // onFieldChange. The casts follow the slot numbers, e.g. slot 2 is ivProduct and slot 6 is
        // tvMaxPrice.
        super(bindingComponent, root, 2
            , (Button) bindings[12]
            , (ViewProductSelectListBinding) bindings[7]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[11]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[10]
            );
        // Tags used during mapping are cleared on each tagged view; setRootTag then stores this
        // binding on the root.
        this.ivProduct.setTag(null);
        this.rootScrollView = (ScrollView) bindings[0];
        this.rootScrollView.setTag(null);
        this.boundLinearLayout = (LinearLayout) bindings[1];
        this.boundLinearLayout.setTag(null);
        this.tvMaxPrice.setTag(null);
        this.tvMinPrice.setTag(null);
        this.tvName.setTag(null);
        this.tvOff.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone triggers every block of executeBindings, since both 0x9 and 0xd
                // contain it. It is also the only bit that applies the strike-through flag.
                mDirtyFlags = 0x8L;
        }
        // The included binding is invalidated too, so both redraw in full.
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
        // A pass still pending in the included binding counts as pending here.
        if (includeVariantSelect.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 22 is the variable id this binding accepts for product; any other id returns false and
        // changes nothing.
        if (22 == variableId) {
            setProduct((ProductDetailViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProduct(@Nullable ProductDetailViewModule Product) {
        // Moves the observer at local field 0 to the new model, so changes on the previous model
        // stop reaching onChangeProduct.
        updateRegistration(0, Product);
        this.mProduct = Product;
        synchronized(this) {
            // 0x1 makes executeBindings reread every product value. The bit is ORed in so other
            // pending bits are kept.
            mDirtyFlags |= 0x1L;
        }
        // Tells callbacks registered on this binding that variable 22 changed.
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    /**
     * The included binding gets the same lifecycle owner as this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeVariantSelect.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the updateRegistration ids: 0 is the product, 1 is
        // includeVariantSelect. A true result makes the base class schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeProduct((ProductDetailViewModule) object, fieldId);
            case 1 :
                return onChangeIncludeVariantSelect((ViewProductSelectListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeProduct(ProductDetailViewModule Product, int fieldId) {
        // fieldId 0 marks the whole model as changed and is treated like a new model. Id 14 sets
        // 0x4, which rewrites only the name. Any other property change returns false.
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
    private boolean onChangeIncludeVariantSelect(ViewProductSelectListBinding IncludeVariantSelect, int fieldId) {
        // Only a whole-binding change on the include is recorded, as 0x2. That bit lies outside
        // the masks tested in executeBindings, so by itself it leads only to the executeBindingsOn
        // call at the end.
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
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so bits set by another thread during this pass start
        // a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String productImageUrl = null;
        String productDetailEntityProductName = null;
        String productMaxPriceValue = null;
        ProductEntity productProductDetailEntityProduct = null;
        String productMinPrice = null;
        boolean productOffvisibility = false;
        String productValue = null;
        ProductDetailEntity productProductDetailEntity = null;
        int productOffvisibilityViewVISIBLEViewGONE = 0;
        ProductDetailViewModule product = mProduct;

        // 0xd covers 0x1, 0x4 and 0x8. For example, a change of property 14 gives 0x4: it passes
        // this test but fails 0x9, so only tvName is rewritten.
        if ((dirtyFlags & 0xdL) != 0) {
            if ((dirtyFlags & 0x9L) != 0) {
                // A null model leaves every string null and the visibility flag false, so the
                // texts are cleared and tvOff becomes GONE.
                if (product != null) {
                    // read product.discount
                    productValue = product.getDiscount();
                    // read product.imageUrl
                    productImageUrl = product.getImageUrl();
                    // read product.maxPrice
                    productMaxPriceValue = product.getMaxPrice();
                    // read product.minPrice
                    productMinPrice = product.getMinPrice();
                    // read product.offvisibility
                    productOffvisibility = product.isOffvisibility();
                }
                if(productOffvisibility) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                // read product.offvisibility ? View.VISIBLE : View.GONE
                productOffvisibilityViewVISIBLEViewGONE = ((productOffvisibility) ? (View.VISIBLE) : (View.GONE));
            }
            // Each link of product.productDetailEntity.product.name is null-checked, so a missing
            // link yields a null name rather than a NullPointerException.
            if (product != null) {
                // read product.productDetailEntity
                productProductDetailEntity = product.getProductDetailEntity();
            }
            if (productProductDetailEntity != null) {
                // read product.productDetailEntity.product
                productProductDetailEntityProduct = productProductDetailEntity.product;
            }
            if (productProductDetailEntityProduct != null) {
                // read product.productDetailEntity.product.name
                productDetailEntityProductName = productProductDetailEntityProduct.name;
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // The model goes to the include before executeBindingsOn below, so the include binds
            // it in this same pass.
            includeVariantSelect.setProduct(product);
            ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productImageUrl, 0);
            TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPriceValue);
            TextViewBindingAdapter.setText(this.tvMinPrice, productMinPrice);
            TextViewBindingAdapter.setText(this.tvOff, productValue);
            this.tvOff.setVisibility(productOffvisibilityViewVISIBLEViewGONE);
        }
        // Only a full invalidation reaches this. setPaintFlags replaces the view's paint flags
        // with this value rather than adding to them.
        if ((dirtyFlags & 0x8L) != 0) {
            // strike-through paint flag
            this.tvMaxPrice.setPaintFlags(16);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.tvName, productDetailEntityProductName);
        }
        // Runs the included binding's own pending work, if any, after this binding's views are
        // set.
        executeBindingsOn(includeVariantSelect);
    }
}
