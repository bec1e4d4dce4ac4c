/*
 * Fills item_pick_view from a PickColletionEntity. The name goes to two text views, the product
 * quantity becomes the text "N items", and the first five paths in pcImages pass through
 * UrlMapper.getImageUrl into the five image views. setPick stores the entity, sets dirty bit 0x1
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * bits under the lock and, if either is set, recomputes every value and writes all eight views.
 * The entity is read directly rather than observed, so changes made inside it appear only after
 * another setPick or invalidateAll.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemPickViewBindingImpl extends ItemPickViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only linear_top is found through its id, in slot 9. The other views reach slots 1 to 8
        // through the mapping that mapBindings does.
        sViewsWithIds.put(R.id.linear_top, 9);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ItemPickViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 for the CardView root and 1 to 9 for the views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemPickViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order is tv1 at 1, tv3 at 2, iv1 to iv5 at 3 to 7, tv2 at 8 and linearTop at 9,
        // passed in the parent's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        // Each view the binding writes to has its tag cleared once it is assigned, as is done for
        // the root.
        this.iv1.setTag(null);
        this.iv2.setTag(null);
        this.iv3.setTag(null);
        this.iv4.setTag(null);
        this.iv5.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tv1.setTag(null);
        this.tv2.setTag(null);
        this.tv3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag. executeBindings tests the mask 0x3, so it
                // rebuilds the same way whether this bit or the pick bit is set.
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
        boolean variableSet = true;
        // 17 is the id this binding uses for pick, and setPick passes the same id to
        // notifyPropertyChanged. Any other id returns false so the caller knows the variable is
        // not handled here.
        if (17 == variableId) {
            setPick((com.garrivan.domain.entity.PickColletionEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPick(@Nullable com.garrivan.domain.entity.PickColletionEntity Pick) {
        // The field is stored before the dirty bit is set, so the rebind requested below reads the
        // new entity.
        this.mPick = Pick;
        synchronized(this) {
            // An OR keeps any full-refresh bit that is already pending.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        // Only schedules executeBindings, so several setPick calls before the next pass produce a
        // single refresh using the last entity.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The entity is never registered for change notices, so field changes never mark this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset in one locked step, so a setPick that arrives during the pass
            // sets a bit that a later pass picks up.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String pickImagesIndex4 = null;
        java.lang.String pickImagesIndex2 = null;
        // Read once into a local so every view in this pass is fed from the same entity, even if
        // setPick runs meanwhile.
        com.garrivan.domain.entity.PickColletionEntity pick = mPick;
        java.lang.String pickImagesIndex3 = null;
        java.util.List<java.lang.String> pickImages = null;
        int pickQuantity = 0;
        java.lang.String pickQuantityItemsJavaLangStringPickQuantity = null;
        java.lang.String javaLangStringPickImagesIndex4 = null;
        java.lang.String pickImagesIndex0 = null;
        java.lang.String pickName = null;
        java.lang.String javaLangStringPickImagesIndex2 = null;
        java.lang.String javaLangStringPickImagesIndex3 = null;
        java.lang.String pickImagesIndex1 = null;
        java.lang.String javaLangStringPickImagesIndex0 = null;
        java.lang.String javaLangStringPickImagesIndex1 = null;

        // Mask 0x3 covers both the pick bit and the full-refresh bit, so an invalidateAll
        // recomputes every value even when pick is unchanged.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null pick the name and list stay null and the quantity stays 0. For
                // example, tv3 then shows "0 items" and tv1 and tv2 get null text.
                if (pick != null) {
                    // read pick.name
                    pickName = pick.name;
                    // read pick.pcImages
                    pickImages = pick.pcImages;
                    // read pick.productQuantity
                    pickQuantity = pick.productQuantity;
                }


                // getFromList yields null for an index past the end. With a list of two paths, for
                // example, indexes 2 to 4 are null and only iv1 and iv2 get real paths.
                if (pickImages != null) {
                    // read pickImages[4]
                    pickImagesIndex4 = getFromList(pickImages, 4);
                    // read pickImages[2]
                    pickImagesIndex2 = getFromList(pickImages, 2);
                    // read pickImages[0]
                    pickImagesIndex0 = getFromList(pickImages, 0);
                    // read pickImages[3]
                    pickImagesIndex3 = getFromList(pickImages, 3);
                    // read pickImages[1]
                    pickImagesIndex1 = getFromList(pickImages, 1);
                }


                // read pick.productQuantity + " items"
                pickQuantityItemsJavaLangStringPickQuantity = pickQuantity + " items";


                // read com.dalvitro.dalvitro.mapper.UrlMapper.getImageUrl(pickImages[4])
                javaLangStringPickImagesIndex4 = com.dalvitro.dalvitro.mapper.UrlMapper.getImageUrl(pickImagesIndex4);
                // read com.dalvitro.dalvitro.mapper.UrlMapper.getImageUrl(pickImages[2])
                javaLangStringPickImagesIndex2 = com.dalvitro.dalvitro.mapper.UrlMapper.getImageUrl(pickImagesIndex2);
                // read com.dalvitro.dalvitro.mapper.UrlMapper.getImageUrl(pickImages[0])
                javaLangStringPickImagesIndex0 = com.dalvitro.dalvitro.mapper.UrlMapper.getImageUrl(pickImagesIndex0);
                // read com.dalvitro.dalvitro.mapper.UrlMapper.getImageUrl(pickImages[3])
                javaLangStringPickImagesIndex3 = com.dalvitro.dalvitro.mapper.UrlMapper.getImageUrl(pickImagesIndex3);
                // read com.dalvitro.dalvitro.mapper.UrlMapper.getImageUrl(pickImages[1])
                javaLangStringPickImagesIndex1 = com.dalvitro.dalvitro.mapper.UrlMapper.getImageUrl(pickImagesIndex1);
        }
        // Writes every bound view whenever either bit is set. No view is updated alone.
        if ((dirtyFlags & 0x3L) != 0) {

            // The image at list index k goes to iv(k+1). Null paths go through
            // UrlMapper.getImageUrl unchanged before they reach the loader.
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv1, javaLangStringPickImagesIndex0, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv2, javaLangStringPickImagesIndex1, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv3, javaLangStringPickImagesIndex2, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv4, javaLangStringPickImagesIndex3, 0);
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.iv5, javaLangStringPickImagesIndex4, 0);
            // tv1 and tv2 both receive the entity name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv1, pickName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv2, pickName);
            // The text is built by string concatenation, so a quantity of 3 becomes "3 items".
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv3, pickQuantityItemsJavaLangStringPickQuantity);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pick
        flag 1 (0x2L): null
    flag mapping end*/
}
