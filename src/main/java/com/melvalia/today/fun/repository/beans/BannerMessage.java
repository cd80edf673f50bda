/*
 * Serializable Gson bean for one banner: an id, two image strings, an online and offline time
 * pair, a url and a songId. The all-argument constructor sets every field, and each field can be
 * replaced later through its setter. No accessor validates or transforms anything. Most
 * SerializedName keys match the field names, but onlineTime and offlineTime map to the lowercase
 * keys onlinetime and offlinetime.
 */
package com.melvalia.today.fun.repository.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BannerMessage implements Serializable {

    @SerializedName("bannerId")
    private String bannerId;

    @SerializedName("normalImage")
    private String normalImage;

    @SerializedName("subscribeImage")
    private String subscribeImage;

    /**
     * The annotation, not the field name, decides the JSON key, so it must stay onlinetime for
     * this field to be filled.
     */
    @SerializedName("onlinetime")
    private long onlineTime;

    @SerializedName("offlinetime")
    private long offlineTime;

    @SerializedName("url")
    private String url;

    @SerializedName("songId")
    private long songId;

    /**
     * onlineTime comes right before offlineTime, and both are longs, so swapped arguments still
     * compile and silently reverse the two times.
     */
    public BannerMessage(String bannerId, String normalImage, String subscribeImage, long onlineTime, long offlineTime, String url, long songId) {
        this.bannerId = bannerId;
        this.normalImage = normalImage;
        this.subscribeImage = subscribeImage;
        this.onlineTime = onlineTime;
        this.offlineTime = offlineTime;
        this.url = url;
        this.songId = songId;
    }

    public String getBannerId() {
        return bannerId;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public String getNormalImage() {
        return normalImage;
    }

    public void setNormalImage(String normalImage) {
        this.normalImage = normalImage;
    }

    public long getOfflineTime() {
        return offlineTime;
    }

    public void setOfflineTime(long offlineTime) {
        this.offlineTime = offlineTime;
    }

    public long getOnlineTime() {
        return onlineTime;
    }

    public void setOnlineTime(long onlineTime) {
        this.onlineTime = onlineTime;
    }

    public long getSongId() {
        return songId;
    }

    public void setSongId(long songId) {
        this.songId = songId;
    }

    public String getSubscribeImage() {
        return subscribeImage;
    }

    public void setSubscribeImage(String subscribeImage) {
        this.subscribeImage = subscribeImage;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
