/*
 * Turns layout resource ids into data-binding objects for this app's layouts, and answers the
 * reverse lookups. getDataBinder maps the resource id through INTERNAL_LAYOUT_ID_LOOKUP to a dense
 * internal id from 1 to 133. It then uses (id - 1) / 50 to pick one of three switch methods, which
 * check the root view's tag against the single string that layout expects before building its
 * binding class. getLayoutId maps a tag string back to a resource id, and convertBrIdToString maps
 * a numeric property id to its name. Each of these two uses a table in a nested class that is
 * built on first use.
 */
package com.dalvitro.dalvitro;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvitro.dalvitro.databinding.ActivityCategoryDetailBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityCountriesBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityEditProfileBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityMainBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityNotificationSettingBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityOrdersBindingImpl;
import com.dalvitro.dalvitro.databinding.ActivityProductRateBindingImpl;
import com.dalvitro.dalvitro.databinding.AlertItemCollectionBindingImpl;
import com.dalvitro.dalvitro.databinding.AlertItemCouponBindingImpl;
import com.dalvitro.dalvitro.databinding.AlertItemCreditBindingImpl;
import com.dalvitro.dalvitro.databinding.AlertItemOnlyTextBindingImpl;
import com.dalvitro.dalvitro.databinding.AlertItemProductBindingImpl;
import com.dalvitro.dalvitro.databinding.AlertItemProductListBindingImpl;
import com.dalvitro.dalvitro.databinding.AlertItemSmallImageBindingImpl;
import com.dalvitro.dalvitro.databinding.DialogFilterViewBindingImpl;
import com.dalvitro.dalvitro.databinding.DrawerMenuBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentCategoryBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentHomeBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentMeBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentNotificationBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentOrderlistBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentProductBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentProductListBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentShopBindingImpl;
import com.dalvitro.dalvitro.databinding.FragmentShoppingcartBindingImpl;
import com.dalvitro.dalvitro.databinding.HeadShowVoteBindingImpl;
import com.dalvitro.dalvitro.databinding.HeaderMeFragmentBindingImpl;
import com.dalvitro.dalvitro.databinding.HeaderProductDetailViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagCouponBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagCreditBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagDomesticCountryBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagEditBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagGiftInfoBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagOverseasDeliveryBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagOverseasDeliveryv2BindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagPaymentListBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagProductNoneBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagReturnInsuranceBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagShippingAddressBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemBagSummaryBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemCardproductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemCategoryBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemCategoryTitleBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemCollectionSelectBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemColletionTitleBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemCreditViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemDetailReviewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemEarlyBirdListBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemFilterViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemFreeprogramBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemHotSearchBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemHotv2SearchBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemImageBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemListAddressBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemNotificationSettingBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemOrderHistoryBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemOrderProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemOrderViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemOrderv2ViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemPaymentViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemPaymentv2ViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemPaymenv2tViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemPickViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemPreProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemPreV2ProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemPreV3ProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductAllViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductSelectViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductV2ViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductViewHomeBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemProductv3ViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemReviewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemSearchProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemSearchWordBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemSelectAddressBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemSelectCouponBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemSelfQuestionBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemShippingMethodBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemShopCollectionBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemShopCrazyZoneBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemSimpleProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemTicketViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemTrackorderBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemVoteshowViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ItemZoneProductBindingImpl;
import com.dalvitro.dalvitro.databinding.OrderDetailHeadViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ProductHeadViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopCollectionV2BindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemBannerBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemCardBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemClassifyBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemEditPicksBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemFlashDealBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemHomeTitleBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemImgviewBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemNewArrivalBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemNewTrendingnowBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemNoneViewBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemOutfitsBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemOutfitsListBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemPreOrderBindingImpl;
import com.dalvitro.dalvitro.databinding.ShopItemViewflipperBindingImpl;
import com.dalvitro.dalvitro.databinding.ToolbarCategoryBindingImpl;
import com.dalvitro.dalvitro.databinding.ToolbarFilterDialogBindingImpl;
import com.dalvitro.dalvitro.databinding.ToolbarHomeBindingImpl;
import com.dalvitro.dalvitro.databinding.ToolbarMainBindingImpl;
import com.dalvitro.dalvitro.databinding.ToolbarProductBindingImpl;
import com.dalvitro.dalvitro.databinding.ToolbarVoteBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewAllReviewHeadBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewCountdownBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewDrawerFilterBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewEditVariantBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewEditVariantOutBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewIncludeSelectVariantBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewIndicatorBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewItemReviewBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewModelInfoBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewNormalToolbarBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewOrderConfirmHeadBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewOrderItemHeadBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewPreOrderBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewProductHeadBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewProductImageBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewProductOutSelectBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewProductSelectBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewProductSelectListBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewSearchHistoryBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewSearchResultBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewSelectVariantBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewVariantSelectBindingImpl;
import com.dalvitro.dalvitro.databinding.ViewViewPagerBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps no instance fields; all state lives in static tables filled during class initialization,
 * so every instance answers the same way. For each layout, four entries must agree: the LAYOUT_
 * constant, its put into INTERNAL_LAYOUT_ID_LOOKUP, the switch case with its tag literal and
 * binding class, and the InnerLayoutIdLookup key. Renaming or adding a layout means changing all
 * four. If a tag literal differs by one character from its InnerLayoutIdLookup key, getLayoutId
 * still recognizes the tag but getDataBinder throws for views carrying it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because getDataBinder reads 0 as "no such layout". SparseIntArray.get
   * returns 0 for a missing key, so a layout numbered 0 could not be told apart from an unknown
   * one and would never be bound.
   */
  private static final int LAYOUT_ACTIVITYCATEGORYDETAIL = 1;

  private static final int LAYOUT_ACTIVITYCOUNTRIES = 2;

  private static final int LAYOUT_ACTIVITYEDITPROFILE = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYNOTIFICATIONSETTING = 5;

  private static final int LAYOUT_ACTIVITYORDERS = 6;

  private static final int LAYOUT_ACTIVITYPRODUCTRATE = 7;

  private static final int LAYOUT_ALERTITEMCOLLECTION = 8;

  private static final int LAYOUT_ALERTITEMCOUPON = 9;

  private static final int LAYOUT_ALERTITEMCREDIT = 10;

  private static final int LAYOUT_ALERTITEMONLYTEXT = 11;

  private static final int LAYOUT_ALERTITEMPRODUCT = 12;

  private static final int LAYOUT_ALERTITEMPRODUCTLIST = 13;

  private static final int LAYOUT_ALERTITEMSMALLIMAGE = 14;

  private static final int LAYOUT_DIALOGFILTERVIEW = 15;

  private static final int LAYOUT_DRAWERMENU = 16;

  private static final int LAYOUT_FRAGMENTCATEGORY = 17;

  private static final int LAYOUT_FRAGMENTHOME = 18;

  private static final int LAYOUT_FRAGMENTME = 19;

  private static final int LAYOUT_FRAGMENTNOTIFICATION = 20;

  private static final int LAYOUT_FRAGMENTORDERLIST = 21;

  private static final int LAYOUT_FRAGMENTPRODUCT = 22;

  private static final int LAYOUT_FRAGMENTPRODUCTLIST = 23;

  private static final int LAYOUT_FRAGMENTSHOP = 24;

  private static final int LAYOUT_FRAGMENTSHOPPINGCART = 25;

  /**
   * The values follow the order in which the static block below registers the layouts, not the
   * order of these declarations. head_show_vote is registered between fragment_shoppingcart (25)
   * and this layout, so this constant is 27 even though it is declared before LAYOUT_HEADSHOWVOTE.
   * Dispatch looks only at the value, so declarations can be reordered freely. The value alone
   * decides which switch method must hold the case.
   */
  private static final int LAYOUT_HEADERMEFRAGMENT = 27;

  private static final int LAYOUT_HEADERPRODUCTDETAILVIEW = 28;

  /**
   * Numbered 26 though declared after 27 and 28. Its case sits in internalGetViewDataBinding0
   * because (26 - 1) / 50 = 0. If the case were moved into another method without changing the
   * value, method 0 would find no case for 26 and getDataBinder would return null for this layout.
   */
  private static final int LAYOUT_HEADSHOWVOTE = 26;

  private static final int LAYOUT_ITEMBAGCOUPON = 29;

  private static final int LAYOUT_ITEMBAGCREDIT = 30;

  private static final int LAYOUT_ITEMBAGDOMESTICCOUNTRY = 31;

  private static final int LAYOUT_ITEMBAGEDIT = 32;

  private static final int LAYOUT_ITEMBAGGIFTINFO = 33;

  private static final int LAYOUT_ITEMBAGOVERSEASDELIVERY = 34;

  private static final int LAYOUT_ITEMBAGOVERSEASDELIVERYV2 = 35;

  private static final int LAYOUT_ITEMBAGPAYMENTLIST = 36;

  private static final int LAYOUT_ITEMBAGPRODUCT = 37;

  private static final int LAYOUT_ITEMBAGPRODUCTNONE = 38;

  private static final int LAYOUT_ITEMBAGRETURNINSURANCE = 39;

  private static final int LAYOUT_ITEMBAGSHIPPINGADDRESS = 40;

  private static final int LAYOUT_ITEMBAGSUMMARY = 41;

  private static final int LAYOUT_ITEMCARDPRODUCT = 42;

  private static final int LAYOUT_ITEMCATEGORY = 43;

  private static final int LAYOUT_ITEMCATEGORYTITLE = 44;

  private static final int LAYOUT_ITEMCOLLECTIONSELECT = 45;

  private static final int LAYOUT_ITEMCOLLETIONTITLE = 46;

  private static final int LAYOUT_ITEMCREDITVIEW = 47;

  private static final int LAYOUT_ITEMDETAILREVIEW = 48;

  private static final int LAYOUT_ITEMEARLYBIRDLIST = 49;

  /**
   * 50 is the last id of the first block: (50 - 1) / 50 = 0, so its case must stay in
   * internalGetViewDataBinding0. The next constant, 51, gives (51 - 1) / 50 = 1 and belongs to
   * internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMFILTERVIEW = 50;

  private static final int LAYOUT_ITEMFREEPROGRAM = 51;

  private static final int LAYOUT_ITEMHOTSEARCH = 52;

  private static final int LAYOUT_ITEMHOTV2SEARCH = 53;

  private static final int LAYOUT_ITEMIMAGE = 54;

  private static final int LAYOUT_ITEMLISTADDRESS = 55;

  private static final int LAYOUT_ITEMNOTIFICATIONSETTING = 56;

  private static final int LAYOUT_ITEMORDERHISTORY = 57;

  private static final int LAYOUT_ITEMORDERPRODUCT = 58;

  /**
   * 60 sits one above LAYOUT_ITEMORDERVIEW's 59 even though it is declared first, because
   * item_order_view is registered before item_orderv2_view in the block below. Both values fall
   * within 51 to 100, so both cases live in internalGetViewDataBinding1.
   */
  private static final int LAYOUT_ITEMORDERV2VIEW = 60;

  private static final int LAYOUT_ITEMORDERVIEW = 59;

  /**
   * 62 and LAYOUT_ITEMPAYMENTVIEW's 61 are swapped relative to declaration order in the same way.
   * With LAYOUT_ITEMPAYMENV2TVIEW at 63, the three payment layouts take consecutive ids in the
   * second block.
   */
  private static final int LAYOUT_ITEMPAYMENTV2VIEW = 62;

  private static final int LAYOUT_ITEMPAYMENTVIEW = 61;

  private static final int LAYOUT_ITEMPAYMENV2TVIEW = 63;

  private static final int LAYOUT_ITEMPICKVIEW = 64;

  private static final int LAYOUT_ITEMPREPRODUCT = 65;

  private static final int LAYOUT_ITEMPREV2PRODUCT = 66;

  private static final int LAYOUT_ITEMPREV3PRODUCT = 67;

  private static final int LAYOUT_ITEMPRODUCTALLVIEW = 68;

  private static final int LAYOUT_ITEMPRODUCTSELECTVIEW = 69;

  private static final int LAYOUT_ITEMPRODUCTV2VIEW = 70;

  /**
   * 73 comes after item_product_view (71) and item_product_view_home (72) in registration order,
   * so the three product-view constants are declared in the order 73, 71, 72. All three dispatch
   * to internalGetViewDataBinding1, because (73 - 1) / 50 = 1.
   */
  private static final int LAYOUT_ITEMPRODUCTV3VIEW = 73;

  private static final int LAYOUT_ITEMPRODUCTVIEW = 71;

  private static final int LAYOUT_ITEMPRODUCTVIEWHOME = 72;

  private static final int LAYOUT_ITEMREVIEW = 74;

  private static final int LAYOUT_ITEMSEARCHPRODUCT = 75;

  private static final int LAYOUT_ITEMSEARCHWORD = 76;

  private static final int LAYOUT_ITEMSELECTADDRESS = 77;

  private static final int LAYOUT_ITEMSELECTCOUPON = 78;

  private static final int LAYOUT_ITEMSELFQUESTION = 79;

  private static final int LAYOUT_ITEMSHIPPINGMETHOD = 80;

  private static final int LAYOUT_ITEMSHOPCOLLECTION = 81;

  private static final int LAYOUT_ITEMSHOPCRAZYZONE = 82;

  private static final int LAYOUT_ITEMSIMPLEPRODUCT = 83;

  private static final int LAYOUT_ITEMTICKETVIEW = 84;

  private static final int LAYOUT_ITEMTRACKORDER = 85;

  private static final int LAYOUT_ITEMVOTESHOWVIEW = 86;

  private static final int LAYOUT_ITEMZONEPRODUCT = 87;

  private static final int LAYOUT_ORDERDETAILHEADVIEW = 88;

  private static final int LAYOUT_PRODUCTHEADVIEW = 89;

  private static final int LAYOUT_SHOPCOLLECTIONV2 = 90;

  private static final int LAYOUT_SHOPITEMBANNER = 91;

  private static final int LAYOUT_SHOPITEMCARD = 92;

  private static final int LAYOUT_SHOPITEMCLASSIFY = 93;

  private static final int LAYOUT_SHOPITEMEDITPICKS = 94;

  private static final int LAYOUT_SHOPITEMFLASHDEAL = 95;

  private static final int LAYOUT_SHOPITEMHOMETITLE = 96;

  private static final int LAYOUT_SHOPITEMIMGVIEW = 97;

  private static final int LAYOUT_SHOPITEMNEWARRIVAL = 98;

  private static final int LAYOUT_SHOPITEMNEWTRENDINGNOW = 99;

  /**
   * 100 closes the second block: (100 - 1) / 50 = 1. The next constant, 101, gives (101 - 1) / 50
   * = 2 and opens the third block.
   */
  private static final int LAYOUT_SHOPITEMNONEVIEW = 100;

  private static final int LAYOUT_SHOPITEMOUTFITS = 101;

  private static final int LAYOUT_SHOPITEMOUTFITSLIST = 102;

  private static final int LAYOUT_SHOPITEMPREORDER = 103;

  private static final int LAYOUT_SHOPITEMVIEWFLIPPER = 104;

  private static final int LAYOUT_TOOLBARCATEGORY = 105;

  private static final int LAYOUT_TOOLBARFILTERDIALOG = 106;

  private static final int LAYOUT_TOOLBARHOME = 107;

  private static final int LAYOUT_TOOLBARMAIN = 108;

  private static final int LAYOUT_TOOLBARPRODUCT = 109;

  private static final int LAYOUT_TOOLBARVOTE = 110;

  private static final int LAYOUT_VIEWALLREVIEWHEAD = 111;

  private static final int LAYOUT_VIEWCOUNTDOWN = 112;

  private static final int LAYOUT_VIEWDRAWERFILTER = 113;

  private static final int LAYOUT_VIEWEDITVARIANT = 114;

  private static final int LAYOUT_VIEWEDITVARIANTOUT = 115;

  private static final int LAYOUT_VIEWINCLUDESELECTVARIANT = 116;

  private static final int LAYOUT_VIEWINDICATOR = 117;

  private static final int LAYOUT_VIEWITEMREVIEW = 118;

  private static final int LAYOUT_VIEWMODELINFO = 119;

  private static final int LAYOUT_VIEWNORMALTOOLBAR = 120;

  private static final int LAYOUT_VIEWORDERCONFIRMHEAD = 121;

  private static final int LAYOUT_VIEWORDERITEMHEAD = 122;

  private static final int LAYOUT_VIEWPREORDER = 123;

  private static final int LAYOUT_VIEWPRODUCTHEAD = 124;

  private static final int LAYOUT_VIEWPRODUCTIMAGE = 125;

  private static final int LAYOUT_VIEWPRODUCTOUTSELECT = 126;

  private static final int LAYOUT_VIEWPRODUCTSELECT = 127;

  private static final int LAYOUT_VIEWPRODUCTSELECTLIST = 128;

  private static final int LAYOUT_VIEWSEARCHHISTORY = 129;

  private static final int LAYOUT_VIEWSEARCHRESULT = 130;

  private static final int LAYOUT_VIEWSELECTVARIANT = 131;

  private static final int LAYOUT_VIEWVARIANTSELECT = 132;

  /**
   * 133 is the highest id and matches the 133 layouts registered below, so
   * internalGetViewDataBinding2 covers 101 to 133. A layout numbered 151 or above would give
   * methodIndex (151 - 1) / 50 = 3. The dispatch switch in getDataBinder has no case for 3, so it
   * would fall through and return null.
   */
  private static final int LAYOUT_VIEWVIEWPAGER = 133;

  /**
   * Maps R.layout resource ids, which are arbitrary ints, to the dense ids 1 to 133 that the
   * switches use. The initial capacity of 133 equals the number of puts, so the backing arrays
   * never have to grow while the static block fills them. SparseIntArray keeps its keys sorted and
   * finds them by binary search, about 8 comparisons for 133 keys. Its get returns 0 for a missing
   * key, and getDataBinder relies on that.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(133);

  static {
    // Runs once, when the class is initialized, so the table is complete before any getDataBinder
    // call reads it. Each put pairs one resource id with one internal constant. A second put with
    // an equal resource id would replace the first mapping. A constant paired with two different
    // layouts would send both to one switch case, whose tag check would then throw for the layout
    // it does not name.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_category_detail, LAYOUT_ACTIVITYCATEGORYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_countries, LAYOUT_ACTIVITYCOUNTRIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_edit_profile, LAYOUT_ACTIVITYEDITPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_notification_setting, LAYOUT_ACTIVITYNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_orders, LAYOUT_ACTIVITYORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.activity_product_rate, LAYOUT_ACTIVITYPRODUCTRATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.alert_item_collection, LAYOUT_ALERTITEMCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.alert_item_coupon, LAYOUT_ALERTITEMCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.alert_item_credit, LAYOUT_ALERTITEMCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.alert_item_only_text, LAYOUT_ALERTITEMONLYTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.alert_item_product, LAYOUT_ALERTITEMPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.alert_item_product_list, LAYOUT_ALERTITEMPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.alert_item_small_image, LAYOUT_ALERTITEMSMALLIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.dialog_filter_view, LAYOUT_DIALOGFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.drawer_menu, LAYOUT_DRAWERMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_category, LAYOUT_FRAGMENTCATEGORY);
    // Worked example: R.layout.fragment_home maps to 18. getDataBinder computes (18 - 1) / 50 = 0
    // and calls internalGetViewDataBinding0. That method's LAYOUT_FRAGMENTHOME case requires the
    // tag "layout/fragment_home_0" before it builds a FragmentHomeBindingImpl over the view.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_me, LAYOUT_FRAGMENTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_notification, LAYOUT_FRAGMENTNOTIFICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_orderlist, LAYOUT_FRAGMENTORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_product, LAYOUT_FRAGMENTPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_product_list, LAYOUT_FRAGMENTPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_shop, LAYOUT_FRAGMENTSHOP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.fragment_shoppingcart, LAYOUT_FRAGMENTSHOPPINGCART);
    // Registered between fragment_shoppingcart and header_me_fragment, which is why
    // LAYOUT_HEADSHOWVOTE is 26 and sits between 25 and 27.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.head_show_vote, LAYOUT_HEADSHOWVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.header_me_fragment, LAYOUT_HEADERMEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.header_product_detail_view, LAYOUT_HEADERPRODUCTDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_coupon, LAYOUT_ITEMBAGCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_credit, LAYOUT_ITEMBAGCREDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_domestic_country, LAYOUT_ITEMBAGDOMESTICCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_edit, LAYOUT_ITEMBAGEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_gift_info, LAYOUT_ITEMBAGGIFTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_overseas_delivery, LAYOUT_ITEMBAGOVERSEASDELIVERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_overseas_deliveryv2, LAYOUT_ITEMBAGOVERSEASDELIVERYV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_payment_list, LAYOUT_ITEMBAGPAYMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_product, LAYOUT_ITEMBAGPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_product_none, LAYOUT_ITEMBAGPRODUCTNONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_return_insurance, LAYOUT_ITEMBAGRETURNINSURANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_shipping_address, LAYOUT_ITEMBAGSHIPPINGADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_bag_summary, LAYOUT_ITEMBAGSUMMARY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_cardproduct, LAYOUT_ITEMCARDPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_category, LAYOUT_ITEMCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_category_title, LAYOUT_ITEMCATEGORYTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_collection_select, LAYOUT_ITEMCOLLECTIONSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_colletion_title, LAYOUT_ITEMCOLLETIONTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_credit_view, LAYOUT_ITEMCREDITVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_detail_review, LAYOUT_ITEMDETAILREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_early_bird_list, LAYOUT_ITEMEARLYBIRDLIST);
    // Last layout of the first block (id 50). item_freeprogram on the next line opens the second
    // block at 51.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_filter_view, LAYOUT_ITEMFILTERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_freeprogram, LAYOUT_ITEMFREEPROGRAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_hot_search, LAYOUT_ITEMHOTSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_hotv2_search, LAYOUT_ITEMHOTV2SEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_list_address, LAYOUT_ITEMLISTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_notification_setting, LAYOUT_ITEMNOTIFICATIONSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_order_history, LAYOUT_ITEMORDERHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    // item_order_view (59) is registered before item_orderv2_view (60). The switch in
    // internalGetViewDataBinding1 lists their cases in the same numeric order, though case order
    // inside a switch has no effect on which case runs.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_order_view, LAYOUT_ITEMORDERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_orderv2_view, LAYOUT_ITEMORDERV2VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_payment_view, LAYOUT_ITEMPAYMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_paymentv2_view, LAYOUT_ITEMPAYMENTV2VIEW);
    // item_paymenv2t_view is a separate layout from item_paymentv2_view on the line above; it has
    // its own internal id (63), tag literal and binding class, and each of these must stay paired
    // with its own layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_paymenv2t_view, LAYOUT_ITEMPAYMENV2TVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_pick_view, LAYOUT_ITEMPICKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_pre_product, LAYOUT_ITEMPREPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_pre_v2_product, LAYOUT_ITEMPREV2PRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_pre_v3_product, LAYOUT_ITEMPREV3PRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_product_all_view, LAYOUT_ITEMPRODUCTALLVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_product_select_view, LAYOUT_ITEMPRODUCTSELECTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_product_v2_view, LAYOUT_ITEMPRODUCTV2VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_product_view, LAYOUT_ITEMPRODUCTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_product_view_home, LAYOUT_ITEMPRODUCTVIEWHOME);
    // item_productv3_view is registered after item_product_view_home, which gives it 73. Its
    // InnerLayoutIdLookup entry uses the same layout name, so the tag
    // "layout/item_productv3_view_0" resolves in both directions.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_productv3_view, LAYOUT_ITEMPRODUCTV3VIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_review, LAYOUT_ITEMREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_search_product, LAYOUT_ITEMSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_search_word, LAYOUT_ITEMSEARCHWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_select_address, LAYOUT_ITEMSELECTADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_select_coupon, LAYOUT_ITEMSELECTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_self_question, LAYOUT_ITEMSELFQUESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_shipping_method, LAYOUT_ITEMSHIPPINGMETHOD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_shop_collection, LAYOUT_ITEMSHOPCOLLECTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_shop_crazy_zone, LAYOUT_ITEMSHOPCRAZYZONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_simple_product, LAYOUT_ITEMSIMPLEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_ticket_view, LAYOUT_ITEMTICKETVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_trackorder, LAYOUT_ITEMTRACKORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_voteshow_view, LAYOUT_ITEMVOTESHOWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.item_zone_product, LAYOUT_ITEMZONEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.order_detail_head_view, LAYOUT_ORDERDETAILHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.product_head_view, LAYOUT_PRODUCTHEADVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_collection_v2, LAYOUT_SHOPCOLLECTIONV2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_banner, LAYOUT_SHOPITEMBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_card, LAYOUT_SHOPITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_classify, LAYOUT_SHOPITEMCLASSIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_edit_picks, LAYOUT_SHOPITEMEDITPICKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_flash_deal, LAYOUT_SHOPITEMFLASHDEAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_home_title, LAYOUT_SHOPITEMHOMETITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_imgview, LAYOUT_SHOPITEMIMGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_new_arrival, LAYOUT_SHOPITEMNEWARRIVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_new_trendingnow, LAYOUT_SHOPITEMNEWTRENDINGNOW);
    // Last layout of the second block (id 100). shop_item_outfits on the next line is 101 and is
    // handled by internalGetViewDataBinding2.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_none_view, LAYOUT_SHOPITEMNONEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_outfits, LAYOUT_SHOPITEMOUTFITS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_outfits_list, LAYOUT_SHOPITEMOUTFITSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_pre_order, LAYOUT_SHOPITEMPREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.shop_item_viewflipper, LAYOUT_SHOPITEMVIEWFLIPPER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.toolbar_category, LAYOUT_TOOLBARCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.toolbar_filter_dialog, LAYOUT_TOOLBARFILTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.toolbar_home, LAYOUT_TOOLBARHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.toolbar_main, LAYOUT_TOOLBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.toolbar_product, LAYOUT_TOOLBARPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.toolbar_vote, LAYOUT_TOOLBARVOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_all_review_head, LAYOUT_VIEWALLREVIEWHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_countdown, LAYOUT_VIEWCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_drawer_filter, LAYOUT_VIEWDRAWERFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_edit_variant, LAYOUT_VIEWEDITVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_edit_variant_out, LAYOUT_VIEWEDITVARIANTOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_include_select_variant, LAYOUT_VIEWINCLUDESELECTVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_indicator, LAYOUT_VIEWINDICATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_item_review, LAYOUT_VIEWITEMREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_model_info, LAYOUT_VIEWMODELINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_normal_toolbar, LAYOUT_VIEWNORMALTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_order_confirm_head, LAYOUT_VIEWORDERCONFIRMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_order_item_head, LAYOUT_VIEWORDERITEMHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_pre_order, LAYOUT_VIEWPREORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_product_head, LAYOUT_VIEWPRODUCTHEAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_product_image, LAYOUT_VIEWPRODUCTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_product_out_select, LAYOUT_VIEWPRODUCTOUTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_product_select, LAYOUT_VIEWPRODUCTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_product_select_list, LAYOUT_VIEWPRODUCTSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_search_history, LAYOUT_VIEWSEARCHHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_search_result, LAYOUT_VIEWSEARCHRESULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_select_variant, LAYOUT_VIEWSELECTVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_variant_select, LAYOUT_VIEWVARIANTSELECT);
    // Final put, making 133 entries in all, equal to the capacity given to the array above. A new
    // constant valued 134 would still dispatch to the third method, since (134 - 1) / 50 = 2, but
    // it also needs a case in that method's switch.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvitro.dalvitro.R.layout.view_view_pager, LAYOUT_VIEWVIEWPAGER);
  }

  /**
   * Handles internal ids 1 to 50. Each case compares the root view's tag with the single string
   * its layout expects, then either returns a new binding for that view or throws. No case can run
   * on into the next, even without break statements. The literal sits on the left of equals, so a
   * tag of any type can be passed: a tag that is not a String just fails the comparison and
   * throws. The trailing return null runs only for an id that has no case here.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked example: a root view tagged "layout/activity_category_detail_0" and passed with
      // R.layout.activity_category_detail arrives here as internal id 1 and gets an
      // ActivityCategoryDetailBindingImpl built over it. Passed with another layout id, the same
      // view would reach that layout's case and fail its tag check instead.
      case  LAYOUT_ACTIVITYCATEGORYDETAIL: {
        if ("layout/activity_category_detail_0".equals(tag)) {
          return new ActivityCategoryDetailBindingImpl(component, view);
        }
        // The message names the layout whose case ran and repeats the tag received. For example, a
        // view tagged "layout/activity_main_0" sent here ends with "Received:
        // layout/activity_main_0". IllegalArgumentException is unchecked, and nothing in this
        // class catches it, so it leaves getDataBinder unchanged.
        throw new IllegalArgumentException("The tag for activity_category_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYCOUNTRIES: {
        if ("layout/activity_countries_0".equals(tag)) {
          return new ActivityCountriesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_countries is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYEDITPROFILE: {
        if ("layout/activity_edit_profile_0".equals(tag)) {
          return new ActivityEditProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_edit_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNOTIFICATIONSETTING: {
        if ("layout/activity_notification_setting_0".equals(tag)) {
          return new ActivityNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYORDERS: {
        if ("layout/activity_orders_0".equals(tag)) {
          return new ActivityOrdersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTRATE: {
        if ("layout/activity_product_rate_0".equals(tag)) {
          return new ActivityProductRateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_rate is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTITEMCOLLECTION: {
        if ("layout/alert_item_collection_0".equals(tag)) {
          return new AlertItemCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_item_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTITEMCOUPON: {
        if ("layout/alert_item_coupon_0".equals(tag)) {
          return new AlertItemCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_item_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTITEMCREDIT: {
        if ("layout/alert_item_credit_0".equals(tag)) {
          return new AlertItemCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_item_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTITEMONLYTEXT: {
        if ("layout/alert_item_only_text_0".equals(tag)) {
          return new AlertItemOnlyTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_item_only_text is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTITEMPRODUCT: {
        if ("layout/alert_item_product_0".equals(tag)) {
          return new AlertItemProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_item_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTITEMPRODUCTLIST: {
        if ("layout/alert_item_product_list_0".equals(tag)) {
          return new AlertItemProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_item_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ALERTITEMSMALLIMAGE: {
        if ("layout/alert_item_small_image_0".equals(tag)) {
          return new AlertItemSmallImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for alert_item_small_image is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFILTERVIEW: {
        if ("layout/dialog_filter_view_0".equals(tag)) {
          return new DialogFilterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_filter_view is invalid. Received: " + tag);
      }
      case  LAYOUT_DRAWERMENU: {
        if ("layout/drawer_menu_0".equals(tag)) {
          return new DrawerMenuBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for drawer_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORY: {
        if ("layout/fragment_category_0".equals(tag)) {
          return new FragmentCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_category is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTME: {
        if ("layout/fragment_me_0".equals(tag)) {
          return new FragmentMeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_me is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNOTIFICATION: {
        if ("layout/fragment_notification_0".equals(tag)) {
          return new FragmentNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERLIST: {
        if ("layout/fragment_orderlist_0".equals(tag)) {
          return new FragmentOrderlistBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_orderlist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCT: {
        if ("layout/fragment_product_0".equals(tag)) {
          return new FragmentProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTLIST: {
        if ("layout/fragment_product_list_0".equals(tag)) {
          return new FragmentProductListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOP: {
        if ("layout/fragment_shop_0".equals(tag)) {
          return new FragmentShopBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shop is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOPPINGCART: {
        if ("layout/fragment_shoppingcart_0".equals(tag)) {
          return new FragmentShoppingcartBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_shoppingcart is invalid. Received: " + tag);
      }
      // The case for 26 comes before header_me_fragment's 27, following numeric order even though
      // the constants are declared the other way round. Only the value decides which case runs.
      case  LAYOUT_HEADSHOWVOTE: {
        if ("layout/head_show_vote_0".equals(tag)) {
          return new HeadShowVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for head_show_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERMEFRAGMENT: {
        if ("layout/header_me_fragment_0".equals(tag)) {
          return new HeaderMeFragmentBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_me_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_HEADERPRODUCTDETAILVIEW: {
        if ("layout/header_product_detail_view_0".equals(tag)) {
          return new HeaderProductDetailViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for header_product_detail_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBAGCOUPON: {
        if ("layout/item_bag_coupon_0".equals(tag)) {
          return new ItemBagCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBAGCREDIT: {
        if ("layout/item_bag_credit_0".equals(tag)) {
          return new ItemBagCreditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_credit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBAGDOMESTICCOUNTRY: {
        if ("layout/item_bag_domestic_country_0".equals(tag)) {
          return new ItemBagDomesticCountryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_domestic_country is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBAGEDIT: {
        if ("layout/item_bag_edit_0".equals(tag)) {
          return new ItemBagEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBAGGIFTINFO: {
        if ("layout/item_bag_gift_info_0".equals(tag)) {
          return new ItemBagGiftInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_gift_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBAGOVERSEASDELIVERY: {
        if ("layout/item_bag_overseas_delivery_0".equals(tag)) {
          return new ItemBagOverseasDeliveryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_overseas_delivery is invalid. Received: " + tag);
      }
      // The tag adds _0 after the full layout name, including its v2 ending:
      // "layout/item_bag_overseas_deliveryv2_0". It must match the InnerLayoutIdLookup key
      // character for character. Otherwise getLayoutId accepts a tag that this check rejects.
      case  LAYOUT_ITEMBAGOVERSEASDELIVERYV2: {
        if ("layout/item_bag_overseas_deliveryv2_0".equals(tag)) {
          return new ItemBagOverseasDeliveryv2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_overseas_deliveryv2 is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBAGPAYMENTLIST: {
        if ("layout/item_bag_payment_list_0".equals(tag)) {
          return new ItemBagPaymentListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_payment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBAGPRODUCT: {
        if ("layout/item_bag_product_0".equals(tag)) {
          return new ItemBagProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBAGPRODUCTNONE: {
        if ("layout/item_bag_product_none_0".equals(tag)) {
          return new ItemBagProductNoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_product_none is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBAGRETURNINSURANCE: {
        if ("layout/item_bag_return_insurance_0".equals(tag)) {
          return new ItemBagReturnInsuranceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_return_insurance is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBAGSHIPPINGADDRESS: {
        if ("layout/item_bag_shipping_address_0".equals(tag)) {
          return new ItemBagShippingAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_shipping_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBAGSUMMARY: {
        if ("layout/item_bag_summary_0".equals(tag)) {
          return new ItemBagSummaryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_bag_summary is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCARDPRODUCT: {
        if ("layout/item_cardproduct_0".equals(tag)) {
          return new ItemCardproductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_cardproduct is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORY: {
        if ("layout/item_category_0".equals(tag)) {
          return new ItemCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCATEGORYTITLE: {
        if ("layout/item_category_title_0".equals(tag)) {
          return new ItemCategoryTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_category_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOLLECTIONSELECT: {
        if ("layout/item_collection_select_0".equals(tag)) {
          return new ItemCollectionSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_collection_select is invalid. Received: " + tag);
      }
      // The tag literal, the binding class and the layout resource all use the name exactly as
      // written here. Changing any one of them without the others makes equals fail and this case
      // throw.
      case  LAYOUT_ITEMCOLLETIONTITLE: {
        if ("layout/item_colletion_title_0".equals(tag)) {
          return new ItemColletionTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_colletion_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCREDITVIEW: {
        if ("layout/item_credit_view_0".equals(tag)) {
          return new ItemCreditViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_credit_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDETAILREVIEW: {
        if ("layout/item_detail_review_0".equals(tag)) {
          return new ItemDetailReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_detail_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEARLYBIRDLIST: {
        if ("layout/item_early_bird_list_0".equals(tag)) {
          return new ItemEarlyBirdListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_early_bird_list is invalid. Received: " + tag);
      }
      // Last case of the first block, id 50. Any case added to this method must have a value from
      // 1 to 50, or getDataBinder will never route it here.
      case  LAYOUT_ITEMFILTERVIEW: {
        if ("layout/item_filter_view_0".equals(tag)) {
          return new ItemFilterViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_view is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case in this switch. With the current constants, every
    // id that getDataBinder sends here (1 to 50) has one.
    return null;
  }

  /**
   * Handles internal ids 51 to 100 in the same way as internalGetViewDataBinding0: match the tag,
   * then build the binding or throw IllegalArgumentException. getDataBinder sends an id here when
   * (id - 1) / 50 = 1.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked example: item_freeprogram is id 51, and (51 - 1) / 50 = 1 routes it here rather
      // than to method 0. A view tagged "layout/item_freeprogram_0" gets an
      // ItemFreeprogramBindingImpl; a view with a null tag never gets here, because getDataBinder
      // throws first.
      case  LAYOUT_ITEMFREEPROGRAM: {
        if ("layout/item_freeprogram_0".equals(tag)) {
          return new ItemFreeprogramBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_freeprogram is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTSEARCH: {
        if ("layout/item_hot_search_0".equals(tag)) {
          return new ItemHotSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hot_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOTV2SEARCH: {
        if ("layout/item_hotv2_search_0".equals(tag)) {
          return new ItemHotv2SearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_hotv2_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMIMAGE: {
        if ("layout/item_image_0".equals(tag)) {
          return new ItemImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLISTADDRESS: {
        if ("layout/item_list_address_0".equals(tag)) {
          return new ItemListAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_list_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNOTIFICATIONSETTING: {
        if ("layout/item_notification_setting_0".equals(tag)) {
          return new ItemNotificationSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_notification_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERHISTORY: {
        if ("layout/item_order_history_0".equals(tag)) {
          return new ItemOrderHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_history is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERPRODUCT: {
        if ("layout/item_order_product_0".equals(tag)) {
          return new ItemOrderProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERVIEW: {
        if ("layout/item_order_view_0".equals(tag)) {
          return new ItemOrderViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_order_view is invalid. Received: " + tag);
      }
      // Pairs id 60 with the tag "layout/item_orderv2_view_0". A view inflated from
      // item_order_view carries "layout/item_order_view_0", so passing it with this layout id
      // makes equals fail and the case throw.
      case  LAYOUT_ITEMORDERV2VIEW: {
        if ("layout/item_orderv2_view_0".equals(tag)) {
          return new ItemOrderv2ViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_orderv2_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTVIEW: {
        if ("layout/item_payment_view_0".equals(tag)) {
          return new ItemPaymentViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_payment_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPAYMENTV2VIEW: {
        if ("layout/item_paymentv2_view_0".equals(tag)) {
          return new ItemPaymentv2ViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paymentv2_view is invalid. Received: " + tag);
      }
      // The tag literal is "layout/item_paymenv2t_view_0". The case for item_paymentv2_view just
      // above it expects a different string, so a view from one of these layouts passed with the
      // other's id throws here and is never bound to the wrong class.
      case  LAYOUT_ITEMPAYMENV2TVIEW: {
        if ("layout/item_paymenv2t_view_0".equals(tag)) {
          return new ItemPaymenv2tViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_paymenv2t_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPICKVIEW: {
        if ("layout/item_pick_view_0".equals(tag)) {
          return new ItemPickViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pick_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREPRODUCT: {
        if ("layout/item_pre_product_0".equals(tag)) {
          return new ItemPreProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREV2PRODUCT: {
        if ("layout/item_pre_v2_product_0".equals(tag)) {
          return new ItemPreV2ProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_v2_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPREV3PRODUCT: {
        if ("layout/item_pre_v3_product_0".equals(tag)) {
          return new ItemPreV3ProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_pre_v3_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTALLVIEW: {
        if ("layout/item_product_all_view_0".equals(tag)) {
          return new ItemProductAllViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_all_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTSELECTVIEW: {
        if ("layout/item_product_select_view_0".equals(tag)) {
          return new ItemProductSelectViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_select_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTV2VIEW: {
        if ("layout/item_product_v2_view_0".equals(tag)) {
          return new ItemProductV2ViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_v2_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTVIEW: {
        if ("layout/item_product_view_0".equals(tag)) {
          return new ItemProductViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTVIEWHOME: {
        if ("layout/item_product_view_home_0".equals(tag)) {
          return new ItemProductViewHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_product_view_home is invalid. Received: " + tag);
      }
      // Case 73 comes after 71 and 72, in the same order the ids were registered. This and the two
      // product-view cases above it all sit in this method because their values fall between 51
      // and 100.
      case  LAYOUT_ITEMPRODUCTV3VIEW: {
        if ("layout/item_productv3_view_0".equals(tag)) {
          return new ItemProductv3ViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_productv3_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREVIEW: {
        if ("layout/item_review_0".equals(tag)) {
          return new ItemReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_review is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHPRODUCT: {
        if ("layout/item_search_product_0".equals(tag)) {
          return new ItemSearchProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSEARCHWORD: {
        if ("layout/item_search_word_0".equals(tag)) {
          return new ItemSearchWordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_search_word is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTADDRESS: {
        if ("layout/item_select_address_0".equals(tag)) {
          return new ItemSelectAddressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_address is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTCOUPON: {
        if ("layout/item_select_coupon_0".equals(tag)) {
          return new ItemSelectCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_select_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELFQUESTION: {
        if ("layout/item_self_question_0".equals(tag)) {
          return new ItemSelfQuestionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_self_question is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHIPPINGMETHOD: {
        if ("layout/item_shipping_method_0".equals(tag)) {
          return new ItemShippingMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shipping_method is invalid. Received: " + tag);
      }
      // Worked example: item_shop_collection is id 81, and (81 - 1) / 50 = 1 routes it here. Its
      // tag "layout/item_shop_collection_0" is unrelated to the one for shop_collection_v2 (id 90)
      // further down, even though both names mention a shop collection.
      case  LAYOUT_ITEMSHOPCOLLECTION: {
        if ("layout/item_shop_collection_0".equals(tag)) {
          return new ItemShopCollectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_collection is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOPCRAZYZONE: {
        if ("layout/item_shop_crazy_zone_0".equals(tag)) {
          return new ItemShopCrazyZoneBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_shop_crazy_zone is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLEPRODUCT: {
        if ("layout/item_simple_product_0".equals(tag)) {
          return new ItemSimpleProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTICKETVIEW: {
        if ("layout/item_ticket_view_0".equals(tag)) {
          return new ItemTicketViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_ticket_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTRACKORDER: {
        if ("layout/item_trackorder_0".equals(tag)) {
          return new ItemTrackorderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_trackorder is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVOTESHOWVIEW: {
        if ("layout/item_voteshow_view_0".equals(tag)) {
          return new ItemVoteshowViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_voteshow_view is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMZONEPRODUCT: {
        if ("layout/item_zone_product_0".equals(tag)) {
          return new ItemZoneProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_zone_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ORDERDETAILHEADVIEW: {
        if ("layout/order_detail_head_view_0".equals(tag)) {
          return new OrderDetailHeadViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for order_detail_head_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTHEADVIEW: {
        if ("layout/product_head_view_0".equals(tag)) {
          return new ProductHeadViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for product_head_view is invalid. Received: " + tag);
      }
      // shop_collection_v2 has its own id (90), tag and binding class. A view tagged for
      // item_shop_collection passed with this layout id fails the check and throws.
      case  LAYOUT_SHOPCOLLECTIONV2: {
        if ("layout/shop_collection_v2_0".equals(tag)) {
          return new ShopCollectionV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_collection_v2 is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPITEMBANNER: {
        if ("layout/shop_item_banner_0".equals(tag)) {
          return new ShopItemBannerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPITEMCARD: {
        if ("layout/shop_item_card_0".equals(tag)) {
          return new ShopItemCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_card is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPITEMCLASSIFY: {
        if ("layout/shop_item_classify_0".equals(tag)) {
          return new ShopItemClassifyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_classify is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPITEMEDITPICKS: {
        if ("layout/shop_item_edit_picks_0".equals(tag)) {
          return new ShopItemEditPicksBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_edit_picks is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPITEMFLASHDEAL: {
        if ("layout/shop_item_flash_deal_0".equals(tag)) {
          return new ShopItemFlashDealBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_flash_deal is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPITEMHOMETITLE: {
        if ("layout/shop_item_home_title_0".equals(tag)) {
          return new ShopItemHomeTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_home_title is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPITEMIMGVIEW: {
        if ("layout/shop_item_imgview_0".equals(tag)) {
          return new ShopItemImgviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_imgview is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPITEMNEWARRIVAL: {
        if ("layout/shop_item_new_arrival_0".equals(tag)) {
          return new ShopItemNewArrivalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_new_arrival is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPITEMNEWTRENDINGNOW: {
        if ("layout/shop_item_new_trendingnow_0".equals(tag)) {
          return new ShopItemNewTrendingnowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_new_trendingnow is invalid. Received: " + tag);
      }
      // Last case of the second block, id 100: (100 - 1) / 50 = 1. The next layout, 101, is
      // handled by internalGetViewDataBinding2.
      case  LAYOUT_SHOPITEMNONEVIEW: {
        if ("layout/shop_item_none_view_0".equals(tag)) {
          return new ShopItemNoneViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_none_view is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this switch. Every id from 51 to 100 has a case here.
    return null;
  }

  /**
   * Handles internal ids 101 to 133, the third block, in the same match-then-build-or-throw way as
   * the other two. It holds 33 cases, not 50, because the numbering stops at 133.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view, int internalId, Object tag) {
    switch(internalId) {
      // Worked example: shop_item_outfits is id 101, and (101 - 1) / 50 = 2 routes it here. The
      // tag must be exactly "layout/shop_item_outfits_0".
      case  LAYOUT_SHOPITEMOUTFITS: {
        if ("layout/shop_item_outfits_0".equals(tag)) {
          return new ShopItemOutfitsBindingImpl(component, view);
        }
        // A tag that is not a String still reaches this message. An Integer tag of 5, for
        // instance, fails equals and ends the message with "Received: 5".
        throw new IllegalArgumentException("The tag for shop_item_outfits is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPITEMOUTFITSLIST: {
        if ("layout/shop_item_outfits_list_0".equals(tag)) {
          return new ShopItemOutfitsListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_outfits_list is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPITEMPREORDER: {
        if ("layout/shop_item_pre_order_0".equals(tag)) {
          return new ShopItemPreOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_pre_order is invalid. Received: " + tag);
      }
      case  LAYOUT_SHOPITEMVIEWFLIPPER: {
        if ("layout/shop_item_viewflipper_0".equals(tag)) {
          return new ShopItemViewflipperBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for shop_item_viewflipper is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARCATEGORY: {
        if ("layout/toolbar_category_0".equals(tag)) {
          return new ToolbarCategoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_category is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARFILTERDIALOG: {
        if ("layout/toolbar_filter_dialog_0".equals(tag)) {
          return new ToolbarFilterDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_filter_dialog is invalid. Received: " + tag);
      }
      // Worked example: toolbar_home is id 107, and (107 - 1) / 50 = 2, so it is built here. A
      // view from toolbar_main (108) passed with toolbar_home's layout id would carry
      // "layout/toolbar_main_0" and throw.
      case  LAYOUT_TOOLBARHOME: {
        if ("layout/toolbar_home_0".equals(tag)) {
          return new ToolbarHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_home is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARMAIN: {
        if ("layout/toolbar_main_0".equals(tag)) {
          return new ToolbarMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_main is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARPRODUCT: {
        if ("layout/toolbar_product_0".equals(tag)) {
          return new ToolbarProductBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_product is invalid. Received: " + tag);
      }
      case  LAYOUT_TOOLBARVOTE: {
        if ("layout/toolbar_vote_0".equals(tag)) {
          return new ToolbarVoteBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for toolbar_vote is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWALLREVIEWHEAD: {
        if ("layout/view_all_review_head_0".equals(tag)) {
          return new ViewAllReviewHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_all_review_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWCOUNTDOWN: {
        if ("layout/view_countdown_0".equals(tag)) {
          return new ViewCountdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_countdown is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDRAWERFILTER: {
        if ("layout/view_drawer_filter_0".equals(tag)) {
          return new ViewDrawerFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_drawer_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEDITVARIANT: {
        if ("layout/view_edit_variant_0".equals(tag)) {
          return new ViewEditVariantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_edit_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWEDITVARIANTOUT: {
        if ("layout/view_edit_variant_out_0".equals(tag)) {
          return new ViewEditVariantOutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_edit_variant_out is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINCLUDESELECTVARIANT: {
        if ("layout/view_include_select_variant_0".equals(tag)) {
          return new ViewIncludeSelectVariantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_include_select_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWINDICATOR: {
        if ("layout/view_indicator_0".equals(tag)) {
          return new ViewIndicatorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_indicator is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWITEMREVIEW: {
        if ("layout/view_item_review_0".equals(tag)) {
          return new ViewItemReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_item_review is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWMODELINFO: {
        if ("layout/view_model_info_0".equals(tag)) {
          return new ViewModelInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_model_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNORMALTOOLBAR: {
        if ("layout/view_normal_toolbar_0".equals(tag)) {
          return new ViewNormalToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_normal_toolbar is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWORDERCONFIRMHEAD: {
        if ("layout/view_order_confirm_head_0".equals(tag)) {
          return new ViewOrderConfirmHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_confirm_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWORDERITEMHEAD: {
        if ("layout/view_order_item_head_0".equals(tag)) {
          return new ViewOrderItemHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_order_item_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPREORDER: {
        if ("layout/view_pre_order_0".equals(tag)) {
          return new ViewPreOrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pre_order is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTHEAD: {
        if ("layout/view_product_head_0".equals(tag)) {
          return new ViewProductHeadBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_head is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTIMAGE: {
        if ("layout/view_product_image_0".equals(tag)) {
          return new ViewProductImageBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_image is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTOUTSELECT: {
        if ("layout/view_product_out_select_0".equals(tag)) {
          return new ViewProductOutSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_out_select is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTSELECT: {
        if ("layout/view_product_select_0".equals(tag)) {
          return new ViewProductSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_select is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWPRODUCTSELECTLIST: {
        if ("layout/view_product_select_list_0".equals(tag)) {
          return new ViewProductSelectListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_product_select_list is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHHISTORY: {
        if ("layout/view_search_history_0".equals(tag)) {
          return new ViewSearchHistoryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_history is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSEARCHRESULT: {
        if ("layout/view_search_result_0".equals(tag)) {
          return new ViewSearchResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_search_result is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSELECTVARIANT: {
        if ("layout/view_select_variant_0".equals(tag)) {
          return new ViewSelectVariantBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_select_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWVARIANTSELECT: {
        if ("layout/view_variant_select_0".equals(tag)) {
          return new ViewVariantSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_variant_select is invalid. Received: " + tag);
      }
      // Last case overall, id 133: (133 - 1) / 50 = 2. A layout added after this one needs its
      // case here if its value is at most 150.
      case  LAYOUT_VIEWVIEWPAGER: {
        if ("layout/view_view_pager_0".equals(tag)) {
          return new ViewViewPagerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_view_pager is invalid. Received: " + tag);
      }
    }
    // Reached only for an id with no case in this switch. Every id from 101 to 133 has a case
    // here.
    return null;
  }

  /**
   * Entry point for one root view. An unknown layout id returns null without looking at the view.
   * A known layout first requires a non-null tag, then hands the internal id to the switch method
   * for its block of 50. That method returns the binding or throws when the tag names a different
   * layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not one of the 133 registered layouts yields 0 here. Execution then
    // skips to return null without reading the view's tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for registered layouts, so views from other layouts may carry any
      // tag, including none.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag fails here with a plain RuntimeException, before any switch method runs.
        // The IllegalArgumentException messages in the switch methods therefore only ever report
        // non-null tags.
        throw new RuntimeException("view must have a tag");
      }
      // layouts are handled in groups of 50 per method
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Worked example: item_select_address is id 77, and (77 - 1) / 50 = 1, so
      // internalGetViewDataBinding1 runs. Integer division truncates, so ids 1 to 50 share index 0
      // and id 133 gives 132 / 50 = 2. Subtracting 1 first keeps 50 in the first block rather than
      // pushing it into the second.
      switch(methodIndex) {
        // Internal ids 1 to 50.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Internal ids 51 to 100.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Internal ids 101 to 133. No fourth case exists, so an index of 3 or more falls out of
        // the switch to the null return.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for unregistered layout ids, and for a block index that no switch case matches.
    return null;
  }

  /**
   * Variant for a layout given as several root views. For a registered layout it checks the tag of
   * the first view, but it builds nothing: every path that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards views[0] below. A null or empty array returns null before the layout id is even
    // looked up.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as the single-view method: 0 means an unregistered layout, and the tag
    // check is skipped.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The other elements of the array are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Same message and exception type as the single-view method, so callers see identical
        // failures for a missing tag.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned for every input that does not throw, whether or not the layout is registered.
    return null;
  }

  /**
   * Reverse of INTERNAL_LAYOUT_ID_LOOKUP's keys: turns a tag string such as
   * "layout/fragment_home_0" back into R.layout.fragment_home. It returns 0 for a null or unknown
   * tag, the same "not found" value that getDataBinder uses internally.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning before InnerLayoutIdLookup is touched means a null tag neither reaches the map nor
    // causes it to be built.
    if (tag == null) {
      return 0;
    }
    // The first access initializes InnerLayoutIdLookup, so its 133 entries are built on the first
    // call with a non-null tag rather than when this class loads. Keys must match exactly:
    // "layout/fragment_home_0" is found, while "layout/fragment_home_1" or
    // "layout-land/fragment_home_0" are not.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which becomes 0. A found value is unboxed to its int resource id.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric bindable-property id into its name using InnerBrLookup. Unlike getLayoutId it
   * has no fallback, so an unknown id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup. For example, 4 gives "data", 0 gives "_all", and
    // 47 or any negative id gives null, because only ids 0 to 46 are stored.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers that answer alongside this one. Here there is exactly one: the
   * base-adapters mapper from the androidx data-binding library.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Each call creates a new mapper instance and a new list. Nothing is cached between calls.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the id-to-name table in its own nested class. The table is therefore filled only when
   * convertBrIdToString first reads sKeys, not when the outer class is initialized.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 48 is one more than the 47 entries stored. The ids run from 0 to 46 without gaps,
     * and SparseArray finds each one by binary search over its sorted keys.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(48);

    static {
      // Id 0 is "_all", the first of 47 names.
      sKeys.put(0, "_all");
      sKeys.put(1, "gift");
      sKeys.put(2, "handler");
      sKeys.put(3, "alertModule");
      sKeys.put(4, "data");
      sKeys.put(5, "colletion");
      sKeys.put(6, "wishlist");
      sKeys.put(7, "orderItemModule");
      // "Product" here and "product" at id 22 differ only in letter case. They sit under distinct
      // ids, and the table is only ever searched by number, so both can exist.
      sKeys.put(8, "Product");
      sKeys.put(9, "viewModule");
      sKeys.put(10, "orderStatus");
      sKeys.put(11, "productEntity");
      sKeys.put(12, "commentEntity");
      sKeys.put(13, "type");
      sKeys.put(14, "productDetailEntity");
      sKeys.put(15, "editProduct");
      sKeys.put(16, "promotionDelivery");
      sKeys.put(17, "pick");
      sKeys.put(18, "imageUrl");
      sKeys.put(19, "credit");
      sKeys.put(20, "orderHistoryEntity");
      sKeys.put(21, "alertEntity");
      sKeys.put(22, "product");
      sKeys.put(23, "address");
      sKeys.put(24, "orderNo");
      sKeys.put(25, "coupon");
      sKeys.put(26, "question");
      sKeys.put(27, "method");
      sKeys.put(28, "orderConfirmEntity");
      sKeys.put(29, "useCoupon");
      sKeys.put(30, "bagData");
      sKeys.put(31, "lastMessage");
      sKeys.put(32, "message");
      sKeys.put(33, "url");
      sKeys.put(34, "orderConfirm");
      sKeys.put(35, "newUser");
      sKeys.put(36, "name");
      sKeys.put(37, "comment");
      sKeys.put(38, "orders");
      sKeys.put(39, "position");
      sKeys.put(40, "time");
      sKeys.put(41, "orderModule");
      sKeys.put(42, "ticketViewModule");
      sKeys.put(43, "word");
      sKeys.put(44, "promotion");
      sKeys.put(45, "orderDisList");
      // Highest stored id, 46. convertBrIdToString returns null for any id above it.
      sKeys.put(46, "m1073");
    }
  }

  /**
   * Holds the tag-to-resource-id table in a nested class, so it is built the first time
   * getLayoutId looks up a non-null tag. Each key is the same literal that the matching switch
   * case compares against. Each value is the same resource id that is put into
   * INTERNAL_LAYOUT_ID_LOOKUP. So passing the id that getLayoutId returns for a tag to
   * getDataBinder reaches the case whose check that tag passes.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With the default 0.75 load factor, HashMap rounds a capacity of 133 up to a 256-slot table
     * with a resize threshold of 192. The 133 entries put below therefore never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(133);

    static {
      // Keys are written as "layout/" plus the layout name plus "_0", the same form that every
      // switch case checks. Keys are unique, so a duplicated key would quietly replace the earlier
      // resource id.
      sKeys.put("layout/activity_category_detail_0", com.dalvitro.dalvitro.R.layout.activity_category_detail);
      sKeys.put("layout/activity_countries_0", com.dalvitro.dalvitro.R.layout.activity_countries);
      sKeys.put("layout/activity_edit_profile_0", com.dalvitro.dalvitro.R.layout.activity_edit_profile);
      sKeys.put("layout/activity_main_0", com.dalvitro.dalvitro.R.layout.activity_main);
      sKeys.put("layout/activity_notification_setting_0", com.dalvitro.dalvitro.R.layout.activity_notification_setting);
      sKeys.put("layout/activity_orders_0", com.dalvitro.dalvitro.R.layout.activity_orders);
      sKeys.put("layout/activity_product_rate_0", com.dalvitro.dalvitro.R.layout.activity_product_rate);
      sKeys.put("layout/alert_item_collection_0", com.dalvitro.dalvitro.R.layout.alert_item_collection);
      sKeys.put("layout/alert_item_coupon_0", com.dalvitro.dalvitro.R.layout.alert_item_coupon);
      sKeys.put("layout/alert_item_credit_0", com.dalvitro.dalvitro.R.layout.alert_item_credit);
      sKeys.put("layout/alert_item_only_text_0", com.dalvitro.dalvitro.R.layout.alert_item_only_text);
      sKeys.put("layout/alert_item_product_0", com.dalvitro.dalvitro.R.layout.alert_item_product);
      sKeys.put("layout/alert_item_product_list_0", com.dalvitro.dalvitro.R.layout.alert_item_product_list);
      sKeys.put("layout/alert_item_small_image_0", com.dalvitro.dalvitro.R.layout.alert_item_small_image);
      sKeys.put("layout/dialog_filter_view_0", com.dalvitro.dalvitro.R.layout.dialog_filter_view);
      sKeys.put("layout/drawer_menu_0", com.dalvitro.dalvitro.R.layout.drawer_menu);
      sKeys.put("layout/fragment_category_0", com.dalvitro.dalvitro.R.layout.fragment_category);
      sKeys.put("layout/fragment_home_0", com.dalvitro.dalvitro.R.layout.fragment_home);
      sKeys.put("layout/fragment_me_0", com.dalvitro.dalvitro.R.layout.fragment_me);
      sKeys.put("layout/fragment_notification_0", com.dalvitro.dalvitro.R.layout.fragment_notification);
      sKeys.put("layout/fragment_orderlist_0", com.dalvitro.dalvitro.R.layout.fragment_orderlist);
      sKeys.put("layout/fragment_product_0", com.dalvitro.dalvitro.R.layout.fragment_product);
      sKeys.put("layout/fragment_product_list_0", com.dalvitro.dalvitro.R.layout.fragment_product_list);
      sKeys.put("layout/fragment_shop_0", com.dalvitro.dalvitro.R.layout.fragment_shop);
      sKeys.put("layout/fragment_shoppingcart_0", com.dalvitro.dalvitro.R.layout.fragment_shoppingcart);
      sKeys.put("layout/head_show_vote_0", com.dalvitro.dalvitro.R.layout.head_show_vote);
      sKeys.put("layout/header_me_fragment_0", com.dalvitro.dalvitro.R.layout.header_me_fragment);
      sKeys.put("layout/header_product_detail_view_0", com.dalvitro.dalvitro.R.layout.header_product_detail_view);
      sKeys.put("layout/item_bag_coupon_0", com.dalvitro.dalvitro.R.layout.item_bag_coupon);
      sKeys.put("layout/item_bag_credit_0", com.dalvitro.dalvitro.R.layout.item_bag_credit);
      sKeys.put("layout/item_bag_domestic_country_0", com.dalvitro.dalvitro.R.layout.item_bag_domestic_country);
      sKeys.put("layout/item_bag_edit_0", com.dalvitro.dalvitro.R.layout.item_bag_edit);
      sKeys.put("layout/item_bag_gift_info_0", com.dalvitro.dalvitro.R.layout.item_bag_gift_info);
      sKeys.put("layout/item_bag_overseas_delivery_0", com.dalvitro.dalvitro.R.layout.item_bag_overseas_delivery);
      sKeys.put("layout/item_bag_overseas_deliveryv2_0", com.dalvitro.dalvitro.R.layout.item_bag_overseas_deliveryv2);
      sKeys.put("layout/item_bag_payment_list_0", com.dalvitro.dalvitro.R.layout.item_bag_payment_list);
      sKeys.put("layout/item_bag_product_0", com.dalvitro.dalvitro.R.layout.item_bag_product);
      sKeys.put("layout/item_bag_product_none_0", com.dalvitro.dalvitro.R.layout.item_bag_product_none);
      sKeys.put("layout/item_bag_return_insurance_0", com.dalvitro.dalvitro.R.layout.item_bag_return_insurance);
      sKeys.put("layout/item_bag_shipping_address_0", com.dalvitro.dalvitro.R.layout.item_bag_shipping_address);
      sKeys.put("layout/item_bag_summary_0", com.dalvitro.dalvitro.R.layout.item_bag_summary);
      sKeys.put("layout/item_cardproduct_0", com.dalvitro.dalvitro.R.layout.item_cardproduct);
      sKeys.put("layout/item_category_0", com.dalvitro.dalvitro.R.layout.item_category);
      sKeys.put("layout/item_category_title_0", com.dalvitro.dalvitro.R.layout.item_category_title);
      sKeys.put("layout/item_collection_select_0", com.dalvitro.dalvitro.R.layout.item_collection_select);
      sKeys.put("layout/item_colletion_title_0", com.dalvitro.dalvitro.R.layout.item_colletion_title);
      sKeys.put("layout/item_credit_view_0", com.dalvitro.dalvitro.R.layout.item_credit_view);
      sKeys.put("layout/item_detail_review_0", com.dalvitro.dalvitro.R.layout.item_detail_review);
      sKeys.put("layout/item_early_bird_list_0", com.dalvitro.dalvitro.R.layout.item_early_bird_list);
      // Last entry of the first block's layouts (internal id 50). Entries in this map are not
      // grouped or numbered, since the map holds resource ids, not internal ids.
      sKeys.put("layout/item_filter_view_0", com.dalvitro.dalvitro.R.layout.item_filter_view);
      sKeys.put("layout/item_freeprogram_0", com.dalvitro.dalvitro.R.layout.item_freeprogram);
      sKeys.put("layout/item_hot_search_0", com.dalvitro.dalvitro.R.layout.item_hot_search);
      sKeys.put("layout/item_hotv2_search_0", com.dalvitro.dalvitro.R.layout.item_hotv2_search);
      sKeys.put("layout/item_image_0", com.dalvitro.dalvitro.R.layout.item_image);
      sKeys.put("layout/item_list_address_0", com.dalvitro.dalvitro.R.layout.item_list_address);
      sKeys.put("layout/item_notification_setting_0", com.dalvitro.dalvitro.R.layout.item_notification_setting);
      sKeys.put("layout/item_order_history_0", com.dalvitro.dalvitro.R.layout.item_order_history);
      sKeys.put("layout/item_order_product_0", com.dalvitro.dalvitro.R.layout.item_order_product);
      sKeys.put("layout/item_order_view_0", com.dalvitro.dalvitro.R.layout.item_order_view);
      sKeys.put("layout/item_orderv2_view_0", com.dalvitro.dalvitro.R.layout.item_orderv2_view);
      sKeys.put("layout/item_payment_view_0", com.dalvitro.dalvitro.R.layout.item_payment_view);
      sKeys.put("layout/item_paymentv2_view_0", com.dalvitro.dalvitro.R.layout.item_paymentv2_view);
      sKeys.put("layout/item_paymenv2t_view_0", com.dalvitro.dalvitro.R.layout.item_paymenv2t_view);
      sKeys.put("layout/item_pick_view_0", com.dalvitro.dalvitro.R.layout.item_pick_view);
      sKeys.put("layout/item_pre_product_0", com.dalvitro.dalvitro.R.layout.item_pre_product);
      sKeys.put("layout/item_pre_v2_product_0", com.dalvitro.dalvitro.R.layout.item_pre_v2_product);
      sKeys.put("layout/item_pre_v3_product_0", com.dalvitro.dalvitro.R.layout.item_pre_v3_product);
      sKeys.put("layout/item_product_all_view_0", com.dalvitro.dalvitro.R.layout.item_product_all_view);
      sKeys.put("layout/item_product_select_view_0", com.dalvitro.dalvitro.R.layout.item_product_select_view);
      sKeys.put("layout/item_product_v2_view_0", com.dalvitro.dalvitro.R.layout.item_product_v2_view);
      sKeys.put("layout/item_product_view_0", com.dalvitro.dalvitro.R.layout.item_product_view);
      sKeys.put("layout/item_product_view_home_0", com.dalvitro.dalvitro.R.layout.item_product_view_home);
      sKeys.put("layout/item_productv3_view_0", com.dalvitro.dalvitro.R.layout.item_productv3_view);
      sKeys.put("layout/item_review_0", com.dalvitro.dalvitro.R.layout.item_review);
      sKeys.put("layout/item_search_product_0", com.dalvitro.dalvitro.R.layout.item_search_product);
      sKeys.put("layout/item_search_word_0", com.dalvitro.dalvitro.R.layout.item_search_word);
      sKeys.put("layout/item_select_address_0", com.dalvitro.dalvitro.R.layout.item_select_address);
      sKeys.put("layout/item_select_coupon_0", com.dalvitro.dalvitro.R.layout.item_select_coupon);
      sKeys.put("layout/item_self_question_0", com.dalvitro.dalvitro.R.layout.item_self_question);
      sKeys.put("layout/item_shipping_method_0", com.dalvitro.dalvitro.R.layout.item_shipping_method);
      sKeys.put("layout/item_shop_collection_0", com.dalvitro.dalvitro.R.layout.item_shop_collection);
      sKeys.put("layout/item_shop_crazy_zone_0", com.dalvitro.dalvitro.R.layout.item_shop_crazy_zone);
      sKeys.put("layout/item_simple_product_0", com.dalvitro.dalvitro.R.layout.item_simple_product);
      sKeys.put("layout/item_ticket_view_0", com.dalvitro.dalvitro.R.layout.item_ticket_view);
      sKeys.put("layout/item_trackorder_0", com.dalvitro.dalvitro.R.layout.item_trackorder);
      sKeys.put("layout/item_voteshow_view_0", com.dalvitro.dalvitro.R.layout.item_voteshow_view);
      sKeys.put("layout/item_zone_product_0", com.dalvitro.dalvitro.R.layout.item_zone_product);
      sKeys.put("layout/order_detail_head_view_0", com.dalvitro.dalvitro.R.layout.order_detail_head_view);
      sKeys.put("layout/product_head_view_0", com.dalvitro.dalvitro.R.layout.product_head_view);
      sKeys.put("layout/shop_collection_v2_0", com.dalvitro.dalvitro.R.layout.shop_collection_v2);
      sKeys.put("layout/shop_item_banner_0", com.dalvitro.dalvitro.R.layout.shop_item_banner);
      sKeys.put("layout/shop_item_card_0", com.dalvitro.dalvitro.R.layout.shop_item_card);
      sKeys.put("layout/shop_item_classify_0", com.dalvitro.dalvitro.R.layout.shop_item_classify);
      sKeys.put("layout/shop_item_edit_picks_0", com.dalvitro.dalvitro.R.layout.shop_item_edit_picks);
      sKeys.put("layout/shop_item_flash_deal_0", com.dalvitro.dalvitro.R.layout.shop_item_flash_deal);
      sKeys.put("layout/shop_item_home_title_0", com.dalvitro.dalvitro.R.layout.shop_item_home_title);
      sKeys.put("layout/shop_item_imgview_0", com.dalvitro.dalvitro.R.layout.shop_item_imgview);
      sKeys.put("layout/shop_item_new_arrival_0", com.dalvitro.dalvitro.R.layout.shop_item_new_arrival);
      sKeys.put("layout/shop_item_new_trendingnow_0", com.dalvitro.dalvitro.R.layout.shop_item_new_trendingnow);
      sKeys.put("layout/shop_item_none_view_0", com.dalvitro.dalvitro.R.layout.shop_item_none_view);
      sKeys.put("layout/shop_item_outfits_0", com.dalvitro.dalvitro.R.layout.shop_item_outfits);
      sKeys.put("layout/shop_item_outfits_list_0", com.dalvitro.dalvitro.R.layout.shop_item_outfits_list);
      sKeys.put("layout/shop_item_pre_order_0", com.dalvitro.dalvitro.R.layout.shop_item_pre_order);
      sKeys.put("layout/shop_item_viewflipper_0", com.dalvitro.dalvitro.R.layout.shop_item_viewflipper);
      sKeys.put("layout/toolbar_category_0", com.dalvitro.dalvitro.R.layout.toolbar_category);
      sKeys.put("layout/toolbar_filter_dialog_0", com.dalvitro.dalvitro.R.layout.toolbar_filter_dialog);
      sKeys.put("layout/toolbar_home_0", com.dalvitro.dalvitro.R.layout.toolbar_home);
      sKeys.put("layout/toolbar_main_0", com.dalvitro.dalvitro.R.layout.toolbar_main);
      sKeys.put("layout/toolbar_product_0", com.dalvitro.dalvitro.R.layout.toolbar_product);
      sKeys.put("layout/toolbar_vote_0", com.dalvitro.dalvitro.R.layout.toolbar_vote);
      sKeys.put("layout/view_all_review_head_0", com.dalvitro.dalvitro.R.layout.view_all_review_head);
      sKeys.put("layout/view_countdown_0", com.dalvitro.dalvitro.R.layout.view_countdown);
      sKeys.put("layout/view_drawer_filter_0", com.dalvitro.dalvitro.R.layout.view_drawer_filter);
      sKeys.put("layout/view_edit_variant_0", com.dalvitro.dalvitro.R.layout.view_edit_variant);
      sKeys.put("layout/view_edit_variant_out_0", com.dalvitro.dalvitro.R.layout.view_edit_variant_out);
      sKeys.put("layout/view_include_select_variant_0", com.dalvitro.dalvitro.R.layout.view_include_select_variant);
      sKeys.put("layout/view_indicator_0", com.dalvitro.dalvitro.R.layout.view_indicator);
      sKeys.put("layout/view_item_review_0", com.dalvitro.dalvitro.R.layout.view_item_review);
      sKeys.put("layout/view_model_info_0", com.dalvitro.dalvitro.R.layout.view_model_info);
      sKeys.put("layout/view_normal_toolbar_0", com.dalvitro.dalvitro.R.layout.view_normal_toolbar);
      sKeys.put("layout/view_order_confirm_head_0", com.dalvitro.dalvitro.R.layout.view_order_confirm_head);
      sKeys.put("layout/view_order_item_head_0", com.dalvitro.dalvitro.R.layout.view_order_item_head);
      sKeys.put("layout/view_pre_order_0", com.dalvitro.dalvitro.R.layout.view_pre_order);
      sKeys.put("layout/view_product_head_0", com.dalvitro.dalvitro.R.layout.view_product_head);
      sKeys.put("layout/view_product_image_0", com.dalvitro.dalvitro.R.layout.view_product_image);
      sKeys.put("layout/view_product_out_select_0", com.dalvitro.dalvitro.R.layout.view_product_out_select);
      sKeys.put("layout/view_product_select_0", com.dalvitro.dalvitro.R.layout.view_product_select);
      sKeys.put("layout/view_product_select_list_0", com.dalvitro.dalvitro.R.layout.view_product_select_list);
      sKeys.put("layout/view_search_history_0", com.dalvitro.dalvitro.R.layout.view_search_history);
      sKeys.put("layout/view_search_result_0", com.dalvitro.dalvitro.R.layout.view_search_result);
      sKeys.put("layout/view_select_variant_0", com.dalvitro.dalvitro.R.layout.view_select_variant);
      sKeys.put("layout/view_variant_select_0", com.dalvitro.dalvitro.R.layout.view_variant_select);
      // Final entry, making 133 in all, one for each layout registered in
      // INTERNAL_LAYOUT_ID_LOOKUP. A layout added there needs a matching line here, or getLayoutId
      // returns 0 for its tag.
      sKeys.put("layout/view_view_pager_0", com.dalvitro.dalvitro.R.layout.view_view_pager);
    }
  }
}
