/*
 * Declares the exposed view, the entity variable and the inflate and bind entry points for the
 * alert_item_small_image layout. Rebinding is left to a subclass that implements setAlertModule.
 * The static methods build or attach the layout through ViewDataBinding and return it cast to this
 * type.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.garrivan.domain.entity.AlertSmallImageAndTextEntity;

public abstract class AlertItemSmallImageBinding extends ViewDataBinding {

    /**
     * Holds the last value passed to setAlertModule; the subclass reads it during its binding
     * pass.
     */
    @Bindable
    protected AlertSmallImageAndTextEntity mAlertModule;

    protected AlertItemSmallImageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvTime
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTime = tvTime;
    }
    /**
     * The one view exposed directly; the subclass binds no entity data to it, so callers set it
     * themselves.
     */
    @NonNull
    public final android.widget.TextView tvTime;

    /**
     * The implementation stores the entity, marks it dirty and schedules a rebind.
     */
    public abstract void setAlertModule(@Nullable com.garrivan.domain.entity.AlertSmallImageAndTextEntity AlertModule);
    @Nullable
    public com.garrivan.domain.entity.AlertSmallImageAndTextEntity getAlertModule() {
        return mAlertModule;
    }

    @NonNull
    public static AlertItemSmallImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlertItemSmallImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<AlertItemSmallImageBinding>inflateInternal(inflater, com.dalvitro.dalvitro.R.layout.alert_item_small_image, root, attachToRoot, component);
    }
    @NonNull
    public static AlertItemSmallImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AlertItemSmallImageBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root is not attached and no parent layout params are
        // applied.
        return androidx.databinding.ViewDataBinding.<AlertItemSmallImageBinding>inflateInternal(inflater, com.dalvitro.dalvitro.R.layout.alert_item_small_image, null, false, component);
    }
    public static AlertItemSmallImageBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlertItemSmallImageBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds an already inflated view; the cast assumes the view was inflated from
        // alert_item_small_image.
        return (AlertItemSmallImageBinding)bind(component, view, com.dalvitro.dalvitro.R.layout.alert_item_small_image);
    }
}
