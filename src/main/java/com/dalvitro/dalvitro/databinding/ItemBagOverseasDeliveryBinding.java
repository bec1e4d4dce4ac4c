/*
 * Holds typed references to the views of item_bag_overseas_delivery: a plane icon, an arrow icon,
 * a RelativeLayout named for switching the shipping method, and two text views. It also carries
 * two bindable values, a ShippingMethodEntity and a BagEntity. inflate builds the layout and the
 * binding in one step, while bind wraps a view already inflated from that layout, both through
 * ViewDataBinding. The two setters are abstract, so the concrete subclass decides how each value
 * reaches the views. The getters only return what was last stored.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.ShippingMethodEntity;

public abstract class ItemBagOverseasDeliveryBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivCartPlane;

    @NonNull
    public final ImageView ivShipArrow;

    @NonNull
    public final RelativeLayout rlSwitchShippingMethod;

    @NonNull
    public final TextView tvOverseasDelivery;

    @NonNull
    public final TextView tvShippingMethod;

    /**
     * The shipping method on display. It stays null until a setter stores one, and getMethod
     * returns it as is.
     */
    @Bindable
    protected ShippingMethodEntity mMethod;

    /**
     * The bag data, kept in a field separate from the method. getBagData returns null until a
     * value is stored.
     */
    @Bindable
    protected BagEntity mBagData;

    /**
     * The five view references are final and set once from the inflated layout.
     */
    protected ItemBagOverseasDeliveryBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             ImageView ivCartPlane, ImageView ivShipArrow, RelativeLayout rlSwitchShippingMethod,
                                             TextView tvOverseasDelivery, TextView tvShippingMethod) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivCartPlane = ivCartPlane;
        this.ivShipArrow = ivShipArrow;
        this.rlSwitchShippingMethod = rlSwitchShippingMethod;
        this.tvOverseasDelivery = tvOverseasDelivery;
        this.tvShippingMethod = tvShippingMethod;
    }

    public abstract void setMethod(@Nullable ShippingMethodEntity method);

    public abstract void setBagData(@Nullable BagEntity bagData);

    @Nullable
    public ShippingMethodEntity getMethod() {
        return mMethod;
    }

    @Nullable
    public BagEntity getBagData() {
        return mBagData;
    }

    @NonNull
    public static ItemBagOverseasDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component. With attachToRoot true the root is added to
        // root; otherwise root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBagOverseasDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBagOverseasDeliveryBinding>inflateInternal(inflater, R.layout.item_bag_overseas_delivery, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBagOverseasDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBagOverseasDeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy.
        return ViewDataBinding.<ItemBagOverseasDeliveryBinding>inflateInternal(inflater, R.layout.item_bag_overseas_delivery, null, false, component);
    }
    public static ItemBagOverseasDeliveryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBagOverseasDeliveryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view was inflated from item_bag_overseas_delivery, so that the
        // resolved binding is of this type.
        return (ItemBagOverseasDeliveryBinding)bind(component, view, R.layout.item_bag_overseas_delivery);
    }
}
