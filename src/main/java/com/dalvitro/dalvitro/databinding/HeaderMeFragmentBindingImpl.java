/*
 * Builds the HeaderMeFragmentBinding fields from the inflated layout. mapBindings walks the view
 * tree once and places each view into an array slot chosen by sViewsWithIds, and the private
 * constructor casts those slots into the parent's constructor arguments. The layout has no
 * variables or expressions, so the dirty-flag cycle only sets and clears one bit, and
 * executeBindings changes no view. Flag access is guarded by the instance lock, because a rebind
 * can be requested from another thread while a pass runs on the UI thread.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class HeaderMeFragmentBindingImpl extends HeaderMeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 28, and slot 0 is kept for the root. For example,
        // R.id.img_arrow goes to slot 11, which the constructor passes as imgArrow.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_verify, 1);
        sViewsWithIds.put(R.id.tv_verify, 2);
        sViewsWithIds.put(R.id.rl_friend, 3);
        sViewsWithIds.put(R.id.iv_friend, 4);
        sViewsWithIds.put(R.id.tv_friend_title, 5);
        sViewsWithIds.put(R.id.img_friend, 6);
        sViewsWithIds.put(R.id.rl_order, 7);
        sViewsWithIds.put(R.id.ivorders, 8);
        sViewsWithIds.put(R.id.tv1, 9);
        sViewsWithIds.put(R.id.tv_unpaid, 10);
        sViewsWithIds.put(R.id.img_arrow, 11);
        sViewsWithIds.put(R.id.ll_order_processing, 12);
        sViewsWithIds.put(R.id.nv_processing, 13);
        sViewsWithIds.put(R.id.ll_order_shipped, 14);
        sViewsWithIds.put(R.id.nv_shipped, 15);
        sViewsWithIds.put(R.id.ll_order_review, 16);
        sViewsWithIds.put(R.id.nv_reviewed, 17);
        sViewsWithIds.put(R.id.ll_order_cancel, 18);
        sViewsWithIds.put(R.id.nv_cancel, 19);
        sViewsWithIds.put(R.id.rl_credit, 20);
        sViewsWithIds.put(R.id.iv2, 21);
        sViewsWithIds.put(R.id.rl_shows, 22);
        sViewsWithIds.put(R.id.rl_coupon, 23);
        sViewsWithIds.put(R.id.iv3, 24);
        sViewsWithIds.put(R.id.rl_history, 25);
        sViewsWithIds.put(R.id.iv4, 26);
        sViewsWithIds.put(R.id.rl_wishList, 27);
        sViewsWithIds.put(R.id.iv1, 28);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public HeaderMeFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 slots are the root plus 28 ids; adding a view id without raising this count would
        // index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private HeaderMeFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, not the slot order. For example, the
        // third argument, iv1, comes from slot 28 because R.id.iv1 was the last id put in the map.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[14]
            , (com.dalvitro.dalvitro.view.customview.NotificationView) bindings[19]
            , (com.dalvitro.dalvitro.view.customview.NotificationView) bindings[13]
            , (com.dalvitro.dalvitro.view.customview.NotificationView) bindings[17]
            , (com.dalvitro.dalvitro.view.customview.NotificationView) bindings[15]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root LinearLayout's tag is cleared once the tree has been mapped, so the layout
        // marker does not stay on the view.
        this.mboundView0.setTag(null);
        // Tags the root so that bind on the same view returns this binding instead of mapping the
        // tree again.
        setRootTag(root);
        // Queues the first binding pass; with nothing to bind, that pass only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single defined flag, so plain assignment is enough.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed, for example after invalidateAll and before
            // the next frame.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so nothing is stored, yet every variable id is reported
            // as accepted.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding tracks zero local fields, so no observable change can reach a case here.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and resets the flags under the lock; nothing else follows, because no view depends
        // on data.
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
