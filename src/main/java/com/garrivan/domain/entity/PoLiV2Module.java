/*
 * Smaller POLi payload: length, data, merchant id and pay times only, with no URL or ids.
 */
package com.garrivan.domain.entity;

import java.io.Serializable;

//POLI支付
public class PoLiV2Module implements Serializable {
    public String Len;
    public String Data;
    public String MerchantID;
    public String payTimes;
}
