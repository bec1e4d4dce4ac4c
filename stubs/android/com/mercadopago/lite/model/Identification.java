package com.mercadopago.lite.model;

/**
 * Stand-in for MercadoPago's lite SDK card holder identification (com.mercadopago:sdk-lite, not
 * served by Maven Central); the callers attach it empty.
 */
public class Identification {
}
