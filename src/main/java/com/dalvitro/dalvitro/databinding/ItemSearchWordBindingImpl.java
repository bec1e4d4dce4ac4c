/*
 * Implements the item_search_word binding with a two-bit dirty mask: one bit for the word and one
 * for a full refresh. setWord stores the value, sets its bit, notifies observers with id 43 and
 * requests a rebind. executeBindings takes and clears the mask under the lock and writes the word
 * into the text view when either bit is set. The constructor maps three views and schedules a
 * first full refresh.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public class ItemSearchWordBindingImpl extends ItemSearchWordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // iv1 is found by its view id and stored at index 2, which is why the constructor casts
        // bindings[2] to ImageView.
        sViewsWithIds.put(R.id.iv1, 2);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ItemSearchWordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ItemSearchWordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            );
        // The root sits at index 0 and the text view at 1. Only these two have their tags cleared;
        // iv1 is left as found.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the refresh bit. It is assigned, not ORed, and it alone is enough to pass
                // the 0x3 check in executeBindings.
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
        // 43 is the same id setWord passes to notifyPropertyChanged. Other ids return false, and a
        // non-String value throws ClassCastException.
        if (43 == variableId) {
            setWord((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWord(@Nullable String Word) {
        this.mWord = Word;
        synchronized(this) {
            // Guarded by the same lock that executeBindings uses to read and clear the mask, so a
            // late change is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String word = mWord;
        // 0x3 covers the word bit and the refresh bit. After setWord the mask is 0x1 and after
        // invalidateAll it is 0x2; either gives a nonzero result, so the text is written.
        long dirtyFlagsAny = dirtyFlags & 0x3L;
        boolean dirtyFlagsAnyBoolean = dirtyFlagsAny != 0L;

        if (dirtyFlagsAnyBoolean) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, word);
        }
    }
    /**
     * Starts with all bits set; the constructor's invalidateAll then replaces it with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): word
        flag 1 (0x2L): null
    flag mapping end*/
}
