package app.statistics;

import android.content.Context;

import com.google.gson.Gson;

/**
 * One statistics record of a page's placement (impression "I", click "C", order "O"): the page id,
 * the action, the platform, the placement type and the product or unit id, with the device's
 * package and the optional tags. Stored and uploaded as its encoded form.
 */
public final class DeviceInfoBean {
    public final String packageName;
    public final String pageId;
    public final String action;
    public final String platform;
    public final String adType;
    public final String unitId;
    public String sdkNameTag = "";
    public String sdkTag = "";
    public String sdkVersionTag = "";
    public String obfuscatedId = "";

    public DeviceInfoBean(Context context, String pageId, String action, String platform, String adType, String unitId) {
        this.packageName = context.getPackageName();
        this.pageId = pageId;
        this.action = action;
        this.platform = platform;
        this.adType = adType;
        this.unitId = unitId;
    }

    /**
     * The record as JSON.
     */
    public String encode() {
        return new Gson().toJson(this);
    }

    /**
     * The name the record is stored under: its encoded form.
     */
    public String getRecordKey() {
        return encode();
    }
}
