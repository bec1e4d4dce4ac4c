/*
 * Binds an alert item with up to four product images and an HTML text to a layout whose root is a
 * LinearLayout. A caller passes the entity through setAlertEntity or setVariable. That sets a
 * dirty bit and asks for a rebind. executeBindings later takes and clears the dirty bits under the
 * instance lock, walks entity, model, images and content with null checks, turns each image into a
 * URL through UrlMapper, and pushes the results into the four image views and the text view. The
 * bits in mDirtyFlags are the only state the setters and the binding pass share.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.geeko.joyshoetique.R;

public class AlertItemProductListBindingImpl extends AlertItemProductListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 6 holds a view that has an id but no binding expression; it is handed to the base
        // class as tvTime.
        sViewsWithIds.put(R.id.tv_time, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView5;

    public AlertItemProductListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The layout is mapped into 7 slots, 0 to 6: the root, four image views, the text view and
        // the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private AlertItemProductListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are watched, so onFieldChange never reports a change and only the
        // setters cause a rebind.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            );
        // Views with binding expressions carry layout tags that mapBindings uses to find them;
        // those tags are cleared once the views are captured.
        this.iv1.setTag(null);
        this.iv2.setTag(null);
        this.iv3.setTag(null);
        this.iv4.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass fills every view even if no entity is ever
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing loses nothing, since executeBindings tests both bits
                // with the same 0x3 mask and does the same full work for either.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 21 is accepted; any other id returns false and leaves the binding
        // unchanged. An object of another type throws ClassCastException at the cast.
        if (21 == variableId) {
            setAlertEntity((com.garrivan.domain.entity.AlertProductListEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAlertEntity(@Nullable com.garrivan.domain.entity.AlertProductListEntity AlertEntity) {
        this.mAlertEntity = AlertEntity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // The same id 21 is reported to property listeners; requestRebind then schedules
        // executeBindings instead of running it at once.
        notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the bits together under the lock means a setter that runs
            // during this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String alertEntityModelImage3 = null;
        java.lang.String alertEntityModelImage0 = null;
        java.lang.String alertEntityModelImage1 = null;
        java.lang.String alertEntityModelImage4 = null;
        com.garrivan.domain.entity.AlertProductListEntity alertEntity = mAlertEntity;
        java.lang.String alertEntityModelContent = null;

        long dirtyFlagsPreBinding = dirtyFlags & 0x3L;
        String alertEntityModelImage2 = null;
        com.garrivan.domain.entity.AlertProductListModule alertEntityModel = null;
        // A null entity or model leaves every image and the content null, and those nulls still go
        // through to the views below.
        if (dirtyFlagsPreBinding != 0) {
            // read alertEntity != null
            boolean alertEntityJavaLangObjectNull = false;
            // read alertEntity
            alertEntityJavaLangObjectNull = (alertEntity) != (null);



            if (alertEntityJavaLangObjectNull) {
                // read alertEntity.model
                alertEntityModel = alertEntity.model;
            }

                // read alertEntity.model.images
                java.util.List<java.lang.String> alertEntityModelImages = null;
                // read alertEntity.model.content
                alertEntityModelContent = null;
                if (alertEntityModel != null) {
                    // read alertEntity.model.images
                    alertEntityModelImages = alertEntityModel.images;
                    // read alertEntity.model.content
                    alertEntityModelContent = alertEntityModel.content;
                }


                // getFromList returns null for an index outside the list, so a list with two
                // images fills only the first two values and leaves images[2] and images[3] null.
                if (alertEntityModelImages != null) {
                    // read alertEntity.model.images[2]
                    alertEntityModelImage3 = getFromList(alertEntityModelImages, 2);
                    // read alertEntity.model.images[0]
                    alertEntityModelImage0 = getFromList(alertEntityModelImages, 0);
                    // read alertEntity.model.images[1]
                    alertEntityModelImage1 = getFromList(alertEntityModelImages, 1);
                    // read alertEntity.model.images[3]
                    alertEntityModelImage4 = getFromList(alertEntityModelImages, 3);
                }

        }

        // The local names are reshuffled here: afterwards Image2 holds the URL for images[0],
        // Image0 for images[1], Image3 for images[2] and Image1 for images[3]. Null inputs are
        // passed to getImageUrl as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                // read UrlMapper.getImageUrl(alertEntity.model.images[2])
                alertEntityModelImage3 = UrlMapper.getImageUrl(alertEntityModelImage3);
                // read UrlMapper.getImageUrl(alertEntity.model.images[0])
                alertEntityModelImage2 = UrlMapper.getImageUrl(alertEntityModelImage0);
                // read UrlMapper.getImageUrl(alertEntity.model.images[1])
                alertEntityModelImage0 = UrlMapper.getImageUrl(alertEntityModelImage1);
                // read UrlMapper.getImageUrl(alertEntity.model.images[3])
                alertEntityModelImage1 = UrlMapper.getImageUrl(alertEntityModelImage4);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Traced through the reshuffle, iv1 to iv4 receive images[0] to images[3] in order.
            // For example, a list [a, b, c] gives iv1 the URL for a, iv3 the URL for c and iv4
            // whatever getImageUrl returns for null.
            ImageViewBindingAdapter.loadImageFromUrl(this.iv1, alertEntityModelImage2, 0);
            ImageViewBindingAdapter.loadImageFromUrl(this.iv2, alertEntityModelImage0, 0);
            ImageViewBindingAdapter.loadImageFromUrl(this.iv3, alertEntityModelImage3, 0);
            ImageViewBindingAdapter.loadImageFromUrl(this.iv4, alertEntityModelImage1, 0);
            // The content string goes unchanged to setHtmlText for the text view in slot 5.
            com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter.setHtmlText(this.mboundView5, alertEntityModelContent);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alertEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
