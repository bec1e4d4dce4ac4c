/*
 * Binds one alert entity with a single image and an HTML text into a LinearLayout row.
 * setAlertModule or setVariable stores the entity, sets dirty bit 0 and requests a rebind.
 * executeBindings then takes and clears the bits under the lock, reads model.image and
 * model.content with null checks, maps the image through UrlMapper and pushes both values into the
 * image view and the text view.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.geeko.joyshoetique.R;

public class AlertItemSmallImageBindingImpl extends AlertItemSmallImageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 3 is the view with an id but no binding expression, passed to the base class as
        // tvTime.
        sViewsWithIds.put(R.id.tv_time, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public AlertItemSmallImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root, image view, text view and the view found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlertItemSmallImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so changes inside the entity do not rebind until
        // setAlertModule is called again.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the views are set even when no entity arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Both bits lead to the same work under the 0x3 mask, so overwriting the bits here
                // loses nothing.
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
        // Only variable id 3 is accepted, and the same id goes to notifyPropertyChanged; other ids
        // return false without touching state.
        if (3 == variableId) {
            setAlertModule((com.garrivan.domain.entity.AlertSmallImageAndTextEntity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setAlertModule(@Nullable com.garrivan.domain.entity.AlertSmallImageAndTextEntity AlertModule) {
        this.mAlertModule = AlertModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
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
            // Taking and clearing the bits under the lock means a setter call during this pass
            // schedules a new pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String alertModuleImage0 = null;
        java.lang.String alertModuleContent = null;
        com.garrivan.domain.entity.AlertSmallImageAndTextModule alertModuleModel = null;
        com.garrivan.domain.entity.AlertSmallImageAndTextEntity alertModule = mAlertModule;
        boolean javaLangObjectNullAlertModule = false;

        if ((dirtyFlags & 0x3L) != 0) {
            // read AlertModule != null
            javaLangObjectNullAlertModule = !((alertModule) == (null));
            // A null entity leaves the model null, which in turn leaves image and content null.
            if (javaLangObjectNullAlertModule) {
                // read AlertModule.model
                alertModuleModel = alertModule.model;
            }


            // read AlertModule.model != null
            javaLangObjectNullAlertModule = ((alertModuleModel) != (null));
            if (javaLangObjectNullAlertModule) {
                // read AlertModule.model.image
                alertModuleImage0 = alertModuleModel.image;
                // read AlertModule.model.content
                alertModuleContent = alertModuleModel.content;
            }


                // read UrlMapper.getImageUrl(AlertModule.model.image)
                alertModuleImage0 = UrlMapper.getImageUrl(alertModuleImage0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Slot 1 gets the mapped image URL and slot 2 the content; with a null entity the text
            // view receives null.
            ImageViewBindingAdapter.loadImageFromUrl(this.mboundView1, alertModuleImage0, 0);
            com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter.setHtmlText(this.mboundView2, alertModuleContent);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): AlertModule
        flag 1 (0x2L): null
    flag mapping end*/
}
