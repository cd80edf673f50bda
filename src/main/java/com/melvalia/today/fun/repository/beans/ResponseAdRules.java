/*
 * Public-field Gson bean read from a response: adPlatform, aid and ip as strings, productId and
 * total as ints, and unlockTimeMillis as a long.
 */
package com.melvalia.today.fun.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseAdRules implements Serializable {
    @SerializedName("adPlatform")
    public String adPlatform;
    @SerializedName("aid")
    public String aid;
    @SerializedName("ip")
    public String ip;
    @SerializedName("productId")
    public int productId;
    @SerializedName("total")
    public int total;
    @SerializedName("unlockTimeMillis")
    public long unlockTimeMillis;
}
