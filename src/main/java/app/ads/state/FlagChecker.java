package app.ads.state;

import app.helper.PreferenceStore;
import app.strings2.LegacyStringDecoder;

/**
 * Per-scene flags of the outside scene SDK's pop-ups, kept in PreferenceStore under the keys that
 * BasePlayerToolUtils writes: how many times a scene was shown (senseShow) and the time the user
 * turned it off (clickDisable).
 */
public final class FlagChecker {
    /**
     * BasePlayerToolUtils reads this before it looks at a scene and uses nothing of it; nothing
     * sets it.
     */
    public static String state;

    /** Shows of the scene so far; 0 for a scene never shown. */
    public static int getShowCount(String sceneName) {
        return PreferenceStore.getInstance().getInt(String.format(LegacyStringDecoder.decode(-14844185094161L), sceneName), 0);
    }

    /** Builds the store if nothing has yet, so that the writes that follow are kept. */
    public static void ensureLoaded() {
        PreferenceStore.getInstance();
    }

    /**
     * A scene is off while the time it was turned off is kept (under the key clickDisable writes);
     * turning it on again clears that time.
     */
    public static void setDisabled(String sceneName, boolean disabled) {
        PreferenceStore.getInstance().putLong(disabledTimeKey(sceneName), disabled ? System.currentTimeMillis() : 0L);
    }

    /** A scene may show unless the user turned it off. */
    public static boolean isAllowed(String sceneName) {
        return PreferenceStore.getInstance().getLong(disabledTimeKey(sceneName), 0L) == 0L;
    }

    private static String disabledTimeKey(String sceneName) {
        return String.format(LegacyStringDecoder.decode(-11683089164305L), sceneName);
    }
}
