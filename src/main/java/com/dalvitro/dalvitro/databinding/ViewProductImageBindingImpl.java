/*
 * Binds one product image view: it loads the image from a URL and forwards clicks, with the
 * clicked position, to an adapter handler. The setters store the handler, position or URL, mark a
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under
 * the lock and updates only what they cover. mCallback1 is built with this binding as its listener
 * and source id 1. _internalCallbackOnClick, the Listener entry point here, reads the current
 * handler and position when the click happens, not at bind time.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ViewProductImageBindingImpl extends ViewProductImageBinding implements com.dalvitro.dalvitro.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.ImageView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ViewProductImageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's bound views into a one-slot array, and slot 0 is the
        // root ImageView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private ViewProductImageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.ImageView) bindings[0];
        // The tag is reset to null once the view has been mapped into the bindings array.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.dalvitro.dalvitro.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing them. 0x8 alone is enough because
                // executeBindings treats it as covering both the listener and the image.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including one left by a setter whose rebind has not
            // run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this layout does not declare. A value of the wrong type for a
        // known id fails at the cast.
        boolean variableSet = true;
        // variable ids: 2 = handler, 39 = position, 33 = url
        if (2 == variableId) {
            setHandler((com.dalvitro.dalvitro.view.adapter.ProductImageAdapter) variable);
        }
        else if (39 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (33 == variableId) {
            setUrl((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable com.dalvitro.dalvitro.view.adapter.ProductImageAdapter Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Bit 0x1 alone updates no view in executeBindings, since the handler is only read
            // when a click arrives.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setPosition(@Nullable java.lang.Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Likewise for 0x2: the position is handed to the handler at click time, so changing
            // it redraws nothing.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    public void setUrl(@Nullable java.lang.String Url) {
        this.mUrl = Url;
        synchronized(this) {
            // Example: 0x4 & 0xc = 0x4, so the next executeBindings reloads the image from the new
            // URL.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so bits set by a setter during
            // this pass survive for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.view.adapter.ProductImageAdapter Handler = mHandler;
        java.lang.Integer Position = mPosition;
        java.lang.String Url = mUrl;

        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
        }
        // 0xc is 0x4 | 0x8, so the image is loaded when the URL changed or on a full invalidation.
        // A null URL is still passed through.
        if ((dirtyFlags & 0xcL) != 0) {
            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.mboundView0, Url, getColorFromResource(mboundView0, com.dalvitro.dalvitro.R.color.common_google_signin_btn_text_light));
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // handler
        com.dalvitro.dalvitro.view.adapter.ProductImageAdapter handler = mHandler;
        // position
        java.lang.Integer position = mPosition;



        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler set the click is dropped. The position may be null and is passed as it
        // is.
        if (handlerJavaLangObjectNull) {

            handler.onItemClick(position);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handler
        flag 1 (0x2L): position
        flag 2 (0x4L): url
        flag 3 (0x8L): null
    flag mapping end*/
}
