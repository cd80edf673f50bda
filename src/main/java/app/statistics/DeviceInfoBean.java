package app.statistics;

import android.content.Context;

import com.google.gson.Gson;

import app.core2.DeviceInfo;

/**
 * One device/ad/subscription statistics record: the six values its caller hands over, the tags it
 * sets afterwards, and the device it comes from. Its encoded form is the record's name that is
 * stored and uploaded.
 */
public final class DeviceInfoBean {
    public final String androidId;
    public final int versionCode;
    public final String packageName;
    public final String sdkVersion;
    public final String country;
    public final String language;
    public final String gmtTime;
    public String sdkNameTag;
    public String sdkTag;
    public String sdkVersionTag;
    public String obfuscatedId;

    public DeviceInfoBean(Context context, String packageName, String sdkVersion, String country, String language,
            String gmtTime) {
        this.androidId = DeviceInfo.getAndroidId(context);
        this.versionCode = DeviceInfo.getVersionCode(context);
        this.packageName = packageName;
        this.sdkVersion = sdkVersion;
        this.country = country;
        this.language = language;
        this.gmtTime = gmtTime;
    }

    /** The record as JSON. */
    public String encode() {
        return new Gson().toJson(this);
    }

    /** The name the record is stored and uploaded under: its encoded form. */
    public String getRecordKey() {
        return encode();
    }
}
