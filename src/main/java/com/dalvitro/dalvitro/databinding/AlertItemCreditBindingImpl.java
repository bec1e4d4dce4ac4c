/*
 * Binds one credit alert row: it keeps the bound alert entity, records what changed in a
 * dirty-flag word, and on rebind writes the entity's model content and count into two text views.
 * setAlertModule, reached directly or through setVariable with id 3, stores the entity, sets bit
 * 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears
 * the flags under the lock and, if either bit was set, reads alertModule.model null-safely. It
 * then writes the HTML content, the count as text, and a count color chosen by whether the count
 * is positive.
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

import com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter;
import com.garrivan.domain.entity.AlertCreditEntity;
import com.garrivan.domain.entity.AlertCreditModule;
import com.geeko.joyshoetique.R;

public class AlertItemCreditBindingImpl extends AlertItemCreditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the tv_time view to slot 3 of the bindings array, so the constructor can hand it to
        // the superclass as the time view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_time, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears the word; bit 0x1 marks a new entity and 0x2 a full invalidation.
     */
    private long mDirtyFlags = -1L;
    public AlertItemCreditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects the layout's four views into one array: slots 0 to 2 are the views this class
        // writes to, and slot 3 comes from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private AlertItemCreditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Schedules the first bind; with no entity set yet, that pass shows null content, the
        // count "0" and the color_FF00FF77 color.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs the flags; the 0x2 bit alone passes the 0x3 check in
                // executeBindings, so all three bound views are rewritten.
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
            // A value of another type throws ClassCastException here; any other id leaves the
            // binding unchanged and returns false.
            setAlertModule((AlertCreditEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlertModule(@Nullable AlertCreditEntity AlertModule) {
        this.mAlertModule = AlertModule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property id 3 and then requests a rebind; the views change later,
        // in executeBindings, not here.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (the superclass was given a count of 0), so field
        // changes never cause a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a setAlertModule that arrives
        // during the bind sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int AlertModuleNum1 = 0;
        AlertCreditEntity AlertModule = mAlertModule;
        AlertCreditModule modelAlertModule = null;
        int colorFromResourceColorColorAccentColor_FF00FF77 = 0;
        String javaLangStringProductCount = null;
        String modelContent = null;
        boolean alertModuleModelNumGt0 = false;

        // A null entity or a null model is read as count 0 and null content, so the views are
        // reset instead of the bind failing.
        if ((dirtyFlags & 0x3L) != 0) {

            // read alertModule.model
            modelAlertModule = ((AlertModule) != null) ? AlertModule.model : null;

            // read alertModule.model.num
            AlertModuleNum1 = ((modelAlertModule) != null) ? modelAlertModule.num : 0;

            // read alertModule.model.content
            modelContent = ((modelAlertModule) != null) ? modelAlertModule.content : null;

            // read ("") + (alertModule.model.num)
            javaLangStringProductCount = "" + AlertModuleNum1;

            // read (alertModule.model.num) > (0)
            alertModuleModelNumGt0 = AlertModuleNum1 > 0;
            // Example: for num 5 the text becomes "5" and is drawn in colorAccent; for num 0, a
            // negative num or a null entity the text is "0" or that number, drawn in
            // color_FF00FF77.
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= alertModuleModelNumGt0 ? 0x8L : 0x4L;
            }

                // read (alertModule.model.num) > (0) ? @color/colorAccent : @color/color_FF00FF77
                colorFromResourceColorColorAccentColor_FF00FF77 = ((alertModuleModelNumGt0) ? (getColorFromResource(mboundView2, com.dalvitro.dalvitro.R.color.colorAccent)) : (getColorFromResource(mboundView2, com.dalvitro.dalvitro.R.color.color_FF00FF77)));
        }

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Content goes through the project's setHtmlText adapter, while the count uses the
            // standard androidx setText adapter.
            TextViewBindingAdapter.setHtmlText(mboundView1, modelContent);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, javaLangStringProductCount);
            this.mboundView2.setTextColor(colorFromResourceColorColorAccentColor_FF00FF77);
        }
    }
    // flag mapping
        // flag 0 (0x1L): alertModule
        // flag 1 (0x2L): null
    }
