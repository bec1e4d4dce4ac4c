/*
 * Gson maps the JSON key "abc" to the nested OceanPayInfo, the only field here.
 */
package com.garrivan.domain.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PayConfig implements Serializable{
    @SerializedName("abc")
    @Expose
    public OceanPayInfo oceanPayInfo;
}
