/*
 * Binds a BagCoupon to its row by writing couponMsg into tvCouponMsg and hiding that view when the
 * message is empty. setCoupon and invalidateAll set bits in mDirtyFlags under the object's lock
 * and request a rebind. executeBindings later copies and clears those bits in one locked step, so
 * a change that arrives during a pass is kept for the next one. tvCouponMsg is the only view
 * written; the others are located by id for callers.
 */
package com.dalvitro.dalvitro.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter;
import com.dalvitro.dalvitro.modules.BagCoupon;

public class ItemBagCouponBindingImpl extends ItemBagCouponBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Maps view ids to slots in the bindings array; slots 0 and 1 (the root and the message text)
    // are not listed here, and the constructor clears their tags after lookup.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_coupon, 2);
    sViewsWithIds.put(R.id.rl_coupon_change, 3);
    sViewsWithIds.put(R.id.tv_coupon_label, 4);
    sViewsWithIds.put(R.id.iv_coupon_arrow, 5);
    sViewsWithIds.put(R.id.tv_coupon, 6);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemBagCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the size of the bindings array, one slot for each index 0 to 6 cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ItemBagCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (LinearLayout) bindings[2]
        , (RelativeLayout) bindings[3]
        , (TextView) bindings[6]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        );
    // Clears the tag on each view found this way once the reference is held.
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvCouponMsg.setTag(null);
    setRootTag(root);
    // Marks the binding dirty so that the first pass runs even if setCoupon is never called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigns rather than ORs; 0x2 alone passes the 0x3 mask, so the next pass rewrites the
        // message from whatever coupon is current.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, whether from setCoupon or invalidateAll, counts as pending.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any other id returns false, telling the caller this layout does not take that variable.
    if (25 == variableId) {
      setCoupon((BagCoupon) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setCoupon(@Nullable BagCoupon Coupon) {
    // Only the dirty bits are written under the lock; the field itself is assigned before it.
    this.mCoupon = Coupon;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 25, then schedules a pass instead of binding immediately.
    notifyPropertyChanged(25);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing in the same locked block means a setCoupon racing with this pass
      // either lands in this copy or leaves a bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BagCoupon coupon = mCoupon;
    String javaLangStringCouponCouponMsg = null;
    boolean couponCouponMsgIsEmpty = false;
    int couponCouponMsgIsEmptyViewGONEViewVISIBLE = 0;

    // The 0x3 mask covers both a coupon change and a full invalidation.
    if ((dirtyFlags & 0x3L) != 0) {



            // A null coupon leaves the message null; TextUtils.isEmpty treats null and "" alike,
            // so the view is hidden in both cases.
            if (coupon != null) {
                // read coupon.couponMsg
                javaLangStringCouponCouponMsg = coupon.couponMsg;
            }


                // read TextUtils.isEmpty(coupon.couponMsg)
                couponCouponMsgIsEmpty = TextUtils.isEmpty(javaLangStringCouponCouponMsg);
            if((dirtyFlags & 0x3L) != 0) {
                if(couponCouponMsgIsEmpty) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read TextUtils.isEmpty(coupon.couponMsg) ? View.GONE : View.VISIBLE
        couponCouponMsgIsEmptyViewGONEViewVISIBLE = ((couponCouponMsgIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // Passes the raw message, possibly null, to the app's setHtmlText. Visibility then follows
        // the emptiness test: for example "10% off" is VISIBLE, while "" gives GONE.
        TextViewBindingAdapter.setHtmlText(this.tvCouponMsg, javaLangStringCouponCouponMsg);
        this.tvCouponMsg.setVisibility(couponCouponMsgIsEmptyViewGONEViewVISIBLE);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): coupon
      flag 1 (0x2L): null
      flag 2 (0x4L): TextUtils.isEmpty(coupon.couponMsg) is false
      flag 3 (0x8L): TextUtils.isEmpty(coupon.couponMsg) is true
    flag mapping end*/
}
