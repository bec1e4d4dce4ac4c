/*
 * Gives the payment item layout typed access to its views but binds no data to them. The static
 * table maps each view id to a slot in the array that mapBindings fills, and the constructor
 * passes those slots to the parent in the parent's parameter order. The only state is one dirty
 * bit. invalidateAll sets it, and executeBindings clears it without writing to any view.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemPaymenv2tViewBindingImpl extends ItemPaymenv2tViewBinding {

    /**
     * Null because the layout pulls in no other binding layouts through include tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id is paired with its slot in the bindings array. Slot 0 is kept for the root, so
        // the ids take slots 1 to 18.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rb_pay, 1);
        sViewsWithIds.put(R.id.iv_pay_icon, 2);
        sViewsWithIds.put(R.id.tv_pay_name, 3);
        sViewsWithIds.put(R.id.view_red_point, 4);
        sViewsWithIds.put(R.id.tv_paypal, 5);
        sViewsWithIds.put(R.id.re_cpf, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.linear_cpf, 8);
        sViewsWithIds.put(R.id.edit_cpf, 9);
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

    public ItemPaymenv2tViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 19 must exceed the highest slot in sViewsWithIds, which is 18, or that
        // view would have nowhere to go.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * Casts follow the parent constructor's parameter order, not slot order: the Button in slot 18
     * comes first and the radio button in slot 1 comes fourteenth.
     */
    private ItemPaymenv2tViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is registered, so onFieldChange
        // never has work to do.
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
        // Slot 0 holds the layout's root RelativeLayout, which is kept privately because the
        // parent exposes no field for it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind call on the same view can find it
        // instead of mapping the tree again.
        setRootTag(root);
        // Runs last, after every view field is assigned, because it requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A plain assignment, not an OR: it replaces the all-ones starting value with the
                // single flag this binding defines.
                mDirtyFlags = 0x1L;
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

    /**
     * Every variable id is reported as set, yet nothing is stored, because the layout declares no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags under the same lock the writers use, so an invalidate
        // arriving during the pass sets a fresh bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
