/*
 * Applies an MRAID setOrientationProperties request. It reads allowOrientationChange and
 * forceOrientation from the params object and records both as strings in the m.OooOO0o map when
 * that map exists. Then, only for an inline ad in state 3 or an interstitial in state 1, checked
 * on the placement in m.OooO0OO, it requests the matching orientation on the hosting Activity.
 * Missing params yield an AdError2; every other path returns null, and invalid states are only
 * logged.
 */
package mraid.commands;

import android.app.Activity;
import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;

import androidx.annotation.Nullable;

import app.ads6.AdError2;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.webrendering.mraid.OooO_2;

import org.json.JSONObject;

import java.util.Locale;

/**
 * Command to handle set orientation properties.
 */
public final class SetOrientationPropertiesCommand implements MraidCommand {

    @Nullable
    @Override
    public AdError2 execute(JSONObject params, MraidTarget target, boolean isAutomatic) {
        JSONObject data = params.optJSONObject("params");
        if (data == null) {
            return new AdError2(1009, "Invalid MRAID command for orientation event");
        }

        // When absent, allowOrientationChange defaults to false and forceOrientation to null.
        boolean allowOrientationChange = data.optBoolean("allowOrientationChange", false);
        String forceOrientation = data.optString("forceOrientation", null);
        // The target must be an OooO_2, otherwise this cast throws ClassCastException.
        OooO_2 m = (OooO_2) target;
        // Update the forceOrientation and allowOrientationChange
        if (null != m.OooOO0o) {
            // This check ignores case, and the switch below also matches without regard to case,
            // so "Portrait" is stored in the map as "portrait" and applied there.
            if ("portrait".equalsIgnoreCase(forceOrientation) || "landscape".equalsIgnoreCase(forceOrientation)) {
                m.OooOO0o.put("forceOrientation", forceOrientation.toLowerCase(Locale.ROOT));
            } else {
                // Missing or other forceOrientation values fall back to the current screen orientation
                int screenOrientation = ad.util.AppUtils.getOrientation(m.OooOOo0);
                // Example: a missing forceOrientation on a landscape screen stores landscape in
                // the map, while the Activity step below sees null and only logs it.
                if (screenOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    m.OooOO0o.put("forceOrientation", "landscape");
                } else {
                    m.OooOO0o.put("forceOrientation", "portrait");
                }
            }
            // The flag is stored as the string true or false.
            m.OooOO0o.put("allowOrientationChange", String.valueOf(allowOrientationChange));
        }

        if ((m.OooO0O0_4.equals("inline") && com.airbnb.lottie.o00000_2.OooO00o(m.OooO0OO.state, 3)) ||
                 (m.OooO0O0_4.equals("interstitial") && com.airbnb.lottie.o00000_2.OooO00o(m.OooO0OO.state, 1))) {
            POBLog.debug("POBMraidController", "setOrientation : allowOrientationChange :" + allowOrientationChange + ", forceOrientation:" + forceOrientation);

            // The web view's context must be a MutableContextWrapper, or this cast throws
            // ClassCastException; its base context is what may hold the Activity.
            Context context = ((MutableContextWrapper) m.OooO0OO.webView.getContext()).getBaseContext();
            // Only an Activity base context can change orientation; with any other context nothing
            // is requested.
            if (context instanceof Activity) {
                Activity activity = (Activity) context;
                // Values other than portrait and landscape are only logged
                switch (forceOrientation != null ? forceOrientation.toLowerCase(Locale.ROOT) : "none") {
                    case "portrait":
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                        break;
                    case "landscape":
                        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        break;
                    default:
                        POBLog.debug("POBMraidController", "default forceOrientation :" + forceOrientation);
                        break;
                }
                // This runs after the switch, so when allowOrientationChange is true it replaces
                // any forced orientation with SCREEN_ORIENTATION_UNSPECIFIED.
                if (allowOrientationChange) {
                    activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
                }
            }
        } else {
            POBLog.error("POBMraidController", "Can't perform orientation properties. invalid MRAID state: %s",
                    androidx.fragment.app.OooO00o_2.OooO00o(m.OooO0OO.state));
        }
        return null;
    }

    @Override
    public boolean isAsync() {
        // Reports this command as synchronous, unlike ResizeCommand.
        return false;
    }

    @Override
    public String getName() {
        return "setOrientationProperties";
    }
}
