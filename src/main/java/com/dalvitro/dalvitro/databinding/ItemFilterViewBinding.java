/*
 * Holds typed references to the filter item layout's flex container, clear label and filter-type
 * label. Static factories inflate item_filter_view or bind an existing view to it. The overloads
 * without a component argument look up DataBindingUtil's default component and delegate to the
 * deprecated overloads that take one. No bindable variable is declared, so callers work with the
 * view fields directly.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.CustomFlexLayout;

public abstract class ItemFilterViewBinding extends ViewDataBinding {
    @NonNull
    public final CustomFlexLayout fblFilter;
    @NonNull
    public final TextView tvClear;
    @NonNull
    public final TextView tvFilterType;

    /**
     * Stores the views exactly as the subclass cast them from its bindings array, and passes
     * _localFieldCount on to the base class.
     */
    protected ItemFilterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CustomFlexLayout fblFilter, TextView tvClear, TextView tvFilterType) {
        super(_bindingComponent, _root, _localFieldCount);
        this.fblFilter = fblFilter;
        this.tvClear = tvClear;
        this.tvFilterType = tvFilterType;
    }

    @NonNull
    public static ItemFilterViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFilterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are handed to the inflation as given.
        return ViewDataBinding.<ItemFilterViewBinding>inflateInternal(inflater, R.layout.item_filter_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFilterViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFilterViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent and attachToRoot false, the inflated view is returned without being
        // attached.
        return ViewDataBinding.<ItemFilterViewBinding>inflateInternal(inflater, R.layout.item_filter_view, null, false, component);
    }

    public static ItemFilterViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFilterViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when the view belongs to item_filter_view, the layout id handed to
        // bind.
        return (ItemFilterViewBinding)bind(component, view, R.layout.item_filter_view);
    }
}
