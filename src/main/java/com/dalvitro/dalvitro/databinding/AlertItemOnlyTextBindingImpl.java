/*
 * Implements the only-text alert binding. An entity set through setAlertModule, or through
 * setVariable with id 3, is stored; bit 0x1 is then marked dirty and a rebind is requested, while
 * invalidateAll marks bit 0x2. executeBindings takes and clears the flags under the lock. When
 * either bit is set, it writes alertModule.model.content into the one bound TextView, reading each
 * step null-safely.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.garrivan.domain.entity.AlertOnlyTextEntity;
import com.garrivan.domain.entity.AlertOnlyTextModule;
import com.geeko.joyshoetique.R;

public class AlertItemOnlyTextBindingImpl extends AlertItemOnlyTextBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // tv_time lands in slot 2, the slot the constructor passes to the superclass as tvTime.
        sViewsWithIds.put(R.id.tv_time, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    /**
     * -1L sets every bit, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    public AlertItemOnlyTextBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root layout at 0, the content text at 1 and tv_time at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private AlertItemOnlyTextBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Requests the first bind; with no entity yet, the text view receives null content.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 over any existing bits; that bit alone passes the 0x3 mask, so the
                // text is rewritten.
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
        // 3: alertModule
        if (3 == variableId) {
            // A wrong type throws ClassCastException; other ids return false and change nothing.
            setAlertModule((AlertOnlyTextEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlertModule(@Nullable AlertOnlyTextEntity AlertModule) {
        this.mAlertModule = AlertModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero tracked fields there is nothing to observe, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing inside the lock means a setAlertModule made during the bind survives as a new
        // dirty bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AlertOnlyTextEntity AlertModule = mAlertModule;
        AlertOnlyTextModule modelAlertModule = null;
        String modelContent = null;

        // A null entity or a null model both yield null content, which is passed on to the setText
        // adapter as-is.
        if ((dirtyFlags & 0x3L) != 0) {

            // read alertModule.model
            modelAlertModule = ((AlertModule) != null) ? AlertModule.model : null;

            // read alertModule.model.content
            modelContent = ((modelAlertModule) != null) ? modelAlertModule.content : null;


        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.mboundView1, modelContent);
        }
    }
    // flag mapping
        // flag 0 (0x1L): alertModule
        // flag 1 (0x2L): null
    }
