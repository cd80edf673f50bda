/*
 * Each build method returns one object of a bid request for the held POBRequest, and the caller
 * puts the parts together. appInfo, deviceInfo and locationDetector are set by the caller before
 * building. When one of them is null, or its value is, the keys it would feed are left out rather
 * than sent empty. The build methods that put values can throw JSONException. baseUrl is only a
 * default address, and nothing here sends a request.
 */
package app.bid2;

import android.content.Context;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.models.POBAppInfo;
import com.pubmatic.sdk.common.models.POBDeviceInfo;
import com.pubmatic.sdk.common.models.POBLocation;
import com.pubmatic.sdk.common.utility.POBLocationDetector;
import com.pubmatic.sdk.openwrap.core.OooO0O0_2;
import com.pubmatic.sdk.openwrap.core.POBRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ad.model.BidderContext;
import ad.util.AppUtils;
import app.ads6.SdkInstanceProvider;

/**
 * Builds the parts of an OpenRTB 2.5 bid request for one POBRequest: its impressions, the app, the
 * device (with its location when one is known), the source, user, regs and the wrapper extension.
 */
public final class RequestBuilder implements BidderContext {

    @NonNull
    public final POBRequest request;

    @NonNull
    public final Context context;

    /** The endpoint used when the request names none. */
    @NonNull
    public String baseUrl = "https://ow.pubmatic.com/openrtb/2.5";

    @Nullable
    public POBAppInfo appInfo;

    @Nullable
    public POBDeviceInfo deviceInfo;

    @Nullable
    public POBLocationDetector locationDetector;

    public RequestBuilder(@NonNull POBRequest request, @NonNull Context context) {
        this.request = request;
        this.context = context;
    }

    @NonNull
    public JSONArray buildImpressions() throws JSONException {
        JSONArray impressions = new JSONArray();
        OooO0O0_2[] slots = request.OooO0O0();
        if (slots == null) {
            return impressions;
        }
        for (OooO0O0_2 slot : slots) {
            JSONObject impression = new JSONObject();
            impression.put("id", slot.OooO00o);
            impression.put("tagid", slot.OooO0O0);
            // Every impression is marked secure. Boolean slot flags are written as 1 or 0.
            impression.put("secure", 1);
            impression.put("instl", slot.OooO0oo ? 1 : 0);
            // A banner is added only when the slot has a size object, and its format list holds
            // that single size.
            if (slot.OooO0o != null) {
                JSONObject format = new JSONObject();
                format.put("w", slot.OooO0o.OooO00o.width);
                format.put("h", slot.OooO0o.OooO00o.height);
                JSONObject banner = new JSONObject();
                banner.put("format", new JSONArray().put(format));
                impression.put("banner", banner);
            }
            if (slot.OooO0oO != null) {
                // When present, the video object offers only the mp4 MIME type.
                impression.put("video", new JSONObject().put("mimes", new JSONArray().put("video/mp4")));
            }
            // The reward marker is added only when the flag is true; otherwise the impression has
            // no ext key.
            if (slot.OooO) {
                impression.put("ext", new JSONObject().put("reward", 1));
            }
            impressions.put(impression);
        }
        return impressions;
    }

    @NonNull
    public JSONObject buildApp(@Nullable String publisherId) throws JSONException {
        JSONObject app = new JSONObject();
        // bundle is omitted when the app info or its value is null. The publisher object is always
        // present, and with a null publisherId org.json drops the id key, leaving it empty.
        if (appInfo != null && appInfo.OooO0O0 != null) {
            app.put("bundle", appInfo.OooO0O0);
        }
        app.put("publisher", new JSONObject().put("id", publisherId));
        return app;
    }

    @NonNull
    public JSONObject buildDevice() throws JSONException {
        JSONObject device = new JSONObject();
        // Make, model, OS and OS version come from Build on every call, whatever deviceInfo holds.
        device.put("make", Build.MANUFACTURER);
        device.put("model", Build.MODEL);
        device.put("os", "Android");
        device.put("osv", Build.VERSION.RELEASE);
        if (deviceInfo != null) {
            if (deviceInfo.OooO0Oo != null) {
                device.put("ifa", deviceInfo.OooO0Oo);
            }
            if (deviceInfo.OooO0o0 != null) {
                // This value is a Boolean object, so null means unknown and the key is skipped;
                // true gives 1 and false gives 0.
                device.put("lmt", deviceInfo.OooO0o0 ? 1 : 0);
            }
        }
        POBLocation location = AppUtils.getLocation(locationDetector);
        // geo is added only when a location was found, with latitude and longitude alone.
        if (location != null) {
            device.put("geo", new JSONObject().put("lat", location.getLatitude()).put("lon", location.getLongitude()));
        }
        return device;
    }

    @Nullable
    public JSONObject buildSource() {
        // The source object comes from the shared SDK instance and may be null.
        return SdkInstanceProvider.getInstance().getSourceInfo();
    }

    @NonNull
    public JSONObject buildUser() {
        // user and regs are always sent as new, empty objects.
        return new JSONObject();
    }

    @NonNull
    public JSONObject buildRegs() {
        return new JSONObject();
    }

    @NonNull
    public JSONObject buildExt() throws JSONException {
        // The result is {"wrapper":{"profile":profileId}}.
        return new JSONObject().put("wrapper", new JSONObject().put("profile", request.profileId));
    }
}
