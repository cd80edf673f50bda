/*
 * Creates render, loading and event objects from an ad descriptor, each of which may be null,
 * exposes its bidder, and has a release call.
 */
package ad.model;

import androidx.annotation.Nullable;

import app.ads7.AdLoader2;
import app.ads7.EventMarker;
import app.ads7.RenderController;

public interface AdSessionFactory<T extends AdDescriptor> {

    @Nullable
    RenderController createSession(@Nullable T adDescriptor);

    @Nullable
    void release();

    @Nullable
    AdLoader2 createAdSession(@Nullable T adDescriptor);

    @Nullable
    EventMarker createAdEvents(@Nullable T adDescriptor);

    @Nullable
    AdBidder<T> getBidder();
}
