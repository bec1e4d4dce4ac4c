/*
 * Binds a BagCredits value to its row. executeBindings checks the points switch from openPointUse
 * and fills tvCredit with the bag_credits format applied to expectedPoints and the text of
 * expectedPointDiscount. setCredit and invalidateAll set bits in mDirtyFlags under lock and
 * request a rebind. executeBindings copies and clears those bits atomically, and it writes the
 * views only when bit 0x1 or 0x2 is set. The icon is located but never written here.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter;
import com.dalvitro.dalvitro.modules.BagCredits;
import com.garrivan.domain.entity.PriceEntity;

public class ItemBagCreditBindingImpl extends ItemBagCreditBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the icon is found by id; slots 0 to 2 hold the views whose tags the constructor clears.
    sViewsWithIds.put(R.id.iv_cretis, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemBagCreditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the bindings array size, covering slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemBagCreditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        , (SwitchCompat) bindings[2]
        , (TextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.sbUsePoint.setTag(null);
    this.tvCredit.setTag(null);
    setRootTag(root);
    // Forces the first pass so the switch and text are set even before setCredit.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns 0x2, which satisfies the 0x3 mask and makes the next pass rebind from the
        // current credit.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Reports pending while any dirty bit remains uncleared by executeBindings.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Returns false for any other id so the caller knows this layout ignores it.
    if (19 == variableId) {
      setCredit((BagCredits) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCredit(@Nullable BagCredits Credit) {
    this.mCredit = Credit;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 19 before scheduling the rebind.
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The copy and the reset happen together under the lock, so an update made during the pass
      // is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BagCredits credit = mCredit;
    int creditExpectedPoints = 0;
    java.lang.String javaLangStringFormatTvCreditGetResourcesGetStringRStringBagCreditsCreditExpectedPointsJavaLangObjectCreditExpectedPointDiscountToString = null;
    PriceEntity creditExpectedPointDiscount = null;
    boolean creditOpenPointUse = false;

    if ((dirtyFlags & 0x3L) != 0) {



            // With a null credit the points stay 0, the discount stays null and the switch ends up
            // unchecked.
            if (credit != null) {
                // read credit.expectedPoints
                creditExpectedPoints = credit.expectedPoints;
                // read credit.expectedPointDiscount
                creditExpectedPointDiscount = credit.expectedPointDiscount;
                // read credit.openPointUse
                creditOpenPointUse = credit.openPointUse;
            }


                // The null check guards toString; a null discount passes a null argument on to
                // String.format. For example, expectedPoints 120 with a discount gives bag_credits
                // formatted with 120 and that discount's text.
                if (creditExpectedPointDiscount != null) {
                    // read credit.expectedPointDiscount.toString()
                    javaLangStringFormatTvCreditGetResourcesGetStringRStringBagCreditsCreditExpectedPointsJavaLangObjectCreditExpectedPointDiscountToString = creditExpectedPointDiscount.toString();
                }


                // read String.format(tvCredit.getResources().getString(R.string.bag_credits), credit.expectedPoints, credit.expectedPointDiscount.toString())
                javaLangStringFormatTvCreditGetResourcesGetStringRStringBagCreditsCreditExpectedPointsJavaLangObjectCreditExpectedPointDiscountToString = java.lang.String.format(tvCredit.getResources().getString(R.string.bag_credits), creditExpectedPoints, javaLangStringFormatTvCreditGetResourcesGetStringRStringBagCreditsCreditExpectedPointsJavaLangObjectCreditExpectedPointDiscountToString);
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // The library's setChecked compares against the current state first, so an unchanged value
        // does not toggle the switch.
        CompoundButtonBindingAdapter.setChecked(this.sbUsePoint, creditOpenPointUse);
        // The formatted string is passed to the app's setHtmlText, not to the plain setText.
        TextViewBindingAdapter.setHtmlText(this.tvCredit, javaLangStringFormatTvCreditGetResourcesGetStringRStringBagCreditsCreditExpectedPointsJavaLangObjectCreditExpectedPointDiscountToString);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): credit
      flag 1 (0x2L): null
    flag mapping end*/
}
