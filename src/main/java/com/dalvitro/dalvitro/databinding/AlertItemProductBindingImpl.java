/*
 * Implements the product alert binding. An entity set through setAlertModule, or through
 * setVariable with id 3, marks bit 0x1 and requests a rebind, and invalidateAll marks bit 0x2.
 * executeBindings takes and clears those flags under the lock and, if either is set, reads
 * alertModule.model null-safely. It turns the model's image into a URL through
 * UrlMapper.getImageUrl and loads that URL into the ImageView. It then renders the model content
 * as HTML in the TextView.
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

import com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter;
import com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter;
import com.dalvitro.dalvitro.mapper.UrlMapper;
import com.garrivan.domain.entity.AlertSmallImageAndTextEntity;
import com.garrivan.domain.entity.AlertSmallImageAndTextModule;
import com.geeko.joyshoetique.R;

public class AlertItemProductBindingImpl extends AlertItemProductBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_time goes to slot 3, which the constructor hands to the superclass.
        sViewsWithIds.put(R.id.tv_time, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Starts with all bits set, so the binding reports pending work before the first pass.
     */
    private long mDirtyFlags = -1L;
    public AlertItemProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the layout at 0, the image at 1, the content text at 2 and tv_time at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlertItemProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind even before any entity is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2; that bit passes the 0x3 mask, so both the image
                // and the text are applied again.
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
        // 3: alertModule
        if (3 == variableId) {
            // A wrong type throws ClassCastException; other ids return false and change nothing.
            setAlertModule((AlertSmallImageAndTextEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlertModule(@Nullable AlertSmallImageAndTextEntity AlertModule) {
        this.mAlertModule = AlertModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Only signals property 3 and requests a rebind; the image is loaded later, in
        // executeBindings.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this always reports no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and resetting under one lock keeps a concurrent setAlertModule from being
            // lost, because its bit survives for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlertSmallImageAndTextEntity AlertModule = mAlertModule;
        AlertSmallImageAndTextModule modelAlertModule = null;
        String modelContent = null;
        String modelImage = null;
        String modelImageUrl = null;

        // With a null entity or a null model, the image and the content are null, and getImageUrl
        // is still called with that null image.
        if ((dirtyFlags & 0x3L) != 0) {

            // read alertModule.model
            modelAlertModule = ((AlertModule) != null) ? AlertModule.model : null;

            // read alertModule.model.content
            modelContent = ((modelAlertModule) != null) ? modelAlertModule.content : null;
            // read alertModule.model.image
            modelImage = ((modelAlertModule) != null) ? modelAlertModule.image : null;


            // read UrlMapper.getImageUrl(alertModule.model.image)
            modelImageUrl = UrlMapper.getImageUrl(modelImage);

        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            ImageViewBindingAdapter.loadImageFromUrl(this.mboundView1, modelImageUrl, 0);
            // The content is passed through the project's setHtmlText adapter rather than plain
            // setText.
            TextViewBindingAdapter.setHtmlText(this.mboundView2, modelContent);
        }
    }
    // flag mapping
        // flag 0 (0x1L): alertModule
        // flag 1 (0x2L): null
    }
