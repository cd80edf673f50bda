// Stand-in for Firebase Crashlytics' hook-up to the analytics connector (not served), under the app's own package:
// the analytics connector, which takes one listener per event origin; registerListener answers null when that origin
// already has one.
package app.connector;

import app.analytics.AnalyticsEventListener;

public interface AnalyticsBridge {
    Handle registerListener(String origin, AnalyticsEventListener listener);

    interface Handle {
    }
}
