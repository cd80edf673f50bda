package com.melvalia.today.fun.adplatform.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A house ad from the server: the URLs of its icon, its picture and its video.
 */
public class PlatformMessage implements Serializable {

    @SerializedName("iconImage")
    public String iconImage;

    @SerializedName("mediaImage")
    public String mediaImage;

    @SerializedName("mediaVideo")
    public String mediaVideo;
}
