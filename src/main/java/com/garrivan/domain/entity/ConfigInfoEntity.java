/*
 * Serializable configuration values read through Gson; the four @Expose fields map to hyphenated
 * JSON keys such as android-app-v.
 */
package com.garrivan.domain.entity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfigInfoEntity implements Serializable {

    @Expose
    @SerializedName("android-app-v")
    public String androidAppV;

    @Expose
    @SerializedName("android-app-min-v")
    public String androidAppMinV;

    @Expose
    @SerializedName("app-config-v")
    public String appConfigV;

    @Expose
    @SerializedName("app-cache")
    public int appCache;
    public int oldAppCache;

    public String ip;
}
