package com.melvalia.today.fun.adplatform.beans;

/**
 * A house ad from the app's server (fetchPlatformMessage), keyed by its adid: its media (mediaType
 * 0 image, 1 video), icon, texts and, for a rewarded one, the seconds before the reward.
 */
public class PlatformMessage {
    public String adid;
    public int mediaType;
    public String mediaImage;
    public String mediaVideo;
    public String iconImage;
    public String title;
    public String description;
    public String ctaText;
    public boolean showCta;
    public int rewardedTime;
    public long updateTime;

    @Override
    public String toString() {
        return "PlatformMessage{adid=" + adid + ", mediaType=" + mediaType + ", mediaImage=" + mediaImage
                + ", mediaVideo=" + mediaVideo + ", iconImage=" + iconImage + ", updateTime=" + updateTime + "}";
    }
}
