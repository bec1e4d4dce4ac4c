/*
 * Declares the typed view holder for the item_search_word layout: a public ImageView iv1 and one
 * bindable word string with an abstract setter and a getter. The inflate and bind factories all
 * resolve through ViewDataBinding with R.layout.item_search_word. The overloads without a
 * component pass DataBindingUtil.getDefaultComponent().
 */
package com.dalvitro.dalvitro.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.R;

public abstract class ItemSearchWordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iv1;

  /**
   * Returned by getWord; null until a setter assigns it.
   */
  @Bindable
  protected String mWord;

  /**
   * iv1 is final and assigned only here, so it must be the image view found in the inflated
   * layout.
   */
  protected ItemSearchWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iv1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iv1 = iv1;
  }

  public abstract void setWord(@Nullable String word);

  @Nullable
  public String getWord() {
    return mWord;
  }

  @NonNull
  public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller attaches the
    // returned view later.
    return ViewDataBinding.<ItemSearchWordBinding>inflateInternal(inflater, R.layout.item_search_word, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemSearchWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is used, so the root view comes back detached.
    return ViewDataBinding.<ItemSearchWordBinding>inflateInternal(inflater, R.layout.item_search_word, null, false, component);
  }

  public static ItemSearchWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchWordBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so ViewDataBinding builds the matching binding for an already inflated
    // view; the result is cast to this type.
    return (ItemSearchWordBinding)bind(component, view, R.layout.item_search_word);
  }
}
