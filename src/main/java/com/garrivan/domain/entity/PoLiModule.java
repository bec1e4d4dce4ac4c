/*
 * Fields for a POLi payment: length and data strings, merchant id, a URL, transaction and order
 * ids, and a pay-times string.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

//POLI在线支付
public class PoLiModule implements Serializable{
    public String Len;
    public String Data;
    public String MerchantID;
    public String URL;
    public String transactionId;
    public String payTimes;
    public String orderId;
}
