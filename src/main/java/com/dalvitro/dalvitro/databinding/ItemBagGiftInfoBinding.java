/*
 * Holds typed references to the views of item_bag_gift_info (a divider, a gift image and four text
 * views) and the BagGift they display. inflate creates the layout and the binding together, while
 * bind wraps a view already inflated from that layout. Both go through ViewDataBinding, which
 * supplies the concrete subclass that fills the views after setGift is called.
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
import com.dalvitro.dalvitro.modules.BagGift;

public abstract class ItemBagGiftInfoBinding extends ViewDataBinding {

    @NonNull
    public final View divideView;

    @NonNull
    public final ImageView ivGit;

    @NonNull
    public final TextView tvGiftName;

    @NonNull
    public final TextView tvGiftPrice;

    @NonNull
    public final TextView tvGiftQuantity;

    @NonNull
    public final TextView tvProductPrice;

    /**
     * The displayed gift. Only the subclass setter writes it, and getGift returns null until one
     * is set.
     */
    @Bindable
    protected BagGift mGift;

    /**
     * Each view reference is final and fixed at construction, taken from the already inflated
     * layout.
     */
    protected ItemBagGiftInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     View divideView, ImageView ivGit, TextView tvGiftName, TextView tvGiftPrice,
                                     TextView tvGiftQuantity, TextView tvProductPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divideView = divideView;
        this.ivGit = ivGit;
        this.tvGiftName = tvGiftName;
        this.tvGiftPrice = tvGiftPrice;
        this.tvGiftQuantity = tvGiftQuantity;
        this.tvProductPrice = tvProductPrice;
    }

    public abstract void setGift(@Nullable BagGift gift);

    @Nullable
    public BagGift getGift() {
        return mGift;
    }

    @NonNull
    public static ItemBagGiftInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component. attachToRoot decides whether the inflated root
        // is added to root or root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBagGiftInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBagGiftInfoBinding>inflateInternal(inflater, R.layout.item_bag_gift_info, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBagGiftInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBagGiftInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller places the returned root
        // view itself.
        return ViewDataBinding.<ItemBagGiftInfoBinding>inflateInternal(inflater, R.layout.item_bag_gift_info, null, false, component);
    }
    public static ItemBagGiftInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBagGiftInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view comes from item_bag_gift_info, so that the resolved
        // binding is of this type.
        return (ItemBagGiftInfoBinding)bind(component, view, R.layout.item_bag_gift_info);
    }
}
