/*
 * Wraps the exchange-rate result. The JSON keys are numbers, which cannot be Java field names, so
 * @SerializedName maps each key to an underscore field.
 */
package com.garrivan.domain.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AmountrateEntil implements Serializable {

    /**
     * Exchange rates keyed by pay method id ("20", "21", "23").
     */
    public static class ResultBean implements Serializable {

        @SerializedName("20")
        public double _$20;

        @SerializedName("21")
        public double _$21;

        @SerializedName("23")
        public double _$23;
    }
}
