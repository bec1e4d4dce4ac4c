/*
 * View contract for the shopping bag and checkout. It receives the bag contents as a mixed object
 * list together with the bag entity, then the Ocean pre-pay and pay results, and the PayPal
 * result, address, normal and quick place-order, and quick-pay results. payPalToken lets a
 * presenter read the current PayPal token, and payPalAddress hands a token back together with the
 * address.
 */
package com.dalvitro.dalvitro.view.mvpview;

import com.garrivan.domain.entity.BagEntity;
import com.garrivan.domain.entity.OceanPayResult;
import com.garrivan.domain.entity.OceanPrePayEntity;
import com.garrivan.domain.entity.PayPalAddressEntity;
import com.garrivan.domain.entity.PayPalPlaceOrderEntity;
import com.garrivan.domain.entity.PayPalQuickPayResult;
import com.garrivan.domain.entity.PayPalResultEntity;

import java.util.List;

public interface ShoppingCartView extends MvpView{
  void bagDetail(List<Object> resultList, BagEntity bagEntity);
  void oceanPayPreSuccess(OceanPrePayEntity entity);
  void oceanPaySuccess(OceanPayResult entity);
  void payPalResult(PayPalResultEntity entity);
  String payPalToken();
  void payPalAddress(PayPalAddressEntity entity, String token);

  void payPalNormalPlaceOrder(PayPalPlaceOrderEntity entity);

  void payPalQuickPlaceOrder(PayPalPlaceOrderEntity entity);

  void payPalQuickPayResult(PayPalQuickPayResult entity);
}
