/*
 * Declares the typed view holder for the item_orderv2_view layout: five public view fields, a
 * bindable OrderItemViewModule reference, and static inflate and bind helpers that all pass that
 * layout id to ViewDataBinding. Subclasses supply setOrderItemModule, which stores the model and
 * requests a rebind.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.viewmodule.OrderItemViewModule;

public abstract class ItemOrderv2ViewBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivProduct;
    @NonNull
    public final TextView textView3;
    @NonNull
    public final TextView textView5;
    @NonNull
    public final TextView textView6;
    @NonNull
    public final TextView tvReview;
    /**
     * Set by the subclass's setOrderItemModule; getOrderItemModule returns it as it is, so it is
     * null until a model is set.
     */
    @Bindable
    protected OrderItemViewModule mOrderItemModule;


    /**
     * _localFieldCount is the number of observable slots the subclass will register; the views
     * arrive already mapped from the layout.
     */
    protected ItemOrderv2ViewBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivProduct, TextView textView3, TextView textView5, TextView textView6, TextView tvReview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivProduct = ivProduct;
        this.textView3 = textView3;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.tvReview = tvReview;
    }

    public abstract void setOrderItemModule(@Nullable OrderItemViewModule orderItemModule);

    @Nullable
    public OrderItemViewModule getOrderItemModule() {
        return mOrderItemModule;
    }

    @NonNull
    public static ItemOrderv2ViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemOrderv2ViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.item_orderv2_view and returns the binding created for
        // it; root and attachToRoot keep their LayoutInflater meaning.
        return ViewDataBinding.<ItemOrderv2ViewBinding>inflateInternal(inflater, R.layout.item_orderv2_view, root, attachToRoot, component);
    }

    @NonNull
    public static ItemOrderv2ViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ItemOrderv2ViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so no parent layout params are applied.
        return ViewDataBinding.<ItemOrderv2ViewBinding>inflateInternal(inflater, R.layout.item_orderv2_view, null, false, component);
    }

    public static ItemOrderv2ViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemOrderv2ViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must have been inflated from item_orderv2_view so that the binding built for
        // that layout can be cast to this type.
        return (ItemOrderv2ViewBinding) bind(component, view, R.layout.item_orderv2_view);
    }
}
