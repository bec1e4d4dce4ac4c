/*
 * Concrete binding for item_paymentv2_view: it looks up each view with an id once, passes the
 * views to the parent, and keeps a dirty-flag word for the library's rebind cycle. The static id
 * table has its own numbering, which differs from the first payment layout's table (view_red_point
 * and tv_paypal trade places), so the slot indices here only fit this class's constructor. Nothing
 * is observed and no variable exists, so a rebind clears the flags and leaves the views untouched.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemPaymentv2ViewBindingImpl extends ItemPaymentv2ViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are declared, so no nested bindings are created.
        sIncludes = null;
        // Each number is a slot in the array from mapBindings, for example view_red_point maps to
        // 4 and tv_paypal to 5, so the constructor reads bindings[5] for tvPaypal and bindings[4]
        // for viewRedPoint.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rb_pay, 1);
        sViewsWithIds.put(R.id.iv_pay_icon, 2);
        sViewsWithIds.put(R.id.tv_pay_name, 3);
        sViewsWithIds.put(R.id.view_red_point, 4);
        sViewsWithIds.put(R.id.tv_paypal, 5);
        sViewsWithIds.put(R.id.re_cpf, 6);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.iv_back, 7);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.linear_cpf, 8);
        sViewsWithIds.put(com.geeko.joyshoetique.R.id.edit_cpf, 9);
        sViewsWithIds.put(R.id.line_cpf, 10);
        sViewsWithIds.put(R.id.linear_email, 11);
        sViewsWithIds.put(R.id.edit_email, 12);
        sViewsWithIds.put(R.id.horizontal_mexico, 13);
        sViewsWithIds.put(R.id.linear_add, 14);
        sViewsWithIds.put(R.id.line_code, 15);
        sViewsWithIds.put(R.id.ib_code, 16);
        sViewsWithIds.put(R.id.edit_code, 17);
        sViewsWithIds.put(R.id.bt_code, 18);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ItemPaymentv2ViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots cover slot 0 for the root plus indices 1 to 18; the count must exceed the
        // highest index in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ItemPaymentv2ViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by index: edit_cpf now sits at 9 and bt_code at 18, one lower than in the
        // first payment layout because there is no document text view.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[18]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[12]
            , (android.widget.HorizontalScrollView) bindings[13]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            );
        // The root RelativeLayout from slot 0 is held only here, since the parent has no field for
        // it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout's marker tag; setRootTag then ties this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after all fields are assigned, so the scheduled rebind works on a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this class sets; the lock serialises it with the
                // read-and-clear in executeBindings.
                mDirtyFlags = 0x1L;
        }
        // The rebind is posted rather than run inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from creation until the first executeBindings, because the flags start at all
            // ones and invalidateAll leaves them at 0x1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored because no variables exist, yet every id reports success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no case exists and the method always returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Swapping the flags to zero under the lock ends the pending state; there are no bindings
        // to apply to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
