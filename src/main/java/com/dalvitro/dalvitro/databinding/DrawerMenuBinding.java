/*
 * Gives typed, final access to nineteen views of the drawer_menu layout and offers inflate and
 * bind entry points that return this type. No bindable variable is declared, so no data is bound
 * here. Callers read and fill the views themselves through the public fields. A subclass passes
 * each view into the constructor from the layout's slots.
 */
package com.dalvitro.dalvitro.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.view.MyListView;

public abstract class DrawerMenuBinding extends ViewDataBinding {

    /**
     * Receives every view in a fixed order. A subclass must keep exactly this order: neighbouring
     * parameters often share a type, so a swap would still compile and wire the wrong view to a
     * field.
     */
    protected DrawerMenuBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout changeCurrency
        , android.widget.ImageButton ibBack
        , de.hdodenhof.circleimageview.CircleImageView ivHead
        , android.widget.LinearLayout linearCurrency
        , android.widget.LinearLayout linearHelp
        , android.widget.LinearLayout linearLogin
        , android.widget.RelativeLayout linearTitle
        , MyListView listCategory
        , MyListView listCategory2
        , android.widget.RelativeLayout reHome
        , android.widget.RelativeLayout reList
        , android.widget.TextView tvCategorytitle
        , android.widget.TextView tvCurrency
        , android.widget.TextView tvHome
        , android.widget.TextView tvName
        , android.widget.TextView tvViewall
        , android.view.View view01
        , android.view.View view02
        , android.view.View viewViewall
        ) {
        // localFieldCount tells the base class how many observable fields this binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.changeCurrency = changeCurrency;
        this.ibBack = ibBack;
        this.ivHead = ivHead;
        this.linearCurrency = linearCurrency;
        this.linearHelp = linearHelp;
        this.linearLogin = linearLogin;
        this.linearTitle = linearTitle;
        this.listCategory = listCategory;
        this.listCategory2 = listCategory2;
        this.reHome = reHome;
        this.reList = reList;
        this.tvCategorytitle = tvCategorytitle;
        this.tvCurrency = tvCurrency;
        this.tvHome = tvHome;
        this.tvName = tvName;
        this.tvViewall = tvViewall;
        this.view01 = view01;
        this.view02 = view02;
        this.viewViewall = viewViewall;
    }
    @NonNull
    public final android.widget.LinearLayout changeCurrency;
    @NonNull
    public final android.widget.ImageButton ibBack;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView ivHead;
    @NonNull
    public final android.widget.LinearLayout linearCurrency;
    @NonNull
    public final android.widget.LinearLayout linearHelp;
    @NonNull
    public final android.widget.LinearLayout linearLogin;
    @NonNull
    public final android.widget.RelativeLayout linearTitle;
    @NonNull
    public final MyListView listCategory;
    @NonNull
    public final MyListView listCategory2;
    @NonNull
    public final android.widget.RelativeLayout reHome;
    @NonNull
    public final android.widget.RelativeLayout reList;
    @NonNull
    public final android.widget.TextView tvCategorytitle;
    @NonNull
    public final android.widget.TextView tvCurrency;
    @NonNull
    public final android.widget.TextView tvHome;
    @NonNull
    public final android.widget.TextView tvName;
    @NonNull
    public final android.widget.TextView tvViewall;
    /**
     * view01, view02 and viewViewall are typed as plain View, so only View methods are available
     * on them without a cast.
     */
    @NonNull
    public final android.view.View view01;
    @NonNull
    public final android.view.View view02;
    @NonNull
    public final android.view.View viewViewall;

    @NonNull
    public static DrawerMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component set on DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DrawerMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates drawer_menu into the given parent and attaches it only when attachToRoot is
        // true.
        return androidx.databinding.ViewDataBinding.<DrawerMenuBinding>inflateInternal(inflater, com.dalvitro.dalvitro.R.layout.drawer_menu, root, attachToRoot, component);
    }
    @NonNull
    public static DrawerMenuBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DrawerMenuBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // With no parent and no attaching, the caller must add the root to a view hierarchy
        // itself.
        return androidx.databinding.ViewDataBinding.<DrawerMenuBinding>inflateInternal(inflater, com.dalvitro.dalvitro.R.layout.drawer_menu, null, false, component);
    }
    public static DrawerMenuBinding bind(@NonNull android.view.View view) {
        // Binds an already inflated view using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static DrawerMenuBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast assumes the view was inflated from drawer_menu.
        return (DrawerMenuBinding)bind(component, view, com.dalvitro.dalvitro.R.layout.drawer_menu);
    }
}
