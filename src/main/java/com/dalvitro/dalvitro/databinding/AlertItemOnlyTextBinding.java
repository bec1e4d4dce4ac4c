/*
 * Declares the binding for the only-text alert layout alert_item_only_text. It holds the bindable
 * alert entity and the tv_time view, and its static inflate and bind factories all resolve to that
 * layout. AlertItemOnlyTextBindingImpl implements setAlertModule, which stores mAlertModule and
 * schedules a rebind.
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
import com.garrivan.domain.entity.AlertOnlyTextEntity;

public abstract class AlertItemOnlyTextBinding extends ViewDataBinding {
    // Variables
    @Bindable
    protected AlertOnlyTextEntity mAlertModule;
    // views
    @NonNull
    public final TextView tvTime;

    /**
     * localFieldCount is the number of observable fields the subclass tracks, and
     * AlertItemOnlyTextBindingImpl passes 0. tvTime is exposed to callers, and the
     * implementation's executeBindings never writes to it, so its text is left to them.
     */
    protected AlertItemOnlyTextBinding(Object bindingComponent, View root, int localFieldCount
        , TextView tvTime
        ) {
        super(bindingComponent, root, localFieldCount);
        this.tvTime = tvTime;
    }

    public abstract void setAlertModule(@Nullable AlertOnlyTextEntity alertEntity);
    @Nullable
    public AlertOnlyTextEntity getAlertModule() {
        return mAlertModule;
    }

    @NonNull
    public static AlertItemOnlyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The non-deprecated overloads supply DataBindingUtil's default component and delegate to
        // the deprecated ones.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlertItemOnlyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<AlertItemOnlyTextBinding>inflateInternal(inflater, R.layout.alert_item_only_text, root, attachToRoot, component);
    }

    @NonNull
    public static AlertItemOnlyTextBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlertItemOnlyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a container itself.
        return ViewDataBinding.<AlertItemOnlyTextBinding>inflateInternal(inflater, R.layout.alert_item_only_text, null, false, component);
    }

    public static AlertItemOnlyTextBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlertItemOnlyTextBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from alert_item_only_text instead of inflating a
        // new one.
        return ViewDataBinding.<AlertItemOnlyTextBinding>bind(component, view, R.layout.alert_item_only_text);
    }
}
