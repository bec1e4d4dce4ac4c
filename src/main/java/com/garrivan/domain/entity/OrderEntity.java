/*
 * Order record with totals, discounts, shipping address, line items and payment data; unlike
 * OrderHistoryEntity it has no logistics module, tracking, ticket count or status text. Its three
 * getters format stored times for display through DateUtils.formatDate.
 */
package com.garrivan.domain.entity;

import com.garrivan.domain.utils.DateUtils;

import java.io.Serializable;
import java.util.List;

public class OrderEntity implements Serializable {
    public String id;

    public long orderTime;

    public int status;

    public PriceEntity orderTotal;

    public PriceEntity itemTotal;

    public PriceEntity shippingPrice;

    public PriceEntity shippingInsurancePrice;

    public ShippingAddressEntity shippingDetail;

    public List<OrderItem> orderItems;

    public String transactionId;

    public int payMethod;

    public NormalDictionary payMethodInfo;

    public long paymentTime;

    public String currency;

    public String trackingNumber;

    public Logistics logisticsSupplier;

    public PriceEntity couponDiscount;

    public PriceEntity pointDiscount;

    public String paymentTypeId;

    public String barcodeNumber;

    public String digitableLine;

    public String accountNo;

    public long expiredPaymentTime;

    /**
     * Boxed so null can mark an absent shipment date, which getDeliveryTime checks.
     */
    public Long shippedDate;

    public long cancleDate;

    public long lastUpdateTime;

    public String mercadopagoPayURL;

    /**
     * Treats 0 as no payment time and returns a single space; any other value is formatted.
     */
    public String getPaymentTime() {
        if (paymentTime==0){
            return " ";
        }else{
            return DateUtils.formatDate(paymentTime);
        }
    }
    /**
     * A null shippedDate gives an empty string; any stored value, 0 included, is formatted.
     */
    public String getDeliveryTime() {
        if (shippedDate == null) {
            return "";
        }else{
            return DateUtils.formatDate(shippedDate);
        }
    }

    /**
     * A cancleDate of 0 or below gives an empty string; only positive values are formatted.
     */
    public String getCancleTime(){
        if (cancleDate>0){
            return DateUtils.formatDate(cancleDate);
        }
        return "";
    }
}
