/*
 * Payment account settings that PayConfig nests; Gson reads each annotated field from the
 * one-letter JSON key given in its SerializedName.
 */
package com.garrivan.domain.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OceanPayInfo implements Serializable{
    @SerializedName("d")
    @Expose
    public String account;
    @SerializedName("g")
    @Expose
    public String terminal;
    @SerializedName("r")
    @Expose
    public String returnUrl;
    @SerializedName("h")
    @Expose
    public String secureCode;
    @SerializedName("j")
    @Expose
    public String notifyUrl;

    /**
     * Without Expose, a Gson built with excludeFieldsWithoutExposeAnnotation skips this field.
     */
    public String auth;
}
