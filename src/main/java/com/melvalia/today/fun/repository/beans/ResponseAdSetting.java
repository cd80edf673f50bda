/*
 * Gson response bean of five public ints: maxBLevel, maxFLevel, maxNLevel, maxClick and maxTime.
 * Any key absent from the JSON leaves its field at zero.
 */
package com.melvalia.today.fun.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseAdSetting implements Serializable {
    @SerializedName("maxBLevel")
    public int maxBLevel;
    @SerializedName("maxClick")
    public int maxClick;
    @SerializedName("maxFLevel")
    public int maxFLevel;
    @SerializedName("maxNLevel")
    public int maxNLevel;
    @SerializedName("maxTime")
    public int maxTime;
}
