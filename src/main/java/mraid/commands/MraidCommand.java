/*
 * Contract for one MRAID command, made up of its name, whether it is asynchronous, and an execute
 * method that returns an error or null.
 */
package mraid.commands;

import androidx.annotation.Nullable;

import org.json.JSONObject;

import app.ads6.AdError2;

public interface MraidCommand {
    @Nullable
    AdError2 execute(JSONObject mraidCommand, MraidTarget target, boolean didOrientationPropertiesChanged);

    String getName();

    boolean isAsync();
}
