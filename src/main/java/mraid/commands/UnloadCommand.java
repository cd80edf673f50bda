/*
 * Synchronous MRAID command named unload that acts on the placement type stored in the
 * controller's OooO0O0_4. The target is cast to OooO_2, so any other MraidTarget implementation
 * throws a ClassCastException. It returns null in every case, including an unknown type, which is
 * only logged.
 */
package mraid.commands;

import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.webrendering.mraid.OooO_2;

import org.json.JSONObject;

import ad.model.AdEventListener;
import app.ads6.AdError2;

/**
 * MRAID unload command.
 */
public final class UnloadCommand implements MraidCommand {

    @Override
    @Nullable
    public final AdError2 execute(JSONObject jsonObject, MraidTarget pOBMRAIDCommandExecutionListener, boolean isMultiAdRequest) {
        OooO_2 pOBMRAIDController = (OooO_2) pOBMRAIDCommandExecutionListener;

        switch (pOBMRAIDController.OooO0O0_4) {
            case "interstitial":
                pOBMRAIDController.OooO00o();
                break;

            case "inline":
                // The controller's OooO0o0 is cast to MraidRenderer, as set in the renderer's
                // constructor. If it or its listener is null, nothing happens.
                if (pOBMRAIDController.OooO0o0 != null) {
                    AdEventListener listener = ((MraidRenderer) pOBMRAIDController.OooO0o0).listener;
                    if (listener != null) {
                        listener.onAdLoaded();
                    }
                }
                break;

            default:
                POBLog.error("POBMraidController", "Can't perform unload as no specific placement type found.");
        }
        return null;
    }

    @Override
    public final String getName() {
        return "unload";
    }

    @Override
    public final boolean isAsync() {
        return false;
    }
}
