/*
 * Finds the toolbar layout's six views by id when it is constructed and stores them in the fields
 * declared by ViewNormalToolbarBinding. No data is bound, so executeBindings only takes and clears
 * the dirty flags, and invalidateAll and hasPendingBindings just maintain that single flag for the
 * base class.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.view.customview.NotificationView;
import com.dalvitro.data.R;

public class ViewNormalToolbarBindingImpl extends ViewNormalToolbarBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The toolbar id comes from one R class and the other five from a second one; each id must
    // equal the id in the inflated layout, or mapBindings leaves that slot null.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(com.geeko.joyshoetique.R.id.ib_back, 2);
    sViewsWithIds.put(com.geeko.joyshoetique.R.id.tv_title, 3);
    sViewsWithIds.put(com.geeko.joyshoetique.R.id.iv_right, 4);
    sViewsWithIds.put(com.geeko.joyshoetique.R.id.tv_right, 5);
    sViewsWithIds.put(com.geeko.joyshoetique.R.id.ib_bag, 6);
  }
  // views
  @NonNull
  private final ConstraintLayout mboundView0;

  public ViewNormalToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the array size: the root plus six views, slots 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ViewNormalToolbarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Argument order follows the parent constructor, not the slot numbers: for example ibBag reads
    // slot 6 and toolbar reads slot 1.
    super(bindingComponent, root, 0
        , (ImageButton) bindings[2]
        , (NotificationView) bindings[6]
        , (ImageView) bindings[4]
        , (Toolbar) bindings[1]
        , (TextView) bindings[5]
        , (TextView) bindings[3]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag used to locate the root view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Schedules a first bind; since nothing is bound, its only effect is clearing the flag.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Accepts any id and value without storing anything.
      return variableSet;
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
      dirtyFlags = mDirtyFlags;
      // Clearing the flags makes hasPendingBindings false until the next invalidateAll.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
