/*
 * Binds an order-detail header layout to one observable order model: it caches the layout's views,
 * watches the model, and copies the model's strings and visibility flags into those views. Setting
 * the model, directly or through setVariable, registers it as local field 0 and sets bit 0x1 in a
 * shared dirty-flag word, while property callbacks from the model set narrower bits. Each marking
 * requests a rebind, and executeBindings later takes and clears the word under the object's lock,
 * then updates only the views whose bits are set. All reads and writes of the flag word are
 * synchronized so that marking and the take-and-clear in executeBindings don't interleave.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

/**
 * Concrete binding: views that have public fields are handed to the superclass, while views this
 * class writes to but does not expose are kept below as mboundView fields, named by their slot in
 * the bindings array.
 */
public class OrderDetailHeadViewBindingImpl extends OrderDetailHeadViewBinding  {

    /**
     * Null because the layout has no included layouts with bindings of their own for mapBindings
     * to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots 17 to 34 of the bindings array, so mapBindings can place views
        // that carry only an id; slots 0 to 16 are filled from the data-binding tags in the
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll1, 17);
        sViewsWithIds.put(R.id.tv_1, 18);
        sViewsWithIds.put(R.id.ll_message, 19);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.tv_message, 20);
        sViewsWithIds.put(R.id.liner_clock, 21);
        sViewsWithIds.put(R.id.tv_tab_title, 22);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.cv_flash_deal, 23);
        sViewsWithIds.put(R.id.liner_payment, 24);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.tab_indicator, 25);
        sViewsWithIds.put(R.id.tv_order_status, 26);
        sViewsWithIds.put(R.id.tv_logistics, 27);
        sViewsWithIds.put(R.id.liner_orderItems, 28);
        sViewsWithIds.put(R.id.bt_hasReturnLabel, 29);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.bt_logistics, 30);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.bt_order_confirm, 31);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.bt_mercadopagoPayURL, 32);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.bt_lmprimir_boleto, 33);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.bt_contact, 34);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Container shown only when text4 is non-empty; it is GONE when text4 is null or empty,
     * including when no model is set.
     */
    @NonNull
    private final LinearLayout mboundView10;
    /**
     * Shows text4 itself, refreshed together with its container's visibility under mask 0x9.
     */
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView8;
    /**
     * Shows orderStatus; unlike the other mboundView fields it is refreshed under mask 0xd, so a
     * status-only change updates just this view.
     */
    @NonNull
    private final TextView mboundView9;

