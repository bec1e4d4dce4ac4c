/*
 * Order details for the confirmation view: totals and discounts as PriceEntity, shipping address,
 * line items, payment data, logistics and tracking. The three getters turn stored time values into
 * display text through DateUtils.formatDate, and each has its own fallback for a missing value.
 * Because the class is Serializable, every nested field type must be Serializable as well for Java
 * serialization to write an instance.
 */
package com.garrivan.domain.entity;

import com.garrivan.domain.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderConfirmEntity implements Serializable {
    public String id;

    public long orderTime;

    public int status;

    public PriceEntity orderTotal;

    public PriceEntity itemTotal;

    public PriceEntity shippingPrice;

    public PriceEntity shippingInsurancePrice;

    public com.garrivan.domain.entity.ShippingAddressEntity shippingDetail;

    public List<OrderItem> orderItems;

    public String transactionId;

    public int payMethod;


    public NormalDictionary payMethodInfo;

    public long paymentTime;

    public String currency;

    public String trackingNumber;

    public Logistics logisticsSupplier;

    /**
     * Typed with OrderHistoryEntity's nested logistics class, not the LogisticsMoudle declared
     * inside this class.
     */
    public OrderHistoryEntity.LogisticsMoudle logistics;

    public PriceEntity couponDiscount;

    public PriceEntity pointDiscount;

    public String paymentTypeId;

    public String barcodeNumber;

    public String digitableLine;

    public String accountNo;

    public long expiredPaymentTime;

    public Tracking tracking;

    /**
     * Boxed Long so that null can mark an absent date; getDeliveryTime tests for null, not for
     * zero.
     */
    public Long shippedDate;

    public long cancleDate;

    public long lastUpdateTime;

    public PriceEntity paymentTotalWithUSD;

    public String buyerId;

    public int unReadTicketNum;

    public String statusView;

    public boolean isCanCanceled;

    public String unPayMessage;

    public String message;

    public String payMethodName;

    public String boletoPayCodeURL;

    public String mercadopagoPayURL;

    public String payURL;

    /**
     * A paymentTime of 0 is treated as absent and yields a single space, not an empty string; any
     * other value, negative ones included, goes to DateUtils.formatDate.
     */
    public String getPaymentTime() {
        if (paymentTime == 0) {
            return " ";
        }else{
            return DateUtils.formatDate(paymentTime);
        }
    }

    /**
     * Returns an empty string only when shippedDate is null; otherwise the value goes to
     * DateUtils.formatDate, so a stored 0 is still formatted.
     */
    public String getDeliveryTime() {
        if (shippedDate == null) {
            return "";
        }else{
            return DateUtils.formatDate(shippedDate);
        }
    }

    /**
     * Only strictly positive cancleDate values are formatted; 0 or a negative value gives an empty
     * string, unlike getPaymentTime's single space.
     */
    public String getCancleTime(){
        if (cancleDate>0){
            return DateUtils.formatDate(cancleDate);
        }
        return "";
    }

    /**
     * Inner, non-static class, so each instance keeps a hidden reference to its enclosing
     * OrderConfirmEntity; its packages and trackingPoints lists use OrderHistoryEntity's nested
     * types rather than the ones declared here.
     */
    public class LogisticsMoudle implements Serializable{
        public List<OrderHistoryEntity.LogisticsMoudle.packagesModule> packages;
        public String orderId;
        public class packagesModule implements Serializable{
            public String createDate;
            public String destinationCountry;
            public String destination_country;//原目的地
            public String lastOpTime;
            public String name;
            public String orderId;
            public String originCountry;
            public String origin_country;
            public String trackingNumber;
            public int status;
            public String statusView;
            public String trackingId;
            public String trackingStatusView;
            public String slug;
            public List<ShipPoint> originPoints;
            public List<ShipPoint> destinPoints;
            /**
             * The only list created on construction, so points can be added without a null check;
             * the other lists stay null until assigned.
             */
            public List<ShipPoint> allPoints = new ArrayList<>();
            public List<OrderItem> products;
            public List<OrderHistoryEntity.LogisticsMoudle.packagesModule.trackingPointsModule>trackingPoints;
            /**
             * Package-private, so code outside this package cannot name this point type.
             */
            class trackingPointsModule implements Serializable{
                public long checkpointTime;
                public String location;
                public String message;
                public String displayTime;
            }
        }
    }
}
