/*
 * Declares typed access to the view_order_item_head layout: the four views as final public fields,
 * a bindable OrderConfirmNo held in mOrderNo, and static inflate and bind factories. The concrete
 * subclass supplies setOrderNo and the view updates. Each factory resolves to ViewDataBinding with
 * this layout's resource id, using either the default component or one passed in.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.modules.OrderConfirmNo;

public abstract class ViewOrderItemHeadBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout ll1;
    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvOrderNo;
    @NonNull
    public final TextView tvOrderShip;

    @Bindable
    protected OrderConfirmNo mOrderNo;

    /**
     * _localFieldCount tells the base class how many observed objects the subclass registers, and
     * the view references are stored as given.
     */
    protected ViewOrderItemHeadBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout ll1, TextView tv1
        , TextView tvOrderNo, TextView tvOrderShip
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ll1 = ll1;
        this.tv1 = tv1;
        this.tvOrderNo = tvOrderNo;
        this.tvOrderShip = tvOrderShip;
    }

    public abstract void setOrderNo(@Nullable OrderConfirmNo OrderNo);

    /**
     * Returns whatever the last setOrderNo stored, or null before any call.
     */
    @Nullable
    public OrderConfirmNo getOrderNo() {
        return mOrderNo;
    }

    @NonNull
    public static ViewOrderItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewOrderItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewOrderItemHeadBinding>inflateInternal(inflater, R.layout.view_order_item_head, root, attachToRoot, component);
    }
    @NonNull
    public static ViewOrderItemHeadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewOrderItemHeadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewOrderItemHeadBinding>inflateInternal(inflater, R.layout.view_order_item_head, null, false, component);
    }

    /**
     * For a view already inflated from view_order_item_head, using the default component.
     */
    public static ViewOrderItemHeadBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewOrderItemHeadBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewOrderItemHeadBinding)bind(component, view, R.layout.view_order_item_head);
    }
}
