package app.statistics;

import android.content.Context;

import com.google.gson.Gson;
import com.melvalia.today.fun.statistics.repository.beans.BaseStatisticsBean;

/**
 * One statistics record about the device and an app event (an ad click, a subscription): its
 * fields encoded as JSON make the record's name.
 */
public class DeviceInfoBean extends BaseStatisticsBean {
    public String packageName;
    public String sdkVersion;
    public String country;
    public String language;
    public String gmtTime;
    public String sdkNameTag;
    public String sdkTag;
    public String sdkVersionTag;
    public String obfuscatedId;

    public DeviceInfoBean(Context context, String packageName, String sdkVersion, String country, String language,
                          String gmtTime) {
        this.packageName = packageName;
        this.sdkVersion = sdkVersion;
        this.country = country;
        this.language = language;
        this.gmtTime = gmtTime;
    }

    public String encode() {
        return new Gson().toJson(this);
    }

    public String getRecordKey() {
        return encode();
    }

    @Override
    public String getTag() {
        return encode();
    }
}
