package com.mercadopago.lite.util;

/**
 * Stand-in for MercadoPago's lite SDK text helper (com.mercadopago:sdk-lite, not served by Maven
 * Central).
 */
public final class TextUtil {

    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
