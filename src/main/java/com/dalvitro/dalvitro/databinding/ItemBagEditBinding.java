/*
 * Holds typed references to the views of the item_bag_edit layout (a checkbox, a guideline, three
 * images and two text views) together with the BagEditVariant they display. Callers get an
 * instance through inflate, which inflates the layout and builds the binding in one step, or
 * through bind, which wraps a view already inflated from that layout. Both paths go through
 * ViewDataBinding, which supplies the concrete subclass. After that, setEditProduct stores the
 * variant and the subclass writes its values into the views on the next binding pass.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.modules.BagEditVariant;

public abstract class ItemBagEditBinding extends ViewDataBinding {

    @NonNull
    public final CheckBox cbEditProduct;

    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivDes;

    @NonNull
    public final ImageView ivProduct;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final TextView tvVariant;

    /**
     * Backing field for the displayed variant. Only the subclass setter writes it, and
     * getEditProduct returns it as stored, which is null until a variant is set.
     */
    @Bindable
    protected BagEditVariant mEditProduct;

    /**
     * The view references arrive already resolved from the inflated layout, so each final field
     * points at the same view for the whole life of the binding.
     */
    protected ItemBagEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 CheckBox cbEditProduct, Guideline guideline, ImageView ivAdd, ImageView ivDes,
                                 ImageView ivProduct, TextView tvNum, TextView tvVariant) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cbEditProduct = cbEditProduct;
        this.guideline = guideline;
        this.ivAdd = ivAdd;
        this.ivDes = ivDes;
        this.ivProduct = ivProduct;
        this.tvNum = tvNum;
        this.tvVariant = tvVariant;
    }

    public abstract void setEditProduct(@Nullable BagEditVariant editProduct);

    @Nullable
    public BagEditVariant getEditProduct() {
        return mEditProduct;
    }

    @NonNull
    public static ItemBagEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the application-wide default binding component. With attachToRoot true the
        // inflated root is added to root; with false, root only supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBagEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemBagEditBinding>inflateInternal(inflater, R.layout.item_bag_edit, root, attachToRoot, component);
    }
    @NonNull
    public static ItemBagEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ItemBagEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes no parent and attachToRoot false, so the caller must add the returned root view
        // to a hierarchy itself.
        return ViewDataBinding.<ItemBagEditBinding>inflateInternal(inflater, R.layout.item_bag_edit, null, false, component);
    }
    public static ItemBagEditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ItemBagEditBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if view was inflated from item_bag_edit, so that the resolved
        // binding is of this type.
        return (ItemBagEditBinding)bind(component, view, R.layout.item_bag_edit);
    }
}
