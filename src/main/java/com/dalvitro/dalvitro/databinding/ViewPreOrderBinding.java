/*
 * Declares typed access to the view_pre_order layout: sixteen views, including a ClockView, a
 * ProgressBar and a Space, held as final public fields, plus static inflate and bind factories. No
 * bindable variable is declared, so a binding of this layout only hands views to callers, and the
 * concrete subclass adds the underline of tvRules. Each factory resolves to ViewDataBinding with
 * this layout's resource id, using either the default component or one passed in.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.customview.ClockView;

public abstract class ViewPreOrderBinding extends ViewDataBinding {

    @NonNull
    public  final ClockView cvPre;
    @NonNull
    public  final ProgressBar gpbPreOrder;
    @NonNull
    public  final Space sp01;
    @NonNull
    public  final TextView tv2;
    @NonNull
    public  final TextView tvNum1;
    @NonNull
    public  final TextView tvNum2;
    @NonNull
    public  final TextView tvNum3;
    @NonNull
    public  final TextView tvNum4;
    @NonNull
    public  final TextView tvOff1;
    @NonNull
    public  final TextView tvOff2;
    @NonNull
    public  final TextView tvOff3;
    @NonNull
    public  final TextView tvPreOrder;
    @NonNull
    public  final TextView tvPreOrderTime;
    @NonNull
    public  final TextView tvRules;
    @NonNull
    public  final TextView tvShipTime;
    @NonNull
    public  final TextView tvShips;

    /**
     * The arguments arrive in the same order as the fields are declared and are stored unchanged;
     * the subclass supplies them from its bindings array.
     */
    protected ViewPreOrderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ClockView cvPre, ProgressBar gpbPreOrder
        , Space sp01, TextView tv2
        , TextView tvNum1, TextView tvNum2
        , TextView tvNum3, TextView tvNum4
        , TextView tvOff1, TextView tvOff2
        , TextView tvOff3, TextView tvPreOrder
        , TextView tvPreOrderTime, TextView tvRules
        , TextView tvShipTime, TextView tvShips
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvPre = cvPre;
        this.gpbPreOrder = gpbPreOrder;
        this.sp01 = sp01;
        this.tv2 = tv2;
        this.tvNum1 = tvNum1;
        this.tvNum2 = tvNum2;
        this.tvNum3 = tvNum3;
        this.tvNum4 = tvNum4;
        this.tvOff1 = tvOff1;
        this.tvOff2 = tvOff2;
        this.tvOff3 = tvOff3;
        this.tvPreOrder = tvPreOrder;
        this.tvPreOrderTime = tvPreOrderTime;
        this.tvRules = tvRules;
        this.tvShipTime = tvShipTime;
        this.tvShips = tvShips;
    }

    @NonNull
    public static ViewPreOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPreOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewPreOrderBinding>inflateInternal(inflater, R.layout.view_pre_order, root, attachToRoot, component);
    }
    @NonNull
    public static ViewPreOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewPreOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ViewPreOrderBinding>inflateInternal(inflater, R.layout.view_pre_order, null, false, component);
    }

    /**
     * For a view already inflated from view_pre_order, using the default component.
     */
    public static ViewPreOrderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewPreOrderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ViewPreOrderBinding)bind(component, view, R.layout.view_pre_order);
    }
}
