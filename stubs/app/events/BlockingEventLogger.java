// Stand-in for Firebase Crashlytics' hook-up to the analytics connector (not served), under the app's own package:
// the event logger that waits for the connector's answer, logging through the origin logger.
package app.events;

public final class BlockingEventLogger {
    private final OriginEventLogger logger;

    public BlockingEventLogger(OriginEventLogger logger) {
        this.logger = logger;
    }
}
