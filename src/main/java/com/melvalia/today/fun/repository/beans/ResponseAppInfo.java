/*
 * Gson response bean nesting a ResponseAdSetting and a ResponseAdCheck beside a currentTime long
 * and a boolean flag.
 */
package com.melvalia.today.fun.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseAppInfo implements Serializable {

    /**
     * This field is filled from the JSON key BLlist, not from a key matching the field name.
     */
    @SerializedName("BLlist")
    public boolean isWhiteList;

    @SerializedName("currentTime")
    public long currentTime;

    @SerializedName("developmentAdSetting")
    public ResponseAdSetting developmentAdSetting;

    @SerializedName("invalidAdCheck")
    public ResponseAdCheck invalidAdCheck;
}
