/*
 * Describes one ad's size, duration, format flags, id, content and extension JSON, and can return
 * a descriptor, or null, for a given duration and timeout.
 */
package ad.model;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public interface AdDescriptor {

    int getWidth();

    int getHeight();

    int getDuration();

    boolean isInterstitial();

    @Nullable
    String getId();

    boolean isVideo();

    @Nullable
    String getContent();

    @Nullable
    JSONObject getExtension();

    @Nullable
    AdDescriptor withDurationAndTimeout(int duration, int timeoutMillis);
}
