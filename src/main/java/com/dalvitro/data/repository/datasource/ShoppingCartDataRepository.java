/*
 * Implements the shopping cart repository by passing each call through to an AppApi instance and
 * returning that call's Observable as is. The AppApi is built once, in the constructor, and is the
 * only state, so the methods need no call order. Two methods change their input before the
 * request. selectProduct turns its boolean into an int flag. oceanPay picks between two endpoints
 * depending on whether its arguments are null.
 */
package com.dalvitro.data.repository.datasource;

import android.content.Context;

import com.dalvitro.data.net.Api.AppApi;
import com.dalvitro.data.net.ApiConnection;
import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.OceanPayResult;
import com.garrivan.domain.entity.OceanPrePayEntity;
import com.garrivan.domain.entity.PayPalPlaceOrderEntity;
import com.garrivan.domain.entity.PayPalQuickPayResult;
import com.garrivan.domain.entity.PayPalResultEntity;
import com.garrivan.domain.module.BaseResponse;
import com.garrivan.domain.repository.ShoppingCartRepository;

import io.reactivex.Observable;

import javax.inject.Inject;

public class ShoppingCartDataRepository implements ShoppingCartRepository{
    private final AppApi api;

    @Inject
    public ShoppingCartDataRepository(Context context){
        // The Context is used only to get the ApiConnection. The AppApi it creates is kept for the
        // object's lifetime and shared by every method below.
        ApiConnection apiConnection = ApiConnection.getInstance(context);
        this.api = apiConnection.createApi(AppApi. class);
    }

    @Override
    public Observable<BaseResponse<BagEntity>> bagDetail() {
        return api.bagDetail();
    }

    @Override
    public Observable<BaseResponse<BagEntity>> useCredits(int type) {
        return api.useCredits(type);
    }

    @Override
    public Observable<BaseResponse<BagEntity>> editBag(String key, String value) {
        return api.editBag(key, value);
    }

    @Override
    public Observable<BaseResponse<BagEntity>> removeVariants(String productId) {
        return api.removeVariants(productId);
    }

    @Override
    public Observable<BaseResponse<BagEntity>> moveToOverseas(String isSupport) {
        return api.moveToOverseas(isSupport);
    }

    @Override
    public Observable<BaseResponse<BagEntity>> moveToWishList(String wish, String attr) {
        return api.moveToWishList(wish, attr);
    }

    @Override
    public Observable<BaseResponse<BagEntity>> adjustInventory(String number, int inv) {
        return api.adjustInventory(number, inv);
    }

    @Override
    public Observable<BaseResponse<BagEntity>> selectProduct(String productId, boolean select) {
        // The api takes an int flag rather than a boolean. For example, selectProduct("p1", false)
        // calls api.selectProduct("p1", 0).
        return api.selectProduct(productId, select ? 1 : 0);
    }

    @Override
    public Observable<BaseResponse<PayPalPlaceOrderEntity>> payPalNormalPay() {
        return api.payPalNormalPay();
    }

    @Override
    public Observable<BaseResponse<PayPalPlaceOrderEntity>> payPalQuickPay() {
        return api.payPalQuickPay();
    }

    @Override
    public Observable<BaseResponse<PayPalResultEntity>> payPalResult(String token) {
        return api.payPalResult(token);
    }

    @Override
    public Observable<BaseResponse<PayPalQuickPayResult>> payPalQuickPlaceOrder(String orderId, String token) {
        return api.payPalQuickPlaceOrder(orderId, token);
    }

    @Override
    public Observable<BaseResponse<OceanPayResult>> oceanPay(String token, String payerId) {
        // Both values must be non-null to reach api.oceanPay. If either is null, for example a
        // token with a null payerId, the request goes to api.oceanNonePay with no arguments, the
        // same call oceanNonePay() makes.
        if(token!= null && payerId != null){
            return api.oceanPay(token, payerId);
        }
        return api.oceanNonePay();
    }

    @Override
    public Observable<BaseResponse<OceanPayResult>> oceanNonePay() {
        return api.oceanNonePay();
    }

    @Override
    public Observable<BaseResponse<OceanPrePayEntity>> oceanPrePay() {
        return api.oceanPrePay();
    }
}
