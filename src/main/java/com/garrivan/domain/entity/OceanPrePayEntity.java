/*
 * Serializable set of string fields for an overseas payment request: merchant account and
 * terminal, order number, amount and currency, callback URLs, payment methods, signature, billing
 * IP and product data.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * 海外支付数据
 */
public class OceanPrePayEntity implements Serializable{
    public String quickpay_id;
    public String terminal;
    public String order_currency;
    public String account;
    public String order_number;
    public String order_amount;
    public String backUrl;
    public String noticeUrl;
    public String methods;
    public String signValue;
    public String billing_ip;
    public String productNum;
    public String productName;
    public String productSku;
}
