/*
 * Binds the order-confirmation header layout to an OrderConfirmViewModule and a plain ArrayList.
 * From the view model it fills text views with the email, total, payment method, shipping address,
 * m1073 text and an HTML message, and it shows btResetPassword only for a new user. The list goes
 * to llOrders through a list adapter. Setters and change callbacks only set bits in mDirtyFlags
 * and request a rebind, and executeBindings later takes those bits and updates only the views
 * whose inputs changed. The view model is observed through local field 0, so its property
 * notifications arrive in onFieldChange, while the list is only seen when setOrderDisList replaces
 * it.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.R;

import java.util.ArrayList;

public class ViewOrderConfirmHeadBindingImpl extends ViewOrderConfirmHeadBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot 0 is the root and slots 1 to 8 hold the views whose tags are cleared in the
        // constructor, so the views that have an id but no binding expression get slots 9 to 29
        // here, and mapBindings places each one in the slot given.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_to_order, 9);
        sViewsWithIds.put(R.id.ll_phonemexico, 10);
        sViewsWithIds.put(R.id.tv_phonemexico, 11);
        sViewsWithIds.put(R.id.ll_email, 12);
        sViewsWithIds.put(R.id.img_email, 13);
        sViewsWithIds.put(R.id.bt_mercadopagoPayURL, 14);
        sViewsWithIds.put(R.id.re_layboleto, 15);
        sViewsWithIds.put(R.id.line, 16);
        sViewsWithIds.put(R.id.liner_message, 17);
        sViewsWithIds.put(R.id.ll_phone, 18);
        sViewsWithIds.put(R.id.tv_phone, 19);
        sViewsWithIds.put(R.id.line_digitableline, 20);
        sViewsWithIds.put(R.id.img_digitableLine, 21);
        sViewsWithIds.put(R.id.tv_digitableLine, 22);
        sViewsWithIds.put(R.id.tv_copiar, 23);
        sViewsWithIds.put(R.id.bt_lmprimir_boleto, 24);
        sViewsWithIds.put(R.id.bt_update, 25);
        sViewsWithIds.put(R.id.rl_warning, 26);
        sViewsWithIds.put(R.id.tv_check_address, 27);
        sViewsWithIds.put(R.id.bt_check_orders, 28);
        sViewsWithIds.put(R.id.bt_continue, 29);
    }

    /**
     * Starts with every bit set, so hasPendingBindings reports work even before the constructor's
     * invalidateAll; 0x1 marks the view model, 0x2 the list, 0x4, 0x8 and 0x10 property changes
     * with field ids 46, 28 and 35, and 0x20 a full refresh.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout llRoot;
    @NonNull
    private final TextView tvTotal;

    /**
     * The array has 30 slots, 0 through 29, which must cover the highest index in sViewsWithIds;
     * it is then handed to the private constructor.
     */
    public ViewOrderConfirmHeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }

    private ViewOrderConfirmHeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single registration slot 0
        // used for the view model; each slot is cast to the type the parent constructor expects,
        // so a layout whose view at that slot has another type fails here with ClassCastException.
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[28]
                , (android.widget.Button) bindings[29]
                , (android.widget.Button) bindings[24]
                , (android.widget.Button) bindings[14]
                , (android.widget.Button) bindings[3]
                , (android.widget.Button) bindings[25]
                , (android.widget.ImageView) bindings[21]
                , (android.widget.ImageView) bindings[13]
                , (android.widget.ImageView) bindings[9]
                , (android.view.View) bindings[16]
                , (android.widget.RelativeLayout) bindings[20]
                , (android.widget.LinearLayout) bindings[17]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[18]
                , (android.widget.LinearLayout) bindings[10]
                , (android.widget.RelativeLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[26]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[22]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[19]
                , (android.widget.TextView) bindings[11]
        );
        // Clears the tags that the layout placed on the expression-bound views and that
        // mapBindings read to find them.
        this.btResetPassword.setTag(null);
        this.llOrders.setTag(null);
        this.llRoot = (android.widget.LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvTotal = (android.widget.TextView) bindings[6];
        this.tvTotal.setTag(null);
        this.tvAddressDetail.setTag(null);
        this.tvEmail.setTag(null);
        this.tvM1073.setTag(null);
        this.tvMeassge.setTag(null);
        this.tvPayMethod.setTag(null);
        // setRootTag ties the root view to this binding, and invalidateAll then schedules the
        // first full pass so every bound view receives its value.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // This is an assignment, not an OR, so 0x20 is set and every other bit is cleared.
                // Every view mask in executeBindings includes 0x20, so the next pass rereads all
                // inputs and also reapplies the e-mail underline, which nothing else triggers.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, that is, from a setter or change callback until the next
            // executeBindings zeroes the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type makes the cast throw ClassCastException.
        if (45 == variableId) {
            setOrderDisList((ArrayList) variable);
        }
        else if (34 == variableId) {
            setOrderConfirm((com.dalvitro.dalvitro.databinding.viewmodule.OrderConfirmViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderDisList(@Nullable ArrayList OrderDisList) {
        // The list is stored without registering a listener, so adding or removing items in the
        // same ArrayList does not rebind; only calling this setter again, or invalidateAll, pushes
        // the list to llOrders.
        this.mOrderDisList = OrderDisList;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(45);
        super.requestRebind();
    }
    @Override
    public void setOrderConfirm(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.OrderConfirmViewModule OrderConfirm) {
        // Moves observation of slot 0 to the new view model, so property changes on the old one
        // stop reaching onFieldChange; passing null only drops the registration.
        updateRegistration(0, OrderConfirm);
        this.mOrderConfirm = OrderConfirm;
        synchronized(this) {
            // Bit 0x1 is part of every view model mask (0x21, 0x31, 0x25, 0x29), so a replaced or
            // null view model refreshes all its texts and the button visibility. The list is left
            // alone because its mask 0x22 lacks this bit.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other localFieldId returns false, which tells the
        // library that nothing bound here changed.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderConfirm((com.dalvitro.dalvitro.databinding.viewmodule.OrderConfirmViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderConfirm(com.dalvitro.dalvitro.databinding.viewmodule.OrderConfirmViewModule OrderConfirm, int fieldId) {
        // Field id 0 means the whole object reported a change and is treated like replacing the
        // view model. Each known property id sets its own bit so only the views depending on it
        // update; for example id 35 sets 0x10, which only the 0x31 visibility check picks up.
        // Unknown ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 28) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the flags under the lock means a setter that runs during this pass
        // sets fresh bits and requests another pass instead of being wiped out.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String orderConfirmEmail = null;
        boolean newUser = false;
        java.lang.String orderConfirmTotal = null;
        java.lang.String orderConfirmPayMentMethods = null;
        int newUserViewVISIBLEViewGONE = 0;
        // Both inputs are copied into locals once, so the whole pass works on one consistent pair
        // even if a setter replaces a field meanwhile.
        java.util.ArrayList orderDisList = mOrderDisList;
        java.lang.String orderConfirmM1073 = null;
        java.lang.String orderConfirmMessages = null;
        com.dalvitro.dalvitro.databinding.viewmodule.OrderConfirmViewModule orderConfirm = mOrderConfirm;
        java.lang.String orderConfirmShippingAddress = null;
        com.garrivan.domain.entity.OrderConfirmEntity orderConfirmOrderConfirmEntity = null;

        // 0x3d is every bit except 0x2. When only the list changed, dirty is 0x2, all view model
        // reads are skipped and the locals keep their defaults; those defaults are never applied
        // because the later view masks also miss 0x2.
        if ((dirtyFlags & 0x3dL) != 0) {

                if ((dirtyFlags & 0x21L) != 0) {
                    // With a null view model the four strings stay null and are still passed to
                    // the text adapters below, so those views are set from null.
                    if (orderConfirm != null) {
                        // read orderConfirm.email
                        orderConfirmEmail = orderConfirm.getEmail();
                        // read orderConfirm.total
                        orderConfirmTotal = orderConfirm.getTotal();
                        // read orderConfirm.payMentMethod
                        orderConfirmPayMentMethods = orderConfirm.getPayMentMethod();
                        // read orderConfirm.shippingAddress
                        orderConfirmShippingAddress = orderConfirm.getShippingAddress();
                    }
                }
                // Worked case: after a change with field id 35, dirty is 0x10, and 0x10 & 0x31 is
                // nonzero, so newUser is reread. The button becomes VISIBLE for true, or GONE,
                // which also removes it from layout, for false; a null view model leaves newUser
                // false and so hides the button.
                if ((dirtyFlags & 0x31L) != 0) {

                        if (orderConfirm != null) {
                            // read orderConfirm.newUser
                            newUser = orderConfirm.getNewUser();
                        }
                    if((dirtyFlags & 0x31L) != 0) {
                        if(newUser) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }

                        // read newUser ? View.VISIBLE : View.GONE
                        newUserViewVISIBLEViewGONE = ((newUser) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x25L) != 0) {

                        if (orderConfirm != null) {
                            // read orderConfirm.m1073
                            orderConfirmM1073 = orderConfirm.getM1073();
                        }
                }
                // The message is read through two levels that may each be null, and a null view
                // model or a null entity leaves the message null.
                if ((dirtyFlags & 0x29L) != 0) {

                                if (orderConfirm != null) {
                                    // read orderConfirm.orderConfirmEntity
                                    orderConfirmOrderConfirmEntity = orderConfirm.getOrderConfirmEntity();
                                }

                                if (orderConfirmOrderConfirmEntity != null) {
                                    // read orderConfirm.orderConfirmEntity.message
                                    orderConfirmMessages = orderConfirmOrderConfirmEntity.message;
                                }
                }
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.btResetPassword.setVisibility(newUserViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // Runs when the list was set or on a full refresh, and hands the list, possibly null,
            // to the project's adapter for llOrders.
            com.dalvitro.dalvitro.databinding.component.ViewListAddAdapter.setEntries(this.llOrders, orderDisList);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTotal, orderConfirmTotal);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAddressDetail, orderConfirmShippingAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEmail, orderConfirmEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPayMethod, orderConfirmPayMentMethods);
        }
        // Only a full refresh (bit 0x20) reaches this, so it runs on the first pass after
        // construction and after each later invalidateAll.
        if ((dirtyFlags & 0x20L) != 0) {
            // underline the e-mail text
            this.tvEmail.setPaintFlags(8);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvM1073, orderConfirmM1073);
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // The message goes through the project's HTML text adapter instead of the plain
            // setText used above, and is refreshed only on view model replacement, field id 28 or
            // a full refresh.
            com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter.setHtmlText(this.tvMeassge, orderConfirmMessages);
        }
    }
}
