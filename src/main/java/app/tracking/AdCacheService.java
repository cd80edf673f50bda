/*
 * A single process-wide instance keeps named caches in a map and hands out the one named
 * RewardedAdCache. The first request creates that cache as an empty map and registers it, and
 * later requests return the same map.
 */
package app.tracking;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.OooO0O0_2;

import com.pubmatic.sdk.common.log.POBLog;

import java.util.Map;

public final class AdCacheService
{
    /**
     * Set lazily by getInstance and never cleared by this code.
     */
    @Nullable public static AdCacheService instance;

    @NonNull public final Map<String, Map<String, ?>> caches = OooO0O0_2.OooO00o();

    @NonNull
    public final Map getRewardedAdCache()
    {
        Map<String, ?> cache = null;
        try
        {
            cache = caches.get("RewardedAdCache");
        }
        catch (Exception e)
        {
            POBLog.error("POBCacheService", "Couldn't find cache for - %s", "RewardedAdCache");
        }
        // A missing entry, or a lookup that threw, leaves cache null, so a new empty map is stored
        // under the key and later calls get that same map.
        if (cache == null)
        {
            cache = OooO0O0_2.OooO00o();
            caches.put("RewardedAdCache", cache);
            return cache;
        }
        return cache;
    }

    /**
     * synchronized so two threads calling at once cannot each create an instance.
     */
    @NonNull
    public static synchronized AdCacheService getInstance()
    {
        if (instance == null)
            instance = new AdCacheService();
        return instance;
    }
}
