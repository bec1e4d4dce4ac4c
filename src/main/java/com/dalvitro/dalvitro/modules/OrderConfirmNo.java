package com.dalvitro.dalvitro.modules;

/**
 * The head row of a confirmed order's item list: the order number and where it ships from.
 */
public class OrderConfirmNo {
    public String orderNo;
    public String shipsFrom;

    public OrderConfirmNo(String orderNo, String shipsFrom) {
        this.orderNo = orderNo;
        this.shipsFrom = shipsFrom;
    }
}
