/*
 * Keeps the views of one product list item in step with a ProductListViewModule by way of a bit
 * set of dirty flags. setProduct, property changes reported by the observed product, and
 * invalidateAll each set bits and ask for a rebind. executeBindings later takes and clears the
 * bits under the object lock and updates only the views whose masks match. Bit 0x1 means the whole
 * product changed, 0x2 and 0x4 mark property ids 11 and 6, and 0x8 marks a full refresh, the only
 * bit that applies the strike-through on the maximum price.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;

public class ItemProductAllViewBindingImpl extends ItemProductAllViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots 7 to 10 of the 11-slot bindings array; these views are found by id
    // rather than by tag and receive no data, only field references.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.img_saleurl, 7);
    sViewsWithIds.put(R.id.linear_all, 8);
    sViewsWithIds.put(com.geeko.joyshoetique.R.id.img_view, 9);
    sViewsWithIds.put(R.id.tv_sale, 10);
  }
  @NonNull
  private final CardView mboundView0;
  @NonNull
  private final TextView mboundView3;

  public ItemProductAllViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the root and fills 11 slots, indexes 0 to 6 from the layout's binding tags
    // and 7 to 10 from sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private ItemProductAllViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount 1 reserves one observed object, the product, at local field 0; each cast's
    // slot must match the layout, for example slot 5 is the like button and slot 1 the product
    // image.
    super(bindingComponent, root, 1
        , (com.dalvitro.dalvitro.view.customview.LikeButton) bindings[5]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.RelativeLayout) bindings[8]
        , (com.dalvitro.dalvitro.view.customview.SaleTextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[10]
        );
    // Clears the tags that mapBindings used to find slots 0 to 6, so these views' tags are free
    // again.
    this.ibLike.setTag(null);
    this.ivProduct.setTag(null);
    this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (android.widget.TextView) bindings[3];
    this.mboundView3.setTag(null);
    this.saleText.setTag(null);
    this.tvMaxPrice.setTag(null);
    this.tvMinPrice.setTag(null);
    // Attaches this binding to the root so a later bind on the same view can find it.
    setRootTag(root);
    // Replaces the all-ones initial value of mDirtyFlags with 0x8, so the first executeBindings
    // fills every view and applies the strike-through.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
          // Assigns rather than ORs, because 0x8 alone already matches every mask in
          // executeBindings (0x9, 0xb, 0xd and 0x8).
          mDirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including 0x8 from invalidateAll, counts as a pending binding.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only variable id 8 is known here; any other id returns false, telling the caller the
    // variable does not belong to this layout.
    if (8 == variableId) {
      setProduct((ProductListViewModule) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setProduct(@Nullable ProductListViewModule Product) {
    // Moves the observer from the previous product to the new one under local field 0, so property
    // changes on a replaced product stop reaching onFieldChange.
    updateRegistration(0, Product);
    this.mProduct = Product;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Uses the same id 8 that setVariable accepts, telling listeners on this binding that the
    // product variable changed.
    notifyPropertyChanged(8);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field 0 is the only registration, made in setProduct; returning false tells the base
    // class no rebind is needed.
    switch (localFieldId) {
      case 0 :
        return onChangeProduct((ProductListViewModule) object, fieldId);
    }
    return false;
  }
  private boolean onChangeProduct(ProductListViewModule Product, int fieldId) {
    // Id 0 means all properties changed and sets 0x1 like a new product; id 11 sets 0x2, which
    // only the name mask 0xb includes, and id 6 sets 0x4, which only the like icon mask 0xd
    // includes; any other id returns false and causes no rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    else if (fieldId == 11) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    else if (fieldId == 6) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and clearing in one locked step means a change arriving during this pass sets
      // fresh bits and triggers another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String productProductEntityName = null;
    android.graphics.drawable.Drawable androidxDatabindingAdaptersImageViewBindingAdapterDrawableIbLikeAndroidDrawableIcRead = null;
    boolean productHavePromotion = false;
    com.garrivan.domain.entity.ProductEntity productProductEntity = null;
    com.garrivan.domain.entity.PriceEntity productMaxPrice = null;
    java.lang.String productMediumImageUrl = null;
    java.lang.String productMaxPriceToString = null;
    java.lang.String productMinPriceToString = null;
    com.garrivan.domain.entity.PriceEntity productMinPrice = null;
    java.lang.String productDiscount = null;
    int tvMaxPriceAndroidVisibilityVISIBLEViewGONE = 0;
    boolean productWishlist = false;
    // Read once into a local so the whole pass works on one product even if setProduct runs
    // meanwhile.
    com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule product = mProduct;

    // 0xf covers bits 0x1 through 0x8; if none is set, nothing is read from the product.
    if ((dirtyFlags & 0xfL) != 0) {
            if((dirtyFlags & 0x9L) != 0) {
                // With a null product every local keeps its default: texts become null,
                // havePromotion stays false so the maximum price is GONE, and wishlist stays false
                // so the like button shows ic_black.
                if (product != null) {
                    // read product.discount
                    productDiscount = product.getDiscount();
                    // read product.maxPrice
                    productMaxPrice = product.getMaxPrice();
                    // read product.minPrice
                    productMinPrice = product.getMinPrice();
                    // read product.mediumImageUrl
                    productMediumImageUrl = product.getMediumImageUrl();
                    // read product.havePromotion
                    productHavePromotion = product.havePromotion();
                }
                // Bits 0x10 to 0x80 are set only on the local copy and no mask below tests them,
                // so they do not change which views update.
                if(productHavePromotion) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if (productMaxPrice != null) {
                    // read (product.maxPrice).toString()
                    productMaxPriceToString = (productMaxPrice).toString();
                }
                if (productMinPrice != null) {
                    // read (product.minPrice).toString()
                    productMinPriceToString = (productMinPrice).toString();
                }
                    // read product.havePromotion ? View.VISIBLE : View.GONE
                    tvMaxPriceAndroidVisibilityVISIBLEViewGONE = ((productHavePromotion) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xd is 0x1, 0x4 or 0x8: a change to property 6 alone, flags 0x4, skips the image,
            // price and name blocks and updates only the like icon.
            if((dirtyFlags & 0xdL) != 0) {
                if (product != null) {
                    // read product.wishlist
                    productWishlist = product.isWishlist();
                }
                    if(productWishlist) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                    // read product.wishlist ? @drawable/ic_save_red : @drawable/ic_black
                    androidxDatabindingAdaptersImageViewBindingAdapterDrawableIbLikeAndroidDrawableIcRead = ((productWishlist) ? (getDrawableFromResource(ibLike, R.drawable.ic_save_red)) : (getDrawableFromResource(ibLike, R.drawable.ic_black)));
            }
            // 0xb is 0x1, 0x2 or 0x8, so property 11 alone, flags 0x2, refreshes only the name
            // text.
            if((dirtyFlags & 0xbL) != 0) {
                if (product != null) {
                    // read product.productEntity
                    productProductEntity = product.getProductEntity();
                }
                if (productProductEntity != null) {
                    // read product.productEntity.name
                    productProductEntityName = productProductEntity.name;
                }
            }
    }
    if ((dirtyFlags & 0xdL) != 0) {
        androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ibLike, androidxDatabindingAdaptersImageViewBindingAdapterDrawableIbLikeAndroidDrawableIcRead);
    }
    // A new product, flags 0x1, matches 0x9, 0xb and 0xd but not 0x8, so every data view is
    // rebound while the strike-through is left as it was.
    if ((dirtyFlags & 0x9L) != 0) {
        com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, productMediumImageUrl, 0);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.saleText, productDiscount);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMaxPrice, productMaxPriceToString);
        this.tvMaxPrice.setVisibility(tvMaxPriceAndroidVisibilityVISIBLEViewGONE);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMinPrice, productMinPriceToString);
    }
    if ((dirtyFlags & 0xbL) != 0) {
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, productProductEntityName);
    }
    // Only invalidateAll sets 0x8, so the strike-through paint flag is applied on the first bind
    // and on each full refresh, never by setProduct alone.
    if ((dirtyFlags & 0x8L) != 0) {
        this.tvMaxPrice.setPaintFlags(android.graphics.Paint.STRIKE_THRU_TEXT_FLAG);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