    /**
     * mapBindings walks the root's view tree into a 35-entry array, slots 0 to 34, matching the
     * highest slot used in sViewsWithIds.
     */
    public OrderDetailHeadViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the local field count because only the order model is observed; each array slot
     * is cast to the type the superclass expects in its parameter order, so a slot that doesn't
     * match the layout fails here with a ClassCastException.
     */
    private OrderDetailHeadViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[34]
            , (android.widget.Button) bindings[29]
            , (android.widget.Button) bindings[33]
            , (android.widget.Button) bindings[30]
            , (android.widget.Button) bindings[32]
            , (android.widget.Button) bindings[31]
            , (com.dalvitro.dalvitro.view.ClockView8) bindings[23]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (com.google.android.material.tabs.TabLayout) bindings[25]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            );
        // Clears the binding tags mapBindings used to find these views; it must come after
        // mapBindings has read them.
        this.btCancel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tv5.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvPay.setTag(null);
        this.tvShipping.setTag(null);
        this.tvTansation.setTag(null);
        this.tvUnPayMessage.setTag(null);
        // Stores this binding on the root view so that binding lookups on that view return this
        // instance.
        setRootTag(root);
        // Schedules the first full pass; without it views keep layout defaults until a model is
        // set.
        invalidateAll();
    }

    /**
     * Overwrites the word with 0x8 rather than ORing; 0x8 is part of every mask in executeBindings
     * (0x9, 0xb, 0xd), so the next pass refreshes every bound view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set; executeBindings resets the word to 0 at its start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any other id so the caller knows this layout has no such variable; id 41
     * with a null value still counts as set and clears the model.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41: orderModule
        if (41 == variableId) {
            setOrderModule((com.dalvitro.dalvitro.databinding.viewmodule.OrderDetailViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderModule(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.OrderDetailViewModule OrderModule) {
        // Moves the observer from the previous model to the new one under local field 0, so later
        // property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, OrderModule);
        this.mOrderModule = OrderModule;
        synchronized(this) {
            // Bit 0x1 belongs to masks 0x9, 0xb and 0xd, so replacing the model refreshes all
            // model-dependent views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    /**
     * Only local field 0 is registered, so other ids are ignored; a true result tells the base
     * class to request a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderModule((com.dalvitro.dalvitro.databinding.viewmodule.OrderDetailViewModule) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property callback into a dirty bit: fieldId 0 means the whole model changed
     * and sets 0x1, while 20 and 10 set single bits that refresh one view each; any other fieldId
     * returns false and causes no rebind.
     */
    private boolean onChangeOrderModule(com.dalvitro.dalvitro.databinding.viewmodule.OrderDetailViewModule OrderModule, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads only the model values whose bits are set, computes visibilities, then writes them into
     * the views under the same masks; with flags 0x4, for example, only orderStatus is read and
     * only mboundView9 is written.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing in one locked step means a bit set after this point stays in
        // mDirtyFlags for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderModuleOrderStatus = null;
        java.lang.String orderModuleShippingAddressName = null;
        int orderModuleCancelVisiableViewVISIBLEViewGONE = 0;
        java.lang.String orderModuleTransactionId = null;
        java.lang.String orderModuleShipping = null;
        com.dalvitro.dalvitro.databinding.viewmodule.OrderDetailViewModule orderModule = mOrderModule;
        com.garrivan.domain.entity.OrderHistoryEntity orderModuleOrderHistoryEntity = null;
        java.lang.String orderModulePaymentTime = null;
        int orderModuleUnPayMessageViewVISIBLEViewGONE = 0;
        java.lang.String orderModuleOrderTotal = null;
        java.lang.String orderModuleSubTotal = null;
        java.lang.String orderModuleShippingPrice = null;
        java.lang.String orderModulePaymentName = null;
        java.lang.String orderModuleShippingAddress = null;
        int textUtilsIsEmptyOrderModuleText4ViewGONEViewVISIBLE = 0;
        boolean orderModuleUnPayMessage = false;
        java.lang.String orderModuleText4 = null;
        java.lang.String orderModuleOrderHistoryEntityId = null;
        boolean androidTextTextUtilsIsEmptyOrderModuleText4 = false;
        java.lang.CharSequence orderModuleText5 = null;
        boolean orderModuleCancelVisiable = false;
        java.lang.String orderModuleUnPayMessageString = null;

        // 0xf is the union of all four input bits, so any pending change enters the read phase.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0x9 covers a new model or a full invalidate, so every plain property is read
            // together.
            if ((dirtyFlags & 0x9L) != 0) {

                // With a null model the strings stay null and the booleans false, so the cancel
                // button, the unpaid message and the text4 container all end up GONE.
                if (orderModule != null) {
                    // read orderModule.transactionId
                    orderModuleTransactionId = orderModule.getTransactionId();
                    // read orderModule.orderTotal
                    orderModuleOrderTotal = orderModule.getOrderTotal();
                    // read orderModule.shippingAddressName
                    orderModuleShippingAddressName = orderModule.getShippingAddressName();
                    // read orderModule.text5
                    orderModuleText5 = orderModule.getText5();
                    // read orderModule.shipping
                    orderModuleShipping = orderModule.getShipping();
                    // read orderModule.shippingPrice
                    orderModuleShippingPrice = orderModule.getShippingPrice();
                    // read orderModule.shippingAddress
                    orderModuleShippingAddress = orderModule.getShippingAddress();
                    // read orderModule.text4
                    orderModuleText4 = orderModule.getText4();
                    // read orderModule.unPayMessageString
                    orderModuleUnPayMessageString = orderModule.getUnPayMessageString();
                    // read orderModule.unPayMessage
                    orderModuleUnPayMessage = orderModule.getUnPayMessage();
                    // read orderModule.cancelVisiable
                    orderModuleCancelVisiable = orderModule.getCancelVisiable();
                    // read orderModule.paymentTime
                    orderModulePaymentTime = orderModule.getPaymentTime();
                    // read orderModule.paymentName
                    orderModulePaymentName = orderModule.getPaymentName();
                    // read orderModule.subTotal
                    orderModuleSubTotal = orderModule.getSubTotal();
                }
                // Records in the local flags which branch the unPayMessage visibility takes, as
                // flags 8 and 9 in the mapping below.
                if((dirtyFlags & 0x9L) != 0) {
                    if(orderModuleUnPayMessage) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(orderModuleCancelVisiable) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read TextUtils.isEmpty(orderModule.text4)
                androidTextTextUtilsIsEmptyOrderModuleText4 = android.text.TextUtils.isEmpty(orderModuleText4);
                // true maps to View.VISIBLE and false to View.GONE; for example unPayMessage false
                // hides tvUnPayMessage.
                orderModuleUnPayMessageViewVISIBLEViewGONE = ((orderModuleUnPayMessage) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                orderModuleCancelVisiableViewVISIBLEViewGONE = ((orderModuleCancelVisiable) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                if((dirtyFlags & 0x9L) != 0) {
                    if(androidTextTextUtilsIsEmptyOrderModuleText4) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }
                // Inverted sense: an empty or null text4 gives GONE, any other text gives VISIBLE.
                textUtilsIsEmptyOrderModuleText4ViewGONEViewVISIBLE = ((androidTextTextUtilsIsEmptyOrderModuleText4) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            // 0xb is 0x1, 0x2 and 0x8, so the order number is re-read on a new model, a full
            // invalidate or a history-entity change.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (orderModule != null) {
                        // read orderModule.orderHistoryEntity
                        orderModuleOrderHistoryEntity = orderModule.getOrderHistoryEntity();
                    }
                    // Guards the field read; with no model or no history entity the id stays null.
                    if (orderModuleOrderHistoryEntity != null) {
                        // read orderModule.orderHistoryEntity.id
                        orderModuleOrderHistoryEntityId = orderModuleOrderHistoryEntity.id;
                    }
            }
            // 0xd is 0x1, 0x4 and 0x8, so status is re-read on a new model, a full invalidate or a
            // status change.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (orderModule != null) {
                        // read orderModule.orderStatus
                        orderModuleOrderStatus = orderModule.getOrderStatus();
                    }
            }
        }
        // Writes use the same mask as the reads above, so every value set here was computed in
        // this pass.
        if ((dirtyFlags & 0x9L) != 0) {
            this.btCancel.setVisibility(orderModuleCancelVisiableViewVISIBLEViewGONE);
            this.mboundView10.setVisibility(textUtilsIsEmptyOrderModuleText4ViewGONEViewVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, orderModuleText4);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, orderModuleSubTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, orderModuleShipping);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, orderModuleOrderTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, orderModuleShippingAddressName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, orderModuleShippingAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, orderModulePaymentTime);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tv5, orderModuleText5);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPay, orderModulePaymentName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShipping, orderModuleShippingPrice);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTansation, orderModuleTransactionId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnPayMessage, orderModuleUnPayMessageString);
            this.tvUnPayMessage.setVisibility(orderModuleUnPayMessageViewVISIBLEViewGONE);
        }
        // Kept separate so a status-only change (flags 0x4) updates this one view.
        if ((dirtyFlags & 0xdL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, orderModuleOrderStatus);
        }
        // Kept separate so a history-entity change (flags 0x2) updates only the order number.
        if ((dirtyFlags & 0xbL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, orderModuleOrderHistoryEntityId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderModule
        flag 1 (0x2L): orderModule.orderHistoryEntity
        flag 2 (0x4L): orderModule.orderStatus
        flag 3 (0x8L): null
        flag 4 (0x10L), flag 5 (0x20L): TextUtils.isEmpty(orderModule.text4) ? View.GONE : View.VISIBLE
        flag 6 (0x40L), flag 7 (0x80L): orderModule.cancelVisiable ? View.VISIBLE : View.GONE
        flag 8 (0x100L), flag 9 (0x200L): orderModule.unPayMessage ? View.VISIBLE : View.GONE
    flag mapping end*/
}
