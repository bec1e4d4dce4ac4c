/*
 * Declares shopping-bag edits and the checkout payment calls. Each bag call returns a BagEntity,
 * so every edit answers with bag state of the same shape. The PayPal and Ocean payment calls each
 * have their own result entities.
 */
package com.garrivan.domain.repository;

import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.OceanPayResult;
import com.garrivan.domain.entity.OceanPrePayEntity;
import com.garrivan.domain.entity.PayPalPlaceOrderEntity;
import com.garrivan.domain.entity.PayPalQuickPayResult;
import com.garrivan.domain.entity.PayPalResultEntity;
import com.garrivan.domain.module.BaseResponse;

import io.reactivex.Observable;

public interface ShoppingCartRepository {

    Observable<BaseResponse<BagEntity>> bagDetail();

    Observable<BaseResponse<BagEntity>> adjustInventory(String itemId, int quantity);

    Observable<BaseResponse<BagEntity>> editBag(String itemId, String optionValueIds);

    Observable<BaseResponse<BagEntity>> moveToWishList(String itemId, String shopId);

    Observable<BaseResponse<BagEntity>> moveToOverseas(String itemId);

    /**
     * status is an int, while selectProduct's flag is a boolean.
     */
    Observable<BaseResponse<BagEntity>> useCredits(int status);

    /**
     * ids is a single String, so any joining of several ids happens before the call.
     */
    Observable<BaseResponse<BagEntity>> removeVariants(String ids);

    Observable<BaseResponse<BagEntity>> selectProduct(String ids, boolean flag);


    /**
     * paypal的几个接口
     */
    Observable<BaseResponse<PayPalResultEntity>> payPalResult(String token);

    /**
     * Quick and normal PayPal pay take no arguments and share the PayPalPlaceOrderEntity result.
     */
    Observable<BaseResponse<PayPalPlaceOrderEntity>> payPalQuickPay();

    Observable<BaseResponse<PayPalPlaceOrderEntity>> payPalNormalPay();

    /**
     * Takes payerId and then paymentId. Both are Strings, so swapping them still compiles.
     */
    Observable<BaseResponse<PayPalQuickPayResult>> payPalQuickPlaceOrder( String payerId, String paymentId);

    Observable<BaseResponse<OceanPrePayEntity>> oceanPrePay();

    /**
     * oceanPay and oceanNonePay share OceanPayResult. oceanPay also takes an order id and a second
     * string.
     */
    Observable<BaseResponse<OceanPayResult>> oceanPay(String orderId, String paym);

    Observable<BaseResponse<OceanPayResult>> oceanNonePay();

}
