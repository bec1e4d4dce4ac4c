package com.garrivan.domain.entity;

import java.io.Serializable;

/**
 * Pay parameters of an apacpay order: params is posted as a form to payURL. The params have the
 * same gateway fields as a Boleto order.
 */
public class ApacpayModule implements Serializable {

    public String orderId;
    public String transactionId;
    public String payURL;
    public BoletoBancarioModule.ResultBean.ParamsBean params;
}
