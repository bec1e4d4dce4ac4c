package com.garrivan.domain.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The shopping cart as the server returns it after every cart call. Not Serializable, like the
 * OverseasDeliveryInfo it holds.
 */
public class BagEntity {

    public ShippingAddressEntity shippingDetail;

    public ShippingMethodEntity shippingMethod;

    public ArrayList<ShippingMethodEntity> shippingMethodList;

    public List<PayMethod> payMethodList;

    public PayMethod selectedPayMethod;

    /**
     * Pay method types that ask for a document number and a sub-type picker.
     */
    public List<String> availablePayMethodType;

    public List<DomesticDeliveryCasesEntity> domesticDeliveryCases;

    public OverseasDeliveryInfo overseasDelivery;

    public List<BagVariantEntity> shoppingCartProductsByOverseas;

    public List<BagVariantEntity> gifts;

    public BagMessageEntity messages;

    public OrderSummaryEntity orderSummary;

    public long serverTime;

    public boolean showMercadopagoCouponField;

    public String mercadoPagoCouponCode;

    public String paypalDiscountMessage;

    /** Instalment plans of the Brazilian card (pay method 17), for SelectCardBottomSheet. */
    public ArrayList<PayInstalmentsByCard> payInstalmentsByOceanpaymentBRACreditCard;

    public CouponEntity coupon;

    public CouponEntity coupon2;

    public int canUseCouponCount;

    public int canUsePoints;

    public int expectedPoints;

    public PriceEntity expectedPointDiscount;

    public boolean openPointUse;

    public boolean insurance;

    public boolean isShippingInsuranceMust;

    public PriceEntity shippingInsurancePrice2;

    public String shippingInsuranceMsg;

    public String shippingInsuranceMsg2;

    /**
     * Never null: an absent list gives an empty one.
     */
    public List<String> getAvailablePayMethodType() {
        if (availablePayMethodType == null) {
            return new ArrayList<>();
        }
        return availablePayMethodType;
    }
}
