/*
 * Adapts one OrderHistoryEntity for a row in an order list, exposing the server-supplied status
 * text, the order id, shipping country and its items, plus flags that decide which action buttons
 * appear. The flags are pure functions of status and the payment URL fields.
 */
package com.dalvitro.dalvitro.databinding.viewmodule;

import androidx.databinding.BaseObservable;

import com.garrivan.domain.entity.OrderHistoryEntity;
import com.garrivan.domain.entity.OrderItem;

import java.util.List;

public class OrderListViewModule extends BaseObservable {
    private OrderHistoryEntity orderHistoryEntity;

    public OrderListViewModule(OrderHistoryEntity orderHistoryEntity) {
        this.orderHistoryEntity = orderHistoryEntity;
    }

    public String getOrderStatus() {
        if (orderHistoryEntity == null) return "";

        return orderHistoryEntity.statusView;
    }

    public boolean getOrderBolean() {
        if (orderHistoryEntity == null) return false;

        // True only for status 2 or 3; getLogisticsBolean applies the same test.
        return orderHistoryEntity.status == 2 || orderHistoryEntity.status == 3;
    }

    public String getOrderNo() {
        return orderHistoryEntity.id;
    }

    public String getOrderShips() {
        // Reads the country from the first item only; an empty item list throws
        // IndexOutOfBoundsException.
        return orderHistoryEntity.orderItems.get(0).getShippedCountry();
    }

    public List<OrderItem> getOrders() {
        for (OrderItem item : orderHistoryEntity.orderItems) {
            // Copies the order's status onto each item so item rows can react to it; the same list
            // is then returned.
            item.status = orderHistoryEntity.status;
        }
        return orderHistoryEntity.orderItems;
    }

    public boolean getLogisticsBolean() {
        if (orderHistoryEntity == null) return false;

        return orderHistoryEntity.status == 2 || orderHistoryEntity.status == 3;
    }

    public boolean getPayNow() {
        if (orderHistoryEntity == null) {
            return false;
        } else {
            // Pay-now shows only for status 0 when neither the boleto code URL nor the mercadopago
            // URL is present.
            return orderHistoryEntity.status == 0 && orderHistoryEntity.boletoPayCodeURL == null && orderHistoryEntity.mercadopagoPayURL == null;
        }
    }

    public boolean getConfirmVisible() {
        return orderHistoryEntity.status == 4;
    }

}
