/*
 * Handles the MRAID createCalendarEvent command by reading the event JSON from the command's
 * params, turning it into a map through CalendarEventParser, and starting the system calendar
 * insert screen with each map entry as an intent extra. Failures after the params check are
 * reported to the ad through notifyError and logged instead of being returned. Only a missing
 * params object yields an AdError2.
 */
package mraid.commands;

import android.content.ActivityNotFoundException;
import android.content.Intent;

import androidx.annotation.Nullable;

import com.pubmatic.sdk.common.log.POBLog;
import com.pubmatic.sdk.webrendering.mraid.OooO_2;

import java.util.Map;
import java.util.Objects;

import org.json.JSONObject;

import app.ads6.AdError2;

public final class CreateCalendarEventCommand implements MraidCommand {
    @Override // mraid.commands.MraidCommand
    public final boolean isAsync() {
        // Reported as asynchronous because execute reports later failures through the controller
        // rather than through its return value.
        return true;
    }

    @Override // mraid.commands.MraidCommand
    public final String getName() {
        return "createCalendarEvent";
    }

    @Override // mraid.commands.MraidCommand
    @Nullable
    public final AdError2 execute(JSONObject mraidCommand, MraidTarget target, boolean didOrientationPropertiesChanged) {
        JSONObject mraidParams = mraidCommand.optJSONObject("params");
        if (mraidParams == null) {
            return new AdError2(1009, "Invalid MRAID command for createcalendarevent");
        }
        OooO_2 controller = (OooO_2) target;
        Objects.requireNonNull(controller);
        // When the caller flags that orientation properties changed, OooOO0o runs on the
        // controller before the intent is built.
        if (didOrientationPropertiesChanged) {
            controller.OooOO0o();
        }
        try {
            // A missing or non-JSON event string makes the JSONObject constructor throw, and that
            // exception is handled by the generic catch below.
            Map<String, Object> calendarParams = CalendarEventParser.parseToMap(new JSONObject(mraidParams.optString("event")));
            POBLog.debug("POBMraidController", "calendarParams :%s", calendarParams.toString());
            Intent intent = new Intent("android.intent.action.INSERT").setType("vnd.android.cursor.item/event");
            for (Map.Entry<String, Object> entry : calendarParams.entrySet()) {
                Object value = entry.getValue();
                String key = entry.getKey();
                // Long and Integer values keep their types as extras, and every other value is
                // cast to String. A value of any other type throws ClassCastException and is
                // reported as "Something went wrong."
                if (value instanceof Long) {
                    intent.putExtra(key, ((Long) value).longValue());
                } else if (value instanceof Integer) {
                    intent.putExtra(key, ((Integer) value).intValue());
                } else {
                    intent.putExtra(key, (String) value);
                }
            }
            intent.setFlags(268435456);
            controller.OooOOo0.startActivity(intent);
            ObstructionListener friendlyObstructionHost = controller.OooO0o0;
            // onAdExpanded fires only after startActivity has returned, and only when both the
            // obstruction host and its listener are set.
            if (!(friendlyObstructionHost == null || ((MraidRenderer) friendlyObstructionHost).listener == null)) {
                ((MraidRenderer) friendlyObstructionHost).listener.onAdExpanded();
            }
        } catch (ActivityNotFoundException e) {
            controller.OooO0OO.notifyError("Device does not have calendar app." + e.getLocalizedMessage(), "createCalendarEvent");
            POBLog.error("POBMraidController", "Device does not have calendar app.%s", e.getLocalizedMessage());
        } catch (IllegalArgumentException e) {
            controller.OooO0OO.notifyError("Error parsing calendar event data." + e.getLocalizedMessage(), "createCalendarEvent");
            POBLog.error("POBMraidController", "Error parsing calendar event data.%s", e.getLocalizedMessage());
        } catch (Exception e) {
            controller.OooO0OO.notifyError("Something went wrong." + e.getLocalizedMessage(), "createCalendarEvent");
            POBLog.error("POBMraidController", "Something went wrong.%s", e.getLocalizedMessage());
        }
        return null;
    }
}
