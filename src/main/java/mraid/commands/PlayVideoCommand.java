/*
 * Handles the MRAID playVideo command by launching POBVideoPlayerActivity for the URL in the
 * command's params. The default orientation comes from the controller's placement type, and any
 * forceOrientation or allowOrientationChange entries in the controller's custom settings override
 * it. The listener created for the player is added to the activity's static list and identified in
 * the intent by its hash code.
 */
package mraid.commands;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.webrendering.mraid.OooO0O0_2;
import com.pubmatic.sdk.webrendering.mraid.OooO_2;
import com.pubmatic.sdk.webrendering.mraid.POBVideoPlayerActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONObject;

import ad.util.AppUtils;
import app.ads6.AdError2;

public final class PlayVideoCommand implements MraidCommand {
    @Override // mraid.commands.MraidCommand
    public final String getName() {
        return "playVideo";
    }

    @Override // mraid.commands.MraidCommand
    @Nullable
    public final AdError2 execute(JSONObject mraidCommand, MraidTarget target, boolean didOrientationPropertiesChanged) {
        JSONObject mraidParams = mraidCommand.optJSONObject("params");
        if (mraidParams == null) {
            return new AdError2(1009, "Invalid MRAID command for playVideo event");
        }
        // Because of the null default, a missing url key yields null and returns an error. An
        // empty string passes this check and is only logged below.
        String url = mraidParams.optString("url", null);
        if (url == null) {
            return new AdError2(1009, "Invalid MRAID Url for playVideo event");
        }
        OooO_2 controller = (OooO_2) target;
        Objects.requireNonNull(controller);
        if (didOrientationPropertiesChanged) {
            controller.OooOO0o();
        }
        if (AppUtils.isNullOrEmpty(url)) {
            POBLog.debug("POBMraidController", "Can't launch video player due to invalid URL");
        } else {
            String forceOrientation = null;
            // For interstitials the current orientation picks the forced one: a value of 2 from
            // getOrientation gives sensor_landscape, and any other value gives portrait.
            if (controller.OooO0O0_4.equals("interstitial")) {
                int orientation = AppUtils.getOrientation(controller.OooOOo0);
                forceOrientation = orientation == 2 ? "sensor_landscape" : "portrait";
            }
            HashMap<String, String> customSettings = controller.OooOO0o;
            boolean allowOrientationChange = false;
            if (customSettings != null) {
                if (customSettings.get("forceOrientation") != null) {
                    forceOrientation = controller.OooOO0o.get("forceOrientation");
                }
                // parseBoolean yields false when the key is absent, so orientation changes stay
                // disallowed unless the setting is "true".
                allowOrientationChange = Boolean.parseBoolean(controller.OooOO0o.get("allowOrientationChange"));
            }
            Bundle bundle = new Bundle();
            // With no forced orientation the bundle stays empty, so allowOrientationChange is not
            // passed even when it is set.
            if (forceOrientation != null) {
                bundle.putString("ForceOrientation", forceOrientation);
                bundle.putBoolean("AllowOrientationChange", allowOrientationChange);
            }
            Context context = controller.OooOOo0;
            OooO0O0_2 videoListener = new OooO0O0_2(controller);
            // The player activity finds its listener again through the hash code passed in the intent
            if (POBVideoPlayerActivity.OooO0O0 == null) {
                // The shared list is created lazily, and the listener is added before
                // startActivity so that it is already registered when the player looks it up.
                POBVideoPlayerActivity.OooO0O0 = new ArrayList<>();
            }
            POBVideoPlayerActivity.OooO0O0.add(videoListener);
            Intent i = new Intent(context, POBVideoPlayerActivity.class);
            i.addFlags(268435456);
            i.putExtra("URL", url);
            i.putExtra("listener_hash_code", videoListener.hashCode());
            i.putExtra("bundle_extra", bundle);
            context.startActivity(i);
        }
        return null;
    }

    @Override // mraid.commands.MraidCommand
    public final boolean isAsync() {
        return true;
    }
}
