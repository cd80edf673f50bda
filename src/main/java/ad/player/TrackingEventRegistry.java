/*
 * Groups VAST tracking URLs by playback offset and then by event type. The TreeMap keeps offsets
 * sorted in ascending order. addTrackingUrls merges new URLs into any list already stored for the
 * same offset and type, and the host is held alongside the map.
 */
package ad.player;

import androidx.annotation.NonNull;

import com.pubmatic.sdk.video.vastmodels.POBVastCreative;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class TrackingEventRegistry {
    @NonNull
    public TreeMap eventsByOffset;
    @NonNull
    public TrackingHost host;

    public TrackingEventRegistry(@NonNull TrackingHost host) {
        TreeMap treeMap = new TreeMap();

        this.eventsByOffset = treeMap;
        this.host = host;
    }

    /**
     * The first list for an offset and type is stored by reference, so later additions for that
     * pair call addAll on the caller's own list, and an unmodifiable list there throws. For
     * example, adding [a] and then [b] at offset 5 for one type leaves [a, b] under 5.
     */
    public final void addTrackingUrls(@NonNull Integer offset, POBVastCreative.POBEventTypes eventType, @NonNull List<String> trackingUrls) {
        Map eventMap = (Map<POBVastCreative.POBEventTypes, List<String>>) eventsByOffset.get(offset);
        if (eventMap == null) {
            HashMap eventMapNew = new HashMap<POBVastCreative.POBEventTypes, List<String>>();
            eventMapNew.put(eventType, trackingUrls);
            eventsByOffset.put(offset, eventMapNew);
        } else {
            List list = (List<String>) eventMap.get(eventType);
            if (list == null) {
                eventMap.put(eventType, trackingUrls);
            } else {
                list.addAll(trackingUrls);
            }
        }
    }
}
