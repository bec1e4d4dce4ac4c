/*
 * Fills an order history row from an OrderListViewModule. The module's order number, shipping text
 * and status go to three text views, and its three flags show or hide three buttons. The module is
 * registered as observable slot 0, so a whole-object change notification sets dirty bit 0x1, just
 * as setOrderModule does. invalidateAll sets 0x4, and executeBindings updates the views when
 * either bit is present. setOrders only stores its list: it raises no flag and executeBindings
 * never reads it, so setting it alone changes no view.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.view.ClockView8;
import com.dalvitro.dalvitro.view.customview.NotificationView;

import java.util.ArrayList;

public class ItemOrderHistoryBindingImpl extends ItemOrderHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views found by their resource id rather than by a binding tag get binding slots 7 to 19.
        // Slots 0 to 6 hold the tagged views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll1, 7);
        sViewsWithIds.put(R.id.tv_1, 8);
        sViewsWithIds.put(R.id.tv_order_back, 9);
        sViewsWithIds.put(R.id.rv_order_view, 10);
        sViewsWithIds.put(R.id.tv_items, 11);
        sViewsWithIds.put(R.id.tv_total, 12);
        sViewsWithIds.put(R.id.nv_message, 13);
        sViewsWithIds.put(R.id.liner_clock, 14);
        sViewsWithIds.put(R.id.tv_title, 15);
        sViewsWithIds.put(R.id.cv_flash_deal, 16);
        sViewsWithIds.put(R.id.bt_mercadopagoPayURL, 17);
        sViewsWithIds.put(R.id.bt_lmprimir_boleto, 18);
        sViewsWithIds.put(R.id.bt_view, 19);
    }

    public ItemOrderHistoryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots, indices 0 to 19, covering the tagged views plus the id-mapped ones listed
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemOrderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which the order module takes. The indices below pick each view's
        // slot; for example, linerView is slot 0, the root, and btConfirm is slot 6.
        super(bindingComponent, root, 1
            , (Button) bindings[6]
            , (Button) bindings[18]
            , (Button) bindings[5]
            , (Button) bindings[17]
            , (Button) bindings[4]
            , (Button) bindings[19]
            , (ClockView8) bindings[16]
            , (RelativeLayout) bindings[14]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (NotificationView) bindings[13]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[8]
            , (TextView) bindings[11]
            , (TextView) bindings[9]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[15]
            , (TextView) bindings[12]
            );
        // Only the tagged views from slots 0 to 6 get their binding tags cleared. The id-mapped
        // views keep whatever tag they already had.
        this.btConfirm.setTag(null);
        this.btLogistics.setTag(null);
        this.btPaynow.setTag(null);
        this.linerView.setTag(null);
        this.tvOrderNo.setTag(null);
        this.tvOrderShip.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all pending bits with 0x4, the invalidate bit, which still passes the
                // 0x5 mask in executeBindings.
                mDirtyFlags = 0x4L;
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
        // 38 is the orders id and 41 the order module id; the latter is the id setOrderModule also
        // reports through notifyPropertyChanged.
        if (38 == variableId) {
            setOrders((ArrayList) variable);
        }
        else if (41 == variableId) {
            setOrderModule((com.dalvitro.dalvitro.databinding.viewmodule.OrderListViewModule) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrders(@Nullable ArrayList Orders) {
        // Stores the list without marking anything dirty or requesting a rebind, so the views stay
        // as they were.
        this.mOrders = Orders;
    }
    @Override
    public void setOrderModule(@Nullable com.dalvitro.dalvitro.databinding.viewmodule.OrderListViewModule OrderModule) {
        // Moves the change listener in slot 0 from the previous module to this one, so its change
        // notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, OrderModule);
        this.mOrderModule = OrderModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports property 41 as changed to this binding's own observers before the rebind is
        // requested.
        notifyPropertyChanged(41);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so any other id can never need a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeOrderModule((com.dalvitro.dalvitro.databinding.viewmodule.OrderListViewModule) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderModule(com.dalvitro.dalvitro.databinding.viewmodule.OrderListViewModule OrderModule, int fieldId) {
        // fieldId 0 is the all-properties id sent by notifyChange. A notification for one named
        // property of the module returns false here and does not refresh the row.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.dalvitro.dalvitro.databinding.viewmodule.OrderListViewModule orderModule = mOrderModule;
        java.lang.String orderModuleOrderNo = null;
        java.lang.String orderModuleOrderStatus = null;
        java.lang.String orderModuleOrderShips = null;
        boolean orderModuleOrderBolean = false;
        boolean orderModuleLogisticsBolean = false;
        boolean orderModulePayNow = false;
        int orderModuleOrderBoleanVisibility = 0;
        int orderModuleLogisticsBoleanVisibility = 0;
        int orderModulePayNowVisibility = 0;

        // 0x5 covers the module bit 0x1 and the invalidate bit 0x4. For example, after
        // invalidateAll the flags are 0x4 and 0x4 & 0x5 = 4, so every value is read again.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null module the texts stay null and all three flags stay false, which
                // later clears the texts and hides all three buttons.
                if (orderModule != null) {
                    // read orderModule.orderNo
                    orderModuleOrderNo = orderModule.getOrderNo();
                    // read orderModule.orderStatus
                    orderModuleOrderStatus = orderModule.getOrderStatus();
                    // read orderModule.orderShips
                    orderModuleOrderShips = orderModule.getOrderShips();
                    // read orderModule.orderBolean
                    orderModuleOrderBolean = orderModule.getOrderBolean();
                    // read orderModule.logisticsBolean
                    orderModuleLogisticsBolean = orderModule.getLogisticsBolean();
                    // read orderModule.payNow
                    orderModulePayNow = orderModule.getPayNow();
                }

                if((dirtyFlags & 0x5L) != 0) {
                    if(orderModuleOrderBolean) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if(orderModuleLogisticsBolean) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
                if(orderModulePayNow) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }


                // read orderModule.orderBolean ? View.VISIBLE : View.GONE
                orderModuleOrderBoleanVisibility = ((orderModuleOrderBolean) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read orderModule.logisticsBolean ? View.VISIBLE : View.GONE
                orderModuleLogisticsBoleanVisibility = ((orderModuleLogisticsBolean) ? android.view.View.VISIBLE : android.view.View.GONE);
                // read orderModule.payNow ? View.VISIBLE : View.GONE
                orderModulePayNowVisibility = ((orderModulePayNow) ? android.view.View.VISIBLE : android.view.View.GONE);
        }
        // The views are written only on the same condition as the reads. Hidden buttons use GONE,
        // so they take no space in the row.
        if ((dirtyFlags & 0x5L) != 0) {

            // btConfirm follows orderBolean, btLogistics follows logisticsBolean and btPaynow
            // follows payNow. For example, orderBolean true with payNow false shows Confirm and
            // removes Pay now.
            this.btConfirm.setVisibility(orderModuleOrderBoleanVisibility);
            this.btLogistics.setVisibility(orderModuleLogisticsBoleanVisibility);
            this.btPaynow.setVisibility(orderModulePayNowVisibility);
            // TextViewBindingAdapter.setText skips the write when the new text equals the current
            // one, which avoids needless relayouts on repeated passes.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderNo, orderModuleOrderNo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvOrderShip, orderModuleOrderShips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvStatus, orderModuleOrderStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): orderModule
        flag 1 (0x2L): null
        flag 2 (0x4L): null
        flag 3 (0x8L): !orderModule.logisticsBolean
        flag 4 (0x10L): orderModule.logisticsBolean
        flag 5 (0x20L): !orderModule.payNow
        flag 6 (0x40L): orderModule.payNow
        flag 7 (0x80L): !orderModule.orderBolean
        flag 8 (0x100L): orderModule.orderBolean
    flag mapping end*/
}
