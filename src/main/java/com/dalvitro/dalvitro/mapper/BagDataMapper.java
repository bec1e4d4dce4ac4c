/*
 * Turns a shopping-bag entity into one ordered list of mixed row objects for display, and records
 * bag-wide counters and id strings in public static fields. In edit mode every product, active or
 * not, is wrapped in an editable row, and the same rows are also collected in listEditAll.
 * Otherwise the counters are reset, then the method adds the address, country headers with active
 * domestic products, the shipping method, overseas and promotion-group products, then every
 * inactive product (also kept in listDelect), and finally gifts, payment, coupon, credits,
 * insurance and order summary. Both modes end by copying bagItemCount into the session and posting
 * a sticky "bag_count" event.
 */
package com.dalvitro.dalvitro.mapper;

import android.text.TextUtils;

import com.dalvitro.dalvitro.events.MessageEvent;
import com.dalvitro.dalvitro.modules.BagCoupon;
import com.dalvitro.dalvitro.modules.BagCredits;
import com.dalvitro.dalvitro.modules.BagEditVariant;
import com.dalvitro.dalvitro.modules.BagGift;
import com.dalvitro.dalvitro.modules.ShoppingCartWrapper;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.BagVariantEntity;
import com.garrivan.domain.entity.BagVariantNoneEntity;
import com.garrivan.domain.entity.DeliveryItemsInfo;
import com.garrivan.domain.entity.DomesticDeliveryCasesEntity;
import com.garrivan.domain.entity.PaymentWrapper;
import com.garrivan.domain.entity.ShoppingFreeProgramModle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class BagDataMapper {

    /**
     * Copies of inactive products (status other than 1) from the last non-edit call; each such
     * call starts it again from an empty list.
     */
    public static List<BagVariantNoneEntity> listDelect = new ArrayList<>();
    /**
     * Editable rows from the last edit-mode call, in the same order they appear in the returned
     * list; every call replaces this list.
     */
    public static List<BagEditVariant> listEditAll = new ArrayList<>();
    /**
     * Set only by the non-edit branch: selectProductCount sums the quantities of selected active
     * products, bagItemCount sums the quantities of every product whatever its status or
     * selection, selectUsaAllProduct and selectUsaAllOtherProduct count active domestic and
     * overseas products, and selectUsaProduct and selectUsaOtherProduct count the selected ones
     * among them.
     */
    public static int selectProductCount, bagItemCount, selectUsaProduct, selectUsaAllProduct, selectUsaOtherProduct, selectUsaAllOtherProduct;
    /**
     * Comma-joined variant ids without a trailing comma, for example "11,12"; the domestic string
     * includes inactive products, the overseas one only active ones.
     */
    public static String variantIdUsa = "", variantIdOther = "";
    /**
     * When true, a payment row is added whatever the method list or session state.
     */
    public static boolean isLogin = false;

    /**
     * Returns null for a null bag; otherwise the row order follows the branch chosen by isEdit,
     * and the session count and event at the end are updated in both modes.
     */
    public static List<Object> mapper(BagEntity bag, boolean isEdit) {
        if (bag == null) {
            return null;
        }

        // Replaced before the mode check, so a non-edit call leaves listEditAll empty.
        listEditAll = new ArrayList<>();
        List<Object> list = new ArrayList<>();

        // The edit branch does not touch the counters, so the bagItemCount published at the end is
        // the value left by the previous non-edit call, or 0 if there has been none.
        if (isEdit) {
            if (bag.domesticDeliveryCases != null) {
                for (DomesticDeliveryCasesEntity country : bag.domesticDeliveryCases) {
                    // Countries without a product list add nothing in edit mode; no country header
                    // rows are produced here.
                    if (country.shoppingCartProducts == null) {
                        continue;
                    }
                    for (BagVariantEntity variant : country.shoppingCartProducts) {
                        BagEditVariant item = new BagEditVariant();
                        item.bagVariantEntity = variant;
                        // The editable quantity starts equal to the stored quantity of the
                        // product.
                        item.editQuantity = item.bagVariantEntity.quantity;
                        list.add(item);
                        listEditAll.add(item);
                    }
                }
            }
            // Overseas products come from the flat shoppingCartProductsByOverseas list here, not
            // from the overseasDelivery groups that the display branch walks.
            if (bag.shoppingCartProductsByOverseas != null) {
                for (BagVariantEntity variant : bag.shoppingCartProductsByOverseas) {
                    BagEditVariant item = new BagEditVariant();
                    item.bagVariantEntity = variant;
                    item.editQuantity = item.bagVariantEntity.quantity;
                    list.add(item);
                    listEditAll.add(item);
                }
            }
        } else {
            // Every counter and id string is reset before recounting, so repeated calls do not add
            // onto the previous bag's totals.
            listDelect = new ArrayList<>();
            selectProductCount = 0;
            bagItemCount = 0;
            variantIdUsa = "";
            selectUsaProduct = 0;
            selectUsaAllProduct = 0;
            variantIdOther = "";
            selectUsaOtherProduct = 0;
            selectUsaAllOtherProduct = 0;
            // One buffer variable: a new buffer per country for the domestic ids, then a single
            // shared buffer for all overseas groups.
            StringBuffer ids;

            if (bag.shippingDetail != null) {
                list.add(bag.shippingDetail);
            }

            if (bag.domesticDeliveryCases != null) {
                for (DomesticDeliveryCasesEntity country : bag.domesticDeliveryCases) {
                    // The header row is added before its products so it sits above them; it may be
                    // taken out again below.
                    ShoppingCartWrapper.CountryDomestic title = new ShoppingCartWrapper.CountryDomestic();
                    title.icon = country.icon;
                    title.title = country.title;
                    title.price = country.domesticDeliveryShippingPrice;
                    list.add(title);
                    if (country.shoppingCartProducts != null) {
                        // A new buffer per country, so variantIdUsa ends up holding only the ids
                        // of the last country that had a product list.
                        ids = new StringBuffer();
                        for (BagVariantEntity variant : country.shoppingCartProducts) {
                            // Writes the country code onto the product itself, before the checks
                            // below and before the inactive copies read it.
                            variant.countryCode = country.countryCode;
                            // Only status 1 products are counted and listed here; the others are
                            // listed later as inactive rows.
                            if (variant.status == 1) {
                                if (variant.selected) {
                                    // Quantities, not rows, are summed: two selected products with
                                    // quantities 2 and 3 add 5.
                                    selectProductCount += variant.quantity;
                                    if (variant.isDomesticDelivery) {
                                        // A domestic-delivery product counts only if that delivery
                                        // is enabled and there is no usable address or the address
                                        // country equals the product's country; with address
                                        // country "A", a product from "A" counts and one from "B"
                                        // does not.
                                        if (variant.isDomesticDeliveryEnabled && (bag.shippingDetail == null || !bag.shippingDetail.isAddressValid() || bag.shippingDetail.country.value.equals(variant.countryCode))) {
                                            selectUsaProduct++;
                                        }
                                    } else {
                                        selectUsaProduct++;
                                    }
                                }
                                // Counts every active product, selected or not.
                                selectUsaAllProduct++;
                                list.add(variant);
                            }
                            // Every product's id is appended, active or not, and the trailing
                            // comma is dropped each time: ids 11 then 12 give "11" and then
                            // "11,12".
                            ids.append(variant.variantId + ",");
                            variantIdUsa = ids.substring(0, ids.length() - 1);
                            // Keeps the earliest limited-purchase end time seen; 0 counts as
                            // unset, so the first such product is always taken, and then end times
                            // 500 and 300 leave 300.
                            if (variant.limitedTimePurchasePromotionPrice != null && (BaseApplication.mSession.minLimitedPurchaseTime == 0 || BaseApplication.mSession.minLimitedPurchaseTime > variant.endLimitedTimePurchaseTime)) {
                                BaseApplication.mSession.minLimitedPurchaseTime = variant.endLimitedTimePurchaseTime;
                            }
                            // Counted for every product whatever its status or selection.
                            bagItemCount += variant.quantity;
                        }
                    }

                    // 如果 美国产品个数为0
                    if (selectUsaAllProduct == 0) {
                        // The counter is not reset per country, so a header is removed only while
                        // no active domestic product has been seen in this or any earlier country.
                        list.remove(title);
                    }
                }
            }

            // There must be a shipping method and at least one flat overseas product.
            if (bag.shippingMethod != null && bag.shoppingCartProductsByOverseas != null && bag.shoppingCartProductsByOverseas.size() > 0) {
                // 仅当存在有效的海外产品时才显示运输方式
                if ((bag.shippingDetail != null) || bag.overseasDelivery == null || bag.overseasDelivery.deliveryItems == null || bag.overseasDelivery.deliveryItems.size() <= 0 || bag.overseasDelivery.deliveryItems.get(0).combinatorialPromotion == null) {
                    boolean shouldHasShippingMethod = false;
                    // Stops at the first active overseas product; if there is none, no
                    // shipping-method row is added.
                    for (int i = 0; i < bag.shoppingCartProductsByOverseas.size(); i++) {
                        if (bag.shoppingCartProductsByOverseas.get(i).status == 1) {
                            shouldHasShippingMethod = true;
                            break;
                        }
                    }
                    if (shouldHasShippingMethod) {
                        list.add(bag.shippingMethod);
                    }
                }
            }

            if (bag.overseasDelivery != null && bag.overseasDelivery.deliveryItems != null && bag.overseasDelivery.deliveryItems.size() > 0) {
                // One buffer for all groups, so variantIdOther builds up the active ids of plain
                // and promotion groups in the order they are met.
                ids = new StringBuffer();

                for (DeliveryItemsInfo deliveryItemsInfo : bag.overseasDelivery.deliveryItems) {
                    // Products in a plain group are listed directly, with no header row.
                    if (deliveryItemsInfo.combinatorialPromotion == null && deliveryItemsInfo.shoppingCartProducts != null) {
                        for (BagVariantEntity variant : deliveryItemsInfo.shoppingCartProducts) {
                            if (variant.status == 1) {
                                selectUsaAllOtherProduct++;
                                if (variant.selected) {
                                    selectUsaOtherProduct++;
                                    selectProductCount += variant.quantity;
                                }
                                ids.append(variant.variantId + ",");
                                variantIdOther = ids.substring(0, ids.length() - 1);
                                list.add(variant);
                            }
                            if (variant.limitedTimePurchasePromotionPrice != null && (BaseApplication.mSession.minLimitedPurchaseTime == 0 || BaseApplication.mSession.minLimitedPurchaseTime > variant.endLimitedTimePurchaseTime)) {
                                BaseApplication.mSession.minLimitedPurchaseTime = variant.endLimitedTimePurchaseTime;
                            }
                            bagItemCount += variant.quantity;
                        }
                        // Skips the promotion check below, since this group has no promotion.
                        continue;
                    }
                    if (deliveryItemsInfo.combinatorialPromotion != null && deliveryItemsInfo.shoppingCartProducts != null) {
                        StringBuffer fIds = new StringBuffer();
                        // The promotion header is added before its products so it appears above
                        // them; it is removed below if the group has no active product.
                        ShoppingFreeProgramModle shoppingFreeProgram = new ShoppingFreeProgramModle();
                        shoppingFreeProgram.combinatorialPromotion = deliveryItemsInfo.combinatorialPromotion;
                        list.add(shoppingFreeProgram);
                        for (BagVariantEntity variant : deliveryItemsInfo.shoppingCartProducts) {
                            if (variant.status == 1) {
                                selectUsaAllOtherProduct++;
                                // reeProgramNumberAll counts the active products in the group and
                                // reeProgramNumber the selected ones among them; 3 active with 1
                                // selected gives 1 and 3.
                                shoppingFreeProgram.reeProgramNumberAll++;
                                if (variant.selected) {
                                    shoppingFreeProgram.reeProgramNumber++;
                                    selectUsaOtherProduct++;
                                    selectProductCount += variant.quantity;
                                }
                                fIds.append(variant.variantId + ",");
                                // The id goes into both the group's own buffer and the buffer
                                // shared by all groups.
                                ids.append(variant.variantId + ",");
                                variantIdOther = ids.substring(0, ids.length() - 1);
                                list.add(variant);
                            }
                            if (variant.limitedTimePurchasePromotionPrice != null && (BaseApplication.mSession.minLimitedPurchaseTime == 0 || BaseApplication.mSession.minLimitedPurchaseTime > variant.endLimitedTimePurchaseTime)) {
                                BaseApplication.mSession.minLimitedPurchaseTime = variant.endLimitedTimePurchaseTime;
                            }
                            // Every product in the group gets the promotion title, inactive ones
                            // included.
                            variant.isUsedCombinatorTitle = shoppingFreeProgram.combinatorialPromotion.title;
                            bagItemCount += variant.quantity;
                        }
                        if (shoppingFreeProgram.reeProgramNumberAll == 0) {
                            // Removes the header added above when none of the group's products
                            // were active.
                            list.remove(shoppingFreeProgram);
                        }
                        // Unlike variantIdOther, the group ids keep their trailing comma, for
                        // example "11,12,".
                        shoppingFreeProgram.ids = fIds.toString();
                    }
                }
            }

            // Second pass over the domestic products: only inactive ones are taken, so they come
            // after every active row.
            if (bag.domesticDeliveryCases != null) {
                for (DomesticDeliveryCasesEntity country : bag.domesticDeliveryCases) {
                    if (country.shoppingCartProducts != null) {
                        for (BagVariantEntity product : country.shoppingCartProducts) {
                            if (product.status == 1) {
                                continue;
                            }
                            // Each inactive product is copied field by field into a new
                            // BagVariantNoneEntity, which goes into both the row list and
                            // listDelect.
                            BagVariantNoneEntity dom = new BagVariantNoneEntity();
                            dom.countryCode = country.countryCode;
                            dom.variantId = product.variantId;
                            dom.productName = product.productName;
                            dom.price = product.price;
                            dom.promotionPrice = product.promotionPrice;
                            dom.shareDiscount = product.shareDiscount;
                            dom.originalShippingPrice = product.originalShippingPrice;
                            dom.shippingTime = product.shippingTime;
                            dom.inventory = product.inventory;
                            dom.color = product.color;
                            dom.size = product.size;
                            dom.sku = product.sku;
                            dom.msrp = product.msrp;
                            dom.quantity = product.quantity;
                            dom.productId = product.productId;
                            dom.realPrice = product.realPrice;
                            dom.promotionType = product.promotionType;
                            dom.status = product.status;
                            dom.imageUrl = product.imageUrl;
                            dom.storeId = product.storeId;
                            dom.discount = product.discount;
                            dom.itemPrice = product.itemPrice;
                            dom.productDiscountRate = product.productDiscountRate;
                            dom.couponDiscountRate = product.couponDiscountRate;
                            dom.paymentPrice = product.paymentPrice;
                            dom.discountDescription = product.discountDescription;
                            dom.isProductDiscount = product.isProductDiscount;
                            dom.estimatedShipping = product.estimatedShipping;
                            dom.selected = product.selected;
                            dom.isDomesticDeliveryEnabled = product.isDomesticDeliveryEnabled;
                            dom.isDomesticDelivery = product.isDomesticDelivery;
                            // This overwrites the country set above with the product's own code,
                            // which the earlier loop already set to the same country code.
                            dom.countryCode = product.countryCode;
                            dom.limitedTimePurchasePromotionIcon = product.limitedTimePurchasePromotionIcon;
                            dom.endLimitedTimePurchaseTime = product.endLimitedTimePurchaseTime;
                            dom.promotionEndTime = product.promotionEndTime;
                            dom.limitedTimePurchasePromotionPrice = product.limitedTimePurchasePromotionPrice;
                            dom.promotionIcon = product.promotionIcon;
                            list.add(dom);
                            listDelect.add(dom);
                        }
                    }
                }
            }

            // The same copy for overseas inactive products; here the country code comes only from
            // the product.
            if (bag.overseasDelivery != null && bag.overseasDelivery.deliveryItems != null && bag.overseasDelivery.deliveryItems.size() > 0) {
                for (DeliveryItemsInfo deliveryItemsInfo : bag.overseasDelivery.deliveryItems) {
                    if (deliveryItemsInfo.combinatorialPromotion == null && deliveryItemsInfo.shoppingCartProducts != null) {
                        for (BagVariantEntity product : deliveryItemsInfo.shoppingCartProducts) {
                            if (product.status == 1) {
                                continue;
                            }
                            BagVariantNoneEntity dom = new BagVariantNoneEntity();
                            dom.countryCode = product.countryCode;
                            dom.variantId = product.variantId;
                            dom.productName = product.productName;
                            dom.price = product.price;
                            dom.promotionPrice = product.promotionPrice;
                            dom.shareDiscount = product.shareDiscount;
                            dom.originalShippingPrice = product.originalShippingPrice;
                            dom.shippingTime = product.shippingTime;
                            dom.inventory = product.inventory;
                            dom.color = product.color;
                            dom.size = product.size;
                            dom.sku = product.sku;
                            dom.msrp = product.msrp;
                            dom.quantity = product.quantity;
                            dom.productId = product.productId;
                            dom.realPrice = product.realPrice;
                            dom.promotionType = product.promotionType;
                            dom.status = product.status;
                            dom.imageUrl = product.imageUrl;
                            dom.storeId = product.storeId;
                            dom.discount = product.discount;
                            dom.itemPrice = product.itemPrice;
                            dom.productDiscountRate = product.productDiscountRate;
                            dom.couponDiscountRate = product.couponDiscountRate;
                            dom.paymentPrice = product.paymentPrice;
                            dom.discountDescription = product.discountDescription;
                            dom.isProductDiscount = product.isProductDiscount;
                            dom.estimatedShipping = product.estimatedShipping;
                            dom.selected = product.selected;
                            dom.isDomesticDeliveryEnabled = product.isDomesticDeliveryEnabled;
                            dom.isDomesticDelivery = product.isDomesticDelivery;
                            dom.countryCode = product.countryCode;
                            dom.limitedTimePurchasePromotionIcon = product.limitedTimePurchasePromotionIcon;
                            dom.endLimitedTimePurchaseTime = product.endLimitedTimePurchaseTime;
                            dom.promotionEndTime = product.promotionEndTime;
                            dom.limitedTimePurchasePromotionPrice = product.limitedTimePurchasePromotionPrice;
                            dom.promotionIcon = product.promotionIcon;
                            listDelect.add(dom);
                            list.add(dom);
                        }
                        continue;
                    }
                    // Inactive products of promotion groups are listed without their promotion
                    // header.
                    if (deliveryItemsInfo.combinatorialPromotion != null && deliveryItemsInfo.shoppingCartProducts != null) {
                        for (BagVariantEntity product : deliveryItemsInfo.shoppingCartProducts) {
                            if (product.status == 1) {
                                continue;
                            }
                            BagVariantNoneEntity dom = new BagVariantNoneEntity();
                            dom.countryCode = product.countryCode;
                            dom.variantId = product.variantId;
                            dom.productName = product.productName;
                            dom.price = product.price;
                            dom.promotionPrice = product.promotionPrice;
                            dom.shareDiscount = product.shareDiscount;
                            dom.originalShippingPrice = product.originalShippingPrice;
                            dom.shippingTime = product.shippingTime;
                            dom.inventory = product.inventory;
                            dom.color = product.color;
                            dom.size = product.size;
                            dom.sku = product.sku;
                            dom.msrp = product.msrp;
                            dom.quantity = product.quantity;
                            dom.productId = product.productId;
                            dom.realPrice = product.realPrice;
                            dom.promotionType = product.promotionType;
                            dom.status = product.status;
                            dom.imageUrl = product.imageUrl;
                            dom.storeId = product.storeId;
                            dom.discount = product.discount;
                            dom.itemPrice = product.itemPrice;
                            dom.productDiscountRate = product.productDiscountRate;
                            dom.couponDiscountRate = product.couponDiscountRate;
                            dom.paymentPrice = product.paymentPrice;
                            dom.discountDescription = product.discountDescription;
                            dom.isProductDiscount = product.isProductDiscount;
                            dom.estimatedShipping = product.estimatedShipping;
                            dom.selected = product.selected;
                            dom.isDomesticDeliveryEnabled = product.isDomesticDeliveryEnabled;
                            dom.isDomesticDelivery = product.isDomesticDelivery;
                            dom.countryCode = product.countryCode;
                            dom.limitedTimePurchasePromotionIcon = product.limitedTimePurchasePromotionIcon;
                            dom.endLimitedTimePurchaseTime = product.endLimitedTimePurchaseTime;
                            dom.promotionEndTime = product.promotionEndTime;
                            dom.limitedTimePurchasePromotionPrice = product.limitedTimePurchasePromotionPrice;
                            dom.promotionIcon = product.promotionIcon;
                            listDelect.add(dom);
                            list.add(dom);
                        }
                    }
                }
            }

            if (bag.gifts != null) {
                for (int i = 0; i < bag.gifts.size(); i++) {
                    // Only the first gift row is flagged true: three gifts give true, false,
                    // false.
                    list.add(i == 0 ? new BagGift(bag.gifts.get(i), true) : new BagGift(bag.gifts.get(i), false));
                }
            }

            if (isLogin) {
                // The payment row is added even when payMethodList is null or empty.
                list.add(new PaymentWrapper(bag.payMethodList));
            } else {
                // Without isLogin, the methods must be non-empty and either the session is logged
                // in or the address is present and valid.
                if (bag.payMethodList != null && !bag.payMethodList.isEmpty() && BaseApplication.mSession.hasLogin()) {
                    list.add(new PaymentWrapper(bag.payMethodList));
                } else if (bag.payMethodList != null && !bag.payMethodList.isEmpty() && bag.shippingDetail != null && bag.shippingDetail.isAddressValid()) {
                    list.add(new PaymentWrapper(bag.payMethodList));
                }
            }

            // A coupon row is always added, with or without coupons.
            BagCoupon coupon = new BagCoupon();
            // A missing messages object and an empty coupon message both become null.
            if (bag.messages == null || TextUtils.isEmpty(bag.messages.couponMsg)) {
                coupon.couponMsg = null;
            } else {
                coupon.couponMsg = bag.messages.couponMsg;
            }
            coupon.coupon = bag.coupon;
            coupon.coupon2 = bag.coupon2;
            coupon.canUseCouponCount = bag.canUseCouponCount;

            list.add(coupon);

            // The credits row appears only when expectedPoints is positive.
            if (bag.expectedPoints > 0) {
                BagCredits credits = new BagCredits();
                credits.canUsePoints = bag.canUsePoints;
                credits.expectedPointDiscount = bag.expectedPointDiscount;
                credits.expectedPoints = bag.expectedPoints;
                credits.openPointUse = bag.openPointUse;
                list.add(credits);
            }

            // The insurance row appears only when shippingInsurancePrice2 is non-null.
            if (bag.shippingInsurancePrice2 != null) {
                ShoppingCartWrapper.ShippingInsurance insurance = new ShoppingCartWrapper.ShippingInsurance();
                insurance.insurance = bag.insurance;
                insurance.shippingInsurancePrice = bag.shippingInsurancePrice2;
                insurance.shippingInsuranceMsg = bag.shippingInsuranceMsg;
                insurance.shippingInsuranceMsg2 = bag.shippingInsuranceMsg2;
                insurance.isShippingInsuranceMust = bag.isShippingInsuranceMust;
                list.add(insurance);
            }
            // The order summary is always the last row, even when it is null.
            list.add(bag.orderSummary);
        }

        // Runs in both modes; postSticky keeps this event, so a subscriber that registers later
        // still receives the latest "bag_count" event.
        BaseApplication.mSession.shoppingCartItemCount = bagItemCount;
        EventBus.getDefault().postSticky(new MessageEvent("bag_count"));

        return list;
    }
}
