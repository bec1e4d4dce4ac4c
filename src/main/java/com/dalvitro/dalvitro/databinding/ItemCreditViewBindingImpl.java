/*
 * Binds a CreditEntity into item_credit_view: the event name goes into one TextView and the
 * points, as text, into another. setCredit, or setVariable with BR.credit, stores the entity, sets
 * dirty bit 0x1 and asks for a rebind; invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock. If either bit is set, it reads the entity once and pushes both
 * texts. tvTime is captured by id for the parent, but nothing here writes to it.
 */
package com.dalvitro.dalvitro.databinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.BR;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.view.View;

public class ItemCreditViewBindingImpl extends ItemCreditViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps R.id.tv_time to slot 3 of the binding array; slots 1 and 2 are found by their
        // binding tags, not by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ItemCreditViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: 0 is the root, 1 and 2 are the bound TextViews, and 3 is tvTime.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemCreditViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is handed to the parent as tvTime; the local field count is 0 because no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each captured bound view has its tag cleared once it is held in a field.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x2, the full-refresh flag; executeBindings tests the mask 0x3, so
                // this bit alone redraws both texts.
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
        // Any other id leaves the binding unchanged and returns false, so the caller can tell the
        // id was not recognised.
        if (BR.credit == variableId) {
            setCredit((com.garrivan.domain.entity.CreditEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCredit(@Nullable com.garrivan.domain.entity.CreditEntity Credit) {
        // The field is written before the flag under the lock, so a rebind that sees bit 0x1 also
        // reads the new entity.
        this.mCredit = Credit;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies BR.credit listeners, then schedules executeBindings; a null credit is accepted.
        notifyPropertyChanged(BR.credit);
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
        synchronized(this) {
            // Snapshot-and-clear under the lock; a setter that runs after this point sets its bit
            // again and schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the field once, so both texts come from the same entity even if setCredit runs
        // meanwhile.
        com.garrivan.domain.entity.CreditEntity credit = mCredit;
        java.lang.String creditEventName = null;
        int creditPoints = 0;
        java.lang.String javaLangStringCreditPoints = null;

        // 0x3 covers both a changed credit and a full refresh; for example, the first bind after
        // setCredit sees 0x2 | 0x1 = 0x3.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null credit, the name stays null and the points stay 0, so the second
                // TextView gets "0"; points of 25 become "25".
                if (credit != null) {
                    // read credit.eventName
                    creditEventName = credit.eventName;
                    // read credit.points
                    creditPoints = credit.points;
                }


                // read ("") + (credit.points)
                javaLangStringCreditPoints = ("") + (creditPoints);
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, creditEventName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringCreditPoints);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): credit
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
