package com.evtavia.fcm.beans;

import com.google.gson.annotations.SerializedName;

/**
 * A server dialog as stored on the device: the server's fields plus when it was last shown and how
 * many times it has been shown.
 */
public class LocalDialogBeans extends DialogBeans {
    @SerializedName("lastShowTime")
    public long lastShowTime;
    @SerializedName("showTimes")
    public int showTimes;

    /** Copies the server's fields of the dialog. */
    public void setNewsBean(DialogBeans bean) {
        id = bean.id;
        afterInstallDays = bean.afterInstallDays;
        percent = bean.percent;
        begin = bean.begin;
        end = bean.end;
        spacingTime = bean.spacingTime;
        times = bean.times;
        type = bean.type;
        title = bean.title;
        content = bean.content;
        picUrl = bean.picUrl;
        url = bean.url;
        button = bean.button;
        local = bean.local;
    }

    public long getLastShowTime() {
        return lastShowTime;
    }

    public void setLastShowTime(long lastShowTime) {
        this.lastShowTime = lastShowTime;
    }

    public int getShowTimes() {
        return showTimes;
    }

    public void setShowTimes(int showTimes) {
        this.showTimes = showTimes;
    }
}
