/*
 * Builds the ordered row list for a checkout settlement screen from a BagSettleEntity, and returns
 * null when the entity is null. Address and shipping-method rows are added only when present, a
 * payment row only under the conditions below, and an order-summary row always ends the list.
 */
package com.dalvitro.dalvitro.mapper;

import com.dalvitro.dalvitro.modules.BagEditVariant;
import com.dalvitro.dalvitro.view.BaseApplication;
import com.garrivan.domain.entity.BagSettleEntity;
import com.garrivan.domain.entity.BagVariantNoneEntity;
import com.garrivan.domain.entity.OrderSummaryEntity;
import com.garrivan.domain.entity.PaymentWrapper;

import java.util.ArrayList;
import java.util.List;

public class BagAccoutMapper {

    public static List<BagVariantNoneEntity> listDelect = new ArrayList<>();
    public static List<BagEditVariant> listEditAll = new ArrayList<>();
    public static int selectProductCount, bagItemCount, selectUsaProduct, selectUsaAllProduct, selectUsaOtherProduct, selectUsaAllOtherProduct;
    public static String variantIdUsa = "", variantIdOther = "";

    public static List<Object> mapper(BagSettleEntity item) {
        if (item == null) {
            return null;
        }
        List<Object> list = new ArrayList<>();
        if (item.shippingDetail != null) {
            list.add(item.shippingDetail);
        }
        if (item.shippingMethod != null) {
            list.add(item.shippingMethod);
        }
        // The payment row needs all of these at once: a non-empty method list, a logged-in
        // session, and an address that is present and valid.
        if (item.payMethods != null && !item.payMethods.isEmpty() && BaseApplication.mSession.hasLogin() && item.shippingDetail != null && item.shippingDetail.isAddressValid()) {
            list.add(new PaymentWrapper(item.payMethods));
        }
        OrderSummaryEntity orderSummary = new OrderSummaryEntity();
        orderSummary.display = item.display;
        list.add(orderSummary);
        return list;
    }
}
