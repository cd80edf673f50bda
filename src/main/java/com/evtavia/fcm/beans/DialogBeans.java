/*
 * Carries one dialog message between JSON and the app. Gson fills each field from the key named in
 * its SerializedName, which here always matches the field's name. Being Serializable, the whole
 * record can go into an Intent or Bundle as one extra. The getters only return the public fields.
 */
package com.evtavia.fcm.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A dialog message: from the server's dialog list (shown as a local notification between begin and
 * end, after afterInstallDays, up to times times, spacingTime hours apart, picked by percent) or
 * from a push message. type 1 and 2 are the two dialog styles; url is what the button opens.
 */
public class DialogBeans implements Serializable {
    @SerializedName("id")
    public String id;
    @SerializedName("afterInstallDays")
    public int afterInstallDays;
    @SerializedName("percent")
    public int percent;
    @SerializedName("begin")
    public long begin;
    @SerializedName("end")
    public long end;
    @SerializedName("spacingTime")
    public int spacingTime;
    @SerializedName("times")
    public int times;
    @SerializedName("type")
    public int type;
    @SerializedName("title")
    public String title;
    @SerializedName("content")
    public String content;
    @SerializedName("picUrl")
    public String picUrl;
    @SerializedName("url")
    public String url;
    @SerializedName("button")
    public String button;
    /**
     * The one field without a getter; as all fields are public, callers read it directly.
     */
    @SerializedName("local")
    public boolean local;

    /**
     * Left empty for Gson, which builds the object through it and then sets fields from the JSON.
     * A key missing from the JSON leaves its field at the Java default: numbers read 0, local
     * reads false and strings read null.
     */
    public DialogBeans() {
    }

    /**
     * Copies each argument into the field of the same name, in parameter order. Nothing is
     * checked, so any value, range or null is stored as given.
     */
    public DialogBeans(String id, int afterInstallDays, int percent, long begin, long end, int spacingTime, int times, int type,
                       String title, String content, String picUrl, String url, String button, boolean local) {
        this.id = id;
        this.afterInstallDays = afterInstallDays;
        this.percent = percent;
        this.begin = begin;
        this.end = end;
        this.spacingTime = spacingTime;
        this.times = times;
        this.type = type;
        this.title = title;
        this.content = content;
        this.picUrl = picUrl;
        this.url = url;
        this.button = button;
        this.local = local;
    }

    public String getId() {
        return id;
    }

    public int getAfterInstallDays() {
        return afterInstallDays;
    }

    public int getPercent() {
        return percent;
    }

    public long getBegin() {
        return begin;
    }

    public long getEnd() {
        return end;
    }

    public int getSpacingTime() {
        return spacingTime;
    }

    public int getTimes() {
        return times;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getButton() {
        return button;
    }
}
