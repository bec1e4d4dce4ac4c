/*
 * Holds typed references to ten views of the item_freeprogram layout: five ImageViews, three
 * LinearLayouts and two TextViews. Static factories inflate that layout or bind an existing view
 * to it. Overloads without a component use DataBindingUtil's default component and forward to the
 * deprecated overloads that take one. No bindable variable is declared, so callers set the views'
 * content through these fields.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public abstract class ItemFreeprogramBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivFree;
    @NonNull
    public final ImageView ivFreev1;
    @NonNull
    public final ImageView ivSelect;
    @NonNull
    public final ImageView ivSelectv1;
    @NonNull
    public final ImageView ivShipArrow;
    @NonNull
    public final LinearLayout linear01;
    @NonNull
    public final LinearLayout linear02;
    @NonNull
    public final LinearLayout linearAdd;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final TextView tvTitlev1;

    /**
     * Each view argument is stored in the matching final field; the subclass supplies them already
     * cast, and _localFieldCount goes to the base class.
     */
    protected ItemFreeprogramBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView ivFree, ImageView ivFreev1, ImageView ivSelect, ImageView ivSelectv1,
            ImageView ivShipArrow, LinearLayout linear01, LinearLayout linear02,
            LinearLayout linearAdd, TextView tvTitle, TextView tvTitlev1) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivFree = ivFree;
        this.ivFreev1 = ivFreev1;
        this.ivSelect = ivSelect;
        this.ivSelectv1 = ivSelectv1;
        this.ivShipArrow = ivShipArrow;
        this.linear01 = linear01;
        this.linear02 = linear02;
        this.linearAdd = linearAdd;
        this.tvTitle = tvTitle;
        this.tvTitlev1 = tvTitlev1;
    }

    @NonNull
    public static ItemFreeprogramBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so callers need not pass one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFreeprogramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Parent and attachToRoot are handed to the inflation as given; with attachToRoot true the
        // inflated view is added to root.
        return ViewDataBinding.<ItemFreeprogramBinding>inflateInternal(inflater, R.layout.item_freeprogram, root, attachToRoot, component);
    }

    @NonNull
    public static ItemFreeprogramBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the component overload, which inflates with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemFreeprogramBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller decides where the view
        // goes.
        return ViewDataBinding.<ItemFreeprogramBinding>inflateInternal(inflater, R.layout.item_freeprogram, null, false, component);
    }

    public static ItemFreeprogramBinding bind(@NonNull View view) {
        // Uses the default component, like the inflate overloads without one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemFreeprogramBinding bind(@NonNull View view, @Nullable Object component) {
        // bind looks up the binding for layout item_freeprogram; the cast assumes the view was
        // inflated from that layout.
        return (ItemFreeprogramBinding)bind(component, view, R.layout.item_freeprogram);
    }
}
