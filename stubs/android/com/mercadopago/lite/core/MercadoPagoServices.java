package com.mercadopago.lite.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mercadopago.lite.callbacks.Callback;
import com.mercadopago.lite.model.ApiException;
import com.mercadopago.lite.model.CardToken;
import com.mercadopago.lite.model.Installment;
import com.mercadopago.lite.model.Issuer;
import com.mercadopago.lite.model.SavedCardToken;
import com.mercadopago.lite.model.Token;

import java.math.BigDecimal;
import java.util.List;

/**
 * Stand-in for MercadoPago's lite SDK services (com.mercadopago:sdk-lite, not served by Maven
 * Central). A payment SDK is not rebuilt: every request answers failure on the main thread, so no
 * card is tokenised and no payment is ever made.
 */
public class MercadoPagoServices {

    private MercadoPagoServices() {
    }

    public void getIssuers(String paymentMethodId, String bin, Callback<List<Issuer>> callback) {
        unavailable(callback);
    }

    public void getInstallments(String bin, BigDecimal amount, Long issuerId, String paymentMethodId,
                                Callback<List<Installment>> callback) {
        unavailable(callback);
    }

    public void createToken(CardToken cardToken, Callback<Token> callback) {
        unavailable(callback);
    }

    public void createToken(SavedCardToken savedCardToken, Callback<Token> callback) {
        unavailable(callback);
    }

    private static void unavailable(Callback<?> callback) {
        new Handler(Looper.getMainLooper()).post(
                () -> callback.failure(new ApiException("MercadoPago payments are not available")));
    }

    public static class Builder {

        public Builder setContext(Context context) {
            return this;
        }

        public Builder setPublicKey(String publicKey) {
            return this;
        }

        public MercadoPagoServices build() {
            return new MercadoPagoServices();
        }
    }
}
