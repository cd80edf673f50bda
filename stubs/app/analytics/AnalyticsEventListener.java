// Stand-in for Firebase Crashlytics' hook-up to the analytics connector (not served), under the app's own package:
// the listener Crashlytics registers, with where it hands breadcrumbs and events on.
package app.analytics;

import app.events.BlockingEventLogger;
import app.events.BreadcrumbEventReceiver;

public final class AnalyticsEventListener {
    public BreadcrumbEventReceiver eventReceiver;
    public BlockingEventLogger eventLogger;
}
