/*
 * Declares the binding for the product alert layout alert_item_product. It holds the bindable
 * AlertSmallImageAndTextEntity and the tv_time view, and its static inflate and bind factories all
 * resolve to that layout. AlertItemProductBindingImpl implements setAlertModule, which stores
 * mAlertModule and schedules the image and text update.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.AlertSmallImageAndTextEntity;

public abstract class AlertItemProductBinding extends ViewDataBinding {
    // Variables
    @Bindable
    protected AlertSmallImageAndTextEntity mAlertModule;
    // views
    @NonNull
    public final TextView tvTime;

    /**
     * The implementation takes tvTime from its bindings array and never writes to it in
     * executeBindings, so the view's text is up to callers.
     */
    protected AlertItemProductBinding(Object bindingComponent, View root, int localFieldCount
        , TextView tvTime
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvTime = tvTime;
    }

    /**
     * The implementation also reaches this setter through setVariable with id 3, so both routes
     * update the same mAlertModule.
     */
    public abstract void setAlertModule(@Nullable AlertSmallImageAndTextEntity alertEntity);
    @Nullable
    public AlertSmallImageAndTextEntity getAlertModule() {
        return mAlertModule;
    }

    @NonNull
    public static AlertItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, then inflates into the given parent, attaching
        // only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlertItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlertItemProductBinding>inflateInternal(inflater, R.layout.alert_item_product, root, attachToRoot, component);
    }

    @NonNull
    public static AlertItemProductBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlertItemProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller adds the returned root view to a container.
        return ViewDataBinding.<AlertItemProductBinding>inflateInternal(inflater, R.layout.alert_item_product, null, false, component);
    }

    public static AlertItemProductBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlertItemProductBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing view inflated from alert_item_product instead of inflating a new one.
        return ViewDataBinding.<AlertItemProductBinding>bind(component, view, R.layout.alert_item_product);
    }
}
