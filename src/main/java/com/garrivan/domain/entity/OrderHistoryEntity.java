/*
 * Order record for history views, holding totals, discounts, address, items, payment data,
 * tracking and a nested logistics module that lists packages with their tracking points. It also
 * carries display flags such as isCanCanceled and hasReturnLabel and an unread ticket count. The
 * getters format stored times through DateUtils.formatDate, each with a different fallback when
 * the value is missing.
 */
package com.garrivan.domain.entity;

import com.garrivan.domain.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class OrderHistoryEntity implements Serializable {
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

    /**
     * Uses the LogisticsMoudle nested below; OrderConfirmEntity refers to this same type for its
     * logistics field.
     */
    public LogisticsMoudle logistics;

    public PriceEntity couponDiscount;

    public PriceEntity pointDiscount;

    public String paymentTypeId;

    public String barcodeNumber;

    public String digitableLine;

    public String accountNo;

    public long expiredPaymentTime;

    public Tracking tracking;

    /**
     * Boxed so null can mean no shipment date; getDeliveryTime tests for null rather than zero.
     */
    public Long shippedDate;

    public long cancleDate;

    public long lastUpdateTime;

    public int unReadTicketNum;

    public String statusView;

    public boolean isCanCanceled;

    public boolean hasReturnLabel;

    public String unPayMessage;

    public String payMethodName;

    public String boletoPayCodeURL;

    public String mercadopagoPayURL;

    /**
     * A value of 0 yields a single space rather than empty text; every other value, negative
     * included, is formatted.
     */
    public String getPaymentTime() {
        if (paymentTime == 0) {
            return " ";
        }else{
            return DateUtils.formatDate(paymentTime);
        }
    }

    /**
     * Empty string only for null; a stored 0 is still passed to DateUtils.formatDate.
     */
    public String getDeliveryTime() {
        if (shippedDate == null) {
            return "";
        }else{
            return DateUtils.formatDate(shippedDate);
        }
    }

    /**
     * Formats only values above 0; otherwise returns an empty string.
     */
    public String getCancleTime(){
        if (cancleDate>0){
            return DateUtils.formatDate(cancleDate);
        }
        return "";
    }

    /**
     * Inner, non-static class, so each instance holds a hidden reference to its enclosing order,
     * and Java serialization writes that order along with it.
     */
    public class LogisticsMoudle implements Serializable{
        public List<packagesModule> packages;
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
             * The only list initialised on construction, so callers can add points directly; the
             * other lists stay null until set.
             */
            public List<ShipPoint> allPoints = new ArrayList<>();
            public List<OrderItem> products;
            public List<trackingPointsModule>trackingPoints;
            public String logisticsSupplierWebsiteURL;
            /**
             * Package-private, so only code in this package can refer to this point type.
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
