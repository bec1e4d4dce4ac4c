/*
 * Binds an OrderItemViewModule to an order row: a product image, the product name, a
 * colour-and-size text, the quantity shown as "X" followed by the count, a price, and tvReview,
 * which is drawn underlined. setOrderItemModule registers the model in observable slot 0 and sets
 * dirty bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the bits under the
 * lock and writes every model view when either bit is set. From the model, only a change reported
 * as field id 0 marks the binding dirty; notifications for a single property are ignored.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.databinding.viewmodule.OrderItemViewModule;

public class ItemOrderViewBindingImpl extends ItemOrderViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Starts with every bit set; the constructor's invalidateAll resets it to 0x2.
     */
    private long mDirtyFlags = -1l;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final android.widget.TextView priceView;
    public ItemOrderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven views are mapped: the root layout at index 0 and priceView at index 5 are kept in
        // this class, and the other five go to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemOrderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // textView5 comes from index 4 and textView6 from index 3, so the field names do not
        // follow the array order.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.ivProduct.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceView = (android.widget.TextView) bindings[5];
        this.priceView.setTag(null);
        this.textView3.setTag(null);
        this.textView5.setTag(null);
        this.textView6.setTag(null);
        this.tvReview.setTag(null);
        setRootTag(root);
        // Queues the first bind, which is the only point where tvReview gets its underline.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 drops any pending 0x1; the model views are still written because
                // 0x2 also passes the 0x3 checks.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 7 is the only variable id handled; any other id returns false.
        if (7 == variableId) {
            setOrderItemModule((OrderItemViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderItemModule(@Nullable OrderItemViewModule OrderItemModule) {
        // Moves slot 0 to the new model so the previous model's notifications stop arriving here.
        updateRegistration(0, OrderItemModule);
        this.mOrderItemModule = OrderItemModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderItemModule((OrderItemViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderItemModule(OrderItemViewModule OrderItemModule, int fieldId) {
        // Only field id 0, a whole-object change, triggers a rebind; any other field id returns
        // false and leaves the views unchanged until the model is set again or reports a
        // whole-object change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears together so that bits raised during the update start a new pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrivan.domain.entity.PriceEntity orderItemModuleOrderItemPrice = null;
        java.lang.String orderItemModuleImageUrl = null;
        java.lang.String orderItemModuleOrderItemProductName = null;
        java.lang.String orderItemModuleColorAndSize = null;
        java.lang.String orderItemModuleOrderItemPriceToString = null;
        com.dalvitro.dalvitro.databinding.viewmodule.OrderItemViewModule orderItemModule = mOrderItemModule;
        com.garrivan.domain.entity.OrderItem orderItemModuleOrderItem = null;
        java.lang.String orderItemModuleOrderItemQtyString = null;
        int orderItemModuleOrderItemQty = 0;

        // With a null model or a null order item, the name and price stay null and the int
        // quantity stays 0, so textView6 shows "X0".
        if ((dirtyFlags & 0x3L) != 0) {



                if (orderItemModule != null) {
                    // read orderItemModule.getOrderItem()
                    orderItemModuleOrderItem = orderItemModule.getOrderItem();
                    // read orderItemModule.getColorAndSize()
                    orderItemModuleColorAndSize = orderItemModule.getColorAndSize();
                    // read orderItemModule.getImageUrl()
                    orderItemModuleImageUrl = orderItemModule.getImageUrl();
                }
            if ((dirtyFlags & 0x3L) != 0) {
                if(orderItemModuleOrderItem != null) {
                        // read orderItemModule.orderItem.productName
                        orderItemModuleOrderItemProductName = orderItemModuleOrderItem.productName;
                        // read orderItemModule.orderItem.quantity
                        orderItemModuleOrderItemQty = orderItemModuleOrderItem.quantity;
                        // read orderItemModule.orderItem.price
                        orderItemModuleOrderItemPrice = orderItemModuleOrderItem.price;
                }
            }


                // read "X" + orderItemModule.orderItem.quantity
                orderItemModuleOrderItemQtyString = "X"  + orderItemModuleOrderItemQty;
                // read orderItemModule.orderItem.price.toString()
                orderItemModuleOrderItemPriceToString = (orderItemModuleOrderItemPrice != null) ? (orderItemModuleOrderItemPrice.toString()) : (null);
        }
        // Example: a quantity of 3 shows "X3" in textView6; the price text is
        // PriceEntity.toString(), or null when the price is null.
        if ((dirtyFlags & 0x3L) != 0) {

            com.dalvitro.dalvitro.databinding.component.ImageViewBindingAdapter.loadImageFromUrl(this.ivProduct, orderItemModuleImageUrl, 0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, orderItemModuleOrderItemPriceToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView3, orderItemModuleOrderItemProductName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView5, orderItemModuleColorAndSize);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView6, orderItemModuleOrderItemQtyString);
        }
        // Runs only after invalidateAll; OR-ing keeps tvReview's existing paint flags and adds the
        // underline.
        if ((dirtyFlags & 0x2L) != 0) {

            this.tvReview.setPaintFlags(this.tvReview.getPaintFlags() | android.graphics.Paint.UNDERLINE_TEXT_FLAG);
        }
    }
}
