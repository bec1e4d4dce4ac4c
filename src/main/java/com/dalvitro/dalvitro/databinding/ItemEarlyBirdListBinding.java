/*
 * Declares the typed view references and the bindable view-module slot for the early-bird list
 * item layout, plus static factories that inflate or bind that layout. The overloads without a
 * component argument fetch DataBindingUtil's default component and forward to the deprecated
 * variants that take one. Those variants call the ViewDataBinding helpers with
 * R.layout.item_early_bird_list. The concrete subclass supplies setViewModule and fills the view
 * fields through the protected constructor.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.ProductListViewModule;

public abstract class ItemEarlyBirdListBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar gradientProgressBar;
    @NonNull
    public final ImageView icList;
    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final TextView tv1;
    @NonNull
    public final TextView tv3;
    @NonNull
    public final TextView tv4;
    @NonNull
    public final TextView tv5;
    @NonNull
    public final TextView tvTitle;
    /**
     * Written by the subclass setter and returned by getViewModule; it stays null until a module
     * is set.
     */
    @Bindable
    protected ProductListViewModule mViewModule;

    /**
     * _localFieldCount tells the base class how many observable objects the subclass may register;
     * the view arguments arrive already cast from the bindings array and are stored unchanged.
     */
    protected ItemEarlyBirdListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ProgressBar gradientProgressBar, ImageView icList, ImageView ivProduct, View line1,
            View line2, TextView tv1, TextView tv3, TextView tv4, TextView tv5, TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.gradientProgressBar = gradientProgressBar;
        this.icList = icList;
        this.ivProduct = ivProduct;
        this.line1 = line1;
        this.line2 = line2;
        this.tv1 = tv1;
        this.tv3 = tv3;
        this.tv4 = tv4;
        this.tv5 = tv5;
        this.tvTitle = tvTitle;
    }

    public abstract void setViewModule(@Nullable ProductListViewModule viewModule);

    @Nullable
    public ProductListViewModule getViewModule() {
        return mViewModule;
    }

    @NonNull
    public static ItemEarlyBirdListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEarlyBirdListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot are passed through unchanged to the inflation of
        // item_early_bird_list.
        return ViewDataBinding.<ItemEarlyBirdListBinding>inflateInternal(inflater, R.layout.item_early_bird_list, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEarlyBirdListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemEarlyBirdListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned view is not added to any
        // container.
        return ViewDataBinding.<ItemEarlyBirdListBinding>inflateInternal(inflater, R.layout.item_early_bird_list, null, false, component);
    }

    public static ItemEarlyBirdListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEarlyBirdListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from item_early_bird_list, the layout
        // id handed to bind.
        return (ItemEarlyBirdListBinding)bind(component, view, R.layout.item_early_bird_list);
    }
}
