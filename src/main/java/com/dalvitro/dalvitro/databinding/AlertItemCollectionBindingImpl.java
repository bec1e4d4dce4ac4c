/*
 * Shows one AlertBannerEntity in the alert_item_collection layout: the image URL from its model
 * goes through UrlMapper and loads into an ImageView, and its content is set as HTML text.
 * setAlertModule, or setVariable with BR.alertModule, stores the entity, sets flag 0x1L and
 * requests a rebind. executeBindings later snapshots and clears the flags, and if either the
 * entity bit or the full-invalidation bit 0x2L is set, it pushes both values to the views. The
 * image and content views have no ids and are found through their binding tags, while tvTime has
 * an id but is bound to no expression.
 */
package com.dalvitro.dalvitro.databinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class AlertItemCollectionBindingImpl extends AlertItemCollectionBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only tvTime needs an id entry; slots 1 and 2 are filled from the views' binding tags.
        sViewsWithIds.put(R.id.tv_time, 3);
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

    public AlertItemCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, the image, the content text and tvTime.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlertItemCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) removes the binding tag that mapBindings used, so the views' tags are
        // free for other use.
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
        if (BR.alertModule == variableId) {
            // An unknown id falls through to false, so the caller can tell the variable was not
            // accepted here.
            setAlertModule((com.garrivan.domain.entity.AlertBannerEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAlertModule(@Nullable com.garrivan.domain.entity.AlertBannerEntity AlertModule) {
        this.mAlertModule = AlertModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.alertModule);
        // Called on super, which schedules executeBindings. Several sets made before it runs are
        // served by one pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrivan.domain.entity.AlertBannerEntity alertModule = mAlertModule;
        com.garrivan.domain.entity.AlertBannerModule alertModuleModel = null;
        java.lang.String alertModuleModelImage = null;
        java.lang.String urlMapperGetImageUrlAlertModuleModelImage = null;
        java.lang.String alertModuleModelContent = null;

        // The mask 0x3L covers both bits. After setAlertModule alone the flags are 0x1L, after
        // invalidateAll they are 0x2L, and in either case the values are recomputed.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null entity or null model leaves image and content null instead of throwing;
                // UrlMapper.getImageUrl still runs with the null image, and the views receive
                // whatever results.
                if (alertModule != null) {
                    // read alertModule.model
                    alertModuleModel = alertModule.model;
                }


                if (alertModuleModel != null) {
                    // read alertModule.model.image
                    alertModuleModelImage = alertModuleModel.image;
                    // read alertModule.model.content
                    alertModuleModelContent = alertModuleModel.content;
                }


                // read UrlMapper.getImageUrl(alertModule.model.image)
                urlMapperGetImageUrlAlertModuleModelImage = com.dalvitro.dalvitro.mapper.UrlMapper.getImageUrl(alertModuleModelImage);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView1, urlMapperGetImageUrlAlertModuleModelImage, 0);
            // Sits in the same block as the image load, so the text and the image always refresh
            // together from one snapshot.
            com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter.setHtmlText(this.mboundView2, alertModuleModelContent);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): alertModule
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
