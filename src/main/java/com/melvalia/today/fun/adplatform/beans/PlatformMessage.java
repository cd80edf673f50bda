package com.melvalia.today.fun.adplatform.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A house ad's creatives, as the server sends them for one ad id.
 */
public class PlatformMessage implements Serializable {
    @SerializedName("iconImage")
    public String iconImage;

    @SerializedName("mediaImage")
    public String mediaImage;

    @SerializedName("mediaVideo")
    public String mediaVideo;
}
