/*
 * Concrete binding for item_payment_view: it finds each view with an id once, hands the views to
 * the parent's fields, and keeps a dirty-flag word that the library's rebind cycle reads and
 * clears. The static table maps each view id to a slot in the array that mapBindings fills, and
 * slot 0 holds the root RelativeLayout. The class handles no variables and observes no fields, so
 * a rebind only clears the flags and writes nothing to the views.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemPaymentViewBindingImpl extends ItemPaymentViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so no slots are set aside for nested bindings.
        sIncludes = null;
        // Slot numbers must agree with the indices the private constructor reads. For example,
        // rb_pay maps to 1, so bindings[1] becomes rbPay, and bt_code maps to 19, the last of the
        // 20 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb_pay, 1);
        sViewsWithIds.put(R.id.iv_pay_icon, 2);
        sViewsWithIds.put(R.id.tv_pay_name, 3);
        sViewsWithIds.put(R.id.tv_paypal, 4);
        sViewsWithIds.put(R.id.view_red_point, 5);
        sViewsWithIds.put(R.id.re_cpf, 6);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.iv_back, 7);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.linear_cpf, 8);
        sViewsWithIds.put(R.id.tv_document, 9);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.edit_cpf, 10);
        sViewsWithIds.put(R.id.line_cpf, 11);
        sViewsWithIds.put(R.id.linear_email, 12);
        sViewsWithIds.put(R.id.edit_email, 13);
        sViewsWithIds.put(R.id.horizontal_mexico, 14);
        sViewsWithIds.put(R.id.linear_add, 15);
        sViewsWithIds.put(R.id.line_code, 16);
        sViewsWithIds.put(R.id.ib_code, 17);
        sViewsWithIds.put(R.id.edit_code, 18);
        sViewsWithIds.put(R.id.bt_code, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * mapBindings walks the root's tree once and fills an array of 20 slots, which is one more
     * than the highest index in sViewsWithIds, 19, with slot 0 taken by the root.
     */
    public ItemPaymentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ItemPaymentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Each cast picks a slot by index, not by
        // name: tv_document's slot 9 feeds tvDocument and edit_cpf's slot 10 feeds editCpf.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[13]
            , (android.widget.HorizontalScrollView) bindings[14]
            , (android.widget.ImageButton) bindings[17]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        // Slot 0 is the layout root itself, kept privately because the parent class exposes no
        // field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the plain tag that marked this view in the layout; setRootTag then attaches this
        // binding to the root so it can be found from the view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is set, so the first rebind sees a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is ever used, so the flag is assigned rather than or-ed in; the lock keeps
        // this write from racing with executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables to store, yet the method reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The empty switch matches the field count of 0 passed to the parent, so every change
        // returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock is what makes hasPendingBindings return
        // false after a rebind; no view is changed.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
