package com.mercadopago.lite.callbacks;

import com.mercadopago.lite.model.ApiException;

/**
 * Stand-in for MercadoPago's lite SDK callback (com.mercadopago:sdk-lite, not served by Maven
 * Central).
 */
public abstract class Callback<T> {

    public abstract void success(T t);

    public abstract void failure(ApiException apiException);
}
