/*
 * Renders a collection card. The first of the CollectionEntity's main images is passed through
 * UrlMapper.getMediumBitmapUrl and loaded into the ImageView, and the collection name goes into
 * the TextView. setColletion and invalidateAll mark bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and writes both values. No view
 * is looked up by id, so mapBindings finds all three views by binding tag.
 */
package com.dalvitro.dalvitro.databinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ItemShopCollectionBindingImpl extends ItemShopCollectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Null because every view in this layout is bound by an expression and found by tag.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemShopCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root LinearLayout at 0, the ImageView at 1 and the name TextView at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemShopCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone covers everything, because executeBindings tests the mask 0x3.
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
        // Only BR.colletion is accepted and other ids return false; an object that is not a
        // CollectionEntity fails the cast.
        if (BR.colletion == variableId) {
            setColletion((com.garrivan.domain.entity.CollectionEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setColletion(@Nullable com.garrivan.domain.entity.CollectionEntity Colletion) {
        this.mColletion = Colletion;
        synchronized(this) {
            // ORed so that a pending invalidation bit is kept.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.colletion);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch is empty because no observable fields are registered, so field changes never
        // cause a rebind here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshotting and clearing together keeps a concurrent setColletion for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrivan.domain.entity.CollectionEntity colletion = mColletion;
        java.util.List<java.lang.String> colletionMainImages = null;
        // Holds the first image path. getFromList returns null for an index outside the list, so
        // an empty list leaves this null.
        java.lang.String colletionMainImagesGetInt0 = null;
        java.lang.String urlMapperGetMediumBitmapUrlColletionMainImagesGetInt0 = null;
        java.lang.String colletionName = null;

        // Either bit recomputes the image URL and the name.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null collection leaves both the image list and the name null.
                if (colletion != null) {
                    // read colletion.mainImages
                    colletionMainImages = colletion.mainImages;
                    // read colletion.name
                    colletionName = colletion.name;
                }


                // For example, an empty or null mainImages leaves the first path null.
                // UrlMapper.getMediumBitmapUrl is still called afterwards, so it receives null in
                // that case.
                if (colletionMainImages != null) {
                    // read colletion.mainImages[0]
                    colletionMainImagesGetInt0 = getFromList(colletionMainImages, 0);
                }


                // read UrlMapper.getMediumBitmapUrl(colletion.mainImages[0])
                urlMapperGetMediumBitmapUrlColletionMainImagesGetInt0 = com.dalvitro.dalvitro.mapper.UrlMapper.getMediumBitmapUrl(colletionMainImagesGetInt0);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView1, urlMapperGetMediumBitmapUrlColletionMainImagesGetInt0, 0);
            // The image load just before this receives a fixed 0 as its last argument. The name is
            // plain text and becomes empty for a null collection.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, colletionName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): colletion
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
