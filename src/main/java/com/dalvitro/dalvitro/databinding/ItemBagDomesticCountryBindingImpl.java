/*
 * Shows a domestic shipping option: the title in one text view and, in a second, either the
 * freeshipping string or the standardshipping string followed by the price, each in its own color.
 * The choice depends on whether price.amount parses to exactly 0.0; a missing or unparsable amount
 * counts as not free. setData and invalidateAll set dirty bits under lock and request a rebind.
 * executeBindings copies and clears them, derives a free flag, adds 0x10 or 0x20 to its local
 * copy, and builds the standard text only under 0x10.
 */
package com.dalvitro.dalvitro.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;
import com.dalvitro.dalvitro.databinding.component.TextViewBindingAdapter;
import com.dalvitro.dalvitro.modules.ShoppingCartWrapper;
import com.garrivan.domain.entity.PriceEntity;

public class ItemBagDomesticCountryBindingImpl extends ItemBagDomesticCountryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only cb_product is found by id; slots 0 to 2 are the root and the two text views, whose tags
    // are cleared below.
    sViewsWithIds.put(R.id.cb_product, 3);
  }
  // views
  @NonNull
  private final LinearLayout mboundView0;
  @NonNull
  private final TextView mboundView1;
  @NonNull
  private final TextView mboundView2;

  public ItemBagDomesticCountryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the bindings array size, slots 0 to 3.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemBagDomesticCountryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[3]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (TextView) bindings[1];
    this.mboundView1.setTag(null);
    this.mboundView2 = (TextView) bindings[2];
    this.mboundView2.setTag(null);
    setRootTag(root);
    // Triggers the first pass so the text and color are set before any setData.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only 0x2 is stored; the branch bits 0x4 to 0x20 are never written to this field and
        // exist only in executeBindings' local copy.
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
    // Other ids return false, signalling that this layout does not use them.
    if (4 == variableId) {
      setData((ShoppingCartWrapper.CountryDomestic) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setData(@Nullable ShoppingCartWrapper.CountryDomestic Data) {
    this.mData = Data;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies observers of property 4 before scheduling the rebind.
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The copy and the reset share one lock, so an update during binding leaves its bit for the
      // next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ShoppingCartWrapper.CountryDomestic data = mData;
    int dataPriceIsFreeColor = 0;
    PriceEntity dataPrice = null;
    java.lang.String dataPriceAmount = null;
    boolean dataPriceIsFree = false;
    java.lang.String stringStandard = null;
    java.lang.String dataTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {



            // A null data leaves price and title null; the null title still reaches setHtmlText
            // below.
            if (data != null) {
                // read data.price
                dataPrice = data.price;
                // read data.title
                dataTitle = data.title;
            }


                if (dataPrice != null) {
                    // read data.price.amount
                    dataPriceAmount = dataPrice.amount;
                }


                // read (Float.parseFloat(data.price.amount)) == (0.0f)
                try {
                    // For example, "0", "0.00" and "-0" all count as free, and "5.99" does not. A
                    // null amount throws NullPointerException and "abc" throws
                    // NumberFormatException; both are caught and treated as not free.
                    dataPriceIsFree = (java.lang.Float.parseFloat(dataPriceAmount)) == (0.0f);
                } catch (java.lang.NullPointerException | java.lang.NumberFormatException e) {
                    dataPriceIsFree = false;
                }
            // These bits go only into the local dirtyFlags, where they steer the text blocks later
            // in this pass.
            if((dirtyFlags & 0x3L) != 0) {
                if(dataPriceIsFree) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                }
            }


            // read price is free ? R.color.color_73c577 : R.color.color_333333
            dataPriceIsFreeColor = ((dataPriceIsFree) ? (getColorFromResource(mboundView2, R.color.color_73c577)) : (getColorFromResource(mboundView2, R.color.color_333333)));
    }
    // Runs only when the price is not free. It appends price.toString() directly after the
    // standardshipping string with no separator; a null price makes the suffix the text "null",
    // through string concatenation.
    if ((dirtyFlags & 0x10L) != 0) {
            java.lang.String dataPriceToString = null;
            if (dataPrice != null) {
                // read data.price.toString()
                dataPriceToString = dataPrice.toString();
            }


        // read mboundView2.getResources().getString(R.string.standardshipping)
        stringStandard = mboundView2.getResources().getString(R.string.standardshipping);


        // read mboundView2.getResources().getString(R.string.standardshipping) + data.price.toString()
        stringStandard = stringStandard + dataPriceToString;
    }
    if ((dirtyFlags & 0x3L) != 0) {
            // A free price sets the freeshipping text; the 0x10 block was skipped in that case, so
            // exactly one of the two strings is built.
            if (dataPriceIsFree) {
                    stringStandard = mboundView2.getResources().getString(R.string.freeshipping);
            }
    }
    if ((dirtyFlags & 0x3L) != 0) {

        // mboundView1 goes through the app's setHtmlText, while mboundView2 uses the library's
        // setText, which compares with the current text before setting it.
        TextViewBindingAdapter.setHtmlText(this.mboundView1, dataTitle);
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, stringStandard);
        // The color was resolved from mboundView2's resources: color_73c577 when free,
        // color_333333 otherwise.
        this.mboundView2.setTextColor(dataPriceIsFreeColor);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): data
      flag 1 (0x2L): null
      flag 2 (0x4L): price is not free, color
      flag 3 (0x8L): price is free, color
      flag 4 (0x10L): price is not free, text
      flag 5 (0x20L): price is free, text
    flag mapping end*/
}
