// Stand-in for Firebase Crashlytics' hook-up to the analytics connector (not served), under the app's own package:
// the event logger that logs through the connector under Crashlytics' origin.
package app.events;

import app.connector.AnalyticsBridge;

public final class OriginEventLogger {
    private final AnalyticsBridge connector;

    public OriginEventLogger(AnalyticsBridge connector) {
        this.connector = connector;
    }
}
