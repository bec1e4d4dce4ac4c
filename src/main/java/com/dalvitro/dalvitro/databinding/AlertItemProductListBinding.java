/*
 * Declares the binding for alert_item_product_list. It exposes four ImageViews, a tv_time TextView
 * and a bindable AlertProductListEntity, and its inflate and bind factories all resolve to that
 * layout. Unlike the alert bindings above, the variable here is named alertEntity, so its
 * accessors are setAlertEntity and getAlertEntity.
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
import com.garrivan.domain.entity.AlertProductListEntity;

public abstract class AlertItemProductListBinding extends ViewDataBinding {
    // Variables
    @Bindable
    protected AlertProductListEntity mAlertEntity;
    // views
    @NonNull
    public final ImageView iv1;
    @NonNull
    public final ImageView iv2;
    @NonNull
    public final ImageView iv3;
    @NonNull
    public final ImageView iv4;
    @NonNull
    public final TextView tvTime;

    /**
     * All five views are received from the subclass and stored as-is, and localFieldCount is
     * passed straight to ViewDataBinding.
     */
    protected AlertItemProductListBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView iv1
        , ImageView iv2
        , ImageView iv3
        , ImageView iv4
        , TextView tvTime
        ) {
        super(bindingComponent, root, localFieldCount);
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.tvTime = tvTime;
    }

    /**
     * The subclass implements this setter; getAlertEntity returns whatever was last stored in
     * mAlertEntity, or null until an entity is stored.
     */
    public abstract void setAlertEntity(@Nullable AlertProductListEntity alertEntity);
    @Nullable
    public AlertProductListEntity getAlertEntity() {
        return mAlertEntity;
    }

    @NonNull
    public static AlertItemProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies DataBindingUtil's default component before delegating.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlertItemProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Takes the component explicitly and lets ViewDataBinding.inflateInternal inflate
        // alert_item_product_list into root, attaching only when attachToRoot is true.
        return ViewDataBinding.<AlertItemProductListBinding>inflateInternal(inflater, R.layout.alert_item_product_list, root, attachToRoot, component);
    }

    @NonNull
    public static AlertItemProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static AlertItemProductListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view.
        return ViewDataBinding.<AlertItemProductListBinding>inflateInternal(inflater, R.layout.alert_item_product_list, null, false, component);
    }

    public static AlertItemProductListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AlertItemProductListBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that was already inflated from alert_item_product_list.
        return ViewDataBinding.<AlertItemProductListBinding>bind(component, view, R.layout.alert_item_product_list);
    }
}
