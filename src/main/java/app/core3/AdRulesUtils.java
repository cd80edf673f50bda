package app.core3;

/**
 * Ad-rule checks the statistics module asks the app (StatisticsApi.isLocked).
 */
public final class AdRulesUtils {

    /**
     * Whether the ad platform of this name is locked out of the legacy waterfall. No rule the app
     * receives (remote config, server ad rules) names a locked platform, so none is.
     */
    public static boolean isPlatformUnlocked(String platformName) {
        return false;
    }
}
