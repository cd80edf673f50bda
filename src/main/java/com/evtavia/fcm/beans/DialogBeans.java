package com.evtavia.fcm.beans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A dialog message from the server (or built from a push message): when and how often it may
 * show, its share of the draw, its type, texts, picture, link and button. begin and end are in
 * milliseconds, spacingTime in hours.
 */
public class DialogBeans implements Serializable {

    @SerializedName("id")
    public String id;

    @SerializedName("afterInstallDays")
    public int afterInstallDays;

    @SerializedName("times")
    public int times;

    @SerializedName("begin")
    public long begin;

    @SerializedName("end")
    public long end;

    @SerializedName("spacingTime")
    public int spacingTime;

    @SerializedName("percent")
    public int percent;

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

    /** The last constructor argument; no caller reads it back. */
    @SerializedName("local")
    public boolean local;

    public DialogBeans() {
    }

    public DialogBeans(String id, int afterInstallDays, int times, long begin, long end, int spacingTime, int percent,
                       int type, String title, String content, String picUrl, String url, String button, boolean local) {
        this.id = id;
        this.afterInstallDays = afterInstallDays;
        this.times = times;
        this.begin = begin;
        this.end = end;
        this.spacingTime = spacingTime;
        this.percent = percent;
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

    public int getTimes() {
        return times;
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

    public int getPercent() {
        return percent;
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
