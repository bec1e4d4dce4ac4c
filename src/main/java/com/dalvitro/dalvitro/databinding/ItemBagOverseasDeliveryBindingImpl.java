/*
 * Binds one ShippingMethodEntity and one BagEntity onto the views of the overseas delivery item.
 * Each setter stores its value, sets a dirty bit under the instance lock, notifies listeners and
 * requests a rebind. executeBindings then takes and clears those bits and reads only the data they
 * cover. It sets local-only bits to decide which nested fields it goes on to read, and pushes
 * text, visibility and clickability onto the views. Bit 0x1 stands for method, 0x2 for bagData and
 * 0x4 for a full rebind.
 */
package com.dalvitro.dalvitro.databinding;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvitro.dalvitro.R;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.BagMessageEntity;
import com.garrivan.domain.entity.DomesticDeliveryCasesEntity;
import com.garrivan.domain.entity.ShippingAddressEntity;
import com.garrivan.domain.entity.ShippingMethodEntity;

import java.util.ArrayList;
import java.util.List;

public class ItemBagOverseasDeliveryBindingImpl extends ItemBagOverseasDeliveryBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only iv_cart_plane is located by id, into slot 8 of the nine-slot array that mapBindings
        // fills; the other bound views take slots 0 to 7.
        sViewsWithIds.put(R.id.iv_cart_plane, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.view.View mboundView1;
    @NonNull
    private final android.view.View mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;

    public ItemBagOverseasDeliveryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree once into a nine-element array and hands it to the private
        // constructor, which casts each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemBagOverseasDeliveryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are tracked, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Each bound view's tag is cleared once it has been mapped into a field.
        this.ivShipArrow.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.view.View) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.rlSwitchShippingMethod.setTag(null);
        this.tvOverseasDelivery.setTag(null);
        this.tvShippingMethod.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views are filled even before either setter is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x4, because that bit alone matches both the method mask 0x5 and
        // the bagData mask 0x6, so every value is recomputed.
        synchronized(this) {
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
        // Variable id 27 routes to setMethod and 30 to setBagData; any other id returns false. A
        // value of the wrong type fails with a ClassCastException at the cast.
        if (27 == variableId) {
            setMethod((ShippingMethodEntity) variable);
        }
        else if (30 == variableId) {
            setBagData((BagEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMethod(@Nullable ShippingMethodEntity Method) {
        this.mMethod = Method;
        // The bit is set under the same lock that executeBindings uses to read and clear the
        // flags, so a change made during a bind is picked up by the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks are told about id 27 before the rebind is requested.
        notifyPropertyChanged(27);
        super.requestRebind();
    }
    public void setBagData(@Nullable BagEntity BagData) {
        this.mBagData = BagData;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the shared flags in one locked step, so the rest of the method works
        // on a stable snapshot without holding the lock.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShippingMethodEntity method = mMethod;
        String methodShippingTime = null;
        String methodShippingStr = null;
        BagEntity bagData = mBagData;
        List<DomesticDeliveryCasesEntity> bagDataDomesticDeliveryCases = null;
        ShippingAddressEntity bagDataShippingDetail = null;
        BagMessageEntity bagDataMessages = null;
        String messagesShippingMsg = null;
        boolean bagDataShippingDetailIsNotNull = false;
        boolean bagDataDomesticDeliveryCasesIsNotNull = false;
        boolean messagesShippingMsgIsEmpty = false;
        int messagesShippingMsgIsEmptyViewVISIBLEViewGONE = 0;
        int messagesShippingMsgIsEmptyViewGONEViewVISIBLE = 0;
        boolean bagDataDomesticDeliveryCasesSizeInt0 = false;
        ArrayList<ShippingMethodEntity> bagDataShippingMethodList = null;
        boolean bagDataShippingMethodListIsNotNull = false;
        int domesticDeliveryCasesViewVISIBLEViewGONE = 0;
        boolean bagDataShippingMethodListSizeInt1 = false;
        int shippingMethodListSizeViewVISIBLEViewGONE = 0;

        // Runs when method changed or on a full rebind; a null method leaves both strings null,
        // and the two text views then receive null.
        if ((dirtyFlags & 0x5L) != 0) {



                if (method != null) {
                    // read method.shippingTime
                    methodShippingTime = method.getShippingTime();
                    // read method.shippingStr
                    methodShippingStr = method.getShippingStr();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // A null bagData leaves every read null, so every section computed below resolves
                // to its empty state.
                if (bagData != null) {
                    // read bagData.shippingDetail
                    bagDataShippingDetail = bagData.shippingDetail;
                    // read bagData.messages
                    bagDataMessages = bagData.messages;
                    // read bagData.domesticDeliveryCases
                    bagDataDomesticDeliveryCases = bagData.domesticDeliveryCases;
                }

                // read bagData.shippingDetail != null
                bagDataShippingDetailIsNotNull = bagDataShippingDetail != null;
                // read bagData.domesticDeliveryCases != null
                bagDataDomesticDeliveryCasesIsNotNull = bagDataDomesticDeliveryCases != null;
                // These local bits only gate later reads: 0x4000 allows the shipping method list
                // to be read, and 0x40 allows the domestic cases to be counted.
                if (bagDataShippingDetailIsNotNull) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
                if (bagDataDomesticDeliveryCasesIsNotNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }

                if (bagDataMessages != null) {
                    // read bagData.messages.shippingMsg
                    messagesShippingMsg = bagDataMessages.shippingMsg;
                }

                // read TextUtils.isEmpty(bagData.messages.shippingMsg)
                messagesShippingMsgIsEmpty = TextUtils.isEmpty(messagesShippingMsg);
                if (messagesShippingMsgIsEmpty) {
                        dirtyFlags |= 0x10L | 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x8000L;
                }

                // the line view shows when there is no shipping message, the message view otherwise
                messagesShippingMsgIsEmptyViewVISIBLEViewGONE = messagesShippingMsgIsEmpty ? View.VISIBLE : View.GONE;
                messagesShippingMsgIsEmptyViewGONEViewVISIBLE = messagesShippingMsgIsEmpty ? View.GONE : View.VISIBLE;
        }
        // The 0x40 bit is set only when domesticDeliveryCases is non-null. For example, three
        // cases give true, so the section becomes VISIBLE and the switch row becomes clickable.
        if ((dirtyFlags & 0x40L) != 0) {
                // read bagData.domesticDeliveryCases.size() > 0
                bagDataDomesticDeliveryCasesSizeInt0 = (bagDataDomesticDeliveryCases != null ? bagDataDomesticDeliveryCases.size() : 0) > 0;
        }
        // The 0x4000 bit is set only when shippingDetail is non-null, so the method list is
        // consulted only alongside a shipping detail.
        if ((dirtyFlags & 0x4000L) != 0) {
                if (bagData != null) {
                    // read bagData.shippingMethodList
                    bagDataShippingMethodList = bagData.shippingMethodList;
                }
                // read bagData.shippingMethodList != null
                bagDataShippingMethodListIsNotNull = bagDataShippingMethodList != null;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Ties each result to its parent value. No domestic cases means the size test
                // counts as false, and no shipping detail means the method list counts as absent
                // even if bagData holds one.
                if (!bagDataDomesticDeliveryCasesIsNotNull) {
                    bagDataDomesticDeliveryCasesSizeInt0 = false;
                }
                if (!bagDataShippingDetailIsNotNull) {
                    bagDataShippingMethodListIsNotNull = false;
                }
                if (bagDataDomesticDeliveryCasesSizeInt0) {
                        dirtyFlags |= 0x400L | 0x1000L;
                }
                else {
                        dirtyFlags |= 0x200L | 0x800L;
                }
                // The local bit 0x100 lets the size check below run only for a method list that is
                // present.
                if (bagDataShippingMethodListIsNotNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }

                domesticDeliveryCasesViewVISIBLEViewGONE = bagDataDomesticDeliveryCasesSizeInt0 ? View.VISIBLE : View.GONE;
        }
        else {
                // When bagData is not dirty these stay at their defaults, but the view updates
                // below use the same 0x6 mask and are skipped, so the defaults never reach the
                // views.
                bagDataDomesticDeliveryCasesSizeInt0 = false;
                bagDataShippingMethodListIsNotNull = false;
                domesticDeliveryCasesViewVISIBLEViewGONE = 0;
        }
        if ((dirtyFlags & 0x100L) != 0) {
                if (bagData != null) {
                    // read bagData.shippingMethodList
                    bagDataShippingMethodList = bagData.shippingMethodList;
                }
                // read bagData.shippingMethodList.size() > 1
                bagDataShippingMethodListSizeInt1 = (bagDataShippingMethodList != null ? bagDataShippingMethodList.size() : 0) > 1;
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // Without a present method list the count test is forced to false, which hides the
                // arrow.
                if (!bagDataShippingMethodListIsNotNull) {
                    bagDataShippingMethodListSizeInt1 = false;
                }
                if (bagDataShippingMethodListSizeInt1) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }

                // the arrow only shows when there is more than one shipping method to switch to
                shippingMethodListSizeViewVISIBLEViewGONE = bagDataShippingMethodListSizeInt1 ? View.VISIBLE : View.GONE;
        }
        // View updates for bagData run only on a bagData change or a full rebind, so changing
        // method alone leaves these views untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            this.ivShipArrow.setVisibility(shippingMethodListSizeViewVISIBLEViewGONE);
            this.mboundView1.setVisibility(domesticDeliveryCasesViewVISIBLEViewGONE);
            this.mboundView6.setVisibility(messagesShippingMsgIsEmptyViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(messagesShippingMsgIsEmptyViewGONEViewVISIBLE);
            // The message text is set even when the message view has just been hidden, and it is
            // set to null when bagData has no messages.
            com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter.setHtmlText(this.mboundView7, messagesShippingMsg);
            // Clickability follows whether any domestic delivery cases exist, not the size of the
            // shipping method list.
            this.rlSwitchShippingMethod.setClickable(bagDataDomesticDeliveryCasesSizeInt0);
        }
        // shippingStr goes through the project's HTML text adapter, while shippingTime is set as
        // plain text.
        if ((dirtyFlags & 0x5L) != 0) {

            com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter.setHtmlText(this.tvOverseasDelivery, methodShippingStr);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvShippingMethod, methodShippingTime);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): method
        flag 1 (0x2L): bagData
        flag 2 (0x4L): null
    flag mapping end*/
}
