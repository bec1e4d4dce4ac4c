/*
 * Exposes the filter dialog layout's views, including a nested binding for the toolbar layout. It
 * also offers the inflate and bind entry points that return this type. The constructor registers
 * the toolbar binding as contained, so the subclass can drive the toolbar's rebinding and
 * lifecycle from here.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class DialogFilterViewBinding extends ViewDataBinding {

    /**
     * Takes views the subclass has already found in the layout's slots; the subclass must pass
     * them in this parameter order.
     */
    protected DialogFilterViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.CheckBox cbUsInventory
        , ToolbarFilterDialogBinding includeToolbar
        , android.widget.LinearLayout llDomesticFirst
        , androidx.recyclerview.widget.RecyclerView rcvFilter
        , android.widget.TextView tvOversea
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbUsInventory = cbUsInventory;
        this.includeToolbar = includeToolbar;
        // Registering the toolbar as a contained binding makes a rebind it requests go to this
        // binding instead.
        setContainedBinding(this.includeToolbar);
        this.llDomesticFirst = llDomesticFirst;
        this.rcvFilter = rcvFilter;
        this.tvOversea = tvOversea;
    }
    @NonNull
    public final android.widget.CheckBox cbUsInventory;
    @NonNull
    public final ToolbarFilterDialogBinding includeToolbar;
    @NonNull
    public final android.widget.LinearLayout llDomesticFirst;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rcvFilter;
    @NonNull
    public final android.widget.TextView tvOversea;

    @NonNull
    public static DialogFilterViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFilterViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<DialogFilterViewBinding>inflateInternal(inflater, com.dalvitro.dalvitro.R.layout.dialog_filter_view, root, attachToRoot, component);
    }
    @NonNull
    public static DialogFilterViewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DialogFilterViewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must place the root itself.
        return androidx.databinding.ViewDataBinding.<DialogFilterViewBinding>inflateInternal(inflater, com.dalvitro.dalvitro.R.layout.dialog_filter_view, null, false, component);
    }
    public static DialogFilterViewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DialogFilterViewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from dialog_filter_view.
        return (DialogFilterViewBinding)bind(component, view, com.dalvitro.dalvitro.R.layout.dialog_filter_view);
    }
}
