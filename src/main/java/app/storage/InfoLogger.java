/*
 * Appends the ad info to the caller's builder, which stays changed, then logs its whole text at
 * info level.
 */
package app.storage;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;

public final class InfoLogger {
    public static void appendInfoAndLog(StringBuilder adInfo, AdInfo info, IronLog tag) {
        adInfo.append(info);
        tag.info(adInfo.toString());
    }
}
